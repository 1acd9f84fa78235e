// Stand-in for the Naver login SDK's NaverIdLoginSDK: authenticate completes on the main thread with a stand-in bearer token kept in memory; state, token info and logout answer from it.
package com.navercorp.nid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.navercorp.nid.oauth.NidOAuthBehavior;
import com.navercorp.nid.oauth.NidOAuthErrorCode;
import com.navercorp.nid.oauth.NidOAuthLoginState;
import com.navercorp.nid.oauth.OAuthLoginCallback;

import java.util.UUID;

public class NaverIdLoginSDK {
    public static final NaverIdLoginSDK INSTANCE = new NaverIdLoginSDK();
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String clientId;
    private NidOAuthBehavior behavior = NidOAuthBehavior.DEFAULT;
    private String accessToken;
    private long expiresAt;
    private NidOAuthErrorCode lastErrorCode = NidOAuthErrorCode.NONE;
    private String lastErrorDescription = "";

    public void initialize(Context context, String clientId, String clientSecret, String clientName) {
        // Secret and name are ignored here, while the SDK keeps all three values for its token
        // requests.
        this.clientId = clientId;
    }

    public void setBehavior(NidOAuthBehavior behavior) {
        this.behavior = behavior;
    }

    public void authenticate(Context context, OAuthLoginCallback callback) {
        if (clientId == null) {
            setError(NidOAuthErrorCode.ERROR_NO_CATAGORIZED, "NaverIdLoginSDK.initialize was not called");
            main.post(() -> callback.onFailure(-1, lastErrorDescription));
            return;
        }
        // The token is made up locally, with no login screen or network call as in the SDK.
        accessToken = UUID.randomUUID().toString();
        expiresAt = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS;
        setError(NidOAuthErrorCode.NONE, "");
        main.post(callback::onSuccess);
    }

    public NidOAuthLoginState getState() {
        if (clientId == null) return NidOAuthLoginState.NEED_INIT;
        return accessToken == null ? NidOAuthLoginState.NEED_LOGIN : NidOAuthLoginState.OK;
    }

    /** Expiry of the access token in seconds since the epoch, 0 without a token. */
    public long getExpiresAt() {
        return accessToken == null ? 0 : expiresAt;
    }

    public String getTokenType() {
        return accessToken == null ? null : "bearer";
    }

    public NidOAuthErrorCode getLastErrorCode() {
        return lastErrorCode;
    }

    public String getLastErrorDescription() {
        return lastErrorDescription;
    }

    public void logout() {
        accessToken = null;
        expiresAt = 0;
    }

    private void setError(NidOAuthErrorCode code, String description) {
        lastErrorCode = code;
        lastErrorDescription = description;
    }
}

// Stand-in for the Kakao SDK's UserApiClient: logins complete on the main thread with a stand-in account and token kept in memory; me/logout answer from that token.
package com.kakao.sdk.user;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.kakao.sdk.auth.model.CertTokenInfo;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Profile;
import com.kakao.sdk.user.model.User;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class UserApiClient {
    static final long STAND_IN_ID = 1000000001L;
    static final String STAND_IN_EMAIL = "kakao.standin@example.com";
    static final String STAND_IN_NICKNAME = "KakaoStandIn";
    // The intent KakaoTalk answers when it can log a user in.
    private static final String TALK_LOGIN_ACTION = "com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY";

    private static final UserApiClient INSTANCE = new UserApiClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Kept in memory only, so a new process starts logged out; the SDK keeps its token in storage
     * across restarts.
     */
    private OAuthToken token;

    public static UserApiClient getInstance() {
        return INSTANCE;
    }

    public boolean isKakaoTalkLoginAvailable(Context context) {
        Intent intent = new Intent(TALK_LOGIN_ACTION).addCategory(Intent.CATEGORY_DEFAULT);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public void loginWithKakaoTalk(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        if (!isKakaoTalkLoginAvailable(context)) {
            main.post(() -> callback.invoke(null, new IllegalStateException("KakaoTalk not installed")));
            return;
        }
        // A random token is issued at once with no app switch, unlike the SDK, which hands login
        // to KakaoTalk for the user to confirm.
        OAuthToken issued = issueToken();
        main.post(() -> callback.invoke(issued, null));
    }

    public void certLoginWithKakaoAccount(Context context, Function2<? super CertTokenInfo, ? super Throwable, Unit> callback) {
        CertTokenInfo info = new CertTokenInfo(issueToken());
        main.post(() -> callback.invoke(info, null));
    }

    public void me(Function2<? super User, ? super Throwable, Unit> callback) {
        OAuthToken current = token;
        main.post(() -> {
            if (current == null) {
                callback.invoke(null, new IllegalStateException("TokenNotFound: not logged in to Kakao"));
            } else {
                callback.invoke(new User(STAND_IN_ID, new Account(STAND_IN_EMAIL, new Profile(STAND_IN_NICKNAME))), null);
            }
        });
    }

    public void logout(Function1<? super Throwable, Unit> callback) {
        // Like the SDK, the token is dropped either way; a missing token is reported as the error.
        Throwable error = token == null ? new IllegalStateException("TokenNotFound: not logged in to Kakao") : null;
        token = null;
        main.post(() -> callback.invoke(error));
    }

    private OAuthToken issueToken() {
        token = new OAuthToken(UUID.randomUUID().toString());
        return token;
    }
}

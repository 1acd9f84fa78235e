// Stand-in for the Facebook SDK's LoginManager: a login grants the stand-in account a token at once and returns it, on the main thread, through the CallbackManager registered for the login request code, as the SDK's login activity result would.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;

public class LoginManager {
    static final String STAND_IN_USER_ID = "1000000000000001";
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final long TOKEN_LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;
    private static final LoginManager INSTANCE = new LoginManager();

    private CallbackManager callbackManager;
    private LoginResult pending;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), STAND_IN_USER_ID,
                new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        pending = new LoginResult(token);
        // The result arrives after the caller's click handler returns, when its callback is registered.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callbackManager != null) callbackManager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, null);
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            LoginResult result = pending;
            pending = null;
            if (result == null) return false;
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else {
                AccessToken.setCurrentAccessToken(result.getAccessToken());
                callback.onSuccess(result);
            }
            return true;
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        pending = null;
    }
}

// Stand-in for the Naver login SDK's NidOAuthLogin: the profile API answers with the stand-in account while NaverIdLoginSDK holds a token, and fails with 401 otherwise.
package com.navercorp.nid.oauth;

import android.os.Handler;
import android.os.Looper;

import com.navercorp.nid.NaverIdLoginSDK;
import com.navercorp.nid.profile.NidProfileCallback;
import com.navercorp.nid.profile.data.NidProfile;
import com.navercorp.nid.profile.data.NidProfileResponse;

public class NidOAuthLogin {
    static final String STAND_IN_ID = "naver-standin-0001";
    static final String STAND_IN_EMAIL = "naver.standin@example.com";
    static final String STAND_IN_NICKNAME = "NaverStandIn";

    public void callProfileApi(NidProfileCallback<NidProfileResponse> callback) {
        boolean loggedIn = NaverIdLoginSDK.INSTANCE.getState() == NidOAuthLoginState.OK;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loggedIn) {
                callback.onSuccess(new NidProfileResponse(new NidProfile(STAND_IN_ID, STAND_IN_EMAIL, STAND_IN_NICKNAME)));
            } else {
                callback.onFailure(401, "Authentication failed: no access token");
            }
        });
    }
}

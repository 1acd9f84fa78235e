// Stand-in for the Naver login SDK's OAuthLoginCallback: result of NaverIdLoginSDK.authenticate.
package com.navercorp.nid.oauth;

public interface OAuthLoginCallback {
    void onSuccess();

    void onFailure(int httpStatus, String message);

    void onError(int errorCode, String message);
}

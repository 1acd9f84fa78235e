// Stand-in for the Kakao SDK's CertTokenInfo: the token of a stand-in certified Kakao account login.
package com.kakao.sdk.auth.model;

public class CertTokenInfo {
    private final OAuthToken token;

    public CertTokenInfo(OAuthToken token) {
        this.token = token;
    }

    public OAuthToken getToken() {
        return token;
    }
}

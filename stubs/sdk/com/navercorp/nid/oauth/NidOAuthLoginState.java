// Stand-in for the Naver login SDK's NidOAuthLoginState: whether the SDK is initialized and holds a token.
package com.navercorp.nid.oauth;

public enum NidOAuthLoginState {
    NEED_INIT, NEED_LOGIN, OK
}

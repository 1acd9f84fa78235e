// Stand-in for the Naver login SDK's NidOAuthBehavior: which login UI to use (the stand-in login needs none).
package com.navercorp.nid.oauth;

public enum NidOAuthBehavior {
    DEFAULT
}

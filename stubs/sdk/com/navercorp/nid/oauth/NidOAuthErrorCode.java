// Stand-in for the Naver login SDK's NidOAuthErrorCode: the code of the last login error.
package com.navercorp.nid.oauth;

public enum NidOAuthErrorCode {
    NONE(""), ERROR_NO_CATAGORIZED("ERROR_NO_CATAGORIZED");

    private final String code;

    NidOAuthErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

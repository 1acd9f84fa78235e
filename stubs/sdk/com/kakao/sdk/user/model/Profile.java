// Stand-in for the Kakao SDK's user Profile: the nickname of the stand-in Kakao account.
package com.kakao.sdk.user.model;

public class Profile {
    private final String nickname;

    public Profile(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}

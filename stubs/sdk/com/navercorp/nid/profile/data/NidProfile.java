// Stand-in for the Naver login SDK's NidProfile: id, e-mail and nickname of the stand-in Naver account.
package com.navercorp.nid.profile.data;

public class NidProfile {
    private final String id;
    private final String email;
    private final String nickname;

    public NidProfile(String id, String email, String nickname) {
        this.id = id;
        this.email = email;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }
}

/*
 * Plain Serializable data holder for one board entry whose setters store values as given, with
 * getters for id and image_uri only.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

/**
 * Notice/popup board entry sent to DlgBoardMainActivity as part of a Serializable list.
 */
public class Board implements Serializable {

    /**
     * All seven fields are Strings, null until set; serialization carries every one of them,
     * including those with no getter, so a receiver of the list gets the same values.
     */
    private String created;
    private String e_d;
    private String id;
    private String image_uri;
    private String popup_yn;
    private String s_d;
    private String subject;

    public void setCreated(String created) {
        this.created = created;
    }

    public void setE_d(String e_d) {
        this.e_d = e_d;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setPopup_yn(String popup_yn) {
        this.popup_yn = popup_yn;
    }

    public void setS_d(String s_d) {
        this.s_d = s_d;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}

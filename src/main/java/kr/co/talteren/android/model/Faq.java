/*
 * Serializable holder for one FAQ entry; values pass through setters and getters unchanged, and id
 * can be set but has no getter.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

/**
 * FAQ entry; seq is its index in the list.
 */
public class Faq implements Serializable {

    private String content;
    private String id;
    /**
     * seq is 0 until set, so an unset entry looks like the first one.
     */
    private int seq;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

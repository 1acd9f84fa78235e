/*
 * Holds one food division of a store. Unlike the other models here, its fields are private behind
 * getters and setters, and id is an int rather than a String, so it starts at 0 rather than null.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class StoreFoodDivision implements Serializable {
    private int id;
    private String store_id;
    private String division_name;
    private String division_contents;
    private String created;
    /**
     * del_yn is a plain String; nothing here turns it into a boolean, so callers compare its text
     * themselves.
     */
    private String del_yn;

    public int getId() {
        return id;
    }

    /**
     * Each setter stores its argument as given, with no check, so null Strings and any int,
     * negative included, are accepted.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getDivision_name() {
        return division_name;
    }

    public void setDivision_name(String division_name) {
        this.division_name = division_name;
    }

    public String getDivision_contents() {
        return division_contents;
    }

    public void setDivision_contents(String division_contents) {
        this.division_contents = division_contents;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDel_yn() {
        return del_yn;
    }

    public void setDel_yn(String del_yn) {
        this.del_yn = del_yn;
    }
}

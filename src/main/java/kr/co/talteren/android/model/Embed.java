/*
 * Serializable embed entry with an id, image URL, domain, name and description, all strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Embed implements Serializable {
    public String embed_id;
    public String embed_img_url;
    public String embed_domain;
    public String embed_name;
    public String embed_desc;
}

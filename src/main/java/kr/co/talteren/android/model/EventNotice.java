/*
 * Notice record of id, subject, image, type and creation string. Unlike the records around it, it
 * is not Serializable.
 */
package kr.co.talteren.android.model;

public class EventNotice {

    public String id;
    public String subject;
    public String image_uri;
    public String type;
    public String created;
}

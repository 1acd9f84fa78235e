/*
 * Serializable slide made of id, image, store name and store info strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SlideImage implements Serializable {
    public String id;
    public String image_uri;
    public String store_name;
    public String store_info;
}

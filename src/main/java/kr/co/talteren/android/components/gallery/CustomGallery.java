/*
 * Serializable plain holder of an item's id, image path, MIME type, count, two int type codes and
 * selection flag.
 */
package kr.co.talteren.android.components.gallery;

import java.io.Serializable;

public class CustomGallery implements Serializable {

    public int type;
    public String id;
    public String imgPath;
    public int count;
    public String mime_type;
    public int template_type;
    public boolean isSelected;

}

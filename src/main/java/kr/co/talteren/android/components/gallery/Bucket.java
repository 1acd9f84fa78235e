/*
 * Plain serializable holder pairing a bucket identifier string with its display-name string.
 */
package kr.co.talteren.android.components.gallery;

import java.io.Serializable;

public class Bucket implements Serializable {

    public String BUCKET_ID;
    public String BUCKET_DISPLAY_NAME;

}

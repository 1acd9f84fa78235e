/*
 * Serializable music entry with an int musicIdx, musician, title, URLs, duration text and an
 * isSelected flag that defaults to false.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SellBuyMusic implements Serializable {
    public int musicIdx;
    public String musician;
    public String musicUrl;
    public String musicTitle;
    public String musicImgLow;
    public String duration;
    public boolean isSelected;
}

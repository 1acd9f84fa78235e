/*
 * Serializable grouping of an ArrayList of Embed entries under a category name.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class EmbedCategory implements Serializable {
    public ArrayList<Embed> embedList;
    public String category_name;
}

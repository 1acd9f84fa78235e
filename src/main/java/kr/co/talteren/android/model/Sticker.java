/*
 * Holds one sticker's ids, name and URL, plus four flags stored as Strings rather than booleans.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Sticker implements Serializable {
	public String sticker_id;
	public String category_id;
	public String sticker_name;
	public String sticker_url;
	public String best_yn;
	public String hit_yn;
	public String new_yn;
	public String animated_yn;
}

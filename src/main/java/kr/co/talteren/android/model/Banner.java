/*
 * Serializable banner record holding texts, an image URL, colour strings, and a landing type and
 * parameter, all as public strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Banner implements Serializable {
	public String banner_id;
	public String title;
	public String desc;
	public String img_url;
	public String title_bg_color;
	public String desc_color;
	public String title_txt_color;
	public String landing_type;
	public String landing_param;
	public String name;
}

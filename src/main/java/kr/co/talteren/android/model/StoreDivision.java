/*
 * Holds a store division with its name in two forms, normal and pressed image URLs and a button
 * type.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class StoreDivision implements Serializable {
	public String id;
	public String division_name;
	public String img_pressed_url;
	public String img_normal_url;
	public String btn_type;
	
	public String en_division_name;
}

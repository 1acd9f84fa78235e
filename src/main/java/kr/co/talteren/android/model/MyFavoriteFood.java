/*
 * Serializable favourite food entry with a food id, name, image and custom flag, plus a store id
 * and name.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class MyFavoriteFood implements Serializable {
	public String food_image_uri;
	public String food_custom_yn;
	public String store_id;
	public String store_name;
	public String food_id;
	public String food_name;
}

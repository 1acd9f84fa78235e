/*
 * Serializable food tile with a store id and name plus a food id, name, image and price, all
 * strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class ShopMainFood implements Serializable {
	public String store_id;
	public String store_name;
	public String food_id;
	public String food_name;
	public String food_image_uri;
	public String price;
}

/*
 * Serializable store entry with the same fields as MyFavoriteStore in a different order; all
 * values are strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class MyOrderStore implements Serializable {
	public String store_id;
	public String division_name;
	public String store_name;
	public String store_image_uri;
	public String stamp_use_yn;
	public String distance;
	public String favorite_cnt;
	public String favorite_yn;
	public String virtual_store_yn;
}

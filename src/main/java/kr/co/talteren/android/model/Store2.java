/*
 * Holds a store summary: name, info, image, favorite state and count, distance and three feature
 * flags, all stored as Strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Store2 implements Serializable {
	public String store_id;
	public String store_name;
	public String store_info;
	public String image_uri;
	public String favorite_yn;
	public String favorite_cnt;
	public String division_name;
	public String distance;

	public String stamp_use_yn;
	public String virtual_store_yn;
	public String app_qr_yn;
}

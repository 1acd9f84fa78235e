/*
 * Serializable favourite store entry. Counts, distance and yes-or-no flags such as stamp_use_yn
 * and virtual_store_yn are strings, not numbers or booleans.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class MyFavoriteStore implements Serializable {
	public String store_id;
	public String division_name;
	public String store_name;
	public String store_image_uri;
	public String stamp_use_yn;
	public String favorite_yn;
	public String favorite_cnt;
	public String distance;
	public String virtual_store_yn;
}

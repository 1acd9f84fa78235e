/*
 * Serializable store tile. favorite_cnt and distance are strings, and stamp_use_yn and
 * virtual_store_yn are text flags.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class ShopMainStore implements Serializable {
	public String store_id;
	public String store_name;
	public String store_image_uri;
	public String stamp_use_yn;
	public String favorite_cnt;
	public String distance;
	public String virtual_store_yn;
}

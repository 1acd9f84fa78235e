/*
 * Holds one space record. The three GsonParser parse methods each copy a different subset of keys
 * into it. Copied String fields become "" when a key is absent, and fields a parser skips keep
 * Java defaults: null, 0 or false.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Space implements Serializable {

	public String space_id;
	public String space_name;
	public String space_mainimage;
	public String space_thum;
	public String member_id;
	public String member_name;
	public String member_image_uri;
	public String like_count;
	public String like_yn;
	public String read_count;
	public String comment_count;
	public String friend_count;
	public String created;
	public String updated;
	/**
	 * parseSpace still copies this deprecated code, like space_bgm_cd below.
	 */
	@Deprecated
	public String space_bge_cd;
	@Deprecated
	public String space_bgm_cd;
	public String space_url;
	public String unique_name;
	public String deco_url;
	public String short_url;
	public String space_desc;
	public String space_hashtag;
	public String following_yn;
	/**
	 * No GsonParser method sets isCheck, position or type, so they start as false and 0 and are
	 * set only in code after parsing.
	 */
	public boolean isCheck;
	public int position;
	public int type;
	
	/**
	 * temp_count is the only int that GsonParser fills, in parseSpace2 through getInt.
	 */
	public int temp_count;
	public String space_uuid;
	
	public String link_allow_yn;
	public String space_panoimage;
	
	public String address;
	public String lat;
	public String lng;
	
	public String bgm_provider;  // bgm 제공자
	public String bgm_idx;
	public String bgm_url;
	
	public String top_fix_yn;
	
	public String open_range;
	
	public String space_type;
	
	public String view_content_cnt;

}

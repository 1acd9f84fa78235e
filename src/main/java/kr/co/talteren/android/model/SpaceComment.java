/*
 * Holds one comment on a space, with its author's profile fields and like data, and can carry
 * replies of its own.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SpaceComment implements Serializable {
	public String comment_id;
	public String space_id;
	public String member_id;
	public String member_name;
	public String member_image_uri;
	public String unique_name;
	public String contents;
	public String like_count;
	public String like_yn;
	public String parent_id;
	public String created;
	public String updated;
	
	/**
	 * Replies are SpaceComment objects too, so comments can nest to any depth; the list starts as
	 * null until someone assigns it.
	 */
	public ArrayList<SpaceComment> replyList;
}

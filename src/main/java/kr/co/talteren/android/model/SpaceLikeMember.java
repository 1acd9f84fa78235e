/*
 * Holds one member who liked a space: profile fields, unique name and a following flag, all as
 * Strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SpaceLikeMember implements Serializable {
	public String space_id;
	public String member_id;
	public String member_name;
	public String member_image_uri;
	public String is_following;
	public String unique_name;
}

/*
 * Serializable member profile with an id, names, an image, an intro, an isFollowing text flag and
 * an int seq.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Member implements Serializable {
	public String id;
	public String nick_name;
	public String unique_name;
	public String image_uri;
	public String isFollowing;
	public String intro;
	public int seq;
}

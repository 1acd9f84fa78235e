/*
 * Serializable push record with a sender id, title, message, type, read and follow flags, creation
 * text, two image addresses, and a Gson JsonObject held in move_info.
 */
package kr.co.talteren.android.model;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Push implements Serializable {
	public String push_id;
	public String s_member_id;
	public String title;
	public String message;
	public String push_type;
	public String read_yn;
	public String follow_yn;
	public String created;
	public String member_image_uri;
	public String push_image_url;
	public JsonObject move_info;
}

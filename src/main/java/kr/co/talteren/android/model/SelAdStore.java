/*
 * Serializable ad entry keyed by store_id, with parking, space image and URL, post_seq, read_count
 * and short_url as text.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SelAdStore implements Serializable {
	public String store_id;
	public String parking_nm;
	public String space_thum;
	public String space_url;
	public String post_seq;
	public String read_count;
	public String short_url;
}

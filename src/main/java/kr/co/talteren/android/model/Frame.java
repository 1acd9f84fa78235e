/*
 * Serializable frame record with pano, thumbnail and preview URLs, a name, a type, and hit, best
 * and new flags, all as strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Frame implements Serializable {
	public String frame_id;
	public String frame_pano_url;
	public String frame_thum_url;
	public String frame_preview_url;
	public String frame_name;
	public String frame_type;
	public String hit_yn;
	public String best_yn;
	public String new_yn;
}

/*
 * Holds a YouTube video URL, thumbnail URL and title, all as Strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Youtube implements Serializable {

	/** 유튜브 */
	public String youtube_video_url;
	public String youtube_thum_url;
	public String youtube_title;

}

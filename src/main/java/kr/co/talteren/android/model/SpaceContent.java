/*
 * Holds one media entry, either a picture URL or a YouTube thumbnail and video URL, with isVideo
 * telling them apart.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SpaceContent implements Serializable {
	
	public boolean isVideo;
	
	public String panodetail_id;
	
	public String picture_url;
	
	public String youtube_thum_url;
	public String youtube_video_url;
}

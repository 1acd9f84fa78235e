/*
 * Holds one rendered image record with its creation time, capture type, progress and coordinates,
 * all as Strings, plus a selection flag.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SpaceRendering implements Serializable {
	
	public boolean isCheck;
	
	public String image_url;
	
	public String created;
	
	public String capture_type;
	
	public String progress;
	
	public String latitude;
	public String longitude;
}

/*
 * Serializable keyword search hit with a place name, road address and distance, and with lat and
 * lng kept as strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SearchByKeyword implements Serializable {
	public String place_name;
	public String lng;
	public String lat;
	public String road_address_name;
	public String distance;
}

/*
 * Serializable coupon record. The discount, discount_per, min_price, end date and isExpiryExpected
 * values are all strings, so numeric or date use needs parsing first.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Coupon implements Serializable {
	public String my_coupon_id;
	public String my_coupon_state;
	public String use_type;
	public String image_uri;
	public String discount_type;
	public String discount;
	public String discount_per;
	public String min_price;
	public String name;
	public String my_coupon_end_dt;
	public String my_coupon_store_names;
	public String store_name;
	public String isExpiryExpected;
}

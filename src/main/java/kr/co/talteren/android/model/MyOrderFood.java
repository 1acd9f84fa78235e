/*
 * Serializable order line with order and line ids, food, store, state, order type, a cancel flag
 * and wait_dt, all strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class MyOrderFood implements Serializable {
	public String orderfood_id;
	public String food_image_uri;
	public String order_id;
	public String food_name;
	public String store_name;
	public String state;
	public String order_type;
	public String cancel_yn;
	public String store_id;
	public String wait_dt;
}

/*
 * Serializable payment summary with product, dt, price, order number, state and method, all
 * strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class RecentPayment implements Serializable {
	public String product_name;
	public String dt;
	public String price;
	public String order_num;
	public String state;
	public String method;
}

/*
 * Holds one subscription product with its term, dates and prices. GsonParser.parseSubscription
 * copies every field one to one, so a key missing from the JSON becomes an empty String rather
 * than null.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Subscription implements Serializable {
	public String id;
	public String product_id;
	public String product_type;
	public String product_name;
	public String term_type;
	public String term_name;
	public String product_desc;
	public String product_service;
	public String start_day;
	public String end_day;
	public String next_payment_day;
	public String normal_price;
	public String sale_price_month;
	public String sale_price_year;
	public String discount_rate;
	
	public String cancel_request_yn;
}

/*
 * Holds the product, term and start and end days of a reserved subscription, all as Strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SubscriptionReserved implements Serializable {
	public String product_type;
	public String product_name;
	public String term_type;
	public String term_name;
	public String start_day;
	public String end_day;
}

/*
 * Serializable payment detail. Prices, discounts and promotion_discount are strings, so any total
 * needs parsing; issuer, term and vat_txt fields sit alongside them.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SaasPayment implements Serializable {
	public String product_name;
	public String payment_day;
	public String discount_price;
	public String payment_price;
	public String product_price;
	public String g_issue_company_name;
	public String g_issue_company_code;
	public String term_name;
	public String term_type;
	public String vat_txt;
	public String promotion_discount;
}

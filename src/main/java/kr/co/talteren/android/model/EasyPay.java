/*
 * Serializable easy-pay record with a member id, buying and issuing company names and codes, and a
 * pin_number string.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class EasyPay implements Serializable {
	public String id;
	public String member_id;
	public String buy_company_name;
	public String buy_company_code;
	public String pin_number;
	public String issue_company_code;
	public String issue_company_name;
}

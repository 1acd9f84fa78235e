/*
 * Serializable saved payment entry with an id, issuer code and name, four pin_number parts and a
 * default_yn flag.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SaasEasyPay implements Serializable {
	public String easy_pay_id;
	public String issue_company_code;
	public String issue_company_name;
	public String pin_number1;
	public String pin_number2;
	public String pin_number3;
	public String pin_number4;
	public String default_yn;
}

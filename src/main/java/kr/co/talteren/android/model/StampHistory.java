/*
 * Holds one stamp history entry tied to a store, member and order. Every value, stamp and sign
 * included, is kept as a String.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class StampHistory implements Serializable {
    public String id;
    public String store_id;
    public String member_id;
    public String order_id;
    public String division;
    public String stamp;
    public String sign;
    public String created;
    public String division_name;
}

/*
 * Holds one coupon a member holds at a store, with discount data, coupon number, state and end
 * date. discount, discount_per and every flag are Strings, so callers parse and compare them as
 * text.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class StampCoupon implements Serializable {
    public String id;
    public String store_coupon_id;
    public String store_id;
    public String store_name;
    public String member_id;
    public String name;
    public String discount_type;
    public String discount;
    public String discount_per;
    public String coupon_num;
    public String state;
    public String division;
    public String end_dt;
    public String food_division_name;

    public String store_image_uri;
    public String image_uri;

    // 만료 예정 쿠폰 여부
    public String isExpiryExpected;
}

/*
 * Holds a member's stamp record for a store, with order and expiry details, running totals and
 * stamp image URIs and their types. Every value, counts and prices included, is a String, so
 * numbers must be parsed before any arithmetic.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Stamp implements Serializable {
    public String store_stamp_id;
    public String store_id;
    public String store_name;
    public String store_image_uri;
    public String member_id;
    public String store_stamp_cnt;

    public String order_food_id;
    public String order_id;
    public String division;
    public String end_dt;
    public String state;
    public String food_division_name;
    public String phone;
    public String expire;

    /**
     * Totals are text like the other counts; convert them before comparing or adding.
     */
    public String total_stamp;
    public String total_coupon;

    public String store_stamp_image_uri;
    public String store_stamp_bg_image_uri;
    public String store_stamp_image_type;
    public String store_stamp_bg_image_type;
    public String accumulate_price;
}

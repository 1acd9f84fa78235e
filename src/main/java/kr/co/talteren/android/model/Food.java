/*
 * Serializable food item with private fields and a getter and setter for each, carrying data with
 * no logic. Almost every value, including price, distance and the yes-or-no flags, is a String, so
 * callers parse or compare text themselves. No serialVersionUID is declared, so Java derives one
 * from the class shape, and adding or changing fields changes the identity of the serialized form.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Food implements Serializable{

    private String id;
    private String parent_id;
    private String store_id;
    private String food_name;
    /**
     * The price is stored as text and nothing here validates it, so a non-numeric value only fails
     * where a caller parses it.
     */
    private String price;
    private String custom_yn;
    /**
     * Two separate image strings are kept, and neither is derived from the other.
     */
    private String image;
    private String image_uri;
    private String making_type;
    private String making_user_id;
    private String custom_food_name;
    private String custom_making_yn;
    private String open_type;
    private String reason;
    private String making_user_name;
    private String making_user_image_uri;
    /**
     * The distance is likewise stored as text, with no unit or format enforced here.
     */
    private String distance;
    /**
     * isAd is a String, not a boolean, despite the is prefix; its accessors are getIsAd and
     * setIsAd.
     */
    private String isAd;
    /**
     * The accessors for sold_out_yn are getSoldOutYn and setSoldOutYn, and those for is_new are
     * getIsNew and setIsNew, so the property names differ from these field names.
     */
    private String sold_out_yn;
    private String ad_memo;
    private String is_new;
    /**
     * feed_cnt is an int, so it reads 0 until set rather than null.
     */
    private int feed_cnt;

    /**
     * Selection state defaults to false. Because it is not transient, it is written out with the
     * rest of the fields when an instance is serialized.
     */
    private boolean isSelected;

    /**
     * This list is null until setFoodMaterials is called. The setter keeps the caller's list and
     * the getter returns that same list, so edits through either reference are shared.
     */
    private ArrayList<FoodMaterial> foodMaterials;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCustom_yn() {
        return custom_yn;
    }

    public void setCustom_yn(String custom_yn) {
        this.custom_yn = custom_yn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public String getMaking_type() {
        return making_type;
    }

    public void setMaking_type(String making_type) {
        this.making_type = making_type;
    }

    public String getMaking_user_id() {
        return making_user_id;
    }

    public void setMaking_user_id(String making_user_id) {
        this.making_user_id = making_user_id;
    }

    public String getCustom_food_name() {
        return custom_food_name;
    }

    public void setCustom_food_name(String custom_food_name) {
        this.custom_food_name = custom_food_name;
    }

    public String getCustom_making_yn() {
        return custom_making_yn;
    }

    public void setCustom_making_yn(String custom_making_yn) {
        this.custom_making_yn = custom_making_yn;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSoldOutYn() {
        return sold_out_yn;
    }

    public void setSoldOutYn(String sold_out_yn) {
        this.sold_out_yn = sold_out_yn;
    }

    public int getFeed_cnt() {
        return feed_cnt;
    }

    public void setFeed_cnt(int feed_cnt) {
        this.feed_cnt = feed_cnt;
    }

    public ArrayList<FoodMaterial> getFoodMaterials() {
        return foodMaterials;
    }

    public void setFoodMaterials(ArrayList<FoodMaterial> foodMaterials) {
        this.foodMaterials = foodMaterials;
    }

    public String getMaking_user_name() {
        return making_user_name;
    }

    public void setMaking_user_name(String making_user_name) {
        this.making_user_name = making_user_name;
    }

    public String getMaking_user_image_uri() {
        return making_user_image_uri;
    }

    public void setMaking_user_image_uri(String making_user_image_uri) {
        this.making_user_image_uri = making_user_image_uri;
    }

    public String getIsAd() {
        return isAd;
    }

    public void setIsAd(String isAd) {
        this.isAd = isAd;
    }

    public String getAd_memo() {
        return ad_memo;
    }

    public void setAd_memo(String ad_memo) {
        this.ad_memo = ad_memo;
    }

    public String getIsNew() {
        return is_new;
    }

    public void setIsNew(String is_new) {
        this.is_new = is_new;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

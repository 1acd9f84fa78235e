/*
 * Serializable holder for one point history row; every field is a String stored and returned
 * unchanged, and id is the only one with a setter but no getter.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

/**
 * Point (reward) history row. point may start with "+" or "-".
 */
public class Point implements Serializable {

    private String created;
    private String food_img;
    private String food_name;
    /**
     * foodId and storeId use camel case while food_name and store_name use underscores; any code
     * that maps keys onto these names must match each spelling as it stands.
     */
    private String foodId;
    private String id;
    /**
     * Integer.parseInt accepts both "-50" and "+50", but null or text with spaces throws
     * NumberFormatException, so parse with care.
     */
    private String point;
    private String reason;
    private String store_name;
    private String storeId;
    private String type;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getFood_img() {
        return food_img;
    }

    public void setFood_img(String food_img) {
        this.food_img = food_img;
    }

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

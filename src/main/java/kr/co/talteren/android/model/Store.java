/*
 * Serializable holder for one store entry: nineteen String fields stored and returned unchanged,
 * with getters for only some of them and no parsing or checks.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

/**
 * Store list/map item. lat, lng and distance are Strings; callers parse them.
 */
public class Store implements Serializable {

    private String ad_memo;
    /**
     * address1 and address2 come back separately; code that shows them together must handle either
     * being null.
     */
    private String address1;
    private String address2;
    private String appQrYn;
    /**
     * distance is text too; comparing two distances as Strings orders "10" before "9", so sort on
     * parsed numbers.
     */
    private String distance;
    private String division_name;
    private String dong;
    /**
     * favoriteCnt and orderCnt are counts held as text and have no getters here; serialization
     * still carries them.
     */
    private String favoriteCnt;
    private String food_division_id;
    /**
     * id is a String here, while FoodOpt and FoodPriceOpt keep their ids as ints.
     */
    private String id;
    private String image_uri;
    /**
     * isAd and the _yn fields are Strings, so checks on them compare text and must allow for null.
     */
    private String isAd;
    private String jibun;
    /**
     * Double.parseDouble throws NullPointerException on a null lat or lng and
     * NumberFormatException on non-numeric text.
     */
    private String lat;
    private String live_shopping_yn;
    private String lng;
    private String orderCnt;
    private String store_name;
    private String virtual_store_yn;

    public void setAd_memo(String ad_memo) {
        this.ad_memo = ad_memo;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAppQrYn(String appQrYn) {
        this.appQrYn = appQrYn;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDivision_name() {
        return division_name;
    }

    public void setDivision_name(String division_name) {
        this.division_name = division_name;
    }

    public void setDong(String dong) {
        this.dong = dong;
    }

    public void setFavoriteCnt(String favoriteCnt) {
        this.favoriteCnt = favoriteCnt;
    }

    public void setFood_division_id(String food_division_id) {
        this.food_division_id = food_division_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public void setIsAd(String isAd) {
        this.isAd = isAd;
    }

    public void setJibun(String jibun) {
        this.jibun = jibun;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLive_shopping_yn(String live_shopping_yn) {
        this.live_shopping_yn = live_shopping_yn;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setOrderCnt(String orderCnt) {
        this.orderCnt = orderCnt;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setVirtual_store_yn(String virtual_store_yn) {
        this.virtual_store_yn = virtual_store_yn;
    }
}

/*
 * Mutable Serializable holder for one cart line: setters store each value as given and getters
 * hand it back, and nothing here keeps price, amount and total_price consistent with one another,
 * so whoever changes one must update the others.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Shopping-cart line. price is the unit price (line price / amount), total_price the line total.
 */
public class Cart implements Serializable {

    /**
     * amount, like every int here, is 0 until set; with amount 3 and unit price 3000, a matching
     * total_price is 9000, which the caller must write itself.
     */
    private int amount;
    private String cart_food_id;
    private String custom_Food_name;
    /**
     * The _yn fields are plain Strings, so tests on them must compare text and allow for null.
     */
    private String custom_making_yn;
    private String custom_yn;
    private String food_name;
    /**
     * Serializing a Cart also serializes every element of these two lists, so FoodMaterial and
     * FoodOptItem must stay Serializable or writing the Cart throws NotSerializableException.
     */
    private ArrayList<FoodMaterial> foodMaterialList;
    private ArrayList<FoodOptItem> foodOptItemList;
    private String id;
    private String image_uri;
    private String opt_name;
    private int opt_price;
    /**
     * position is only stored and returned; nothing in this class ties it to the line's place in
     * any list.
     */
    private int position;
    private int price;
    private String store_id;
    private String store_name;
    private int total_price;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCart_food_id(String cart_food_id) {
        this.cart_food_id = cart_food_id;
    }

    public void setCustom_Food_name(String custom_Food_name) {
        this.custom_Food_name = custom_Food_name;
    }

    public String getCustom_making_yn() {
        return custom_making_yn;
    }

    public void setCustom_making_yn(String custom_making_yn) {
        this.custom_making_yn = custom_making_yn;
    }

    public String getCustom_yn() {
        return custom_yn;
    }

    public void setCustom_yn(String custom_yn) {
        this.custom_yn = custom_yn;
    }

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this Cart; null if never set.
     */
    public ArrayList<FoodMaterial> getFoodMaterialLIst() {
        return foodMaterialList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setFoodMaterialList(ArrayList<FoodMaterial> foodMaterialList) {
        this.foodMaterialList = foodMaterialList;
    }

    public ArrayList<FoodOptItem> getFoodOptItemLIst() {
        return foodOptItemList;
    }

    public void setFoodOptItemList(ArrayList<FoodOptItem> foodOptItemList) {
        this.foodOptItemList = foodOptItemList;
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

    public String getOpt_name() {
        return opt_name;
    }

    public void setOpt_name(String opt_name) {
        this.opt_name = opt_name;
    }

    public int getOpt_price() {
        return opt_price;
    }

    public void setOpt_price(int opt_price) {
        this.opt_price = opt_price;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getTotal_price() {
        return total_price;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }
}

/*
 * Serializable holder for one option group: its item list plus min_count, max_count, essential_yn
 * and multi_yn, all stored as given; nothing in this class checks selections against them.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Option group of a menu, holding its FoodOptItem rows and the choice limits.
 */
public class FoodOpt implements Serializable {

    private String essential_yn;
    /**
     * food_id and id are ints here while FoodMaterial keeps its ids as Strings, so matching values
     * across the two needs a conversion.
     */
    private int food_id;
    private String food_opt_name;
    /**
     * The getter returns this list itself, so edits made through it change the group.
     */
    private ArrayList<FoodOptItem> foodOptItems;
    private int id;
    /**
     * Both counts are 0 until set, and no check keeps min_count at or below max_count.
     */
    private int max_count;
    private int min_count;
    private String multi_yn;
    private int seq;

    public String getEssential_yn() {
        return essential_yn;
    }

    public void setEssential_yn(String essential_yn) {
        this.essential_yn = essential_yn;
    }

    public void setFood_id(int food_id) {
        this.food_id = food_id;
    }

    public String getFood_opt_name() {
        return food_opt_name;
    }

    public void setFood_opt_name(String food_opt_name) {
        this.food_opt_name = food_opt_name;
    }

    public ArrayList<FoodOptItem> getFoodOptItems() {
        return foodOptItems;
    }

    public void setFoodOptItems(ArrayList<FoodOptItem> foodOptItems) {
        this.foodOptItems = foodOptItems;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMax_count() {
        return max_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public int getMin_count() {
        return min_count;
    }

    public void setMin_count(int min_count) {
        this.min_count = min_count;
    }

    public String getMulti_yn() {
        return multi_yn;
    }

    public void setMulti_yn(String multi_yn) {
        this.multi_yn = multi_yn;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}

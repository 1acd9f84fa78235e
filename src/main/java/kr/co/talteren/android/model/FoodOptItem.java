/*
 * Serializable option item for a food, with plain accessors for integer ids and sequence, text
 * names, a price, a multi_yn flag, a selection flag and an attached View.
 */
package kr.co.talteren.android.model;

import android.view.View;

import java.io.Serializable;

public class FoodOptItem implements Serializable{

    /**
     * The int ids and seq default to 0, so an unset id cannot be told apart from a real 0.
     */
    private int id;
    private int seq;
    private int food_id;
    private int food_opt_id;
    private String food_opt_name;
    private String food_opt_item_name;
    /**
     * The price is text and multi_yn is a text flag; neither is parsed here.
     */
    private String food_opt_item_price;
    private String multi_yn;

    /**
     * selected starts as false. setSelected only stores the flag and does not touch the attached
     * view.
     */
    private boolean selected;

    /**
     * android.view.View does not implement Serializable, so serializing an instance succeeds only
     * while view is null; otherwise it throws NotSerializableException.
     */
    private View view;

    public String getFood_opt_name() {
        return food_opt_name;
    }

    public void setFood_opt_name(String food_opt_name) {
        this.food_opt_name = food_opt_name;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFood_id() {
        return food_id;
    }

    public void setFood_id(int food_id) {
        this.food_id = food_id;
    }

    public int getFood_opt_id() {
        return food_opt_id;
    }

    public void setFood_opt_id(int food_opt_id) {
        this.food_opt_id = food_opt_id;
    }

    public String getFood_opt_item_name() {
        return food_opt_item_name;
    }

    public void setFood_opt_item_name(String food_opt_item_name) {
        this.food_opt_item_name = food_opt_item_name;
    }

    public String getFood_opt_item_price() {
        return food_opt_item_price;
    }

    public void setFood_opt_item_price(String food_opt_item_price) {
        this.food_opt_item_price = food_opt_item_price;
    }

    public String getMulti_yn() {
        return multi_yn;
    }

    public void setMulti_yn(String multi_yn) {
        this.multi_yn = multi_yn;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

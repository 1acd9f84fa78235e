/*
 * Serializable holder for one price option; values pass through setters and getters unchanged.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

/**
 * Size/price option of a menu. opt_price is a String; callers parse it.
 */
public class FoodPriceOpt implements Serializable {

    private int food_id;
    /**
     * id and seq are 0 until set; food_id can be set but has no getter.
     */
    private int id;
    private String opt_name;
    /**
     * Being text, opt_price may be null or non-numeric, in which case Integer.parseInt on it
     * throws NumberFormatException.
     */
    private String opt_price;
    private int seq;

    public void setFood_id(int food_id) {
        this.food_id = food_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpt_name() {
        return opt_name;
    }

    public void setOpt_name(String opt_name) {
        this.opt_name = opt_name;
    }

    public String getOpt_price() {
        return opt_price;
    }

    public void setOpt_price(String opt_price) {
        this.opt_price = opt_price;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}

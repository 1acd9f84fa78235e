/*
 * Serializable record of one selectable material item for a food, with private fields behind plain
 * getters and setters and no logic between them. Text values such as price, weight, calorie,
 * totals and the yes-or-no flags are Strings. Counts, list positions, a numeric choice limit and
 * the selection flags are ints and booleans that default to 0 and false. No serialVersionUID is
 * declared, so field changes alter the computed one.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class FoodMaterialItem implements Serializable{

    /**
     * The id, food_id and food_material_id values are strings, so matching them against Food ids
     * is a string comparison.
     */
    private String id;
    private String food_id;
    private String food_material_id;
    private String material_item_name;
    private String material_item_intro;
    private String material_item_total;
    /**
     * Price, weight, calorie, total and residual are all plain text. Nothing here checks that they
     * are numeric, so parsing failures appear only in callers.
     */
    private String material_item_price;
    private String material_item_weight;
    private String material_item_calorie;
    private String material_image_uri;
    /**
     * material_max_choice is a String while maxChoice below is an int. The two are set
     * independently and nothing keeps them in agreement; for example, setting one to "3" leaves
     * the other at 0.
     */
    private String material_max_choice;
    private String material_item_residual;
    /**
     * use_count and default_cnt are ints with no bounds check, so negative values or values above
     * the choice limit are accepted as given.
     */
    private int use_count;
    private int default_cnt;
    /**
     * default_yn, default_delete_yn, individual_price_yn and sold_out_yn hold their flags as text,
     * so tests against them are string comparisons.
     */
    private String default_yn;

    private String default_delete_yn;
    private String individual_price_yn;
    private String sold_out_yn;

    /**
     * parentPosition and position are plain ints defaulting to 0, so an unset item looks the same
     * as one placed at index 0.
     */
    private int parentPosition;
    private int position;
    private int maxChoice;
    /**
     * selected and addMaterial default to false. Because they are not transient, they are written
     * out with the data on serialization.
     */
    private boolean selected;

    private boolean addMaterial;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFood_id() {
        return food_id;
    }

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public String getFood_material_id() {
        return food_material_id;
    }

    public void setFood_material_id(String food_material_id) {
        this.food_material_id = food_material_id;
    }

    public String getMaterial_item_name() {
        return material_item_name;
    }

    public void setMaterial_item_name(String material_item_name) {
        this.material_item_name = material_item_name;
    }

    public String getMaterial_item_intro() {
        return material_item_intro;
    }

    public void setMaterial_item_intro(String material_item_intro) {
        this.material_item_intro = material_item_intro;
    }

    public String getMaterial_item_total() {
        return material_item_total;
    }

    public void setMaterial_item_total(String material_item_total) {
        this.material_item_total = material_item_total;
    }

    public String getMaterial_item_price() {
        return material_item_price;
    }

    public void setMaterial_item_price(String material_item_price) {
        this.material_item_price = material_item_price;
    }

    public String getMaterial_item_weight() {
        return material_item_weight;
    }

    public void setMaterial_item_weight(String material_item_weight) {
        this.material_item_weight = material_item_weight;
    }

    public String getMaterial_item_calorie() {
        return material_item_calorie;
    }

    public void setMaterial_item_calorie(String material_item_calorie) {
        this.material_item_calorie = material_item_calorie;
    }

    public String getMaterial_max_choice() {
        return material_max_choice;
    }

    public void setMaterial_max_choice(String material_max_choice) {
        this.material_max_choice = material_max_choice;
    }

    public String getMaterial_image_uri() {
        return material_image_uri;
    }

    public void setMaterial_image_uri(String material_image_uri) {
        this.material_image_uri = material_image_uri;
    }

    public String getMaterial_item_residual() {
        return material_item_residual;
    }

    public void setMaterial_item_residual(String material_item_residual) {
        this.material_item_residual = material_item_residual;
    }

    public int getUse_count() {
        return use_count;
    }

    public void setUse_count(int use_count) {
        this.use_count = use_count;
    }

    public int getDefault_cnt() {
        return default_cnt;
    }

    public void setDefault_cnt(int default_cnt) {
        this.default_cnt = default_cnt;
    }

    public String getDefault_yn() {
        return default_yn;
    }

    public void setDefault_yn(String default_yn) {
        this.default_yn = default_yn;
    }

    public String getDefault_delete_yn() {
        return default_delete_yn;
    }

    public void setDefault_delete_yn(String default_delete_yn) {
        this.default_delete_yn = default_delete_yn;
    }

    public String getIndividual_price_yn() {
        return individual_price_yn;
    }

    public void setIndividual_price_yn(String individual_price_yn) {
        this.individual_price_yn = individual_price_yn;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMaxChoice() {
        return maxChoice;
    }

    public void setMaxChoice(int maxChoice) {
        this.maxChoice = maxChoice;
    }

    /**
     * Unlike Food, the accessors here keep the underscore form getSold_out_yn.
     */
    public String getSold_out_yn() {
        return sold_out_yn;
    }

    public void setSold_out_yn(String sold_out_yn) {
        this.sold_out_yn = sold_out_yn;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAddMaterial() {
        return addMaterial;
    }

    public void setAddMaterial(boolean addMaterial) {
        this.addMaterial = addMaterial;
    }
}

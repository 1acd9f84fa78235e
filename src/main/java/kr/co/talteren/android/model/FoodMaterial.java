/*
 * Serializable holder for one material group and its item rows; setters keep references and values
 * as given, with no checks.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Material (ingredient) group of a menu, holding its FoodMaterialItem rows.
 */
public class FoodMaterial implements Serializable {

    private String food_id;
    /**
     * getFoodMaterialItems returns this same list, not a copy, and serializing the group
     * serializes every element, so FoodMaterialItem must stay Serializable.
     */
    private ArrayList<FoodMaterialItem> foodMaterialItems;
    private String id;
    private String material_name;
    /**
     * maxChoice is 0 until set and nothing here enforces it against the size of foodMaterialItems.
     */
    private int maxChoice;
    private int position;

    public void setFood_id(String food_id) {
        this.food_id = food_id;
    }

    public ArrayList<FoodMaterialItem> getFoodMaterialItems() {
        return foodMaterialItems;
    }

    public void setFoodMaterialItems(ArrayList<FoodMaterialItem> foodMaterialItems) {
        this.foodMaterialItems = foodMaterialItems;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public void setMaxChoice(int maxChoice) {
        this.maxChoice = maxChoice;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

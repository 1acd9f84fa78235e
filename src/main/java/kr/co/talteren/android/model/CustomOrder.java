/*
 * Serializable holder for five nested string lists covering an order's positions, material item
 * ids, names, type amounts and prices, each exposed through a plain getter and setter.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;
import java.util.List;

public class CustomOrder implements Serializable {

	/**
	 * Getters return the stored list itself and setters keep the caller's list, so outside changes
	 * show up here. Nothing checks that the five lists have matching sizes.
	 */
	private List<List<String>> positions;
	private List<List<String>> materialItemIds;
	private List<List<String>> materialItemNames;
	private List<List<String>> typeAmounts;

	private List<List<String>> materialItemPrice;

	public List<List<String>> getPositions() {
		return positions;
	}

	public void setPositions(List<List<String>> positions) {
		this.positions = positions;
	}

	public List<List<String>> getMaterialItemIds() {
		return materialItemIds;
	}

	public void setMaterialItemIds(List<List<String>> materialItemIds) {
		this.materialItemIds = materialItemIds;
	}

	public List<List<String>> getMaterialItemNames() {
		return materialItemNames;
	}

	public void setMaterialItemNames(List<List<String>> materialItemNames) {
		this.materialItemNames = materialItemNames;
	}

	public List<List<String>> getTypeAmounts() {
		return typeAmounts;
	}

	public void setTypeAmounts(List<List<String>> typeAmounts) {
		this.typeAmounts = typeAmounts;
	}

    public List<List<String>> getMaterialItemPrice() {
        return materialItemPrice;
    }

    public void setMaterialItemPrice(List<List<String>> materialItemPrice) {
        this.materialItemPrice = materialItemPrice;
    }
}

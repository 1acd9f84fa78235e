/*
 * Serializable pair of a category id and a category name, both kept as strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class Category implements Serializable {
	public String category_id;
	public String category_name;
}

/*
 * Serializable point product with an int id, point and bonus, a name, and an isCheck flag.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class PointProduct implements Serializable {
	public int id;
	public String name;
	public int point;
	public int bonus;	
	public boolean isCheck;
}

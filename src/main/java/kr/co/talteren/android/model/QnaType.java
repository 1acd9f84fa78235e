/*
 * Serializable question type made of an id string and a name string.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class QnaType implements Serializable {
	public String id;
	public String name;
}

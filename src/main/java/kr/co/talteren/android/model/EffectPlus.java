/*
 * Serializable effect entry with a name plus an integer resource id and type code.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class EffectPlus implements Serializable {
	public String plus_name;
	public int plus_res_id;
	public int plus_type_cd;
}

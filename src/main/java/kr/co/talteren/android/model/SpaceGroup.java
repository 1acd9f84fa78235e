/*
 * Holds a space group's sequence id and name, both kept as Strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class SpaceGroup implements Serializable {
	public String spacegroup_seq;
	public String spacegroup_name;
}

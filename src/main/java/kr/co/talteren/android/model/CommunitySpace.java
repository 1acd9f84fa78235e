/*
 * Serializable community record holding a name, a description and an ArrayList of Space entries.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CommunitySpace implements Serializable {
    public ArrayList<Space> spaceList;
    public String community_desc;
    public String community_name;
}

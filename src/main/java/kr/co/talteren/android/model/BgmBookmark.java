/*
 * Serializable bookmark record with a member id, a bgm provider and an index, all strings.
 */
package kr.co.talteren.android.model;

import java.io.Serializable;

public class BgmBookmark implements Serializable {
	public String bookmark_id;
	public String member_id;
	public String bgm_provider;
	public String bgm_idx;
}

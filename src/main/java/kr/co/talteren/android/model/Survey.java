package kr.co.talteren.android.model;

import java.io.Serializable;

/**
 * Filled by GsonParser.parseSurvey, so an absent key becomes an empty string, never null.
 */
public class Survey implements Serializable {
	
	public String question_id;
	public String contents;
	public String input_yn;  // 텍스트 입력 여부

	// Not from the server: the row's check and typed text, kept here by the survey adapter.
	public boolean checked;
	public String input_content = "";
	
}

/*
 * Reports a member by forwarding caller-built parameters to the comment_declaration path; the
 * reply goes to the handler.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class PostAction {
	
	
	public static void report_member(RequestParams params, JsonHttpResponseHandler responseHandler) {
		 HttpClient.post("/post/comment_declaration.json", params, responseHandler);
	}	
	
}

/*
 * Sends friend requests, forwarding caller-built parameters unchanged to three /friend paths: two
 * lists and one update.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class FriendAction {

	/*
	 * 추천친구리스트
	 */
	public static void friend_index1(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/friend/index1.json", params, responseHandler);
	}	
	
	/*
	 * 친구리스트
	 */
	public static void friend_index2(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/friend/index2.json", params, responseHandler);
	}	
	
	/*
	 * 추천친구 추가/삭제
	 */
	public static void friend_update(RequestParams params, JsonHttpResponseHandler responseHandler) {
		// Adding and removing share this one path, so which of the two is meant has to be carried
		// in the parameters the caller builds.
		HttpClient.post("/friend/update.json", params, responseHandler);
	}	
	
}

/*
 * Adds a favorite: add sends the member, store, food and division values as four form keys and
 * posts them, handing the reply to the caller's handler.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class FavoritesAction {

	/*
	 * 즐겨찾기 추가
	 */
	public static void add(String member_id, String store_id, String food_id, String division, JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 params.put("member_id", member_id);
		 params.put("store_id", store_id);
		 params.put("food_id", food_id);
		 params.put("division", division);
		 HttpClient.post("/favorites/add.json", params, responseHandler);
	}	
	
}

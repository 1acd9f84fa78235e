/*
 * Sends an address search: search packs the page number and keyword into form parameters and posts
 * them, and the caller's handler receives the JSON reply.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class AddressAction {

	/*
	 * 주소 검색
	 */
	public static void search(int page, String keyword, JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 params.put("page", page);
		 params.put("keyword", keyword);
		 HttpClient.post("/zipcode/search_list.json", params, responseHandler);
	}
	
}

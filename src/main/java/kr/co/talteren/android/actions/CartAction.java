/*
 * Sends cart requests. Each method posts to one fixed cart path. All methods except count forward
 * caller-built RequestParams without reading or changing them, so the caller decides which keys
 * each endpoint receives. count alone builds its own parameters, from a member id. No state is
 * kept between calls, and replies come back through the handler.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class CartAction {

	/*
	 * 장바구니 리스트
	 */
	public static void cart_index(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/cart/index.json", params, responseHandler);
	}
	
	/*
	 * 장바구니 추가
	 */
	public static void add(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/cart/add.json", params, responseHandler);
	}
	
	/**
	 * Posts to a separate custom_add path rather than add; as with add, the parameters come
	 * entirely from the caller.
	 */
	public static void custom_add(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/cart/custom_add.json", params, responseHandler);
	}
	
	
	/**
	 * 장바구니 삭제
	 * @param params
	 * @param responseHandler
	 */
	public static void cart_del(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/cart/del.json", params, responseHandler);
	}
	
	/**
	 * 장바구니 전체삭제
	 * @param params
	 * @param responseHandler
	 */
	public static void cart_all_del(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/cart/all_del.json", params, responseHandler);
	}	
	
	/**
	 * 장바구니 체크변경
	 * @param params
	 * @param responseHandler
	 */
	public static void cart_check_change(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/cart/check_change.json", params, responseHandler);
	}		
	
	/**
	 * 장바구니 갯수
	 * @param member_id
	 * @param responseHandler
	 */
	public static void count(String member_id, JsonHttpResponseHandler responseHandler) {
		// The member id is the only key sent, under member_id.
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		HttpClient.post("/cart/total_count.json", params, responseHandler);
	}	
	
}

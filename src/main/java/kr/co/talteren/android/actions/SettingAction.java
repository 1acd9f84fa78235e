/*
 * Sends settings and coupon calls. setting_info forwards the caller's parameters, while the coupon
 * methods build their own from a member id and other typed values. Each method posts to one fixed
 * path, and replies come through the handler.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class SettingAction {

	public static void setting_info(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/setting/info.json" , params, responseHandler);
	}
	
	/**
	 * 쿠폰 불러오기
	 * @param member_id
	 * @param type
	 * @param page
	 * @param responseHandler
	 */
	public static void coupon_list(String member_id, int type, int page, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// type is an int chosen by the caller, and nothing here checks its range, so what each
		// value means is left to the endpoint.
		params.put("type", type);
		params.put("page", page);
		
		HttpClient.post("/coupon/index.json", params, responseHandler);
	}
	
	/**
	 * 쿠폰 등록
	 * @param member_id
	 * @param coupon_num
	 * @param responseHandler
	 */
	public static void add_coupon(String member_id, String coupon_num, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		params.put("coupon_num", coupon_num);
		HttpClient.post("/coupon/add.json", params, responseHandler);
	}
		
	/**
	 * 사용가능 쿠폰 불러오기
	 * @param member_id
	 * @param store_id
	 * @param responseHandler
	 */
	public static void availableCoupon(String member_id, String store_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// Sends store_id next to member_id and posts to use_index, rather than to the index path
		// that coupon_list uses.
		params.put("store_id", store_id);
		HttpClient.post("/coupon/use_index.json", params, responseHandler);
	}
}

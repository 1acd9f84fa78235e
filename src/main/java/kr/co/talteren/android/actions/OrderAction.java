package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class OrderAction {

	/**
	 * 주문하기
	 * @param params
	 * @param responseHandler
	 */
	public static void order_add(RequestParams params, JsonHttpResponseHandler responseHandler) {
		// Older order path /order/add; the bg_add* methods use different endpoints.
		HttpClient.post("/order/add.json", params, responseHandler);
	}	
	
	/**
	 * 주문 취소
	 * @param member_id
	 * @param order_id
	 * @param responseHandler
	 */
	public static void order_cancel(String member_id, int order_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// order_id is sent as an int, unlike the string ids used elsewhere.
		params.put("order_id", order_id);
		HttpClient.post("/order/cancel.json", params, responseHandler);
	}	
	
	/**
	 * 새로운 주문하기 api2
	 * @param params
	 * @param responseHandler
	 */
	public static void new_order_add(RequestParams params, JsonHttpResponseHandler responseHandler) {
		// The four bg_add* calls are distinct endpoints that all post the caller's params
		// unchanged, so call order is up to the caller.
		HttpClient.post("/order/bg_add.json", params, responseHandler);
	}	
	
	/**
	 * 새로운 주문하기 api2 frontend
	 * @param params
	 * @param responseHandler
	 */
	public static void new_order_add_before(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/order/bg_add_before.json", params, responseHandler);
	}	
	
	/**
	 * 새로운 주문하기 api2 backend
	 * @param params
	 * @param responseHandler
	 */
	public static void new_order_add_after(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/order/bg_add_after.json", params, responseHandler);
	}	
	
	/**
	 * 새로운 주문하기 api2 bootpay후 최종 주문 저장
	 * @param params
	 * @param responseHandler
	 */
	public static void new_order_add_proc(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/order/bg_add_proc.json", params, responseHandler);
	}	
}

package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class PointAction {

	/*
	 * 포인트 종류 리스트
	 */
	public static void products(JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		// No keys are added before posting.
		HttpClient.post("/point/products.json", params, responseHandler);
	}	

	/*
	 * 포인트 충전 카드 결제 (G결제)
	 */
	public static void charge(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/point/charge.json", params, responseHandler);
	}	
	
	/*
	 * 포인트 목록
	 */
	public static void point_list(RequestParams params, JsonHttpResponseHandler responseHandler) {
		// The method is point_list but the path is /point/index.
		HttpClient.post("/point/index.json", params, responseHandler);
	}			
	
	/**
	 * 포인트 수신 목록 / 송신 목록 / 사용 목록
	 * @param member_id
	 * @param responseHandler
	 */
	public static void point_my(String member_id, JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		// Only member_id is sent; the received, sent and used lists all come back from this one
		// call.
		params.put("member_id", member_id);
		HttpClient.post("/point/my.json", params, responseHandler);
	}	
}

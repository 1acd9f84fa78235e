/*
 * Sends coupon calls under the versioned /api/coupon/v2 prefix, each forwarding caller-built
 * parameters unchanged to one path.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class CouponAction {

	/**
	 * /api/coupon/v2/getMyCoupons
	 * 나의 쿠폰리스트
	 */
	public static void getMyCoupons(RequestParams params, JsonHttpResponseHandler responseHandler) {
		// Uses HttpClient.get, as searchMyCoupons does, while applyMyCoupon uses HttpClient.post.
		// Keep that split of verbs when adding or changing coupon calls.
		HttpClient.get("/api/coupon/v2/getMyCoupons.json", params, responseHandler);
	}
	
	/**
	 * /api/coupon/v2/applyMyCoupon
	 * 쿠폰 적용하기
	 */
	public static void applyMyCoupon(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.post("/api/coupon/v2/applyMyCoupon.json", params, responseHandler);
	}
		
	/**
	 * /api/coupon/v2/searchMyCoupons
	 * 나의 쿠폰리스트 검색
	 */
	public static void searchMyCoupons(RequestParams params, JsonHttpResponseHandler responseHandler) {
		HttpClient.get("/api/coupon/v2/searchMyCoupons.json", params, responseHandler);
	}


	
}

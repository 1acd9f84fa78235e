/*
 * Sends requests for the custom-order flow: finding stores near a point, loading one store's menu,
 * and saving a composed item. Each call either builds or forwards form parameters and posts them
 * to one /custom path.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class CustomAction {

	/*
	 * 맞춤매장 리스트
	 */
	public static void stores(double lat, double lng, int page, JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 // Latitude and longitude are sent as doubles together with the page number.
		 params.put("lat", lat);
		 params.put("lng", lng);
		 params.put("page", page);
		 HttpClient.post("/custom/stores.json", params, responseHandler);
	}
	/*
	 * 맞춤매장 메뉴리스트
	 */
	public static void store_menu(String store_id, JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 params.put("store_id", store_id);
		 HttpClient.post("/custom/store_menu.json", params, responseHandler);
	}
	
	/*
	 * 주문브레이드 구성 저장
	 */
	public static void food_custom_save(RequestParams params, JsonHttpResponseHandler responseHandler) {
		 HttpClient.post("/custom/food_custom_save.json", params, responseHandler);
	}	
}

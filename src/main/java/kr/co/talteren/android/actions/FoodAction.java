/*
 * Looks up products by posting form parameters to /custom paths. Plain and custom product detail
 * take the same four values, and a separate call sends a material id to food_material.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class FoodAction {

	/*
	 * 일반 상품 상세
	 */
	public static void food_detail(String food_id, String member_id, double lat, double lng , JsonHttpResponseHandler responseHandler) {
		 // Uses the same four keys as food_custom_detail, and only the path differs, so a key
		 // change on the server side affects both methods.
		 RequestParams params = new RequestParams();
		 params.put("food_id", food_id);
		 params.put("member_id", member_id);
		 params.put("lat", lat);
		 params.put("lng", lng);
		 HttpClient.post("/custom/food_detail.json", params, responseHandler);
	}
	/*
	 * 맞춤 상품 상세
	 */
	public static void food_custom_detail(String food_id, String member_id, double lat, double lng , JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 params.put("food_id", food_id);
		 params.put("member_id", member_id);
		 params.put("lat", lat);
		 params.put("lng", lng);
		 HttpClient.post("/custom/food_custom_detail.json", params, responseHandler);
	}	
	
	/*
	 * 재고 소진여부
	 */
	public static void food_material(String food_material_id , JsonHttpResponseHandler responseHandler) {
		 RequestParams params = new RequestParams();
		 // The material id is the sole key sent.
		 params.put("food_material_id", food_material_id);
		 HttpClient.post("/custom/food_material.json", params, responseHandler);
	}	
	
	
}

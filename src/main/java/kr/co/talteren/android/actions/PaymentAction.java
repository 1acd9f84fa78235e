package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class PaymentAction {
	/**
	 * 새로운 이지결제 B서버
	 * @param member_id
	 * @param order_id
	 * @param member_galaxia_id
	 * @param food_id
	 * @param P_AMT
	 * @param P_GOODS
	 * @param easy_passwd
	 * @param product_type
	 * @param pointProductId
	 * @param responseHandler
	 */
	public static void easy_pay_submit(String member_id, int order_id, String member_galaxia_id, 
			String food_id, String P_AMT, String P_GOODS, String easy_passwd,
			String product_type, String pointProductId,
			JsonHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		// order_id is an int here while food_id and member_galaxia_id are strings.
		params.put("order_id", order_id);
		params.put("member_galaxia_id", member_galaxia_id);
		params.put("food_id", food_id);
		// P_AMT and P_GOODS go as the caller's strings; no amount formatting or validation happens
		// here.
		params.put("P_AMT", P_AMT);
		params.put("P_GOODS", P_GOODS);
		params.put("easy_passwd", easy_passwd);
		params.put("product_type", product_type);
		// The Java parameter pointProductId is sent under the snake_case key point_product_id.
		params.put("point_product_id", pointProductId);
		HttpClient.post("/pay/g_easy_pay.json", params, responseHandler);
	}	
	
	/**
	 * 이지결제 취소
	 * @param params
	 * @param responseHandler
	 */
	public static void g_cancel(RequestParams params, JsonHttpResponseHandler responseHandler) {
		// Cancel takes the caller's params only.
		HttpClient.post("/pay/g_cancel.json", params, responseHandler);
	}	
}

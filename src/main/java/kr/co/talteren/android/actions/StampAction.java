/*
 * Sends the stamp and coupon requests to the server in two groups. The six get methods forward
 * caller-built RequestParams through HttpClient.get to /api/stamp/v2 paths. The six stamp_ methods
 * build a fresh RequestParams from typed arguments and send it with HttpClient.post to /stamp
 * paths. No fields are shared between calls, and results come back only through the JSON handler
 * because every method returns void.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class StampAction {

    /*스탬프 목록*/
    public static void getStampCards(RequestParams params, JsonHttpResponseHandler responseHandler){
        // The caller owns params and it is passed as is, so every key the server needs must
        // already be set before the call.
        HttpClient.get("/api/stamp/v2/getStampCards.json", params, responseHandler);
    }

    /*스탬프 query*/
    public static void getStampView(RequestParams params, JsonHttpResponseHandler responseHandler){
        HttpClient.get("/api/stamp/v2/getStampView.json", params, responseHandler);
    }

    /*쿠폰 발행/사용*/
    public static void getCouponView(RequestParams params, JsonHttpResponseHandler responseHandler){
        HttpClient.get("/api/stamp/v2/getCouponView.json", params, responseHandler);
    }

    /*스탬프 상세내역*/
    public static void getStampHistoryList(RequestParams params, JsonHttpResponseHandler responseHandler){
        HttpClient.get("/api/stamp/v2/getStampHistoryList.json", params, responseHandler);
    }

    /*유효기간 경과 예정 쿠폰 내역*/
    public static void getExpiryExpectedCouponList(RequestParams params, JsonHttpResponseHandler responseHandler){
        HttpClient.get("/api/stamp/v2/getExpiryExpectedCouponList.json", params, responseHandler);
    }

    /*쿠폰 상세내역*/
    public static void getCouponHistoryList(RequestParams params, JsonHttpResponseHandler responseHandler){
        HttpClient.get("/api/stamp/v2/getCouponHistoryList.json", params, responseHandler);
    }

    public static void stamp_list(String member_id, int page, JsonHttpResponseHandler responseHandler) {
        // member_id and page are the only fields; asking for a member's second page sends page=2
        // with that member_id.
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("page", page);

        HttpClient.post("/stamp/index.json", params, responseHandler);
    }

    public static void stamp_view(String member_id, String store_id, JsonHttpResponseHandler responseHandler) {
        // Narrows the request to one store for the member and sends no page field, unlike the
        // paged stamp_ calls.
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);

        HttpClient.post("/stamp/view.json", params, responseHandler);
    }

    public static void stamp_coupon(String member_id, String store_id, int page, JsonHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);
        params.put("page", page);

        // Sends the same member_id, store_id and page trio as stamp_history and
        // stamp_coupon_history; only the path tells the three apart.
        HttpClient.post("/stamp/coupon.json", params, responseHandler);
    }

    public static void stamp_history(String member_id, String store_id, int page, JsonHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);
        params.put("page", page);

        HttpClient.post("/stamp/history.json", params, responseHandler);
    }

    public static void stamp_coupon_history(String member_id, String store_id, int page, JsonHttpResponseHandler responseHandler) {
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);
        params.put("page", page);

        HttpClient.post("/stamp/coupon_history.json", params, responseHandler);
    }

    public static void stamp_coupon_view(String member_id, String store_id, String my_coupon_id, JsonHttpResponseHandler responseHandler) {
        // Names one coupon by my_coupon_id on top of member and store, and sends no page.
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);
        params.put("my_coupon_id", my_coupon_id);

        HttpClient.post("/stamp/coupon_view.json", params, responseHandler);
    }


}

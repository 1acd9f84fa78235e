/*
 * Wraps the member push-token endpoint: both methods build a RequestParams with member_id, token
 * and a fixed device value, then send it with HttpClient.put, and the caller's JSON handler
 * receives the response.
 */
package kr.co.talteren.android.gcm;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class GCMAction {

    public static void registToken(String memberId, String token, JsonHttpResponseHandler handler) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("member_id", memberId);
        requestParams.put("token", token);
        requestParams.put("device", "A");

        HttpClient.put("/api/member/v2/registToken.json", requestParams, handler);
    }

    public static void deleteToken(String memberId, JsonHttpResponseHandler handler) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("member_id", memberId);
        // Removal reuses the registration endpoint and sends a single space as the token in place
        // of a real one.
        requestParams.put("token", " ");
        requestParams.put("device", "A");

        HttpClient.put("/api/member/v2/registToken.json", requestParams, handler);
    }
}

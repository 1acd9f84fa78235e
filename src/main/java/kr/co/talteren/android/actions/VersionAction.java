/*
 * Asks the server for version data by posting one fixed field to /version/index.json; the reply
 * arrives through the handler.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class VersionAction {

	public static void version_index(JsonHttpResponseHandler responseHandler){
		RequestParams params = new RequestParams();
		// The device value is fixed here; callers cannot change it.
		params.put("device", "A");
		
		HttpClient.post("/version/index.json", params, responseHandler);
	}
}

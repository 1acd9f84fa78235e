package kr.co.talteren.android.base;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * One shared loopj client for the main API. get/post/put take a path from the host root and send it to
 * Config.SERVER_URL; get_url takes a full URL. Answers come back through the handler on the caller's looper.
 */
public class HttpClient {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setTimeout(30 * 1000);
        client.addHeader("x-selvers-api-v2-access-token", Config.header_token);
    }

    public static void get(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void get_url(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        client.get(url, params, responseHandler);
    }

    public static void post(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void put(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        client.put(getAbsoluteUrl(url), params, responseHandler);
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        return Config.SERVER_URL + relativeUrl;
    }
}

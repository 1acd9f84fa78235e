/*
 * Builds one shared Retrofit client for the SelAd API at class load, so Config.SELAD_URL must
 * already be valid then. Its OkHttp client has 30-second connect, read and write timeouts and an
 * interceptor. Responses are converted with Gson, and callers reach the generated service through
 * getInstance().getService().
 */
package kr.co.talteren.android.network;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kr.co.talteren.android.base.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class Retrofit_SelAd {
	Retrofit retrofit;
	RetrofitService service;
	
	public static Retrofit_SelAd instance = new Retrofit_SelAd();
	public Retrofit_SelAd() {
		OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(chain -> {
					// Config.header_token is read inside the interceptor, at request time, not
					// when the client is built; header() replaces any existing header of that name
					// while keeping the method and body.
					Request original = chain.request();
					Request request = original.newBuilder()
							.header("x-selvers-api-v2-access-token", Config.header_token)
							.method(original.method(), original.body())
							.build();
					return chain.proceed(request);
				})
				.build();
		retrofit = new Retrofit.Builder()
				.baseUrl(Config.SELAD_URL)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		service = retrofit.create(RetrofitService.class);
	}
	
	public static Retrofit_SelAd getInstance() {
		return instance;
	}
	
	public RetrofitService getService() {
		return service;
	}
	
	public interface RetrofitService {

		/**
		 * The leading slash makes Retrofit resolve this path against the host of the base URL,
		 * discarding any path the base URL carries.
		 */
		@GET("/api/biz/shop-space-lists")
		Call<JsonObject> getShopSpaceList(@QueryMap HashMap<String, Object> params);
	}

}

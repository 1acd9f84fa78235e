/*
 * Builds a second Retrofit client, against Config.STITCH_URL, for stitch, image, cube and download
 * endpoints, using the same eager-singleton pattern as the space client. Unlike that client, its
 * OkHttp client has no interceptor, so these requests go out without the access-token header.
 * Callers use getInstance().getService() and invoke the proxy methods, each of which returns a
 * Call whose body Gson parses into a JsonObject.
 */
package kr.co.talteren.android.network;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.talteren.android.base.Config;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public class Retrofit_Stitch
{
	/**
	 * Built at class load, so Config.STITCH_URL must be a valid base URL ending in "/" by then, or
	 * initialisation throws.
	 */
	public static Retrofit_Stitch instance = new Retrofit_Stitch();

	Retrofit_Stitch.RetrofitService service;
	Retrofit retrofit;

	public static Retrofit_Stitch getInstance()
	{
		return instance;
	}


	public Retrofit_Stitch()
	{
		// Each of the connect, read and write phases gets its own 30-second limit; there is no
		// interceptor, so only headers the methods declare or Retrofit adds are sent.
		final OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.build();
		retrofit = new Retrofit.Builder().baseUrl(Config.STITCH_URL).client(client).addConverterFactory(GsonConverterFactory.create()).build();
		service = retrofit.create(Retrofit_Stitch.RetrofitService.class);
	}

	public Retrofit_Stitch.RetrofitService getService()
	{
		return service;
	}

	public interface RetrofitService
	{
		/**
		 * This overload and the next share one path; Java picks between them by argument count,
		 * and the second adds latitude and longitude parts.
		 */
		@Multipart
		@POST("/api/stitch/addStitch")
		Call<JsonObject> addStitch(
				@Part("member_id") RequestBody member_id,
				@Part MultipartBody.Part file,
				@Part("capture_percent") RequestBody capture_percent,
				@Part("capture_type") RequestBody capture_type
		);

		@Multipart
		@POST("/api/stitch/addStitch")
		Call<JsonObject> addStitch(
				@Part("member_id") RequestBody member_id,
				@Part MultipartBody.Part file,
				@Part("capture_percent") RequestBody capture_percent,
				@Part("capture_type") RequestBody capture_type,
				@Part("latitude") RequestBody latitude,
				@Part("longitude") RequestBody longitude
		);

		/**
		 * Three overloads post to /api/stitch/addImgs: fixed named parts, the same parts plus
		 * coordinates, or a free-form PartMap. Every entry in files becomes a separate part after
		 * the named fields.
		 */
		@Multipart
		@POST("/api/stitch/addImgs")
		Call<JsonObject> addImgs(
				@Part("file_name") RequestBody file_name_re,
				@Part("member_id") RequestBody member_id,
				@Part("capture_percent") RequestBody capture_percent,
				@Part("capture_type") RequestBody capture_type,
				@Part("capture_num") RequestBody capture_num,
				@Part List<MultipartBody.Part> files
		);

		@Multipart
		@POST("/api/stitch/addImgs")
		Call<JsonObject> addImgs(
				@Part("file_name") RequestBody file_name_re,
				@Part("member_id") RequestBody member_id,
				@Part("capture_percent") RequestBody capture_percent,
				@Part("capture_type") RequestBody capture_type,
				@Part("capture_num") RequestBody capture_num,
				@Part("latitude") RequestBody latitude,
				@Part("longitude") RequestBody longitude,
				@Part List<MultipartBody.Part> files
		);

		/**
		 * PartMap keys become part names, so a caller can send any field set without a new
		 * overload; a null key or value makes Retrofit throw when the request is built.
		 */
		@Multipart
		@POST("/api/stitch/addImgs")
		Call<JsonObject> addImgs(
				@PartMap HashMap<String, RequestBody> parameterMap,
				@Part List<MultipartBody.Part> files
		);


		/**
		 * The six cube faces are separate unnamed parts, so each MultipartBody.Part must carry its
		 * own form name so the server can tell front from back.
		 */
		@Multipart
		@POST("/api/cube/addCube")
		Call<JsonObject> addCube(
				@Part("member_id") RequestBody member_id,
				@Part("file_name") RequestBody file_name,
				@Part MultipartBody.Part front,
				@Part MultipartBody.Part back,
				@Part MultipartBody.Part left,
				@Part MultipartBody.Part right,
				@Part MultipartBody.Part top,
				@Part MultipartBody.Part bottom
		);

		@GET("/api/stitch/stitchList")
		Call<JsonObject> stitchList(@QueryMap HashMap<String, Object> queryMap);

		@HTTP(method = "DELETE", path = "/api/stitch/delStitch", hasBody = true)
		Call<JsonObject> delStitch(@Body JsonObject btreq);

		@POST("/api/download/addYoutube")
		Call<JsonObject> addYoutube(@Body JsonObject body);

		@GET("/api/download/getYoutube")
		Call<JsonObject> getYoutube(@QueryMap HashMap<String, Object> queryMap);


		@GET("/api/download/getInsta")
		Call<JsonObject> getInsta(@QueryMap HashMap<String, Object> queryMap);
	}

}

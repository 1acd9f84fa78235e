/*
 * Builds one Retrofit client for the space server and exposes its REST endpoints as a typed
 * interface whose methods each return a Call yielding the raw Gson JsonObject. The class is
 * created eagerly as a static singleton. Its constructor wires three pieces in order: an OkHttp
 * client with fixed timeouts and a header-adding interceptor, a Retrofit instance bound to
 * Config.SPACE_URL with a Gson converter, and a proxy implementing RetrofitService. Callers go
 * through getInstance().getService() and then enqueue or execute the returned Call.
 */
package kr.co.talteren.android.network;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.talteren.android.base.Config;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public class Retrofit_Space
{
	/**
	 * Created when the class is first loaded, so Config.SPACE_URL must already hold a valid base
	 * URL at that moment, or Retrofit.Builder.baseUrl throws and class initialisation fails.
	 */
	public static Retrofit_Space instance = new Retrofit_Space();

	/**
	 * Proxy produced by retrofit.create; every endpoint call goes through it and shares the
	 * client's connection pool and interceptor.
	 */
	Retrofit_Space.RetrofitService service;
	Retrofit retrofit;

	public static Retrofit_Space getInstance()
	{
		return instance;
	}


	/**
	 * The base URL is read once here, so later changes to Config.SPACE_URL do not redirect an
	 * existing instance, whereas the token is re-read on every request.
	 */
	public Retrofit_Space()
	{
		// Each of the connect, read and write phases gets its own 30-second limit; a slow upload
		// can therefore run longer than 30 seconds overall as long as no single write stalls that
		// long.
		final OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				// attaches the API access token to every request
				.addInterceptor(new Interceptor() {
					// Runs once per outgoing request, before it reaches the network, so every
					// endpoint in RetrofitService carries the header without declaring it.
					@Override
					public Response intercept(Chain chain) throws IOException
					{
						Request original = chain.request();
						// Config.header_token is read at request time, so a token set after login
						// applies to later calls without rebuilding the client; header() replaces
						// any existing value of that name rather than adding a second one.
						Request request = original.newBuilder()
								.header("x-selvers-api-v2-access-token", Config.header_token)
								.method(original.method(), original.body())
								.build();
						// Returning chain.proceed hands the rewritten request on and passes the
						// server's response back unchanged.
						return chain.proceed(request);
					}
				})
				.build();
		// Paths in RetrofitService begin with "/", so Retrofit resolves them from the host root; a
		// base URL such as .../v1/ would still send /api/x to the host's /api/x, not /v1/api/x.
		retrofit = new Retrofit.Builder().baseUrl(Config.SPACE_URL).client(client).addConverterFactory(GsonConverterFactory.create()).build();
		// The interface must be fully annotated, because create validates each method's
		// annotations when that method is first invoked and throws then.
		service = retrofit.create(Retrofit_Space.RetrofitService.class);
	}

	public Retrofit_Space.RetrofitService getService()
	{
		return service;
	}

	/**
	 * All methods return Call<JsonObject>, so callers parse fields by name themselves. Each Call
	 * can be executed only once; use clone() to retry. Every map-based method rejects a null key
	 * or value with an IllegalArgumentException when the request is built.
	 */
	public interface RetrofitService
	{

		/**
		 * QueryMap entries become URL query parameters, with each value's toString() as the text;
		 * an empty map sends the bare path.
		 */
		@GET("/api/sticker/stickerList.json")
		Call<JsonObject> stickerList(@QueryMap HashMap<String, Object> map);

		@GET("/api/frame/frameList.json")
		Call<JsonObject> frameList(@QueryMap HashMap<String, Object> map);

		@GET("/api/category/categoryList.json")
		Call<JsonObject> categoryList(@QueryMap HashMap<String, Object> map);

		@GET("/api/space/getSpaceContentCnt.json")
		Call<JsonObject> getSpaceContentCnt(@QueryMap HashMap<String, Object> queryMap);

		/**
		 * Takes no parameters, so the request is always the same URL plus the interceptor header.
		 */
		@GET("/api/main/bannerList.json")
		Call<JsonObject> bannerList();

		@GET("/api/wallpaper/wallpaperList.json")
		Call<JsonObject> wallpaperList(@QueryMap HashMap<String, Object> queryMap);

		/**
		 * Named RequestBody parts are sent under their given form names; the two
		 * MultipartBody.Part images carry their own Content-Disposition name, so callers must
		 * build them with MultipartBody.Part.createFormData using the field name the server
		 * expects.
		 */
		@Multipart
		@POST("/api/space/spaceApply.json")
		Call<JsonObject> spaceApply(
				@Part("space_id") RequestBody space_id,
				@Part("member_id") RequestBody member_id,
				@Part("space_name") RequestBody space_name,
				@Part("space_desc") RequestBody space_desc,
				@Part MultipartBody.Part cube_image,
				@Part MultipartBody.Part thum_image,
				@Part("address") RequestBody address,
				@Part("lat") RequestBody lat,
				@Part("lng") RequestBody lng,
				@Part("open_range") RequestBody open_range,
				@Part("temp_yn") RequestBody temp_yn,
				@Part("link_allow_yn") RequestBody link_allow_yn
		);


		@Multipart
		@POST("/api/space/addSpace.json")
		Call<JsonObject> addSpace(
				@Part("space_name") RequestBody space_name,
				@Part("member_id") RequestBody member_id,
				@Part MultipartBody.Part cube_image,
				@Part("space_desc") RequestBody space_desc,
				@Part("space_hashtag") RequestBody space_hashtag,
				@Part("space_type") RequestBody space_type,
				@Part("address") RequestBody address,
				@Part("lat") RequestBody lat,
				@Part("lng") RequestBody lng
		);

		@Multipart
		@POST("/api/space/addSpaceMainThumImage.json")
		Call<JsonObject> addSpaceMainThumImage(
				@Part("space_id") RequestBody space_id,
				@Part("member_id") RequestBody member_id,
				@Part MultipartBody.Part main_image,
				@Part MultipartBody.Part thumb_image
		);


		/**
		 * The PartMap keys become part names, and each entry in files is added as its own part, so
		 * a show can include any number of files, including zero for an empty list.
		 */
		@Multipart
		@POST("/api/content/addShow.json")
		Call<JsonObject> addShow(
				@PartMap HashMap<String, RequestBody> parameterMap,
				@Part List<MultipartBody.Part> files
		);

		@Multipart
		@POST("/api/content/editShow.json")
		Call<JsonObject> editShow(
				@PartMap HashMap<String, RequestBody> parameterMap,
				@Part List<MultipartBody.Part> files
		);


		@GET("/api/content/getShow.json")
		Call<JsonObject> getShow(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/space/spaceListByCoord.json")
		Call<JsonObject> spaceListByCoord(@QueryMap HashMap<String, Object> queryMap);


		/**
		 * FormUrlEncoded turns the FieldMap into an application/x-www-form-urlencoded PUT body
		 * rather than query parameters.
		 */
		@FormUrlEncoded
		@PUT("/api/space/editSpace.json")
		Call<JsonObject> editSpace(@FieldMap HashMap<String, Object> map);

		@FormUrlEncoded
		@PUT("/api/space/delSpace.json")
		Call<JsonObject> delSpace(@FieldMap HashMap<String, Object> map);


		@GET("/api/space/hiddenSpaceList.json")
		Call<JsonObject> hiddenSpaceList(@QueryMap HashMap<String, Object> queryMap);

		@HTTP(method = "DELETE", path = "/api/space/delTempSpace.json", hasBody = true)
		Call<JsonObject> delTempSpace(@Body JsonObject btreq);

		@GET("/api/space/tempSpaceList.json")
		Call<JsonObject> tempSpaceList(@QueryMap HashMap<String, Object> queryMap);


		@GET("/api/thirdParty/coordToAddress.json")
		Call<JsonObject> coordToAddress(@QueryMap HashMap<String, Object> queryMap);




		/**
		 * The JsonObject body is serialised by the Gson converter and sent with a JSON content
		 * type.
		 */
		@POST("/api/saas/saasResubscribe.json")
		Call<JsonObject> saasResubscribe(@Body JsonObject body);

		@POST("/api/saas/saasChangeProduct.json")
		Call<JsonObject> saasChangeProduct(@Body JsonObject body);


		@POST("/api/saas/saasSubscriptionCancel.json")
		Call<JsonObject> saasSubscriptionCancel(@Body JsonObject body);

		@POST("/api/saas/saasPaymentPromotionChange.json")
		Call<JsonObject> saasPaymentPromotionChange(@Body JsonObject body);


		@POST("/api/saas/saasPaymentProc.json")
		Call<JsonObject> saasPaymentProc(@Body JsonObject body);

		@GET("/api/saas/saasPaymentBefore.json")
		Call<JsonObject> saasPaymentBefore(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/saas/mySubscriptionInfo.json")
		Call<JsonObject> mySubscriptionInfo(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/saas/checkPaySubscription.json")
		Call<JsonObject> checkPaySubscription(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/saas/saasProductList.json")
		Call<JsonObject> saasProductList(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/saas/saasSurveyQuestionList.json")
		Call<JsonObject> saasSurveyQuestionList();

		@GET("/api/saas/saasRecentPaymentList.json")
		Call<JsonObject> saasRecentPaymentList(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/saas/saasEasyPayCardList.json")
		Call<JsonObject> saasEasyPayCardList(@QueryMap HashMap<String, Object> queryMap);

		@POST("/api/saas/saasEasyPayCardAdd.json")
		Call<JsonObject> saasEasyPayCardAdd(@Body JsonObject body);

		@FormUrlEncoded
		@PUT("/api/saas/saasEasyPayCardChange.json")
		Call<JsonObject> saasEasyPayCardChange(@FieldMap HashMap<String, Object> map);

		@HTTP(method = "DELETE", path = "/api/saas/saasEasyPayCardDelete.json", hasBody = true)
		Call<JsonObject> saasEasyPayCardDelete(@Body JsonObject body);


		@GET("/api/embed/embedCategoryList.json")
		Call<JsonObject> embedCategoryList(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/bgm/bgmList.json")
		Call<JsonObject> bgmList(@QueryMap HashMap<String, Object> queryMap);

		@POST("/api/bgm/bgmBookmark.json")
		Call<JsonObject> bookmark(@Body JsonObject body);

		@GET("/api/bgm/bgmBookmarkList.json")
		Call<JsonObject> bgmBookmarkList(@QueryMap HashMap<String, Object> queryMap);

		@POST("/api/bgm/addBgm.json")
		Call<JsonObject> addBgm(@Body JsonObject body);

		@FormUrlEncoded
		@PUT("/api/bgm/editBgm.json")
		Call<JsonObject> editBgm(@FieldMap HashMap<String, Object> map);

		@HTTP(method = "DELETE", path = "/api/bgm/delBgm.json", hasBody = true)
		Call<JsonObject> delBgm(@Body JsonObject btreq);



		@POST("/api/spaceComment/addComment.json")
		Call<JsonObject> addComment(@Body JsonObject body);

		@GET("/api/spaceComment/commentList.json")
		Call<JsonObject> commentList(@QueryMap HashMap<String, Object> queryMap);

		@FormUrlEncoded
		@PUT("/api/spaceComment/delComment.json")
		Call<JsonObject> delComment(@FieldMap HashMap<String, Object> map);

		@POST("/api/spaceComment/likeComment.json")
		Call<JsonObject> likeComment(@Body JsonObject body);



		@POST("/api/content/addTts.json")
		Call<JsonObject> addTts(@Body JsonObject body);

		@POST("/api/content/editTts.json")
		Call<JsonObject> editTts(@Body JsonObject body);

		@GET("/api/content/getTts.json")
		Call<JsonObject> getTts(@QueryMap HashMap<String, Object> queryMap);


		/**
		 * Marked deprecated, so callers get a compiler warning but the endpoint is still bound and
		 * callable.
		 */
		@Deprecated
		@POST("/api/effect/addEffect.json")
		Call<JsonObject> addEffect(@Body JsonObject body);

		@Deprecated
		@HTTP(method = "DELETE", path = "/api/effect/delEffect.json", hasBody = true)
		Call<JsonObject> delEffect(@Body JsonObject btreq);



		@GET("/api/spaceSearch/searchSpace.json")
		Call<JsonObject> searchSpace(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/spaceSearch/searchSpaceByTag.json")
		Call<JsonObject> searchSpaceByTag(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/spaceSearch/searchMember.json")
		Call<JsonObject> searchMember(@QueryMap HashMap<String, Object> queryMap);


		@Deprecated
		@GET("/api/spaceSearch/searchAll.json")
		Call<JsonObject> searchAll(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/main/popularHashTag.json")
		Call<JsonObject> popularHashTag(@QueryMap HashMap<String, Object> queryMap);


		@GET("/api/space/friendSpaceList.json")
		Call<JsonObject> friendSpaceList(@QueryMap HashMap<String, Object> queryMap);


		@Deprecated
		@GET("/api/main/spaceCubeList.json")
		Call<JsonObject> spaceCubeList(@QueryMap HashMap<String, Object> queryMap);

		@Deprecated
		@GET("/api/main/communityList.json")
		Call<JsonObject> communityList(@QueryMap HashMap<String, Object> queryMap);

		@Deprecated
		@GET("/api/main/brandSpaceList.json")
		Call<JsonObject> brandSpaceList(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/main/roundCubeList.json")
		Call<JsonObject> roundCubeList(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/spaceLike/likeMemberList.json")
		Call<JsonObject> likeMemberList(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/space/memberSpaceList.json")
		Call<JsonObject> memberSpaceList(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/space/memberSpaceListP2.json")
		Call<JsonObject> memberSpaceListP2(@QueryMap HashMap<String, Object> queryMap);

		@POST("/api/spaceLike/like.json")
		Call<JsonObject> like(@Body JsonObject body);

		@GET("/api/pushBox/pushCnt.json")
		Call<JsonObject> pushCnt(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/pushBox/pushList.json")
		Call<JsonObject> pushList(@QueryMap HashMap<String, Object> queryMap);

		@POST("/api/spaceReport/addReport.json")
		Call<JsonObject> addReport(@Body JsonObject req);


		@POST("/api/space/spaceTopFix.json")
		Call<JsonObject> spaceTopFix(@Body JsonObject req);


		@GET("/api/thirdParty/searchByKeyword.json")
		Call<JsonObject> searchByKeyword(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/space/getSpace.json")
		Call<JsonObject> getSpace(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/space/spaceContentList.json")
		Call<JsonObject> spaceContentList(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/space/spaceList.json")
		Call<JsonObject> spaceList(@QueryMap HashMap<String, Object> queryMap);

		@FormUrlEncoded
		@PUT("/api/pushBox/pushRead.json")
		Call<JsonObject> pushRead(@FieldMap HashMap<String, Object> map);



		@GET("/api/spaceSearch/best.json")
		Call<JsonObject> best(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/spaceSearch/bestForGate.json")
		Call<JsonObject> bestForGate(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/spaceSearch/searchSpaceForGate.json")
		Call<JsonObject> searchSpaceForGate(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/spaceSearch/searchMemberForGate.json")
		Call<JsonObject> searchMemberForGate(@QueryMap HashMap<String, Object> queryMap);

		@GET("/api/space/mySpaceListForGate.json")
		Call<JsonObject> mySpaceListForGate(@QueryMap HashMap<String, Object> queryMap);



		@GET("/api/thirdParty/youtubeVideoSearch.json")
		Call<JsonObject> youtubeVideoSearch(@QueryMap HashMap<String, Object> queryMap);




		/**
		 * The image part comes first here, unlike the other upload methods, and parts are written
		 * in parameter order.
		 */
		@Multipart
		@POST("/api/content/uploadImage.json")
		Call<JsonObject> uploadImage(
				@Part MultipartBody.Part image,
				@Part("space_id") RequestBody space_id,
				@Part("member_id") RequestBody member_id
		);


		@Multipart
		@POST("/api/space/spaceInit.json")
		Call<JsonObject> spaceInit(
				@Part("member_id") RequestBody member_id,
				@Part("space_type") RequestBody space_type,
				@Part("capture_type") RequestBody capture_type,
				@Part() MultipartBody.Part file
		);


	}

}

package kr.co.talteren.android.network;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import kr.co.talteren.android.base.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Client of the music (BGM) catalogue. Answers carry returnCode ("00" = ok), returnMsg,
 * totPageCnt and musicList (SellBuyMusic rows).
 */
public class Retrofit_SellBuyMusic {
	Retrofit retrofit;
	RetrofitService service;

	/**
	 * Created once when the class loads; getInstance returns this shared instance.
	 */
	public static Retrofit_SellBuyMusic instance = new Retrofit_SellBuyMusic();
	public Retrofit_SellBuyMusic() {
		OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(chain -> {
					Request original = chain.request();
					Request request = original.newBuilder()
							.header("x-selvers-api-v2-access-token", Config.header_token)
							.method(original.method(), original.body())
							.build();
					return chain.proceed(request);
				})
				.build();
		retrofit = new Retrofit.Builder()
				.baseUrl(Config.MUSIC_URL)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		service = retrofit.create(RetrofitService.class);
	}

	public static Retrofit_SellBuyMusic getInstance() {
		return instance;
	}

	public RetrofitService getService() {
		return service;
	}

	public interface RetrofitService {

		/**
		 * Paged list, keyword search or lookup by srchMusicIdx; the JsonObject is the JSON body
		 * (procType, srchMusicIdx, srchKeyword, freeYn, sortType, pageSize, pageNo).
		 */
		@POST("/api/music/list")
		Call<JsonObject> sellbuymusic_list(@Body JsonObject body);
	}

}

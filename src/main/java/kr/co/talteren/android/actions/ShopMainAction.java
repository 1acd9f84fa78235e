/*
 * Requests the shop main screen's lists from the server. Each of the seven methods hands the
 * caller's RequestParams and handler, unchanged, to HttpClient.get with its own /api/shopMain/v2
 * path. No state is kept, so calls may come in any order. Results reach the caller only through
 * the handler, since every method returns void.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.HttpClient;

public class ShopMainAction {

    //최근감동 먹거리
    public static void getRecentFood(RequestParams params, JsonHttpResponseHandler handler){
        HttpClient.get("/api/shopMain/v2/getRecentFood.json", params, handler);
    }

    //즐겨찾는 매장
    public static void getFavoriteStore(RequestParams params, JsonHttpResponseHandler handler){
        HttpClient.get("/api/shopMain/v2/getFavoriteStore.json", params, handler);
    }

    //신규입점 매장
    public static void getNewStore(RequestParams params, JsonHttpResponseHandler handler){
        HttpClient.get("/api/shopMain/v2/getNewStore.json", params, handler);
    }

    //추천매장
    public static void getRecommendStore(RequestParams params, JsonHttpResponseHandler handler){
        HttpClient.get("/api/shopMain/v2/getRecommendStore.json", params, handler);
    }

    //360도 매장
    public static void get360Store(RequestParams params, JsonHttpResponseHandler handler){
        HttpClient.get("/api/shopMain/v2/get360Store.json", params, handler);
    }

    //최근감동 먹거리 최근 N개 노출
    public static void getRecentStore(RequestParams params, JsonHttpResponseHandler handler){
        // Shares the recent-food topic with getRecentFood and getRecentCnt but calls its own path,
        // so a screen needing list and count makes separate requests.
        HttpClient.get("/api/shopMain/v2/getRecentStore.json", params, handler);
    }

    //최근감동 먹거리 전체 개수 조회
    public static void getRecentCnt(RequestParams params, JsonHttpResponseHandler handler){
        HttpClient.get("/api/shopMain/v2/getRecentCnt.json", params, handler);
    }
}

/*
 * Sends store, food and partner lookups to the server. Some methods forward caller-built
 * RequestParams unchanged; others build a fresh RequestParams from typed arguments such as
 * member_id, store_id, lat, lng and page. Most go to a path through HttpClient.get or
 * HttpClient.post, while the four partner methods at the end hand HttpClient.get_url a full
 * address built from Config.PARTNER_URL. No state is kept between calls, and results reach the
 * caller only through the JSON handler.
 */
package kr.co.talteren.android.actions;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import kr.co.talteren.android.base.Config;
import kr.co.talteren.android.base.HttpClient;

public class StoreAction {

    //매장 기본 정보 조회
    public static void getStoreDetail(RequestParams params, JsonHttpResponseHandler handler){
        // Posts the caller's params, while the other /api/spot/v2 calls here all use GET.
        HttpClient.post("/api/spot/v2/getStoreDetail.json", params, handler);
    }

    //매장 세부 업종 조회
    public static void getStoreDivisions(JsonHttpResponseHandler handler){
        // An empty RequestParams is passed so the get call has its params argument; no filter
        // fields are sent.
        RequestParams params = new RequestParams();
        HttpClient.get("/api/spot/v2/getStoreDivisions.json", params, handler);
    }

    //매장 리스트 검색
    public static void getStoreList(RequestParams params, JsonHttpResponseHandler handler){
        HttpClient.get("/api/spot/v2/getStoreList.json", params, handler);
    }

    //검색된 부모점만 반환하는 서비스
    public static void getParentStoreList(RequestParams params, JsonHttpResponseHandler handler){
        HttpClient.get("/api/spot/v2/getParentStoreList.json", params, handler);
    }

    //프렌차이즈 매장 리스트 검색 (부모사업장에 종속된 자식사업장)
    public static void getSubStoreList(RequestParams params, JsonHttpResponseHandler handler){
        HttpClient.get("/api/spot/v2/getSubStoreList.json", params, handler);
    }

    //매장 기본 정보 조회
    public static void getStoreInfo(RequestParams params, JsonHttpResponseHandler handler){
        // Differs from getStoreDetail in path and in using GET rather than POST.
        HttpClient.get("/api/spot/v2/getStoreInfo.json", params, handler);
    }

    public static void sale_food(String foodDivisionNumbers, String keyword, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();

        // foodDivisionNumbers goes under pay_division and keyword under food_id, so argument names
        // do not match the keys sent; the overload below lets callers set keys directly.
        params.put("pay_division", foodDivisionNumbers);
        params.put("food_id", keyword);

        HttpClient.post("/spot/sale_food.json", params, responseHandler);
    }

    public static void sale_food(RequestParams params, JsonHttpResponseHandler responseHandler){
        // Posts to the same path as the typed overload, for callers needing keys beyond
        // pay_division and food_id.
        HttpClient.post("/spot/sale_food.json", params, responseHandler);
    }

    public static void store_images(String store_id, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("store_id", store_id);

        HttpClient.post("/spot/store_images.json", params, responseHandler);
    }

    //근처 매장 검색 (위치기반)
    public static void store(double lat, double lng, int page, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        // For lat 37.5, lng 127.0 and page 1 the request carries exactly those three fields and no
        // division filter, which is what separates this overload from the one taking
        // food_division_id.
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("page", page);

        HttpClient.post("/spot/store.json", params, responseHandler);
    }

    /*메인 업종 리스트 중 5개*/
    public static void food_division_list(JsonHttpResponseHandler responseHandler){
        // No fields are sent, so the client cannot shape which divisions come back.
        RequestParams params = new RequestParams();

        HttpClient.post("/spot/food_division_list.json", params, responseHandler);
    }

    /*배너 리스트*/
    public static void slide_image_list(JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();

        HttpClient.post("/spot/slide_image_list.json", params, responseHandler);
    }

    //업종 리스트
    public static void store(double lat, double lng, int page, int food_division_id, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("page", page);
        // Adds food_division_id to the same /spot/store.json request, so one path serves both
        // plain nearby search and division-filtered search.
        params.put("food_division_id", food_division_id);

        HttpClient.post("/spot/store.json", params, responseHandler);
    }

    //신규메뉴, 방금감동, 최신감동 리스트
    public static void foods(String member_id, double lat, double lng, String type, int page, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("lat", lat);
        params.put("lng", lng);
        // type is passed through unchecked; the caller must supply a value the server recognises
        // for the list wanted.
        params.put("type", type);
        params.put("page", page);

        HttpClient.post("/spot/foods.json", params, responseHandler);
    }

    /**
     * Deprecated; posts member_id, store_id and position to /spot/store_detail.json, whereas
     * getStoreDetail posts caller-built params to an /api/spot/v2 path.
     */
    @Deprecated
    public static void store_detail(String member_id, String store_id, double lat, double lng, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);
        params.put("lat", lat);
        params.put("lng", lng);

        HttpClient.post("/spot/store_detail.json", params, responseHandler);
    }

    public static void store_foods(String member_id, String store_id, String type, int page, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);
        params.put("type", type);
        params.put("page", page);

        HttpClient.post("/spot/store_foods.json", params, responseHandler);
    }

    public static void new_store_foods(String member_id, String store_id, int division_id, int page, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);
        // Sends division_id as an int, where store_foods sends a string under the type key
        // instead.
        params.put("division_id", division_id);
        params.put("page", page);

        HttpClient.post("/spot/new_store_foods.json", params, responseHandler);
    }

    /**
     * Deprecated; the input argument is sent under the key type, not input.
     */
    @Deprecated
    public static void store_edit_req(String member_id, String store_id, String input, String reason, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);
        params.put("type", input);
        params.put("reason", reason);

        HttpClient.post("/spot/store_edit_request.json", params, responseHandler);
    }

    public static void store_tag_post(String store_id, int page, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("store_id", store_id);
        params.put("page", page);

        HttpClient.post("/spot/store_tag_post.json", params, responseHandler);
    }

    //주변찾기 검색
    public static void store_search(RequestParams params, JsonHttpResponseHandler responseHandler){
        HttpClient.post("/spot/store_search.json", params, responseHandler);
    }

    //먹거리 1차 조회(가계부)
    public static void api_food_parent_divisions(JsonHttpResponseHandler responseHandler){
        // Sends no fields and uses GET, like the other /spot/api_ calls below, while every earlier
        // /spot call posts.
        RequestParams params = new RequestParams();

        HttpClient.get("/spot/api_food_parent_divisions.json", params, responseHandler);
    }

    //먹거리 2차 조회(가계부)
    @Deprecated
    public static void api_food_divisions(int food_parent_division_id, JsonHttpResponseHandler responseHandler){
        // Deprecated; the parent division ID is the only field.
        RequestParams params = new RequestParams();
        params.put("food_parent_division_id", food_parent_division_id);

        HttpClient.get("/spot/api_food_divisions.json", params, responseHandler);
    }

    //가까운 매장 검색(가계부)
    public static void api_stores(RequestParams params, JsonHttpResponseHandler responseHandler){
        HttpClient.get("/spot/api_stores.json", params, responseHandler);
    }

    //프렌차이즈 가게 이름 검색(가계부)
	@Deprecated
	public static void api_franchise(String store, int page, int listLimit, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        // Deprecated; the store argument is sent under the key division, and listLimit travels
        // with page so the caller sets both.
        params.put("division", store);
        params.put("page", page);
        params.put("listLimit", listLimit);

        HttpClient.get("/spot/api_franchise.json", params, responseHandler);
    }

    //프렌차이즈 하부 가게 검색(가계부)
    @Deprecated
    public static void api_franchise_child(String p_store_id, int page, int listLimit, double lat, double lng, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        // Deprecated; every request carries the parent store ID, paging values and the caller's
        // lat and lng together.
        params.put("p_store_id", p_store_id);
        params.put("page", page);
        params.put("listLimit", listLimit);
        params.put("lat", lat);
        params.put("lng", lng);

        HttpClient.get("/spot/api_franchise_child.json", params, responseHandler);
    }

    //위치기반 매장 검색 (모바일 오더 프로젝트에서 사용)
    public static void api_virtual_stores(double lat, double lng, int page, int food_division_id, int food_parent_division_id, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        // Both division IDs are ints and always put, so callers must pass a value for each even
        // when filtering by only one.
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("page", page);
        params.put("food_division_id", food_division_id);
        params.put("food_parent_division_id", food_parent_division_id);

        HttpClient.get("/spot/api_virtual_stores.json", params, responseHandler);
    }

    //리셀러 업체별 중복된 모든 가게 리스트를 가져오는 API
    public static void api_real_store_list(String store_id, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("store_id", store_id);

        // Calls get_url with Config.PARTNER_URL plus a path, unlike the methods above that pass
        // HttpClient only a path.
        HttpClient.get_url(Config.PARTNER_URL + "/api/storelist", params, responseHandler);
    }

    //리셀러 MASTER 전용 API(가계부 프로젝트)_비지니스_매장리스트 가져오기(json 출력)
    public static void api_biz_store_list(String store_id, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("store_id", store_id);

        HttpClient.get_url(Config.PARTNER_URL + "/api/biz/store-lists", params, responseHandler);
    }

    //리셀러 MASTER 전용 API(가계부 프로젝트)_비지니스_스페이스그룹 리스트 가져오기(json 출력)
    public static void api_biz_spacegroup_list(String post_seq, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        // post_seq is sent as a String, so a numeric ID must be converted by the caller first.
        params.put("post_seq", post_seq);

        HttpClient.get_url(Config.PARTNER_URL + "/api/biz/spacegroup-lists", params, responseHandler);
    }

    //리셀러 MASTER 전용 API(가계부 프로젝트)_비지니스_스페이스 리스트 가져오기(json 출력)
    public static void api_biz_space_list(String spacegroup_seq, JsonHttpResponseHandler responseHandler){
        RequestParams params = new RequestParams();
        params.put("spacegroup_seq", spacegroup_seq);

        HttpClient.get_url(Config.PARTNER_URL + "/api/biz/space-lists", params, responseHandler);
    }
}

/*
 * Shows the member's favorite stores and favorite menu items in two tabs that share one
 * RecyclerView, loading each list from the server a page at a time. A tab click attaches that
 * tab's adapter and reloads page one. Reaching the bottom of the list requests the next page for
 * whichever adapter is attached. The page counters and the loading flag are shared by both tabs.
 * Tapping a store opens a store screen; for a virtual store, a second request first decides
 * between the 360 detail and the plain detail. The like button on a store row sends a favorite
 * toggle and redraws that row with the returned state and count.
 */
package kr.co.talteren.android.activity.sidemenu.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.FavoritesAction;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.actions.StoreAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab4.MenuDetailActivity;
import kr.co.talteren.android.activity.tab4.RealStoreDetail2Activity;
import kr.co.talteren.android.activity.tab4.SpotStoreDetailActivity;
import kr.co.talteren.android.adapter.MyFavoriteFoodListAdapter;
import kr.co.talteren.android.adapter.MyFavoriteStoreListAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMyFavoriteListBinding;
import kr.co.talteren.android.model.MyFavoriteFood;
import kr.co.talteren.android.model.MyFavoriteStore;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFavoriteListActivity extends RootActivity {
    private Context mContext;
    private ActivityMyFavoriteListBinding binding;
    /**
     * page is the last page requested or reported, and total_page is the count the server last
     * returned. Both tabs share these fields, and a load from the start resets them to 1 and 0.
     */
    private int page = 1, total_page = 0;
    /**
     * Set just before each list request and cleared in onFinish, so the scroll listener cannot
     * start a second page load while one is pending.
     */
    private boolean isLoading = false;
    private String member_id;


    /**
     * Holds only the rows parsed from the latest store response, because it is replaced with a new
     * list at the start of each request.
     */
    private ArrayList<MyFavoriteStore> storeList = new ArrayList<>();
    private final MyFavoriteStoreListAdapter storeListAdapter = new MyFavoriteStoreListAdapter();

    private ArrayList<MyFavoriteFood> foodList = new ArrayList<>();
    private final MyFavoriteFoodListAdapter foodListAdapter = new MyFavoriteFoodListAdapter();

    /**
     * These stay at -1.0 when no location is saved in preferences, and are then sent to the store
     * list request and to the store screens as they are.
     */
    private double latitude = -1.0,longitude = -1.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityMyFavoriteListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These reads must come before the first getMyFavoriteStore call at the end of onCreate,
        // which sends member_id, latitude and longitude.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        latitude = PrefUtils.getDoublePreference(mContext, "latitude", -1.0);
        longitude = PrefUtils.getDoublePreference(mContext, "longitude", -1.0);


        binding.myTopTitle.setTitleName(getString(R.string.label_my_favorite));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tab click selects its tab, attaches its adapter and reloads from page 1, so
        // switching back to a tab replaces its rows with a fresh first page.
        binding.rlTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTab1.setSelected(true);
                binding.rlTab2.setSelected(false);
                binding.recyclerView.setAdapter(storeListAdapter);
                getMyFavoriteStore(true);
            }
        });
        binding.rlTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(true);
                binding.recyclerView.setAdapter(foodListAdapter);
                getMyFavoriteFood(true);
            }
        });

        // orientation 1 = vertical
        final LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(mContext, 1, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Only the store adapter gets the like listener; no such listener is set on the food
        // adapter here.
        storeListAdapter.setLikeClickListener(likeClickListener);
        binding.recyclerView.setAdapter(storeListAdapter);
        binding.recyclerView.scrollToPosition(0);
        // One listener serves both tabs and chooses the request by the class of the adapter that
        // is attached when the bottom is reached.
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reaching the bottom (canScrollVertically(1) is false) loads the next page only
                // while total_page is above page and no page is loading. The page number is raised
                // before the request, and the server's own page value replaces it on success.
                if (!view.canScrollVertically(1) && total_page > page && !isLoading) {
                    // Example: the first load reports page 1 and total_page 3. Reaching the bottom
                    // raises page to 2 and requests it. Once page is 3, total_page > page fails
                    // and no further page is requested.
                    page++;
                    if (binding.recyclerView.getAdapter() instanceof MyFavoriteStoreListAdapter) {
                        getMyFavoriteStore(false);
                    } else if (binding.recyclerView.getAdapter() instanceof MyFavoriteFoodListAdapter) {
                        getMyFavoriteFood(false);
                    }
                }
            }
        });


        storeListAdapter.setOnItemClickListener(new MyFavoriteStoreListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, final MyFavoriteStore obj) {

                // Rows without a store_id are ignored, so tapping them opens nothing.
                if (obj != null && obj.store_id != null) {

                    String store_id=obj.store_id;
                    String store_name=obj.store_name;
                    String virtual_store_yn=obj.virtual_store_yn;

                    // Only the exact value "Y" counts as virtual. A null, empty or any other value
                    // goes straight to the spot store detail with the saved location.
                    if(StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y")){
                        // 가상매장이면 먼저 가상매장 리스트 호출
                        api_biz_store_list_click(store_id,store_name);
                    }else{
                        Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                        intent.putExtra("store_id",store_id);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivity(intent);
                    }

                }
            }
        });

        foodListAdapter.setOnItemClickListener(new MyFavoriteFoodListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MyFavoriteFood obj) {
                // The menu detail receives only the row's food_id and store_id, with no location.
                Intent intent = new Intent(mContext, MenuDetailActivity.class);
                intent.putExtra("food_id", obj.food_id);
                intent.putExtra("store_id", obj.store_id);
                startActivity(intent);
            }
        });

        // The starting state matches a click on the first tab: store tab selected, store adapter
        // attached (set above), and its first page requested.
        binding.rlTab1.setSelected(true);
        binding.rlTab2.setSelected(false);
        getMyFavoriteStore(true);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests one page of favorite stores, sending member_id, location and page. With initData
     * true, paging restarts at page 1 and the result replaces the adapter contents. With false,
     * the request uses the page value already raised by the scroll listener, and the result is
     * appended.
     */
    private void getMyFavoriteStore(boolean initData) {
        TalterenLog.e("getMyFavoriteStore(즐겨찾는매장)");
        // A fresh list per call means each response is parsed into a list holding only that page's
        // rows.
        storeList = new ArrayList<>();
        if (initData) {
            page = 1;
            total_page = 0;
        }

        final RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("page", page);

        TalterenLog.e(params.toString());
        isLoading = true;
        MemberAction.getMyFavoriteStore(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // A result other than "ok" leaves the adapter, page and total_page untouched
                    // and shows no message.
                    if (response.getString("result").equals("ok")) {
                        // The server's page and total_page overwrite the local values, so the next
                        // scroll check uses what the server reported.
                        page = response.getInt("page");
                        total_page = response.getInt("total_page");
                        JSONArray jsonArray = response.getJSONArray("data");
                        TalterenLog.e("list size : " + jsonArray.length());
                        if (jsonArray.length() > 0 || initData) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Every key is read with getString, so a row missing any of them
                                // throws JSONException. The catch below then drops the whole page,
                                // including rows already parsed, and the adapter is not touched.
                                JSONObject json = (JSONObject) jsonArray.get(i);

                                MyFavoriteStore model = new MyFavoriteStore();
                                model.distance = json.getString("distance");
                                model.division_name = json.getString("division_name");
                                model.favorite_cnt = json.getString("favorite_cnt");
                                model.favorite_yn = json.getString("favorite_yn");
                                model.stamp_use_yn = json.getString("stamp_use_yn");
                                model.store_id = json.getString("store_id");
                                model.store_image_uri = json.getString("store_image_uri");
                                model.store_name = json.getString("store_name");
                                model.virtual_store_yn = json.getString("virtual_store_yn");

                                storeList.add(model);
                            }
                            // The first page replaces the adapter contents, even when it is empty,
                            // and later pages are appended. An empty later page leaves the adapter
                            // as it is.
                            if (initData) {
                                storeListAdapter.setArrayData(storeList);
                            } else {
                                storeListAdapter.addArrayData(storeList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            // Shared by both failure callbacks. After a failed later page, page goes back by one;
            // for example, 2 becomes 1, so the next bottom scroll asks for page 2 again. A failed
            // first load keeps page at 1. The alert is skipped once the activity is finishing.
            private void error(int code, String msg) {
                if (!initData && page > 1) page--;
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(code), msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after success and after either failure, including when parsing threw, which
                // clears the flag so the scroll listener can request again.
                isLoading = false;
            }
        });

    }

    /**
     * Same paging flow as getMyFavoriteStore, but the request carries only member_id and page,
     * without location, and the rows go into the food adapter.
     */
    private void getMyFavoriteFood(boolean initData) {
        TalterenLog.e("getMyFavoriteFood(즐겨찾는상품)");
        foodList = new ArrayList<>();
        if (initData) {
            page = 1;
            total_page = 0;
        }

        final RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("page", page);

        TalterenLog.e(params.toString());
        isLoading = true;
        MemberAction.getMyFavoriteFood(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    if (response.getString("result").equals("ok")) {
                        page = response.getInt("page");
                        total_page = response.getInt("total_page");
                        JSONArray jsonArray = response.getJSONArray("data");
                        TalterenLog.e("list size : " + jsonArray.length());
                        if (jsonArray.length() > 0 || initData) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // As with stores, a missing key sends the page to the catch below,
                                // where the error is only printed.
                                JSONObject json = (JSONObject) jsonArray.get(i);

                                MyFavoriteFood model = new MyFavoriteFood();
                                model.food_custom_yn = json.getString("food_custom_yn");
                                model.food_id = json.getString("food_id");
                                model.food_image_uri = json.getString("food_image_uri");
                                model.food_name = json.getString("food_name");
                                model.store_id = json.getString("store_id");
                                model.store_name = json.getString("store_name");

                                foodList.add(model);
                            }
                            if (initData) {
                                foodListAdapter.setArrayData(foodList);
                            } else {
                                foodListAdapter.addArrayData(foodList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Same rollback rule as the store request, acting on the same shared page field.
            private void error(int code, String msg) {
                if (!initData && page > 1) page--;
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(code), msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {
                isLoading = false;
            }
        });

    }

    /**
     * The clicked view carries its MyFavoriteStore in its tag and the row position in its id, and
     * that position is used later to redraw only that row. A view without a tag does nothing.
     */
    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final MyFavoriteStore model = (MyFavoriteStore) v.getTag();
            final int position = v.getId();
            if (model == null) return;

            // A null or empty member_id opens the login screen instead of sending the toggle.
            if (StringUtils.isNotEmpty(member_id)) {
                favorites_store(model, position);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };

    /**
     * Sends one favorite request for the store, with "S" as the kind and no food id, and applies
     * the server's answer to the row model. The same call serves both adding and removing, and the
     * response type tells which one happened.
     */
    private void favorites_store(final MyFavoriteStore model, final int position) {
        TalterenLog.e("즐겨찾기(매장)");
        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("store_id : " + model.store_id);
        FavoritesAction.add(member_id, model.store_id, null, "S", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // All four keys are read before result is checked, so a response missing any
                    // of them, even a failed one, ends in the catch with no message and no change
                    // to the row.
                    String result = response.getString("result");
                    String type = response.getString("type");
                    String message = response.getString("message");
                    int favoritesCnt = response.getInt("favoritesCnt");
                    if (result.equals("ok")) {
                        // Any type other than "add" counts as a removal. Example: type "add" with
                        // favoritesCnt 12 marks the row favorited with count "12"; type "remove"
                        // with 11 marks it not favorited with count "11".
                        if (type.equals("add")) {
                            model.favorite_yn = "Y";
                        } else {
                            model.favorite_yn = "N";
                        }
                        model.favorite_cnt = String.valueOf(favoritesCnt);
                        // Only the tapped row is redrawn. The row stays in the list even after its
                        // favorite is removed, because nothing is taken out of the adapter.
                        storeListAdapter.notifyItemChanged(position);
                    } else {
                        if (!isFinishing()) {
                            Utils.alert(mContext, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures only raise an alert, and the row model keeps its previous state.
            private void error(int code, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(code), msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Asks the server for the virtual store's 360 space entries before opening a store screen. If
     * resultCode is "0" and there is at least one entry, the first entry's links open
     * RealStoreDetail2Activity. An empty list, a non-zero code or a network failure instead shows
     * a preparing notice and opens SpotStoreDetailActivity. So a tap leads to a store screen on
     * every path except a JSON parse error or a finishing activity.
     */
    private void api_biz_store_list_click(final String req_store_id, final String store_name) {
        TalterenLog.e("# api_biz_store_list_click #");

        StoreAction.api_biz_store_list(req_store_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // Both resultCode and resultString must be present; a missing one throws, and
                    // no screen opens.
                    String resultCode = response.getString("resultCode");
                    String resultString = response.getString("resultString");
                    if (resultCode.equals("0")) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        TalterenLog.e("list size : " + jsonArray.length());
                        // With entries, the 360 detail opens. With none, the else branch shows the
                        // notice, naming the store as "[id] name", and then opens the spot store
                        // detail.
                        if (jsonArray.length() > 0) {

                            if (jsonArray.length() > 0) {

                                // Only the first entry is used, and each key read here must exist,
                                // or the flow ends in the catch without opening any screen.
                                JSONObject json = (JSONObject) jsonArray.get(0);
                                String storeName = json.getString("store_name");
                                String storeId = json.getString("store_id");
                                String spacePanoimage = json.getString("space_panoimage");
                                String spaceThum = json.getString("space_thum");
                                String spaceUrl = json.getString("space_url");
                                String postSeq = json.getString("post_seq");
                                String spaceGroupSeq = json.getString("spacegroup_seq");
                                String spaceSeq = json.getString("space_seq");
                                String shortUrl = json.getString("short_url");

                                TalterenLog.e("space_url : " + spaceUrl);

                                Intent intent = new Intent(mContext, RealStoreDetail2Activity.class);
                                // The store_id from the request is forwarded, not the one read
                                // from the entry, together with the saved location and the entry's
                                // links.
                                intent.putExtra("store_id", req_store_id);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("space_url", spaceUrl);
                                intent.putExtra("short_url", shortUrl);
                                intent.putExtra("post_seq", postSeq);
                                startActivity(intent);
                            }

                        } else {
                            // jsonArray.length() == 0 준비중입니다.
                            ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));
                            Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                            intent.putExtra("store_id",req_store_id);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                        }
                    } else {
                        // resultCode != 0 준비중입니다.
                        ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));
                        // A non-zero resultCode falls back the same way as an empty list;
                        // resultString is not shown to the user.
                        Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                        intent.putExtra("store_id",req_store_id);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures take the same fallback as an empty or non-zero result instead of an
            // alert. Nothing happens if the activity is already finishing.
            private void error(int code, String msg) {
                if (!isFinishing()) {
                    ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));
                    Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                    intent.putExtra("store_id",req_store_id);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {
            }
        });
    }

}

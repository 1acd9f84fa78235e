/*
 * Shows a member's past orders in two tabs, stores ordered from and ordered items, loading each
 * page by page from the server into one RecyclerView by swapping between two adapters. Refresh and
 * scroll paging pick the endpoint from the adapter currently attached, and both tabs share the
 * page and total_page counters. Scrolling to the bottom requests the next page while total_page
 * exceeds page, and each response replaces both counters with the server's values. Tapping a store
 * either looks up virtual store data before opening a detail screen or opens the spot store detail
 * directly. Tapping an item opens order detail for a result, and an OK result or a matching
 * broadcast reloads the items tab from page 1.
 */
package kr.co.talteren.android.activity.sidemenu.shop;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.FavoritesAction;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.actions.StoreAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab4.RealStoreDetail2Activity;
import kr.co.talteren.android.activity.tab4.SpotStoreDetailActivity;
import kr.co.talteren.android.adapter.MyOrderFoodListAdapter;
import kr.co.talteren.android.adapter.MyOrderStoreListAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMyOrderListBinding;
import kr.co.talteren.android.gcm.PushReceiver;
import kr.co.talteren.android.model.MyOrderFood;
import kr.co.talteren.android.model.MyOrderStore;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 나의 주문 리스트
 */
public class MyOrderListActivity extends RootActivity {

    /**
     * Activity context set in onCreate and used by the async callbacks for intents, alerts and
     * toasts.
     */
    private Context mContext;
    private ActivityMyOrderListBinding binding;

    /**
     * Read from preferences in onCreate and sent with every list request; when it is empty, a
     * heart tap opens login instead of calling the favourites API.
     */
    private String member_id;
    /**
     * Request code for MyOrderDetailActivity; onActivityResult matches it before reloading the
     * items tab.
     */
    private final int REQUEST_ORDER_DETAIL = 2000;

    /**
     * 1-based page shared by both tabs: reset to 1 on refresh, incremented by the scroll listener,
     * replaced by the server's page on success, and stepped back when an appended page fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it stays 0 until then, so the scroll
     * listener's total_page > page check cannot trigger paging before the first load returns.
     */
    private int total_page = 0;
    private final int totalPage = 0;

    /**
     * Buffer for one response: each load replaces it with a new list, so it holds only the rows of
     * the latest page when handed to the adapter.
     */
    private ArrayList<MyOrderStore> storeList = new ArrayList<>();
    /**
     * Created once and reattached on each tab switch; the instanceof checks on the RecyclerView's
     * adapter rely on these two being the only adapters set.
     */
    private final MyOrderStoreListAdapter storeListAdapter = new MyOrderStoreListAdapter();

    private ArrayList<MyOrderFood> foodList = new ArrayList<>();
    private final MyOrderFoodListAdapter foodListAdapter = new MyOrderFoodListAdapter();

    /**
     * Both stay -1 when preferences hold no location; they are sent as lat/lng with the store
     * request and passed on to the store detail screens.
     */
    private double latitude = -1, longitude = -1;
    /**
     * 1 opens on the store tab; any other value from the intent opens on the items tab.
     */
    private int select_tab = 1;

    /**
     * Kept so onDestroy can unregister the receiver registered at the end of onCreate.
     */
    private PushReceiver mReceiver;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mContext = MyOrderListActivity.this;
        binding = ActivityMyOrderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init values
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        // The -1 fallback keeps the same meaning as the field defaults when no location was saved.
        latitude = (double) PrefUtils.getDoublePreference(mContext, "latitude", -1);
        longitude = (double) PrefUtils.getDoublePreference(mContext, "longitude", -1);
        select_tab = getIntent().getIntExtra("select_tab", 1);

        binding.myTopTitle.setTitleName(getString(R.string.label_my_order));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // swipeRefresh
        binding.swipeRefresh.setColorSchemeResources(R.color.primary);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With neither adapter attached, no request is sent and onFinish never runs, so
                // the spinner set here is not cleared.
                binding.swipeRefresh.setRefreshing(true);
                if (binding.recyclerView.getAdapter() instanceof MyOrderStoreListAdapter) {
                    getMyRecentOrderStore(true);
                } else if (binding.recyclerView.getAdapter() instanceof MyOrderFoodListAdapter) {
                    getMyRecentOrderFood(true);
                }
            }
        });

        // tab1
        binding.rlTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adapter is attached before the load so later refresh and scroll events follow
                // the tab just chosen.
                binding.rlTab1.setSelected(true);
                binding.rlTab2.setSelected(false);
                binding.recyclerView.setAdapter(storeListAdapter);
                getMyRecentOrderStore(true);
            }
        });

        // tab2
        binding.rlTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(true);
                binding.recyclerView.setAdapter(foodListAdapter);
                getMyRecentOrderFood(true);
            }
        });

        // recyclerView
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // Only the store adapter gets the heart listener; item rows have no favourite action.
        storeListAdapter.setLikeClickListener(likeClickListener);

        // scroll to top
        binding.recyclerView.scrollToPosition(0);

        /** 리스트 스크롤  */
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // canScrollVertically(1) is false once the list cannot move further down. Example:
                // page 1 and total_page 3 give page 2 and an appending request; at page 3 nothing
                // more is requested.
                if (!view.canScrollVertically(1)) {
                    if (total_page > page) {
                        page++;
                        if (binding.recyclerView.getAdapter() instanceof MyOrderStoreListAdapter) {
                            getMyRecentOrderStore(false);
                        } else if (binding.recyclerView.getAdapter() instanceof MyOrderFoodListAdapter) {
                            getMyRecentOrderFood(false);
                        }
                    }
                }
            }
        });

        storeListAdapter.setOnItemClickListener(new MyOrderStoreListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, final MyOrderStore orderStore) {
                if (orderStore != null) {
                    // Rows without a store_id are ignored; with one, the virtual flag decides
                    // which screen opens.
                    if (orderStore.store_id != null) {
                        String store_id = orderStore.store_id;
                        String store_name = orderStore.store_name;
                        String virtual_store_yn = orderStore.virtual_store_yn;
                        // Only "Y" goes through the virtual store lookup; empty, null or any other
                        // value opens SpotStoreDetailActivity with the stored coordinates.
                        if (StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y")) {
                            api_biz_store_list_click(store_id, store_name);
                        } else {
                            Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                            intent.putExtra("store_id", store_id);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        foodListAdapter.setOnItemClickListener(new MyOrderFoodListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MyOrderFood orderFood) {
                // Opened for a result so that an OK return from the detail screen reloads the
                // items list in onActivityResult.
                Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                intent.putExtra("order_food_id", orderFood.orderfood_id);
                startActivityForResult(intent, REQUEST_ORDER_DETAIL);
            }
        });

        // Runs after every listener is set, matching the tab click handlers so the initial tab
        // behaves like a user tap.
        if (select_tab == 1) {
            binding.rlTab1.setSelected(true);
            binding.rlTab2.setSelected(false);
            binding.recyclerView.setAdapter(storeListAdapter);
            getMyRecentOrderStore(true);

        } else {
            binding.rlTab1.setSelected(false);
            binding.rlTab2.setSelected(true);
            binding.recyclerView.setAdapter(foodListAdapter);
            getMyRecentOrderFood(true);

        }

        // register broadcast
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action switches to the items tab and reloads it from page 1,
        // whatever tab is showing.
        intentFilter.addAction("kr.co.talteren.android.SEND_BROAD_CAST");
        mReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(true);
                binding.recyclerView.setAdapter(foodListAdapter);
                getMyRecentOrderFood(true);
            }
        };
        // Registered for the whole activity lifetime; onDestroy undoes it.
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver cannot fire into a destroyed
        // activity's views.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; other results leave the current items list as it is.
        if (requestCode == REQUEST_ORDER_DETAIL) {
            if (resultCode == RESULT_OK) {
                getMyRecentOrderFood(true);
            }
        }
    }

    /** 나의 주문(매장) 리스트  */
    private void getMyRecentOrderStore(final boolean isRefresh) {
        TalterenLog.e("getMyRecentOrderStore(주문매장)");
        storeList = new ArrayList<>();
        // isRefresh is true for a first-page load and false when the scroll listener has already
        // advanced page for an appended load.
        if (isRefresh) {
            page = 1;
            total_page = 0;
        }
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        // Coordinates may be -1 when no location is saved; they are sent unchanged.
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("page", page);
        TalterenLog.e(params.toString());
        // The request runs asynchronously; the handler below updates counters and the adapter when
        // it returns.
        MemberAction.getMyRecentOrderStore(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    if (result.equals("ok")) {
                        // Server values overwrite the local counters, so the next bottom-of-list
                        // check compares against what the server reported.
                        page = response.getInt("page");
                        total_page = response.getInt("total_page");

                        JSONArray list = response.getJSONArray("data");
                        TalterenLog.e("list size : " + list.length());
                        // When data is empty the adapter is not touched, so rows already shown
                        // stay on screen.
                        if (list.length() > 0) {
                            for (int i = 0; i < list.length(); i++) {
                                // Every key is read with getString, so a row missing any key
                                // throws JSONException, ends the loop and skips the adapter update
                                // for the whole page.
                                JSONObject object = (JSONObject) list.get(i);
                                MyOrderStore orderStore = new MyOrderStore();
                                orderStore.distance = object.getString("distance");
                                orderStore.division_name = object.getString("division_name");
                                orderStore.favorite_cnt = object.getString("favorite_cnt");
                                orderStore.favorite_yn = object.getString("favorite_yn");
                                orderStore.stamp_use_yn = object.getString("stamp_use_yn");
                                orderStore.store_id = object.getString("store_id");
                                orderStore.store_image_uri = object.getString("store_image_uri");
                                orderStore.store_name = object.getString("store_name");
                                orderStore.virtual_store_yn = object.getString("virtual_store_yn");
                                storeList.add(orderStore);
                            }

                            // isRefresh picks setArrayData for a first page and addArrayData for a
                            // scrolled page.
                            if (isRefresh) {
                                storeListAdapter.setArrayData(storeList);
                            } else {
                                storeListAdapter.addArrayData(storeList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged; no alert is shown and page keeps the value
                    // already set.
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            // Shared by both failure overloads. On an appended load it undoes the scroll
            // listener's increment, so page 3 failing drops back to 2 and the next bottom scroll
            // asks for page 3 again. The alert is skipped while the activity is finishing.
            private void error(int statusCode, String msg) {
                if (!isRefresh && page > 1) page--;
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after success and failure alike, clearing the spinner set by
                // pull-to-refresh.
                binding.swipeRefresh.setRefreshing(false);
            }

        });
    }

    /** 나의 주문(상품) 리스트 */
    private void getMyRecentOrderFood(final boolean isRefresh) {
        TalterenLog.e("getMyRecentOrderFood(주문상품)");
        foodList = new ArrayList<>();
        // A refresh resets both page and total_page until the response overwrites them.
        if (isRefresh) {
            page = 1;
            total_page = 0;
        }
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        // Unlike the store request, the items request sends only member_id and page, without
        // coordinates.
        params.put("page", page);
        TalterenLog.e(params.toString());
        MemberAction.getMyRecentOrderFood(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    if (result.equals("ok")) {
                        // Same counter handling as the store list: the server's page and
                        // total_page drive the next scroll check.
                        page = response.getInt("page");
                        total_page = response.getInt("total_page");

                        JSONArray list = response.getJSONArray("data");
                        TalterenLog.e("list size : " + list.length());
                        // Empty data leaves the items adapter unchanged, as with the store list.
                        if (list.length() > 0) {
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = (JSONObject) list.get(i);
                                MyOrderFood orderFood = new MyOrderFood();
                                // A missing key in any row throws and drops the whole page, as in
                                // the store parser.
                                orderFood.cancel_yn = object.getString("cancel_yn");
                                orderFood.food_image_uri = object.getString("food_image_uri");
                                orderFood.food_name = object.getString("food_name");
                                orderFood.order_id = object.getString("order_id");
                                orderFood.order_type = object.getString("order_type");
                                orderFood.store_id = object.getString("store_id");
                                orderFood.orderfood_id = object.getString("orderfood_id");
                                orderFood.state = object.getString("state");
                                orderFood.store_id = object.getString("store_id");
                                orderFood.store_name = object.getString("store_name");
                                orderFood.wait_dt = object.getString("wait_dt");
                                foodList.add(orderFood);
                            }

                            // isRefresh picks replacement for a first page and appending for a
                            // scrolled page.
                            if (isRefresh) {
                                foodListAdapter.setArrayData(foodList);
                            } else {
                                foodListAdapter.addArrayData(foodList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are logged only, with no alert and no page rollback.
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            // Same rollback as the store loader: only a failed appended load steps page back, and
            // never below 1.
            private void error(int statusCode, String msg) {
                if (!isRefresh && page > 1) page--;
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFinish() {
                // Clears the pull-to-refresh spinner whatever the outcome.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }


    /** 즐겨찾기 버튼  */
    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        // Reads the row's MyOrderStore from the view tag and uses the view id as the adapter
        // position later passed to notifyItemChanged.
        @Override
        public void onClick(View v) {
            MyOrderStore orderStore = (MyOrderStore) v.getTag();
            int pos = v.getId();

            // A view without a store tag is ignored.
            if (orderStore == null) return;

            // A member without an id is sent to login with tabIdx 1 instead.
            if (StringUtils.isNotEmpty(member_id)) {
                favorites_store(orderStore, pos);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };

    /** 즐겨찾기 등록/해제 (매장) */
    private void favorites_store(final MyOrderStore orderStore, final int pos) {
        TalterenLog.e("즐겨찾기(매장)");
        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("store_id : " + orderStore.store_id);
        // The server's reply type decides the new state, so the same call both adds and removes a
        // favourite.
        FavoritesAction.add(member_id, orderStore.store_id, null, "S", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String type = response.getString("type");
                    String msg = response.getString("message");
                    // favoritesCnt is read before the result check, so a reply missing it throws
                    // and shows no alert even when result is not ok.
                    int favoritesCnt = response.getInt("favoritesCnt");

                    if (result.equals("ok")) {
                        // type "add" marks the store as favourite; any other type marks it as not
                        // favourite.
                        if (type.equals("add")) {
                            orderStore.favorite_yn = "Y";
                        } else {
                            orderStore.favorite_yn = "N";
                        }

                        // Count is stored as a string, and only the row at pos is redrawn.
                        orderStore.favorite_cnt = String.valueOf(favoritesCnt);
                        storeListAdapter.notifyItemChanged(pos);

                    } else {
                        if (!isFinishing()) {
                            // A non-ok result shows the server's message unless the activity is
                            // finishing.
                            Utils.alert(mContext, msg);
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors leave the row unchanged and show nothing.
                    e.printStackTrace();
                }
            }

            // No page rollback here, because favourites do not touch paging.
            private void error(int statusCode, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** 가상매장 정보 조회 후 상세 화면 이동 */
    private void api_biz_store_list_click(final String req_store_id, final String store_name) {
        TalterenLog.e("# api_biz_store_list_click #");
        // Looks up virtual store data by the tapped store's id; every outcome except a JSON error
        // ends in a detail screen.
        StoreAction.api_biz_store_list(req_store_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String resultCode = response.getString("resultCode");
                    String resultString = response.getString("resultString");

                    // resultCode "0" with at least one row opens RealStoreDetail2Activity from the
                    // first row; any other code, or an empty list, falls back to the spot store
                    // detail.
                    if (resultCode.equals("0")) {
                        JSONArray list = response.getJSONArray("data");
                        TalterenLog.e("list size : " + list.length());
                        if (list.length() > 0) {
                            if (list.length() > 0) {
                                JSONObject object = (JSONObject) list.get(0);
                                // Several values are read but only space_url, short_url and
                                // post_seq are forwarded; each read still needs its key, and a
                                // missing one throws so no screen opens.
                                String store_name = object.getString("store_name");
                                String store_id = object.getString("store_id");
                                String space_panoimage = object.getString("space_panoimage");
                                String space_thum = object.getString("space_thum");
                                String space_url = object.getString("space_url");
                                String post_seq = object.getString("post_seq");
                                String spacegroup_seq = object.getString("spacegroup_seq");
                                String space_seq = object.getString("space_seq");
                                String short_url = object.getString("short_url");

                                TalterenLog.e("space_url : " + space_url);
                                Intent intent = new Intent(mContext, RealStoreDetail2Activity.class);
                                // The requested store id is passed, not the one from the response.
                                intent.putExtra("store_id", req_store_id);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("space_url", space_url);
                                intent.putExtra("short_url", short_url);
                                intent.putExtra("post_seq", post_seq);
                                startActivity(intent);
                            }
                        } else {
                            // Empty data: a toast with the id and name, then the spot store
                            // detail.
                            ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));
                            Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                            intent.putExtra("store_id", req_store_id);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                        }
                    } else {
                        // Non-zero resultCode: the same toast and spot store fallback as an empty
                        // list.
                        ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));
                        Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                        intent.putExtra("store_id", req_store_id);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivity(intent);
                    }

                } catch (JSONException e) {
                    // A JSON error opens no screen and shows nothing.
                    e.printStackTrace();
                }
            }

            // Network failures also fall back to the spot store detail with the preparing toast,
            // so a failed lookup still reaches a detail screen unless the activity is finishing.
            private void error(int statusCode, String msg) {
                if (!isFinishing()) {
                    ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));
                    Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                    intent.putExtra("store_id", req_store_id);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFinish() {
            }

        });
    }
}

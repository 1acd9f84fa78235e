/*
 * Shows the shop tab. A header holds six banner radio buttons, each filling a strip of up to ten
 * stores or foods, and a row of store-division category buttons; below it sits a paged
 * RecyclerView of stores. The list is first loaded through initGPS, which chains the location
 * permission, the location-service check and a one-shot fix raced against a five-second countdown;
 * whichever step ends the chain reloads the list. getStoreList and getParentStoreList share page,
 * total_page and storeList with the bottom-of-list scroll listener. The adapter's normal-store
 * flag, set by whichever loader last drew rows, picks the loader for refreshes, paging and item
 * taps.
 */
package kr.co.talteren.android.activity.tab4;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.CartAction;
import kr.co.talteren.android.actions.FavoritesAction;
import kr.co.talteren.android.actions.ShopMainAction;
import kr.co.talteren.android.actions.StoreAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.map.MapActivity;
import kr.co.talteren.android.activity.sidemenu.shop.MyCartActivity;
import kr.co.talteren.android.activity.sidemenu.shop.MyFavoriteListActivity;
import kr.co.talteren.android.activity.sidemenu.shop.MyOrderListActivity;
import kr.co.talteren.android.adapter.StoreListAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootFragment;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.SquareRelativeLayout;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.FragmentShopBinding;
import kr.co.talteren.android.databinding.HeaderViewShopBinding;
import kr.co.talteren.android.model.ShopMainFood;
import kr.co.talteren.android.model.ShopMainStore;
import kr.co.talteren.android.model.SlideImage;
import kr.co.talteren.android.model.Store2;
import kr.co.talteren.android.model.StoreDivision;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFragment extends RootFragment implements OnLocationUpdatedListener {
    /**
     * Request code for the detail screens started from this tab. onActivityResult treats it like
     * the cart's 1234 and refreshes the cart badge when such a screen returns.
     */
    private final int REQUEST_STORE_DETAIL = 100;
    /**
     * Request code for the table QR scanner. Its result intent carries result_data, which
     * onActivityResult splits into store and table ids before opening the store detail.
     */
    private final int REQUEST_STORE_TABLE_QR_SCAN = 4000;

    private Context mContext;
    private MainActivity mainActivity;
    /**
     * Sort code sent by getStoreList. "D" is set by the nearest option and makes pull-to-refresh
     * rerun the whole location chain. "B" is set by the alphabetical option or by a location
     * permission refusal, and refresh then reloads the list directly.
     */
    private String sort_type = "D";
    /**
     * Filter sent only by getStoreList. The 360 checkbox sets "Y" when checked and "N" otherwise,
     * then reloads the normal list from page 1.
     */
    private String virtual_store_yn = "N";
    private FragmentShopBinding binding;
    private HeaderViewShopBinding headerViewBinding;

    /**
     * Logged-in member id read from preferences, empty when nobody is logged in. When it is empty,
     * the recent-store, recent-food and favourite strips show their empty state without a request,
     * like taps go to the login screen, and the cart count is skipped.
     */
    private String member_id;
    String p_store_id;
    /**
     * -1 in both coordinates means unknown. They are replaced by a fix, by setLocation or by the
     * countdown's fallback, and set back to -1 when the location-service alert appears. Strip
     * distance labels appear only when both are above -1.
     */
    private double latitude = -1;
    private double longitude = -1;

    /**
     * 1-based page of the store list. A refresh sets it to 1, and a successful response overwrites
     * it with the server's page. The scroll listener raises it by one before a load-more, and a
     * failed load-more lowers it back.
     */
    private int page = 1;
    /**
     * Page count reported by the last list response. Starting at 0 keeps the scroll listener from
     * paging before any response has arrived, because that listener loads more only while
     * total_page is above page.
     */
    private int total_page = 0;
    private final int food_parent_division_id = 1; // 픽업:1, 배달:2
    /**
     * Sent as food_division_id by getStoreList. It is set to -1 after the category row is built,
     * and then to the view id of a tapped category button, which is that division's id parsed as
     * an int.
     */
    private int food_division_id = -1; // 점포구분별 상품 검색
    /**
     * Divisions parsed by getStoreDivisions, cleared by a refresh call before refilling. The
     * category row is drawn from this whole list.
     */
    private final ArrayList<StoreDivision> sdList = new ArrayList<>();

    /* 픽업/배달 */
    String division = "F"; // F:픽업, M:배달

    /* 매장 리스트 */
    int listLimit = 10;
    /**
     * Rows of the page being loaded. Each loader replaces it at the start and again on success
     * before handing it to the adapter, so after a response it holds just that response's rows.
     */
    private ArrayList<Store2> storeList = new ArrayList<>();
    /**
     * Single adapter shared by both loaders. Its normal-store flag records whether the rows came
     * from getStoreList (true) or getParentStoreList (false). Refresh, paging, item taps and the
     * location callbacks all branch on it.
     */
    private final StoreListAdapter storeListAdapter = new StoreListAdapter();

    /* 배너 */
    private final long delay_banner = 3000;
    private Handler handler_banner = new Handler(Looper.getMainLooper());

    /**
     * Sort dialog, built on the first tap of the sort label and reused for later taps, so its
     * option listeners are wired once.
     */
    private BottomSheetDialog bottomDialogSortType; // 진열 기준

    /* 위치 */
    private Handler gpsHandler;
    /**
     * Seconds left on the location countdown. startLocation sets it to 5 and each gpsTimer tick
     * lowers it by one.
     */
    private int gpsTime;
    /**
     * Request code for the system location settings screen. Returning from it reruns checkGPS, so
     * a service switched on there starts a fix.
     */
    private final int REQUEST_LOCATION_SETTING = 2000;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup happens in the lifecycle methods instead.
     */
    public ShopFragment() {
    }

    /**
     * Inflates the view binding and logs a screen_view analytics event whose screen class is this
     * class's simple name. mContext is taken from the hosting activity here and is used by every
     * later call in the class, so the rest of the class relies on onCreateView having run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        binding = FragmentShopBinding.inflate(inflater, container, false);
        /* 파이어베이스 애널리틱스 ▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶ */
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        /* 파이어베이스 애널리틱스 ◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀ */
        return binding.getRoot();
    }

    /**
     * Wires the top bar, refresh, list, banners, sort dialog and 360 filter, then starts the first
     * loads. Checking banner 1 fetches its strip; then come the category row, the location chain
     * that loads the list, and the cart badge. These requests run in parallel and may complete in
     * any order.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getActivity();

        /* 자동로그인 Shared Preferences 값 가져오기 */
        member_id = PrefUtils.getStringPreference(mContext, "member_id", "");
        // Coordinates from the last stored fix or fallback, so strips can show distances before a
        // new fix arrives. -1 is the default when nothing was stored.
        latitude = PrefUtils.getDoublePreference(mContext, "latitude", -1);
        longitude = PrefUtils.getDoublePreference(mContext, "longitude", -1);
        TalterenLog.e("latitude : " + latitude);
        TalterenLog.e("longitude : " + longitude);

        // The QR button goes through the camera permission request first. The cart is started for
        // result with code 1234 so the badge is refreshed on return; map and search are plain
        // starts with no result.
        binding.myTopTitleMain.setRightSideBtn4(R.drawable.ic_nav_qr, view1 -> scanBarcode()); // 업장 QR
        binding.myTopTitleMain.setRightSideBtn3(R.drawable.ic_nav_map_selector, view12 -> {
            Intent intent = new Intent(mContext, MapActivity.class);
            startActivity(intent);
        }); // 지도~
        binding.myTopTitleMain.setRightSideBtn2(R.drawable.ic_nav_cart, view13 -> {
            Intent intent = new Intent(mContext, MyCartActivity.class);
            startActivityForResult(intent, 1234);
        }); // 장바구니
        binding.myTopTitleMain.setRightSideBtn1(R.drawable.ic_nav_seach, v -> {
            Intent intent = new Intent(mContext, StoreSearchStepActivity.class);
            /* 검색은 원래 별도의 검색 전용 액티비티 바로 띄움! */
            startActivity(intent);
        }); // 검색

        /* 새로고침 */
        binding.swipeRefresh.setColorSchemeResources(R.color.primary);
        // With the nearest sort, a pull reruns the permission and location chain, which reloads
        // the list when it ends. Otherwise the current list type reloads at once. The spinner is
        // stopped by the loaders' onFinish or by the end of the countdown.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (sort_type.equals("D")) {
                initGPS();
            } else {
                /* 픽업 매장 리스트 */
                if (storeListAdapter.isNormalStore()) {
                    getStoreList(true);
                } else {
                    getParentStoreList(true);
                }
            }
        });

        // The header is added before the header count is read a few lines below, so the count
        // handed to the adapter includes it.
        headerViewBinding = HeaderViewShopBinding.inflate(getLayoutInflater());
        binding.recyclerView.addHeaderView(headerViewBinding.getRoot()); // 해더 뷰 추가

        LinearLayoutManagerWrapper lm = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(lm); // 레이아웃 매니저 설정
        storeListAdapter.setHeaderCount(binding.recyclerView.getHeaderViewsCount());
        // Like taps inside rows call likeClickListener, which toggles the favourite or opens the
        // login screen.
        storeListAdapter.setLikeClickListener(likeClickListener);
        binding.recyclerView.setAdapter(storeListAdapter);
        binding.recyclerView.scrollToPosition(0);
        // canScrollVertically(1) is false once the list cannot move further down. Example: at page
        // 2 of total_page 3 the listener sets page to 3 and loads with isRefresh false, appending
        // rows. At page 3 of 3 nothing happens.
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!v.canScrollVertically(1)) {
                    // 스크롤이 끝에 도달했을 때 처리하는 곳
                    int newPage = page;
                    if (total_page > newPage) {
                        newPage++;
                        page = newPage;
                        if (storeListAdapter.isNormalStore()) {
                            getStoreList(false);
                        } else {
                            getParentStoreList(false);
                        }
                    }
                }
            }
        });

        // 업장 아이템 클릭 이벤트
        storeListAdapter.setOnItemClickListener(new StoreListAdapter.OnItemClickListener() {
            // 클릭한 업장 스펙으로 매장 상세 액티비티로 이동.
            @Override
            public void onItemClick(View v, int position, Store2 data) {
                // Rows without a model or a store id are ignored.
                if (data == null || data.store_id == null) return;
                // In the normal list, a store flagged "Y" for 360 goes through
                // api_biz_store_list_click, and any other store opens the spot detail for result
                // with the current coordinates. In the group list the tapped id is passed as
                // p_store_id to the child list, which is started without a result.
                String store_id = data.store_id;
                String store_name = data.store_name;
                String virtual_store_yn = data.virtual_store_yn;
                /* 픽업 또는 배달 */
                if (storeListAdapter.isNormalStore()) {
                    if (StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y")) {
                        api_biz_store_list_click(store_id, store_name);
                    } else {
                        /* 일반 매장 상세 */
                        Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                        intent.putExtra("store_id", store_id);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivityForResult(intent, REQUEST_STORE_DETAIL);
                    }
                } else {
                    /* 그룹 매장 리스트 */
                    Intent intent = new Intent(mContext, GroupStoreChildListActivity.class);
                    intent.putExtra("p_store_id", store_id);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
            }
        });

        /* 자주 가는 배너 #1 클릭리스너 */
        headerViewBinding.rbBanner1.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // All six banner buttons work the same way. On becoming checked, a button recolours
            // the banner area, hides the empty view and calls its loader, which clears the strip
            // and refills it or shows the empty view. Unchecking does nothing, so only the newly
            // checked button triggers a request.
            compoundButton.requestLayout();
            if (isChecked) {
                headerViewBinding.layoutBanner.setBackgroundColor(mContext.getColor(R.color.bg_banner_1));
                headerViewBinding.layoutEmpty.setVisibility(View.GONE);
                // Needs a logged-in member; without one the empty view is shown again at once.
                getRecentStore();
            }
        });
        /* 자주 주문하는 상품 배너 #2 클릭리스너 */
        headerViewBinding.rbBanner2.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            compoundButton.requestLayout();
            if (isChecked) {
                headerViewBinding.layoutBanner.setBackgroundColor(mContext.getColor(R.color.bg_banner_2));
                headerViewBinding.layoutEmpty.setVisibility(View.GONE);
                // Fetches the member's recently ordered foods; tapping one opens the menu detail.
                getRecentFood();
            }
        });
        /* 찜한 매장 배너 #3 클릭리스너 */
        headerViewBinding.rbBanner3.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            compoundButton.requestLayout();
            if (isChecked) {
                headerViewBinding.layoutBanner.setBackgroundColor(mContext.getColor(R.color.bg_banner_3));
                headerViewBinding.layoutEmpty.setVisibility(View.GONE);
                // Fetches the member's favourite stores; its more button leads to the favourites
                // list.
                getFavoriteStore();
            }
        });
        /* 신규 오픈 매장 배너 #4 클릭리스너 */
        headerViewBinding.rbBanner4.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            compoundButton.requestLayout();
            if (isChecked) {
                headerViewBinding.layoutBanner.setBackgroundColor(mContext.getColor(R.color.bg_banner_4));
                headerViewBinding.layoutEmpty.setVisibility(View.GONE);
                // Works without login, and this strip has no more button.
                getNewStore();
            }
        });
        /* 360 매장 배너 #5 클릭리스너 */
        headerViewBinding.rbBanner5.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            compoundButton.requestLayout();
            if (isChecked) {
                headerViewBinding.layoutBanner.setBackgroundColor(mContext.getColor(R.color.bg_banner_5));
                headerViewBinding.layoutEmpty.setVisibility(View.GONE);
                // Fetches 360 stores; taps on rows flagged "Y" go through the 360 content lookup.
                get360Store();
            }
        });
        /* 추천 매장 배너 #6 클릭리스너 */
        headerViewBinding.rbBanner6.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            compoundButton.requestLayout();
            if (isChecked) {
                headerViewBinding.layoutBanner.setBackgroundColor(mContext.getColor(R.color.bg_banner_6));
                headerViewBinding.layoutEmpty.setVisibility(View.GONE);
                // Sends member_id even when it is empty, and leaves the strip blank on an empty
                // result.
                getRecommendStore();
            }
        });

        /* 결과 값 정렬 유형 */
        headerViewBinding.tvSortType.setOnClickListener(v2 -> {
            // The option listeners dismiss the dialog through this field, so the field is set
            // before either of them can run.
            if (bottomDialogSortType == null) {
                bottomDialogSortType = new BottomSheetDialog(mContext, R.style.BottomDialog);
                bottomDialogSortType.setCanceledOnTouchOutside(true);
                bottomDialogSortType.setDismissWithAnimation(true);
                View bottomSheetDialog = View.inflate(mContext, R.layout.bottom_sheet_dialog_store_sort_type, null);
                bottomDialogSortType.setContentView(bottomSheetDialog);
                /* 진열기준 ▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶ */
                TextView tvSortType1 = bottomSheetDialog.findViewById(R.id.tvSortType1); // 가까운 순
                // Nearest sort sets "D" and restarts the location chain. The list itself reloads
                // only when that chain ends.
                tvSortType1.setOnClickListener(v1 -> {
                    if (bottomDialogSortType != null) {
                        bottomDialogSortType.dismiss();
                    }
                    /* 가까운 순 (기본) */
                    headerViewBinding.tvSortType.setText(R.string.store_sort_type_1);
                    binding.recyclerView.scrollToPosition(0); // 스크롤 초기화
                    sort_type = "D";
                    /* 위치 정보 사용 동의 */
                    initGPS();
                });
                TextView tvSortType2 = bottomSheetDialog.findViewById(R.id.tvSortType2); // 가나다 순
                // Alphabetical sort sets "B" and reloads with getStoreList whatever list type is
                // showing, so choosing it switches the adapter back to the normal list.
                tvSortType2.setOnClickListener(v12 -> {
                    if (bottomDialogSortType != null) {
                        bottomDialogSortType.dismiss();
                    }
                    /* 가나다 순 */
                    headerViewBinding.tvSortType.setText(R.string.store_sort_type_2);
                    binding.recyclerView.scrollToPosition(0); // 스크롤 초기화
                    sort_type = "B";
                    getStoreList(true); // 픽업 매장 리스트 다시 가져옴
                });
                /* 진열기준 ◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀ */
            }
            // Shows the cached dialog on every tap.
            bottomDialogSortType.show();
        });

        /* 360 매장 */
        headerViewBinding.cb360Store.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggling reloads the normal list from page 1 with the new filter, even when the
            // group list was showing.
            if (isChecked) {
                virtual_store_yn = "Y";
            } else {
                virtual_store_yn = "N";
            }
            /* 업장 리스트 다시 세팅 */
            getStoreList(true);
        });

        // Must follow the listener registration above. setChecked fires that listener, which loads
        // the recent-store strip.
        headerViewBinding.rbBanner1.setChecked(true);
        // Called with refresh, so any earlier category row and sdList content are cleared before
        // rebuilding.
        getStoreDivisions(true); // 업장 카테고리(전체:-1)
        /* 위치 정보 사용 동의 */
        initGPS(); // 픽업 매장 리스트 API 호출!
        // Fills the cart badge; skipped without a member id.
        cart_count();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        if (handler_banner != null) handler_banner.removeMessages(0);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (handler_banner != null) handler_banner = null;
        super.onDestroyView();
    }

    /* //////////////////////////////////////////////////////////////////////////////////////////////////// */

    /* 자주 가는 매장 (최근 주문 매장 가져오기) */
    private void getRecentStore() {
        // Fills the header strip with up to ten stores the member recently ordered from. Clearing
        // the strip first keeps strips from stacking when banners are switched. Only a result of
        // "ok" is drawn; any other result leaves the strip empty with no message.
        TalterenLog.e("getRecentStore(최근 주문 매장 가져오기)");
        headerViewBinding.layoutShopMain.removeAllViews();

        if (StringUtils.isNotEmpty(member_id)) {
            RequestParams params = new RequestParams();
            // The member and the current coordinates are sent. With unknown coordinates both are
            // sent as -1.
            params.put("member_id", member_id);
            params.put("lat", latitude);
            params.put("lng", longitude);
            TalterenLog.e(params.toString());

            ShopMainAction.getRecentStore(params, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    TalterenLog.e(response.toString());
                    try {
                        String result = response.getString("result");

                        if (result.equals("ok")) {
                            JSONArray mJsonArray = response.getJSONArray("data");
                            TalterenLog.e("list size : " + mJsonArray.length());

                            if (mJsonArray.length() > 0) {
                                // Caps the strip at ten views: with 14 rows only the first 10 are
                                // drawn, and with 3 rows all 3 are.
                                int viewCount = Math.min(mJsonArray.length(), 10);

                                for (int i = 0; i < viewCount; i++) {
                                    JSONObject jsonObject = (JSONObject) mJsonArray.get(i);

                                    ShopMainStore mData = new ShopMainStore();
                                    // getString throws JSONException when a key is absent. The
                                    // catch below then ends the loop, and the views added so far
                                    // stay in the strip.
                                    mData.store_id = jsonObject.getString("store_id");
                                    mData.store_name = jsonObject.getString("store_name");
                                    mData.store_image_uri = jsonObject.getString("store_image_uri");
                                    mData.distance = jsonObject.getString("distance");
                                    mData.favorite_cnt = jsonObject.getString("favorite_cnt");
                                    mData.stamp_use_yn = jsonObject.getString("stamp_use_yn");
                                    mData.virtual_store_yn = jsonObject.getString("virtual_store_yn");

                                    // 리스트에 아이템 생성
                                    @SuppressLint("InflateParams")
                                    View itemView = View.inflate(mContext, R.layout.item_shop_main_store, null);

                                    SquareRelativeLayout parent = itemView.findViewById(R.id.parent);
                                    parent.setMeasuredHeight(true);
                                    /* 이미지/스템프/리뷰 */
                                    ImageView ivStoreImage = itemView.findViewById(R.id.ivStoreImage);
                                    ImageView ivStamp = itemView.findViewById(R.id.ivStamp);
                                    TextView tvDistance = itemView.findViewById(R.id.tvDistance); // 거리
                                    TextView tvLikeCount = itemView.findViewById(R.id.tvLikeCount); // 찜
                                    TextView tvStoreName = itemView.findViewById(R.id.tvStoreName); // 매장명

                                    String store_image_uri = mData.store_image_uri;
                                    // Image paths are relative and are appended to the fixed host.
                                    // An empty value, or the literal text "null", loads the store
                                    // placeholder instead, and that placeholder is also passed to
                                    // load_fallback.
                                    if (StringUtils.isNotEmpty(store_image_uri) && !store_image_uri.equals("null")) {
                                        String url = "https://www.storeapp.example" + store_image_uri;
                                        GlideManager.load_fallback(mContext, url, ivStoreImage, R.drawable.ic_img_store);
                                    } else {
                                        GlideManager.load(mContext, R.drawable.ic_img_store, ivStoreImage);
                                    }
                                    String stamp_use_yn = mData.stamp_use_yn; // 스탬프~
                                    if (StringUtils.isNotEmpty(stamp_use_yn) && stamp_use_yn.equals("Y")) {
                                        ivStamp.setVisibility(View.VISIBLE);
                                    } else {
                                        ivStamp.setVisibility(View.INVISIBLE);
                                    }
                                    // Distance is shown only with known coordinates and is rounded
                                    // to two decimals. Example: "1.236" becomes 123.6, Math.round
                                    // gives 124, and 124 / 100.0 prints as "1.24 Km". An empty
                                    // distance leaves the label as inflated.
                                    if (latitude > -1 && longitude > -1) {
                                        String distance = mData.distance;
                                        if (StringUtils.isNotEmpty(distance)) {
                                            double num = Double.parseDouble(distance);
                                            double distance1 = Math.round(num * 100) / 100.0;
                                            tvDistance.setText(distance1 + " Km");
                                        }
                                    }
                                    String favorite_cnt = mData.favorite_cnt; // 찜 횟수
                                    // NumberUtils.toInt gives 0 for null or unparsable text.
                                    // Counts above 999 are capped in the label, so 1200 shows
                                    // "999+" and 42 shows "42".
                                    int cnt = NumberUtils.toInt(favorite_cnt);
                                    tvLikeCount.setText((cnt > 999) ? "999+" : String.valueOf(cnt));
                                    tvStoreName.setText(mData.store_name);
                                    /* 아이템뷰 값 대입 */
                                    itemView.setTag(mData);
                                    /* 아이템 뷰 클릭 이벤트 */
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The click reads the model back from the view tag set
                                            // above. This gives every store strip the same
                                            // routing: 360 stores through the content lookup,
                                            // others to the spot detail started for result.
                                            ShopMainStore tag = (ShopMainStore) v.getTag();
                                            String store_id = tag.store_id;
                                            String store_name = tag.store_name;
                                            String virtual_store_yn = tag.virtual_store_yn;

                                            /* 360 매장 리스트 */
                                            if (StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y")) {
                                                api_biz_store_list_click(store_id, store_name);
                                            } else {
                                                /* 일반 매장 상세 */
                                                Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                                                intent.putExtra("store_id", store_id);
                                                intent.putExtra("latitude", latitude);
                                                intent.putExtra("longitude", longitude);
                                                startActivityForResult(intent, REQUEST_STORE_DETAIL);
                                            }
                                        }
                                    });
                                    headerViewBinding.layoutShopMain.addView(itemView);
                                }
                                // The more button is appended when the strip holds exactly ten
                                // views, which happens when the response had ten or more rows.
                                if (headerViewBinding.layoutShopMain.getChildCount() == 10) {
                                    View moreBtn = View.inflate(mContext, R.layout.item_shop_main_more_btn, null);
                                    moreBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            /* 최근 구매한 매장 화면으로 이동 */
                                            Intent intent = new Intent(mContext, MyOrderListActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                    headerViewBinding.layoutShopMain.addView(moreBtn);
                                }
                            } else {
                                // An "ok" result with no rows shows the empty view with the store
                                // image and text.
                                headerViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
                                GlideManager.load(mContext, R.drawable.ic_img_store_empty, headerViewBinding.ivEmpty);
                                headerViewBinding.tvEmpty.setText(R.string.empty_store);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        TalterenLog.e(e.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                }

                // Shows the status code and the throwable message in an alert, but only while the
                // hosting activity is available.
                private void error(int statusCode, String message) {
                    if (mainActivity.isActivityAvailable()) {
                        Utils.alert(mContext, String.valueOf(statusCode), message);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    t.printStackTrace();
                    error(statusCode, t.getMessage());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    e.printStackTrace();
                    error(statusCode, e.getMessage());
                }
            });

        } else {
            // Without a member id no request is made, and the empty store view is shown.
            headerViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
            GlideManager.load(mContext, R.drawable.ic_img_store_empty, headerViewBinding.ivEmpty);
            headerViewBinding.tvEmpty.setText(R.string.empty_store);
        }
    }

    /* 자주 가는 상품 (최근 주문 상품 가져오기) */
    private void getRecentFood() {
        // Fills the strip with up to ten foods the member recently ordered. Only member_id is
        // sent; no coordinates are sent, and food items show no distance. Taps open the menu
        // detail with the food and store ids, started without a result.
        TalterenLog.e("getRecentFood(최근 주문 상품 가져오기)");
        headerViewBinding.layoutShopMain.removeAllViews();

        if (StringUtils.isNotEmpty(member_id)) {
            RequestParams params = new RequestParams();
            params.put("member_id", member_id);
            TalterenLog.e(params.toString());

            ShopMainAction.getRecentFood(params, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    TalterenLog.e(response.toString());
                    try {
                        String result = response.getString("result");

                        if (result.equals("ok")) {
                            JSONArray mJsonArray = response.getJSONArray("data");
                            TalterenLog.e("list size : " + mJsonArray.length());

                            if (mJsonArray.length() > 0) {
                                int viewCount = Math.min(mJsonArray.length(), 10);

                                for (int i = 0; i < viewCount; i++) {
                                    JSONObject jsonObject = (JSONObject) mJsonArray.get(i);

                                    ShopMainFood mData = new ShopMainFood();
                                    mData.store_id = jsonObject.getString("store_id");
                                    mData.store_name = jsonObject.getString("store_name");
                                    mData.food_id = jsonObject.getString("food_id");
                                    mData.food_name = jsonObject.getString("food_name");
                                    mData.food_image_uri = jsonObject.getString("food_image_uri");
                                    mData.price = jsonObject.getString("price");

                                    // 리스트에 아이템 생성
                                    @SuppressLint("InflateParams")
                                    View itemView = View.inflate(mContext, R.layout.item_shop_main_food, null);

                                    SquareRelativeLayout parent = itemView.findViewById(R.id.parent);
                                    parent.setMeasuredHeight(true);
                                    /* 이미지/스템프/리뷰 */
                                    ImageView ivFoodImage = itemView.findViewById(R.id.ivFoodImage);
                                    TextView tvStoreName = itemView.findViewById(R.id.tvStoreName);
                                    TextView tvFoodName = itemView.findViewById(R.id.tvFoodName);

                                    String food_image_uri = mData.food_image_uri;
                                    if (StringUtils.isNotEmpty(food_image_uri) && !food_image_uri.equals("null")) {
                                        String url = "https://www.storeapp.example" + food_image_uri;
                                        // load_fallback receives the store placeholder, while a
                                        // missing path loads the product image.
                                        GlideManager.load_fallback(mContext, url, ivFoodImage, R.drawable.ic_img_store);
                                    } else {
                                        GlideManager.load(mContext, R.drawable.ic_img_product, ivFoodImage);
                                    }
                                    tvStoreName.setText(mData.store_name);
                                    tvFoodName.setText(mData.food_name);
                                    /* 아이템뷰 값 대입 */
                                    itemView.setTag(mData);
                                    /* 아이템 뷰 클릭 이벤트 */
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only the two ids are passed; the menu detail
                                            // receives no coordinates.
                                            ShopMainFood tag = (ShopMainFood) v.getTag();
                                            String store_id = tag.store_id;
                                            String food_id = tag.food_id;

                                            /* 상품 상세 */
                                            Intent intent = new Intent(mContext, MenuDetailActivity.class);
                                            intent.putExtra("food_id", food_id);
                                            intent.putExtra("store_id", store_id);
                                            startActivity(intent);
                                        }
                                    });
                                    headerViewBinding.layoutShopMain.addView(itemView);
                                }
                                if (headerViewBinding.layoutShopMain.getChildCount() == 10) {
                                    View moreBtn = View.inflate(mContext, R.layout.item_shop_main_more_btn, null);
                                    moreBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            /* 최근 구매한 매장 화면으로 이동 */
                                            Intent intent = new Intent(mContext, MyOrderListActivity.class);
                                            // Passes select_tab 2, unlike the store strip's more
                                            // button, which passes no extra.
                                            intent.putExtra("select_tab", 2);
                                            startActivity(intent);
                                        }
                                    });
                                    headerViewBinding.layoutShopMain.addView(moreBtn);
                                }
                            } else {
                                // Empty food results use the product empty image and text.
                                headerViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
                                GlideManager.load(mContext, R.drawable.ic_img_product_empty, headerViewBinding.ivEmpty);
                                headerViewBinding.tvEmpty.setText(R.string.empty_product);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        TalterenLog.e(e.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                }

                private void error(int statusCode, String message) {
                    if (mainActivity.isActivityAvailable()) {
                        Utils.alert(mContext, String.valueOf(statusCode), message);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    t.printStackTrace();
                    error(statusCode, t.getMessage());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    e.printStackTrace();
                    error(statusCode, e.getMessage());
                }
            });
        } else {
            // Without a member id no request is made, and the product empty view is shown.
            headerViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
            GlideManager.load(mContext, R.drawable.ic_img_product_empty, headerViewBinding.ivEmpty);
            headerViewBinding.tvEmpty.setText(R.string.empty_product);
        }
    }

    /* 찜한 매장 가져오기 */
    private void getFavoriteStore() {
        // Fills the strip with up to ten of the member's favourite stores. Parsing, rounding,
        // capping and tap routing match getRecentStore; only the more button target and the empty
        // image differ.
        TalterenLog.e("getFavoriteStore(즐겨찾기 매장 가져오기))");
        headerViewBinding.layoutShopMain.removeAllViews();

        if (StringUtils.isNotEmpty(member_id)) {
            RequestParams params = new RequestParams();
            params.put("member_id", member_id);
            params.put("lat", latitude);
            params.put("lng", longitude);
            TalterenLog.e(params.toString());

            ShopMainAction.getFavoriteStore(params, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    TalterenLog.e(response.toString());
                    try {
                        String result = response.getString("result");

                        if (result.equals("ok")) {
                            JSONArray mJsonArray = response.getJSONArray("data");
                            TalterenLog.e("list size : " + mJsonArray.length());

                            if (mJsonArray.length() > 0) {
                                int viewCount = Math.min(mJsonArray.length(), 10);

                                for (int i = 0; i < viewCount; i++) {
                                    JSONObject jsonObject = (JSONObject) mJsonArray.get(i);

                                    ShopMainStore mData = new ShopMainStore();
                                    mData.store_id = jsonObject.getString("store_id");
                                    mData.store_name = jsonObject.getString("store_name");
                                    mData.store_image_uri = jsonObject.getString("store_image_uri");
                                    mData.distance = jsonObject.getString("distance");
                                    mData.favorite_cnt = jsonObject.getString("favorite_cnt");
                                    mData.stamp_use_yn = jsonObject.getString("stamp_use_yn");
                                    mData.virtual_store_yn = jsonObject.getString("virtual_store_yn");

                                    // 리스트에 아이템 생성
                                    @SuppressLint("InflateParams")
                                    View itemView = View.inflate(mContext, R.layout.item_shop_main_store, null);

                                    SquareRelativeLayout parent = itemView.findViewById(R.id.parent);
                                    parent.setMeasuredHeight(true);
                                    /* 이미지/스템프/리뷰 */
                                    ImageView ivStoreImage = itemView.findViewById(R.id.ivStoreImage);
                                    ImageView ivStamp = itemView.findViewById(R.id.ivStamp);
                                    TextView tvDistance = itemView.findViewById(R.id.tvDistance); // 거리
                                    TextView tvLikeCount = itemView.findViewById(R.id.tvLikeCount); // 찜
                                    TextView tvStoreName = itemView.findViewById(R.id.tvStoreName); // 매장명

                                    String store_image_uri = mData.store_image_uri;
                                    if (StringUtils.isNotEmpty(store_image_uri) && !store_image_uri.equals("null")) {
                                        String url = "https://www.storeapp.example" + store_image_uri;
                                        GlideManager.load_fallback(mContext, url, ivStoreImage, R.drawable.ic_img_store);
                                    } else {
                                        GlideManager.load(mContext, R.drawable.ic_img_store, ivStoreImage);
                                    }
                                    String stamp_use_yn = mData.stamp_use_yn; // 스탬프~
                                    if (StringUtils.isNotEmpty(stamp_use_yn) && stamp_use_yn.equals("Y")) {
                                        ivStamp.setVisibility(View.VISIBLE);
                                    } else {
                                        ivStamp.setVisibility(View.INVISIBLE);
                                    }

                                    // Same distance rule as the other store strips: hidden while
                                    // either coordinate is -1.
                                    if (latitude > -1 && longitude > -1) {
                                        String distance = mData.distance;
                                        if (StringUtils.isNotEmpty(distance)) {
                                            double num = Double.parseDouble(distance);
                                            double distance1 = Math.round(num * 100) / 100.0;
                                            tvDistance.setText(distance1 + " Km");
                                        }
                                    }
                                    String favorite_cnt = mData.favorite_cnt; // 찜 횟수
                                    int cnt = NumberUtils.toInt(favorite_cnt);
                                    tvLikeCount.setText((cnt > 999) ? "999+" : String.valueOf(cnt));
                                    tvStoreName.setText(mData.store_name);
                                    /* 아이템뷰 값 대입 */
                                    itemView.setTag(mData);
                                    /* 아이템 뷰 클릭 이벤트 */
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ShopMainStore tag = (ShopMainStore) v.getTag();
                                            String store_id = tag.store_id;
                                            String store_name = tag.store_name;
                                            String virtual_store_yn = tag.virtual_store_yn;

                                            /* 360 매장 리스트 */
                                            if (StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y")) {
                                                api_biz_store_list_click(store_id, store_name);
                                            } else {
                                                /* 일반 매장 상세 */
                                                Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                                                intent.putExtra("store_id", store_id);
                                                intent.putExtra("latitude", latitude);
                                                intent.putExtra("longitude", longitude);
                                                startActivityForResult(intent, REQUEST_STORE_DETAIL);
                                            }
                                        }
                                    });
                                    headerViewBinding.layoutShopMain.addView(itemView);
                                }
                                if (headerViewBinding.layoutShopMain.getChildCount() == 10) {
                                    View moreBtn = View.inflate(mContext, R.layout.item_shop_main_more_btn, null);
                                    moreBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            /* 찜한 매장 화면으로 이동 */
                                            Intent intent = new Intent(mContext, MyFavoriteListActivity.class);
                                            // The favourites list is started without a result, so
                                            // the cart badge is not refreshed on return.
                                            startActivity(intent);
                                        }
                                    });
                                    headerViewBinding.layoutShopMain.addView(moreBtn);
                                }
                            } else {
                                // Empty results use the favourite-store empty image and text.
                                headerViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
                                GlideManager.load(mContext, R.drawable.ic_img_storelike_empty, headerViewBinding.ivEmpty);
                                headerViewBinding.tvEmpty.setText(R.string.empty_storelike);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        TalterenLog.e(e.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                }

                private void error(int statusCode, String message) {
                    if (mainActivity.isActivityAvailable()) {
                        Utils.alert(mContext, String.valueOf(statusCode), message);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    t.printStackTrace();
                    error(statusCode, t.getMessage());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    e.printStackTrace();
                    error(statusCode, e.getMessage());
                }
            });
        } else {
            // Without a member id no request is made, and the favourite-store empty view is shown.
            headerViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
            GlideManager.load(mContext, R.drawable.ic_img_storelike_empty, headerViewBinding.ivEmpty);
            headerViewBinding.tvEmpty.setText(R.string.empty_storelike);
        }
    }

    /* 신규 오픈 매장 가져오기 */
    private void getNewStore() {
        // Fills the strip with up to ten newly opened stores. Only coordinates are sent, so it
        // works without login. Unlike the member strips it has no more-button code, so none is
        // added even with ten rows.
        TalterenLog.e("getNewStore(신규 입점 매장 가져오기)");
        headerViewBinding.layoutShopMain.removeAllViews();

        RequestParams params = new RequestParams();
        params.put("lat", latitude);
        params.put("lng", longitude);
        TalterenLog.e(params.toString());

        ShopMainAction.getNewStore(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");

                    if (result.equals("ok")) {
                        JSONArray mJsonArray = response.getJSONArray("data");
                        TalterenLog.e("list size : " + mJsonArray.length());

                        if (mJsonArray.length() > 0) {
                            int viewCount = Math.min(mJsonArray.length(), 10);

                            for (int i = 0; i < viewCount; i++) {
                                JSONObject jsonObject = (JSONObject) mJsonArray.get(i);

                                ShopMainStore mData = new ShopMainStore();
                                mData.store_id = jsonObject.getString("store_id");
                                mData.store_name = jsonObject.getString("store_name");
                                mData.store_image_uri = jsonObject.getString("store_image_uri");
                                mData.distance = jsonObject.getString("distance");
                                mData.favorite_cnt = jsonObject.getString("favorite_cnt");
                                mData.stamp_use_yn = jsonObject.getString("stamp_use_yn");
                                mData.virtual_store_yn = jsonObject.getString("virtual_store_yn");

                                // 리스트에 아이템 생성
                                @SuppressLint("InflateParams")
                                View itemView = View.inflate(mContext, R.layout.item_shop_main_store, null);

                                SquareRelativeLayout parent = itemView.findViewById(R.id.parent);
                                parent.setMeasuredHeight(true);
                                /* 이미지/스템프/리뷰 */
                                ImageView ivStoreImage = itemView.findViewById(R.id.ivStoreImage);
                                ImageView ivStamp = itemView.findViewById(R.id.ivStamp);
                                TextView tvDistance = itemView.findViewById(R.id.tvDistance); // 거리
                                TextView tvLikeCount = itemView.findViewById(R.id.tvLikeCount); // 찜
                                TextView tvStoreName = itemView.findViewById(R.id.tvStoreName); // 매장명

                                String store_image_uri = mData.store_image_uri;
                                if (StringUtils.isNotEmpty(store_image_uri) && !store_image_uri.equals("null")) {
                                    String url = "https://www.storeapp.example" + store_image_uri;
                                    GlideManager.load_fallback(mContext, url, ivStoreImage, R.drawable.ic_img_store);
                                } else {
                                    GlideManager.load(mContext, R.drawable.ic_img_store, ivStoreImage);
                                }
                                String stamp_use_yn = mData.stamp_use_yn; // 스탬프~
                                if (StringUtils.isNotEmpty(stamp_use_yn) && stamp_use_yn.equals("Y")) {
                                    ivStamp.setVisibility(View.VISIBLE);
                                } else {
                                    ivStamp.setVisibility(View.INVISIBLE);
                                }
                                if (latitude > -1 && longitude > -1) {
                                    String distance = mData.distance;
                                    if (StringUtils.isNotEmpty(distance)) {
                                        double num = Double.parseDouble(distance);
                                        double distance1 = Math.round(num * 100) / 100.0;
                                        tvDistance.setText(distance1 + " Km");
                                    }
                                }
                                String favorite_cnt = mData.favorite_cnt; // 찜 횟수
                                int cnt = NumberUtils.toInt(favorite_cnt);
                                tvLikeCount.setText((cnt > 999) ? "999+" : String.valueOf(cnt));
                                tvStoreName.setText(mData.store_name);
                                /* 아이템뷰 값 대입 */
                                itemView.setTag(mData);
                                /* 아이템 뷰 클릭 이벤트 */
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShopMainStore tag = (ShopMainStore) v.getTag();
                                        String store_id = tag.store_id;
                                        String store_name = tag.store_name;
                                        String virtual_store_yn = tag.virtual_store_yn;

                                        /* 360 매장 리스트 */
                                        if (StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y")) {
                                            api_biz_store_list_click(store_id, store_name);
                                        } else {
                                            /* 일반 매장 상세 */
                                            Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                                            intent.putExtra("store_id", store_id);
                                            intent.putExtra("latitude", latitude);
                                            intent.putExtra("longitude", longitude);
                                            startActivityForResult(intent, REQUEST_STORE_DETAIL);
                                        }
                                    }
                                });
                                headerViewBinding.layoutShopMain.addView(itemView);
                            }
                        } else {
                            // Empty results use the new-store empty image and text.
                            headerViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
                            GlideManager.load(mContext, R.drawable.ic_img_store_new_empty, headerViewBinding.ivEmpty);
                            headerViewBinding.tvEmpty.setText(R.string.empty_new_store);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
            }

            // Failures only alert; the strip stays cleared.
            private void error(int statusCode, String message) {
                if (mainActivity.isActivityAvailable()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }
        });
    }

    /* 오늘의 추천 매장 가져오기 */
    private void getRecommendStore() {
        // Fills the strip with up to ten recommended stores. member_id is sent as-is, empty when
        // logged out. When data is empty nothing is drawn and the empty view stays hidden, because
        // the banner listener hid it before the call.
        TalterenLog.e("getRecommendStore(오늘의 추천 매장 가져오기)");
        headerViewBinding.layoutShopMain.removeAllViews();

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("lat", latitude);
        params.put("lng", longitude);
        TalterenLog.e(params.toString());

        ShopMainAction.getRecommendStore(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    String result = response.getString("result");

                    if (result.equals("ok")) {
                        JSONArray mJsonArray = response.getJSONArray("data");
                        TalterenLog.e("list size : " + mJsonArray.length());

                        if (mJsonArray.length() > 0) {
                            int viewCount = Math.min(mJsonArray.length(), 10);

                            for (int i = 0; i < viewCount; i++) {
                                JSONObject jsonObject = (JSONObject) mJsonArray.get(i);

                                ShopMainStore mData = new ShopMainStore();
                                mData.store_id = jsonObject.getString("store_id");
                                mData.store_name = jsonObject.getString("store_name");
                                mData.store_image_uri = jsonObject.getString("store_image_uri");
                                mData.distance = jsonObject.getString("distance");
                                mData.favorite_cnt = jsonObject.getString("favorite_cnt");
                                mData.stamp_use_yn = jsonObject.getString("stamp_use_yn");
                                mData.virtual_store_yn = jsonObject.getString("virtual_store_yn");

                                // 리스트에 아이템 생성
                                @SuppressLint("InflateParams")
                                View itemView = View.inflate(mContext, R.layout.item_shop_main_store, null);

                                SquareRelativeLayout parent = itemView.findViewById(R.id.parent);
                                parent.setMeasuredHeight(true);
                                /* 이미지/스템프/리뷰 */
                                ImageView ivStoreImage = itemView.findViewById(R.id.ivStoreImage);
                                ImageView ivStamp = itemView.findViewById(R.id.ivStamp);
                                TextView tvDistance = itemView.findViewById(R.id.tvDistance); // 거리
                                TextView tvLikeCount = itemView.findViewById(R.id.tvLikeCount); // 찜
                                TextView tvStoreName = itemView.findViewById(R.id.tvStoreName); // 매장명

                                String store_image_uri = mData.store_image_uri;
                                if (StringUtils.isNotEmpty(store_image_uri) && !store_image_uri.equals("null")) {
                                    String url = "https://www.storeapp.example" + store_image_uri;
                                    GlideManager.load_fallback(mContext, url, ivStoreImage, R.drawable.ic_img_store);
                                } else {
                                    GlideManager.load(mContext, R.drawable.ic_img_store, ivStoreImage);
                                }
                                String stamp_use_yn = mData.stamp_use_yn; // 스탬프~
                                if (StringUtils.isNotEmpty(stamp_use_yn) && stamp_use_yn.equals("Y")) {
                                    ivStamp.setVisibility(View.VISIBLE);
                                } else {
                                    ivStamp.setVisibility(View.INVISIBLE);
                                }
                                if (latitude > -1 && longitude > -1) {
                                    String distance = mData.distance;
                                    if (StringUtils.isNotEmpty(distance)) {
                                        double num = Double.parseDouble(distance);
                                        double distance1 = Math.round(num * 100) / 100.0;
                                        tvDistance.setText(distance1 + " Km");
                                    }
                                }
                                String favorite_cnt = mData.favorite_cnt; // 찜 횟수
                                int cnt = NumberUtils.toInt(favorite_cnt);
                                tvLikeCount.setText((cnt > 999) ? "999+" : String.valueOf(cnt));
                                tvStoreName.setText(mData.store_name);
                                /* 아이템뷰 값 대입 */
                                itemView.setTag(mData);
                                /* 아이템 뷰 클릭 이벤트 */
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShopMainStore tag = (ShopMainStore) v.getTag();
                                        String store_id = tag.store_id;
                                        String store_name = tag.store_name;
                                        String virtual_store_yn = tag.virtual_store_yn;

                                        /* 360 매장 리스트 */
                                        if (StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y")) {
                                            api_biz_store_list_click(store_id, store_name);
                                        } else {
                                            /* 일반 매장 상세 */
                                            Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                                            intent.putExtra("store_id", store_id);
                                            intent.putExtra("latitude", latitude);
                                            intent.putExtra("longitude", longitude);
                                            startActivityForResult(intent, REQUEST_STORE_DETAIL);
                                        }
                                    }
                                });
                                headerViewBinding.layoutShopMain.addView(itemView);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
            }

            // Failures only alert, leaving the cleared strip blank.
            private void error(int statusCode, String message) {
                if (mainActivity.isActivityAvailable()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }
        });
    }

    /* 360 매장 가져오기 */
    private void get360Store() {
        // Fills the strip with up to ten 360 stores. Taps on rows flagged "Y" resolve their 360
        // content through api_biz_store_list_click. Like the recommended strip, it has no empty
        // view and no more button.
        TalterenLog.e("get360Store(360 공간 매장 가져오기)");
        headerViewBinding.layoutShopMain.removeAllViews();

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("lat", latitude);
        params.put("lng", longitude);
        TalterenLog.e(params.toString());

        ShopMainAction.get360Store(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    String result = response.getString("result");

                    if (result.equals("ok")) {
                        JSONArray mJsonArray = response.getJSONArray("data");
                        TalterenLog.e("list size : " + mJsonArray.length());

                        if (mJsonArray.length() > 0) {
                            int viewCount = Math.min(mJsonArray.length(), 10);

                            for (int i = 0; i < viewCount; i++) {
                                JSONObject jsonObject = (JSONObject) mJsonArray.get(i);

                                ShopMainStore mData = new ShopMainStore();
                                mData.store_id = jsonObject.getString("store_id");
                                mData.store_name = jsonObject.getString("store_name");
                                mData.store_image_uri = jsonObject.getString("store_image_uri");
                                mData.distance = jsonObject.getString("distance");
                                mData.favorite_cnt = jsonObject.getString("favorite_cnt");
                                mData.stamp_use_yn = jsonObject.getString("stamp_use_yn");
                                mData.virtual_store_yn = jsonObject.getString("virtual_store_yn");

                                // 리스트에 아이템 생성
                                @SuppressLint("InflateParams")
                                View itemView = View.inflate(mContext, R.layout.item_shop_main_store, null);

                                SquareRelativeLayout parent = itemView.findViewById(R.id.parent);
                                parent.setMeasuredHeight(true);
                                /* 이미지/스템프/리뷰 */
                                ImageView ivStoreImage = itemView.findViewById(R.id.ivStoreImage);
                                ImageView ivStamp = itemView.findViewById(R.id.ivStamp);
                                TextView tvDistance = itemView.findViewById(R.id.tvDistance); // 거리
                                TextView tvLikeCount = itemView.findViewById(R.id.tvLikeCount); // 찜
                                TextView tvStoreName = itemView.findViewById(R.id.tvStoreName); // 매장명

                                String store_image_uri = mData.store_image_uri;
                                if (StringUtils.isNotEmpty(store_image_uri) && !store_image_uri.equals("null")) {
                                    String url = "https://www.storeapp.example" + store_image_uri;
                                    GlideManager.load_fallback(mContext, url, ivStoreImage, R.drawable.ic_img_store);
                                } else {
                                    GlideManager.load(mContext, R.drawable.ic_img_store, ivStoreImage);
                                }
                                String stamp_use_yn = mData.stamp_use_yn; // 스탬프~
                                if (StringUtils.isNotEmpty(stamp_use_yn) && stamp_use_yn.equals("Y")) {
                                    ivStamp.setVisibility(View.VISIBLE);
                                } else {
                                    ivStamp.setVisibility(View.INVISIBLE);
                                }
                                if (latitude > -1 && longitude > -1) {
                                    String distance = mData.distance;
                                    if (StringUtils.isNotEmpty(distance)) {
                                        double num = Double.parseDouble(distance);
                                        double distance1 = Math.round(num * 100) / 100.0;
                                        tvDistance.setText(distance1 + " Km");
                                    }
                                }
                                String favorite_cnt = mData.favorite_cnt; // 찜 횟수
                                int cnt = NumberUtils.toInt(favorite_cnt);
                                tvLikeCount.setText((cnt > 999) ? "999+" : String.valueOf(cnt));
                                tvStoreName.setText(mData.store_name);
                                /* 아이템뷰 값 대입 */
                                itemView.setTag(mData);
                                /* 아이템 뷰 클릭 이벤트 */
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShopMainStore tag = (ShopMainStore) v.getTag();
                                        String store_id = tag.store_id;
                                        String store_name = tag.store_name;
                                        String virtual_store_yn = tag.virtual_store_yn;

                                        /* 360 매장 리스트 */
                                        if (StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y")) {
                                            api_biz_store_list_click(store_id, store_name);
                                        } else {
                                            /* 일반 매장 상세 */
                                            Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                                            intent.putExtra("store_id", store_id);
                                            intent.putExtra("latitude", latitude);
                                            intent.putExtra("longitude", longitude);
                                            startActivityForResult(intent, REQUEST_STORE_DETAIL);
                                        }
                                    }
                                });
                                headerViewBinding.layoutShopMain.addView(itemView);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
            }

            // Failures only alert, leaving the cleared strip blank.
            private void error(int statusCode, String message) {
                if (mainActivity.isActivityAvailable()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }
        });
    }

    /* //////////////////////////////////////////////////////////////////////////////////////////////////// */

    /* 매장 구분 리스트 */
    private void getStoreDivisions(final boolean isRefresh) {
        // Fetches the store divisions and builds the category row in the header. Each button gets
        // a two-state icon made from two downloaded images, the division id as its view id and the
        // division as its tag. Tapping a button selects it alone and reloads the list it maps to.
        // After the row is built, the filter returns to all (-1) and paging to page 1.
        TalterenLog.e("getStoreDivisions[매장 구분 전체 목록]");
        StoreAction.getStoreDivisions(new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                // A refresh call clears the model list and the row before parsing, so a repeated
                // refresh does not duplicate buttons.
                if (isRefresh) {
                    sdList.clear();
                    headerViewBinding.layoutCategory.removeAllViews();
                }
                try {
                    String result = response.getString("result");

                    if (result.equals("ok")) {
                        JSONArray mJsonArray = response.getJSONArray("data");
                        TalterenLog.e("list size : " + mJsonArray.length());

                        if (mJsonArray.length() > 0) {
                            for (int i = 0; i < mJsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) mJsonArray.get(i);
                                StoreDivision mData = new StoreDivision();
                                // A division without an id gets "-1", the same value
                                // food_division_id holds for no filter; it ends up as that
                                // button's view id.
                                if (jsonObject.has("id")) {
                                    mData.id = jsonObject.getString("id");
                                } else {
                                    mData.id = "-1";
                                }
                                // A missing btn_type, name or image key throws here. That skips
                                // the rest of the try block, including the loop that builds the
                                // row.
                                mData.btn_type = jsonObject.getString("btn_type");
                                mData.division_name = jsonObject.getString("division_name");
                                mData.en_division_name = jsonObject.getString("en_division_name");
                                mData.img_normal_url = jsonObject.getString("img_normal_url");
                                mData.img_pressed_url = jsonObject.getString("img_pressed_url");

                                sdList.add(mData);
                            }

                            /* 카테고리 뷰 셋팅 */
                            for (int i = 0; i < sdList.size(); i++) {
                                StoreDivision sd = sdList.get(i);
                                // The id becomes the button's view id, which the click handler
                                // reads back as food_division_id: "7" gives 7, and the missing-id
                                // case gives -1.
                                int id = Integer.parseInt(sd.id);
                                final String division_name = sd.division_name;

                                @SuppressLint("InflateParams") final View itemView = View.inflate(mContext, R.layout.item_category_store, null);
                                ImageView ivCateIcon = itemView.findViewById(R.id.ivCateIcon);
                                TextView tvCateName = itemView.findViewById(R.id.tvCateName);

                                TalterenLog.e("Glide.asDrawable");
                                // StateListDrawable picks the first added state set that matches,
                                // and an empty set matches every state. The default image must
                                // therefore be added after the pressed and selected entries, or it
                                // would hide them.
                                StateListDrawable states = new StateListDrawable();
                                // The two downloads can finish in either order. If the normal
                                // image arrives first, it waits in normalImage and the pressed
                                // callback adds it after its own states. If the pressed image
                                // finishes or fails first, pressedDone lets the normal callback
                                // add it straight away. One-element arrays let the anonymous
                                // targets change these values.
                                final Drawable[] normalImage = new Drawable[1];
                                final boolean[] pressedDone = new boolean[1];

                                // Icons are loaded only while the activity is available; otherwise
                                // the button keeps an empty StateListDrawable.
                                if (mainActivity.isActivityAvailable()) {
                                    Glide.with(mContext).asDrawable().load(sd.img_pressed_url).into(new CustomTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            states.addState(new int[]{android.R.attr.state_pressed}, resource);
                                            states.addState(new int[]{android.R.attr.state_selected}, resource);
                                            pressedDone[0] = true;
                                            if (normalImage[0] != null) states.addState(new int[]{}, normalImage[0]);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            // A failed pressed image still releases the normal
                                            // image, so the button keeps a default icon without a
                                            // pressed one.
                                            pressedDone[0] = true;
                                            if (normalImage[0] != null) states.addState(new int[]{}, normalImage[0]);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });

                                    // This target has no failure override, so if the normal image
                                    // fails no default state is added.
                                    Glide.with(mContext).asDrawable().load(sd.img_normal_url).into(new CustomTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            if (pressedDone[0]) states.addState(new int[]{}, resource);
                                            else normalImage[0] = resource;
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });
                                }
                                // The same StateListDrawable object is set on the icon, and states
                                // added later by the Glide callbacks go into it.
                                ivCateIcon.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivCateIcon.setImageDrawable(states);
                                    }
                                });

                                tvCateName.setText(division_name);
                                // The first button in server order starts selected.
                                if (i == 0) itemView.setSelected(true);

                                itemView.setId(id);
                                itemView.setTag(sd);
                                // Deselects every button in the row, selects this one and resets
                                // paging. btn_type "F" or "M" sets division and loads the group
                                // list for it. Any other type loads the normal list filtered by
                                // this button's id.
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        /* 선택 요소 해제 */
                                        for (int j = 0; j < headerViewBinding.layoutCategory.getChildCount(); j++) {
                                            headerViewBinding.layoutCategory.getChildAt(j).setSelected(false);
                                        }
                                        /* 선택 요소 설정 */
                                        v.setSelected(true);
                                        /* 아이디 가져와서 값 대입 */
                                        food_division_id = v.getId();
                                        /* 페이지 값 초기화 */
                                        page = 1;
                                        /* 객체 태그 가져와서 "F" 또는 "M" 이냐 따라 다름!! */
                                        StoreDivision tag = (StoreDivision) v.getTag();
                                        if (tag.btn_type.equals("F")) {
                                            division = "F";
                                            getParentStoreList(true); // 그룹 매장 리스트 리로드 (픽업)
                                        } else if (tag.btn_type.equals("M")) {
                                            division = "M";
                                            getParentStoreList(true); // 그룹 매장 리스트 리로드 (배달)
                                        } else {
                                            getStoreList(true); // 픽업 매장 리스트 리로드
                                        }
                                    }
                                });
                                headerViewBinding.layoutCategory.addView(itemView); // 뷰 추가
                            }
                            // Runs once after the row is built, so the list filter starts as all
                            // and paging starts from 1.
                            food_division_id = -1;
                            page = 1; // 페이지 초기화
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
            }

            // Category failures only alert, and the row stays as it was.
            private void error(int statusCode, String message) {
                if (mainActivity.isActivityAvailable()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }
        });
    }

    /* 픽업 매장 리스트 */
    public void getStoreList(final boolean isRefresh) {
        // Loads one page of the normal store list with the current category, sort, 360 filter,
        // coordinates and page. A refresh starts again at page 1 and replaces the adapter data;
        // otherwise the page is appended.
        TalterenLog.e("getStoreList");
        storeList = new ArrayList<>();
        if (isRefresh) {
            page = 1;
            // The sort row is shown because this request sends sort_type.
            headerViewBinding.layoutSortOption.setVisibility(View.VISIBLE); // 가까운 순/가나다 순 표시
        }
        RequestParams params = new RequestParams();
        params.put("food_division_id", food_division_id);
        // member_id is omitted when empty or "-1".
        if (StringUtils.isNotEmpty(member_id) && !member_id.equals("-1")) {
            params.put("member_id", member_id);
        }
        params.put("sort_type", sort_type);
        params.put("virtual_store_yn", virtual_store_yn);
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("page", page);
        TalterenLog.e(params.toString());

        StoreAction.getStoreList(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    if (result.equals("ok")) {
                        // Page values come from the server, so the scroll listener compares
                        // against what was actually returned.
                        page = response.getInt("page");
                        total_page = response.getInt("total_page");
                        storeList = new ArrayList<>();

                        JSONArray mJsonArray = response.getJSONArray("data");
                        TalterenLog.e("list size : " + mJsonArray.length());
                        if (mJsonArray.length() > 0) {
                            for (int i = 0; i < mJsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) mJsonArray.get(i);
                                final Store2 mData = new Store2();
                                mData.app_qr_yn = jsonObject.getString("app_qr_yn");
                                mData.distance = jsonObject.getString("distance");
                                mData.division_name = jsonObject.getString("division_name");
                                mData.favorite_cnt = jsonObject.getString("favorite_cnt");
                                mData.favorite_yn = jsonObject.getString("favorite_yn");
                                mData.image_uri = jsonObject.getString("image_uri");
                                mData.stamp_use_yn = jsonObject.getString("stamp_use_yn");
                                mData.store_id = jsonObject.getString("store_id");
                                mData.store_name = jsonObject.getString("store_name");
                                mData.virtual_store_yn = jsonObject.getString("virtual_store_yn");
                                storeList.add(mData);
                            }

                            // 데이터 셋팅
                            storeListAdapter.setNomalStore(true); // 픽업 매장 리스트
                            // The adapter is switched to normal mode before data is set, so
                            // isNormalStore reports true for later refreshes, paging and taps.
                            // Refresh replaces the rows; load-more appends them.
                            if (isRefresh) {
                                storeListAdapter.setArrayData(storeList);
                            } else {
                                storeListAdapter.addArrayData(storeList);
                            }
                        } else {
                            // An empty page clears the adapter only on refresh; an empty load-more
                            // page leaves the shown rows in place.
                            if (isRefresh) {
                                storeListAdapter.clearArrayData();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, ending the pull-to-refresh spinner either way.
                binding.swipeRefresh.setRefreshing(false);
            }

            private void error(int statusCode, String message) {
                // A failed load-more undoes the scroll listener's increment, so the next scroll to
                // the bottom retries the same page: if page 3 fails, page becomes 2. Refresh
                // failures leave page at 1.
                if (!isRefresh && page > 1) page--;
                if (mainActivity.isActivityAvailable()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }
        });
    }

    /* 그룹 매장 리스트 */
    private void getParentStoreList(final boolean isRefresh) {
        // Loads one page of group stores for division "F" or "M". Unlike getStoreList, it sends
        // only division and page and checks no result field. An empty data array leaves the
        // adapter untouched, even on refresh.
        TalterenLog.e("getParentStoreList");
        storeList = new ArrayList<>();
        if (isRefresh) {
            page = 1;
            // The sort row is hidden because this request sends no sort type.
            headerViewBinding.layoutSortOption.setVisibility(View.GONE); // 가까운 순/가나다 순 숨김
        }
        RequestParams params = new RequestParams();
        params.put("division", division);
        params.put("page", page);
        TalterenLog.e(params.toString());

        StoreAction.getParentStoreList(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // A missing page, total_page or data key throws and skips the whole update.
                    page = response.getInt("page");
                    total_page = response.getInt("total_page");
                    storeList = new ArrayList<>();

                    JSONArray mJsonArray = response.getJSONArray("data");
                    TalterenLog.e("list size : " + mJsonArray.length());
                    // Only division, image, id, info and name are read for group rows.
                    if (mJsonArray.length() > 0) {
                        for (int i = 0; i < mJsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) mJsonArray.get(i);
                            final Store2 mData = new Store2();
                            mData.division_name = jsonObject.getString("division_name");
                            mData.image_uri = jsonObject.getString("image_uri");
                            mData.store_id = jsonObject.getString("store_id");
                            mData.store_info = jsonObject.getString("store_info");
                            mData.store_name = jsonObject.getString("store_name");
                            storeList.add(mData);
                        }

                        // 데이터 셋팅
                        storeListAdapter.setNomalStore(false); // 픽업이 아닌 매장 리스트
                        // Refresh replaces the rows and load-more appends them. The flag set above
                        // keeps paging and taps on the group path.
                        if (isRefresh) {
                            storeListAdapter.setArrayData(storeList);
                        } else {
                            storeListAdapter.addArrayData(storeList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                binding.swipeRefresh.setRefreshing(false);
            }

            private void error(int statusCode, String message) {
                // Same rollback as in getStoreList: a failed load-more lowers page by one.
                if (!isRefresh && page > 1) page--;
                if (mainActivity.isActivityAvailable()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }
        });
    }

    /* 찜하기 버튼 클릭 */
    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        // Handles the like button inside a list row. The row's Store2 comes from the view tag, and
        // the view id is used as the position passed to notifyItemChanged after the toggle.
        // Logged-in members toggle the favourite; others are sent to the login screen.
        @Override
        public void onClick(View v) {
            final Store2 tag = (Store2) v.getTag();
            final int position = v.getId();
            // Buttons without a model are ignored.
            if (tag == null) return;

            if (StringUtils.isNotEmpty(member_id)) {
                favorites_store(tag, position); // 찜 등록 및 해제
            } else {
                /* 로그인 액티비티 (찜 목록 탭으로 이동) */
                Intent intent = new Intent(mContext, LoginActivity.class);
                // tabIdx 1 is passed to the login screen.
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };

    /* 슬라이드 이미지 클릭 */
    View.OnClickListener slideItemClickListener = new View.OnClickListener() {
        // Reads a SlideImage from the tapped view and resolves its 360 content by id and store
        // name through api_biz_store_list_click.
        @Override
        public void onClick(View v) {
            SlideImage tag = (SlideImage) v.getTag();
            String id = tag.id;
            String store_name = tag.store_name;
            api_biz_store_list_click(id, store_name);
        }
    };

    /* 찜 등록 및 해제 */
    private void favorites_store(final Store2 tag, final int position) {
        // Toggles the store's favourite on the server. The response type "add" marks the model
        // liked and any other type marks it unliked, and favoritesCnt becomes its count. The
        // Store2 taken from the tag is changed in place, then notifyItemChanged redraws that one
        // position.
        TalterenLog.e("# favorites_store(매장 즐겨찾기) #");
        TalterenLog.e("member_id : " + member_id);
        Store2 mData = tag;
        TalterenLog.e("store_id : " + mData.store_id);

        FavoritesAction.add(member_id, mData.store_id, null, "S", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String type = response.getString("type");
                    String message = response.getString("message");
                    // All four keys are read before result is checked, so a response missing any
                    // of them skips the update.
                    int favoritesCnt = response.getInt("favoritesCnt");

                    if (result.equals("ok")) {
                        if (type.equals("add")) {
                            mData.favorite_yn = "Y";
                        } else {
                            mData.favorite_yn = "N";
                        }
                        mData.favorite_cnt = String.valueOf(favoritesCnt);

                        storeListAdapter.notifyItemChanged(position);
                    } else {
                        // A non-ok result shows the server's message while the activity is
                        // available.
                        if (mainActivity.isActivityAvailable()) {
                            Utils.alert(mContext, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
            }

            private void error(int statusCode, String message) {
                if (mainActivity.isActivityAvailable()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }
        });
    }

    /* //////////////////////////////////////////////////////////////////////////////////////////////////// */

    private void cart_count() {
        // Skipped when logged out, leaving the badge as it is.
        if (StringUtils.isEmpty(member_id)) return;

        TalterenLog.e("member_id : " + member_id);
        CartAction.count(member_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    int count = response.getInt("count");

                    TalterenLog.e("cartCount : " + count);
                    // Badge text: 0 or less clears it with null, 1 to 9 show the digit, and larger
                    // counts get a trailing plus, so 12 shows "12+".
                    if (count > 0) {
                        if (count > 9) {
                            binding.myTopTitleMain.setCount2(count + "+");
                        } else {
                            binding.myTopTitleMain.setCount2(String.valueOf(count));
                        }
                    } else {
                        binding.myTopTitleMain.setCount2(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TalterenLog.e(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
            }

            private void error(int statusCode, String message) {
                if (mainActivity.isActivityAvailable()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }
        });
    }

    /* //////////////////////////////////////////////////////////////////////////////////////////////////// */

    /* 360 매장 상세 */
    private void api_biz_store_list_click(final String req_store_id, final String store_name) {
        // Resolves a store's 360 content. resultCode "0" with at least one entry opens the
        // real-store detail from the first entry. A non-zero code, an empty array, or a failure
        // while the activity is available shows a toast with the store id and name and opens the
        // spot detail instead. Each route starts for result with REQUEST_STORE_DETAIL, so the cart
        // badge refreshes on return.
        TalterenLog.e("# api_biz_store_list_click #");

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

                    // This endpoint reports success as resultCode "0", not as result "ok" like the
                    // other requests here.
                    if (resultCode.equals("0")) {
                        JSONArray mJsonArray = response.getJSONArray("data");
                        TalterenLog.e("list size : " + mJsonArray.length());

                        if (mJsonArray.length() > 0) {
                            if (mJsonArray.length() > 0) {
                                // Only the first entry is used.
                                JSONObject jsonObject = (JSONObject) mJsonArray.get(0);
                                String resp_store_name = jsonObject.getString("store_name");
                                String store_id = jsonObject.getString("store_id");
                                String space_panoimage = jsonObject.getString("space_panoimage");
                                String space_thum = jsonObject.getString("space_thum");
                                String space_url = jsonObject.getString("space_url");
                                String post_seq = jsonObject.getString("post_seq");
                                String spacegroup_seq = jsonObject.getString("spacegroup_seq");
                                String space_seq = jsonObject.getString("space_seq");
                                String short_url = jsonObject.getString("short_url");

                                TalterenLog.e("space_url : " + space_url);

                                /* 실제 이미지 매장 상세 */
                                Intent intent = new Intent(mContext, RealStoreDetail2Activity.class);
                                // The requested store id is passed, not the store_id in the
                                // response.
                                intent.putExtra("store_id", req_store_id);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("space_url", space_url);
                                intent.putExtra("short_url", short_url);
                                intent.putExtra("post_seq", post_seq);
                                startActivityForResult(intent, REQUEST_STORE_DETAIL);
                            }
                        } else {
                            // 데이터가 없어도 일반 매장 상세로 이동!
                            /* 에디팅 안된 360 매장 (원래 일반 매장!) */
                            ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));
                            // Falls back to the ordinary detail with the same coordinates.
                            Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                            intent.putExtra("store_id", req_store_id);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivityForResult(intent, REQUEST_STORE_DETAIL);
                        }
                    } else {
                        // 데이터가 없어도 일반 매장 상세로 이동!
                        /* 에디팅 안된 360 매장 (원래 일반 매장!) */
                        ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));
                        Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                        intent.putExtra("store_id", req_store_id);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivityForResult(intent, REQUEST_STORE_DETAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures take the same fallback as an empty result, but only while the
            // activity is available.
            private void error(int statusCode, String message) {
                if (mainActivity.isActivityAvailable()) {
                    // 데이터가 없어도 일반 매장 상세로 이동!
                    /* 에디팅 안된 360 매장 (원래 일반 매장!) */
                    ToastUtil.show(mContext, "[" + req_store_id + "] " + store_name + "\n" + getString(R.string.preparing_360_contents));
                    Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                    intent.putExtra("store_id", req_store_id);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivityForResult(intent, REQUEST_STORE_DETAIL);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Sets the coordinates used by later requests and detail screens, without reloading the list
     * or storing them in preferences.
     */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /* ====================================================================================== */

    /* QR 코드 스캔 */
    public void scanBarcode() {
        // Asks for the camera permission. When it is granted the scanner opens for result; a
        // refusal shows a toast.
        TedPermission.create().setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                startScanningBarcode();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                ToastUtil.show(mContext, getString(R.string.need_permission));
            }
        }).setDeniedMessage(getString(R.string.need_permission_camera)).setPermissions(Manifest.permission.CAMERA).check();
    }

    private void startScanningBarcode() {
        // Started for result, so onActivityResult receives the scanned text.
        Intent intent = new Intent(mContext, StoreTableQRCodeScanActivity.class);
        startActivityForResult(intent, REQUEST_STORE_TABLE_QR_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes returning screens by request code. Detail screens and the cart refresh the cart
        // badge, the location settings screen reruns checkGPS, and the scanner opens the scanned
        // store.
        super.onActivityResult(requestCode, resultCode, data);
        TalterenLog.e("ShopFragment > onActivityResult");

        if (requestCode == REQUEST_STORE_DETAIL || requestCode == 1234) {
            cart_count();
        } else if (requestCode == REQUEST_LOCATION_SETTING) {
            checkGPS();
        } else if (requestCode == REQUEST_STORE_TABLE_QR_SCAN) {
            // A scan that returns no intent does nothing.
            if (data != null) {
                String result_data = data.getStringExtra("result_data");
                // 파람으로 넘어오는 스트링 가공 store_id:{매장}/table_id:{테이블}/ 형식
                String[] split = result_data.split("/");
                // Example: "store_id:12/table_id:3/" splits into "store_id:12" and "table_id:3",
                // because String.split drops the trailing empty piece. That gives store_id "12"
                // and table_id "3". A missing piece leaves its id empty.
                String store_id = "";
                String table_id = "";
                for (int i = 0; i < split.length; i++) {
                    if (split[i].contains("store_id")) {
                        store_id = split[i].replace("store_id:", "");
                    }
                    if (split[i].contains("table_id")) {
                        table_id = split[i].replace("table_id:", "");
                    }
                }

                /* QR 코드 스캔을 통한 업장 이동 */
                Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a spot detail already in the task and clears
                // the activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("store_id", store_id);
                intent.putExtra("table_id", table_id);
                // The table id and is_from_qr_scan are extras that only this route sets.
                intent.putExtra("is_from_qr_scan", true);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivityForResult(intent, REQUEST_STORE_DETAIL);
            }
        }
    }

    /* ====================================================================================== */

    public void initGPS() {
        // The store list is reloaded at the end of this chain: after a fix, or after a refusal.
        // With location services off, the settings alert is shown and the list is reloaded at once.
        initPermission(); // 퍼미션 획득 후 위치 정보 획득 및 매장 리스트 API 연동!
    }

    /**
     * Requests fine and coarse location. Granting continues to checkGPS. Refusing switches the
     * sort to alphabetical, resets the scroll and reloads the current list type, so the list still
     * loads without location.
     */
    private void initPermission() {
        TedPermission.create().setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                checkGPS();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                /* 퍼미션 거부를 하면 가나다 순으로 변경 */
                headerViewBinding.tvSortType.setText(R.string.store_sort_type_2);
                // The label, the scroll and sort_type are changed together, as the alphabetical
                // sort option does.
                binding.recyclerView.scrollToPosition(0); // 스크롤 초기화
                sort_type = "B";
                if (storeListAdapter.isNormalStore()) {
                    getStoreList(true);
                } else {
                    getParentStoreList(true);
                }
            }
        }).setDeniedMessage(getString(R.string.need_permission_location)).setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).check();
    }

    /* 위치 서비스 꺼짐 안내 */
    Handler gpsCheckAlert = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper when checkGPS finds location services off. It clears the
        // coordinates, so later requests send -1 and strips hide distances, then shows a
        // cancellable dialog.
        @Override
        public void handleMessage(@NonNull Message msg) {
            latitude = -1; // 위치 정보 초기화
            longitude = -1;

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getString(R.string.ok));
            builder.setMessage(getString(R.string.plz_allow_location));
            builder.setCancelable(true);
            builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
            // The setting button opens the system location settings for REQUEST_LOCATION_SETTING.
            // Returning from there calls checkGPS again through onActivityResult.
            builder.setPositiveButton(getString(R.string.label_setting), (dialogInterface, i) -> {
                dialogInterface.cancel();
                // 위치 설정 화면으로 이동
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTING);
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    };

    /**
     * With location services on, a fix is started and the list reloads once the fix or the
     * countdown ends. Otherwise the alert is queued and the list reloads at once.
     */
    private void checkGPS() {
        if (Utils.availableLocationService(mContext)) {
            startLocation(); // 위치 정보 획득
        } else {
            // sendEmptyMessage only queues the alert. When this runs on the main thread, the
            // reload below builds its params before handleMessage resets the coordinates to -1.
            gpsCheckAlert.sendEmptyMessage(0); // 위치 정보 설정 화면으로 이동
            if (storeListAdapter.isNormalStore()) {
                getStoreList(true);
            } else {
                getParentStoreList(true);
            }
        }
    }

    private void startLocation() {
        // gpsTime is in seconds and is reset before every start. onLocationUpdated stops the
        // timer, so the countdown runs to zero only when no fix arrives.
        gpsTime = 5;
        gpsTimer();

        // A one-fix SmartLocation request reports to this fragment's onLocationUpdated. The
        // countdown started above ends the wait if no fix comes.
        SmartLocation smartLocation = new SmartLocation.Builder(mContext).logging(true).build();
        smartLocation.location().oneFix().start(this);
    }

    private void stopLocation() {
        // Stops location updates through SmartLocation for this context; called on a fix and at
        // the end of the countdown.
        SmartLocation.with(mContext).location().stop();
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Ends the location step: stops updates, cancels the countdown, keeps and stores the fix,
        // then reloads the current list type. A null location keeps the previous coordinates but
        // still reloads.
        stopLocation();
        if (gpsHandler != null) gpsHandler.removeMessages(0);

        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            TalterenLog.e("latitude : " + latitude);
            TalterenLog.e("longitude : " + longitude);

            // Stored so the next onViewCreated starts with these coordinates.
            PrefUtils.setPreference(mContext, "latitude", latitude);
            PrefUtils.setPreference(mContext, "longitude", longitude);
        }

        if (storeListAdapter.isNormalStore()) {
            getStoreList(true); // 픽업 매장 리스트 API 호출!
        } else {
            // With isRefresh true, page is reset to 1 and the returned rows replace the list through
            // setArrayData.
            getParentStoreList(true); // 현재 선택된 메뉴가 픽업이 아닌 뭔가 다른거면!!
        }

    }

    /**
     * Counts down gpsTime by one second per message on the main looper. Example with gpsTime 5:
     * messages at 0, 1, 2, 3 and 4 seconds see 5, 4, 3, 2 and 1, and the one at 5 seconds sees 0
     * and ends the wait. Any pending tick of a previous countdown is removed before the handler is
     * replaced.
     */
    private void gpsTimer() {
        if (gpsHandler != null) {
            gpsHandler.removeMessages(0);
        }
        gpsHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int minutes = gpsTime / 60;
                int seconds = gpsTime % 60;
                // Formats the remaining time as minutes and seconds, so 65 gives "01 : 05".
                @SuppressLint("DefaultLocale") String output = String.format("%02d : %02d", minutes, seconds);

                // The next tick is queued before the zero check; removeMessages below cancels it
                // when the countdown ends.
                gpsHandler.sendEmptyMessageDelayed(0, 1000); // 1000ms 딜레이

                gpsTime--;
                if (minutes == 0 && seconds == 0) {
                    gpsHandler.removeMessages(0);
                    gpsTime = 0;

                    binding.swipeRefresh.setRefreshing(false);

                    /* GPS 중지! */
                    stopLocation();
                    // The fixed fallback coordinates are used only when no fix or stored value has
                    // replaced both -1 values, and they are stored for the next start.
                    if (latitude == -1 && longitude == -1) {
                        latitude = 37.5203175;
                        longitude = 126.9107831;
                        PrefUtils.setPreference(mContext, "latitude", latitude);
                        PrefUtils.setPreference(mContext, "longitude", longitude);
                    }
                    // Reloads the list once the countdown gives up, as onLocationUpdated does
                    // after a fix.
                    if (storeListAdapter.isNormalStore()) {
                        getStoreList(true);
                    } else {
                        getParentStoreList(true);
                    }
                }
            }
        };
        // The first tick runs at once, seeing the starting value.
        gpsHandler.sendEmptyMessage(0);
    }
}

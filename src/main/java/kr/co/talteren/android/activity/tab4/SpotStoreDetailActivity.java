/*
 * Shows one store's detail screen: a header with a blurred backdrop, category tabs, and a paged
 * two-column menu grid, plus favourite, stamp, cart and table QR actions. onCreate wires the
 * listeners and then starts three independent async requests: store detail, first menu page and
 * cart count. Their callbacks fill the views and fields such as store_name, the store coordinates
 * and sfdList. The menu request reads shared paging fields (page, totalPage, isLoadingNextPage,
 * food_division_id), which the scroll listener and category tabs change before calling it again.
 * Child screens started with request code 1234 refresh the cart count on return, and a table QR
 * scan relaunches this screen for the scanned store and table.
 */
package kr.co.talteren.android.activity.tab4;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.CartAction;
import kr.co.talteren.android.actions.FavoritesAction;
import kr.co.talteren.android.actions.StoreAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.sidemenu.coupon.MyStampListActivity;
import kr.co.talteren.android.activity.sidemenu.shop.MyCartActivity;
import kr.co.talteren.android.adapter.StoreMenuListAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.Config;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySpotStoreDetailBinding;
import kr.co.talteren.android.model.Food;
import kr.co.talteren.android.model.StoreFoodDivision;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenBitmapUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields because the async callbacks run after onCreate returns and read values
 * such as store_name, page and food_division_id at that later time.
 */
public class SpotStoreDetailActivity extends RootActivity {

    /**
     * mContext is this activity, kept so anonymous listeners and HTTP callbacks can build intents
     * and dialogs.
     */
    private Context mContext;
    private Intent intent;
    private ActivitySpotStoreDetailBinding binding;

    /**
     * An empty or null member_id means a guest; favourite, stamp and cart features branch on it.
     */
    private String member_id;
    private String store_id;
    private String store_name;
    /**
     * table_id comes from the launching intent and is only passed on to the menu detail and cart
     * screens.
     */
    private String table_id;
    /**
     * Request code for the table QR scanner; onActivityResult handles it apart from 1234, which
     * every other child screen here uses.
     */
    private final int REQUEST_STORE_TABLE_QR_SCAN = 4000;

    /**
     * Current user position, sent with the detail request and forwarded to child screens.
     */
    private double latitude = -1;
    private double longitude = -1;
    /**
     * Store coordinates stay -1 until the detail reply carries both lat and lng with values other
     * than "null"; they are then passed to the store info screen.
     */
    private double store_latitude = -1;
    private double store_longitude = -1;

    /**
     * Reassigned on every menu request, so it only holds the rows of the latest page before they
     * are set into or appended to the adapter.
     */
    private ArrayList<Food> foodList = new ArrayList<>();
    private final StoreMenuListAdapter menuListAdapter = new StoreMenuListAdapter();
    /**
     * page and totalPage are overwritten from each reply; the scroll listener loads more only
     * while totalPage is greater than page and no paging load is running.
     */
    private int page = 1;
    private int totalPage = 0;
    private boolean isLoadingNextPage = false;
    /**
     * Blurred backdrop bitmap produced in setBackGroundBlurImage; onDestroy recycles it.
     */
    private Bitmap blurBitmap = null;
    /**
     * Whether the member has favourited this store; set from the detail reply and from each
     * favourite toggle, and it picks the star icon.
     */
    private boolean hasMyFavorite;
    /**
     * Category filter for the menu request: -1 selects the All tab, any other value is a
     * StoreFoodDivision id taken from the tapped tab's view id.
     */
    private int food_division_id = -1;
    /**
     * True when this screen was opened from a table QR scan; it suppresses the scan prompt and
     * makes back() offer to empty the cart.
     */
    private boolean is_from_qr_scan = false;

    /**
     * Category list rebuilt from the detail reply, with a synthetic All entry at index 0.
     */
    private final ArrayList<StoreFoodDivision> sfdList = new ArrayList<>();
    /**
     * Tab views in the same order as sfdList, kept so a tap can clear the selection on every tab
     * before selecting one.
     */
    private final ArrayList<View> cateViewList = new ArrayList<>();
    private View spaceSlideView;
    /**
     * Spacer in the grid header whose top position sets where the floating category bar is drawn
     * while scrolling.
     */
    private View spaceCategoryStickyView;
    /**
     * Cache of store gallery image paths, filled by the first non-empty image reply and reused on
     * later taps.
     */
    private final ArrayList<String> storeImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivitySpotStoreDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        store_id = intent.getStringExtra("store_id");
        table_id = intent.getStringExtra("table_id");
        is_from_qr_scan = intent.getBooleanExtra("is_from_qr_scan", false);

        // getDoubleExtra defaults to 0, so the saved preference location is used only when a
        // caller passes both latitude and longitude at or below -1.
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);
        if (latitude <= -1 && longitude <= -1) {
            latitude = PrefUtils.getDoublePreference(mContext, "latitude");
            longitude = PrefUtils.getDoublePreference(mContext, "longitude");
        }

        // The title bar starts transparent, with no title and no star; the scroll listener turns
        // it solid and shows the store name once the list moves up.
        binding.myTopTitle.setBgColor(getResources().getColor(R.color.transparent));

        binding.myTopTitle.setTitleName(null);
        binding.myTopTitle.visibleLogoSelvers(false);
        binding.myTopTitle.visibleUnderLine(false);

        // 왼쪽 버튼
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // 즐겨찾기
        binding.myTopTitle.setRightSideBtn(hasMyFavorite ? R.drawable.ic_star_pressed_m : R.drawable.ic_star_normal_m, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotEmpty(member_id)) {
                    favorites_store();
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The star stays hidden until the scroll listener shows it together with the solid title
        // bar.
        binding.myTopTitle.visibleRightSideImage(false);

        // 매장 이미지 리스트
        binding.civStoreImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery; the image list is fetched from the server only until it has
                // been cached.
                requestStoreImageList();
            }
        });

        binding.civStoreImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Shows the raw store id as a toast; returning false leaves the long press
                // unconsumed.
                ToastUtil.show(mContext, store_id);
                return false;
            }
        });

        // 매장 정보
        binding.ivInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info screen gets both positions; the store coordinates are still -1 if the
                // detail reply has not arrived or lacked them.
                Intent intent = new Intent(mContext, StoreInfoActivity.class);
                intent.putExtra("store_id", store_id);
                intent.putExtra("store_name", store_name);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("store_latitude", store_latitude);
                intent.putExtra("store_longitude", store_longitude);
                startActivity(intent);
            }
        });

        // tvStoreInfo
        binding.tvStoreInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description opens in a dialog with its full text, but only when it is not
                // blank.
                if (binding.tvStoreInfo.getText().toString().trim().length() > 0) {
                    Utils.alert(mContext, binding.tvStoreInfo.getText().toString());
                }
            }
        });

        // 좋아요(즐겨찾기)
        binding.tvFavoriteCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotEmpty(member_id)) {
                    favorites_store();
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // 헤더
        final View gridHeaderSpaceView = View.inflate(mContext, R.layout.grid_header_space_spot_store, null);
        spaceSlideView = gridHeaderSpaceView.findViewById(R.id.spaceSlideView);
        spaceCategoryStickyView = gridHeaderSpaceView.findViewById(R.id.spaceCategoryStickyView);

        binding.recyclerView.addHeaderView(gridHeaderSpaceView);

        // 메뉴 리스트 (2열 그리드)
        final GridLayoutManagerWrapper gridLayoutManager = new GridLayoutManagerWrapper(mContext, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Only adapter positions above 0 get spacing. Each item gets 4dp below it. A
                // left-column item (span 0) gets 16dp outside and 2dp inside, and a right-column
                // item (span 1) 2dp inside and 16dp outside, so the gap between the columns adds
                // up to 4dp and matches the row gap.
                int position = parent.getChildAdapterPosition(view);

                int itemCount = state.getItemCount();

                if (position > 0) {

                    outRect.bottom = Utils.dpToPx(4);

                    GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = layoutParams.getSpanIndex();

                    if (spanIndex == 0) {
                        outRect.left = Utils.dpToPx(16);
                        outRect.right = Utils.dpToPx(2);
                    } else if (spanIndex == 1) {
                        outRect.left = Utils.dpToPx(2);
                        outRect.right = Utils.dpToPx(16);
                    }
                }

            }
        });

        // The header count is handed to the adapter before it is attached, so its item positions
        // account for the header view.
        menuListAdapter.setHeaderCount(binding.recyclerView.getHeaderViewsCount());
        binding.recyclerView.setAdapter(menuListAdapter);
        binding.recyclerView.scrollToPosition(0);

        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // canScrollVertically(1) returning false means the list cannot move further down,
                // so the bottom has been reached.
                if (!view.canScrollVertically(1)) {
                    // reached bottom of list: load next page
                    if (totalPage > page && !isLoadingNextPage) {
                        // The flag is set before page++ so that scroll events arriving while the
                        // request runs cannot skip pages; the handler clears it in onFinish and
                        // rolls page back on failure. Example: page 2 of totalPage 3 moves to 3,
                        // after which 3 > 3 fails and paging stops.
                        isLoadingNextPage = true;
                        page++;
                        requestStoreFoodList(false);
                    }
                }

                // topY is the top of the first attached child and goes negative once the header
                // has scrolled partly off the screen.
                View v = binding.recyclerView.getChildAt(0);
                int topY = (v != null) ? v.getTop() : 0;
                TalterenLog.e("topY : " + topY);

                GridLayoutManagerWrapper layoutManager = (GridLayoutManagerWrapper) binding.recyclerView.getLayoutManager();
                // The layout manager is cast to the wrapper type set above; with no manager the
                // position is treated as 0.
                int firstVisibleItemPostion = (layoutManager != null) ? layoutManager.findFirstVisibleItemPosition() : 0;
                TalterenLog.e("firstVisibleItemPostion : " + firstVisibleItemPostion);

                // A negative topY turns the title bar solid and shows the store name and star. It
                // goes back to transparent only when topY is not negative and position 0 is the
                // first visible item.
                if (topY < 0) {
                    binding.myTopTitle.setTitleName(store_name);
                    binding.myTopTitle.setBgColor(getResources().getColor(R.color.dark_gray3));
                    binding.myTopTitle.visibleRightSideImage(true);
                } else {
                    if (firstVisibleItemPostion == 0) {
                        binding.myTopTitle.setTitleName(null);
                        binding.myTopTitle.setBgColor(getResources().getColor(R.color.transparent));
                        binding.myTopTitle.visibleRightSideImage(false);
                    }
                }

                // While the header is visible, the top area follows it and the category bar
                // follows its spacer, but never above the title bar. Example: title height 150px
                // and spacer top 600px with topY -300 gives Y 300; at topY -500 the sum is 100, so
                // Y clamps to 150. Once the header is gone, the top area moves fully off the top
                // and the category bar is pinned under the title.
                if (firstVisibleItemPostion == 0) {
                    binding.rlTopArea.setY(topY);

                    int mSpaceCategoryStickyViewTop = spaceCategoryStickyView.getTop();
                    binding.categoryStickyView.setY(Math.max(binding.myTopTitle.getHeight(), (mSpaceCategoryStickyViewTop + topY)));
                } else {
                    binding.rlTopArea.setY(-binding.rlTopArea.getHeight());
                    binding.categoryStickyView.setY(binding.myTopTitle.getHeight());
                }
            }
        });

        menuListAdapter.setOnItemClickListener(new StoreMenuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Food food) {
                // 메뉴 클릭 했을때
                String food_id = food.getId();
                String parent_id = food.getParent_id();
                String basic_food_id;
                if (food_id != null) {

                    // 판매중지 여부
                    if (food.getSoldOutYn().equalsIgnoreCase("Y")) {
                        Utils.popup_center_ok(mContext, getString(R.string.alert_sold_out_desc), new AlertListener() {
                            @Override
                            public void yes() {

                            }

                            @Override
                            public void no() {

                            }
                        });
                    } else {

                        Intent intent = new Intent(mContext, MenuDetailActivity.class);
                        boolean custom_making_yn = food.getCustom_making_yn().equalsIgnoreCase("Y") ? true : false;
                        // For a custom food, the parent id goes out as food_id, and the item's own
                        // id is added as custom_food_id only when custom_making_yn is "Y".
                        // Example: id "57", parent "12", custom_making_yn "Y" sends food_id 12 and
                        // custom_food_id 57; with "N" only food_id 12 is sent.
                        if (StringUtils.isNotEmpty(parent_id) && !parent_id.equals("-1")) { // 커스텀 푸드
                            basic_food_id = parent_id;
                            if (custom_making_yn) {
                                intent.putExtra("custom_food_id", food_id);
                            }
                            intent.putExtra("food_id", basic_food_id);
                        } else {// 기본(베이직) 푸드
                            basic_food_id = food_id;
                            intent.putExtra("food_id", basic_food_id);
                        }
                        intent.putExtra("custom_yn", food.getCustom_yn().equalsIgnoreCase("Y") ? true : false);
                        intent.putExtra("store_id", store_id);
                        intent.putExtra("table_id", table_id);
                        intent.putExtra("is_from_qr_scan", is_from_qr_scan);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        // Request code 1234 makes onActivityResult refresh the cart badge when the
                        // detail screen returns RESULT_OK.
                        startActivityForResult(intent, 1234);
                    }
                }
            }
        });

        // 장바구니
        binding.rlCartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart screen also uses 1234, so changes made there update the badge on
                // return.
                Intent intent = new Intent(mContext, MyCartActivity.class);
                intent.putExtra("table_id", table_id);
                intent.putExtra("is_from_qr_scan", is_from_qr_scan);
                startActivityForResult(intent, 1234);
            }
        });

        // 매장 상세 데이터 요청
        getStoreDetail();

        // 매장별 음식(메뉴) 목록 요청
        requestStoreFoodList(true);

        // 장바구니 카운트
        cart_count();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TalterenLog.e("onResume");
    }

    @Override
    public void onPause() {
        TalterenLog.e("onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the blurred bitmap's pixel memory, and nulling the field keeps later code from
        // touching the recycled bitmap.
        if (blurBitmap != null) {
            blurBitmap.recycle();
            blurBitmap = null;
        }
        TalterenLog.e("onDestroy");
        super.onDestroy();
    }

    // 매장 즐겨찾기 요청
    private void favorites_store() {
        TalterenLog.e("favorites_store(즐겨찾기)");
        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("store_id : " + store_id);
        // One call both adds and removes the favourite. The reply's type is "add" when the store
        // became a favourite; any other value means it was removed.
        FavoritesAction.add(member_id, store_id, null, "S", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String type = response.getString("type");
                    String message = response.getString("message");
                    // All four fields are read before result is checked, so a reply missing any of
                    // them lands in the JSONException branch and nothing on screen changes.
                    int favorites_cnt = response.getInt("favoritesCnt");
                    if (result.equals("ok")) {
                        if (type.equals("add")) {
                            binding.tvFavoriteCount.setSelected(true);
                            hasMyFavorite = true;
                        } else {
                            binding.tvFavoriteCount.setSelected(false);
                            hasMyFavorite = false;
                        }
                        binding.tvFavoriteCount.setText(String.valueOf(favorites_cnt));
                        binding.myTopTitle.setRightSideImage(hasMyFavorite ? R.drawable.ic_star_pressed_m : R.drawable.ic_star_normal_m);

                        // Marks the result OK; finish() also sets RESULT_OK on every exit.
                        setResult(RESULT_OK);
                    } else {
                        // The isFinishing check keeps the dialog from opening on a closing
                        // activity.
                        if (!isFinishing()) {
                            Utils.alert(mContext, message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                // Both failure overloads, for text and for JSON error bodies, end in the same
                // alert built from the status code and the error message.
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            private void error(int statusCode, String message) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

        });
    }

    // 매장 정보 요청
    private void getStoreDetail() {
        TalterenLog.e("store_detail (매장 상세 정보)");
        // The member id, store id and position are sent together; for guests member_id is empty or
        // null.
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);
        params.put("lat", latitude);
        params.put("lng", longitude);
        TalterenLog.e(params.toString());
        StoreAction.getStoreDetail(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    // Store fields sit under store.Store in the reply, and the yes/no flags are
                    // compared as strings.
                    JSONObject store = response.getJSONObject("store").getJSONObject("Store");
                    String pickup_yn = store.getString("pickup_yn");
                    String delivery_yn = store.getString("delivery_yn");
                    String reserv_yn = store.getString("reserv_yn");
                    String operation_stop_yn = store.getString("operation_stop_yn");

                    String app_qr_yn = store.getString("app_qr_yn");
                    // A store with app_qr_yn "Y" prompts for a table scan unless this screen came
                    // from one; accepting asks for camera permission and then starts the scanner.
                    if (app_qr_yn.equalsIgnoreCase("Y") && !is_from_qr_scan) {
                        Utils.popup_center_ok(mContext, getString(R.string.alert_app_qr_yn), new AlertListener() {
                            @Override
                            public void yes() {
                                checkPermission_QR();
                            }

                            @Override
                            public void no() {
                            }
                        });
                    }

                    JSONArray storeFoodDivisions = response.getJSONArray("storeFoodDivisions");

                    String blur_image_uri = store.getString("blur_image_uri");
                    String image_uri = store.getString("image_uri");
                    // The server sends the text "null" for missing values, so both empty strings
                    // and "null" count as absent. The backdrop prefers the blur image and falls
                    // back to the main image; with neither, it is left unset.
                    if (StringUtils.isNotEmpty(blur_image_uri) && !blur_image_uri.equals("null")) {
                        setBackGroundBlurImage(blur_image_uri);
                    } else if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
                        setBackGroundBlurImage(image_uri);
                    }
                    if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
                        // The relative image path is prefixed with the host, and the store
                        // placeholder drawable is passed as the fallback; without a path, only the
                        // placeholder is loaded.
                        GlideManager.load_fallback(mContext, "https://www.app-host.example" + image_uri, binding.civStoreImage, R.drawable.ic_img_store);
                    } else {
                        GlideManager.load(mContext, R.drawable.ic_img_store, binding.civStoreImage);
                    }

                    // store_name is kept in a field because the scroll listener and the info and
                    // stamp screens read it later.
                    store_name = store.getString("store_name");
                    binding.tvStoreName.setText(store_name);
                    String store_info = store.getString("store_info");
                    if (StringUtils.isNotEmpty(store_info) && !store_info.equals("null")) {
                        binding.tvStoreInfo.setText(store_info);
                    } else {
                        // A missing description falls back to a string resource formatted with the
                        // store name.
                        binding.tvStoreInfo.setText(getString(R.string.default_empty_info, store_name));
                    }

                    // A myFavoritesCnt above 0 means this member already favourited the store.
                    int my_favorites_cnt = store.getInt("myFavoritesCnt");
                    if (my_favorites_cnt > 0) {
                        binding.tvFavoriteCount.setSelected(true);
                        hasMyFavorite = true;
                    } else {
                        binding.tvFavoriteCount.setSelected(false);
                        hasMyFavorite = false;
                    }
                    binding.tvFavoriteCount.setText(String.valueOf(store.getInt("favoritesCnt")));
                    binding.myTopTitle.setRightSideImage(hasMyFavorite ? R.drawable.ic_star_pressed_m : R.drawable.ic_star_normal_m);
                    // Store coordinates are stored only when both lat and lng are present;
                    // otherwise they stay -1.
                    if (StringUtils.isNotEmpty(store.getString("lat")) && !store.getString("lat").equals("null")
                            && StringUtils.isNotEmpty(store.getString("lng")) && !store.getString("lng").equals("null")) {
                        store_latitude = store.getDouble("lat");
                        store_longitude = store.getDouble("lng");
                    }

                    String stamp_use_Yn = store.getString("stamp_use_yn");
                    TalterenLog.e("stamp_use_yn : " + stamp_use_Yn);
                    // Stamp counts are optional in the reply and default to 0.
                    int stamp_coupon_cnt = store.has("stamp_coupon_cnt") ? store.getInt("stamp_coupon_cnt") : 0;
                    TalterenLog.e("stamp_coupon_cnt : " + stamp_coupon_cnt);
                    int member_stamp_cnt = store.has("member_stamp_cnt") ? store.getInt("member_stamp_cnt") : 0;
                    TalterenLog.e("member_stamp_cnt : " + member_stamp_cnt);
                    // The stamp button appears only for stamp_use_yn "Y", and a positive
                    // stamp_coupon_cnt swaps in the coupon icon. When hidden, its listener is
                    // removed as well.
                    if (StringUtils.isNotEmpty(stamp_use_Yn) && stamp_use_Yn.equals("Y")) {
                        binding.ivStamp.setVisibility(View.VISIBLE);
                        if (stamp_coupon_cnt > 0) {
                            binding.ivStamp.setImageResource(R.drawable.ic_btn_coupon);
                        }
                        binding.ivStamp.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (StringUtils.isNotEmpty(member_id)) {
                                    // member_stamp_cnt is the value from this reply, captured by
                                    // the listener. With none, a no-history popup shows instead of
                                    // the list; guests go to login with tabIdx 4.
                                    if (member_stamp_cnt > 0) {
                                        Intent intent = new Intent(mContext, MyStampListActivity.class);
                                        intent.putExtra("store_id", store_id);
                                        intent.putExtra("store_name", store_name);
                                        startActivity(intent);
                                    } else {
                                        Utils.popup_center_ok(mContext, getString(R.string.no_history_stamp), null);
                                    }
                                } else { // 로그인 유도
                                    Intent intent2 = new Intent(mContext, LoginActivity.class);
                                    intent2.putExtra("tabIdx", 4);
                                    startActivity(intent2);
                                }
                            }
                        });
                    } else {
                        binding.ivStamp.setVisibility(View.GONE);
                        binding.ivStamp.setOnClickListener(null);
                    }

                    // 전체탭 + 푸드 카테고리
                    sfdList.clear();
                    for (int i = 0; i < storeFoodDivisions.length(); i++) {
                        JSONObject storeFoodDivision = (JSONObject) storeFoodDivisions.get(i);
                        JSONObject mStoreFoodDivision = storeFoodDivision.getJSONObject("StoreFoodDivision");

                        StoreFoodDivision model = new StoreFoodDivision();
                        model.setId(mStoreFoodDivision.getInt("id"));
                        model.setStore_id(mStoreFoodDivision.getString("store_id"));
                        model.setDivision_name(mStoreFoodDivision.getString("division_name"));
                        model.setDivision_contents(mStoreFoodDivision.getString("division_contents"));
                        model.setCreated(mStoreFoodDivision.getString("created"));
                        model.setDel_yn(mStoreFoodDivision.getString("del_yn"));

                        if (mStoreFoodDivision.getString("del_yn").equalsIgnoreCase("N")) {
                            sfdList.add(model);
                        }
                    }

                    // 전체 탭 (id = -1)
                    StoreFoodDivision model = new StoreFoodDivision();
                    model.setId(-1);
                    model.setStore_id(store_id);
                    model.setDivision_name(getString(R.string.label_tab_all));
                    sfdList.add(0, model);

                    for (int i = 0; i < sfdList.size(); i++) {
                        int mId = sfdList.get(i).getId();
                        String title = sfdList.get(i).getDivision_name();

                        final View viewType = View.inflate(mContext, R.layout.item_category2, null);
                        TextView tvCateName = viewType.findViewById(R.id.tvCateName);

                        // The first tab, All, starts selected and gets 24dp start and 16dp end
                        // padding.
                        if (i == 0) {
                            viewType.setSelected(true);
                            viewType.setPadding(Utils.dpToPx(24), 0, Utils.dpToPx(16), 0);
                        }
                        // The division id is stored as the view id, which is how the click handler
                        // recovers the filter. Example: a tab built from division 7 sets
                        // food_division_id to 7, and All sets -1.
                        viewType.setId(mId);
                        tvCateName.setText(title);
                        viewType.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (View v : cateViewList) {
                                    v.setSelected(false);
                                }
                                view.setSelected(true);

                                // 전체 = -1, 그 외 = 카테고리 id
                                food_division_id = view.getId();

                                // 푸드탭 조회시
                                requestStoreFoodList(true);
                            }
                        });

                        cateViewList.add(viewType);
                        binding.layoutCategory.addView(viewType);
                    }

                    // When pickup, delivery and reservation are all "N", the store takes no orders
                    // and only that notice shows; the operation-stopped notice is checked only
                    // otherwise.
                    if (pickup_yn.equals("N") && delivery_yn.equals("N") && reserv_yn.equals("N")) {
                        Utils.popup_center_ok(mContext, getString(R.string.label_can_not_order), new AlertListener() {
                            @Override
                            public void yes() {

                            }

                            @Override
                            public void no() {

                            }
                        });
                    } else {
                        if (operation_stop_yn.equalsIgnoreCase("Y")) {
                            Utils.popup_center_ok(mContext, getString(R.string.alert_operation_stop_yn), new AlertListener() {
                                @Override
                                public void yes() {

                                }

                                @Override
                                public void no() {

                                }
                            });
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            private void error(int statusCode, String message) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

        });
    }

    /**
     * Fetches one menu page for the current category. isRefresh true restarts at page 1 and
     * replaces the grid; false requests the page the scroll listener already incremented and
     * appends it.
     */
    private void requestStoreFoodList(boolean isRefresh) {
        TalterenLog.e("#### 매장 메뉴 목록 (new_store_foods) ####");
        foodList = new ArrayList<>();
        if(isRefresh){
            page = 1;
            // totalPage is reset to 0 so no paging load starts until the first page's reply
            // reports the new total.
            totalPage = 0;
        }

        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("store_id : " + store_id);
        TalterenLog.e("food_division_id : " + food_division_id);
        TalterenLog.e("page : " + page);

        StoreAction.new_store_foods(member_id, store_id, food_division_id, page, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Only paging calls set isLoadingNextPage, so only they clear it; onFinish runs
                // after both success and failure.
                if (!isRefresh) {
                    isLoadingNextPage = false;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    // The server's page and totalPage replace the local values, so the scroll
                    // check follows what was actually returned.
                    page = response.getInt("page");
                    totalPage = response.getInt("totalPage");

                    JSONArray list = response.getJSONArray("list");
                    TalterenLog.e("list.length() : " + list.length());

                    if (list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject foodInfo = (JSONObject) list.get(i);
                            Food model = new Food();
                            JSONObject food = foodInfo.getJSONObject("Food");
                            // Each row holds a Food and a Member object, and the member's nickname
                            // and image describe who made the food. A missing key throws before
                            // the adapter is updated, so nothing from this page is shown.
                            JSONObject member = foodInfo.getJSONObject("Member");
                            model.setId(food.getString("id"));
                            model.setParent_id(food.getString("parent_id"));
                            model.setFood_name(food.getString("food_name"));
                            model.setPrice(food.getString("price"));
                            model.setCustom_yn(food.getString("custom_yn"));
                            model.setImage_uri(food.getString("image_uri"));
                            model.setMaking_type(food.getString("making_type"));
                            model.setCustom_food_name(food.getString("custom_food_name"));
                            model.setCustom_making_yn(food.getString("custom_making_yn"));
                            model.setSoldOutYn(food.getString("sold_out_yn"));
                            model.setFeed_cnt(food.getInt("feed_cnt"));
                            model.setIsAd(food.getString("isAd"));
                            model.setAd_memo(food.getString("ad_memo"));
                            model.setMaking_user_name(member.getString("nickname"));
                            model.setMaking_user_image_uri(member.getString("image_uri"));
                            model.setIsNew(food.getString("is_new"));
                            foodList.add(model);
                        }

                        if(isRefresh){
                            // A refresh replaces the data and jumps to the top; a paging load
                            // appends below the existing rows.
                            menuListAdapter.setArrayData(foodList);
                            binding.recyclerView.scrollToPosition(0);
                        } else {
                            menuListAdapter.addArrayData(foodList);
                        }

                        binding.tvEmpty.setVisibility(View.GONE);
                        binding.tvEmpty.setText("");
                    } else {
                        // An empty page clears the grid and shows the empty message only on
                        // refresh; an empty later page leaves the grid as it is.
                        if(isRefresh){
                            menuListAdapter.clearArrayData();

                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            binding.tvEmpty.setText(R.string.empty_menu);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            private void error(int statusCode, String message) {
                // A failed paging request steps page back, so the next scroll to the bottom
                // retries the same page. Example: page moved from 2 to 3, the request fails, and
                // page returns to 2.
                if (!isRefresh && page > 1) page--;
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

        });
    }

    /**
     * Sends a view click through the same back handling as the title button and the system back
     * key.
     */
    public void onClickBack(View view) {
        back();
    }

    /**
     * Outside a QR visit, back simply finishes. After a QR scan, a non-empty cart badge brings up
     * a yes/no prompt: yes deletes the cart and finishes on success, no stays on this screen.
     */
    private void back() {
        if (is_from_qr_scan) {
            // The badge text is set to null when the count is 0 and is never filled for guests, so
            // empty text is read as an empty cart.
            if (StringUtils.isNotEmpty(binding.tvCartCount.getText().toString())) {
                Utils.popup_center_yesno(mContext, getString(R.string.alert_init_cart), new AlertListener() {
                    @Override
                    public void yes() {
                        cart_all_del();
                    }

                    @Override
                    public void no() {
                    }
                });
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK, whatever setResult was called with earlier.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TalterenLog.e("onActivityResult");

        switch (requestCode) {
            case REQUEST_STORE_TABLE_QR_SCAN:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The scan result is split on "/", and each piece containing store_id or
                        // table_id has that label and colon removed. A later match overwrites an
                        // earlier one, and a missing key leaves an empty string. Example:
                        // "a/store_id:5/table_id:9" gives store 5 and table 9.
                        String result = data.getStringExtra("result_data");
                        String[] resultSeparate = result.split("/");

                        String mStoreId = "";
                        String mTableId = "";
                        for (int i = 0; i < resultSeparate.length; i++) {
                            if (resultSeparate[i].contains("store_id")) {
                                mStoreId = resultSeparate[i].replace("store_id:", "");
                            }
                            if (resultSeparate[i].contains("table_id")) {
                                mTableId = resultSeparate[i].replace("table_id:", "");
                            }
                        }

                        // Relaunches this screen with the scanned ids and is_from_qr_scan true,
                        // carrying over the current position.
                        Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                        // With CLEAR_TOP, an instance of this activity already in the task is
                        // replaced by a fresh one for the scanned store.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("store_id", mStoreId);
                        intent.putExtra("table_id", mTableId);
                        intent.putExtra("is_from_qr_scan", true);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivityForResult(intent, 1234);
                    }
                } else { // 스캔 취소 또는 실패
                    // Cancelling or failing the scan closes this screen as well.
                    finish();
                }
                break;

            // Code 1234 covers the menu detail screen, the cart screen and the QR relaunch; any OK
            // return refreshes the cart badge.
            case 1234:
                if (resultCode == RESULT_OK) {
                    cart_count();
                }
                break;
        }
    }

    private void requestStoreImageList() {
        // Reuses the cached list when present, so the server is asked only until a non-empty list
        // arrives.
        if (storeImageList.size() > 0) {
            Intent intent = new Intent(mContext, SpotStoreImageListActivity.class);
            intent.putStringArrayListExtra("store_image_list", storeImageList);
            startActivity(intent);
        } else {
            TalterenLog.e("store_id : " + store_id);

            StoreAction.store_images(store_id, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        JSONArray list = response.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = (JSONObject) list.get(i);
                            String image_uri = item.getString("image_uri");
                            // Paths go into the cache as received; an empty reply opens nothing,
                            // and the next tap asks again.
                            storeImageList.add(image_uri);
                        }

                        if (storeImageList.size() > 0) {
                            Intent intent = new Intent(mContext, SpotStoreImageListActivity.class);
                            intent.putStringArrayListExtra("store_image_list", storeImageList);
                            startActivity(intent);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                    error.printStackTrace();
                    error(statusCode, error.getMessage());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    error.printStackTrace();
                    error(statusCode, error.getMessage());
                }

                private void error(int statusCode, String message) {
                    if (!isFinishing()) {
                        Utils.alert(mContext, String.valueOf(statusCode), message);
                    }
                }

            });
        }
    }

    // 카트 카운트
    private void cart_count() {
        // Guests are skipped, so the cart button keeps whatever visibility the layout gives it.
        if (StringUtils.isEmpty(member_id)) {
            return;
        }

        TalterenLog.e("member_id : " + member_id);
        CartAction.count(member_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    int cartCount = response.getInt("count");
                    TalterenLog.e("cartCount : " + cartCount);
                    // The badge caps at "9+": 3 shows "3" and 12 shows "9+". Zero hides the cart
                    // button and clears the text, which back() reads as an empty cart.
                    if (cartCount > 0) {
                        if(cartCount > 9){
                            binding.tvCartCount.setText("9+");
                        } else {
                            binding.tvCartCount.setText(String.valueOf(cartCount));
                        }
                        binding.rlCartButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.rlCartButton.setVisibility(View.GONE);
                        binding.tvCartCount.setText(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            private void error(int statusCode, String message) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

        });
    }

    /**
     * Deletes every cart item of the member. Only an "ok" result shows the toast and closes the
     * screen; any other result leaves the user here.
     */
    private void cart_all_del() {
        TalterenLog.e("카트 전체 삭제(cart_all_del)");
        RequestParams params = new RequestParams();

        params.put("member_id", member_id);
        TalterenLog.e(params.toString());
        CartAction.cart_all_del(params, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    if (result.equals("ok")) {
                        ToastUtil.show(mContext, getString(R.string.cart_all_del), ToastUtil.Type.GREEN);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            private void error(int statusCode, String message) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }
        });
    }

    private void setBackGroundBlurImage(String _image_uri) {
        // The image load starts only when isActivityAvailable() returns true.
        if (isActivityAvailable()) {
            final String blur_image_url = "https://www.app-host.example" + _image_uri;
            Glide.with(mContext).asBitmap().load(Config.url(blur_image_url)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resize, @Nullable Transition<? super Bitmap> transition) {
                    TalterenLog.e("resize.getWidth : " + resize.getWidth());
                    TalterenLog.e("resize.getHeight : " + resize.getHeight());

                    // The downloaded bitmap is blurred here, and the view update is posted with
                    // runOnUiThread. If blur returns null, the unblurred image is loaded into the
                    // backdrop instead.
                    blurBitmap = TalterenBitmapUtil.blur(mContext, resize);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (blurBitmap != null) {
                                binding.rivStoreBack.setImageBitmap(blurBitmap);
                            } else {
                                GlideManager.load_fallback(mContext, blur_image_url, binding.rivStoreBack, R.drawable.ic_img_store);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The scanner needs the camera permission. Granting it starts the scan; denying it shows a
     * toast and closes this screen.
     */
    private void checkPermission_QR() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                startScanningBarcode();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                ToastUtil.show(mContext, getString(R.string.need_permission));
                finish();
            }
        };

        TedPermission.create().setPermissionListener(permissionlistener).setDeniedMessage(getString(R.string.need_permission_camera)).setPermissions(Manifest.permission.CAMERA).check();
    }

    private void startScanningBarcode() {
        // The scanner's result comes back under REQUEST_STORE_TABLE_QR_SCAN, and onActivityResult
        // parses it into store and table ids.
        Intent intent = new Intent(mContext, StoreTableQRCodeScanActivity.class);
        startActivityForResult(intent, REQUEST_STORE_TABLE_QR_SCAN);
    }
}

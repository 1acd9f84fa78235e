/*
 * Shows one store's detail screen: a WebView with a chosen space page under sliding header, footer
 * and button overlays, plus a bottom sheet that lists the store's menu in two columns with
 * category tabs, paging and a cart button. onCreate reads the store, table, coordinates and space
 * URL from the launching intent, wires every view, opens the sheet and then fires independent
 * requests for store detail, the first menu page, the cart count and, when post_seq is given, the
 * space groups. Store detail builds the category tabs, whose clicks reset paging and reload the
 * menu; selecting a space group loads its spaces, and selecting a space reloads the WebView, while
 * the page can highlight a space back through a JavaScript bridge. Paging state (page, totalPage,
 * isLoadingPage) and the current space URL and group are shared across these callbacks. When the
 * screen was opened from a table QR scan, leaving it with a non-empty cart count first offers to
 * delete the whole cart.
 */
package kr.co.talteren.android.activity.tab4;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.CartAction;
import kr.co.talteren.android.actions.FavoritesAction;
import kr.co.talteren.android.actions.StoreAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.sidemenu.coupon.MyStampListActivity;
import kr.co.talteren.android.activity.sidemenu.shop.MyCartActivity;
import kr.co.talteren.android.adapter.StoreMenuListAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityRealStoreDetail2Binding;
import kr.co.talteren.android.model.Food;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.model.SpaceGroup;
import kr.co.talteren.android.model.StoreFoodDivision;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 매장 상세

public class RealStoreDetail2Activity extends RootActivity {

    /**
     * Same object as this activity, kept so anonymous listeners and response handlers can pass a
     * Context without qualifying the outer class.
     */
    private Context mContext;
    private ActivityRealStoreDetail2Binding binding;
    /**
     * Launching intent, read once in onCreate; later Intents built in listeners are locals that
     * shadow this name.
     */
    private Intent intent;
    /**
     * select_space_url starts as "" and is compared with equals in the space list handlers, so it
     * has to stay non-null; select_spacegroup_seq also starts as "" so the first group comparison
     * never sees null. post_seq decides whether the space group bar is loaded at all.
     */
    private String member_id, store_id, store_name, table_id, store_info,
        select_space_url = "", short_url = "", post_seq, select_spacegroup_seq ="", select_space_seq;
    /**
     * -1 marks a coordinate as not supplied; store_latitude and store_longitude stay -1 unless
     * store detail returns both values.
     */
    private double latitude = -1, longitude = -1, store_latitude = -1, store_longitude = -1;
    /**
     * isTouching is true from the first finger-down on the WebView until the delayed restore runs,
     * and isLoadingPage is true while a menu page request is in flight so bottom-scroll events do
     * not start a second one.
     */
    private boolean hasMyFavorite, is_from_qr_scan = false, isTouching = false, isLoadingPage = false;;
    /**
     * page is 1-based and totalPage is 0 until the first menu response; food_division_id -1
     * selects every category and matches the id of the synthetic first tab.
     */
    private int page=1, totalPage=0, food_division_id = -1;

    /**
     * Non-deleted menu divisions from store detail, with a synthetic "all" entry always inserted
     * at index 0.
     */
    private final ArrayList<StoreFoodDivision> sfdList = new ArrayList<>();
    /**
     * Every category tab view, used to clear the selected state on all tabs before marking the
     * clicked one.
     */
    private final ArrayList<View> cateViewList = new ArrayList<>(); // 카테고리 뷰

    /**
     * Replaced with a new list on each menu request, so it only ever holds the items of the latest
     * response; the adapter receives it either as the full data set or as an appended page.
     */
    private ArrayList<Food> foodList = new ArrayList<>();
    private final StoreMenuListAdapter menuListAdapter = new StoreMenuListAdapter();
    /**
     * Bottom sheet holding the menu list and cart button; the sheet's views are looked up in its
     * own layout, not through binding.
     */
    private BottomSheetDialog bottomDialog;
    /**
     * Behavior of the sheet's container, used for the peek height and for reading the current
     * state when the cart count changes.
     */
    private BottomSheetBehavior mBehavior;
    private RelativeLayout layoutBottom, rlCartButton;
    private LinearLayout layoutCategory;
    private RecyclerView recyclerView;
    private TextView tvCartCount, tvEmpty;

    /**
     * These animators are built in global layout listeners, so they stay null until the first
     * layout pass; the touch handler checks each one for null before starting it.
     */
    private ObjectAnimator layoutTop_ani_out, layoutBottom_ani_out, ivStoreShop_ani_out, ivStamp_ani_out;
    private ObjectAnimator layoutTop_ani_in, layoutBottom_ani_in, ivStoreShop_ani_in, ivStamp_ani_in;
    /**
     * Runs the delayed overlay restore; the pending restore is dropped with removeMessages(0) on a
     * repeated touch and on destroy.
     */
    private final Handler timeHandler = new Handler();

    /**
     * Request code for the table QR scanner; menu detail, cart and a re-opened copy of this screen
     * all use 1234 instead.
     */
    private final int REQUEST_STORE_TABLE_QR_SCAN = 4000;

    /**
     * Slide distances measured after layout; each is the offset that moves its view fully out of
     * sight.
     */
    float layoutTopHeight = 0, layoutBottomHeight = 0, ivStoreShopHeight = 0, ivStampWidth = 0;

    /**
     * Backs the space group buttons; each button also carries its SpaceGroup as its tag.
     */
    private final ArrayList<SpaceGroup> spaceGroupArrayList = new ArrayList<>();
    /**
     * Backs the space buttons in layoutSpace; each button carries its Space as its tag, which the
     * JavaScript bridge relies on.
     */
    private final ArrayList<Space> spaceArrayList = new ArrayList<>();

    // 자바스크립트 인터페이스 호출을 메인 스레드로 넘기는 핸들러
    private final Handler handler = new Handler();

    /**
     * Everything here runs once per instance: reading extras, WebView setup, overlay animations,
     * the bottom sheet and its list, and finally the initial network requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityRealStoreDetail2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();

        // An empty member_id means not logged in; it gates favorites, the stamp list and the cart
        // count request.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        store_id = intent.getStringExtra("store_id");
        table_id = intent.getStringExtra("table_id");
        is_from_qr_scan = intent.getBooleanExtra("is_from_qr_scan", false);
        latitude = intent.getDoubleExtra("latitude", -1);
        longitude = intent.getDoubleExtra("longitude",  -1);
        // Saved coordinates are used only when both extras are at or below -1; for example
        // latitude -1 with longitude 127.0 keeps the intent values, because the && needs both to
        // be missing.
        if(latitude <= -1 && longitude <= -1) {
            latitude = PrefUtils.getDoublePreference(mContext, "latitude");
            longitude = PrefUtils.getDoublePreference(mContext, "longitude");
        }
        // defaultString turns a missing extra into "", so the isNotEmpty check below and the later
        // equals comparisons never see null.
        select_space_url = StringUtils.defaultString(intent.getStringExtra("space_url"));
        // short_url is the text shared by the share button and may be null when the extra is
        // missing.
        short_url = intent.getStringExtra("short_url");
        post_seq = intent.getStringExtra("post_seq");

        // 이전 페이지로 이동
        binding.ivBack.setOnClickListener(view -> {
            // 뒤로가기
            back();
        });

        // WebView 설정
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript must be on for the page to reach the spaceHandler bridge registered below.
        webSettings.setJavaScriptEnabled(true); // 자바스크립트가 동작하도록 설정하기
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false); //설정에 따라 달라진다
        webSettings.setSupportZoom(false); // 설정에 따라 달라진다
        webSettings.setDefaultTextEncodingName("UTF-8"); //encoding
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Caching is off and every load adds a random uuid query, so the space page is always
        // fetched fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 자바스크립트 인터페이스 연결
        binding.webView.addJavascriptInterface(new AndroidBridge(), "spaceHandler");
        //webView 설정
        binding.webView.setWebChromeClient(new WebChromeClient());
        // The custom client intercepts menu links inside the page and replaces load errors with an
        // inline message.
        binding.webView.setWebViewClient(new CustomWebViewClient());
        TalterenLog.e("loadUrl(Space) : "+select_space_url);
        // A new random uuid makes each load URL distinct, e.g. space_url + "?uuid=3f2a...", so no
        // earlier response is reused.
        String uuid = UUID.randomUUID().toString();
        // With no space_url extra the WebView stays blank until the first space of a group is
        // loaded by api_biz_space_list.
        if(StringUtils.isNotEmpty(select_space_url)) binding.webView.loadUrl(select_space_url+"?uuid="+uuid);

        // Global layout listeners run after every layout pass, so the animators are rebuilt with
        // the latest measured sizes each time; the out animation lifts the header by its own
        // height.
        binding.layoutTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutTopHeight = binding.layoutTop.getHeight();
                layoutTop_ani_out = ObjectAnimator.ofFloat(binding.layoutTop, "translationY", -layoutTopHeight);
                layoutTop_ani_out.setDuration(400);
                layoutTop_ani_in = ObjectAnimator.ofFloat(binding.layoutTop, "translationY", 0);
                layoutTop_ani_in.setDuration(400);
            }
        });
        binding.layoutBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The footer slides down by its own height, e.g. 120 px tall gives a translationY
                // of 120 on the out animation and back to 0 on the in animation.
                layoutBottomHeight = binding.layoutBottom.getHeight();
                layoutBottom_ani_out = ObjectAnimator.ofFloat(binding.layoutBottom, "translationY", layoutBottomHeight);
                layoutBottom_ani_out.setDuration(400);
                layoutBottom_ani_in = ObjectAnimator.ofFloat(binding.layoutBottom, "translationY", 0);
                layoutBottom_ani_in.setDuration(400);
            }
        });
        binding.ivStoreShop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cast assumes the shop button sits inside a RelativeLayout, which is where
                // its margins come from.
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.ivStoreShop.getLayoutParams();
                // The shop button must travel its own height plus its bottom margin plus the
                // footer height to leave the screen, e.g. 150 + 20 + 100 = 270 px.
                ivStoreShopHeight = binding.ivStoreShop.getHeight() + param.bottomMargin + binding.layoutBottom.getHeight();
                ivStoreShop_ani_out = ObjectAnimator.ofFloat(binding.ivStoreShop, "translationY", ivStoreShopHeight);
                ivStoreShop_ani_out.setDuration(400);
                ivStoreShop_ani_in = ObjectAnimator.ofFloat(binding.ivStoreShop, "translationY", 0);
                ivStoreShop_ani_in.setDuration(400);
            }
        });
        binding.ivStamp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.ivStamp.getLayoutParams();
                // The stamp button slides right by its width plus its right margin, e.g. 120 + 16
                // = 136 px.
                ivStampWidth = binding.ivStamp.getWidth() + param.rightMargin;
                ivStamp_ani_out = ObjectAnimator.ofFloat(binding.ivStamp, "translationX", ivStampWidth);
                ivStamp_ani_out.setDuration(400);
                ivStamp_ani_in = ObjectAnimator.ofFloat(binding.ivStamp, "translationX", 0);
                ivStamp_ani_in.setDuration(400);
            }
        });
        // 웹뷰 터치 시 상/하단 UI 숨기고, 손을 떼면 1초 뒤 다시 표시
        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first finger-down hides all overlays; a finger-down while a restore is still
                // pending only cancels that restore, so the out animations are not restarted on
                // already hidden views.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    TalterenLog.e("layoutTopHeight : " + layoutTopHeight);
                    if (isTouching) {
                        timeHandler.removeMessages(0);
                    } else {
                        if (layoutTop_ani_out != null) layoutTop_ani_out.start();
                        // The footer and stamp button only animate when visible, because the
                        // footer is GONE without post_seq and the stamp button is GONE unless the
                        // store uses stamps.
                        if (layoutBottom_ani_out != null && binding.layoutBottom.getVisibility() == View.VISIBLE)
                            layoutBottom_ani_out.start();
                        if (ivStoreShop_ani_out != null) ivStoreShop_ani_out.start();
                        if (ivStamp_ani_out != null && binding.ivStamp.getVisibility() == View.VISIBLE)
                            ivStamp_ani_out.start();
                        // Set only after the out animations start, so the next finger-down within
                        // the restore delay takes the cancel branch above.
                        isTouching = true;
                    }
                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    // Each finger-up schedules the restore one second later; isTouching is cleared
                    // only when that restore actually runs.
                    timeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (layoutTop_ani_in != null) layoutTop_ani_in.start();
                            if (layoutBottom_ani_in != null && binding.layoutBottom.getVisibility() == View.VISIBLE)
                                layoutBottom_ani_in.start();
                            if (ivStoreShop_ani_in != null) ivStoreShop_ani_in.start();
                            if (ivStamp_ani_in != null && binding.ivStamp.getVisibility() == View.VISIBLE)
                                ivStamp_ani_in.start();
                            isTouching = false;
                        }
                    }, 1000);
                }
                // Returning false leaves the touch unconsumed, so the WebView still scrolls and
                // follows links normally.
                return false;
            }
        });

        // The image, name and intro all open the same store info screen.
        binding.civStoreImage.setOnClickListener(storeInfoClickListener);
        binding.tvStoreName.setOnClickListener(storeInfoClickListener);
        binding.tvStoreInfo.setOnClickListener(storeInfoClickListener);
        binding.civStoreImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the store image shows the raw store_id as a toast.
                ToastUtil.show(mContext, store_id);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        binding.tvStoreName.setSelected(true);

        // 공유하기
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // store_name is only filled once store detail returns, so a share before that
                // sends no subject.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, short_url);
                intent.putExtra(Intent.EXTRA_SUBJECT, store_name);
                intent.setType("text/*");
                startActivity(Intent.createChooser(intent, getString(R.string.label_share)));
            }
        });

        // 찜하기
        binding.ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users toggle the favorite through favorites_store; anyone else is sent
                // to login instead.
                if(StringUtils.isNotEmpty(member_id)) {
                    // 찜하기
                    favorites_store();
                } else {
                    // 로그인
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // 메뉴 목록 바텀시트 열기
        binding.ivStoreShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop button's selected state mirrors the sheet being open and is cleared in
                // the dismiss listener below.
                binding.ivStoreShop.setSelected(true);
                if(bottomDialog != null) bottomDialog.show();
            }
        });
        // 메뉴 목록 바텀시트
        bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog2);
        // Tapping outside closes the sheet, which triggers the dismiss listener that deselects the
        // shop button.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setDismissWithAnimation(true);
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.ivStoreShop.setSelected(false);
            }
        });
        // Inflated without a parent because setContentView on the dialog supplies the container.
        View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_menu_list, null);
        bottomDialog.setContentView(view);

        // 타이틀 바 ------------------------------------------------------------------------------
        layoutBottom = view.findViewById(R.id.layoutBottom);

        // The cart button lives inside the sheet and is positioned by setCartButton from the sheet
        // state.
        rlCartButton = view.findViewById(R.id.rlCartButton);
        // Holds the displayed cart count; empty text is how setCartButton and back() tell that the
        // cart is empty.
        tvCartCount = view.findViewById(R.id.tvCartCount);

        // 최초 높이
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Collapsed sheet height of 232 dp, converted to pixels because setPeekHeight takes
        // pixels.
        int px_peekHeight = Utils.dpToPx(232); // dp -> px 변환
        mBehavior.setPeekHeight(px_peekHeight);
        // BottomSheetBehavior.from needs the sheet container created by setContentView above, so
        // this must follow it.
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                /*
                STATE_COLLAPSED : 접히는(원래 상태)
                STATE_DRAGGING : 드래그 상태
                STATE_EXPANDED : 펼쳐진 상태
                STATE_HIDDEN : 바닥에 숨어 있는 상태로 peek정도의 시트도 안보이고 기본값은 false (hideable 속성을 true로 해야 변경 가능)
                STATE_SETTLING : 드래그를 멈추거나, 메설지를 끝내거나 하는 등 특정 지점에서 멈춰있는 상태
                 */
                TalterenLog.e("newState : " + newState);
                // Each state change re-runs setCartButton to hide, show or reposition the cart
                // button.
                setCartButton(newState);
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                TalterenLog.e("slideOffset : " + slideOffset);
            }
        });

        // 카테고리 -------------------------------------------------------------------------------
        layoutCategory = view.findViewById(R.id.layoutCategory);

        // 메뉴 목록 ---------------------------------------------------------------------------
        recyclerView = view.findViewById(R.id.recyclerView);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        // 2열
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(mContext, 2);
        // Two columns; the item decoration below relies on span index being 0 or 1.
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adapter position decides the extra top gap for the first row.
                final int itemPosition = parent.getChildAdapterPosition(view);
                final int itemCount = state.getItemCount();

                // Positions 0 and 1 form the first row in a two-column grid, so only they get the
                // 8 dp top gap.
                if (itemPosition == 0 || itemPosition == 1) outRect.top = Utils.dpToPx(8);
                outRect.bottom = Utils.dpToPx(4);
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // Span index gives the column; outer edges get 16 dp and inner edges 2 dp, leaving
                // a 4 dp gutter between the two columns.
                int column = params.getSpanIndex();
                if (column == 0) {
                    outRect.left = Utils.dpToPx(16);
                    outRect.right = Utils.dpToPx(2);
                } else if (column == 1) {
                    outRect.left = Utils.dpToPx(2);
                    outRect.right = Utils.dpToPx(16);
                }
            }
        });

        recyclerView.setAdapter(menuListAdapter);
        // Starts the list at the top before any data arrives.
        recyclerView.scrollToPosition(0);

        // 스크롤 리스너 - 최하단 감지
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is false once the list cannot scroll further down, i.e.
                // the last row is fully visible.
                if (!v.canScrollVertically(1)) {
                    // 최하단
                    if(totalPage > page && !isLoadingPage) {
                        // For example page 2 of totalPage 3 moves to page 3 and appends it; at
                        // page 3 the guard fails and nothing more is requested. isLoadingPage
                        // stops repeated scroll events from sending the same page twice.
                        page++;
                        // 개별/세트 메뉴 요청
                        requestStoreFoodList(false);
                    }
                }
            }
        });

        // 메뉴 아이템 클릭
        menuListAdapter.setOnItemClickListener(new StoreMenuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Food data) {
                // parent_id links a variant to its base menu; a value of "-1" or empty means the
                // item itself is the base.
                String food_id = data.getId();
                String parent_id = data.getParent_id();
                // Items without an id are ignored.
                if(food_id == null) return;
                // Sold-out items only show a notice and never open menu detail.
                if(data.getSoldOutYn().equalsIgnoreCase("Y")) {
                    // 메뉴 품절 알림
                    Utils.popup_center_ok(mContext, getString(R.string.alert_sold_out_desc), new AlertListener() {
                        @Override
                        public void no() {
                        }

                        @Override
                        public void yes() {
                        }
                    });
                } else {
                    // 메뉴 상세로 이동
                    Intent intent = new Intent(mContext, MenuDetailActivity.class);
                    // Custom-making variants are opened under their parent id with their own id
                    // passed as custom_food_id; e.g. id "88" with parent "52" opens food_id "52"
                    // and custom_food_id "88".
                    boolean isCustom = data.getCustom_making_yn().equalsIgnoreCase("Y");
                    if(StringUtils.isNotEmpty(parent_id) && !parent_id.equals("-1")) {
                        if(isCustom) intent.putExtra("custom_food_id", food_id); // custom_food_id
                        intent.putExtra("food_id", parent_id);
                    } else {
                        intent.putExtra("food_id", food_id);
                    }
                    // custom_yn is sent as a boolean rather than the raw "Y"/"N" text.
                    intent.putExtra("custom_yn", data.getCustom_yn().equalsIgnoreCase("Y"));
                    intent.putExtra("store_id", store_id);
                    intent.putExtra("table_id", table_id);
                    intent.putExtra("is_from_qr_scan", is_from_qr_scan);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    // A RESULT_OK from menu detail makes onActivityResult refresh the cart count.
                    startActivityForResult(intent, 1234);
                }
            }
        });

        // The sheet opens as soon as the screen is built, with the shop button marked selected to
        // match.
        binding.ivStoreShop.setSelected(true);
        // 메뉴 목록 바텀시트 열기
        if(bottomDialog != null) bottomDialog.show();

        // 장바구니로 이동
        rlCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart screen gets table_id and the QR flag so it can keep the table order
                // context.
                Intent intent = new Intent(mContext, MyCartActivity.class);
                intent.putExtra("table_id", table_id);
                intent.putExtra("is_from_qr_scan", is_from_qr_scan);
                // Uses the same request code as menu detail, so returning with RESULT_OK also
                // refreshes the cart count.
                startActivityForResult(intent, 1234);
            }
        });

        // 가게 상세 조회
        getStoreDetail();
        // 메뉴 목록 조회
        requestStoreFoodList(true);
        // 카트 개수 확인
        cart_count();

        // The space group bar is loaded only when post_seq is given; otherwise the whole footer is
        // hidden, which also keeps the touch handler from animating it.
        if(StringUtils.isNotEmpty(post_seq)) {
            api_biz_spacegroup_list(post_seq);
        } else {
            binding.layoutBottom.setVisibility(View.GONE);
        }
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
        // Dismissing before destroy keeps the dialog window from outliving the activity.
        if(bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
        // The WebView is destroyed here because the activity owns it and nothing reuses it
        // afterwards.
        binding.webView.destroyDrawingCache();
        binding.webView.destroy();
        // Drops a pending overlay restore so it cannot run after the views are gone.
        timeHandler.removeMessages(0);
        TalterenLog.e("onDestroy");
        super.onDestroy();
    }

    /**
     * Keeps navigation inside the app: menu links open native menu detail, other links load in the
     * same WebView, and load errors show a small inline page.
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            TalterenLog.e("shouldOverrideUrlLoading url : "+url);
            // Menu links carry the id as a path segment; e.g.
            // ".../m/market/view/store_id:7/food_id:123" becomes segments where "food_id:123"
            // yields "123".
            if(url.contains("m/market/view/")) {
                // 경로 조각 중 "food_id:값" 형태에서 메뉴 id 추출
                String food_id = "-1";
                String new_url = url.replace("m/market/view/", "");
                String[] arr = new_url.split("/");
                for (String s : arr) {
                    if (s.startsWith("food_id")) {
                        s = s.split(":")[1];
                        food_id = s;
                        break;
                    }
                }
                // A menu link without a food_id segment is swallowed; returning true means the
                // WebView does not navigate.
                if(food_id.equals("-1")) return true;
                // 메뉴 상세로 이동
                Intent intent = new Intent(mContext, MenuDetailActivity.class);
                intent.putExtra("food_id", food_id);
                intent.putExtra("store_id", store_id);
                intent.putExtra("table_id", table_id);
                intent.putExtra("is_from_qr_scan", is_from_qr_scan);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivityForResult(intent, 1234);
            } else {
                // Any other link is loaded explicitly into the same WebView, and returning true
                // stops the default handling.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Replaces the failed page with HTML showing the error code, description and failing
            // URL.
            view.loadData("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/></head>"
                + "<body>요청실패 : (" + errorCode + ")"
                + description + " : " + failingUrl + "</body></html>", "text/html", "utf-8");
        }
    }

    // 자바스크립트 인터페이스
    private class AndroidBridge {
        /**
         * Called by page script through the "spaceHandler" name; such calls arrive off the main
         * thread, so the work is posted to the handler created on the main thread.
         */
        @JavascriptInterface
        public void moveSpaceLink(final String receive_space_id) {
            // MainThread 에서 구동
            handler.post(new Runnable() {
                public void run() {
                    TalterenLog.e("moveSpaceLink(receive_space_id) : " + receive_space_id);
                    // 버튼 모든 선택 해제
                    for (int i = 0; i < binding.layoutSpace.getChildCount(); i++) {
                        View view = binding.layoutSpace.getChildAt(i);
                        view.setSelected(false);
                        // Every child of layoutSpace is tagged with its Space in
                        // api_biz_space_list, which is what makes this cast hold.
                        Space data = (Space) view.getTag();
                        // Matches by space_id, which api_biz_space_list fills from the server's
                        // space_seq.
                        if (data.space_id.equals(receive_space_id)) {
                            // 버튼 갱신
                            view.setSelected(true);
                        }
                    }
                }
            });
        }
    }

    // 가게 상세 조회
    private void getStoreDetail() {
        // Called once from onCreate; fills the header, favorite state, stamp button and category
        // tabs, then shows the first blocking notice that applies.
        TalterenLog.e("## 매장 상세 정보(store_detail)");
        // member_id is sent even when empty; coordinates are the intent or saved values chosen in
        // onCreate.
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
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                TalterenLog.e(res.toString());
                try {
                    // Store fields sit two levels deep, under store and then Store; a missing key
                    // throws JSONException and aborts the rest of the handler.
                    JSONObject store = res.getJSONObject("store").getJSONObject("Store");
                    String pickup_yn = store.getString("pickup_yn");
                    String delivery_yn = store.getString("delivery_yn");
                    String reserv_yn = store.getString("reserv_yn");
                    String operation_stop_yn = store.getString("operation_stop_yn");
                    // With app_qr_yn "Y" and no QR entry, the user is prompted to scan a table
                    // code; confirming checks camera permission and opens the scanner.
                    String app_qr_yn = store.getString("app_qr_yn"); // QR주문
                    // QR주문
                    if(app_qr_yn.equalsIgnoreCase("Y") && !is_from_qr_scan) {
                        // QR스캔 유도
                        Utils.popup_center_ok(mContext, getString(R.string.alert_app_qr_yn), new AlertListener() {
                            @Override
                            public void yes() {
                                // QR 스캐너로 이동.
                                checkPermission_QR();
                            }

                            @Override
                            public void no() {
                            }
                        });
                    }

                    // Category list read up front, before the header fields are applied.
                    JSONArray sfd = res.getJSONArray("storeFoodDivisions");
                    // 배경 이미지 url
                    String blur_image_uri = store.getString("blur_image_uri");
                    // 디테일 이미지 url
                    String image_uri = store.getString("image_uri");
                    // 이미지 리소스 추가
                    if(StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
                        String url = "https://www.menuapp.example"+image_uri;
                        // The server's image path is appended to a fixed host; the load falls back
                        // to the default image when it fails.
                        GlideManager.load_fallback(mContext, url, binding.civStoreImage, R.drawable.ic_img_store);
                    } else {
                        GlideManager.load(mContext, R.drawable.ic_img_store, binding.civStoreImage);
                    }
                    // 가게명
                    store_name = store.getString("store_name");
                    // store_name is also used by the share subject, the store info screen and the
                    // stamp list.
                    binding.tvStoreName.setText(store_name);

                    // 가지점명(브랜드 매장일 경우) : 정보는 있으나 사용 X
                    String branch_name = store.getString("branch_name");
                    TalterenLog.e("branch_name : "+branch_name);
                    // 매장구분(브랜드) : 정보는 있으나 사용 X
                    String store_division = store.getString("store_division");
                    TalterenLog.e("store_division : "+store_division);
                    // store_info is stored in a field, though only the intro text below reads it.
                    store_info = store.getString("store_info");
                    // 매장 소개
                    if(StringUtils.isNotEmpty(store_info) && !store_info.equals("null")) {
                        // A blank or "null" intro is replaced by a default sentence built from the
                        // store name.
                        binding.tvStoreInfo.setText(store_info);
                    } else {
                        binding.tvStoreInfo.setText(getString(R.string.default_empty_info, store_name));
                    }
                    // 즐겨찾기(찜하기), 1이면 찜 O, 0이면 찜 X
                    int myFavoritesCnt = store.getInt("myFavoritesCnt");
                    // Any positive count marks the store as a favorite; the star's selected state
                    // shows it.
                    if(myFavoritesCnt > 0) { // 즐겨찾기 추가됨
                        binding.ivStar.setSelected(true);
                        hasMyFavorite = true;
                    } else {
                        binding.ivStar.setSelected(false);   // 즐겨찾기 미추가
                        hasMyFavorite = false;
                    }
                    // 위도, 경도 get
                    if(StringUtils.isNotEmpty(store.getString("lat")) &&
                        !store.getString("lat").equals("null") &&
                        StringUtils.isNotEmpty(store.getString("lng")) &&
                        !store.getString("lng").equals("null")
                    ) {
                        // Store coordinates are replaced only when both lat and lng are present
                        // and not "null"; otherwise they keep -1.
                        store_latitude = store.getDouble("lat");
                        store_longitude = store.getDouble("lng");
                    }
                    // Only an exact "Y" shows the stamp button.
                    String stamp_use_yn = store.getString("stamp_use_yn");
                    TalterenLog.e("stamp_use_yn : "+stamp_use_yn);
                    // Coupon and stamp counts default to 0 when the keys are absent, so a store
                    // without them behaves as having none.
                    int stamp_coupon_cnt = 0;
                    // 쿠폰 개수
                    if(store.has("stamp_coupon_cnt"))
                        stamp_coupon_cnt = store.getInt("stamp_coupon_cnt");
                    TalterenLog.e("stamp_coupon_cnt : "+stamp_coupon_cnt);
                    int member_stamp_cnt = 0;
                    // 스탬프 개수
                    if(store.has("member_stamp_cnt"))
                        member_stamp_cnt = store.getInt("member_stamp_cnt");
                    TalterenLog.e("member_stamp_cnt : "+member_stamp_cnt);
                    if(StringUtils.isNotEmpty(stamp_use_yn) && stamp_use_yn.equals("Y")) {
                        // Visibility here also decides whether the touch handler slides the stamp
                        // button.
                        binding.ivStamp.setVisibility(View.VISIBLE);
                        // 쿠폰 개수에 따라 다른 이미지로 대체
                        if(stamp_coupon_cnt > 0)
                            binding.ivStamp.setImageResource(R.drawable.ic_btn_coupon);
                        // Copied into an effectively final local so the click listener below can
                        // capture it.
                        int finalMember_stamp_cnt = member_stamp_cnt;
                        // Logged-in users with stamps open the stamp list, logged-in users without
                        // stamps see a notice, and others are sent to login with tabIdx 4.
                        binding.ivStamp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 스탬프 조회
                                if(StringUtils.isNotEmpty(member_id)) {
                                    if(finalMember_stamp_cnt > 0) {
                                        Intent intent = new Intent(mContext, MyStampListActivity.class);
                                        intent.putExtra("store_id", store_id);
                                        intent.putExtra("store_name", store_name);
                                        startActivity(intent);
                                    } else {
                                        Utils.popup_center_ok(mContext, getString(R.string.no_history_stamp), null);
                                    }
                                } else {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    intent.putExtra("tabIdx", 4);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        binding.ivStamp.setVisibility(View.GONE);
                        binding.ivStamp.setOnClickListener(null);
                    }

                    // sfdList is rebuilt from scratch, so its index 0 is always the synthetic
                    // entry added below.
                    sfdList.clear();
                    // json 값 설정
                    for(int i=0; i<sfd.length(); i++) {
                        // Each element wraps its fields in a StoreFoodDivision object.
                        JSONObject item = (JSONObject) sfd.get(i);
                        item = item.getJSONObject("StoreFoodDivision");
                        StoreFoodDivision data = new StoreFoodDivision();
                        data.setId(item.getInt("id"));
                        data.setStore_id(item.getString("store_id"));
                        data.setDivision_name(item.getString("division_name"));
                        data.setDivision_contents(item.getString("division_contents"));
                        data.setCreated(item.getString("created"));
                        data.setDel_yn(item.getString("del_yn"));
                        // Only divisions with del_yn "N" are kept; any other value drops the
                        // entry.
                        if(item.getString("del_yn").equalsIgnoreCase("N")) {
                            sfdList.add(data);
                        }
                    }
                    // 첫번째 항목은 전체 보기 항목
                    StoreFoodDivision data = new StoreFoodDivision();
                    // The synthetic "all" tab uses id -1, the same value food_division_id starts
                    // with, so the initial menu request matches the initially selected tab.
                    data.setId(-1);
                    data.setStore_id(store_id);
                    data.setDivision_name(getString(R.string.label_tab_all));
                    // Inserted at index 0 so it becomes the first, pre-selected tab.
                    sfdList.add(0, data);

                    // 가게 카테고리 목록 설정 - 탭 버튼
                    for(int i=0; i<sfdList.size(); i++) {
                        // The division id travels as the tab view's id and is read back on click.
                        int id = sfdList.get(i).getId();
                        String name = sfdList.get(i).getDivision_name();
                        // 탭 버튼 추가
                        View view = View.inflate(mContext, R.layout.item_category2, null);
                        TextView tvCateName = view.findViewById(R.id.tvCateName);
                        // Only the first tab starts selected and gets wider padding on its left
                        // edge.
                        if(i == 0) {
                            view.setSelected(true);
                            view.setPadding(Utils.dpToPx(24), 0,
                                Utils.dpToPx(16), 0); // dp -> px 변환
                        }
                        // setId(-1) equals View.NO_ID, and getId returns it unchanged, so clicking
                        // the "all" tab still yields food_division_id -1.
                        view.setId(id);
                        tvCateName.setText(name);
                        // 버튼 클릭 이벤트 리스너
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 버튼 모든 선택 해제
                                for(View cateView : cateViewList) cateView.setSelected(false);
                                // 버튼 갱신
                                view.setSelected(true);
                                // Changing the category restarts paging;
                                // requestStoreFoodList(true) resets page to 1 and replaces the
                                // list.
                                food_division_id = view.getId();
                                // 개별/세트 메뉴 요청
                                requestStoreFoodList(true);
                            }
                        });
                        cateViewList.add(view);
                        // Tabs are appended in sfdList order, so the synthetic tab is leftmost.
                        layoutCategory.addView(view);
                    }

                    // 픽업주문, 배달주문, 예약주문 모두 N이면 주문하기 막음
                    if(pickup_yn.equals("N") && delivery_yn.equals("N") && reserv_yn.equals("N")) {
                        // When pickup, delivery and reservation are all "N", a can't-order notice
                        // shows and the operation-stop check is skipped, so at most one of these
                        // two notices appears.
                        Utils.popup_center_ok(mContext, getString(R.string.label_can_not_order), new AlertListener() {
                            @Override
                            public void no() {
                            }

                            @Override
                            public void yes() {
                            }
                        });
                        return;
                    }
                    // Checked only when at least one order type is allowed.
                    if(operation_stop_yn.equalsIgnoreCase("Y")) {
                        Utils.popup_center_ok(mContext, getString(R.string.alert_operation_stop_yn),new AlertListener() {
                            @Override
                            public void no() {
                            }

                            @Override
                            public void yes() {
                            }
                        });
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures show the HTTP status and exception message, unless the activity is already
            // finishing.
            private void error(int statusCode, String msg) {
                if(!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorRes) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
        });
    }

    // 개별/세트 메뉴 요청
    private void requestStoreFoodList(boolean refresh) {
        // refresh true starts over from page 1 and replaces the adapter data; false fetches the
        // page already advanced by the scroll listener and appends it.
        TalterenLog.e("#### 매장 메뉴 목록 (new_store_foods) ####");
        // A new list per call keeps earlier pages out of the data handed to addArrayData.
        foodList = new ArrayList<>();
        // totalPage is set to 0 so no bottom-scroll page request can start until this response
        // sets the real count.
        if(refresh) {
            page = 1;
            totalPage = 0;
        }
        TalterenLog.e("member_id : "+member_id);
        TalterenLog.e("store_id : "+store_id);
        TalterenLog.e("food_division_id : "+food_division_id);
        TalterenLog.e("page : "+page);
        // Set before the request and cleared in onFinish, which runs after success or failure, so
        // the scroll guard is released either way.
        isLoadingPage = true;
        StoreAction.new_store_foods(member_id, store_id, food_division_id, page, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Cleared here rather than in onSuccess so a failed request does not block later
                // pages.
                isLoadingPage = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                TalterenLog.e(res.toString());
                try {
                    // The server's page and totalPage override the local values, keeping the
                    // scroll guard in line with what was actually returned.
                    page = res.getInt("page");
                    totalPage = res.getInt("totalPage");
                    JSONArray list = res.getJSONArray("list");
                    TalterenLog.e("list.length() : "+list.length());
                    // An empty page appended to a non-empty list changes nothing; only an empty
                    // refresh clears the list and shows the empty message.
                    if(list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = (JSONObject) list.get(i);
                            Food data = new Food();
                            item = item.getJSONObject("Food");
                            data.setId(item.getString("id"));
                            data.setParent_id(item.getString("parent_id"));
                            data.setFood_name(item.getString("food_name"));

                            String price = item.getString("price");
                            data.setPrice(price);
                            data.setCustom_yn(item.getString("custom_yn"));
                            data.setImage_uri(item.getString("image_uri"));
                            data.setMaking_type(item.getString("making_type"));
                            data.setCustom_food_name(item.getString("custom_food_name"));
                            data.setCustom_making_yn(item.getString("custom_making_yn"));
                            data.setSoldOutYn(item.getString("sold_out_yn"));
                            data.setFeed_cnt(item.getInt("feed_cnt"));
                            data.setIsAd(item.getString("isAd"));
                            data.setAd_memo(item.getString("ad_memo"));

                            // Creator nickname and image come from the sibling Member object of
                            // the same list element, not from Food.
                            JSONObject member = ((JSONObject) list.get(i)).getJSONObject("Member");
                            data.setMaking_user_name(member.getString("nickname"));
                            data.setMaking_user_image_uri(member.getString("image_uri"));
                            data.setIsNew(item.getString("is_new"));
                            foodList.add(data);
                        }
                        // A refresh replaces the data and scrolls to the top; a later page is
                        // appended below the current rows.
                        if(refresh) {
                            // 최신 데이터 세팅
                            menuListAdapter.setArrayData(foodList);
                            recyclerView.scrollToPosition(0);
                        } else {
                            // 데이터 갱신
                            menuListAdapter.addArrayData(foodList);
                        }
                        // Any non-empty response hides the empty message.
                        tvEmpty.setVisibility(View.GONE);
                        tvEmpty.setText("");
                    } else {
                        if(refresh) {
                            // A refresh with no items clears old rows so a previous category's
                            // menu does not stay visible.
                            menuListAdapter.clearArrayData();
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText(R.string.empty_menu);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String msg) {
                // A failed append steps page back so the next bottom scroll asks for the same page
                // again; e.g. page 3 fails, page returns to 2, and the next scroll retries 3.
                if(!refresh && page > 1) page--;
                if(!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorRes) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
        });
    }

    // 매장 정보로 이동
    private final View.OnClickListener storeInfoClickListener = new View.OnClickListener() {
        // Field initializer runs at construction, before onCreate assigns it to the header views.
        @Override
        public void onClick(View view) {
            // Passes both the user's and the store's coordinates; the store values are -1 when
            // detail has not supplied them.
            Intent intent = new Intent(mContext, StoreInfoActivity.class);
            intent.putExtra("store_id", store_id);
            intent.putExtra("store_name", store_name);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("store_latitude", store_latitude);
            intent.putExtra("store_longitude", store_longitude);
            startActivity(intent);
        }
    };

    // 찜하기
    private void favorites_store() {
        // Sends a store favorite request with type "S"; the response's type says whether the
        // favorite was added or removed.
        TalterenLog.e("favorites_store(즐겨찾기)");
        TalterenLog.e("member_id : "+member_id);
        TalterenLog.e("store_id : "+store_id);
        FavoritesAction.add(member_id, store_id, null, "S", new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                TalterenLog.e(res.toString());

                try {
                    String result = res.getString("result");
                    String type = res.getString("type");
                    String msg = res.getString("message");
                    int cnt = res.getInt("favoritesCnt");

                    // Only a result of "ok" changes the star; any other result shows the server's
                    // message.
                    if (result.equals("ok")) {
                        // Type "add" marks the star selected; any other type with an ok result
                        // clears it.
                        if (type.equals("add")) { // 즐겨찾기 추가됨
                            binding.ivStar.setSelected(true);
                            hasMyFavorite = true;
                        } else {
                            binding.ivStar.setSelected(false);   // 즐겨찾기 미추가
                            hasMyFavorite = false;
                        }
                        // Sets RESULT_OK for the caller, though finish() also sets RESULT_OK on
                        // every exit.
                        setResult(Activity.RESULT_OK);
                    } else {
                        if(!isFinishing()) Utils.alert(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String msg) {
                if(!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorRes) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
        });
    }

    // 공간 그룹 목록 받기 (api_biz_spacegroup_list)
    private void api_biz_spacegroup_list(String post_seq) {
        // Clears the group bar and its list before requesting, so a repeated call does not stack
        // buttons.
        TalterenLog.e("공간 그룹 목록 (api_biz_spacegroup_list)");
        // 리사이클러뷰 초기화
        binding.layoutSpaceGroup.removeAllViews();
        spaceGroupArrayList.clear();
        TalterenLog.e("post_seq : "+post_seq);
        // On success the first group is selected and its spaces requested right away.
        StoreAction.api_biz_spacegroup_list(post_seq, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                TalterenLog.e(res.toString());

                try {
                    // A resultCode other than "0" silently leaves the bar empty; resultString is
                    // read but not shown.
                    String resultCode = res.getString("resultCode");
                    String resultString = res.getString("resultString");
                    // A missing resultCode key throws and is only logged.
                    if(!resultCode.equals("0")) {
                        return;
                    }

                    // 데이터 받아오기
                    JSONArray list = res.getJSONArray("data");
                    TalterenLog.e("list size : "+list.length());
                    if(list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = (JSONObject) list.get(i);
                            SpaceGroup data = new SpaceGroup();
                            data.spacegroup_seq = item.getString("spacegroup_seq");
                            data.spacegroup_name  = item.getString("spacegroup_name");
                            spaceGroupArrayList.add(data);
                        }
                    }

                    // Buttons are built in server order; the first becomes the selected group.
                    for(int i=0; i<spaceGroupArrayList.size(); i++) {
                        SpaceGroup data = spaceGroupArrayList.get(i);
                        String spacegroup_seq = data.spacegroup_seq;
                        String spacegroup_name = data.spacegroup_name;
                        View view = View.inflate(mContext,
                            R.layout.item_biz_spacegroup, null);
                        TextView tvCateName = view.findViewById(R.id.tvCateName);
                        if(i == 0) {
                            view.setSelected(true);
                            view.setPadding(Utils.dpToPx(16), 0,
                                Utils.dpToPx(8), 0); // dp -> px 변환
                            // The first group is remembered so clicking it again does not reload
                            // its spaces.
                            select_spacegroup_seq = spacegroup_seq;
                            // 공간 리스트 받기
                            api_biz_space_list(select_spacegroup_seq);
                        }
                        // The tag lets the click listener read back the group this button was
                        // built for.
                        view.setTag(data);
                        tvCateName.setText(data.spacegroup_name);
                        // 버튼 클릭 이벤트 리스너
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The view read here is the button captured from this loop
                                // iteration, so its tag is this button's own group.
                                SpaceGroup data = (SpaceGroup) view.getTag();
                                // 버튼 모든 선택 해제
                                for(int i=0; i<binding.layoutSpaceGroup.getChildCount(); i++) binding.layoutSpaceGroup.getChildAt(i).setSelected(false);
                                // 버튼 갱신
                                view.setSelected(true);
                                // Only a different group triggers a new space list; clicking the
                                // selected group just keeps it selected.
                                if(!select_spacegroup_seq.equals(data.spacegroup_seq)) {
                                    select_spacegroup_seq = data.spacegroup_seq;
                                    // 공간 리스트 받기
                                    api_biz_space_list(select_spacegroup_seq);
                                }
                            }
                        });
                        // Buttons are appended in list order, so the first group stays leftmost.
                        binding.layoutSpaceGroup.addView(view);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String msg) {
                if(!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorRes) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
        });
    }

    // 공간 목록 받기 (api_biz_space_list)
    private void api_biz_space_list(String spacegroup_seq) {
        // Clears the space bar before requesting, so switching groups replaces the buttons rather
        // than adding to them.
        TalterenLog.e("공간 목록 (api_biz_space_list)");
        // 리사이클러뷰 초기화
        binding.layoutSpace.removeAllViews();
        spaceArrayList.clear();
        TalterenLog.e("spacegroup_seq : "+spacegroup_seq);
        // The space id sent back by the page bridge is this response's space_seq.
        StoreAction.api_biz_space_list(spacegroup_seq, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                TalterenLog.e(res.toString());

                try {
                    String resultCode = res.getString("resultCode");
                    String resultString = res.getString("resultString");
                    // A resultCode other than "0" leaves the space bar empty and the WebView on
                    // its current page.
                    if(!resultCode.equals("0")) {
                        return;
                    }

                    // 데이터 받아오기
                    JSONArray list = res.getJSONArray("data");
                    TalterenLog.e("list size : "+list.length());
                    if(list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = (JSONObject) list.get(i);
                            Space data = new Space();
                            data.space_id = item.getString("space_seq");
                            data.space_name  = item.getString("space_name");
                            data.space_thum  = item.getString("space_thum");
                            data.space_url  = item.getString("space_url");

                            spaceArrayList.add(data);
                        }
                    }

                    // The first space is selected and its page loaded; the rest only get buttons.
                    for(int i=0; i<spaceArrayList.size(); i++) {
                        Space data = spaceArrayList.get(i);
                        String id = data.space_id;
                        String name = data.space_name;
                        String thum = data.space_thum;
                        String url = data.space_url;
                        View view = View.inflate(mContext,
                            R.layout.item_biz_space, null);
                        ImageView ivSpace = view.findViewById(R.id.ivSpace);
                        TextView tvSpaceName = view.findViewById(R.id.tvSpaceName);
                        // The first space reloads the WebView only when its URL differs from the
                        // current one; e.g. a space_url extra equal to the first space's URL keeps
                        // the page already showing.
                        if(i == 0) {
                            view.setSelected(true);
                            view.setPadding(Utils.dpToPx(16), 0,
                                Utils.dpToPx(8), 0); // dp -> px 변환

                            // 공간 url get
                            TalterenLog.e("loadUrl(Space) : " + url);
                            // 웹페이지 갱신
                            String uuid = UUID.randomUUID().toString();
                            // url 추가해서 갱신 구현.
                            if (!select_space_url.equals(url)) {
                                // The URL is remembered without the uuid, so later comparisons use
                                // the plain server URL.
                                select_space_url = url;
                                binding.webView.loadUrl(select_space_url+"?uuid="+uuid);
                            }
                        }
                        // The Space tag is read by both the click listener and the JavaScript
                        // bridge.
                        view.setTag(data);
                        // Thumbnail loaded straight from the server value.
                        GlideManager.load(mContext, thum, ivSpace);
                        tvSpaceName.setText(data.space_name);
                        // 버튼 클릭 이벤트 리스너
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tag of the captured button gives this space's URL.
                                Space data = (Space) view.getTag();
                                // 버튼 모든 선택 해제
                                for(int i=0; i<binding.layoutSpace.getChildCount(); i++) binding.layoutSpace.getChildAt(i).setSelected(false);
                                // 버튼 갱신
                                view.setSelected(true);
                                // Clicking the space already shown keeps the page as it is; a
                                // different space loads with a new uuid.
                                String url = data.space_url;
                                // 공간 url get
                                TalterenLog.e("loadUrl(Space) : " + url);
                                // 웹페이지 갱신
                                String uuid = UUID.randomUUID().toString();
                                // url 추가해서 갱신 구현.
                                if (!select_space_url.equals(url)) {
                                    select_space_url = url;
                                    binding.webView.loadUrl(select_space_url+"?uuid="+uuid);
                                }
                            }
                        });
                        binding.layoutSpace.addView(view);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String msg) {
                if(!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorRes) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
        });
    }

    // 뒤로가기
    public void onClickBack(View view) {
        // Same path as the back key and the header back icon.
        back();
    }

    /**
     * Only a QR-scanned visit with a non-empty cart count text asks before leaving; every other
     * case finishes at once.
     */
    private void back() {
        if(is_from_qr_scan) {
            // tvCartCount is empty when the user is not logged in, the count was 0, or the count
            // has not returned yet.
            if(StringUtils.isNotEmpty(tvCartCount.getText().toString())) {
                // Confirming deletes the whole cart and finishes once the server replies ok;
                // declining stays on this screen.
                Utils.popup_center_yesno(mContext, getString(R.string.alert_init_cart), new AlertListener() {
                    @Override
                    public void yes() {
                        // 카트 전체 삭제 후 브랜드 매장 리스트로 이동(finish)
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

    /**
     * The back key goes through the same QR cart check as the back icon.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void finish() {
        // Every way out of this screen, including permission denial and cart deletion, returns
        // RESULT_OK to its caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TalterenLog.e("onActivityResult");
        // 1234 covers menu detail, the cart and a re-opened copy of this screen;
        // REQUEST_STORE_TABLE_QR_SCAN covers the scanner.
        switch (requestCode) {
            case 1234 : // 매장 상세
                // Because finish() always sets RESULT_OK, returning from any 1234 screen that ends
                // through finish() refreshes the count.
                if(resultCode == Activity.RESULT_OK) {
                    cart_count();
                }
                break;
            // Without result data the scan is treated as cancelled and nothing happens.
            case REQUEST_STORE_TABLE_QR_SCAN : // QR 코드 스캐너
                if(data != null) {
                    String case_scan_QR = data.getStringExtra("result_data");
                    // The scanned text is split on "/" and its store_id and table_id segments
                    // read; e.g. "x/store_id:12/table_id:5" gives s_id "12" and t_id "5", and a
                    // missing segment leaves "".
                    String[] arr = case_scan_QR.split("/");
                    String t_id = "";
                    String s_id = "";
                    for(int i=0; i<arr.length; i++) {
                        String str = arr[i];
                        // contains rather than startsWith, so a segment holding "store_id"
                        // anywhere is taken and only the "store_id:" prefix is removed.
                        if(str.contains("store_id")) {
                            s_id = str.replace("store_id:", "");
                        }
                        if(str.contains("table_id")) {
                            t_id = str.replace("table_id:", "");
                        }
                    }

                    Intent intent = new Intent(mContext, RealStoreDetail2Activity.class);
                    // CLEAR_TOP replaces this screen in the task with a fresh one for the
                    // scanned store rather than stacking another copy above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("store_id", s_id);
                    intent.putExtra("table_id", t_id);
                    intent.putExtra("is_from_qr_scan", true);
                    // The user's coordinates pass through unchanged to the newly opened screen.
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivityForResult(intent, 1234);
                }
                break;
        }
    }

    /**
     * Shows the cart button only while the sheet rests collapsed or expanded and the count text is
     * non-empty, and sets its top margin inside the sheet from the sheet height in that state.
     */
    private void setCartButton(int newState) {
        // The cast assumes rlCartButton sits in a RelativeLayout; the changed params are applied
        // once at the end for every state.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlCartButton.getLayoutParams();
        int dp_peekHeight, dp_cartHeight;
        switch (newState) {
            // While the sheet moves the cart button is hidden, and its margin is left as it was.
            case BottomSheetBehavior.STATE_DRAGGING: // 1
            case BottomSheetBehavior.STATE_SETTLING: // 2
                rlCartButton.setVisibility(View.GONE);
                break;
            // dp >> px, top margin 만큼 밀기
            case BottomSheetBehavior.STATE_EXPANDED: // 3 , 위로 확장되었을 때
            {
                // Expanded height is taken from the sheet's title bar view; e.g. 400 dp tall with
                // a 48 dp button gives 400 - 48 - 80 = 272 dp of top margin.
                int px_peekHeight = layoutBottom.getHeight();
                TalterenLog.e("px_Height2 : "+px_peekHeight);
                dp_peekHeight = Utils.pxToDp(px_peekHeight);
                TalterenLog.e("dp_Height1 : "+dp_peekHeight);
                // Sizes are converted to dp so the fixed 80 dp offset can be subtracted in the
                // same unit before converting back to pixels.
                dp_cartHeight = Utils.pxToDp(rlCartButton.getHeight());
                TalterenLog.e("dp_cartHeight : "+dp_cartHeight);
                int topMargin = dp_peekHeight - dp_cartHeight - 80;
                layoutParams.topMargin = Utils.dpToPx(topMargin);
                // The count text is trimmed, so whitespace alone counts as an empty cart.
                if(StringUtils.isNotEmpty(tvCartCount.getText().toString().trim())) {
                    rlCartButton.setVisibility(View.VISIBLE);
                } else {
                    rlCartButton.setVisibility(View.GONE);
                }
                break;
            }
            // Collapsed uses the peek height set in onCreate; e.g. 232 dp peek with a 48 dp button
            // gives 232 - 48 - 80 = 104 dp of top margin.
            case BottomSheetBehavior.STATE_COLLAPSED: // 4 , 접혀 있을 때
            {
                // 카트버튼 높이 만큼 빼주기
                int px_peekHeight = mBehavior.getPeekHeight();
                TalterenLog.e("px_peekHeight : "+px_peekHeight);
                dp_peekHeight = Utils.pxToDp(px_peekHeight);
                TalterenLog.e("dp_peekHeight : "+dp_peekHeight);
                dp_cartHeight = Utils.pxToDp(rlCartButton.getHeight());
                TalterenLog.e("dp_cartHeight : "+dp_cartHeight);
                int topMargin = dp_peekHeight - dp_cartHeight - 80;
                TalterenLog.e("topMargin : "+topMargin);
                layoutParams.topMargin = Utils.dpToPx(topMargin);
                if(StringUtils.isNotEmpty(tvCartCount.getText().toString().trim())) {
                    rlCartButton.setVisibility(View.VISIBLE);
                } else {
                    rlCartButton.setVisibility(View.GONE);
                }
                break;
            }
            // A hidden sheet never shows the cart button.
            case BottomSheetBehavior.STATE_HIDDEN: // 5 , 숨겼을 때
            {
                rlCartButton.setVisibility(View.GONE);
                break;
            }
            default:
        }
        // Applying the params triggers a new layout with the updated margin.
        rlCartButton.setLayoutParams(layoutParams);
    }

    private void cart_count() {
        // Without a login there is no cart to count, so the count text stays empty.
        if(StringUtils.isEmpty(member_id)) {
            return;
        }
        TalterenLog.e("member_id : "+member_id);
        CartAction.count(member_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                try {
                    // A missing count key throws and is only logged, leaving the previous text
                    // unchanged.
                    int cartCount = res.getInt("count");
                    TalterenLog.e("cartCount : "+cartCount);
                    if(cartCount > 0) {
                        // Counts above 9 are shown as the number followed by "+", e.g. 12 becomes
                        // "12+"; 1 to 9 show the plain number.
                        if(cartCount > 9) {
                            if (tvCartCount != null) tvCartCount.setText(cartCount+"+");
                        } else {
                            if (tvCartCount != null) tvCartCount.setText(String.valueOf(cartCount));
                        }
                        // A non-empty cart reopens the sheet if it was closed, so the cart button
                        // can be seen.
                        if(bottomDialog != null && !bottomDialog.isShowing()) {
                            binding.ivStoreShop.setSelected(true);
                            if(!isFinishing()) bottomDialog.show();
                        }

                        // Re-runs placement for the current state, since the count text may have
                        // just gone from empty to filled.
                        if(mBehavior != null) setCartButton(mBehavior.getState());
                    } else {
                        // A zero count clears the text, which back() and setCartButton both read
                        // as an empty cart.
                        if (tvCartCount != null) tvCartCount.setText(null);
                        if (rlCartButton != null) rlCartButton.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String msg) {
                if(!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorRes) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
        });
    }

    // 카트 전체 삭제
    private void cart_all_del() {
        // Deletes every cart item for member_id, with a loading dialog shown between start and
        // finish.
        TalterenLog.e("카트 전체 삭제(cart_all_del)");
        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        TalterenLog.e(params.toString());
        CartAction.cart_all_del(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                TalterenLog.e(res.toString());

                try {
                    String result = res.getString("result");
                    // Only a result of "ok" confirms with a toast and leaves the screen; any other
                    // result keeps the user here.
                    if (result.equals("ok")) {
                        ToastUtil.show(mContext, getString(R.string.cart_all_del), ToastUtil.Type.GREEN);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            private void error(int statusCode, String msg) {
                if(!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), msg);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorRes) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
        });
    }

    /**
     * 1. QR 코드 스캔으로 진입하기
     * 2. QR 코드 스캔으로 진입하지 않았을 경우, 가게 상세 조회의 `app_qr_yn`이 `Y`면 QR 스캔 유도하기
     * 3. QR 코드 스캔으로 진입 후, 목록 또는 상세에서 뒤로가기 버튼 클릭시 장바구니 담겨있으면, 취소하기 alert 띄우기(장바구니 담지 않았으면, 기존과 동일)
     *    [확인]을 클릭하면, 장바구니 전체 삭제 API를 실행한 뒤, 매장 목록(New) 페이지로 이동
     *    [취소]를 클릭하면, 기존 페이지에서 사용 가능(기존과 동일)
     */
    private void checkPermission_QR() {
        // Granting the camera permission opens the scanner; denying it shows a notice and closes
        // this screen.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // 권한 획득 성공
                startScanningBarcode();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // 권한 획득 하지 못함.
                ToastUtil.show(mContext, getString(R.string.need_permission));
                // Leaves the screen through finish(), so the caller still receives RESULT_OK.
                finish();
            }
        };
        // The denied message is shown by the permission library when the user refuses access.
        TedPermission.create()
            .setPermissionListener(permissionlistener)
            .setDeniedMessage(getString(R.string.need_permission_camera))
            .setPermissions(Manifest.permission.CAMERA)
            .check();
    }

    private void startScanningBarcode() {
        Intent intent = new Intent(mContext, StoreTableQRCodeScanActivity.class);
        // The scan result comes back in onActivityResult under REQUEST_STORE_TABLE_QR_SCAN.
        startActivityForResult(intent, REQUEST_STORE_TABLE_QR_SCAN);
    }

}

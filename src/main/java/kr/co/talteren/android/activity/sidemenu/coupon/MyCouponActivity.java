/*
 * Lets a member browse stamp cards, stamp coupons and discount coupons fetched from the server,
 * and open one expiring stamp coupon in a bottom sheet. A tab click records the choice in
 * SELECT_MAIN_TAB, type or SUB_STAMP_TAB, and then calls a loader with refresh true. Stamp sub tab
 * clicks also point rvStamp at the matching adapter. Reaching the bottom of a list raises page and
 * calls the same loader with refresh false. Each list loader sets isLoading, posts member_id and
 * page, and on an "ok" reply takes page and total_page from the server before it replaces or
 * appends adapter rows. onFinish clears isLoading, and a failed next-page load lowers page again.
 */
package kr.co.talteren.android.activity.sidemenu.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.CouponAction;
import kr.co.talteren.android.actions.StampAction;
import kr.co.talteren.android.adapter.CouponAdapter;
import kr.co.talteren.android.adapter.StampCardAdapter;
import kr.co.talteren.android.adapter.StoreStampCouponAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMyCouponBinding;
import kr.co.talteren.android.model.Coupon;
import kr.co.talteren.android.model.Stamp;
import kr.co.talteren.android.model.StampCoupon;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen with two main tabs, stamp cards and discount coupons, each with three sub tabs. All four
 * lists page through the server with one shared page and total_page pair. Only the list on screen
 * may be paged, and every tab switch reloads from page 1 so the pair starts over. A reply for a tab
 * that is no longer on screen is dropped, so it neither adds its rows nor moves the pair.
 */
public class MyCouponActivity extends RootActivity {
    /**
     * View binding inflated in onCreate. Every loader callback writes to it, so it must exist
     * before the selectMainTab call at the end of onCreate sends the first request.
     */
    private ActivityMyCouponBinding binding;
    private Context mContext;

    /**
     * Request code for the add-coupon screen. onActivityResult reacts to this value and to no
     * other.
     */
    private final int REQUEST_ADD_COUPON = 1000;

    /**
     * Main tab ids. SELECT_MAIN_TAB holds the one on screen, and each list loader's onSuccess
     * compares against it to drop replies meant for the other main tab.
     */
    private final int MAIN_TAB_COUPON = 1;
    private final int MAIN_TAB_STAMP = 2;
    /**
     * Starts on the stamp tab, matching the selectMainTab(MAIN_TAB_STAMP) call that ends onCreate.
     */
    private int SELECT_MAIN_TAB = MAIN_TAB_STAMP;

    /**
     * Coupon sub tab ids. getMyCoupons sends the current one as the "type" request parameter, so
     * changing these values 1 to 3 changes what is asked of the server.
     */
    private final int SUB_TAB_HAVE_COUPON = 1;
    private final int SUB_TAB_EXPIRED_COUPON = 2;
    private final int SUB_TAB_USED_COUPON = 3;
    /**
     * Coupon sub tab on screen, written only by selectCouponSubTab. getMyCoupons reads it for the
     * request, then compares it with the value captured at send time when the reply arrives.
     */
    private int type = SUB_TAB_HAVE_COUPON;

    /**
     * Stamp sub tab ids, kept in SUB_STAMP_TAB apart from type. They are not sent to the server;
     * each stamp sub tab instead calls its own loader.
     */
    private final int SUB_TAB_HAVE_STAMP = 1;
    private final int SUB_TAB_EXPIRED_STAMP = 2;
    private final int SUB_TAB_USED_STAMP = 3;
    /**
     * Stamp sub tab on screen. The stamp list's scroll listener switches on it to choose the
     * loader for the next page, and each stamp loader's onSuccess checks it before touching the
     * adapter.
     */
    private int SUB_STAMP_TAB = SUB_TAB_HAVE_STAMP;

    /**
     * Read once in onCreate from preferences and sent with every request on this screen.
     */
    private String member_id;
    /**
     * Page last requested, or last reported by an "ok" reply. After a refresh total_page is 0, so
     * the scroll listeners' test total_page > page fails until a reply sets both. Example: a reply
     * with page 1 and total_page 3 lets one scroll to the end request page 2 and a later one page
     * 3, after which 3 > 3 is false.
     */
    private int page = 1;
    private int total_page = 0;
    /**
     * True from the moment a list loader sends its request until its onFinish. There is one flag
     * for all four lists, so while any list request is pending no list can ask for another page.
     */
    private boolean isLoading = false;

    /**
     * Rows for the coupon tab, one adapter for all three coupon sub tabs.
     */
    private final CouponAdapter couponAdapter = new CouponAdapter();

    /**
     * Rows for the stamp cards sub tab; rvStamp shows it on that sub tab only.
     */
    private final StampCardAdapter stampCardAdapter = new StampCardAdapter();

    /**
     * Shared by the expiring and used stamp sub tabs. A successful refresh of either tab replaces
     * the rows the other tab left in it.
     */
    private final StoreStampCouponAdapter storeStampCouponAdapter = new StoreStampCouponAdapter();


    /**
     * Sets up both lists with their spacing and bottom-of-list paging, wires the tab and row
     * clicks, and ends by opening the stamp tab, which sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        binding = ActivityMyCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once here and reused for every request, including the detail request started from a
        // coupon row.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.myTopTitle.visibleUnderLine(false);
        binding.myTopTitle.setTitleName(getString(R.string.title_stamp_card_n_dc_coupon));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) { finish(); }
        });

        // Vertical list for the stamp tab. Its adapter changes with the stamp sub tab, but this
        // layout manager and decoration stay the same.
        LinearLayoutManagerWrapper llm = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL, false);
        binding.rvStamp.setLayoutManager(llm);
        binding.rvStamp.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int itemIndex = parent.getChildAdapterPosition(view);
                // Every row gets 16 dp on both sides and 8 dp below, whatever its position in the
                // list.
                outRect.left = Utils.dpToPx(16);
                outRect.right = Utils.dpToPx(16);
                outRect.bottom = Utils.dpToPx(8);
            }
        });
        binding.rvStamp.setAdapter(stampCardAdapter);
        binding.rvStamp.scrollToPosition(0);
        binding.rvStamp.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is false once the list can't move further down, including
                // a list shorter than the view. The next page is loaded only while the server
                // reported more pages than the current one and no page is still loading.
                if (!v.canScrollVertically(1)) {
                    if (total_page > page && !isLoading) {
                        // page is raised before the call so the loader requests the next page.
                        // That loader's error handler lowers it again if the request fails, so the
                        // same page is retried on the next scroll.
                        page++;

                        // The loader depends on the stamp sub tab because each sub tab has its own
                        // server call and rvStamp shows a different adapter for it. An unknown
                        // value calls no loader.
                        switch (SUB_STAMP_TAB) {
                            case SUB_TAB_HAVE_STAMP:
                                getStampCards(false);
                                break;
                            case SUB_TAB_USED_STAMP:
                                getCouponHistoryList(false);
                                break;
                            case SUB_TAB_EXPIRED_STAMP:
                                getExpiryExpectedCouponList(false);
                                break;
                        }
                    }
                }
            }
        });
        // Opens the per-store stamp list for the tapped card, passing the card's store id and
        // store name as extras.
        stampCardAdapter.setOnItemClickListener(new StampCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int itemIndex, Stamp item) {
                Intent intent = new Intent(mContext, MyStampListActivity.class);
                intent.putExtra("store_id", item.store_id);
                intent.putExtra("store_name", item.store_name);
                startActivity(intent);
            }
        });
        storeStampCouponAdapter.setOnItemClickListener(new StoreStampCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int itemIndex, StampCoupon item) {
                // A tap on a position without an item does nothing.
                if (item == null) return;

                // Only expiring coupons open the detail sheet; taps on the used sub tab's rows do
                // nothing, although both share this adapter.
                if (SUB_STAMP_TAB == SUB_TAB_EXPIRED_STAMP) {
                    getCouponView(member_id, item.store_id, item.id);
                }
            }
        });

        // Vertical list for the coupon tab, with the same row spacing as the stamp list.
        LinearLayoutManagerWrapper llm2 = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL, false);
        binding.rvCoupon.setLayoutManager(llm2);
        binding.rvCoupon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int itemIndex = parent.getChildAdapterPosition(view);
                outRect.left = Utils.dpToPx(16);
                outRect.right = Utils.dpToPx(16);
                outRect.bottom = Utils.dpToPx(8);
            }
        });
        binding.rvCoupon.setAdapter(couponAdapter);
        binding.rvCoupon.scrollToPosition(0);
        binding.rvCoupon.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Same bottom-of-list paging as the stamp list, but the coupon tab has a single
                // loader, which sends the current type with the next page.
                if (!v.canScrollVertically(1)) {
                    if (total_page > page && !isLoading) {
                        page++;
                        getMyCoupons(false);
                    }
                }
            }
        });

        binding.rlMainTabCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the coupon layout and loads its first sub tab from page 1.
                selectMainTab(MAIN_TAB_COUPON);
            }
        });

        binding.tvCouponSubTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sub tab is set before loading because getMyCoupons sends type and captures
                // it to check the reply.
                selectCouponSubTab(SUB_TAB_HAVE_COUPON);

                getMyCoupons(true);
            }
        });

        binding.tvCouponSubTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCouponSubTab(SUB_TAB_EXPIRED_COUPON);

                getMyCoupons(true);
            }
        });

        binding.tvCouponSubTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCouponSubTab(SUB_TAB_USED_COUPON);

                getMyCoupons(true);
            }
        });

        binding.rlMainTabStamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the stamp layout, resets rvStamp to the card adapter and loads the cards
                // sub tab from page 1.
                selectMainTab(MAIN_TAB_STAMP);
            }
        });

        binding.tvStampSubTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStampSubTab(SUB_TAB_HAVE_STAMP);

                // The adapter is swapped before loading so that the reply's rows land in the list
                // rvStamp shows.
                binding.rvStamp.setAdapter(stampCardAdapter);

                getStampCards(true);
            }
        });

        binding.tvStampSubTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStampSubTab(SUB_TAB_EXPIRED_STAMP);

                // Expiring and used coupons share one adapter. A successful refresh reply replaces
                // whatever the used tab left in it.
                binding.rvStamp.setAdapter(storeStampCouponAdapter);

                getExpiryExpectedCouponList(true);
            }
        });

        binding.tvStampSubTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStampSubTab(SUB_TAB_USED_STAMP);

                // Same shared adapter as the expiring tab, so it is set again here in case the
                // cards adapter was showing.
                binding.rvStamp.setAdapter(storeStampCouponAdapter);

                getCouponHistoryList(true);
            }
        });
        // Opens the stamp tab, which selects its first sub tab and sends the first request of this
        // screen.
        selectMainTab(MAIN_TAB_STAMP);
    }

    @Override
    protected void onDestroy() { super.onDestroy(); }

    /**
     * Handles only the add-coupon request. On RESULT_OK the coupon list goes back to its first sub
     * tab and reloads from page 1, so a newly added coupon can appear. Any other result leaves the
     * list as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_ADD_COUPON: {
                if (resultCode == RESULT_OK) {
                    selectCouponSubTab(SUB_TAB_HAVE_COUPON);
                    getMyCoupons(true);
                }
                break;
            }
        }
    }

    /**
     * Shows one main tab's layout and hides the other's, records the choice in SELECT_MAIN_TAB,
     * then opens that tab's first sub tab and loads it from page 1. An id that matches neither
     * case changes nothing and sends no request.
     */
    private void selectMainTab(int selectMainTab) {
        switch (selectMainTab) {
            case MAIN_TAB_COUPON:
                // The reply of getMyCoupons is dropped unless SELECT_MAIN_TAB equals
                // MAIN_TAB_COUPON, so this must be set for the load below to show anything.
                SELECT_MAIN_TAB = MAIN_TAB_COUPON;

                binding.rlMainTabCoupon.setSelected(true);
                binding.layoutCoupon.setVisibility(View.VISIBLE);
                binding.rlMainTabStamp.setSelected(false);
                binding.layoutStamp.setVisibility(View.GONE);

                // Always the first sub tab, whichever coupon sub tab was shown before the switch.
                selectCouponSubTab(SUB_TAB_HAVE_COUPON);
                getMyCoupons(true);

                // The add-coupon button is set only while the coupon tab is shown. Its result
                // comes back through onActivityResult under REQUEST_ADD_COUPON.
                binding.myTopTitle.setRightTextBtn(getString(R.string.label_add_coupon), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, DlgCouponAddActivity.class);
                        startActivityForResult(intent, REQUEST_ADD_COUPON);
                    }
                });
                break;
            case MAIN_TAB_STAMP:
                // Needed for the stamp loaders' replies to pass their tab check.
                SELECT_MAIN_TAB = MAIN_TAB_STAMP;

                binding.rlMainTabCoupon.setSelected(false);
                binding.layoutCoupon.setVisibility(View.GONE);
                binding.rlMainTabStamp.setSelected(true);
                binding.layoutStamp.setVisibility(View.VISIBLE);

                selectStampSubTab(SUB_TAB_HAVE_STAMP);

                // Resets rvStamp to the card adapter, because a stamp sub tab opened earlier may
                // have left the shared coupon adapter in place.
                binding.rvStamp.setAdapter(stampCardAdapter);

                getStampCards(true);
                // The stamp tab calls initRightBtn where the coupon case sets the add-coupon
                // button.
                binding.myTopTitle.initRightBtn();
                break;
        }
    }

    /**
     * Marks one coupon sub tab, sets its description and stores it in type. It sends no request,
     * so callers follow it with getMyCoupons(true). An unknown id leaves type and the views
     * unchanged.
     */
    public void selectCouponSubTab(int selectSubTab) {
        switch (selectSubTab) {
            case SUB_TAB_HAVE_COUPON:
                type = SUB_TAB_HAVE_COUPON;

                binding.tvCouponSubTab1.setSelected(true);
                binding.tvCouponSubTab2.setSelected(false);
                binding.tvCouponSubTab3.setSelected(false);

                binding.tvCouponSubDesc.setText(R.string.desc_have_coupon);
                break;
            case SUB_TAB_EXPIRED_COUPON:
                type = SUB_TAB_EXPIRED_COUPON;

                binding.tvCouponSubTab1.setSelected(false);
                binding.tvCouponSubTab2.setSelected(true);
                binding.tvCouponSubTab3.setSelected(false);

                binding.tvCouponSubDesc.setText(R.string.desc_expired_coupon);
                break;
            case SUB_TAB_USED_COUPON:
                type = SUB_TAB_USED_COUPON;

                binding.tvCouponSubTab1.setSelected(false);
                binding.tvCouponSubTab2.setSelected(false);
                binding.tvCouponSubTab3.setSelected(true);

                binding.tvCouponSubDesc.setText(R.string.desc_used_coupon);
                break;
        }
    }

    /**
     * Marks one stamp sub tab, sets its description and stores it in SUB_STAMP_TAB. It neither
     * swaps rvStamp's adapter nor loads, so callers do both afterwards. An unknown id changes
     * nothing.
     */
    public void selectStampSubTab(int selectSubTab) {
        switch (selectSubTab) {
            case SUB_TAB_HAVE_STAMP:
                SUB_STAMP_TAB = SUB_TAB_HAVE_STAMP;

                binding.tvStampSubTab1.setSelected(true);
                binding.tvStampSubTab2.setSelected(false);
                binding.tvStampSubTab3.setSelected(false);

                binding.tvStampSubDesc.setText(R.string.desc_have_stamp);
                break;
            case SUB_TAB_EXPIRED_STAMP:
                SUB_STAMP_TAB = SUB_TAB_EXPIRED_STAMP;

                binding.tvStampSubTab1.setSelected(false);
                binding.tvStampSubTab2.setSelected(true);
                binding.tvStampSubTab3.setSelected(false);

                binding.tvStampSubDesc.setText(R.string.desc_expired_stamp);
                break;
            case SUB_TAB_USED_STAMP:
                SUB_STAMP_TAB = SUB_TAB_USED_STAMP;

                binding.tvStampSubTab1.setSelected(false);
                binding.tvStampSubTab2.setSelected(false);
                binding.tvStampSubTab3.setSelected(true);

                binding.tvStampSubDesc.setText(R.string.desc_used_stamp);
                break;
        }
    }

    /**
     * Loads one page of the member's coupons for the current type. With refresh true it sends page
     * 1, and an "ok" reply replaces the rows. With false it sends the current page, and the reply
     * appends.
     */
    private void getMyCoupons(boolean refresh) {
        TalterenLog.e("할인권 목록(getMyCoupons)");

        // A new list on every call, so addArrayData receives only this page's rows and not earlier
        // pages or another request's rows.
        final ArrayList<Coupon> couponList = new ArrayList<>();
        // Captured at send time so the reply can tell whether the sub tab changed meanwhile.
        // Example: a request sent on type 1, then a tap on type 2; the type-1 reply finds type 2
        // and is ignored.
        final int requestType = type;
        if (refresh) {
            // Reset before building the request, so page 1 is what the server receives.
            page = 1;
            total_page = 0;
        }
        // Cleared in onFinish, after success or failure.
        isLoading = true;

        RequestParams requestParams = new RequestParams();
        requestParams.put("member_id", member_id);
        requestParams.put("type", type);
        requestParams.put("page", page);

        TalterenLog.e(requestParams.toString());

        CouponAction.getMyCoupons(requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onStart() { }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                TalterenLog.e(result.toString());
                // Dropped when the user has since left this sub tab or the coupon tab.
                if (SELECT_MAIN_TAB != MAIN_TAB_COUPON || type != requestType) return;

                try {
                    // Only an "ok" result moves page and total_page, and both are taken from the
                    // reply, not from what was sent.
                    if (result.getString("result").equals("ok")) {
                        page = result.getInt("page");
                        total_page = result.getInt("total_page");

                        JSONArray dataArray = result.getJSONArray("data");
                        TalterenLog.e("list size : " + dataArray.length());
                        // An empty data array on a next-page load changes no rows and shows no
                        // empty message.
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Each element needs "MyCoupon" and "Coupon" objects with every
                                // field read below. A missing one throws JSONException; none of
                                // this page's rows reach the adapter, because the list is handed
                                // over only after the loop, though page and total_page are already
                                // updated.
                                JSONObject data = (JSONObject) dataArray.get(i);

                                Coupon coupon = new Coupon();

                                JSONObject myCoupons = data.getJSONObject("MyCoupon");
                                coupon.my_coupon_id = myCoupons.getString("id");
                                coupon.my_coupon_state = myCoupons.getString("state");
                                coupon.my_coupon_end_dt = myCoupons.getString("end_dt");
                                coupon.my_coupon_store_names = myCoupons.getString("store_names");
                                coupon.isExpiryExpected = myCoupons.getString("isExpiryExpected");

                                JSONObject orderCoupons = data.getJSONObject("Coupon");
                                coupon.image_uri = orderCoupons.getString("image_uri");
                                coupon.name = orderCoupons.getString("name");
                                coupon.discount_type = orderCoupons.getString("discount_type"); // 1 : 할인%, 2 : 할인금액(원)
                                coupon.discount_per = orderCoupons.getString("discount_per");
                                coupon.discount = orderCoupons.getString("discount");
                                coupon.min_price = orderCoupons.getString("min_price");
                                coupon.use_type = orderCoupons.getString("use_type");

                                couponList.add(coupon);
                            }

                            // setArrayData replaces the rows on a refresh; addArrayData appends a
                            // later page below the rows already shown.
                            if (refresh) couponAdapter.setArrayData(couponList);
                            else couponAdapter.addArrayData(couponList);

                            // Rows exist, so the empty message is hidden and its text cleared.
                            binding.tvEmptyCoupon.setVisibility(View.GONE);
                            binding.tvEmptyCoupon.setText("");
                        } else if (refresh) {
                            // An empty first page clears rows left from the previous sub tab
                            // before showing that sub tab's empty message.
                            couponAdapter.clearArrayData();

                            binding.tvEmptyCoupon.setVisibility(View.VISIBLE);

                            // The tab check above makes type equal to requestType here, so the
                            // message matches the request.
                            switch (type) {
                                case SUB_TAB_HAVE_COUPON:
                                    binding.tvEmptyCoupon.setText(R.string.empty_coupon_1);
                                    break;
                                case SUB_TAB_EXPIRED_COUPON:
                                    binding.tvEmptyCoupon.setText(R.string.empty_coupon_2);
                                    break;
                                case SUB_TAB_USED_COUPON:
                                    binding.tvEmptyCoupon.setText(R.string.empty_coupon_3);
                                    break;
                            }
                        }
                    } else if (refresh) {
                        // A non-"ok" result on a refresh is shown like an empty first page. On a
                        // next-page load nothing on screen changes.
                        couponAdapter.clearArrayData();

                        binding.tvEmptyCoupon.setVisibility(View.VISIBLE);

                        switch (type) {
                            case SUB_TAB_HAVE_COUPON:
                                binding.tvEmptyCoupon.setText(R.string.empty_coupon_1);
                                break;
                            case SUB_TAB_EXPIRED_COUPON:
                                binding.tvEmptyCoupon.setText(R.string.empty_coupon_2);
                                break;
                            case SUB_TAB_USED_COUPON:
                                binding.tvEmptyCoupon.setText(R.string.empty_coupon_3);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // A parse error is only logged; no alert is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both failure overloads hand off to error(), whichever form the failed response
                // body took.
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable thr, JSONObject errorResponse) {
                thr.printStackTrace();
                error(statusCode, thr.getMessage());
            }

            @Override
            public void onFinish() { isLoading = false; }

            private void error(int statusCode, String message) {
                // Undoes the scroll listener's page++ when a next-page load fails, so the same
                // page is asked for on the next scroll. Example: a request for page 3 fails and
                // page goes back to 2. A refresh keeps page at 1. The alert is skipped once the
                // screen is finishing.
                if (!refresh && page > 1) page--;
                if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), message);
            }
        });
    }

    /**
     * Loads one page of the member's stamp cards with the same refresh, paging and failure rules
     * as getMyCoupons. It sends no type, and its reply is kept only while the stamp tab and its
     * cards sub tab are shown.
     */
    private void getStampCards(boolean refresh) {
        TalterenLog.e("보유 쿠폰/스탬프 목록(getStampCards)");

        // A new list per call, so addArrayData receives only this page's cards.
        final ArrayList<Stamp> stampList = new ArrayList<>();
        if (refresh) {
            page = 1;
            total_page = 0;
        }
        // Set before sending; a scroll during the request cannot start a second load.
        isLoading = true;

        RequestParams requestParams = new RequestParams();
        requestParams.put("member_id", member_id);
        requestParams.put("page", page);

        TalterenLog.e(requestParams.toString());

        StampAction.getStampCards(requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onStart() { }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                TalterenLog.e(result.toString());
                // Kept only if the stamp tab with its cards sub tab is shown when the reply
                // arrives; otherwise rows, page and total_page stay untouched.
                if (SELECT_MAIN_TAB != MAIN_TAB_STAMP || SUB_STAMP_TAB != SUB_TAB_HAVE_STAMP) return;

                try {
                    if (result.getString("result").equals("ok")) {
                        page = result.getInt("page");
                        total_page = result.getInt("total_page");

                        JSONArray dataArray = result.getJSONArray("data");
                        TalterenLog.e("list size : " + dataArray.length());
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Each element needs "StampAccumulate", "Store", "FoodDivision"
                                // and "StoreStamp" objects. A missing key throws JSONException,
                                // and this page's cards are not added.
                                JSONObject data = (JSONObject) dataArray.get(i);

                                Stamp stamp = new Stamp();

                                JSONObject stampAccumulate = data.getJSONObject("StampAccumulate");

                                stamp.order_id = stampAccumulate.getString("order_id");
                                stamp.order_food_id = stampAccumulate.getString("order_food_id");
                                stamp.member_id = stampAccumulate.getString("member_id");
                                stamp.store_id = stampAccumulate.getString("store_id");
                                stamp.store_stamp_id = stampAccumulate.getString("store_stamp_id");
                                stamp.division = stampAccumulate.getString("division");
                                stamp.accumulate_price = stampAccumulate.getString("accumulate_price");
                                stamp.phone = stampAccumulate.getString("phone");
                                stamp.expire = stampAccumulate.getString("expire");
                                stamp.end_dt = stampAccumulate.getString("end_dt"); // 만기 일자
                                stamp.state = stampAccumulate.getString("state");
                                stamp.total_stamp = stampAccumulate.getString("total_stamp");
                                stamp.total_coupon = stampAccumulate.getString("total_coupon");

                                JSONObject store = data.getJSONObject("Store");

                                stamp.store_name = store.getString("store_name");
                                stamp.store_image_uri = store.getString("image_uri");
                                stamp.food_division_name = data.getJSONObject("FoodDivision").getString("division_name");

                                JSONObject storeStamp = data.getJSONObject("StoreStamp");

                                stamp.store_stamp_cnt = storeStamp.getString("cnt");
                                stamp.store_stamp_image_type = storeStamp.getString("image_type");
                                stamp.store_stamp_image_uri = storeStamp.getString("image_uri");
                                stamp.store_stamp_bg_image_type = storeStamp.getString("bg_image_type");
                                stamp.store_stamp_bg_image_uri = storeStamp.getString("bg_image_uri");

                                stampList.add(stamp);
                            }

                            // On a refresh the cards replace earlier ones; on a later page they
                            // are appended.
                            if (refresh) stampCardAdapter.setArrayData(stampList);
                            else stampCardAdapter.addArrayData(stampList);

                            binding.tvEmptyStamp.setVisibility(View.GONE);
                            binding.tvEmptyStamp.setText("");
                        } else if (refresh) {
                            // tvEmptyStamp is shared by all three stamp sub tabs, so each loader
                            // sets its own empty text: empty_stamp_1 for cards.
                            stampCardAdapter.clearArrayData();

                            binding.tvEmptyStamp.setVisibility(View.VISIBLE);
                            binding.tvEmptyStamp.setText(R.string.empty_stamp_1);
                        }
                    } else if (refresh) {
                        // A non-"ok" refresh is shown as an empty card list. A next-page load with
                        // such a result changes nothing on screen.
                        stampCardAdapter.clearArrayData();

                        binding.tvEmptyStamp.setVisibility(View.VISIBLE);
                        binding.tvEmptyStamp.setText(R.string.empty_stamp_1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable thr, JSONObject errorResponse) {
                thr.printStackTrace();
                error(statusCode, thr.getMessage());
            }

            @Override
            public void onFinish() { isLoading = false; }

            private void error(int statusCode, String message) {
                // Same rollback as getMyCoupons: only a failed next-page load above page 1 steps
                // page back.
                if (!refresh && page > 1) page--;
                if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), message);
            }
        });
    }

    /**
     * Fetches one stamp coupon with the foods it applies to and shows it in a bottom sheet. A
     * non-"ok" result, or a reply after the screen began finishing, shows nothing and raises no
     * alert. Network failures alert like the list loaders.
     */
    private void getCouponView(String member_id, String store_id, String my_coupon_id) {
        // Sent only from an expiring coupon row tap. It has no page and leaves isLoading alone.
        TalterenLog.e("보유 스탬프 쿠폰 상세(getCouponView))");

        RequestParams requestParams = new RequestParams();
        // This member_id parameter hides the field of the same name; the row click passes the
        // field's value in.
        requestParams.put("member_id", member_id);
        requestParams.put("store_id", store_id);
        requestParams.put("my_coupon_id", my_coupon_id);

        TalterenLog.e(requestParams.toString());

        StampAction.getCouponView(requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onStart() { }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                TalterenLog.e(result.toString());

                try {
                    // No sheet is opened over a screen that is finishing.
                    if (result.getString("result").equals("ok") && !isFinishing()) {
                        // The reply nests the coupon under data.coupons and the list of applicable
                        // foods under data.foods.
                        JSONObject dataObj = result.getJSONObject("data");

                        JSONObject couponObj = dataObj.getJSONObject("coupons");

                        StampCoupon coupon = new StampCoupon();

                        // Same MyCoupon fields as the list loaders, plus the discount fields that
                        // only this detail reads from StoreCoupon below.
                        JSONObject myCoupon = couponObj.getJSONObject("MyCoupon");

                        coupon.id = myCoupon.getString("id");
                        coupon.member_id = myCoupon.getString("member_id");
                        coupon.store_coupon_id = myCoupon.getString("store_coupon_id");
                        coupon.state = myCoupon.getString("state");
                        coupon.end_dt = myCoupon.getString("end_dt");
                        coupon.division = myCoupon.getString("division");
                        coupon.isExpiryExpected = myCoupon.getString("isExpiryExpected");

                        JSONObject storeCoupon = couponObj.getJSONObject("StoreCoupon");

                        coupon.coupon_num = storeCoupon.getString("coupon_num");
                        coupon.discount_type = storeCoupon.getString("discount_type"); // 1 : 할인%, 2 : 할인금액(원)
                        coupon.discount_per = storeCoupon.getString("discount_per");
                        coupon.discount = storeCoupon.getString("discount");
                        coupon.name = storeCoupon.getString("name");
                        coupon.image_uri = storeCoupon.getString("image_uri");

                        JSONObject store = couponObj.getJSONObject("Store");

                        // The store id comes from the nested Store object of this reply.
                        coupon.store_id = store.getString("id");
                        coupon.store_name = store.getString("store_name");

                        JSONArray foodArray = dataObj.getJSONArray("foods");

                        // Food names are joined with ", ". Example: foods A, B and C give "A, B,
                        // C". An empty foods array leaves the string empty, so the menu line shows
                        // only its label.
                        String foodStr = "";
                        for (int i = 0; i < foodArray.length(); i++) {
                            JSONObject object = (JSONObject) foodArray.get(i);

                            JSONObject foodObj = object.getJSONObject("Food");
                            // A separator only before the second and later names, so the text
                            // never starts with a comma.
                            if (foodStr.length() > 0)
                                foodStr += ", ";
                            foodStr += foodObj.getString("food_name");
                        }

                        // The sheet closes on an outside tap or on the close icon wired below.
                        final BottomSheetDialog detailDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                        detailDialog.setCanceledOnTouchOutside(true);
                        detailDialog.setDismissWithAnimation(true);
                        View detailLayout = View.inflate(mContext, R.layout.bottom_sheet_dialog_stamp_detail, null);
                        detailDialog.setContentView(detailLayout);

                        ImageView ivQRCode = detailLayout.findViewById(R.id.ivQRCode);
                        TextView tvCouponName = detailLayout.findViewById(R.id.tvCouponName);
                        TextView tvEndDate = detailLayout.findViewById(R.id.tvEndDate);
                        TextView tvExpiry = detailLayout.findViewById(R.id.tvExpiry);
                        TextView tvCouponInfo = detailLayout.findViewById(R.id.tvCouponInfo);
                        TextView tvMenuList = detailLayout.findViewById(R.id.tvMenuList);
                        ImageView ivClose = detailLayout.findViewById(R.id.ivClose);

                        // Shown before its views are filled; the views already belong to the
                        // dialog, so the values set afterwards still appear.
                        detailDialog.show();

                        String imageUri = coupon.image_uri;
                        // Skips an empty value and the literal text "null", so only a non-empty
                        // path gets the host prefix and is loaded into the image view.
                        if (StringUtils.isNotEmpty(imageUri) && !imageUri.equals("null")) {
                            imageUri = "https://www.myshop.example" + imageUri;
                            GlideManager.load(mContext, imageUri, ivQRCode);
                        }
                        tvCouponName.setText(coupon.name);
                        tvEndDate.setText(getString(R.string.end_date) + coupon.end_dt);
                        // Made visible only for "Y"; no other value touches tvExpiry here.
                        if (StringUtils.isNotEmpty(coupon.isExpiryExpected) && coupon.isExpiryExpected.equals("Y"))
                            tvExpiry.setVisibility(View.VISIBLE);
                        StringBuilder info = new StringBuilder();
                        // Type "1" shows discount_per as a percentage text, and "2" shows discount
                        // formatted by replaceComma. Any other non-empty type leaves info empty,
                        // so only the label shows. An empty or "null" type leaves tvCouponInfo
                        // unset.
                        if (StringUtils.isNotEmpty(coupon.discount_type) && !coupon.discount_type.equals("null")) { // 1 : 할인%, 2 : 할인금액(원)
                            if (coupon.discount_type.equals("1")) {
                                info.append(getString(R.string.stamp_order_price_discount_per, coupon.discount_per));
                            } else if (coupon.discount_type.equals("2")) {
                                info.append(getString(R.string.stamp_order_price_discount, TalterenNumberUtil.replaceComma(coupon.discount)));
                            }
                            tvCouponInfo.setText(getString(R.string.coupon_info) + info);
                        }
                        // Label followed by the joined food names built above.
                        tvMenuList.setText(getString(R.string.coupon_menu_list) + foodStr);

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The close icon dismisses this sheet only; nothing else reopens
                                // it.
                                detailDialog.dismiss();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable thr, JSONObject errorResponse) {
                thr.printStackTrace();
                error(statusCode, thr.getMessage());
            }

            @Override
            public void onFinish() { }

            // No page rollback, since this request does not page. It only shows the alert, skipped
            // while the screen is finishing.
            private void error(int statusCode, String message) {
                if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), message);
            }
        });
    }

    /**
     * Loads one page of the member's expiring stamp coupons into the shared coupon adapter. It
     * follows the same rules as getStampCards, and its reply is kept only on the expiring sub tab.
     */
    private void getExpiryExpectedCouponList(boolean refresh) {
        TalterenLog.e("종료예정 스탬프 쿠폰 목록(getExpiryExpectedCouponList)");

        // Each call fills its own list, so each adapter update gets only this page.
        final ArrayList<StampCoupon> stampCouponList = new ArrayList<>();
        if (refresh) {
            page = 1;
            total_page = 0;
        }
        isLoading = true;

        RequestParams requestParams = new RequestParams();
        requestParams.put("member_id", member_id);
        requestParams.put("page", page);

        TalterenLog.e(requestParams.toString());

        StampAction.getExpiryExpectedCouponList(requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onStart() { }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                TalterenLog.e(result.toString());
                // Dropped if the stamp tab or its expiring sub tab is no longer shown, which also
                // keeps these rows out of the used tab's shared adapter.
                if (SELECT_MAIN_TAB != MAIN_TAB_STAMP || SUB_STAMP_TAB != SUB_TAB_EXPIRED_STAMP) return;

                try {
                    if (result.getString("result").equals("ok")) {
                        page = result.getInt("page");
                        total_page = result.getInt("total_page");

                        JSONArray dataArray = result.getJSONArray("data");
                        TalterenLog.e("list size : " + dataArray.length());
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Each element needs "MyCoupon", "StoreCoupon", "Store" and
                                // "FoodDivision" objects. No discount fields are read for the list
                                // rows. A missing key throws, and the page is not added.
                                JSONObject data = (JSONObject) dataArray.get(i);

                                StampCoupon stampCoupon = new StampCoupon();

                                JSONObject myCoupon = data.getJSONObject("MyCoupon");

                                stampCoupon.id = myCoupon.getString("id");
                                stampCoupon.member_id = myCoupon.getString("member_id");
                                stampCoupon.store_coupon_id = myCoupon.getString("store_coupon_id");
                                stampCoupon.state = myCoupon.getString("state");
                                stampCoupon.end_dt = myCoupon.getString("end_dt");
                                stampCoupon.division = myCoupon.getString("division");
                                stampCoupon.isExpiryExpected = myCoupon.getString("isExpiryExpected");

                                JSONObject storeCoupon = data.getJSONObject("StoreCoupon");

                                stampCoupon.coupon_num = storeCoupon.getString("coupon_num");
                                stampCoupon.name = storeCoupon.getString("name");
                                stampCoupon.image_uri = storeCoupon.getString("image_uri");

                                JSONObject store = data.getJSONObject("Store");

                                stampCoupon.store_id = store.getString("id");
                                stampCoupon.store_name = store.getString("store_name");
                                stampCoupon.store_image_uri = store.getString("image_uri");

                                stampCoupon.food_division_name = data.getJSONObject("FoodDivision").getString("division_name");

                                stampCouponList.add(stampCoupon);
                            }

                            // A refresh replaces any rows the used tab left in the shared adapter;
                            // a later page appends.
                            if (refresh) storeStampCouponAdapter.setArrayData(stampCouponList);
                            else storeStampCouponAdapter.addArrayData(stampCouponList);

                            binding.tvEmptyStamp.setVisibility(View.GONE);
                            binding.tvEmptyStamp.setText("");
                        } else if (refresh) {
                            // An empty first page clears the shared adapter and shows
                            // empty_stamp_2.
                            storeStampCouponAdapter.clearArrayData();

                            binding.tvEmptyStamp.setVisibility(View.VISIBLE);
                            binding.tvEmptyStamp.setText(R.string.empty_stamp_2);
                        }
                    } else if (refresh) {
                        // A non-"ok" refresh is shown as an empty expiring list; a next-page load
                        // with such a result changes nothing.
                        storeStampCouponAdapter.clearArrayData();

                        binding.tvEmptyStamp.setVisibility(View.VISIBLE);
                        binding.tvEmptyStamp.setText(R.string.empty_stamp_2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable thr, JSONObject errorResponse) {
                thr.printStackTrace();
                error(statusCode, thr.getMessage());
            }

            @Override
            public void onFinish() { isLoading = false; }

            private void error(int statusCode, String message) {
                // Steps back a failed next-page load so a later scroll retries it. A refresh keeps
                // page at 1.
                if (!refresh && page > 1) page--;
                if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), message);
            }
        });
    }

    /**
     * Loads one page of the member's used stamp coupons into the same adapter and with the same
     * parsing as getExpiryExpectedCouponList. Its reply is kept only while the used sub tab is
     * shown.
     */
    private void getCouponHistoryList(boolean refresh) {
        TalterenLog.e("스탬프 쿠폰 사용내역 목록(getCouponHistoryList)");

        // A list of this call's own, so rows from the expiring loader never carry over into this
        // page.
        final ArrayList<StampCoupon> stampCouponList = new ArrayList<>();
        if (refresh) {
            page = 1;
            total_page = 0;
        }
        // Set before sending, so scrolling while this page is pending starts no other load.
        isLoading = true;

        RequestParams requestParams = new RequestParams();
        requestParams.put("member_id", member_id);
        requestParams.put("page", page);

        TalterenLog.e(requestParams.toString());

        StampAction.getCouponHistoryList(requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onStart() { }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                TalterenLog.e(result.toString());
                // Dropped unless the stamp tab with its used sub tab is shown when the reply
                // arrives.
                if (SELECT_MAIN_TAB != MAIN_TAB_STAMP || SUB_STAMP_TAB != SUB_TAB_USED_STAMP) return;

                try {
                    if (result.getString("result").equals("ok")) {
                        page = result.getInt("page");
                        total_page = result.getInt("total_page");

                        JSONArray dataArray = result.getJSONArray("data");
                        TalterenLog.e("list size : " + dataArray.length());
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Each element needs "MyCoupon", "StoreCoupon", "Store" and
                                // "FoodDivision" objects. A missing key throws JSONException, and
                                // this page's rows are not added.
                                JSONObject data = (JSONObject) dataArray.get(i);

                                StampCoupon stampCoupon = new StampCoupon();

                                JSONObject myCoupon = data.getJSONObject("MyCoupon");

                                stampCoupon.id = myCoupon.getString("id");
                                stampCoupon.member_id = myCoupon.getString("member_id");
                                stampCoupon.store_coupon_id = myCoupon.getString("store_coupon_id");
                                stampCoupon.state = myCoupon.getString("state");
                                stampCoupon.end_dt = myCoupon.getString("end_dt");
                                stampCoupon.division = myCoupon.getString("division");
                                stampCoupon.isExpiryExpected = myCoupon.getString("isExpiryExpected");

                                JSONObject storeCoupon = data.getJSONObject("StoreCoupon");

                                stampCoupon.coupon_num = storeCoupon.getString("coupon_num");
                                stampCoupon.name = storeCoupon.getString("name");
                                stampCoupon.image_uri = storeCoupon.getString("image_uri");

                                JSONObject store = data.getJSONObject("Store");

                                stampCoupon.store_id = store.getString("id");
                                stampCoupon.store_name = store.getString("store_name");
                                stampCoupon.store_image_uri = store.getString("image_uri");

                                stampCoupon.food_division_name = data.getJSONObject("FoodDivision").getString("division_name");

                                stampCouponList.add(stampCoupon);
                            }

                            // The tab check above means rvStamp was last set to this adapter by
                            // the used tab click, so the rows appear in the visible list.
                            if (refresh) storeStampCouponAdapter.setArrayData(stampCouponList);
                            else storeStampCouponAdapter.addArrayData(stampCouponList);

                            binding.tvEmptyStamp.setVisibility(View.GONE);
                            binding.tvEmptyStamp.setText("");
                        } else if (refresh) {
                            // An empty first page clears rows left by the expiring tab and shows
                            // empty_stamp_3.
                            storeStampCouponAdapter.clearArrayData();

                            binding.tvEmptyStamp.setVisibility(View.VISIBLE);
                            binding.tvEmptyStamp.setText(R.string.empty_stamp_3);
                        }
                    } else if (refresh) {
                        // A non-"ok" refresh is shown as an empty used list; a next-page load with
                        // such a result changes nothing.
                        storeStampCouponAdapter.clearArrayData();

                        binding.tvEmptyStamp.setVisibility(View.VISIBLE);
                        binding.tvEmptyStamp.setText(R.string.empty_stamp_3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable thr, JSONObject errorResponse) {
                thr.printStackTrace();
                error(statusCode, thr.getMessage());
            }

            @Override
            public void onFinish() { isLoading = false; }

            private void error(int statusCode, String message) {
                // Same rollback as the other list loaders: only a failed next-page load above page
                // 1 lowers page.
                if (!refresh && page > 1) page--;
                if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), message);
            }
        });
    }
}

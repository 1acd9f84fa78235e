/*
 * Shows the member's coupons for one store, lets the user pick one, and returns the chosen
 * my_coupon_id and its discount to the screen that opened it. onCreate reads member_id from
 * preferences and orderPrice, store_id and my_coupon_id from the launching intent, then sets up
 * the list and calls searchMyCoupons. That request fills adapterData with a "not applied" row
 * followed by the server's coupons. Adding a coupon through DlgCouponAddActivity clears the list
 * and reloads it. A tap checks the order minimum and works out the discount, then finishes with
 * RESULT_OK.
 */
package kr.co.talteren.android.activity.tab4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.CouponAction;
import kr.co.talteren.android.activity.sidemenu.coupon.DlgCouponAddActivity;
import kr.co.talteren.android.adapter.ChangeCouponAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityChangeCouponBinding;
import kr.co.talteren.android.model.Coupon;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCouponActivity extends RootActivity {

    private ActivityChangeCouponBinding binding;

    private Context mContext;
    private Intent intent;
    /**
     * Defaults to -1 when the extra is missing. In that case every coupon whose min_price parses
     * to 0 or more fails the minimum check in the click handler.
     */
    private int orderPrice;
    private String member_id, store_id;

    /**
     * Request code that onActivityResult matches to know a coupon-add dialog has returned.
     */
    private final int REQUEST_ADD_COUPON = 1000;

    //  선택된 쿠폰 ID (내 쿠폰 리스트에 생성된 ID값, my_coupon_id, 사용안함 '-1'
    private String my_coupon_id = "-1";

    /**
     * Row 0 is always the "-1" placeholder, then the server coupons in response order. Each search
     * appends to this list, so it must be cleared before any reload or the rows repeat.
     */
    private final ArrayList<Coupon> adapterData = new ArrayList<>();
    private final ChangeCouponAdapter adapter = new ChangeCouponAdapter();


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityChangeCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // The launching intent is kept and reused as the result intent. The caller therefore gets
        // back its own extras, such as orderPrice and store_id, with my_coupon_id and discount
        // overwritten.
        intent = getIntent();
        orderPrice = intent.getIntExtra("orderPrice", -1);
        store_id = intent.getStringExtra("store_id");
        // Replaces the "-1" default, and is null if the caller sent no such extra. The adapter
        // receives it below as the selected coupon.
        my_coupon_id = intent.getStringExtra("my_coupon_id");

        binding.myTopTitle.setTitleName(getString(R.string.label_change_coupon));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnAddCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DlgCouponAddActivity.class);
                startActivityForResult(intent, REQUEST_ADD_COUPON);
            }
        });

        // ----------------------------
        // 리스트
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        // Only the first row gets a 16dp top gap. Every row gets 16dp on each side and 8dp below,
        // so rows end up 8dp apart.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if(parent.getChildAdapterPosition(view) == 0){
                    outRect.top = Utils.dpToPx(16);
                }

                outRect.left = Utils.dpToPx(16);
                outRect.right = Utils.dpToPx(16);
                outRect.bottom = Utils.dpToPx(8);
            }
        });

        adapter.setSelectedCouponId(my_coupon_id);
        adapter.setOnItemClickListener(new ChangeCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position, final Coupon data) {
                if(data == null) return;

                // The placeholder row returns discount 0 without any minimum check.
                if(data.my_coupon_id.equals("-1")) {
                    // 쿠폰 사용 안함
                    intent.putExtra("my_coupon_id", "-1");
                    intent.putExtra("discount", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    // 최소 주문 금액 체크
                    int min_price = NumberUtils.toInt(data.min_price);

                    if(orderPrice >= min_price) {
                        // The field is updated only once the minimum check has passed. A rejected
                        // tap leaves the earlier selection in place.
                        my_coupon_id = data.my_coupon_id;
                        int discount = 0;

                        // Type "1" is a percentage of orderPrice. For example, 12345 / 100 =
                        // 123.45, times discount_per 10 gives 1234.5, and the int cast truncates
                        // that to 1234. Any type other than "1" or "2" keeps discount at 0 but
                        // still returns the coupon id.
                        if(data.discount_type.equals("1")) {
                            // percent
                            discount = (int)(((float) orderPrice / 100f) * NumberUtils.toInt(data.discount_per));
                        } else if(data.discount_type.equals("2")) {
                            // fixed
                            discount = NumberUtils.toInt(data.discount);
                        }

                        intent.putExtra("my_coupon_id", my_coupon_id);
                        intent.putExtra("discount", discount);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The screen stays open. The alert shows min_price with thousands
                        // separators added by replaceComma.
                        Utils.alert(mContext, getString(R.string.avail_use_coupon_desc, TalterenNumberUtil.replaceComma(min_price)));
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);

        searchMyCoupons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add triggers a reload. The list is cleared first because
        // searchMyCoupons appends to it.
        if(requestCode == REQUEST_ADD_COUPON && resultCode == RESULT_OK) {
            adapterData.clear();
            searchMyCoupons();
        }
    }

    /**
     * Sends member_id and store_id to the coupon search. The loading dialog appears in onStart and
     * is dismissed in onFinish, whatever the outcome.
     */
    private void searchMyCoupons() {
        TalterenLog.e("주문/결제 정보 입력 > 할인, 쿠폰 조회(searchMyCoupons)");
        RequestParams param = new RequestParams();
        param.put("member_id", member_id);
        param.put("store_id", store_id);

        TalterenLog.e(param.toString());

        CouponAction.searchMyCoupons(param, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
                // DEBUG::
                TalterenLog.e(response.toString());

                // 쿠폰 사용안함
                Coupon coupon = new Coupon();
                coupon.my_coupon_id = "-1";
                coupon.name = "적용 안함";
                // The placeholder is added before parsing, so it stays first even when the server
                // array is empty.
                adapterData.add(coupon);

                try {
                    // Each element must hold a MyCoupon and a Coupon object. Any missing key makes
                    // getString or getJSONObject throw JSONException, which jumps to the catch. In
                    // that case setArrayData is never called for this response.
                    JSONArray jsonArray = response.getJSONArray("data");
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tmp = (JSONObject) jsonArray.get(i);

                        coupon = new Coupon();

                        // MyCoupon
                        JSONObject jo = tmp.getJSONObject("MyCoupon");
                        // The MyCoupon id is what gets returned as my_coupon_id. The Coupon object
                        // supplies the discount rules and display fields.
                        coupon.my_coupon_id = jo.getString("id");
                        coupon.my_coupon_end_dt = jo.getString("end_dt");

                        // Coupon
                        jo = tmp.getJSONObject("Coupon");
                        coupon.image_uri = jo.getString("image_uri");
                        coupon.name = jo.getString("name");
                        coupon.discount_type = jo.getString("discount_type");
                        coupon.discount_per = jo.getString("discount_per");
                        coupon.discount = jo.getString("discount");
                        coupon.min_price = jo.getString("min_price");
                        coupon.use_type = jo.getString("use_type");
                        coupon.store_name = jo.getString("store_name");

                        adapterData.add(coupon);
                    }

                    if(adapterData.size() > 0) {
                        binding.llEmptyCoupon.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                    else {
                        binding.llEmptyCoupon.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }

                    // The adapter is handed the full list only after every element has parsed.
                    adapter.setArrayData(adapterData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The alert is skipped once the activity is finishing, so no dialog is attached to a
            // closing screen. The HTTP status code is used as the alert title.
            private void error(final int statusCode, final String msg) {
                if(!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }

            @Override
            public void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
                // This overload and the JSON one below both report only the throwable's message.
                // The response body is not shown.
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onStart() {
                // The dialog covers the list while the request runs.
                showDialog(getString(R.string.label_loading));
            }
            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

}

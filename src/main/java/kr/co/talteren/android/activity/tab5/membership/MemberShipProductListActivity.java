/*
 * Lists the subscription plans and starts either a payment for a basic yearly or monthly plan or a
 * request to move a monthly basic plan to yearly billing. onCreate copies the current subscription
 * from the intent into the product_type, term_type and cancel_request_yn fields. It then wires the
 * tab and button listeners, sets each button's selected state and label from those fields, and
 * finally calls saasProductList. That request fills in plan names, prices and service lines, and
 * it stores each basic plan's product_id as the tag of its button, which the click handlers later
 * read. Each button handler acts only while its button is selected, so the states set in onCreate
 * decide which actions are live. A successful payment or yearly switch returns RESULT_OK and
 * closes the screen.
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.CustomerCenterActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityMembershipProductListBinding;
import kr.co.talteren.android.model.Subscription;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberShipProductListActivity extends RootActivity {

    private Context mContext;
    private ActivityMembershipProductListBinding binding;
    /**
     * Read from preferences in onCreate and sent as the only field of the saasChangeProduct
     * request.
     */
    private String member_id;
    /**
     * Copied from the "subscription" extra; all three stay null when the extra is absent, and
     * onCreate then treats the member as unsubscribed.
     */
    private String product_type, term_type, cancel_request_yn;

    /**
     * Request code for the payment screen, matched in onActivityResult to pass a successful
     * payment back to this screen's caller.
     */
    private final int REQUEST_PAYMENT = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityMembershipProductListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        Intent intent = getIntent();
        Subscription subscription = (Subscription) intent.getSerializableExtra("subscription"); // 현재결제
        // Only tested for null: when the member is on the monthly basic plan, a reserved
        // subscription turns the yearly button into an unselectable "applied" label.
        Subscription subscription_reserved = (Subscription) intent.getSerializableExtra("subscription_reserved"); // 예약

        // Without a current subscription the three fields stay null, which both the button-state
        // block and the yearly click handler read as "not subscribed".
        if (subscription != null) {
            product_type = subscription.product_type;
            term_type = subscription.term_type;
            cancel_request_yn = subscription.cancel_request_yn;
        }

        binding.myTopTitle.setTitleName(getString(R.string.label_payment_system));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Switches to the enterprise tab. The selected tab gets 20dp padding on both sides, and
        // basic's right padding drops to 12dp; the basic tab's handler below reverses every value.
        binding.tvEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int padding12dpToPx = Utils.dpToPx(12);
                int padding20dpToPx = Utils.dpToPx(20);
                binding.tvBasic.setPadding(padding20dpToPx, 0, padding12dpToPx, 0);
                binding.tvEnterprise.setPadding(padding20dpToPx, 0, padding20dpToPx, 0);
                binding.tvBasic.setBackgroundResource(0);
                binding.tvEnterprise.setBackgroundResource(R.drawable.bg_btn_primary_18dp);
                binding.layoutBasic.setVisibility(View.GONE);
                binding.layoutEnterprise.setVisibility(View.VISIBLE);
            }
        });

        // Opens the customer center on tab index 2, but only while the button is selected. The
        // state block below unselects it for enterprise subscribers, so for them the tap does
        // nothing.
        binding.btnInquire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.btnInquire.isSelected()) {
                    Intent intent = new Intent(mContext, CustomerCenterActivity.class);
                    intent.putExtra("selectedTab", 2);
                    startActivity(intent);
                }
            }
        });

        binding.tvBasic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int padding12dpToPx = Utils.dpToPx(12);
                int padding20dpToPx = Utils.dpToPx(20);
                binding.tvBasic.setPadding(padding20dpToPx, 0, padding20dpToPx, 0);
                binding.tvEnterprise.setPadding(padding12dpToPx, 0, padding20dpToPx, 0);
                binding.tvBasic.setBackgroundResource(R.drawable.bg_btn_primary_18dp);
                binding.tvEnterprise.setBackgroundResource(0);
                binding.layoutBasic.setVisibility(View.VISIBLE);
                binding.layoutEnterprise.setVisibility(View.GONE);
            }
        });

        // Decision by current plan. Basic monthly with cancel_request_yn "Y" gives a red toast.
        // Basic monthly otherwise opens the confirm sheet. Basic with term "Y", or with any other
        // or empty term, does nothing. Any other product_type, such as "free", or an empty one,
        // starts payment for the tagged product. For example, product_type "free" goes straight to
        // the payment screen.
        binding.btnBasicYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.btnBasicYear.isSelected()) {
                    if (StringUtils.isNotEmpty(product_type)) {
                        if (product_type.equals("basic")) {
                            if (StringUtils.isNotEmpty(term_type)) {
                                if (term_type.equals("M")) {
                                    // The null check covers subscriptions that carry no cancel
                                    // flag; only the exact value "Y" blocks the switch.
                                    if (cancel_request_yn != null && cancel_request_yn.equals("Y")) {
                                        ToastUtil.show(mContext, getString(R.string.label_currently_unsubscribed), ToastUtil.Type.RED);
                                    } else {
                                        // 연간 결제로 전환하시겠습니까?
                                        BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                                        bottomDialog.setCanceledOnTouchOutside(true);
                                        bottomDialog.setDismissWithAnimation(true);

                                        // Inflated with no parent because the dialog's
                                        // setContentView supplies the container.
                                        @SuppressLint("InflateParams") View bottomSheetView = View.inflate(mContext, R.layout.bottom_sheet_dialog_membership_year_change, null);
                                        bottomDialog.setContentView(bottomSheetView);

                                        CheckBox cbApply = bottomSheetView.findViewById(R.id.cbApply);
                                        Button btnApply = bottomSheetView.findViewById(R.id.btnApply);

                                        // The checkbox only mirrors its state into btnApply's
                                        // selected flag; the apply handler ignores taps until the
                                        // box is checked.
                                        cbApply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                if (b) {
                                                    btnApply.setSelected(true);
                                                } else {
                                                    btnApply.setSelected(false);
                                                }
                                            }
                                        });
                                        btnApply.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (btnApply.isSelected()) {
                                                    // The sheet is closed before the request is sent, so
                                                    // the request's outcome is reported by toast and by
                                                    // finishing this activity.
                                                    bottomDialog.dismiss();
                                                    saasChangeProduct(member_id);
                                                }

                                            }
                                        });
                                        // The sheet is shown only when isActivityAvailable()
                                        // returns true; otherwise the prepared dialog is dropped
                                        // without being shown.
                                        if (isActivityAvailable()) {
                                            bottomDialog.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            // The tag is the yearly basic product_id stored by saasProductList;
                            // until that response arrives the tag is null and is passed on as is.
                            String product_id = (String) view.getTag();
                            Intent intent = new Intent(mContext, MemberShipPaymentActivity.class);
                            intent.putExtra("product_id", product_id);
                            startActivityForResult(intent, REQUEST_PAYMENT);
                        }
                    }else{
                        String product_id = (String) view.getTag();
                        Intent intent = new Intent(mContext, MemberShipPaymentActivity.class);
                        intent.putExtra("product_id", product_id);
                        startActivityForResult(intent, REQUEST_PAYMENT);
                    }
                }
            }
        });


        binding.btnBasicMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected only for free or unsubscribed members; a monthly subscriber's button is
                // unselected and an annual subscriber's is hidden, so neither starts a payment
                // here.
                if (binding.btnBasicMonth.isSelected()) {
                    String product_id = (String) view.getTag();
                    Intent intent = new Intent(mContext, MemberShipPaymentActivity.class);
                    intent.putExtra("product_id", product_id);
                    startActivityForResult(intent, REQUEST_PAYMENT);
                }
            }
        });


        // State table: "free" or empty makes both basic buttons and inquire selectable. Basic "Y"
        // marks yearly as subscribed and hides monthly. Basic "M" marks monthly as subscribed and
        // leaves yearly selectable unless a reservation exists. "enterprise" hides both basic
        // buttons and marks inquire as subscribed. Any other product_type or basic term leaves the
        // layout's default states.
        if (StringUtils.isNotEmpty(product_type)) {
            if (product_type.equals("free")) {
                binding.btnBasicYear.setSelected(true);
                binding.btnBasicYear.setText(R.string.label_do_subscribt);
                binding.btnBasicMonth.setSelected(true);
                binding.btnBasicMonth.setText(R.string.label_do_subscribt);
                binding.btnInquire.setSelected(true);
                binding.btnInquire.setText(R.string.label_to_inquire);
            } else if (product_type.equals("basic")) {
                if (StringUtils.isNotEmpty(term_type)) {
                    if (term_type.equals("Y")) {
                        binding.btnBasicYear.setSelected(false);
                        binding.btnBasicYear.setText(R.string.label_subscribing);
                        binding.btnBasicMonth.setVisibility(View.INVISIBLE); // 연간 결제 중 월간 결제 없음.
                        binding.btnInquire.setSelected(true);
                        binding.btnInquire.setText(R.string.label_to_inquire);
                    } else if (term_type.equals("M")) {
                        // With a reservation, yearly becomes unselected, so its click handler
                        // ignores taps instead of offering the switch again.
                        if (subscription_reserved != null) {
                            binding.btnBasicYear.setSelected(false);
                            binding.btnBasicYear.setText(R.string.label_annual_conversion_apply_complete);
                        } else {
                            binding.btnBasicYear.setSelected(true);
                            binding.btnBasicYear.setText(R.string.label_do_subscribt);
                        }
                        binding.btnBasicMonth.setSelected(false);
                        binding.btnBasicMonth.setText(R.string.label_subscribing);
                        binding.btnInquire.setSelected(true);
                        binding.btnInquire.setText(R.string.label_to_inquire);
                    }
                }
            } else if (product_type.equals("enterprise")) {
                // INVISIBLE rather than GONE keeps the buttons' space in the layout.
                binding.btnBasicYear.setVisibility(View.INVISIBLE);
                binding.btnBasicMonth.setVisibility(View.INVISIBLE);
                binding.btnInquire.setSelected(false);
                binding.btnInquire.setText(R.string.label_subscribing);
            }
        } else {
            // 미구독
            binding.btnBasicYear.setSelected(true);
            binding.btnBasicYear.setText(R.string.label_do_subscribt);
            binding.btnBasicMonth.setSelected(true);
            binding.btnBasicMonth.setText(R.string.label_do_subscribt);
            binding.btnInquire.setSelected(true);
            binding.btnInquire.setText(R.string.label_to_inquire);
        }


        // Toggles the detail section and swaps the arrow icon to match: down when collapsed, up
        // when expanded.
        binding.tvDetailInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.layoutDetailInfo.getVisibility() == View.VISIBLE) {
                    binding.tvDetailInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_s, 0);
                    binding.layoutDetailInfo.setVisibility(View.GONE);
                } else {
                    binding.tvDetailInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_s, 0);
                    binding.layoutDetailInfo.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs after all listeners and states are set; until its response arrives, the buttons
        // have no product_id tags and the texts keep their layout defaults.
        saasProductList();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only a RESULT_OK payment is passed back and closes this screen; a cancelled payment
        // leaves the plan list open.
        switch (requestCode) {
            case REQUEST_PAYMENT:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }


    //================================================
    // 구독 요금제 목록
    // 출력 : result, message, data[]
    //================================================
    private void saasProductList() {
        // Sends an empty parameter map. The response carries "result", "message" and a "data"
        // array of plans.
        TalterenLog.e("#### 구독 요금제 목록 (saasProductList) ####");
        HashMap<String, Object> map = new HashMap<>();
        TalterenLog.e(map.toString());
        Retrofit_Space.getInstance().getService().saasProductList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());
                    // Both fields are read before result is checked, so the server's message is
                    // ready for the toast in the non-ok branch.
                    String result_val = result.get("result").getAsString();
                    String message = result.get("message").getAsString();
                    if (result_val.equals("ok")) {
                        JsonArray data = GsonParser.getJsonArray(result, "data");
                        if (data != null) {
                            for (final JsonElement jsonElement : data) {
                                Subscription subscription = GsonParser.parseSubscription(jsonElement.getAsJsonObject());
                                // Each plan is routed by product_type and term_type; if two items
                                // share a route, the later one overwrites the earlier one's texts
                                // and tag.
                                if (subscription.product_type.equals("basic")) {
                                    if (subscription.term_type.equals("Y")) {
                                        // Stored as the tag so the yearly click handler can pass
                                        // this product_id to the payment screen.
                                        binding.btnBasicYear.setTag(subscription.product_id);
                                        binding.tvBasicYearName.setText(subscription.product_name + "(" + subscription.term_name + ")");
                                        // The price string is parsed in legacy HTML mode so that
                                        // markup in the resource, such as styling on the normal
                                        // price, renders rather than showing as text.
                                        binding.tvBasicYearNomalPrice.setText(Html.fromHtml(getString(R.string.label_normal_price, TalterenNumberUtil.replaceComma(subscription.normal_price)), Html.FROM_HTML_MODE_LEGACY));
                                        binding.tvBasicYearSalePriceMonth.setText(getString(R.string.label_sale_price_month, TalterenNumberUtil.replaceComma(subscription.sale_price_month)));
                                        binding.tvBasicYearSalePriceYear.setText(getString(R.string.label_sale_price_year, TalterenNumberUtil.replaceComma(subscription.sale_price_year)));
                                        binding.tvBasicDesc.setText(subscription.product_desc);
                                        // Splits on a literal pipe, escaped because split takes a
                                        // regex. For example, "A|B" becomes "* A" and "* B" on two
                                        // lines; trailing empty pieces are dropped by split.
                                        String[] services = subscription.product_service.split("\\|");
                                        StringBuilder sb = new StringBuilder();
                                        for (String service : services) {
                                            if (sb.length() > 0) sb.append("\n");
                                            sb.append("* ").append(service);
                                        }
                                        binding.tvBasicService.setText(sb);
                                    }
                                    // A separate if rather than else-if, but term_type can match
                                    // only one of "Y" and "M", so each item fills one card.
                                    if (subscription.term_type.equals("M")) {
                                        binding.btnBasicMonth.setTag(subscription.product_id);
                                        binding.tvBasicMonthName.setText(subscription.product_name + "(" + subscription.term_name + ")");
                                        binding.tvBasicMonthNomalPrice.setText(Html.fromHtml(getString(R.string.label_normal_price, TalterenNumberUtil.replaceComma(subscription.normal_price)), Html.FROM_HTML_MODE_LEGACY));
                                        binding.tvBasicMonthSalePriceMonth.setText(getString(R.string.label_sale_price_month, TalterenNumberUtil.replaceComma(subscription.sale_price_month)));
                                        binding.tvBasicMonthSalePriceYear.setText(getString(R.string.label_sale_price_year, TalterenNumberUtil.replaceComma(subscription.sale_price_year)));
                                    }
                                }

                                // Enterprise items set no button tag because that plan is reached
                                // through the inquiry button, not the payment screen.
                                if (subscription.product_type.equals("enterprise")) {
                                    binding.tvEnterpriseDesc.setText(subscription.product_desc);
                                    binding.tvEnterpriseName.setText(subscription.product_name);
                                    String[] services = subscription.product_service.split("\\|");
                                    StringBuilder sb = new StringBuilder();
                                    for (String service : services) {
                                        if (sb.length() > 0) sb.append("\n");
                                        sb.append("* ").append(service);
                                    }
                                    binding.tvEnterpriseService.setText(sb);
                                }

                            }
                        }
                    } else {
                        // A non-ok result shows the server's message with the default toast style.
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    // A non-2xx HTTP reply is logged and shown as a red toast with its code and
                    // reason.
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only logged; the plan cards keep their layout defaults.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });

    }

    //================================================
    // 연간 상품으로 전환 신청
    // 입력 : member_id
    // 출력 : result='ok'
    //================================================
    private void saasChangeProduct(final String member_id) {
        TalterenLog.e("#### 연간 상품으로 전환 신청 (saasChangeProduct) ####");
        // The member id is sent as a JSON body, unlike the plan list's map.
        JsonObject map = new JsonObject();
        map.addProperty("member_id", member_id);
        TalterenLog.e(map.toString());
        Retrofit_Space.getInstance().getService().saasChangeProduct(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject result = response.body();
                    TalterenLog.e(result.toString());
                    String result_val = result.get("result").getAsString();
                    String message = result.get("message").getAsString();
                    // On success the green toast, RESULT_OK and finish let the caller refresh the
                    // membership state; a failure keeps this screen open.
                    if (result_val.equals("ok")) {
                        ToastUtil.show(mContext, getString(R.string.label_year_change_complete), ToastUtil.Type.GREEN);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The sheet is gone and the screen stays open, so the error is shown as a toast.
                TalterenLog.e("onFailure : " + t.getMessage());
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    }

}

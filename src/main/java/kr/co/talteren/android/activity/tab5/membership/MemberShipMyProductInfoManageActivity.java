/*
 * Shows the plan and price details of a paid subscription handed over by
 * MemberShipMyProductActivity, and lets the member start a cancellation or undo one already
 * requested. The Subscription and SaasPayment extras are read once in onCreate and drive all the
 * text; no data is fetched here. A confirmed cancellation and a successful re-subscription both
 * set RESULT_OK, which makes the caller reload its data.
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.adapter.MemberShipCardListAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityMembershipMyProductInfoManageBinding;
import kr.co.talteren.android.model.EasyPay;
import kr.co.talteren.android.model.SaasPayment;
import kr.co.talteren.android.model.Subscription;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberShipMyProductInfoManageActivity extends RootActivity {

    private Context mContext;
    private String member_id;

    private ActivityMembershipMyProductInfoManageBinding binding;

    private Subscription subscription = null; //나의 정기 결제 정보
    private SaasPayment saasPayment = null; //나의 구독 결제 정보

    /**
     * The only request code this screen uses, matched in onActivityResult.
     */
    private final int REQUEST_CANCEL_STEP_1 = 1;

    private boolean isYear = true;
    private ArrayList<EasyPay> easyPayList = new ArrayList<>();
    private MemberShipCardListAdapter adapter = new MemberShipCardListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityMembershipMyProductInfoManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        Intent intent = getIntent();
        // Both extras are read without null checks in the lines that follow, so the starting
        // intent must supply values for subscription and saas_payment.
        subscription = (Subscription) intent.getSerializableExtra("subscription");
        saasPayment = (SaasPayment) intent.getSerializableExtra("saas_payment");

        binding.myTopTitle.setTitleName(getString(R.string.label_membership_my_pay_info));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvProductName.setText(subscription.product_name + (StringUtils.isNotEmpty(subscription.term_name) ? "(" + subscription.term_name + ")" : ""));
        binding.tvSubscriptPeriod.setText(subscription.start_day + " ~ " + subscription.end_day);
        binding.tvNextPaymentDay.setText(subscription.next_payment_day);

        // term_type Y or M selects the yearly or monthly description, and any other value leaves
        // the description as inflated.
        if (subscription.term_type.equals("Y")) {
            binding.tvProductDesc.setText(R.string.label_membership_payment_product_desc_year);
        } else if (subscription.term_type.equals("M")) {
            binding.tvProductDesc.setText(R.string.label_membership_payment_product_desc_month);
        }

        // A pending cancellation (cancel_request_yn Y) hides the next-payment-day and price rows,
        // shows the re-subscribe block and states end_day as the cancel day.
        if (subscription.cancel_request_yn.equals("Y")) {
            binding.layoutNextPaymentDay.setVisibility(View.GONE);
            binding.layoutPaymentPrice.setVisibility(View.GONE);
            binding.layoutReSubscript.setVisibility(View.VISIBLE);

            binding.tvEndDayDesc.setText(getString(R.string.label_cancel_day_desc, subscription.end_day));
        } else {
            binding.layoutNextPaymentDay.setVisibility(View.VISIBLE);
            binding.layoutPaymentPrice.setVisibility(View.VISIBLE);
            binding.layoutReSubscript.setVisibility(View.GONE);
        }

        /**
         * 요금제 정보
         */
        binding.tvProductPrice.setText(getString(R.string.label_product_price, TalterenNumberUtil.replaceComma(saasPayment.product_price)));
        binding.tvPromotionDiscount.setText(getString(R.string.label_promotion_discount, TalterenNumberUtil.replaceComma(saasPayment.promotion_discount)));
        binding.tvDiscountPrice.setText(getString(R.string.label_discount_price, TalterenNumberUtil.replaceComma(saasPayment.discount_price)));
        // Uses the per-year or per-month resource according to term_type; for any other value
        // tvPaymentPrice keeps its inflated text.
        if (subscription.term_type.equals("Y")) {
            binding.tvPaymentPrice.setText(getString(R.string.label_payment_price_per_year, TalterenNumberUtil.replaceComma(saasPayment.payment_price)));
        } else if (subscription.term_type.equals("M")) {
            binding.tvPaymentPrice.setText(getString(R.string.label_payment_price_per_month, TalterenNumberUtil.replaceComma(saasPayment.payment_price)));
        }

        binding.tvVatTxt.setText(saasPayment.vat_txt);

        /**
         * 멤버십 해지 하기 (Step 1) 페이지로 이동
         */
        binding.tvMemberShipCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MembershipCancelStep1Activity.class);
                intent.putExtra("subscription", subscription);
                // Started for a result, so a confirmed cancellation can switch this screen into
                // the cancelled state.
                startActivityForResult(intent, REQUEST_CANCEL_STEP_1);
            }
        });


        binding.btnReSubscript.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the held subscription's id; the outcome arrives asynchronously in the
                // saasResubscribe callback.
                saasResubscribe(member_id, subscription.id);
            }
        });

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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case REQUEST_CANCEL_STEP_1:
                TalterenLog.e("REQUEST_CANCEL_STEP_1");
                TalterenLog.e("resultCode : " + resultCode);
                // On RESULT_OK, the views switch to the same cancelled state onCreate builds, done
                // locally without a server request and using the end_day already held. setResult
                // passes the change to the caller, but the screen stays open so the member can
                // still re-subscribe.
                if (resultCode == Activity.RESULT_OK) {
                    binding.layoutNextPaymentDay.setVisibility(View.GONE);
                    binding.layoutPaymentPrice.setVisibility(View.GONE);
                    binding.layoutReSubscript.setVisibility(View.VISIBLE);
                    binding.tvEndDayDesc.setText(getString(R.string.label_cancel_day_desc, subscription.end_day));
                    setResult(Activity.RESULT_OK);
                }
                break;
        }
    }

    //다시 구독하기
    private void saasResubscribe(String member_id, String subscription_id) {
        // Posts member_id and subscription_id as a JSON object to the saasResubscribe endpoint. On
        // result ok it shows the message in green, sets RESULT_OK and finishes, so the caller
        // reloads; any other result shows the message in red and keeps the screen open. HTTP
        // errors show the code and message in red, while onFailure only logs.
        TalterenLog.e("#### 다시 구독하기 처리 (saasResubscribe) ####");

        JsonObject params = new JsonObject();
        params.addProperty("member_id", member_id);
        params.addProperty("subscription_id", subscription_id);

        TalterenLog.e(params.toString());

        Retrofit_Space.getInstance().getService().saasResubscribe(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject json = response.body();
                    TalterenLog.e(json.toString());

                    String result = json.get("result").getAsString();
                    String message = json.get("message").getAsString();

                    if (result.equals("ok")) {
                        ToastUtil.show(mContext, message, ToastUtil.Type.GREEN);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }

                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    //토스트처리
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

}

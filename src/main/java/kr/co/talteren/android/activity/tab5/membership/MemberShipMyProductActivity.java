/*
 * Shows the signed-in member's membership state. It fetches the member's subscription data from
 * the server once on creation, and again when the card list or plan-management screen returns
 * RESULT_OK. The response callback picks the free or the paid layout and fills the subscription,
 * saasPayment and subscriptionReserved fields. The click listeners later pass those fields as
 * intent extras to the detail, plan-list and management screens. The member id comes from
 * preferences and is the only request parameter, and when the plan list returns RESULT_OK this
 * screen closes itself instead of reloading.
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityMembershipMyProductBinding;
import kr.co.talteren.android.model.SaasEasyPay;
import kr.co.talteren.android.model.SaasPayment;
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

public class MemberShipMyProductActivity extends RootActivity {

    /**
     * Set to this activity in onCreate and used as the Context for intents and toasts, including
     * inside the network callback.
     */
    private Context mContext;
    private String member_id;

    /**
     * Written only by the response callback, and otherwise left at its last value; the listeners
     * forward whatever it holds, which is null until a response with a subscription object has
     * arrived.
     */
    private Subscription subscription = null; //나의 정기 결제 정보
    private SaasPayment saasPayment = null; //나의 구독 결제 정보
    /**
     * Assigned only when the response carries subscriptionReserved, and forwarded only by the
     * other-plan button to the plan list.
     */
    private Subscription subscriptionReserved = null; //예약결제

    private ActivityMembershipMyProductBinding binding;

    /**
     * Request codes that tell apart the three screens started for a result; onActivityResult
     * switches on them, so they must stay distinct.
     */
    private final int REQUEST_PRODUCT_LIST = 1; //구독 상품 살펴보기 페이지
    private final int REQUEST_PAY_CARD_LIST = 2; //결제 카드 관리 페이지
    private final int REQUEST_MY_PRODUCT_INFO_MANAGE = 3; //나의 상품 및 결제 정보 관리 페이지

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityMembershipMyProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once per creation under the key member_id and reused for every fetch, including the
        // reloads started from onActivityResult.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.myTopTitle.setTitleName(getString(R.string.label_membership));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * Free 상품의 상세정보 페이지로 이동
         */
        binding.layoutProductFreeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MembershipMyProductDetailActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 구독 상품 살펴보기 페이지로 이동
         */
        binding.btnGoSubscript.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MemberShipProductListActivity.class);
                startActivityForResult(intent, REQUEST_PRODUCT_LIST);
            }
        });

        /**
         * 결제 상품 정보 및 상품 정보 관리 페이지로 이동
         */
        binding.tvSubscriptInfoManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MemberShipMyProductInfoManageActivity.class);
                // The receiving screen reads both extras with getSerializableExtra and reads their
                // fields at once without checks, so both need to hold values when this is tapped.
                intent.putExtra("subscription", subscription);
                intent.putExtra("saas_payment", saasPayment);
                startActivityForResult(intent, REQUEST_MY_PRODUCT_INFO_MANAGE);
            }
        });

        /**
         * 유료상품 > 상세보기 페이지로 이동
         */
        binding.layoutProductChargeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MembershipMyProductDetailActivity.class);
                // Unlike the free-product detail listener, this one adds the loaded subscription
                // as an extra to the same detail screen.
                intent.putExtra("subscription", subscription);
                startActivity(intent);
            }
        });

        /**
         * 다른 요금제 보기 (= 구독 상품 살펴보기 페이지)
         */
        binding.btnViewOtherPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MemberShipProductListActivity.class);
                // The current and the reserved subscription both go along, and either may be null
                // if the response lacked it.
                intent.putExtra("subscription", subscription);
                intent.putExtra("subscription_reserved", subscriptionReserved);
                startActivityForResult(intent, REQUEST_PRODUCT_LIST);
            }
        });

        /**
         * 카드 관리하기 페이지로 이동
         */
        binding.tvCardManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, MemberShipPayCardListActivity.class);
                // Opened for a result, so a RESULT_OK return starts a fresh fetch and repaints the
                // card shown here.
                startActivityForResult(intent, REQUEST_PAY_CARD_LIST);

            }
        });

        /**
         * 결제내역 보기
         */
        binding.tvBillingDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opened without a request code, so returning from the history does not reload
                // anything.
                Intent intent = new Intent(mContext, MemberShipBillingHistoryActivity.class);
                startActivity(intent);
            }
        });

        // First load; every view that depends on the member's plan is set inside the asynchronous
        // callback, so until it completes the layouts keep the visibility they were inflated with.
        mySubscriptionInfo(member_id);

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

        // A RESULT_OK from the product list closes this screen as well, while a RESULT_OK from the
        // card list or plan management reloads the data and rewrites views and fields from the new
        // response. Any other result, such as RESULT_CANCELED, changes nothing.
        switch (requestCode) {
            case REQUEST_PRODUCT_LIST:
                if (resultCode == Activity.RESULT_OK) finish();
                break;
            case REQUEST_PAY_CARD_LIST:
            case REQUEST_MY_PRODUCT_INFO_MANAGE:
                if (resultCode == Activity.RESULT_OK) mySubscriptionInfo(member_id);
                break;
        }

    }

    //나의 구독 결제정보
    private void mySubscriptionInfo(String member_id) {
        // Posts the member id to the mySubscriptionInfo endpoint and renders the reply. Retrofit's
        // enqueue runs the call off the main thread and on Android delivers onResponse and
        // onFailure on the main thread, which is why the callback touches views directly.
        TalterenLog.e("#### 나의 구독 결제정보 (mySubscriptionInfo) ####");

        // The request body is a map holding the single key member_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("member_id", member_id);

        TalterenLog.e(map.toString());

        Retrofit_Space.getInstance().getService().mySubscriptionInfo(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Non-2xx HTTP responses go to the else branch below, which logs the status code
                // and message and shows them as a red toast.
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject json = response.body();
                    TalterenLog.e(json.toString());

                    // The body must carry the string fields result and message; only a result
                    // equal to ok goes on to render, and any other result shows the server message
                    // as a toast.
                    String result = json.get("result").getAsString();
                    String message = json.get("message").getAsString();

                    if (result.equals("ok")) {

                        JsonObject data = GsonParser.getJsonObject(json, "data");

                        // A missing data object leaves every view and field as it was.
                        if (data != null) {

                            JsonObject subscriptionObject = GsonParser.getJsonObject(data, "subscription");
                            // A subscription object marks a paid plan, so the paid layout is shown
                            // and the free layout hidden; without one, the else branch shows the
                            // free layout instead.
                            if (subscriptionObject != null) {

                                //유료 상품
                                binding.layoutProductFree.setVisibility(View.GONE);
                                binding.layoutProductCharge.setVisibility(View.VISIBLE);

                                subscription = GsonParser.parseSubscription(subscriptionObject);
                                // term_type Y picks badge_70 and M picks badge_50; an empty or
                                // other value keeps whatever badge image the view already holds.
                                if (StringUtils.isNotEmpty(subscription.term_type)) {
                                    if (subscription.term_type.equals("Y")) {
                                        binding.ivBadge.setImageResource(R.drawable.badge_70);
                                    } else if (subscription.term_type.equals("M")) {
                                        binding.ivBadge.setImageResource(R.drawable.badge_50);
                                    }
                                }

                                // The term name is added in parentheses only when it is non-empty:
                                // product_name Basic with term_name M1 gives Basic(M1), and with
                                // an empty term_name gives just Basic.
                                binding.tvProductName.setText(subscription.product_name + (StringUtils.isNotEmpty(subscription.term_name) ? "(" + subscription.term_name + ")" : ""));
                                binding.tvProductDesc.setText(subscription.product_desc);

                                binding.tvSubscriptPeriod.setText(subscription.start_day + " ~ " + subscription.end_day);

                                // When cancel_request_yn is Y, the label and date switch to the
                                // cancel-day text in red and show end_day; otherwise they show the
                                // next payment day in gray2. Both branches set text and colour, so
                                // a reload after a change repaints both views fully.
                                if (subscription.cancel_request_yn.equals("Y")) {

                                    binding.tvNextDayLabel.setText(getString(R.string.label_cancel_day));
                                    binding.tvNextDayLabel.setTextColor(getColor(R.color.red));

                                    binding.tvNextPaymentDay.setText(subscription.end_day);
                                    binding.tvNextPaymentDay.setTextColor(getColor(R.color.red));
                                } else {

                                    binding.tvNextDayLabel.setText(getString(R.string.label_next_payment_day));
                                    binding.tvNextDayLabel.setTextColor(getColor(R.color.gray2));

                                    binding.tvNextPaymentDay.setText(subscription.next_payment_day);
                                    binding.tvNextPaymentDay.setTextColor(getColor(R.color.gray2));
                                }


                                /**
                                 * 결제 카드 정보
                                 * */
                                JsonObject easyPayObject = GsonParser.getJsonObject(data, "easyPay");
                                // Card block: a present easyPay object shows the card layout and
                                // hides the empty message, and an absent one does the reverse.
                                if (easyPayObject != null) {

                                    SaasEasyPay easyPay = GsonParser.parseSaasEasyPay(easyPayObject);

                                    // Starts at 0, so an issuer code matched by no case below
                                    // leaves no listed logo id; the switch compares the whole code
                                    // string exactly, leading zeros included.
                                    int card_logo_img = 0;
                                    switch (easyPay.issue_company_code) {
                                        case "0054": //삼성카드
                                            card_logo_img = R.drawable.card_logo_samsung;
                                            break;
                                        case "0050": //KB카드
                                            card_logo_img = R.drawable.card_logo_kb;
                                            break;
                                        case "0051": //하나카드
                                        case "0076":
                                            card_logo_img = R.drawable.card_logo_hana;
                                            break;
                                        case "0053": //신한카드
                                        case "0082":
                                        case "0059":
                                        case "0087":
                                            card_logo_img = R.drawable.card_logo_shinhan;
                                            break;
                                        case "0073": //현대카드
                                            card_logo_img = R.drawable.card_logo_hyundai;
                                            break;
                                        case "0055": //롯데카드
                                        case "0083":
                                            card_logo_img = R.drawable.card_logo_lotte;
                                            break;
                                        case "0075": //수협카드
                                            card_logo_img = R.drawable.card_logo_suhyup;
                                            break;
                                        case "0077": //우리카드
                                            card_logo_img = R.drawable.card_logo_woori;
                                            break;
                                        case "0052": //비씨카드
                                            card_logo_img = R.drawable.card_logo_bc;
                                            break;
                                        case "0078": //NH채움카드
                                            card_logo_img = R.drawable.card_logo_nhcheum;
                                            break;
                                        case "0079": //제주카드
                                            card_logo_img = R.drawable.card_logo_jeju;
                                            break;
                                        case "0080": //광주카드
                                            card_logo_img = R.drawable.card_logo_kwangju;
                                            break;
                                        case "0081": //전북카드
                                            card_logo_img = R.drawable.card_logo_jeonbuk;
                                            break;
                                        case "0084": //씨티카드
                                            card_logo_img = R.drawable.card_logo_city;
                                            break;

                                    }

                                    // Applied after the switch, so every branch, the unmatched one
                                    // included, sets its id here.
                                    binding.ivCardLogo.setImageResource(card_logo_img);
                                    binding.tvCardName.setText(easyPay.issue_company_name);
                                    // The four number parts are joined with single spaces, in
                                    // order from pin_number1 to pin_number4.
                                    binding.tvCardNumber.setText(easyPay.pin_number1 + " " + easyPay.pin_number2 + " " + easyPay.pin_number3 + " " + easyPay.pin_number4);
                                    binding.layoutEasyPay.setVisibility(View.VISIBLE);
                                    binding.tvEmptyEasyPay.setVisibility(View.GONE);

                                } else {
                                    binding.layoutEasyPay.setVisibility(View.GONE);
                                    binding.tvEmptyEasyPay.setVisibility(View.VISIBLE);
                                }


                                /**
                                 * 결제 내역
                                 */
                                JsonObject saasPaymentObject = GsonParser.getJsonObject(data, "saasPayment");
                                // When a payment record exists, the billing-detail link and the
                                // payment row are shown and saasPayment is stored for the
                                // management screen. Otherwise the link is hidden too, so the
                                // history cannot be opened from here.
                                if (saasPaymentObject != null) {
                                    binding.tvBillingDetail.setVisibility(View.VISIBLE);
                                    binding.layoutSaasPayment.setVisibility(View.VISIBLE);
                                    binding.tvEmptySaasPayment.setVisibility(View.GONE);
                                    saasPayment = GsonParser.parseSaasPayment(saasPaymentObject);

                                    // Joins the payment's product name, the subscription's term
                                    // name and a won sign with the price passed through
                                    // TalterenNumberUtil.replaceComma; with product_name Basic,
                                    // term_name M1 and payment_price 9900 it reads Basic(M1) - ￦
                                    // followed by the converted 9900.
                                    binding.tvBillingItem.setText(saasPayment.product_name + (StringUtils.isNotEmpty(subscription.term_name) ? "(" + subscription.term_name + ")" : "") + " - ￦" + TalterenNumberUtil.replaceComma(saasPayment.payment_price));
                                    binding.tvBillingDate.setText(getString(R.string.label_billing_date, saasPayment.payment_day));
                                } else {
                                    binding.tvBillingDetail.setVisibility(View.GONE);
                                    binding.layoutSaasPayment.setVisibility(View.GONE);
                                    binding.tvEmptySaasPayment.setVisibility(View.VISIBLE);
                                }

                                /**
                                 * 예약결제 정보
                                 */
                                JsonObject subscriptionReservedObject = GsonParser.getJsonObject(data, "subscriptionReserved");
                                // Stored only when present and never cleared here, so a reload
                                // whose response has no reserved plan keeps the earlier value.
                                if (subscriptionReservedObject != null) {

                                    subscriptionReserved = GsonParser.parseSubscription(subscriptionReservedObject);
                                }

                            } else { //정기 결제(유료 상품)정보가 없음 => 무료
                                // The free branch leaves subscription, saasPayment and
                                // subscriptionReserved untouched and updates none of the card or
                                // payment views.
                                binding.layoutProductFree.setVisibility(View.VISIBLE);
                                binding.layoutProductCharge.setVisibility(View.GONE);
                            }

                        } //endif data

                    } else {
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    //토스트처리
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network and response-conversion failures are only logged; the screen shows no
                // message and keeps its current state.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }
}

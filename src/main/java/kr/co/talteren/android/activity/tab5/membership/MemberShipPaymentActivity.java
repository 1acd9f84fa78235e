/*
 * Runs the membership payment screen. On creation it asks the server about the subscription for
 * the stored member and for the product id passed in the intent, and fills the product, period,
 * promotion, price and saved-card views from the reply. Applying a promotion code fetches only the
 * promotion and price blocks again. A card's bottom sheet can make it the default card or delete
 * it, and returning from the add-card screen leads the same way to a card-list reload. The fields
 * member_id, product_id, term_type, promotion_code, payment_price and easy_pay_id are written by
 * these replies and then read by the final payment request. The pay button acts only while it is
 * selected, and each card-list load ties that to whether the first card is marked default.
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.adapter.MemberShipCardListAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMembershipPaymentBinding;
import kr.co.talteren.android.model.SaasEasyPay;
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

/**
 * Keeps one screen's worth of payment state in fields. Every network reply arrives asynchronously
 * through Retrofit callbacks, which write to those fields and views.
 */
public class MemberShipPaymentActivity extends RootActivity {

    private ActivityMembershipPaymentBinding binding;
    private Context mContext;

    /**
     * Request code for the add-card screen. onActivityResult compares against it, so only that
     * screen's RESULT_OK return reloads the saved cards.
     */
    private final int REQUEST_EASY_PAY_CARD_ADD = 100;

    private String member_id;
    private String product_id;

    /**
     * Filled only from the initial load. When a promotion code is rejected, this value is shown
     * again as the undiscounted discounted price and payment price.
     */
    private String product_price;
    /**
     * Sent unchanged as payment_price by saasPaymentProc. It holds whatever the last successful
     * initial-load or promotion reply put there.
     */
    private String payment_price;
    /**
     * Written only from server replies, never straight from the edit box. saasPaymentProc sends
     * whatever code the last such reply returned.
     */
    private String promotion_code;

    /**
     * Set only by the initial load's subscription block. "Y" picks the yearly texts and "M" the
     * monthly ones; any other value leaves those texts as they were. Both promotion paths read it,
     * so they depend on that first reply having arrived.
     */
    private String term_type;

    /**
     * The card the payment is made with. A card-list load sets it only when the first card has
     * default_yn "Y", and otherwise sets it to null. A load whose reply has no card array leaves
     * it as it was.
     */
    private String easy_pay_id;

    /**
     * Each card-list load replaces this with a new list instead of clearing it, then hands that
     * list to the adapter.
     */
    private ArrayList<SaasEasyPay> easyPayList = new ArrayList<>();

    /**
     * Created with the activity, so it exists before onCreate attaches it to the RecyclerView and
     * before any reply calls setArrayData on it.
     */
    private final MemberShipCardListAdapter adapter  = new MemberShipCardListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityMembershipPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The member id comes from preferences, not from the intent. It is reused unchanged by
        // every request on this screen.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        Intent intent = getIntent();
        product_id = intent.getStringExtra("product_id");

        binding.myTopTitle.setTitleName(getString(R.string.label_membership_payment));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Builds the add-card tile as a footer that sits after the card items. Tapping it starts
        // the add-card screen for a result, and the result comes back through onActivityResult.
        View footerView = View.inflate(mContext, R.layout.item_membership_add_card, null);
        ImageView ivAddCard = footerView.findViewById(R.id.ivAddCard);
        ivAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.show(mContext, "결제 카드 추가");

                Intent cardIntent = new Intent(mContext, MemberShipAddCardActivity.class);
                startActivityForResult(cardIntent, REQUEST_EASY_PAY_CARD_ADD);
            }
        });
        binding.recyclerView.addFooterView(footerView);

        // The card row scrolls horizontally. The layout manager is the project's own wrapper
        // around LinearLayoutManager.
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only adapter position 0 gets a 16dp left inset, so the row starts at the page
                // margin. Every laid-out child gets an 8dp gap on its right.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = Utils.dpToPx(16f);
                }
                outRect.right = Utils.dpToPx(8f);
            }
        });

        // settingClickListener is a field initialized at declaration. Field initializers run
        // before onCreate, so it is non-null when the adapter receives it here.
        adapter.setSettingClickListener(settingClickListener);
        binding.recyclerView.setAdapter(adapter);

        // Only afterTextChanged does anything; the other two callbacks are empty.
        binding.etPromotionCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on any text change, including the setText calls made from server replies,
                // and marks the apply button as ready. The initial load calls setSelected(false)
                // right after its own setText so that a prefilled code does not look ready to
                // apply.
                binding.btnPromotionCodeApply.setSelected(true);
            }
        });

        binding.btnPromotionCodeApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps are ignored while the apply button is unselected. It becomes selected once
                // the text changes after the initial load has reset it.
                if (binding.btnPromotionCodeApply.isSelected()) {
                    Utils.hideKeyboard(MemberShipPaymentActivity.this);

                    // Trims the input into a local that shadows the field. For example, "  ABC "
                    // is sent as "ABC", and whitespace-only input gives the red toast with no
                    // request.
                    String promotion_code = binding.etPromotionCode.getText().toString().trim();
                    if (StringUtils.isNotEmpty(promotion_code)) {
                        saasPaymentPromotionChange(member_id, product_id, promotion_code);
                    }
                    else {
                        ToastUtil.show(mContext, getString(R.string.label_input_promotion_code), ToastUtil.Type.RED);
                    }
                }

            }
        });

        binding.tvPaymentPrecautions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the precautions block and swaps the arrow icon to match: down when
                // collapsed, up when expanded.
                if (binding.layoutPaymentPrecautions.getVisibility() == View.VISIBLE) {
                    binding.tvPaymentPrecautions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_s, 0);
                    binding.layoutPaymentPrecautions.setVisibility(View.GONE);
                }else {
                    binding.tvPaymentPrecautions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_s, 0);
                    binding.layoutPaymentPrecautions.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pay button is selected only when a card-list load found a default first
                // card. Only then does the yes/no popup appear, and only "yes" starts the payment
                // request.
                if (binding.btnPayment.isSelected()) {
                    Utils.popup_center_yesno(mContext, getString(R.string.label_membership_wanna_pay), new AlertListener() {
                        @Override
                        public void yes() {
                            saasPaymentProc();
                        }

                        @Override
                        public void no() {

                        }
                    });
                }

            }
        });

        // The first server call starts only after every listener is wired, so no reply can reach
        // an unprepared view.
        saasPaymentBefore(member_id, product_id);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as the user backing out of the add-card screen, leaves the
        // current card list and payment state untouched.
        if (requestCode == REQUEST_EASY_PAY_CARD_ADD && resultCode == RESULT_OK) {
            saasEasyPayCardList(member_id);
        }
    }

    // 구독 결제전 확인
    private void saasPaymentBefore(String member_id, String product_id) {
        TalterenLog.e("#### 구독 결제전 확인 (saasPaymentBefore) ####");

        // This call, like the default-card change, passes its parameters as a map, while the
        // promotion, payment and delete calls build a JsonObject body.
        HashMap<String, Object> map = new HashMap();
        map.put("member_id", member_id);
        map.put("product_id", product_id);

        TalterenLog.e(map.toString());

        Call<JsonObject> service = Retrofit_Space.getInstance().getService().saasPaymentBefore(map);
        service.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // A non-2xx response shows its HTTP code and message in a red toast. onFailure
                // only logs, so a network error leaves the screen as it was.
                if (response.isSuccessful()) {

                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    // result and message are read before branching, so both keys must be present
                    // in every reply. "ok" is the only result treated as success; anything else
                    // shows the message as a plain toast.
                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        // Each nested block is optional. If data or subscription is missing, the
                        // screen stays unfilled with no message, and the promotion, payment and
                        // card blocks are read only inside the subscription block.
                        JsonObject dataObj = GsonParser.getJsonObject(jsonObject, "data");
                        if (dataObj != null) {
                            JsonObject subscriptionObj = GsonParser.getJsonObject(dataObj, "subscription");
                            if (subscriptionObj != null) {

                                Subscription subscription = GsonParser.parseSubscription(subscriptionObj);

                                binding.tvProductName.setText(subscription.product_name + "(" + subscription.term_name +")");
                                binding.tvSubscriptPeriod.setText(subscription.start_day + " ~ " + subscription.end_day);
                                binding.tvNextPaymentDay.setText(subscription.next_payment_day);

                                // Stored for the promotion-change callbacks, which do not get the
                                // term type in their own replies.
                                term_type = subscription.term_type;

                                if (term_type.equals("Y")) {
                                    binding.tvProductDesc.setText(R.string.label_membership_payment_product_desc_year);

                                    binding.tvPaymentPrecautionsDesc.setText(R.string.label_membership_payment_precautions_desc_year);
                                }
                                else if (term_type.equals("M")) {
                                    binding.tvProductDesc.setText(R.string.label_membership_payment_product_desc_month);

                                    binding.tvPaymentPrecautionsDesc.setText(R.string.label_membership_payment_precautions_desc_month);
                                }

                                JsonObject promotionObj = GsonParser.getJsonObject(dataObj, "promotion");
                                if (promotionObj != null) {

                                    GsonParser.getString(promotionObj, "promotion_id");
                                    GsonParser.getString(promotionObj, "promotion_name");
                                    promotion_code = GsonParser.getString(promotionObj, "promotion_code");
                                    GsonParser.getString(promotionObj, "promotion_type");
                                    GsonParser.getString(promotionObj, "discount_amt_rate");

                                    // setText triggers the text watcher, which selects the apply
                                    // button. The next line sets it back to unselected, so the
                                    // order of these two calls matters.
                                    binding.etPromotionCode.setText(promotion_code);
                                    binding.btnPromotionCodeApply.setSelected(false);
                                }

                                JsonObject paymentObj = GsonParser.getJsonObject(dataObj, "payment");
                                if (paymentObj != null) {

                                    // Unlike the other price values, product_price is kept in a
                                    // field so the rejected-promotion branch can show it later.
                                    product_price = GsonParser.getString(paymentObj, "product_price");
                                    String promotion_discount = GsonParser.getString(paymentObj, "promotion_discount");
                                    String discount_price = GsonParser.getString(paymentObj, "discount_price");
                                    payment_price = GsonParser.getString(paymentObj, "payment_price");
                                    String vat_txt = GsonParser.getString(paymentObj, "vat_txt");

                                    // Each amount goes through TalterenNumberUtil.replaceComma
                                    // before it is placed into its string resource.
                                    binding.tvProductPrice.setText(getString(R.string.label_product_price, TalterenNumberUtil.replaceComma(product_price)));
                                    binding.tvPromotionDiscount.setText(getString(R.string.label_promotion_discount, TalterenNumberUtil.replaceComma(promotion_discount)));
                                    binding.tvDiscountPrice.setText(getString(R.string.label_discount_price, TalterenNumberUtil.replaceComma(discount_price)));

                                    // Reads the term type from the parsed subscription, which at
                                    // this point equals the term_type field set above.
                                    if (subscription.term_type.equals("Y")) {
                                        binding.tvPaymentPrice.setText(getString(R.string.label_payment_price_per_year, TalterenNumberUtil.replaceComma(payment_price)));
                                    }
                                    else if (subscription.term_type.equals("M")) {
                                        binding.tvPaymentPrice.setText(getString(R.string.label_payment_price_per_month, TalterenNumberUtil.replaceComma(payment_price)));
                                    }

                                    binding.tvVatTxt.setText(vat_txt);
                                }

                                // If the easyPayList array is missing, the previous list,
                                // easy_pay_id and button state stay as they were. An empty array
                                // clears the adapter and disables payment.
                                JsonArray easyPayListArr = GsonParser.getJsonArray(dataObj, "easyPayList");
                                if (easyPayListArr != null) {
                                    easyPayList = new ArrayList<>();
                                    for (JsonElement d : easyPayListArr) {
                                        SaasEasyPay easyPay = GsonParser.parseSaasEasyPay(d.getAsJsonObject());
                                        easyPayList.add(easyPay);
                                    }

                                    if (easyPayList.size() > 0) {
                                        adapter.setArrayData(easyPayList);

                                        // Only index 0 is checked. For example, the list [A with
                                        // default_yn "N", B with "Y"] leaves easy_pay_id null and
                                        // the button unselected, because later cards are never
                                        // examined.
                                        SaasEasyPay easyPay = easyPayList.get(0);

                                        if (easyPay.default_yn.equals("Y")) {
                                            easy_pay_id = easyPay.easy_pay_id;
                                            binding.btnPayment.setSelected(true);
                                        } else {
                                            easy_pay_id = null;
                                            binding.btnPayment.setSelected(false);
                                        }
                                    }
                                    else {
                                        adapter.clearArrayData();

                                        easy_pay_id = null;
                                        binding.btnPayment.setSelected(false);
                                    }
                                }
                            }
                        }
                    }
                    else {
                        ToastUtil.show(mContext, message);
                    }
                }
                else {
                    TalterenLog.e(response.code() +"\n" + response.message());
                    ToastUtil.show(mContext, response.code() +"\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    // 구독 결제전 확인 - 프로모션 변경
    private void saasPaymentPromotionChange(String member_id, String product_id, String promotion_code) {
        TalterenLog.e("#### 구독 결제전 프로모션 변경 (saasPaymentPromotionChange) ####");

        // Sends member, product and the trimmed code as a JSON body. The server decides whether
        // the code applies.
        JsonObject input = new JsonObject();
        input.addProperty("member_id", member_id);
        input.addProperty("product_id", product_id);
        input.addProperty("promotion_code", promotion_code);

        TalterenLog.e(input.toString());

        Call<JsonObject> service = Retrofit_Space.getInstance().getService().saasPaymentPromotionChange(input);
        service.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    // On "ok", the promotion block rewrites the promotion_code field and the edit
                    // box. The payment block updates payment_price, but its product_price is a
                    // local that shadows the field.
                    if (result.equals("ok")) {

                        JsonObject dataObj = GsonParser.getJsonObject(jsonObject, "data");
                        if (dataObj != null) {

                            JsonObject promotionObj = GsonParser.getJsonObject(dataObj, "promotion");
                            if (promotionObj != null) {

                                GsonParser.getString(promotionObj, "promotion_id");
                                GsonParser.getString(promotionObj, "promotion_name");
                                MemberShipPaymentActivity.this.promotion_code = GsonParser.getString(promotionObj, "promotion_code");
                                GsonParser.getString(promotionObj, "promotion_type");
                                GsonParser.getString(promotionObj, "discount_amt_rate");

                                // This setText runs the text watcher, and nothing resets the apply
                                // button afterwards, so it stays selected after a successful
                                // change.
                                binding.etPromotionCode.setText(MemberShipPaymentActivity.this.promotion_code);
                            }

                            JsonObject paymentObj = GsonParser.getJsonObject(dataObj, "payment");
                            if (paymentObj != null) {
                                // Local only. The product_price field keeps the value from the
                                // initial load, and that value is what the rejected-code branch
                                // shows.
                                String product_price = GsonParser.getString(paymentObj, "product_price");
                                String promotion_discount = GsonParser.getString(paymentObj, "promotion_discount");
                                String discount_price = GsonParser.getString(paymentObj, "discount_price");
                                payment_price = GsonParser.getString(paymentObj, "payment_price");
                                String vat_txt = GsonParser.getString(paymentObj, "vat_txt");

                                binding.tvProductPrice.setText(getString(R.string.label_product_price, TalterenNumberUtil.replaceComma(product_price)));
                                binding.tvPromotionDiscount.setText(getString(R.string.label_promotion_discount, TalterenNumberUtil.replaceComma(promotion_discount)));
                                binding.tvDiscountPrice.setText(getString(R.string.label_discount_price, TalterenNumberUtil.replaceComma(discount_price)));

                                // Uses the term_type field from the initial load to choose between
                                // the yearly and monthly price labels.
                                if (term_type.equals("Y")) {
                                    binding.tvPaymentPrice.setText(getString(R.string.label_payment_price_per_year, TalterenNumberUtil.replaceComma(payment_price)));
                                }
                                else if (term_type.equals("M")) {
                                    binding.tvPaymentPrice.setText(getString(R.string.label_payment_price_per_month, TalterenNumberUtil.replaceComma(payment_price)));
                                }

                                binding.tvVatTxt.setText(vat_txt);
                            }
                        }

                        // The success toast is shown even when the reply has no data block and no
                        // views changed.
                        ToastUtil.show(mContext, message, ToastUtil.Type.GREEN);
                    }
                    else {

                        // When a code is rejected, the views show a zero discount, and the stored
                        // product price is shown as both the discounted price and the payment
                        // price. For example, a product_price of "10000" shows discount 0,
                        // discounted 10000 and payment 10000.
                        binding.tvPromotionDiscount.setText(getString(R.string.label_promotion_discount, TalterenNumberUtil.replaceComma("0")));
                        binding.tvDiscountPrice.setText(getString(R.string.label_discount_price, TalterenNumberUtil.replaceComma(product_price)));

                        if (term_type.equals("Y")) {
                            binding.tvPaymentPrice.setText(getString(R.string.label_payment_price_per_year, TalterenNumberUtil.replaceComma(product_price)));
                        }
                        else if (term_type.equals("M")) {
                            binding.tvPaymentPrice.setText(getString(R.string.label_payment_price_per_month, TalterenNumberUtil.replaceComma(product_price)));
                        }


                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }
                }
                else {
                    TalterenLog.e(response.code() +"\n" + response.message());
                    ToastUtil.show(mContext, response.code() +"\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    // 구독 결제 처리
    private void saasPaymentProc() {
        TalterenLog.e("#### 구독 결제 처리 (saasPaymentProc) ####");

        // The whole body comes from the shared fields. easy_pay_id is non-null here because the
        // pay button, which gates this call, is selected only after a default card was found.
        JsonObject input = new JsonObject();
        input.addProperty("member_id", member_id);
        input.addProperty("product_id", product_id);
        input.addProperty("easy_pay_id", easy_pay_id);
        input.addProperty("promotion_code", promotion_code);
        input.addProperty("payment_price", payment_price);

        TalterenLog.e(input.toString());

        Call<JsonObject> service = Retrofit_Space.getInstance().getService().saasPaymentProc(input);
        service.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    // On success, RESULT_OK is set before finish so that the calling screen
                    // receives it. Any other result keeps the user here with a red toast.
                    if (result.equals("ok")) {

                        ToastUtil.show(mContext, message, ToastUtil.Type.GREEN);
                        setResult(RESULT_OK);
                        finish();
                    }
                    else {
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }
                }
                else {
                    TalterenLog.e(response.code() +"\n" + response.message());
                    ToastUtil.show(mContext, response.code() +"\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    // 구독 간편결제 목록
    private void saasEasyPayCardList(String member_id) {
        TalterenLog.e("#### 구독 간편결제 목록 (saasEasyPayCardList) ####");

        HashMap<String, Object> map = new HashMap();
        // Only the member id is sent. The reply lists every saved card for that member.
        map.put("member_id", member_id);

        TalterenLog.e(map.toString());

        Call<JsonObject> service = Retrofit_Space.getInstance().getService().saasEasyPayCardList(map);
        service.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        // Here the card array is the data value itself, whereas the initial load
                        // nests it under data.easyPayList. The default-card and pay-button logic
                        // that follows is the same in both.
                        JsonArray dataArr = GsonParser.getJsonArray(jsonObject, "data");
                        if (dataArr != null) {
                            easyPayList = new ArrayList<>();
                            for (JsonElement d : dataArr) {
                                SaasEasyPay easyPay = GsonParser.parseSaasEasyPay(d.getAsJsonObject());
                                easyPayList.add(easyPay);
                            }

                            // The outcome is the same as in the initial load: an empty array
                            // disables payment, and a non-empty one enables it only if its first
                            // card has default_yn "Y".
                            if (easyPayList.size() > 0) {
                                adapter.setArrayData(easyPayList);

                                SaasEasyPay easyPay = easyPayList.get(0);

                                if (easyPay.default_yn.equals("Y")) {
                                    easy_pay_id = easyPay.easy_pay_id;
                                    binding.btnPayment.setSelected(true);
                                } else {
                                    easy_pay_id = null;
                                    binding.btnPayment.setSelected(false);
                                }
                            }
                            else {
                                adapter.clearArrayData();

                                easy_pay_id = null;
                                binding.btnPayment.setSelected(false);
                            }
                        }
                    }
                    else {
                        ToastUtil.show(mContext, message);
                    }
                }
                else {
                    TalterenLog.e(response.code() +"\n" + response.message());
                    ToastUtil.show(mContext, response.code() +"\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }


    /**
     * Shared by every card item through the adapter. It reads the clicked card from the view's
     * tag, so the adapter must store a SaasEasyPay there, or the cast fails.
     */
    View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            SaasEasyPay easyPay = (SaasEasyPay) v.getTag();

            // A new bottom sheet is built for each tap. It closes on an outside touch or when
            // either option is chosen.
            BottomSheetDialog dialog_storage_list_change = new BottomSheetDialog(mContext, R.style.BottomDialog);
            dialog_storage_list_change.setCanceledOnTouchOutside(true);
            dialog_storage_list_change.setDismissWithAnimation(true);
            View sheetView = View.inflate(mContext, R.layout.bottom_sheet_dialog_membership_card_setting, null);
            dialog_storage_list_change.setContentView(sheetView);

            TextView tvSetDefaultCard = sheetView.findViewById(R.id.tvSetDefaultCard);
            TextView tvDeleteCard = sheetView.findViewById(R.id.tvDeleteCard);

            tvSetDefaultCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet is dismissed before the confirm popup opens, so only the popup
                    // stays on screen.
                    dialog_storage_list_change.dismiss();
                    Utils.popup_center_setting(mContext, getString(R.string.label_membership_wanna_set_default_card), new AlertListener() {
                        @Override
                        public void yes() {
                            // Uses the card captured from the tag at tap time, together with the
                            // member id from preferences.
                            saasEasyPayCardChange(member_id, easyPay.easy_pay_id);
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
            });

            // Delete follows the same pattern: close the sheet, confirm in a popup, and send the
            // request only on "yes".
            tvDeleteCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog_storage_list_change.dismiss();
                    Utils.popup_center_delete(mContext, getString(R.string.label_membership_wanna_delete_card), new AlertListener() {
                        @Override
                        public void yes() {
                            // Only this card's id is sent. The list and the pay button refresh
                            // only after the server replies.
                            saasEasyPayCardDelete(member_id, easyPay.easy_pay_id);
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
            });

            dialog_storage_list_change.show();
        }
    };


    // 구독 간편결제 카드 삭제
    private void saasEasyPayCardDelete(String member_id, String easy_pay_id) {
        TalterenLog.e("#### 구독 간편결제 삭제 (saasEasyPayCardDelete) ####");

        // The body carries just the member and the card id. The local parameter easy_pay_id
        // shadows the field, so the field is not cleared here.
        JsonObject input = new JsonObject();
        input.addProperty("member_id", member_id);
        input.addProperty("easy_pay_id", easy_pay_id);

        TalterenLog.e(input.toString());

        Call<JsonObject> service = Retrofit_Space.getInstance().getService().saasEasyPayCardDelete(input);
        service.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);

                        // After a successful delete, the full card list is reloaded, which also
                        // re-evaluates easy_pay_id and the pay button from the new first card.
                        saasEasyPayCardList(member_id);
                    }
                    else {
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }
                }
                else {
                    TalterenLog.e(response.code() +"\n" + response.message());
                    ToastUtil.show(mContext, response.code() +"\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    // 구독 간편결제 기본카드 변경
    private void saasEasyPayCardChange(String member_id, String easy_pay_id) {
        TalterenLog.e("#### 구독 간편결제 기본카드 변경 (saasEasyPayCardChange) ####");

        // The member and the chosen card id go as a map, the same form as the initial load and
        // card-list calls.
        HashMap<String, Object> map = new HashMap();
        map.put("member_id", member_id);
        map.put("easy_pay_id", easy_pay_id);

        TalterenLog.e(map.toString());

        Call<JsonObject> service = Retrofit_Space.getInstance().getService().saasEasyPayCardChange(map);
        service.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        ToastUtil.show(mContext, message);

                        // After a successful change, the card list is reloaded. Whether payment
                        // becomes available depends on the reloaded list's first card having
                        // default_yn "Y".
                        saasEasyPayCardList(member_id);
                    }
                    else {
                        // If the server rejects the change, only a red toast is shown, and the
                        // card list and payment state stay as they were.
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }
                }
                else {
                    TalterenLog.e(response.code() +"\n" + response.message());
                    ToastUtil.show(mContext, response.code() +"\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }
}

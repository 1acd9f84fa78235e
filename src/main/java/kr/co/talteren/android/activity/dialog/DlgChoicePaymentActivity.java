/*
 * Lets the user pick a payment option and returns the choice to the caller. The caller's current
 * choice arrives as the "paymethod", "paymentMethod" and "paymentType" extras, and
 * setChoicePayment checks and bolds the matching option. Each option's listener overwrites those
 * three fields when the option becomes checked. Confirm returns the three fields with RESULT_OK,
 * while cancel, the back key and onClickBack return RESULT_CANCELED with no data. The order type
 * and two flags from the intent decide which options are visible.
 */
package kr.co.talteren.android.activity.dialog;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.DlgChoicePaymentBinding;

import org.apache.commons.lang3.StringUtils;

public class DlgChoicePaymentActivity extends RootActivity {

    private DlgChoicePaymentBinding binding;
    private Intent intent;

    private final String ORDER_TYPE_DELIVERY = "1"; // order_type==1 배달
    private final String ORDER_TYPE_PICKUP = "2";   // order_type==2 포장

    private final String ORDER_TYPE_RESERVE = "3";   // order_type==3 예약
    /**
     * This default and the two flag defaults below are overwritten in onCreate by the intent
     * values.
     */
    private String orderType = ORDER_TYPE_PICKUP;

    private final String PAYMENT_TYPE_PHONE = "1";
    private final String PAYMENT_TYPE_CARD = "2";
    private final String PAYMENT_TYPE_EASY = "3";
    private final String PAYMENT_TYPE_CASH = "4";
    private final String PAYMENT_TYPE_KAKAO = "5";
    /**
     * Method string sent back to the caller, for example "wcard" or "cash".
     */
    private String paymethod;
    /**
     * Tells apart options that share a method string: "1" for rbEasy, rbCard, rbMobile and
     * rbKakao, "2" for rbMeetCard and rbMeetCash.
     */
    private String paymentMethod;
    /**
     * One of the PAYMENT_TYPE constants. rbCard and rbMeetCard both use PAYMENT_TYPE_CARD.
     */
    private String paymentType;

    // 포장 대면 결제
    private String meet_payment_pickup = "N";

    //휴대폰결제 여부
    private String phone_payment_yn = "Y";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DlgChoicePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();

        // If the user selects nothing new, confirm returns these incoming values unchanged.
        paymethod = intent.getStringExtra("paymethod");
        paymentMethod = intent.getStringExtra("paymentMethod");
        paymentType = intent.getStringExtra("paymentType");
        orderType = intent.getStringExtra("orderType");
        meet_payment_pickup = intent.getStringExtra("meet_payment_pickup");

        // Only pickup orders change the two in-person options. For other order types, those
        // options keep whatever visibility the layout gives them.
        if (orderType.equals(ORDER_TYPE_PICKUP)) {
            // Only an exact "Y" shows the two in-person options.
            if (meet_payment_pickup.equals("Y")) {
                binding.rbMeetCard.setVisibility(View.VISIBLE);
                binding.rbMeetCash.setVisibility(View.VISIBLE);
            } else {
                binding.rbMeetCard.setVisibility(View.GONE);
                binding.rbMeetCash.setVisibility(View.GONE);
            }
        }

        phone_payment_yn = intent.getStringExtra("phone_payment_yn");
        // The mobile option is hidden only for an exact "N". A missing or empty flag leaves it
        // shown.
        if (StringUtils.isNotEmpty(phone_payment_yn) && phone_payment_yn.equals("N")) {
            binding.rbMobile.setVisibility(View.GONE);
        }
        // Runs before the listeners below are attached, so checking the saved option here does not
        // fire them. That is why setChoicePayment sets the bold typeface itself, and why the
        // fields keep their incoming values.
        setChoicePayment();

        // Each listener writes all three fields only when its button turns on, so the option
        // turned on last decides the result. Turning a button off only resets its typeface.
        binding.rbEasy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    paymethod = "easy";
                    paymentMethod = "1";
                    paymentType = PAYMENT_TYPE_EASY;
                    compoundButton.setTypeface(null, Typeface.BOLD);
                }else{
                    compoundButton.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        binding.rbCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    paymethod = "wcard";
                    paymentMethod = "1";
                    paymentType = PAYMENT_TYPE_CARD;
                    compoundButton.setTypeface(null, Typeface.BOLD);
                }else{
                    compoundButton.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        binding.rbMobile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    paymethod = "mobile";
                    paymentMethod = "1";
                    paymentType = PAYMENT_TYPE_PHONE;
                    compoundButton.setTypeface(null, Typeface.BOLD);
                }else{
                    compoundButton.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        // Uses the same "wcard" method and card type as rbCard. Only paymentMethod "2" tells the
        // two apart.
        binding.rbMeetCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    paymethod = "wcard";
                    paymentMethod = "2";
                    paymentType = PAYMENT_TYPE_CARD;
                    compoundButton.setTypeface(null, Typeface.BOLD);
                }else{
                    compoundButton.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        // The only option that sends PAYMENT_TYPE_CASH, paired with paymentMethod "2" like
        // rbMeetCard.
        binding.rbMeetCash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    paymethod = "cash";
                    paymentMethod = "2";
                    paymentType = PAYMENT_TYPE_CASH;
                    compoundButton.setTypeface(null, Typeface.BOLD);
                }else{
                    compoundButton.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        // 카카오페이
        binding.rbKakao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    paymethod = "kakao";
                    paymentMethod = "1";
                    paymentType = PAYMENT_TYPE_KAKAO;
                    compoundButton.setTypeface(null, Typeface.BOLD);
                } else {
                    compoundButton.setTypeface(null, Typeface.NORMAL);
                }
            }
        });

        binding.btnCancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No data intent is set, so the caller receives RESULT_CANCELED with null data.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        binding.btnConfirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new intent rather than the incoming one, so only these three extras go back to
                // the caller.
                Intent intent = new Intent();
                intent.putExtra("paymethod", paymethod);
                intent.putExtra("paymentMethod", paymentMethod);
                intent.putExtra("paymentType", paymentType);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Checks the first match in this order, using paymethod and, for all but "easy",
     * paymentMethod. "easy" matches with any paymentMethod, and an unknown combination checks
     * nothing and leaves every option unbolded.
     */
    public void setChoicePayment() {
        if ("easy".equals(paymethod)) {
            binding.rbEasy.setChecked(true);
            binding.rbEasy.setTypeface(null, Typeface.BOLD);
        } else if ("wcard".equals(paymethod) && "1".equals(paymentMethod)) {
            binding.rbCard.setChecked(true);
            binding.rbCard.setTypeface(null, Typeface.BOLD);
        } else if ("mobile".equals(paymethod) && "1".equals(paymentMethod)) {
            binding.rbMobile.setChecked(true);
            binding.rbMobile.setTypeface(null, Typeface.BOLD);
        } else if ("wcard".equals(paymethod) && "2".equals(paymentMethod)) {
            binding.rbMeetCard.setChecked(true);
            binding.rbMeetCard.setTypeface(null, Typeface.BOLD);
        } else if ("cash".equals(paymethod) && "2".equals(paymentMethod)) {
            binding.rbMeetCash.setChecked(true);
            binding.rbMeetCash.setTypeface(null, Typeface.BOLD);
        } else if ("kakao".equals(paymethod) && "1".equals(paymentMethod)) {
            binding.rbKakao.setChecked(true);
            binding.rbKakao.setTypeface(null, Typeface.BOLD);
        }
    }

    public void onClickBack(View v) {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Same result as the cancel button, so leaving with the back key returns no choice.
     */
    private void back() {
        setResult(RESULT_CANCELED);
        finish();
    }
}

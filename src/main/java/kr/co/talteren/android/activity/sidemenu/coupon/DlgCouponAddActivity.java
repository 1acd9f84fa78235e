/*
 * Lets the member register a coupon by number: the typed code is trimmed, checked for emptiness
 * and posted with the member_id stored in preferences through CouponAction.applyMyCoupon. A
 * loading dialog covers the request from start to finish. On an "ok" result the screen shows a
 * confirmation toast, returns RESULT_OK and closes. Any other result marks the input box with an
 * error background and shows the server's message under it. The next edit clears both.
 */
package kr.co.talteren.android.activity.sidemenu.coupon;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.CouponAction;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityDlgCouponAddBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class DlgCouponAddActivity extends RootActivity {

    private ActivityDlgCouponAddBinding binding;
    private Context mContext;

    // Shared preferences 멤버
    private String member_id;

    // 입력된 쿠폰번호
    private String coupon_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityDlgCouponAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // member_id
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // The view's selected state follows its focus, so a background that reacts to the selected
        // state changes while the field is being edited.
        binding.etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                view.setSelected(hasFocus);
            }
        });

        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the first keystroke after a rejected code, so
                // the error background set in onSuccess and the alert text last only until the
                // user edits the code again.
                binding.etInput.setBackgroundResource(R.drawable.new_input_box_selector);
                binding.tvAlert.setText("");
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding spaces are dropped, so "  AB12 " is sent as "AB12". Input of only
                // spaces becomes empty and gets the hint toast without any request.
                coupon_num = binding.etInput.getText().toString().trim();

                if(StringUtils.isEmpty(coupon_num)) {
                    ToastUtil.show(mContext, getString(R.string.label_hint_coupon_number));
                } else {
                    // applyMyCoupon reads coupon_num from the field, which is why the trimmed
                    // value is stored just above before the call.
                    applyMyCoupon();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 쿠폰번호 등록
     */
    private void applyMyCoupon() {
        TalterenLog.e("할인권 등록(applyMyCoupon)");

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("coupon_num", coupon_num);
        TalterenLog.e(params.toString());

        CouponAction.applyMyCoupon(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                // If "result" is missing, getString throws and the exception is only logged. No
                // toast or alert appears, and the screen stays open.
                try {

                    // Both keys are read before the result is checked; a missing "message" reads
                    // as an empty string, so a reply without it still reaches the success toast.
                    String result = response.getString("result");
                    String message = response.optString("message");

                    if (result.equals("ok")) {
                        ToastUtil.show(mContext, getString(R.string.label_regist_coupon));
                        // Tells a caller that started this screen for a result that a coupon was
                        // added, so it can refresh its own data.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        binding.etInput.setBackgroundResource(R.drawable.new_input_box_error);
                        binding.tvAlert.setText(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                // Both failure overloads, for a plain-text or a JSON error body, end in the same
                // alert showing the status code as title.
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            private void error(int statusCode, String msg) {
                // Skips the alert when the screen is already closing, for example after Cancel was
                // pressed while the request was still running.
                if(!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }
        });
    }

}

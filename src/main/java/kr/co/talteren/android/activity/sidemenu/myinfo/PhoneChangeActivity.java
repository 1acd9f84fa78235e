/*
 * Runs a two-step phone change: the entered number is checked locally, sent with the stored member
 * id to request an SMS-style auth code, and then the typed code is checked by the server. Both
 * requests go through MemberAction with the same progress-dialog and error-alert handling. The
 * send step stores phone and token in fields, and the check step sends them back, so a successful
 * send must come before a check. Each successful send starts or restarts a 180-second countdown on
 * the main-thread handler. A successful check hands the phone number back to the caller as the
 * activity result.
 */
package kr.co.talteren.android.activity.sidemenu.myinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityPhoneChangeBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenValidUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneChangeActivity extends RootActivity {
    private Context mContext;
    private ActivityPhoneChangeBinding binding;
    /**
     * phone is read again on every send press, before validation, and the check request sends its
     * latest value; token stays null until a send returns result "ok".
     */
    private String member_id, phone, authNumber, token;
    /**
     * Seconds left for the current auth code; timer() resets it and the countdown runnable
     * decrements it once per tick.
     */
    private int mainTime = 180;
    /**
     * Built with the no-argument constructor while the activity is created, so the countdown
     * runnable runs on the main thread and may touch views directly.
     */
    private final Handler handler = new Handler();
    /**
     * The launching intent is reused as the result, so the caller gets back any extras it passed
     * in, plus "phone".
     */
    private Intent intent ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityPhoneChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();
        // Sent as member_id in both the send and the check requests.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        binding.etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Copies focus into the selected state so the field's background can style the
                // focused box.
                v.setSelected(hasFocus);
            }
        });
        binding.etAuthNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        binding.btnSendAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard((PhoneChangeActivity) mContext);
                sendMemberPhoneAuthNumber();
            }
        });

        binding.btnCheckAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkMemberPhoneAuthNumber();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // also drops the pending countdown runnable
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Puts the phone field into or out of its error look; true also moves focus to the field and
     * shows the message, while false hides the alert but still stores the message text.
     */
    private void errorPhoneNumber(boolean e, String message) {
        if (e) {
            binding.tvTitlePhoneNumber.setTextColor(getColor(R.color.red));
            binding.etPhoneNumber.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etPhoneNumber.requestFocus();
            binding.tvAlertPhoneNumber.setText(message);
            binding.tvAlertPhoneNumber.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitlePhoneNumber.setTextColor(getColor(R.color.gray2));
            binding.etPhoneNumber.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.tvAlertPhoneNumber.setText(message);
            binding.tvAlertPhoneNumber.setVisibility(View.GONE);
        }
    }

    private void errorAuthNumber(boolean e, String message) {
        if (e) {
            binding.tvTitleAuthNumber.setTextColor(getColor(R.color.red));
            binding.etAuthNumber.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etAuthNumber.requestFocus();
            binding.tvAlertAuthNumber.setText(message);
            binding.tvAlertAuthNumber.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitleAuthNumber.setTextColor(getColor(R.color.gray2));
            binding.etAuthNumber.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.tvAlertAuthNumber.setText(message);
            binding.tvAlertAuthNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the typed number, then asks the server to send a code; on "ok" it keeps the returned
     * token, reveals the code entry area and restarts the countdown.
     */
    public void sendMemberPhoneAuthNumber() {
        phone = binding.etPhoneNumber.getText().toString().trim();

        // Checks run in order and stop at the first failure: "" gets the hint text, and
        // "010-1234-5678" fails the numeric check because of the dashes before the format check
        // runs.
        if (StringUtils.isEmpty(phone)) {
            errorPhoneNumber(true, getString(R.string.label_hint_mobile_number));
            return;
        } else if (!StringUtils.isNumeric(phone)) {
            errorPhoneNumber(true,  getString(R.string.plz_input_only_number));
            return;
        } else if (!TalterenValidUtil.isValidCellPhoneNumber(phone)) {
            errorPhoneNumber(true, getString(R.string.plz_check_phone_number));
            return;
        }

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("phone", phone);
        TalterenLog.e(params.toString());

        MemberAction.sendMemberPhoneAuthNumber(params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String result = response.getString("result");
                    String message = response.getString("message");
                    // "result" and "message" are required; if either is missing, the JSONException
                    // below is only printed and the screen does not change.
                    if (result.equals("ok")) {
                        // Read before any UI change, so an "ok" reply without "token" shows no
                        // alert and does not start the countdown.
                        token = response.getString("token");
                        Utils.alert(mContext, message);
                        errorPhoneNumber(false, "");
                        // After the first success the send button becomes a re-send button;
                        // pressing it repeats this whole path and restarts the timer.
                        binding.btnSendAuth.setText(R.string.label_re_send_auth_number);
                        binding.layoutAuthNumber.setVisibility(View.VISIBLE);
                        timer();
                    } else {
                        errorPhoneNumber(true, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Skips the alert once the activity is finishing, so no dialog is attached to a
            // closing window.
            private void error(int code, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext,String.valueOf(code),msg);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Covers failures whose body is not JSON; the overload below covers JSON error
                // bodies, and both show the status code with the throwable's message.
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
            @Override
            public void onStart() {
                // The progress dialog opens when the request starts; onFinish closes it after
                // either the success or the failure callback.
                showDialog(getString(R.string.processing));
            }
            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Sends the typed code together with the phone and token from the last send; an empty code is
     * rejected locally with no request.
     */
    public void checkMemberPhoneAuthNumber() {
        authNumber = binding.etAuthNumber.getText().toString().trim();

        if (StringUtils.isEmpty(authNumber)) {
            errorAuthNumber(true, getString(R.string.plz_input_auth_number));
            return;
        }

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("phone", phone);
        params.put("authNumber", authNumber);
        params.put("token", token);

        MemberAction.checkMemberPhoneAuthNumber(params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String message = response.getString("message");
                    // On "ok" the code is cleared and the countdown stopped before the phone is
                    // returned with RESULT_OK and the screen closes.
                    if (result.equals("ok")) {
                        binding.etAuthNumber.setText("");
                        authNumber = "";
                        Utils.hideKeyboard((PhoneChangeActivity) mContext);
                        handler.removeMessages(0);

                        intent.putExtra("phone", phone);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // A rejected code keeps the screen open and shows the server's message
                        // under the code field.
                        errorAuthNumber(true, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int code, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext,String.valueOf(code) ,msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
            @Override
            public void onStart() {
                showDialog(getString(R.string.processing));
            }
            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Starts a three-minute countdown; the first tick runs at once and each later tick is posted
     * 1000 ms after the previous one.
     */
    private void timer() {
        mainTime = 60 * 3;

        binding.tvTimer.setVisibility(View.VISIBLE);
        // stop a countdown that is still running from an earlier send
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Example: 180 gives minute 3 and second 0; after that tick mainTime is 179, so
                // the display runs from 3:00 down to 0:00 over 181 ticks.
                int minute = mainTime / 60;
                int second = mainTime % 60;
                // 화면에 표시
                String time = String.format(getString(R.string.time_format), minute, second);
                binding.tvTimer.setText(time);
                binding.tvTimer.invalidate();

                // 1초씩 감소
                mainTime--;
                // Tested on the values shown in this tick, so the 0:00 display is drawn before
                // expiry; mainTime has already dropped to -1 here and is put back to 0.
                if (minute == 0 && second == 0) {
                    mainTime = 0;
                    handler.removeMessages(0);
                    // An expired code is wiped from both the field and the stored value, and the
                    // entry area is hidden until a new send succeeds.
                    authNumber = "";
                    binding.etAuthNumber.setText("");
                    if (!isFinishing()) {
                        binding.layoutAuthNumber.setVisibility(View.GONE);
                        Utils.alert(mContext, getString(R.string.over_time_limit));
                    }
                } else {
                    // Reposting only in the else branch is what ends the countdown; the expiry
                    // branch schedules nothing more.
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }
}

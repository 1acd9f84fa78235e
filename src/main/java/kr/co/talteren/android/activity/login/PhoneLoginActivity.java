/*
 * Runs a login by text-message code. The user's number is checked locally and then sent to the
 * server, which returns a token. The user then enters the code, which is sent with that number and
 * token. A reply of "ok" saves the returned member data to preferences and opens the main screen
 * as a fresh task. The two server calls share the fields phone, token and auth_number, so the code
 * check relies on a successful send having run first. A main-thread countdown limits how long the
 * code field stays open.
 */
package kr.co.talteren.android.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityPhoneLoginBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenValidUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the "phone" extra read in onCreate is used by the shown code; it pre-fills the number field
 * and seeds the phone field that phoneLoginProc compares against.
 */
public class PhoneLoginActivity extends RootActivity {
    private Context mContext;
    private ActivityPhoneLoginBinding binding;

    private String phone;
    private String join_type;
    private String sns_key;
    private String nick_name;
    private String user_id;
    private String user_pwd;
    private String auth_number;
    private String token;
    private String join_token;

    /**
     * Seconds left on the code's validity; reset to 180 by each timer() call and stepped down by
     * one per tick.
     */
    private int mainTime = 180;
    /**
     * Bound to the main looper so countdown ticks can touch views directly; onDestroy and a
     * successful login clear its pending work.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityPhoneLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        setContentView(view);

        Intent intent = getIntent();
        join_type = intent.getStringExtra("join_type");
        sns_key = intent.getStringExtra("sns_key");
        nick_name = intent.getStringExtra("nickname");
        user_id = intent.getStringExtra("user_id");
        user_pwd = intent.getStringExtra("user_pwd");
        phone = intent.getStringExtra("phone");

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.etPhoneNumber.setText(phone);

        // Mirrors focus into the selected state so a state-based background can show which field
        // is active; the auth field below does the same.
        binding.etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    v.setSelected(true);
                } else {
                    v.setSelected(false);
                }
            }
        });

        binding.etAuthNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    v.setSelected(true);
                } else {
                    v.setSelected(false);
                }
            }
        });


        binding.btnSendAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideKeyboard(PhoneLoginActivity.this);
                phoneLoginAuthNumber();
            }
        });

        binding.btnReSendAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(PhoneLoginActivity.this);
                phoneLoginAuthNumber();
            }
        });

        binding.btnCheckAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(PhoneLoginActivity.this);
                phoneLoginProc();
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
        // Drops the pending countdown tick so it cannot update views after the activity is gone.
        if(handler != null){
            handler.removeMessages(0);
        }
        super.onDestroy();
    }

    /**
     * Switches the number field between error style (red title, error background, visible message)
     * and normal style; both branches take focus.
     */
    private void errorPhoneNumber(boolean error,String message){

        if (error){
            binding.tvTitlePhoneNumber.setTextColor(getColor(R.color.red));
            binding.etPhoneNumber.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etPhoneNumber.requestFocus();
            binding.tvAlertPhoneNumber.setText(message);
            binding.tvAlertPhoneNumber.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitlePhoneNumber.setTextColor(getColor(R.color.gray2));
            binding.etPhoneNumber.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.etPhoneNumber.requestFocus();
            binding.tvAlertPhoneNumber.setText(message);
            binding.tvAlertPhoneNumber.setVisibility(View.GONE);
        }
    }
    /**
     * Same as errorPhoneNumber for the code field, except the normal branch does not request
     * focus.
     */
    private void errorAuthNumber(boolean error,String message){

        if (error){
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

    public void phoneLoginAuthNumber(){

        // This local shadows the field; the field is only overwritten after the server accepts the
        // number.
        String phone = binding.etPhoneNumber.getText().toString().trim();

        // Checks run in order and stop at the first failure, e.g. "010-1234" is non-empty but
        // fails isNumeric, so the format check is never reached.
        if (StringUtils.isEmpty(phone)) {
            errorPhoneNumber(true,getString(R.string.label_hint_mobile_number));
            return;
        }

        if (!StringUtils.isNumeric(phone)){
            errorPhoneNumber(true,getString(R.string.plz_input_only_number));
            return;
        }

        if (!TalterenValidUtil.isValidCellPhoneNumber(phone)){
            errorPhoneNumber(true,getString(R.string.plz_check_phone_number));
            return;
        }

        // Clears any earlier error before the request so a stale message is not left beside a
        // valid number.
        errorPhoneNumber(false,"");

        MemberAction.phoneLoginAuthNumber(phone, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                TalterenLog.e(response.toString());

                try {
                    // getString throws JSONException if a key is missing; the catch only prints
                    // it, so the screen stays as it was and onFinish still closes the dialog.
                    String result = response.getString("result");
                    String message = response.getString("message");

                    if (result.equals("ok")){
                        token = response.getString("token");
                        // Records the number that produced the token; phoneLoginProc rejects a
                        // check if the field has been edited since.
                        PhoneLoginActivity.this.phone = phone;
                        Utils.alert(mContext,message);
                        // Swaps send for resend and shows the code input; calling timer() again on
                        // a resend restarts the count at 180.
                        binding.btnSendAuth.setVisibility(View.GONE);
                        binding.btnReSendAuth.setVisibility(View.VISIBLE);
                        binding.layoutAuthNumber.setVisibility(View.VISIBLE);
                        binding.etAuthNumber.requestFocus();
                        binding.btnCheckAuth.setVisibility(View.VISIBLE);
                        timer();
                    } else {
                        errorPhoneNumber(true, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            private void error(int statusCode, String message) {
                // Skips the alert when the activity is already closing, as a dialog cannot be
                // shown on a finishing window.
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
        });
    }

    /**
     * Sends the code with the phone and token saved by the last accepted send.
     */
    public void phoneLoginProc(){

        auth_number = binding.etAuthNumber.getText().toString().trim();

        if (StringUtils.isEmpty(auth_number)) {
            // Forces the alert colour back to red, since a successful reply paints it blue.
            binding.tvAlertAuthNumber.setTextColor(getColor(R.color.red));
            errorAuthNumber(true, getString(R.string.plz_input_auth_number));
            return;
        }

        String tmpPhone = binding.etPhoneNumber.getText().toString().trim();
        // Example: a code requested for one number, after which the field is edited to another, is
        // refused here without a server call.
        if (!phone.equals(tmpPhone)){
            binding.tvAlertAuthNumber.setTextColor(getColor(R.color.red));
            errorAuthNumber(true, getString(R.string.error_check_phone_number));
            return;
        }

        MemberAction.phoneLoginProc(phone, auth_number, token, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                TalterenLog.e(response.toString());

                try {

                    String result = response.getString("result");
                    String message = response.getString("message");

                    if (result.equals("ok")) {
                        // Stops the countdown so an expiry tick cannot hide the fields or alert
                        // after login succeeds.
                        handler.removeMessages(0);
                        binding.tvTimer.setVisibility(View.GONE);
                        binding.tvAlertAuthNumber.setTextColor(getColor(R.color.blue));
                        binding.tvAlertAuthNumber.setText(message);
                        binding.etAuthNumber.setText("");

                        // Every member key must be present; one missing key throws into the catch
                        // after earlier keys are already saved.
                        JSONObject member = response.getJSONObject("member");

                        PrefUtils.setPreference(mContext, "member_id", member.getString("id"));
                        PrefUtils.setPreference(mContext, "nickname", member.getString("name"));
                        PrefUtils.setPreference(mContext, "phone", member.getString("phone"));
                        PrefUtils.setPreference(mContext, "image_uri", member.getString("image_uri"));
                        PrefUtils.setPreference(mContext, "join_type", member.getString("join_type"));
                        // Saved after the member fields, so autoLogin is only set once all of them
                        // were stored.
                        PrefUtils.setPreference(mContext, "autoLogin", true);

                        Intent intent = new Intent(mContext, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the main
                        // screen does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        errorAuthNumber(true, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String message) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
        });
    }

    // Counts down the auth number's validity once per second
    private void timer() {
        mainTime = 180;
        binding.tvTimer.setVisibility(View.VISIBLE);
        // Removes a tick left from an earlier call; a posted Runnable's message has what 0, so it
        // matches, and two countdowns never run at once.
        handler.removeMessages(0);
        handler.post(new Runnable() {
            @Override
            public void run() {

                // Worked ticks: 180 shows 3:00, 179 shows 2:59, and 0 shows 0:00, so the field
                // stays open for 181 ticks.
                int mm = mainTime / 60;
                int ss = mainTime % 60;

                String strTime = String.format(getString(R.string.time_format), mm, ss);

                binding.tvTimer.setText(strTime);
                binding.tvTimer.invalidate();

                // Decremented before the end test, so on the 0:00 tick mainTime briefly becomes -1
                // and is put back to 0 below.
                mainTime -= 1;

                // Tests the displayed minutes and seconds, not mainTime, because mainTime has
                // already been decremented.
                if (mm == 0 && ss == 0) {
                    mainTime = 0;
                    handler.removeMessages(0);
                    // Expiry wipes the typed code and hides the check button; the token is kept,
                    // and the resend button stays visible so a new code can be requested.
                    auth_number = "";
                    binding.etAuthNumber.setText("");

                    if (!isFinishing()) {
                        binding.layoutAuthNumber.setVisibility(View.GONE);
                        binding.btnCheckAuth.setVisibility(View.GONE);
                        Utils.alert(mContext,getString(R.string.over_time_limit) );
                    }

                } else {
                    // Re-posts this same Runnable, so each tick schedules the next until the 0:00
                    // branch stops posting.
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }
}

/*
 * Runs the phone-verification step of sign-up and then submits the sign-up itself. On creation it
 * fetches a join token. A send request then stores the server's token and the verified number and
 * starts a three-minute countdown. A check request sends the number, the code and that token, and
 * on success calls joinProc. joinProc posts the extras from the launching intent with the phone
 * and join token, then opens JoinCompleteActivity. Fields written by one network callback are read
 * by later calls, so the steps must run in this order.
 */
package kr.co.talteren.android.activity.join;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityPhoneAuthBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenValidUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request shows a progress dialog in onStart and dismisses it in onFinish, so a dialog is up
 * only while a call is in flight.
 */
public class PhoneAuthActivity extends RootActivity {
    /**
     * Kept so the anonymous response handlers and dialog listeners can reach the activity context
     * without qualifying this.
     */
    private Context mContext;

    private ActivityPhoneAuthBinding binding;

    /**
     * Number the code was last sent to; stays null until a send returns ok, and joinProc submits
     * this value, not the field's current text.
     */
    private String phone;
    /**
     * Token from the send response; checkAuthNumber passes it back so the server can match the
     * code to that send.
     */
    private String token;
    /**
     * Set only when getJoinToken returns ok; otherwise it stays null and joinProc posts it as
     * such.
     */
    private String join_token;
    private String authNumber;
    /**
     * The sign-up values below come from the launching intent's extras; any extra that is absent
     * leaves its field null.
     */
    private String join_type;
    private String sns_key;
    private String nick_name;
    private String user_id;
    private String user_pwd;

    /**
     * Seconds left on the countdown; 60 * 3 is 180, and timer() resets it to that value on every
     * start.
     */
    private int mainTime = (60 * 3);
    /**
     * Bound to the main looper so the countdown runnable runs on the UI thread and may update
     * tvTimer directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityPhoneAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        join_type = intent.getStringExtra("join_type");
        sns_key = intent.getStringExtra("sns_key");
        nick_name = intent.getStringExtra("nickname");
        user_id = intent.getStringExtra("user_id");
        user_pwd = intent.getStringExtra("user_pwd");

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Mirrors focus into the selected state so the input's state-based background can reflect
        // focus.
        binding.etPhoneNumber.setOnFocusChangeListener((v, hasFocus) -> {
            v.setSelected(hasFocus);
        });

        binding.etAuthNumber.setOnFocusChangeListener((v, hasFocus) -> {
            v.setSelected(hasFocus);
        });

        //인증번호 발송
        binding.btnSendAuth.setOnClickListener(v -> {
            Utils.hideKeyboard(PhoneAuthActivity.this);
            sendAuthNumber();
        });
        // Resend uses the same validation path; on an ok reply it replaces token and phone and
        // restarts the countdown through timer().
        binding.btnReSendAuth.setOnClickListener(v -> {
            Utils.hideKeyboard(PhoneAuthActivity.this);
            sendAuthNumber();
        });
        // 인증번호 확인하기(다음화면으로 전환)
        binding.btnCheckAuth.setOnClickListener(v -> {
            Utils.hideKeyboard(PhoneAuthActivity.this);
            checkAuthNumber();
        });

        // Requested once per activity creation, separately from the phone steps; joinProc uses
        // whatever join_token holds when it runs.
        getJoinToken();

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
            handler.removeMessages(0);
        }
        super.onDestroy();
    }

    //input phone error
    private void errorPhoneNumber(boolean flag, String message) {
        if (flag) {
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


    //input auth number error
    private void errorAuthNumber(boolean flag, String message) {
        if (flag) {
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
     * Checks are ordered and the first failure stops the method with no request sent. An empty
     * field fails first, then any non-digit character, then the cell-number format. For example,
     * "010-1234" fails the digits-only check because of the hyphen, before the format check runs.
     */
    public void sendAuthNumber() {
        // Stored once the code is sent. checkAuthNumber compares the field against this value, and the
        // server token belongs to it.
        String phone = binding.etPhoneNumber.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            errorPhoneNumber(true, getString(R.string.label_hint_mobile_number));
            return;
        }

        if (!StringUtils.isNumeric(phone)) {
            errorPhoneNumber(true, getString(R.string.plz_input_only_number));
            return;
        }

        if (!TalterenValidUtil.isValidCellPhoneNumber(phone)) {
            errorPhoneNumber(true, getString(R.string.plz_check_phone_number));
            return;
        }

        // Clears any earlier phone error before the request so a stale message is not left
        // showing.
        errorPhoneNumber(false, "");

        MemberAction.sendAuthNumber(phone, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
               try {
                   String result = response.getString("result");
                   String message = response.getString("message");
                   // Only an "ok" result advances the screen; any other result shows the server's
                   // message under the phone input. A missing key throws JSONException, which is
                   // only logged and leaves the UI unchanged.
                   if (result.equals("ok")) {
                       token = response.getString("token");
                       // Qualified with the class name because the local phone shadows the field
                       // here.
                       PhoneAuthActivity.this.phone = phone;
                       Utils.alert(mContext, message);


                       // Swaps the send button for the resend button and reveals the code input
                       // and check button, so a code can only be checked after a successful send.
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

            // Skips the alert once the activity is finishing, when a dialog can no longer be
            // attached to its window.
            private void error(int code, String message) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(code), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable th) {
                th.printStackTrace();
                error(statusCode, th.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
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
     * Needs a non-empty code, and the phone field must still equal the number the code was sent
     * to. If the code went to 01012345678 and the field now reads 01012345679, the call stops with
     * error_check_phone_number and the server is not contacted.
     */
    public void checkAuthNumber() {
        authNumber = binding.etAuthNumber.getText().toString().trim();
        if (StringUtils.isEmpty(authNumber)) {
            // Set to red here because the success path turns this alert's text blue, and
            // errorAuthNumber changes only the title color.
            binding.tvAlertAuthNumber.setTextColor(getColor(R.color.red));
            errorAuthNumber(true, getString(R.string.plz_input_auth_number));
            return;
        }

        String phonenumber = binding.etPhoneNumber.getText().toString().trim();

        if (!phone.equals(phonenumber)) {
            binding.tvAlertAuthNumber.setTextColor(getColor(R.color.red));
            errorAuthNumber(true, getString(R.string.error_check_phone_number));
            return;
        }

        MemberAction.checkAuthNumber(phone, authNumber, token, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String message = response.getString("message");
                    // On ok, hides the timer and shows the server's message in blue under the code
                    // input. It clears the code and immediately continues to joinProc, so no extra
                    // tap is needed.
                    if (result.equals("ok")) {
                        handler.removeMessages(0);

                        binding.tvTimer.setVisibility(View.GONE);

                        binding.tvAlertAuthNumber.setTextColor(getColor(R.color.blue));
                        binding.tvAlertAuthNumber.setText(message);
                        binding.etAuthNumber.setText("");

                        joinProc();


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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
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

    // 인증 제한시간 카운트다운 (1초 간격)
    private void timer() {
        handler.removeMessages(0);
        mainTime = (60 * 3);
        binding.tvTimer.setVisibility(View.VISIBLE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Both values come from mainTime before the decrement, so the zero test below
                // matches the time just displayed.
                int minute = mainTime / 60;
                int sec = mainTime % 60;
                String time = String.format(getString(R.string.time_format), minute, sec);
                binding.tvTimer.setText(time);
                binding.tvTimer.invalidate();
                mainTime--;

                if (minute == 0 && sec == 0) {
                    mainTime = 0;
                    handler.removeMessages(0);
                    authNumber = "";
                    binding.etAuthNumber.setText("");

                    // Views and the alert are touched only while the activity is not finishing.
                    if (!isFinishing()) {
                        binding.layoutAuthNumber.setVisibility(View.GONE);
                        binding.btnCheckAuth.setVisibility(View.GONE);
                        Utils.alert(mContext, getString(R.string.over_time_limit));
                    }
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }


    /**
     * 회원가입 인증 토큰
     */
    public void getJoinToken() {

        MemberAction.getJoinToken(new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    response.getString("message");

                    if (result.equals("ok")) {
                        join_token = response.getString("token");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int code, String message) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(code), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable th) {
                th.printStackTrace();
                error(statusCode, th.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }


    //통합 회원가입
    public void joinProc() {
        TalterenLog.e("joinProcP3 (회원가입)");

        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("user_pwd", user_pwd); //비밀번호
        params.put("sns_key", sns_key); //sns키
        params.put("phone", phone); //연락처
        params.put("join_type", join_type);
        params.put("join_token", join_token); //회원가입토큰

        MemberAction.joinProc(params, new JsonHttpResponseHandler() {

            @Override
            public void onFinish() {
                dismissDialog();
            }


            @Override
            public void onStart() {
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String message = response.getString("message");

                    if (result.equals("ok")) {

                        // Not cancelable, so the user must press OK. That opens
                        // JoinCompleteActivity and finishes this activity, so Back does not return
                        // to verification.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                Intent i = new Intent(mContext, JoinCompleteActivity.class);
                                startActivity(i);

                                finish();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        // A non-ok result shows the server's message and leaves the user on this
                        // screen.
                        Utils.alert(mContext, message);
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable th) {
                th.printStackTrace();
                error(statusCode, th.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }
        });
    }


}

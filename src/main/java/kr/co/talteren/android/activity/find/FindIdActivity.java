/*
 * Runs the phone-based find-ID flow as three chained server calls: sendForgotIdAuthNumber
 * validates the typed number and requests a code, checkForgotIdAuthNumber submits the typed code
 * with the stored phone and token, and forgotId fetches the account ID and swaps the input area
 * for a result area. The phone and token fields carry state between the calls and are set only
 * when the send call returns "ok". Each successful send starts a 180-second countdown on the
 * handler, which hides the code input when it reaches zero. Every request brackets itself with the
 * inherited progress dialog.
 */
package kr.co.talteren.android.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityFindIdBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenValidUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FindIdActivity extends RootActivity {
	private Context mContext;
    private ActivityFindIdBinding binding;

    /**
     * phone is the number the code was last sent to, and token comes from that send response and
     * is passed to both later calls. authNumber holds the last typed code and is blanked when the
     * code expires.
     */
    private String phone, authNumber, token;
    /**
     * Seconds left before the sent code expires; timer() resets it to 180 on every successful
     * send.
     */
    private int mainTime = 180;
    /**
     * Created during activity construction on the main thread, so its runnables run on the UI
     * thread and may touch views.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityFindIdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors focus into the selected state so a state-based background can mark the
                // active field.
                v.setSelected(hasFocus);
            }
        });

        binding.btnSendAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides any earlier result panels before a new request, so an old outcome is not
                // shown next to a new number.
                binding.layoutResult.setVisibility(View.INVISIBLE);
                binding.llResultOK.setVisibility(View.INVISIBLE);
                binding.tvResultFail.setVisibility(View.INVISIBLE);
                sendForgotIdAuthNumber();
            }
        });

        // Resend runs the same path as the first send, and a success restarts the countdown at
        // 180.
        binding.btnReSendAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutResult.setVisibility(View.INVISIBLE);
                binding.llResultOK.setVisibility(View.INVISIBLE);
                binding.tvResultFail.setVisibility(View.INVISIBLE);
                sendForgotIdAuthNumber();
            }
        });

        binding.etAuthNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        binding.btnCheckAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(FindIdActivity.this);
                checkForgotIdAuthNumber();
            }
        });

        // Opens login on top of this screen without finishing it, unlike the find-password link
        // below, which closes this screen.
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });

        binding.tvFindPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FindPwdActivity.class);
                startActivity(intent);
                finish();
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
        // Drops queued countdown ticks so the runnable does not touch views after the activity is
        // destroyed.
        if(handler != null){
            handler.removeMessages(0);
        }
        super.onDestroy();
    }

    /**
     * With flag true, paints the phone title red, gives the box its error background and shows the
     * message below it. With flag false, restores the gray title and normal background and hides
     * the alert. Both branches move focus to the phone field.
     */
    private void errorPhoneNumber(boolean flag, String message){
        if(flag){
            binding.tvTitlePhoneNumber.setTextColor(getColor(R.color.red));
            binding.etPhoneNumber.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etPhoneNumber.requestFocus();
            binding.tvAlertPhoneNumber.setText(message);
            binding.tvAlertPhoneNumber.setVisibility(View.VISIBLE);
        }else{
            binding.tvTitlePhoneNumber.setTextColor(getColor(R.color.gray2));
            binding.etPhoneNumber.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.etPhoneNumber.requestFocus();
            binding.tvAlertPhoneNumber.setText(message);
            binding.tvAlertPhoneNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as errorPhoneNumber, applied to the code field, its title and its alert text.
     */
    private void errorAuthNumber(boolean flag, String message){
        if(flag){
            binding.tvTitleAuthNumber.setTextColor(getColor(R.color.red));
            binding.etAuthNumber.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etAuthNumber.requestFocus();
            binding.tvAlertAuthNumber.setText(message);
            binding.tvAlertAuthNumber.setVisibility(View.VISIBLE);
        }else{
            binding.tvTitleAuthNumber.setTextColor(getColor(R.color.gray2));
            binding.etAuthNumber.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.etAuthNumber.requestFocus();
            binding.tvAlertAuthNumber.setText(message);
            binding.tvAlertAuthNumber.setVisibility(View.GONE);
        }
    }

    //아이디 찾기 인증번호 요청
    public void sendForgotIdAuthNumber() {
        // Trimmed, and kept in the field once the code is sent, because the check step compares
        // against it and sends it again.
        String phone = binding.etPhoneNumber.getText().toString().trim();

        // Checks run in order: empty, then digits only, then the cell-number rule. Input like
        // 010-1234-5678 fails the digits-only check because of the hyphens. The first failure
        // shows its message, and no request is sent.
        if(StringUtils.isEmpty(phone)){
            errorPhoneNumber(true, getString(R.string.plz_input_phone_number2));
            return;
        }else if (!StringUtils.isNumeric(phone)) {
            errorPhoneNumber(true, getString(R.string.plz_input_only_number));
            return;
        }else if (!TalterenValidUtil.isValidCellPhoneNumber(phone)) {
            errorPhoneNumber(true, getString(R.string.plz_check_phone_number));
            return;
        }

        // Clears a previous phone error before the request goes out.
        errorPhoneNumber(false, "");

        MemberAction.sendForgotIdAuthNumber(phone, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String message = response.getString("message");
                    // result must equal "ok" exactly. Any other value shows the server message as
                    // a phone error. A missing key makes getString throw, so the catch only logs
                    // and the screen stays unchanged.
                    if (result.equals("ok")) {
                        token = response.getString("token");
                        // The field is assigned only on success, so a failed send keeps the number
                        // from the last successful one.
                        FindIdActivity.this.phone = phone;

                        Utils.alert(mContext, message);
                        // Replaces the send button with resend, reveals the code input and check
                        // button, then starts the countdown.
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

            // Shows the HTTP status code as the alert title. It is skipped while the activity is
            // finishing, so no dialog opens on a closing screen.
            private void error(int statusCode, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both onFailure overloads, for a text or a JSON error body, report only the
                // throwable's message.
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
                // onStart and onFinish wrap the request in the progress dialog; onFinish runs
                // after success and failure alike.
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    //아이디 찾기 인증번호 체크
    public void checkForgotIdAuthNumber() {
        authNumber = binding.etAuthNumber.getText().toString().trim();

        if (StringUtils.isEmpty(authNumber)) {
            // The alert text is set back to red here because a successful check paints it blue,
            // and errorAuthNumber recolors only the title.
            binding.tvAlertAuthNumber.setTextColor(getColor(R.color.red));
            errorAuthNumber(true, getString(R.string.plz_input_auth_number));
            return;
        }

        // This text is trimmed the same way as phone. The code is checked only if the field still
        // holds the number it was sent to.
        String inputPhone = binding.etPhoneNumber.getText().toString().trim();

        // Compares the stored phone with the field as it is now. If the code went to 01012345678
        // and the field now reads 01099998888, an error is shown and no request is made.
        if(!phone.equals(inputPhone)){
            binding.tvAlertAuthNumber.setTextColor(getColor(R.color.red));
            errorAuthNumber(true, getString(R.string.error_check_phone_number));
            return;
        }

        errorAuthNumber(false, "");

        // Sends the stored phone, which equals the field text at this point, plus the token from
        // the send step.
        MemberAction.checkForgotIdAuthNumber(phone, authNumber, token, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String message = response.getString("message");
                    if (result.equals("ok")) {
                        // Stops the countdown so it cannot expire and hide the input after the
                        // code has been accepted.
                        handler.removeMessages(0);
                        binding.tvTimer.setVisibility(View.GONE);
                        binding.tvAlertAuthNumber.setTextColor(getColor(R.color.blue));
                        binding.tvAlertAuthNumber.setText(message);

                        binding.etAuthNumber.setText("");

                        // Moves straight on to the ID lookup with the same phone and token.
                        forgotId(phone, token);
                    } else {
                        errorAuthNumber(true, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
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

    //아이디 찾기
    public void forgotId(String phone, String token) {
        // On "ok", hides the input area and shows the success panel. Any other result shows the
        // failure panel instead. Both outcomes replace the input area, so the user cannot retry on
        // this screen.
        MemberAction.forgotId(phone, token, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    response.getString("message");
                    if (result.equals("ok")) {
                        String userId = response.getString("user_id");

                        binding.layoutIuput.setVisibility(View.GONE);
                        binding.layoutResult.setVisibility(View.VISIBLE);
                        binding.llResultOK.setVisibility(View.VISIBLE);
                        binding.tvResultFail.setVisibility(View.INVISIBLE);

                        // With an empty user_id, the success panel still shows, but the ID text
                        // and find-password link are not updated.
                        if (StringUtils.isNotEmpty(userId)) {
                            binding.tvFindPassword.setVisibility(View.VISIBLE);
                            binding.tvMemberId.setText(userId);
                        }

                    } else {
                        binding.layoutIuput.setVisibility(View.GONE);
                        binding.layoutResult.setVisibility(View.VISIBLE);
                        binding.llResultOK.setVisibility(View.INVISIBLE);
                        binding.tvResultFail.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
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
     * Resets the count to 180 and removes queued ticks first, so a resend never leaves two
     * countdowns running. The first tick is posted to run immediately.
     */
    private void timer() {
        mainTime = 180;
        handler.removeMessages(0);
        binding.tvTimer.setVisibility(View.VISIBLE);

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Splits the remaining seconds for display: 180 gives 3 minutes 0 seconds, and 75
                // gives 1 minute 15 seconds.
                int minutes = mainTime / 60;
                int seconds = mainTime % 60;
                String time = String.format(getString(R.string.time_format), minutes, seconds);
                binding.tvTimer.setText(time);
                binding.tvTimer.invalidate();

                // The count drops after the value is shown, so the zero frame is displayed once.
                // Starting from 180, the runnable runs 181 times, the last about 180 seconds after
                // the send.
                mainTime--;
                if (minutes == 0 && seconds == 0) {
                    // The decrement just above left the count at -1, so it is set back to 0.
                    mainTime = 0;
                    handler.removeMessages(0);
                    // Clears the expired code, hides the code input, check button and timer, and
                    // alerts the user. The resend button stays visible, so a new code can be
                    // requested.
                    authNumber = "";
                    binding.etAuthNumber.setText(authNumber);
                    // View changes and the alert run only while the activity is not finishing, so
                    // no dialog opens on a closing screen.
                    if (!isFinishing()) {
                        binding.layoutAuthNumber.setVisibility(View.GONE);
                        binding.btnCheckAuth.setVisibility(View.GONE);
                        binding.tvTimer.setVisibility(View.GONE);
                        Utils.alert(mContext, getString(R.string.over_time_limit));
                    }
                } else {
                    // Schedules this same runnable again one second later.
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }
}

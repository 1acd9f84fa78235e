/*
 * Runs a three-step password reset on one screen: the user enters a phone number and requests a
 * code, the code is checked, and a new password is sent. Each step passes data to the next through
 * fields. The send step stores the phone number and token1. The check step uses them and stores
 * member_id and token2, which the update step sends with the new password. A Handler counts down
 * three minutes after each code is sent and hides the code input when time runs out. Each request
 * shows a progress dialog and reports HTTP failures in an alert unless the activity is finishing.
 */
package kr.co.talteren.android.activity.find;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityFindPwdBinding;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenValidUtil;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdActivity extends RootActivity {

    private Context mContext;
    /**
     * Seconds left on the code countdown; timer() resets it to 180 and each tick lowers it by one.
     */
    private int mainTime = 3 * 60;
    /**
     * Created with the no-argument constructor, so it runs posted work on the looper of the thread
     * that builds the activity; timer() posts the countdown ticks on it.
     */
    private final Handler handler = new Handler();

    /**
     * State shared between steps: phone and token1 come from a successful send, member_id and
     * token2 from a successful check, and authNumber holds the last code typed.
     */
    private String phone, authNumber, token1, token2, member_id;

    private ActivityFindPwdBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityFindPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Copies focus into the selected state so the field's background can reflect it; the same
        // listener is set on every input field below.
        binding.etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        binding.btnSendAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the result area before asking for a code, so a previous verified message
                // is not left showing.
                binding.layoutResult.setVisibility(View.INVISIBLE);
                sendForgotPwdAuthNumber();
            }
        });

        binding.btnReSendAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutResult.setVisibility(View.INVISIBLE);
                sendForgotPwdAuthNumber();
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
                Utils.hideKeyboard(FindPwdActivity.this);
                checkForgotPwdAuthNumber();
            }
        });


        TalterenCommonUtil.setFilterPwd(binding.etPwd);
        binding.etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        TalterenCommonUtil.setFilterPwd(binding.etPwdCheck);
        binding.etPwdCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        binding.btnUpdatePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPwd();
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
        // Drops messages with what 0 from this handler, the same call timer() uses to stop the
        // countdown.
        if (handler != null) {
            handler.removeMessages(0);
        }
        super.onDestroy();
    }

    /**
     * 에러메세지 처리
     *
     * @param isError 에러여부
     * @param message 에러메세지 or 공백
     */

    private void errorPhoneNumber(boolean isError, String message) {
        // Both branches request focus on the phone field; passing false with an empty message
        // restores the normal colour and background and removes the alert from layout with GONE.
        if (isError) {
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

    private void errorAuthNumber(boolean isError, String message) {
        if (isError) {
            binding.tvTitleAuthNumber.setTextColor(getColor(R.color.red));
            binding.etAuthNumber.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etAuthNumber.requestFocus();
            binding.tvAlertAuthNumber.setText(message);
            binding.tvAlertAuthNumber.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitleAuthNumber.setTextColor(getColor(R.color.gray2));
            binding.etAuthNumber.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.etAuthNumber.requestFocus();
            binding.tvAlertAuthNumber.setText(message);
            binding.tvAlertAuthNumber.setVisibility(View.GONE);
        }
    }
    /**
     * errorPwd and errorPwdCheck share tvAlertPwd, so whichever ran last decides the message shown
     * under the password fields.
     */
    private void errorPwd(boolean isError, String message) {
        if (isError) {
            binding.etPwd.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etPwd.requestFocus();
            binding.tvAlertPwd.setText(message);
            binding.tvAlertPwd.setVisibility(View.VISIBLE);
        } else {
            binding.etPwd.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.tvAlertPwd.setText(message);
            binding.tvAlertPwd.setVisibility(View.GONE);
        }
    }
    private void errorPwdCheck(boolean isError, String message) {
        // Reset first so that a length or letter/number error marked on the first field earlier is
        // cleared when the problem is now a mismatch.
        binding.etPwd.setBackgroundResource(R.drawable.new_input_box_selector);
        if (isError) {
            binding.etPwdCheck.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etPwdCheck.requestFocus();
            binding.tvAlertPwd.setText(message);
            binding.tvAlertPwd.setVisibility(View.VISIBLE);
        } else {
            binding.etPwdCheck.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.tvAlertPwd.setText(message);
            binding.tvAlertPwd.setVisibility(View.GONE);
        }
    }

    public void sendForgotPwdAuthNumber() {

        // This local phone shadows the field; the field is updated only when the server answers
        // ok, so a failed resend keeps the number the earlier code was sent to.
        String phone = binding.etPhoneNumber.getEditableText().toString().trim();

        // Checks run in order and stop at the first failure: empty, then non-digits (for example
        // "010-1234-5678" fails here because of the dashes), then the cell-phone format check.
        if (StringUtils.isEmpty(phone) ) {
            errorPhoneNumber(true, getString(R.string.plz_input_phone_number2));
        } else if (!StringUtils.isNumeric(phone)) {
            errorPhoneNumber(true, getString(R.string.plz_input_only_number));
        } else if (!TalterenValidUtil.isValidCellPhoneNumber(phone)) {
            errorPhoneNumber(true, getString(R.string.plz_check_phone_number));
        } else {
            errorPhoneNumber(false, "");
            MemberAction.sendForgotPwdAuthNumber(phone, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // the response carries a token, so only the result is logged
                    TalterenLog.e(response.optString("result"));
                    // A missing result, message or token key throws JSONException, which is only
                    // printed, so the screen stays as it was with no message.
                    try {
                        String result = response.getString("result");
                        String message = response.getString("message");
                        // On ok the send button is swapped for the resend button, the code input
                        // is revealed and the countdown restarts, so each successful resend gives
                        // a fresh three minutes.
                        if (result.equals("ok")) {
                            token1 = response.getString("token");
                            FindPwdActivity.this.phone = phone;

                            Utils.alert(mContext, message);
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

                // Shows the status code as the alert title and the throwable's message as text;
                // nothing is shown once the activity is finishing.
                private void error(int statusCode, String message) {
                    if (!isFinishing()) {
                        Utils.alert(mContext, String.valueOf(statusCode), message);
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
                    // The dialog shown here is closed in onFinish, which the library calls after
                    // either success or failure.
                    showDialog(getString(R.string.processing));
                }

                @Override
                public void onFinish() {
                    dismissDialog();
                }
            });
        }
    }

    public void checkForgotPwdAuthNumber() {
        // Kept in the field so the countdown expiry can clear it.
        authNumber = binding.etAuthNumber.getText().toString().trim();

        // phone is set only by a successful send, which is also the only place shown that makes
        // btnCheckAuth visible.
        if (StringUtils.isEmpty(authNumber)) {
            // The alert colour is set back to red because a successful check turns it blue.
            binding.tvAlertAuthNumber.setTextColor(getColor(R.color.red));
            errorAuthNumber(true, getString(R.string.plz_input_auth_number));
        } else {
            String str = binding.etPhoneNumber.getText().toString().trim();
            // The code was sent to the number captured when sending, so any change in the field
            // since then is refused. The field text is trimmed the same way as phone.
            if (!phone.equals(str)) {
                binding.tvAlertAuthNumber.setTextColor(getColor(R.color.red));
                errorAuthNumber(true, getString(R.string.error_check_phone_number));
            } else {
                errorAuthNumber(false, "");
                // Sends token1 from the send step along with the number and code.
                MemberAction.checkForgotPwdAuthNumber(phone, authNumber, token1, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        // the response carries a token, so only the result is logged
                        TalterenLog.e(response.optString("result"));
                        try {
                            String result = response.getString("result");
                            String message = response.getString("message");
                            if (result.equals("ok")) {
                                member_id = response.getString("member_id");
                                token2 = response.getString("token");

                                // Stopping the countdown here keeps its expiry from hiding the
                                // code area after the code is already verified.
                                handler.removeMessages(0);
                                binding.tvTimer.setVisibility(View.GONE);
                                binding.tvAlertAuthNumber.setTextColor(getColor(R.color.blue));
                                binding.tvAlertAuthNumber.setText(message);
                                binding.etAuthNumber.setText("");
                                binding.layoutIuput.setVisibility(View.GONE);
                                binding.layoutResult.setVisibility(View.VISIBLE);

                                binding.etPwd.requestFocus();
                                // Phone field, send button, code field and check button are
                                // disabled so the verified number and code cannot be changed
                                // before the password is set.
                                binding.etPhoneNumber.setEnabled(false);
                                binding.btnSendAuth.setEnabled(false);
                                binding.etAuthNumber.setEnabled(false);
                                binding.btnCheckAuth.setEnabled(false);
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
        }
    }

    public void forgotPwd() {
        String pwd1 = binding.etPwd.getText().toString().trim();
        String pwd2 = binding.etPwdCheck.getText().toString().trim();

        if (StringUtils.isEmpty(pwd1)) {
            errorPwd(true, getString(R.string.plz_input_pw));
        } else {
            // Length is counted after trimming and must be 8 to 20 inclusive; " abc1234 " trims to
            // 7 characters and is rejected here.
            if (pwd1.length() < 8 || pwd1.length() > 20) {
                errorPwd(true, getString(R.string.plz_check_pw_length));
                return;
            }
            // Both helper checks must pass; either failing shows the alphanumeric message on the
            // first field.
            boolean bMatchNum = TalterenCommonUtil.isMatchNumber(pwd1);
            boolean bMatchEng = TalterenCommonUtil.isMatchAlpha(pwd1);
            if (!bMatchNum || !bMatchEng) {
                errorPwd(true, getString(R.string.label_alphanumeric));
                return;
            }
            // Compared after trimming both fields, so spaces at either end never cause a mismatch;
            // only a mismatch marks the confirm field.
            if (!pwd1.equals(pwd2)) {
                errorPwdCheck(true, getString(R.string.plz_check_pw));
            } else {
                // member_id and token2 are set only by a successful code check in
                // checkForgotPwdAuthNumber.
                MemberAction.forgotPwd(member_id, pwd1, token2, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        TalterenLog.e(response.toString());
                        try {
                            String result = response.getString("result");
                            String message = response.getString("message");
                            // On ok the message is shown as a toast and the screen closes; any
                            // other result keeps the screen open with the server message in an
                            // alert.
                            if (result.equals("ok")) {
                                ToastUtil.show(mContext, message);
                                finish();
                            } else {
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
                        showDialog(getString(R.string.label_loading));
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });
            }
        }
    }

    /**
     * Starts a 180-second countdown that updates tvTimer once a second. At zero it clears the code
     * and hides the code input, so a new code must be requested.
     */
    private void timer() {
        mainTime = 3 * 60;

        // stop a countdown still running from an earlier send
        handler.removeMessages(0);
        binding.tvTimer.setVisibility(View.VISIBLE);

        handler.post(new Runnable() {
            @Override
            public void run() {
                // With mainTime 75 this yields minute 1 and second 15 for time_format; the first
                // tick, at 180, yields 3 and 0.
                int minute = mainTime / 60;
                int second = mainTime % 60;

                String stTime = String.format(getString(R.string.time_format), minute, second);
                binding.tvTimer.setText(stTime);
                binding.tvTimer.invalidate();
                // Lowered after display, so the last value shown is 0 and 0, reached 180 seconds
                // after the first tick.
                mainTime--;
                // Expiry branch: no further tick is posted, and the typed and stored code are both
                // cleared so an old code cannot be checked.
                if ((minute == 0) && (second == 0)) {
                    mainTime = 0;
                    handler.removeMessages(0);
                    authNumber = "";
                    binding.etAuthNumber.setText("");
                    // Hiding views and the alert are skipped once the activity is finishing; the
                    // resend button is left visible so a new code can be requested.
                    if (!isFinishing()) {
                        binding.layoutAuthNumber.setVisibility(View.GONE);
                        binding.btnCheckAuth.setVisibility(View.GONE);
                        binding.tvTimer.setVisibility(View.GONE);

                        Utils.alert(mContext, getString(R.string.over_time_limit));
                    }
                } else {
                    // Reposts this same Runnable one second later for the next tick.
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

}

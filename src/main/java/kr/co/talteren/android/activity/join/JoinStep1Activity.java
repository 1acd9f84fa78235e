/*
 * Collects an email id and a password for sign-up, checks them in a fixed order and forwards them
 * to PhoneAuthActivity. The join details received from the previous screen are passed along with
 * them. Pressing next hides the keyboard and runs checkEmailOverlap. That method checks the email
 * locally, asks the server through MemberAction whether it may be used, and only on an "ok" result
 * calls check_password. check_password checks length, content and confirmation, then starts the
 * phone authentication screen. The errorId, errorPwd and errorPwdCheck helpers switch a field
 * between its error look and its normal look.
 */
package kr.co.talteren.android.activity.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityJoinStep1Binding;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinStep1Activity extends RootActivity {
    private Context mContext;

    /**
     * These three values are read from the launching intent and passed on unchanged to
     * PhoneAuthActivity; each is null if the extra was absent.
     */
    private String join_type;
    private String sns_key;
    private String nick_name;

    private ActivityJoinStep1Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding=ActivityJoinStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        join_type = intent.getStringExtra("join_type");
        sns_key = intent.getStringExtra("sns_key");
        nick_name = intent.getStringExtra("nickname");

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // The focus state is copied into the selected state so the field's background can show
        // which input is active; both password fields do the same.
        binding.etId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        // The same setFilterPwd call is applied to both password fields, so the entry and the
        // confirmation accept the same characters.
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

        ((CheckBox) findViewById(R.id.cbPwdView)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both fields switch together. Checked shows them as plain text, and unchecked
                // restores the password variation, which masks them again.
                if (isChecked) {
                    binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.etPwdCheck.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.etPwdCheck.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(JoinStep1Activity.this);
                checkEmailOverlap();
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


    /**
     * true turns the title red, gives the box its error background, moves focus to it and shows
     * msg. false restores the gray title and the normal background and hides the alert; msg is
     * still set, so passing "" clears the old text.
     */
    private void errorId(boolean isError, String msg) {
        if (isError == true) {
            binding.tvTitleId.setTextColor(getColor(R.color.red));
            binding.etId.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etId.requestFocus();
            binding.tvAlertId.setText(msg);
            binding.tvAlertId.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitleId.setTextColor(getColor(R.color.gray2));
            binding.etId.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.tvAlertId.setText(msg);
            binding.tvAlertId.setVisibility(View.GONE);
        }
    }

    /**
     * Shares tvAlertPwd with errorPwdCheck, so only one password message is shown at a time.
     */
    private void errorPwd(boolean isError, String msg) {
        if (isError == true) {
            binding.etPwd.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etPwd.requestFocus();
            binding.tvAlertPwd.setText(msg);
            binding.tvAlertPwd.setVisibility(View.VISIBLE);
        } else {
            binding.etPwd.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.tvAlertPwd.setText(msg);
            binding.tvAlertPwd.setVisibility(View.GONE);
        }
    }

    private void errorPwdCheck(boolean isError, String msg) {
        // The password box is reset first, so an earlier errorPwd background does not stay when
        // the mismatch is reported on the confirmation field.
        binding.etPwd.setBackgroundResource(R.drawable.new_input_box_selector);
        if (isError == true) {
            binding.etPwdCheck.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etPwdCheck.requestFocus();
            binding.tvAlertPwd.setText(msg);
            binding.tvAlertPwd.setVisibility(View.VISIBLE);
        } else {
            binding.etPwdCheck.setBackgroundResource(R.drawable.new_input_box_selector);
            binding.tvAlertPwd.setText(msg);
            binding.tvAlertPwd.setVisibility(View.GONE);
        }
    }

    /**
     * The id is trimmed, then tested for emptiness before format, so each case gets its own
     * message; only an id that passes both reaches the server.
     */
    public void checkEmailOverlap() {
        final String strId = binding.etId.getText().toString().trim();

        if (StringUtils.isEmpty(strId)) {
            errorId(true, getString(R.string.plz_input_email));
            return;
        }

        if (Utils.isValidEmail(strId) == false) {
            errorId(true, getString(R.string.plz_check_email));
            return;
        }

        MemberAction.checkEmailOverlap(strId, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // A missing "result" or "message" key throws JSONException. It is only
                    // printed, so the screen stays as it was and check_password is not called.
                    if (response.getString("result").equals("ok")) {
                        errorId(false, "");

                        // 비밀번호 확인
                        check_password(strId);
                    } else {
                        String message = response.getString("message");
                        errorId(true, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The alert is skipped once the activity is finishing. Otherwise it shows the HTTP
            // status code as text together with the throwable's message.
            private void error(int statusCode, String strError) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), strError);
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

    /**
     * Runs only after the server accepts the email, which arrives here as user_id. The checks run
     * in order: empty, then length, then content, then confirmation match. The first failure shows
     * its message and stops.
     */
    public void check_password(String user_id) {
        TalterenLog.e("check_password");

        // Both values are trimmed, so surrounding spaces are neither counted toward the length nor
        // sent on.
        final String strPwd = binding.etPwd.getText().toString().trim();
        final String strPwdCheck = binding.etPwdCheck.getText().toString().trim();

        if (StringUtils.isEmpty(strPwd)) {
            errorPwd(true, getString(R.string.plz_input_pw));
            return;
        }

        // The bounds are inclusive: a 7-character password fails, while 8 and 20 characters pass
        // and 21 fails.
        if (strPwd.length() < 8 || strPwd.length() > 20) {
            errorPwd(true, getString(R.string.plz_check_pw_length));
            return;
        }

        boolean b1 = TalterenCommonUtil.isMatchNumber(strPwd);
        boolean b2 = TalterenCommonUtil.isMatchAlpha(strPwd);
        // Both TalterenCommonUtil checks must return true for the password to pass.
        boolean b3 = b1 && b2;

        if (!b3) {
            errorPwd(true, getString(R.string.label_alphanumeric));
            return;
        }

        // The trimmed values are compared, so a confirmation that differs only by surrounding
        // spaces still matches.
        if (!strPwd.equals(strPwdCheck)) {
            errorPwdCheck(true, getString(R.string.plz_check_pw));
            return;
        }

        Intent intent = new Intent(mContext, PhoneAuthActivity.class);
        // If PhoneAuthActivity is already in the back stack, the activities above it are removed
        // and that instance receives this intent through onNewIntent instead of a new one being
        // created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("join_type", join_type);
        intent.putExtra("sns_key", sns_key);
        intent.putExtra("nickname", nick_name);
        intent.putExtra("user_id", user_id);
        // The password travels to the next screen as a plain intent extra under "user_pwd", next
        // to the checked email under "user_id".
        intent.putExtra("user_pwd", strPwd);
        startActivity(intent);
    }
}

/*
 * Asks the signed-in member to re-enter their password, and opens MySettingActivity and closes
 * itself if the server accepts it. The member id is read from preferences in onCreate. The OK
 * button and the keyboard Done action both hide the keyboard and call checkMemberPwd, which sends
 * the member id and the trimmed password through MemberAction. A loading dialog spans the request
 * from onStart to onFinish. A result of "ok" moves on; any other result marks the field through
 * errorPwdCheck with the server's message. Transport failures become an alert titled with the
 * status code.
 */
package kr.co.talteren.android.activity.tab5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.activity.sidemenu.myinfo.MySettingActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityCheckPwdBinding;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class CheckPwdActivity extends RootActivity {

    private Context mContext;
    private ActivityCheckPwdBinding binding;
    /**
     * Read once from preferences in onCreate and sent with every password check.
     */
    private String member_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityCheckPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TalterenCommonUtil.setFilterPwd(binding.etPwdCheck);

        binding.etPwdCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors focus into the view's selected state, so a state-list background such as
                // new_input_box_selector can style the focused field.
                v.setSelected(hasFocus);
            }
        });

        binding.etPwdCheck.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action triggers a check. The listener returns false in every case,
                // so the editor's default handling for the action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyboard(CheckPwdActivity.this);
                    checkMemberPwd();
                }
                return false;
            }
        });

        CheckBox cbPwdView = findViewById(R.id.cbPwdView);
        cbPwdView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked shows the password as plain text. Unchecked restores
                // TYPE_TEXT_VARIATION_PASSWORD, which masks the characters again.
                if (isChecked)
                    binding.etPwdCheck.setInputType(InputType.TYPE_CLASS_TEXT);
                else
                    binding.etPwdCheck.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(CheckPwdActivity.this);
                checkMemberPwd();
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
     * With isError true, sets the error background, returns focus to the field and shows the
     * message under it. With false, restores the selector background and hides the alert text. In
     * this file it is only called with true, after a non-ok reply.
     */
    private void errorPwdCheck(boolean isError, String message) {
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

    public void checkMemberPwd() {
        TalterenLog.e("checkMemberPwd");

        // Leading and trailing spaces are stripped, so " abc1 " is sent as "abc1". An empty field
        // is still sent, and the server's reply decides the outcome.
        String pwd = binding.etPwdCheck.getText().toString().trim();

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("user_pwd", pwd);

        MemberAction.checkMemberPwd(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                // Paired with dismissDialog in onFinish, which the handler calls after either
                // success or failure, so the dialog never outlives the request.
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                TalterenLog.e(jsonObject.toString());
                try {
                    // Both keys are required. If either is missing, getString throws, and the
                    // catch only prints the trace. In that case the screen neither moves on nor
                    // shows an error, even when result is "ok".
                    String result = jsonObject.getString("result");
                    String message = jsonObject.getString("message");
                    if (result.equals("ok")) {
                        Intent intent = new Intent(mContext, MySettingActivity.class);
                        startActivity(intent);
                        // Finishing here removes the password screen, so going back from the
                        // settings screen skips it.
                        finish();
                    } else {
                        errorPwdCheck(true, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String message) {
                // Skips the alert once the activity is finishing, when the context can no longer
                // show a dialog. The alert uses the numeric status code as its title.
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // This overload handles a non-JSON error body and the next one handles a JSON
                // error body. Both report only the throwable's message, so the server's body text
                // is not shown.
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

}

/*
 * A settings screen for easy payment with three entries: card management, changing the payment
 * password, and a terms page. Each time the screen resumes it asks the server for the member's
 * registered cards and keeps only their count in nEasyPayCnt, which decides whether the password
 * change may start. The password change is a chain of three EasyPaymentPasswdActivity launches
 * made with startActivityForResult. onActivityResult carries the current and new passwords from
 * one step to the next, and onSaveInstanceState keeps them if the activity is recreated. The last
 * step rejects a new password equal to the old one; otherwise it sends both passwords to the
 * server.
 */
package kr.co.talteren.android.activity.sidemenu.easypay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.activity.agree.AgreeSingleActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityEasyPaymentSettingBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EasyPaymentSettingActivity extends RootActivity {
    private Context mContext;
    private ActivityEasyPaymentSettingBinding binding;

    /**
     * Request codes for the three chained password screens. onActivityResult switches on them, so
     * they must stay distinct from one another.
     */
    public final int RESULT_EASY_PAYMENT_ORI_PWD = 200;    // 기존 비밀번호 확인
    public final int RESULT_EASY_PAYMENT_NEW_PWD = 201;    // 새로운 비밀번호 생성
    public final int RESULT_EASY_PAYMENT_NEW_PWD_RE = 202; // 새로운 비밀번호 확인

    private String member_id;

    /**
     * Both values are filled step by step in onActivityResult and read together by
     * easy_pay_change_pwd, so they must be set before the final step.
     */
    private String ori_easy_passwd;  // 기존 간편결제 비밀번호
    private String new_easy_passwd;  // 새로운 간편결제 비밀번호

    /**
     * Number of entries in the last card list response. It stays 0 until the first response
     * arrives, so until then the password button only shows the toast.
     */
    private int nEasyPayCnt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityEasyPaymentSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Member id read from preferences and passed to both server calls.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // Restores the passwords already collected when the activity is recreated while a password
        // screen is on top, so the chain can still finish.
        if (savedInstanceState != null) {
            ori_easy_passwd = savedInstanceState.getString("ori_easy_passwd");
            new_easy_passwd = savedInstanceState.getString("new_easy_passwd");
        }

        binding.myTopTitle.setTitleName(getString(R.string.label_choice_payment_easy));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // 카드 관리
        binding.manageCardLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EasyPaymentListActivity.class);
                startActivity(intent);
            }
        });

        // 결제 비밀번호 관리
        binding.managePwdLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password change starts only when at least one card was counted. Step "edit1"
                // asks for the existing password.
                if (nEasyPayCnt > 0) {
                    Intent passwd_intent = new Intent(mContext, EasyPaymentPasswdActivity.class);
                    passwd_intent.putExtra("use_type", "edit1");
                    startActivityForResult(passwd_intent, RESULT_EASY_PAYMENT_ORI_PWD);
                } else {
                    ToastUtil.show(mContext, "등록된 카드가 없습니다. 카드를 등록해주세요.");
                }
            }
        });

        binding.agreeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.label_terms3_title_2);

                Intent intent = new Intent(mContext, AgreeSingleActivity.class);
                intent.putExtra("url", "https://www.mealmates.example/agree/agree8");
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after EasyPaymentListActivity, so
        // the count reflects cards added or removed there.
        easy_pay_list();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ori_easy_passwd", ori_easy_passwd);
        outState.putString("new_easy_passwd", new_easy_passwd);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Intent intent = null;

        switch (requestCode) {
            // Step 1 succeeded: keep the verified current password and open step 2 ("edit2") with
            // it attached. A cancelled result at any step ends the chain without a message.
            case RESULT_EASY_PAYMENT_ORI_PWD:
                if (resultCode == RESULT_OK) {
                    ori_easy_passwd = data.getStringExtra("easy_passwd");
                    intent = new Intent(mContext, EasyPaymentPasswdActivity.class);
                    intent.putExtra("use_type", "edit2");
                    intent.putExtra("easy_passwd", ori_easy_passwd);
                    startActivityForResult(intent, RESULT_EASY_PAYMENT_NEW_PWD);
                }
                break;

            // Step 2: keep the new password and open the confirmation step ("edit2_re"), passing
            // the new password so that screen can compare what is typed again.
            case RESULT_EASY_PAYMENT_NEW_PWD:
                if (resultCode == RESULT_OK) {
                    new_easy_passwd = data.getStringExtra("easy_passwd");
                    intent = new Intent(mContext, EasyPaymentPasswdActivity.class);
                    intent.putExtra("use_type", "edit2_re");
                    intent.putExtra("easy_passwd", new_easy_passwd);
                    startActivityForResult(intent, RESULT_EASY_PAYMENT_NEW_PWD_RE);
                }
                break;

            // Step 3: the returned value replaces new_easy_passwd. If it equals the old password,
            // a toast is shown and nothing is sent; otherwise the change request goes to the
            // server.
            case RESULT_EASY_PAYMENT_NEW_PWD_RE:
                if (resultCode == RESULT_OK) {
                    new_easy_passwd = data.getStringExtra("easy_passwd");

                    if (ori_easy_passwd.equals(new_easy_passwd)) {
                        ToastUtil.show(mContext, "기존 비밀번호와 동일한 비밀번호는 사용하실 수 없습니다.");
                    } else {

                        easy_pay_change_pwd();
                    }
                }
                break;
        }

    }

    /**
     * 간편결제 카드 목록
     */
    private void easy_pay_list() {
        TalterenLog.e("나의 간편결제 카드 목록(easy_pay_list)");
        // onStart shows the loading dialog and onFinish dismisses it. On success only the length
        // of "list" is kept, so two cards give nEasyPayCnt = 2. A JSONException leaves the
        // previous count unchanged.
        MemberAction.easy_pay_list(member_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    TalterenLog.e(response.toString());

                    JSONArray jArr = response.getJSONArray("list");
                    nEasyPayCnt = jArr.length();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            // Shows the status code as the alert title with the message. It is skipped while the
            // activity is finishing, so no dialog is attached to a closing window.
            private void error(int statusCode, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }

            // Both failure overloads, for a text body and for a JSON body, end in the same alert.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();

                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                error.printStackTrace();

                error(statusCode, error.getMessage());
            }
        });
    }

    /**
     * 간편결제 비밀번호 변경
     */
    private void easy_pay_change_pwd() {
        TalterenLog.e("간편결제 비밀번호 변경 (easy_pay_change_pwd)");
        MemberAction.easy_pay_change_pwd(member_id, ori_easy_passwd, new_easy_passwd, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    TalterenLog.e(response.toString());

                    // Both "result" and "message" must be present. If either is missing, getString
                    // throws and the toast is skipped.
                    response.getString("result");
                    String msg = response.getString("message");

                    ToastUtil.show(mContext, msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                dismissDialog();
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
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                error.printStackTrace();

                error(statusCode, error.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Returns RESULT_OK to the caller on every exit, whether from the title-bar button or the
     * system back key.
     */
    private void back() {
        setResult(RESULT_OK);
        finish();
    }

}

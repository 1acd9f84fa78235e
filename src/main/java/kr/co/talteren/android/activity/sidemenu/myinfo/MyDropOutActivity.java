/*
 * Screen for deleting the signed-in member's account. The user must tick the agreement box and
 * then confirm a yes/no popup before a drop-out request is sent with the stored member id. On an
 * "ok" result the app signs out of the social login recorded in preferences, asks the server to
 * delete the push token, and wipes all preferences. It then shows a completion popup that restarts
 * MainActivity in a fresh task. Any other result shows the server's message as a toast, and
 * network failures show an alert built from the status code.
 */
package kr.co.talteren.android.activity.sidemenu.myinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.facebook.login.LoginManager;
import com.kakao.sdk.user.UserApiClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.navercorp.nid.NaverIdLoginSDK;
import com.navercorp.nid.oauth.NidOAuthLoginState;

import cz.msebera.android.httpclient.Header;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityMyDropOutBinding;
import kr.co.talteren.android.gcm.GCMAction;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDropOutActivity extends RootActivity {

    private Context mContext;

    private ActivityMyDropOutBinding binding;
    private String member_id;
    /**
     * Mirrors the agreement checkbox. It starts false, so the OK button refuses to proceed until
     * the box has been ticked at least once.
     */
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        binding = ActivityMyDropOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once here and used by drop_out for the request.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.myTopTitle.setTitleName(getString(R.string.label_drop_out_member));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen without sending anything; no drop-out request is made.
                finish();
            }
        });

        String str_content = getString(R.string.label_drop_out_content);
        binding.tvContent.setText(str_content);

        binding.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck=isChecked;
                // Only hides the warning when the box is checked. Unchecking does not bring it
                // back; it reappears only when OK is pressed while unchecked.
                if(isChecked){
                    binding.tvAlert.setVisibility(View.GONE);
                }
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isCheck){
                    // Only the yes branch calls drop_out; no leaves the screen as it is.
                    Utils.popup_center_yesno(mContext, getString(R.string.label_really_wanna_leave), new AlertListener() {
                        @Override
                        public void yes() {
                            drop_out();
                        }

                        @Override
                        public void no() {

                        }
                    });
                }else{
                    binding.tvAlert.setVisibility(View.VISIBLE);
                    Utils.alert(mContext, getString(R.string.plz_check_agree));
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void drop_out() {
        TalterenLog.e("member_id : " + member_id);
        MemberAction.drop_out(member_id, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // If "result" is missing, getString throws and the catch below only prints the
                    // trace. The loading dialog is still closed by onFinish.
                    String result = response.getString("result");
                    if("ok".equals(result)){
                        // Runs before the completion popup, so preferences are already cleared by
                        // the time the user taps its button.
                        actionLogout();
                        Utils.popup_center_ok_title(mContext, getString(R.string.complete_drop_out_title), getString(R.string.complete_drop_out_message), new AlertListener(){
                            @Override
                            public void yes() {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                // CLEAR_TASK together with NEW_TASK discards every activity in the
                                // task, including this one, so Back cannot return to member
                                // screens after the account is gone.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyDropOutActivity.this.startActivity(intent);
                            }

                            @Override
                            public void no() {

                            }
                        });
                    }else{
                        // A missing "message" key throws JSONException, which is caught below, so
                        // no toast appears.
                        ToastUtil.show(mContext, response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String errMsg){
                // Skips the alert when the activity is already closing, since a dialog cannot
                // attach to a finishing window.
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), errMsg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                t.printStackTrace();
                // Both failure overloads end here and pass the status code as text along with the
                // throwable's message.
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject error) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onStart() {
                // The HTTP library calls onStart before the request and onFinish after success or
                // failure, so the loading dialog is always paired with a dismiss.
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    //로그아웃
    private void actionLogout(){
        //SNS 로그아웃
        String snsType = PrefUtils.getStringPreference(mContext, "join_type");
        // An empty join_type skips the SNS logout entirely. Values other than "F", "K" and "N"
        // match no case and likewise log nothing out.
        if(StringUtils.isNotEmpty(snsType)){
            switch (snsType){
                case "F":
                    LoginManager.getInstance().logOut();
                    break;
                case "K":
                    //카카오연동 로그아웃
                    UserApiClient.getInstance().logout(new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable throwable) {
                            // The logout result and any error are ignored; the Kotlin callback
                            // just returns null as its Unit.
                            return null;
                        }
                    });
                    break;
                case "N":
                    try {
                        // Logs out only when the SDK reports an OK login state. Any exception from
                        // the SDK is printed and swallowed so that token deletion and the
                        // preference wipe still run.
                        if (NaverIdLoginSDK.INSTANCE.getState() == NidOAuthLoginState.OK) {
                            //네이버 로그아웃
                            NaverIdLoginSDK.INSTANCE.logout();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        //fcm token delete
        GCMAction.deleteToken(PrefUtils.getStringPreference(mContext, "member_id"), new JsonHttpResponseHandler(){
            // Every override in this handler just delegates to the default handler. The token
            // deletion result never changes the logout flow; only a JSON object success is logged.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                TalterenLog.e("#### FCM #### Logout registToken: " + response.toString());
            }
        });

        // Clears every stored preference, including member_id and join_type. The asynchronous
        // token deletion above is unaffected because the member id was already read and passed as
        // an argument before this runs.
        PrefUtils.clearPreference(mContext);
    }
}

/*
 * Shows a swipeable tutorial and then sends the user on to MainActivity. onCreate reads the
 * "from_setting" extra. When it is set, the start button is hidden and back simply closes the
 * screen; otherwise the button skips ahead and, on the last page, records "sawTutorial" and calls
 * startMain. startMain launches MainActivity in a cleared task, first wiping preferences unless
 * "autoLogin" is stored. A main-thread handler runs memberLoginProc, which signs in with the
 * stored credentials; if the server refuses, it calls actionLogout to sign out of the social
 * provider, drop the push token and clear preferences.
 */
package kr.co.talteren.android.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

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
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.adapter.TutorialAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityTutorialBinding;
import kr.co.talteren.android.gcm.GCMAction;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TutorialActivity extends RootActivity {
    private Context mContext;

    private ActivityTutorialBinding binding;

    /**
     * True when the screen was opened from settings. onCreate hides the start button for that case
     * and onBackPressed closes the screen instead of moving on to main.
     */
    private boolean fromSetting =false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

       binding = ActivityTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The default is false, so a launch without the extra behaves as the first-run tutorial.
        fromSetting = getIntent().getBooleanExtra("from_setting", false);

        if(fromSetting) {
            binding.btnStart.setVisibility(View.GONE);
        } else {
            binding.btnStart.setVisibility(View.VISIBLE);
        }

        TutorialAdapter adapter = new TutorialAdapter(this);
        adapter.setOnItemClickListener(new TutorialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a page advances one page, so a tap on page 1 moves to page 2. Index 3 is
                // treated as the last page, so taps on it do nothing.
                if(position < 3) {
                    position++;
                    binding.pager.setCurrentItem(position, true);
                    TalterenLog.e("pos : " + position);
                }
            }
        });

        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 to 2 label the button as skip and page 3 as start. Any other index
                // leaves the label unchanged.
                switch(position) {
                    case 0:
                    case 1:
                    case 2:
                        binding.btnStart.setText(R.string.label_skip);
                        break;
                    case 3:
                        binding.btnStart.setText(R.string.label_start);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press on pages 0 to 2 only jumps to page 3. The next press, made from
                // page 3, saves the flag and leaves.
                if(binding.pager.getCurrentItem() < 3) {
                    binding.pager.setCurrentItem(3);
                } else {
                    // The flag is written before startMain, which may clear other preferences.
                    PrefUtils.setPreferenceNotDelete(mContext, "sawTutorial", true);
                    startMain();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Outside of settings, back behaves like finishing the tutorial, except that "sawTutorial"
        // is not saved.
        if(fromSetting) {
            finish();
        } else {
            startMain();
        }
    }

    private void startMain() {
        // Both branches open MainActivity with NEW_TASK|CLEAR_TASK, so the tutorial and every
        // earlier activity leave the back stack. Without autoLogin, stored preferences are wiped
        // first, so the main screen starts with no saved session.
        if(PrefUtils.getBooleanPreference(mContext, "autoLogin")) {
            Intent main = new Intent(mContext, MainActivity.class);
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(main);
            finish();
            return;
        } else {
            PrefUtils.clearPreference(mContext);
            Intent main = new Intent(mContext, MainActivity.class);
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(main);
            finish();
        }
    }

    /**
     * Bound to the main looper, so memberLoginProc, its dialogs and its activity starts run on the
     * UI thread. The message contents are ignored.
     */
    Handler loginHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            memberLoginProc();
        }
    };

    // 자동로그인
    private void memberLoginProc() {
        TalterenLog.e("Tutorial memberLoginProc");
        // The four stored values go to MemberAction unchanged. They are final so the success
        // callback can write the same values back.
        final String userId = PrefUtils.getStringPreference(mContext, "user_id");
        final String userPwd = PrefUtils.getStringPreference(mContext, "user_pwd");
        final String joinType = PrefUtils.getStringPreference(mContext, "join_type");
        final String snsKey = PrefUtils.getStringPreference(mContext, "sns_key");
        MemberAction.memberLoginProc(userId, userPwd, joinType, snsKey, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                // onStart and onFinish pair up to show the loading dialog for exactly the life of
                // the request.
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // A result of "ok" saves the member fields, re-saves the credentials used,
                    // turns on autoLogin and opens MainActivity in a cleared task. If a member key
                    // is missing, the keys written before it stay saved and the catch below takes
                    // over.
                    if(response.getString("result").equals("ok")) {
                        JSONObject mObj = response.getJSONObject("member");
                        PrefUtils.setPreference(mContext, "member_id", mObj.getString("id"));
                        PrefUtils.setPreference(mContext, "nickname", mObj.getString("name"));
                        PrefUtils.setPreference(mContext, "phone", mObj.getString("phone"));
                        PrefUtils.setPreference(mContext, "image_uri", mObj.getString("image_uri"));
                        PrefUtils.setPreference(mContext, "join_type", mObj.getString("join_type"));

                        PrefUtils.setPreference(mContext, "user_id", userId);
                        PrefUtils.setPreference(mContext, "user_pwd", userPwd);
                        PrefUtils.setPreference(mContext, "sns_key", snsKey);

                        PrefUtils.setPreference(mContext, "autoLogin", true);

                        Intent main = new Intent(mContext, MainActivity.class);
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(main);
                        finish();
                    } else {
                        // Any other result signs out first and then alerts. Only the yes button
                        // moves to LoginActivity; no leaves the user on this screen.
                        actionLogout();
                        Utils.alert(mContext, getString(R.string.error_member_id), new AlertListener() {
                            @Override
                            public void yes() {
                                Intent lnIntent = new Intent(mContext, LoginActivity.class);
                                lnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(lnIntent);
                                finish();
                            }

                            @Override
                            public void no() {
                            }
                        });

                    }
                } catch (JSONException e) {
                    // A malformed or incomplete response goes straight to LoginActivity, with no
                    // alert and no sign-out. CLEAR_TOP|SINGLE_TOP reuses a LoginActivity already
                    // in the stack instead of stacking a new one.
                    Intent lnIntent = new Intent(mContext, LoginActivity.class);
                    lnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(lnIntent);
                    finish();
                }

            }

            private void error(int statusCode, String errMsg) {
                // The alert is skipped once the activity is finishing, so no dialog is attached to
                // a closing screen.
                if(!isFinishing()) {
                    // The status code becomes the alert title and the throwable's message the
                    // body.
                    Utils.alert(mContext, String.valueOf(statusCode), errMsg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject resp) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }
        });
    }

    // 자동로그인 끄기
    private void actionLogout() {
        // The join type chooses which provider session to end: "K", "F" or "N". An empty or
        // unknown value skips this step, but the push token removal and the preference wipe below
        // still run.
        String joinType = PrefUtils.getStringPreference(mContext, "join_type");
        if (StringUtils.isNotEmpty(joinType)) {
            switch (joinType) {
                case "K":
                    // The callback's result is ignored, so a failed Kakao logout does not stop the
                    // rest of the sign-out.
                    UserApiClient.getInstance().logout(new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable throwable) {
                            return null;
                        }
                    });
                    break;
                case "F":
                    LoginManager.getInstance().logOut();
                    break;
                case "N":
                    try {
                        // The Naver logout runs only while its login state is OK. Exceptions from
                        // the SDK are printed and swallowed so the sign-out can continue.
                        if (NaverIdLoginSDK.INSTANCE.getState() == NidOAuthLoginState.OK) {
                            NaverIdLoginSDK.INSTANCE.logout();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        // 푸시 제거
        GCMAction.deleteToken(PrefUtils.getStringPreference(mContext, "member_id"), new JsonHttpResponseHandler() {
            // The token delete is asynchronous and its handlers only log or defer to the
            // superclass. It reads member_id before the preference wipe that follows, and that
            // wipe runs at once, without waiting for this response.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                TalterenLog.e("#### FCM #### Logout registToken: " + response.toString());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                super.onSuccess(statusCode, headers, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });

        // TALTEREN 자동로그인 끄기
        PrefUtils.clearPreference(mContext);
    }
}

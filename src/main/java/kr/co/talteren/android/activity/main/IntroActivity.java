/*
 * Startup screen that shows a splash image, asks the server for the latest app version and then
 * routes the user onward. The version answer either shows a forced or optional store-update
 * dialog, or, after a two-second delay, opens the tutorial or the main screen. A separate login
 * path, run whenever loginHandler receives a message, signs in with stored credentials and then
 * opens the main screen or signs out and returns to login. The steps share mContext, the single
 * cached alertUpdate dialog and the app's stored preferences, which the login and logout steps
 * both read and overwrite.
 */
package kr.co.talteren.android.activity.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.facebook.login.LoginManager;
import com.kakao.sdk.user.UserApiClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.navercorp.nid.NaverIdLoginSDK;
import com.navercorp.nid.oauth.NidOAuthLoginState;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.actions.VersionAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityIntroBinding;
import kr.co.talteren.android.gcm.GCMAction;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntroActivity extends RootActivity {

    /**
     * Holds the activity itself so the anonymous handlers and dialog listeners below can build
     * intents and dialogs without qualifying this.
     */
    private Context mContext;
    private ActivityIntroBinding binding;
    /**
     * Null until an update is first needed, then built once and reused, so a second version answer
     * shows the same dialog instead of stacking a new one.
     */
    private AlertDialog alertUpdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The real server gets the splash art and any other server gets a different background,
        // which makes the connected environment visible at a glance.
        int BACKGROUND_RESOURCE = TalterenCommonUtil.isRealServer() ? R.drawable.img_splash : R.drawable.bg_intro_1;

        // thumbnail(0.1f) draws a tenth-size copy first and the gradient placeholder covers the
        // view until any image arrives.
        Glide.with(mContext)
                .load(BACKGROUND_RESOURCE)
                .thumbnail(0.1f)
                .placeholder(R.drawable.bg_post_gradient)
                .into(binding.ivBackground);

        TalterenCommonUtil.getAppKeyHash(mContext);

        // Everything after the splash depends on this request: each success path ends in a dialog
        // or startIntro, while a network failure only shows an error alert and goes no further.
        requestVersionIndex();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void startIntro() {
        // The 2000 ms delay keeps the splash on screen for two seconds after the version answer
        // before routing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This flag is read with the NotDelete getter, unlike the other keys here; in the
                // tutorial branch this activity is not finished and stays underneath.
                if (PrefUtils.getBooleanPreferenceNotDelete(mContext, "sawTutorial")) {
                    startMain();
                } else {
                    Intent loginIntent = new Intent(mContext, TutorialActivity.class);
                    startActivity(loginIntent);
                }
            }
        }, 2000);
    }

    private void startMain() {
        // Both branches open MainActivity the same way; the only difference is that without
        // autoLogin the stored preferences are wiped first.
        if (PrefUtils.getBooleanPreference(mContext, "autoLogin") == true) {

            Intent loginIntent = new Intent(mContext, MainActivity.class);
            // NEW_TASK with CLEAR_TASK makes MainActivity the only activity in a fresh task, so
            // Back cannot return to the intro screen.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginIntent);
            finish();

        } else {
            PrefUtils.clearPreference(mContext);
            Intent loginIntent = new Intent(mContext, MainActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginIntent);

            finish();
        }
    }

    private void requestVersionIndex() {
        TalterenLog.e("requestVersionIndex");

        //=====[옵션]현재의 버전정보 확인=====
        VersionAction.version_index(new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // getString and getJSONObject throw JSONException when a key is absent, which
                    // the catch below turns into a normal startIntro.
                    String result = response.getString("result");
                    JSONObject version = response.getJSONObject("version");
                    // A version object without a "version" entry skips the check and proceeds as
                    // if no update were needed.
                    if (version.has("version")) {
                        String latest_version = version.getString("version");
                        int type = version.getInt("type");

                        TalterenLog.e("result : " + result);
                        TalterenLog.e("version : " + latest_version);
                        TalterenLog.e("type = : " + type);

                        // Any result other than "ok" also proceeds without an update check.
                        if (result.equals("ok")) {
                            // Example: a server value of "4.1.8" equals this in every part, so
                            // needUpdate stays false and startIntro runs.
                            String appVer = "4.1.8";
                            TalterenLog.e("Server version : " + latest_version);
                            TalterenLog.e("App version : " + appVer);

                            boolean needUpdate = false;
                            // Parts are compared as integers, major first, so "4.1.10" is newer
                            // than "4.1.8" (10 > 8), where a plain string compare would get it
                            // wrong. The server value needs at least three dot-separated numeric
                            // parts; any extra parts are ignored. An empty value means no update,
                            // and a shorter or non-numeric one is handled like a malformed answer.
                            if (StringUtils.isNotEmpty(latest_version)) {
                                String[] newVer = latest_version.split("\\.");
                                String[] currentVer = appVer.split("\\.");

                                int newVer1 = Integer.parseInt(newVer[0]);
                                int newVer2 = Integer.parseInt(newVer[1]);
                                int newVer3 = Integer.parseInt(newVer[2]);

                                int currentVer1 = Integer.parseInt(currentVer[0]);
                                int currentVer2 = Integer.parseInt(currentVer[1]);
                                int currentVer3 = Integer.parseInt(currentVer[2]);

                                // Trace against 4.1.8: server "5.0.0" sets needUpdate at the first
                                // test; "4.2.0" at the second (4 == 4, 2 > 1); "4.0.9" at none,
                                // because the third test needs equal minor parts and 0 < 1.
                                if (newVer1 > currentVer1) {
                                    needUpdate = true;
                                }else if (newVer1 == currentVer1 && newVer2 > currentVer2) {
                                    needUpdate = true;
                                }else if (newVer1 == currentVer1 && newVer2 == currentVer2 && newVer3 > currentVer3) {
                                    needUpdate = true;
                                }
                            }


                            if (needUpdate) {
                                // Type 1 is a forced update: the dialog cannot be cancelled and
                                // its only button leaves for the store, so startIntro is never
                                // reached.
                                if (type == 1) {
                                    if (alertUpdate == null) {
                                        AlertDialog.Builder dBuilder = new AlertDialog.Builder(mContext);
                                        dBuilder.setTitle(IntroActivity.this.getString(R.string.label_update_notice));
                                        dBuilder.setMessage(IntroActivity.this.getString(R.string.label_new_version_desc_direct));
                                        dBuilder.setCancelable(false);

                                        dBuilder.setPositiveButton(IntroActivity.this.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // No cancel listener is set on this dialog, so
                                                // cancel() only closes it before the store opens.
                                                dialog.cancel();

                                                // market 실행하기
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                // The market scheme opens this app's own store page,
                                                // using the package name at run time.
                                                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                                                IntroActivity.this.startActivity(intent);
                                                // Finishing here means returning from the store
                                                // starts the app again from its launcher entry
                                                // rather than this screen.
                                                finish();
                                            }
                                        });

                                        alertUpdate = dBuilder.create();
                                    }

                                    // Showing a dialog on a finishing activity fails, so the check
                                    // guards against a response that arrives after the user has
                                    // left.
                                    if (!isFinishing() && alertUpdate != null) {
                                        if (!alertUpdate.isShowing()) {
                                            alertUpdate.show();
                                        }
                                    }
                                }else if (type == 2) {
                                    if (alertUpdate == null) {
                                        AlertDialog.Builder dBuilder = new AlertDialog.Builder(mContext);
                                        dBuilder.setTitle(IntroActivity.this.getString(R.string.label_update_notice));
                                        dBuilder.setMessage(IntroActivity.this.getString(R.string.label_new_version_desc_select));
                                        dBuilder.setCancelable(true);
                                        dBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                startIntro();
                                            }
                                        });

                                        dBuilder.setNegativeButton(IntroActivity.this.getString(R.string.label_alert_no), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // dismiss() does not fire the cancel listener, so
                                                // startIntro runs once here and not a second time
                                                // through onCancel.
                                                dialog.dismiss();

                                                startIntro();
                                            }
                                        });

                                        dBuilder.setPositiveButton(IntroActivity.this.getString(R.string.label_alert_yes), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Using dismiss() instead of cancel() keeps the
                                                // cancel listener from starting the intro while the
                                                // store is opening.
                                                dialog.dismiss();

                                                // market 실행하기
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                                                IntroActivity.this.startActivity(intent);
                                                finish();
                                            }
                                        });

                                        alertUpdate = dBuilder.create();
                                    }

                                    if (!isFinishing() && alertUpdate != null) {
                                        if (!alertUpdate.isShowing()) {
                                            alertUpdate.show();
                                        }
                                    }
                                }
                            } else {
                                startIntro();
                            }
                        } else {
                            startIntro();
                        }
                    }else{
                        startIntro();
                    }
                } catch (JSONException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    startIntro();
                }
            }

            // The status code becomes the alert title and the exception message its body; the
            // alert is skipped once the activity is finishing.
            private void error(int statusCode, final String errMsg) {
                if (!isFinishing() && !IntroActivity.this.isFinishing()) {
                    Utils.alert(IntroActivity.this.mContext, String.valueOf(statusCode), errMsg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                error.printStackTrace();
                // A failed request leaves the user on the splash with only this alert; nothing
                // retries the version check.
                error(statusCode, error.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Bound to the main looper, so memberLoginProc runs on the UI thread; any message triggers it,
     * whatever its what value.
     */
    Handler loginHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            memberLoginProc();
        }
    };

    /**
     * Sends the stored id, password, join type and social key to the server and acts on the member
     * record in the answer.
     */
    private void memberLoginProc() {
        TalterenLog.e("Intro memberLoginProc");
        String userId = PrefUtils.getStringPreference(mContext, "user_id");
        String userPwd = PrefUtils.getStringPreference(mContext, "user_pwd");
        String joinType = PrefUtils.getStringPreference(mContext , "join_type");
        String sns_key = PrefUtils.getStringPreference(mContext , "sns_key");

        // Credentials are masked so they never reach the log
        TalterenLog.e("userId : " + userId);
        TalterenLog.e("userPwd : " + (StringUtils.isNotEmpty(userPwd) ? "****" : ""));
        TalterenLog.e("join_type : " + joinType);
        TalterenLog.e("sns_key : " + (StringUtils.isNotEmpty(sns_key) ? "****" : ""));

        MemberAction.memberLoginProc(userId, userPwd, joinType, sns_key , new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                // The loading dialog opened here is closed in onFinish, which runs after both
                // success and failure.
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    boolean ok = false;
                    String result = response.getString("result");
                    if(result.equals("ok")){
                        ok = true;
                    }

                    // Each member field is read with getString, so a single missing field throws
                    // and falls to the catch, which opens the login screen.
                    if(ok){
                        JSONObject member = response.getJSONObject("member");
                        String member_id = member.getString("id");
                        String nickname = member.getString("name");
                        String phone = member.getString("phone");
                        String image_uri = member.getString("image_uri");
                        String joinType = member.getString("join_type");

                        PrefUtils.setPreference(mContext, "member_id", member_id);
                        PrefUtils.setPreference(mContext, "nickname", nickname);
                        PrefUtils.setPreference(mContext, "phone", phone);
                        PrefUtils.setPreference(mContext, "image_uri", image_uri);
                        // The join type the server returns replaces the stored one, and the
                        // submitted credentials are written back beside it.
                        PrefUtils.setPreference(mContext, "join_type",joinType);

                        PrefUtils.setPreference(mContext, "user_id",userId);
                        PrefUtils.setPreference(mContext, "user_pwd",userPwd);
                        PrefUtils.setPreference(mContext, "sns_key",sns_key);

                        // Setting autoLogin makes startMain take its first branch, which keeps
                        // these preferences on later launches.
                        PrefUtils.setPreference(mContext, "autoLogin", true);

                        Intent loginIntent = new Intent(mContext, MainActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                        finish();
                    }else{
                        // The sign-out clears all preferences before the alert appears, so the
                        // member data is already gone whichever button is pressed.
                        actionLogout();

                        Utils.alert(mContext ,getString(R.string.error_member_id),
                                new AlertListener(){
                                    @Override
                                    public void yes() {
                                        Intent loginIntent = new Intent(mContext, LoginActivity.class);
                                        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already
                                        // in the back stack instead of stacking a second one.
                                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(loginIntent);
                                        finish();
                                    }

                                    @Override
                                    public void no() {

                                    }
                                });
                    }
                } catch (JSONException e) {
                    // On a malformed answer the login screen opens but, unlike the refusal path,
                    // this activity is not finished.
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(loginIntent);
                }
            }

            private void error(int statusCode, final String errMsg) {
                if (!isFinishing() && !IntroActivity.this.isFinishing()) {
                    Utils.alert(IntroActivity.this.mContext, String.valueOf(statusCode), errMsg);
                }
            }

            // Without @Override these still override the library's callbacks, because their
            // signatures match exactly.
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Signs out of the social provider named by the stored join type code, tells the server to
     * drop the push token and wipes local preferences; an empty or unknown code skips the provider
     * step.
     */
    private void actionLogout(){
        String login_via = PrefUtils.getStringPreference(mContext, "join_type");
        if (StringUtils.isNotEmpty(login_via)) {
            switch (login_via) {
                case "K":
                    // The callback is a Kotlin function type, so the lambda has to return a value;
                    // null stands for Unit and the logout error is ignored.
                    UserApiClient.getInstance().logout(logoutError -> null);
                    break;
                case "F":
                    LoginManager.getInstance().logOut();
                    break;
                case "N":
                    try {
                        // Logout is only called when the SDK reports a live login, and any
                        // exception is logged so a provider failure cannot stop the rest of the
                        // sign-out.
                        if(NaverIdLoginSDK.INSTANCE.getState() == NidOAuthLoginState.OK) {
                            NaverIdLoginSDK.INSTANCE.logout();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // member_id is read now, while the preferences still hold it; the clear below runs right
        // after this asynchronous request is queued.
        GCMAction.deleteToken(PrefUtils.getStringPreference(mContext, "member_id"),
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject responseBody) {
                        super.onSuccess(statusCode, headers, responseBody);
                        TalterenLog.e("#### FCM #### Logout registToken: " + responseBody.toString());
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
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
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
        // Runs without waiting for the token deletion, so nothing in the response handlers can
        // rely on stored preferences.
        PrefUtils.clearPreference(mContext);
    }
}

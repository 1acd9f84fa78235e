/*
 * Collects the second sign-up step (account name, nickname, birth date and gender), checks it, and
 * submits it together with values carried over from the previous screen. On creation the screen
 * reads the earlier step's values from the Intent, wires the inputs and fetches a join token from
 * the server. The account name must pass checkUqNameOverlap before check_data accepts it, and
 * check_data then validates the birth date before calling joinProc. Each request shows a loading
 * dialog while it runs; a successful join stores the returned member in preferences and opens
 * JoinCompleteActivity.
 */
package kr.co.talteren.android.activity.join;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.regex.Pattern;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityJoinStep2Binding;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenValidUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class JoinStep2Activity extends RootActivity {
    /**
     * View binding for the layout, created in onCreate before any listener or request callback can
     * touch the views.
     */
    private ActivityJoinStep2Binding binding;
    private Context mContext;

    /**
     * Values passed in by the previous step through Intent extras; apart from nick_name, which
     * check_data overwrites with the edited field, they are sent to joinProc unchanged.
     */
    private String join_type, sns_key, phone, nick_name, user_id, user_pwd;

    /**
     * Zero-padded birth parts, set only in onDateSet; until a date is picked they stay null, and
     * check_data then stops on the empty birth text before joinProc can send them.
     */
    private String birth_y, birth_m, birth_d;
    private final String mailing_yn = "Y";
    /**
     * Gender code sent to the server: "M", "F" or "N", starting at "N" to match the radio button
     * checked in onCreate.
     */
    private String gender = "N";

    /**
     * Account name as read by check_data; the name actually sent to joinProc.
     */
    private String unique_name;
    private String birth;
    /**
     * Token from getJoinToken; it stays null if that request fails or its result is not "ok", and
     * joinProc sends whatever it holds.
     */
    private String join_token;

    /**
     * Becomes true on the first successful duplicate check and is never reset; check_data also
     * compares the current name with checked_unique_name, so the flag alone does not admit a name.
     */
    private boolean isAccountCheck = false;
    private String checked_unique_name;

    //날짜
    private int nYear = 2000;
    /**
     * Month is zero-based as DatePicker expects, so 0 with 2000 and 1 opens the picker on
     * 2000-01-01; onDateSet overwrites all three so the dialog reopens on the last choice.
     */
    private int nMonth = 0;
    private int nDayOfMonth = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityJoinStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent it = getIntent();
        join_type = it.getStringExtra("join_type");
        sns_key = it.getStringExtra("sns_key");
        phone = it.getStringExtra("phone");
        nick_name = it.getStringExtra("nickname");
        user_id = it.getStringExtra("user_id");
        user_pwd = it.getStringExtra("user_pwd");

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinStep2Activity.this.finish();
            }
        });

        //계정명 중복확인
        binding.btnAccountCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUqNameOverlap();
            }
        });

        // Applies the shared input filter to the account name field; the duplicate check still
        // enforces letters and digits on its own.
        TalterenCommonUtil.setFilterPwd(binding.etAccountName);

        binding.etAccountName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors focus into the selected state so the input box background selector can
                // show the focused look.
                v.setSelected(hasFocus);
            }
        });

        binding.etNickName.setText(nick_name);

        //달력다이얼로그 띄우기
        binding.tvBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog nDialog = new DatePickerDialog(JoinStep2Activity.this.mContext
                        , android.R.style.Theme_Holo_Dialog, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // For 2000-03-05 the picker reports monthOfYear 2, so birth_m becomes "03"
                        // and the field shows "2000.03.05", which check_data turns into
                        // "20000305".
                        nYear = year;
                        nMonth = monthOfYear;
                        nDayOfMonth = dayOfMonth;
                        birth_y = String.format("%04d", year);
                        birth_m = String.format("%02d", monthOfYear + 1);
                        birth_d = String.format("%02d", dayOfMonth);
                        binding.tvBirth.setText(birth_y + "." + birth_m + "." + birth_d);
                    }
                }, nYear, nMonth, nDayOfMonth);

                // Clears the dialog window background so only the Holo picker content is drawn.
                nDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                nDialog.setTitle("생년월일 선택");
                nDialog.getDatePicker().setSpinnersShown(true);
                nDialog.show();
            }
        });

        //성별
        binding.rbNone.setChecked(true);
        // Each listener acts only on isChecked true, so unchecking the other buttons does not
        // touch gender; rbNone is checked above before its listener is attached, leaving the
        // field's initial "N" in place.
        binding.rbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gender = "M";
                }
            }
        });

        binding.rbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gender = "F";
                }
            }
        });

        binding.rbNone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gender = "N";
                }
            }
        });


        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_data();
            }
        });

        // Requested at start so the token is normally present by the time the user presses
        // complete.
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
        super.onDestroy();
    }

    /**
     * Three states: error (red title, error box, focus and red alert text), checked-and-available
     * (normal box with the message in blue) and neutral (normal box, alert hidden). When error is
     * true, is_account_check is not read.
     */
    private void errorAccountName(boolean error, String message, boolean is_account_check) {
        if (error) {
            binding.tvTitleAccountName.setTextColor(getColor(R.color.red));
            binding.etAccountName.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etAccountName.requestFocus();

            binding.tvAlertAccountName.setText(message);
            binding.tvAlertAccountName.setTextColor(getColor(R.color.red));
            binding.tvAlertAccountName.setVisibility(View.VISIBLE);
        } else {
            if (is_account_check) {
                binding.tvTitleAccountName.setTextColor(getColor(R.color.gray2));
                binding.etAccountName.setBackgroundResource(R.drawable.new_input_box_selector);

                binding.tvAlertAccountName.setText(message);
                binding.tvAlertAccountName.setTextColor(getColor(R.color.blue));
                binding.tvAlertAccountName.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitleAccountName.setTextColor(getColor(R.color.gray2));
                binding.etAccountName.setBackgroundResource(R.drawable.new_input_box_selector);

                binding.tvAlertAccountName.setText(message);
                binding.tvAlertAccountName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the birth alert; unlike the account name it has no success state and never
     * moves focus.
     */
    private void errorBirth(boolean error, String message) {
        if (error) {
            binding.tvTitleBirth.setTextColor(getColor(R.color.red));
            binding.tvBirth.setBackgroundResource(R.drawable.new_input_box_error);

            binding.tvAlertBirth.setText(message);
            binding.tvAlertBirth.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitleBirth.setTextColor(getColor(R.color.gray2));
            binding.tvBirth.setBackgroundResource(R.drawable.new_input_box_selector);

            binding.tvAlertBirth.setText(message);
            binding.tvAlertBirth.setVisibility(View.GONE);
        }
    }

    //계정명 중복체크
    public void checkUqNameOverlap() {
        // Trimmed so surrounding spaces neither fail the pattern nor reach the server, and the
        // same trimmed form is compared later in check_data.
        final String unique_name = binding.etAccountName.getText().toString().trim();
        if (StringUtils.isEmpty(unique_name)) {
            errorAccountName(true, getString(R.string.plz_input_account_name), false);
            return;
        }
        // Letters and digits only; the empty case was already rejected above, so "*" never lets an
        // empty name through.
        if (!Pattern.matches("^[a-zA-Z0-9]*$", unique_name)) {
            errorAccountName(true, getString(R.string.plz_input_account_name_valid), false);
            return;
        }
        MemberAction.checkUqNameOverlap(unique_name, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String rs = response.getString("result"); //결과
                    String msg = response.getString("message"); //메세지 받기..
                    //사용가능한 계정명이면 ok
                    if ("ok".equals(rs)) { //성공
                        // Remembers the exact name that passed; if the user later types "abc2"
                        // after checking "abc", check_data asks for a new check.
                        isAccountCheck = true;
                        checked_unique_name = unique_name;
                        errorAccountName(false, msg, true);
                    } else {
                        // A non-ok result leaves checked_unique_name at any earlier passing name,
                        // so that name is still accepted if typed back.
                        errorAccountName(true, msg, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Skips the alert once the activity is finishing, since a dialog on a closing activity
            // cannot be shown; it passes the status code and the throwable message to Utils.alert.
            private void error(int statusCode, String msg) {
                if (!isFinishing())
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onStart() {
                // Paired with dismissDialog in onFinish, which the handler calls after both
                // success and failure.
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    public void check_data() {
        TalterenLog.e("check_data");

        // Reread here rather than trusting the checked value, so the name compared below is the
        // one joinProc will send.
        unique_name = binding.etAccountName.getText().toString().trim(); //계정명
        nick_name = binding.etNickName.getText().toString().trim(); //별명

        // Local birth shadows the field; the dots are stripped, giving an eight-digit string such
        // as "20000305" for the age check.
        String birth = binding.tvBirth.getText().toString().trim().replaceAll("\\.", ""); //생년월일

        if (StringUtils.isEmpty(unique_name)) {
            errorAccountName(true, getString(R.string.plz_input_account_name), false);
            return;
        } else {
            // Both conditions are needed: the flag proves some name passed, and the equality
            // proves it is the one now typed.
            if (!isAccountCheck || !unique_name.equals(checked_unique_name)) {
                errorAccountName(true, getString(R.string.plz_account_check), false);
                return;
            }
        }
        if (StringUtils.isEmpty(birth)) {
            errorBirth(true, getString(R.string.plz_input_birth));
            return;
        } else {
            // The derived age must be at least 14; a birth date giving 13 stops here with the
            // under-14 message and no request is sent.
            int manAge = TalterenValidUtil.calculateManAge(birth);
            TalterenLog.e("manAge : " + manAge);
            if (manAge < 14) {
                errorBirth(true, getString(R.string.under_14_cannot_signup));
                return;
            }
        }

        // Reached only when every check above passed, so joinProc can rely on the date parts being
        // set.
        joinProc();
    }

    public void getJoinToken() {
        MemberAction.getJoinToken(new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String rs = response.getString("result"); //결과
                    // The message is read but not used; a missing key still throws and skips the
                    // token.
                    response.getString("message");
                    if ("ok".equals(rs)) { //성공
                        join_token = response.getString("token");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String msg) {
                if (!isFinishing())
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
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

    public void joinProc() {
        TalterenLog.e("join_general (회원가입)");

        // Merges the Intent values with this step's inputs; birth is sent as the three separate
        // parts, not the joined string.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("user_pwd", user_pwd);
        params.put("sns_key", sns_key);
        params.put("unique_name", unique_name);
        params.put("name", nick_name);
        params.put("phone", phone);
        params.put("birth_y", birth_y);
        params.put("birth_m", birth_m);
        params.put("birth_d", birth_d);
        params.put("gender", gender);
        params.put("join_type", join_type);
        params.put("join_token", join_token);

        MemberAction.joinProc(params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                try {
                    String rs = response.getString("result"); //결과
                    final String msg = response.getString("message"); //메세지 받기..

                    if (rs.equals("ok")) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                        alert.setMessage(msg).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    JSONObject object = response.getJSONObject("member");

                                    // Each value must be present in "member"; a missing key
                                    // throws, keeping the preferences already written and skipping
                                    // navigation.
                                    PrefUtils.setPreference(mContext, "birth_d", object.getString("birth_d"));
                                    PrefUtils.setPreference(mContext, "birth_m", object.getString("birth_m"));
                                    PrefUtils.setPreference(mContext, "birth_y", object.getString("birth_y"));
                                    PrefUtils.setPreference(mContext, "email", object.getString("email"));
                                    PrefUtils.setPreference(mContext, "gender", object.getString("gender"));
                                    PrefUtils.setPreference(mContext, "member_id", object.getString("id"));
                                    PrefUtils.setPreference(mContext, "join_type", object.getString("join_type"));
                                    PrefUtils.setPreference(mContext, "name", object.getString("name"));
                                    PrefUtils.setPreference(mContext, "nickname", object.getString("nickname"));
                                    PrefUtils.setPreference(mContext, "phone", object.getString("phone"));
                                    PrefUtils.setPreference(mContext, "unique_name", object.getString("unique_name"));
                                    PrefUtils.setPreference(mContext, "user_id", object.getString("user_id"));
                                    PrefUtils.setPreference(mContext, "user_pwd", object.getString("user_pwd"));
                                    // Marks the stored account for automatic login on later
                                    // launches.
                                    PrefUtils.setPreference(mContext, "autoLogin", true);

                                    Intent intent = new Intent(mContext, JoinCompleteActivity.class);

                                    startActivity(intent);
                                    // Finishing removes this step from the back stack so Back from
                                    // the completion screen does not return to the form.
                                    finish();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Runs after both success and a parse failure, so the dialog
                                // always closes.
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alert.create();
                        alertDialog.show();
                    } else {
                        // Server-side rejection shows its message and leaves the form as filled so
                        // the user can correct it.
                        Utils.alert(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String msg) {
                if (!isFinishing())
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onStart() {
                // Uses the processing label instead of loading, and is dismissed in onFinish like
                // the other requests.
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }
}

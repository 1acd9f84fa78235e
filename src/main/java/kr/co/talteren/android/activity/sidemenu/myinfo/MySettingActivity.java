/*
 * Shows and edits the signed-in member's account settings. onCreate reads member_id and zipcode
 * from preferences, wires every input, then calls getMemberInfo, which fills the screen and stores
 * the server's password, phone and account name in the current_* fields. The edit button runs
 * check_data first, then getMemberEditToken, whose success calls memberEditProc. memberEditProc
 * compares each input with its current_* value to set the is_edit_* flags and posts the whole form
 * with the token. The phone number and address come back from child screens through
 * onActivityResult, and the gender, mailing and SMS choices are kept in string fields by their
 * listeners.
 */
package kr.co.talteren.android.activity.sidemenu.myinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.regex.Pattern;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.activity.tab4.SearchAddressActivity;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityMySettingBinding;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on RootActivity's showDialog and dismissDialog, which open and close the loading dialog
 * around each of the four server requests made here.
 */
public class MySettingActivity extends RootActivity {

    /**
     * Set to this in onCreate and used by the listeners and response handlers for intents, alerts
     * and toasts.
     */
    private Context mContext;

    private ActivityMySettingBinding binding;

    /**
     * Request code for PhoneChangeActivity; onActivityResult switches on it to read the new phone
     * number.
     */
    private final int REQUEST_PHONE_CHANGE = 100;

    /**
     * Request code for SearchAddressActivity, handled in the same switch; the two codes must
     * differ or one screen's result would be read as the other's.
     */
    private final int RESULT_ADDRESS = 200;

    private final boolean isAuth = false;

    private final boolean isSend = false;

    private String member_id;

    /**
     * Values loaded by getMemberInfo; memberEditProc compares the inputs against them to decide
     * which changes to send. They stay null until that request succeeds.
     */
    String current_pwd;

    String current_phone;

    String current_unique_name;

    /**
     * Starts from the stored preference and is replaced only by an address search result; it is
     * sent unchanged in every edit request.
     */
    private String zipcode;

    private String roadAddr;

    private String jibunAddr;

    private String address1;

    private String address2;

    /**
     * Codes sent in the edit request: M, F or N for gender, Y or N for the two consent flags.
     * Defaults hold until a listener changes them.
     */
    private String gender = "N";

    private String mailing_yn = "N";

    private String sms_yn = "N";

    /**
     * Posted as the is_edit_* parameters. Only is_edit_pwd is reset to N at the start of
     * memberEditProc; the phone and account-name flags keep a Y, once set, for the life of the
     * activity.
     */
    private String is_edit_pwd = "N";

    private String is_edit_phone = "N";

    private String is_edit_uq_name = "N";

    /**
     * Filled by getMemberEditToken just before memberEditProc runs, and posted with the edit.
     */
    private String edit_token = "";

    private String name;

    private String phone_number;

    String input_pwd;                           //입력 비밀번호

    String input_phone;                         //입력 전화번호

    String input_unique_name;                   //입력 어카운트네임

    /**
     * Toggled by btnChangePwd; while true, check_data validates both password fields.
     */
    private boolean isPwChangeMode = false;     //비밀번호 변경 체크 유무

    /**
     * Set only when the server accepts a name in checkUqNameOverlap; together with
     * checked_unique_name it lets check_data accept a changed account name.
     */
    private boolean isAccountCheck = false;     //어카운트네임 중복검사 유무

    private String checked_unique_name;         //중복검사 완료된 어카운트네임

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must be inflated before setContentView, and every later view access goes
        // through it.
        binding = ActivityMySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // member_id is passed to every MemberAction call; zipcode seeds the value sent when no new
        // address is chosen.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        zipcode = PrefUtils.getStringPreference(mContext, "zipcode");

        binding.myTopTitle.setTitleName(getString(R.string.label_title_setting));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //일반회원 이면..
        if(PrefUtils.getStringPreference(mContext, "join_type").equals("G")){
            // Join type "G" shows the email and password rows, and every other type hides them.
            // getMemberInfo later shows or hides the password row again, depending on whether a
            // password came back.
            binding.layoutEmail.setVisibility(View.VISIBLE);
            binding.layoutPwd.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmail.setVisibility(View.GONE);
            binding.layoutPwd.setVisibility(View.GONE);
        }

        binding.btnChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //비밀번호 변경 상태일때..
                if(isPwChangeMode){
                    // Leaving change mode restores the loaded password and clears the
                    // confirmation. memberEditProc then finds no difference from current_pwd and
                    // sends is_edit_pwd as N.
                    binding.btnChangePwd.setText(R.string.label_change);
                    binding.etPwd.setEnabled(false);
                    binding.etPwd.setText(current_pwd);
                    binding.etPwdCheck.setText("");
                    binding.etPwdCheck.setVisibility(View.GONE);
                    setSoftInputWindow(binding.etPwd, false);

                    isPwChangeMode = false;
                    // Clears any password error left by an earlier check_data run.
                    errorPwd(false, null);
                } else {
                    // Entering change mode empties and enables the field so a new password must be
                    // typed, and shows the confirmation field for check_data to compare against.
                    binding.btnChangePwd.setText(R.string.label_cancel);
                    binding.etPwd.setEnabled(true);
                    binding.etPwd.setText("");
                    // Focus is requested before the keyboard is shown, since showSoftInput acts on
                    // the focused view.
                    binding.etPwd.requestFocus();
                    binding.etPwdCheck.setVisibility(View.VISIBLE);
                    setSoftInputWindow(binding.etPwd, true);

                    isPwChangeMode = true;
                }
            }
        });

        TalterenCommonUtil.setFilterPwd(binding.etPwd);
        binding.etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors focus into the view's selected state so its background can reflect which
                // field is active.
                v.setSelected(hasFocus);
            }
        });

        // The watcher only logs the text length at each stage and changes no state.
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                TalterenLog.e("beforeTextChanged : " + s.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TalterenLog.e("onTextChanged : " + s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                TalterenLog.e("afterTextChanged : " + s.length());
            }
        });

        TalterenCommonUtil.setFilterPwd(binding.etPwdCheck);
        binding.etPwdCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        binding.btnChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result returns under REQUEST_PHONE_CHANGE; the new number is only shown on
                // screen until the edit is submitted.
                Intent intent = new Intent(mContext, PhoneChangeActivity.class);
                startActivityForResult(intent, REQUEST_PHONE_CHANGE);
            }
        });

        binding.etOtherAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        binding.btnSearchAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result returns under RESULT_ADDRESS in onActivityResult.
                Intent intent = new Intent(mContext, SearchAddressActivity.class);
                startActivityForResult(intent, RESULT_ADDRESS);
            }
        });

        binding.btnAccountCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUqNameOverlap();
            }
        });

        //성별 선택
        binding.rgSelectGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a gender code. This also runs when getMemberInfo
                // checks a button, so the field follows the loaded value; an id outside the three
                // cases leaves gender as it was.
                switch (checkedId) {
                    case R.id.rbMale:
                        gender = "M";
                        break;
                    case R.id.rbFemale:
                        gender = "F";
                        break;
                    case R.id.rbNone:
                        gender = "N";
                        break;
                }
            }
        });

        binding.cbEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also fired by getMemberInfo's setChecked, but only when the state actually
                // changes; a box that stays unchecked keeps the default N.
                if(isChecked){
                    mailing_yn = "Y";
                } else {
                    mailing_yn = "N";
                }
            }
        });

        binding.cbSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    sms_yn = "Y";
                } else {
                    sms_yn = "N";
                }
            }
        });

        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation runs first so that no token is requested for invalid input; the token
                // request then chains into memberEditProc.
                if(!check_data()){
                    return;
                }

                getMemberEditToken();
            }
        });

        binding.tvDropout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result request, so this screen stays underneath unchanged.
                Intent intent = new Intent(mContext, MyDropOutActivity.class);
                startActivity(intent);
            }
        });

        // Called last so that all listeners are registered before the loaded data checks the radio
        // buttons and boxes; this keeps gender, mailing_yn and sms_yn in step with the screen.
        getMemberInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK leaves the fields and the screen unchanged.
        switch (requestCode){
            case RESULT_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    // zipcode is replaced here, but roadAddr and jibunAddr only feed the address
                    // text, because memberEditProc reads address1 back from tvAddress.
                    zipcode = data.getStringExtra("zipcode");
                    roadAddr = data.getStringExtra("roadAddr");
                    jibunAddr = data.getStringExtra("jibunAddr");

                    // An addr_type of "jibunAddr" shows jibunAddr, and any other value shows
                    // roadAddr.
                    if(data.getStringExtra("addr_type").equals("jibunAddr")){
                        binding.tvAddress.setText(jibunAddr);
                    } else {
                        binding.tvAddress.setText(roadAddr);
                    }
                    // Moves focus to the detail field so the rest of the address can be typed.
                    binding.etOtherAddress.requestFocus();

                    ToastUtil.show(mContext, getString(R.string.plz_click_my_info_change));
                }
                break;
            case REQUEST_PHONE_CHANGE:
                if (resultCode == Activity.RESULT_OK) {
                    // memberEditProc reads tvPhoneNumber again, so the text shown here is what
                    // gets sent and compared with current_phone.
                    input_phone = data.getStringExtra("phone");
                    binding.tvPhoneNumber.setText(input_phone);

                    ToastUtil.show(mContext, getString(R.string.plz_click_my_info_change));
                }
                break;
        }
    }

    /**
     * Shows or hides the keyboard for v and returns whatever the InputMethodManager call returned.
     * HIDE_NOT_ALWAYS lets the system keep a keyboard that the user opened explicitly.
     */
    public boolean setSoftInputWindow(View v, boolean isOpen) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        boolean isSoftkeyboardOpen = false;

        if (isOpen) {
            isSoftkeyboardOpen = imm.showSoftInput(v, 0);
        } else {
            isSoftkeyboardOpen = imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return isSoftkeyboardOpen;
    }

    public void getMemberInfo(){
        // Runs once from onCreate. The loading dialog opens in onStart and closes in onFinish,
        // which the library calls after either success or failure.
        MemberAction.getMemberInfo(member_id, new JsonHttpResponseHandler(){
            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // the response carries the user's password, so only the result is logged
                TalterenLog.e(response.optString("result"));
                try {
                    // getString throws JSONException when a key is missing. The catch then skips
                    // this and every later field, leaving the rest of the screen as laid out.
                    String result = response.getString("result");
                    String msg = response.getString("message");

                    // Only an "ok" result fills the screen; any other result shows nothing to the
                    // user.
                    if(result.equals("ok")){
                        JSONObject jsonObj = response.getJSONObject("member");

                        String user_id = jsonObj.getString("user_id");
                        if(StringUtils.isNotEmpty(user_id)){
                            binding.tvId.setText(user_id);
                        }

                        // current_pwd is kept even when empty, and an empty value hides the
                        // password row whatever the join type.
                        current_pwd = jsonObj.getString("user_pwd");
                        if(StringUtils.isNotEmpty(current_pwd)){
                            binding.layoutPwd.setVisibility(View.VISIBLE);
                            binding.etPwd.setText(current_pwd);
                        } else {
                            binding.layoutPwd.setVisibility(View.GONE);
                        }

                        current_phone = jsonObj.getString("phone");
                        if(StringUtils.isNotEmpty(current_phone)){
                            binding.tvPhoneNumber.setText(current_phone);
                        }

                        // These locals only fill the views. The address1 and address2 fields are
                        // set later, from the views, in memberEditProc.
                        String address1 = jsonObj.getString("address1");
                        if(StringUtils.isNotEmpty(address1)){
                            binding.tvAddress.setText(address1);
                        }

                        String address2 = jsonObj.getString("address2");
                        if(StringUtils.isNotEmpty(address2)){
                            binding.etOtherAddress.setText(address2);
                        }

                        current_unique_name = jsonObj.getString("unique_name");
                        // org.json returns the text "null" for a JSON null, so that string is
                        // treated as no name. current_unique_name itself still holds "null" for
                        // the comparisons in check_data and memberEditProc.
                        if(StringUtils.isNotEmpty(current_unique_name) && !current_unique_name.equals("null")){
                            binding.etAccountName.setText(current_unique_name);
                        }

                        String nickname = jsonObj.getString("nickname");
                        if(StringUtils.isNotEmpty(nickname)){
                            binding.etNickName.setText(nickname);
                        }

                        String gender = jsonObj.getString("gender");
                        if(StringUtils.isNotEmpty(gender)){
                            // Checking a button fires the group listener registered in onCreate,
                            // which sets the gender field; an unknown code checks nothing.
                            switch (gender){
                                case "M":
                                    binding.rbMale.setChecked(true);
                                    break;
                                case "F":
                                    binding.rbFemale.setChecked(true);
                                    break;
                                case "N":
                                    binding.rbNone.setChecked(true);
                                    break;
                            }
                        }

                        String mailing_yn = jsonObj.getString("mailing_yn");
                        // Any value other than "Y", including an empty one, unchecks the box.
                        if(StringUtils.isNotEmpty(mailing_yn) && mailing_yn.equals("Y")){
                            binding.cbEmail.setChecked(true);
                        } else {
                            binding.cbEmail.setChecked(false);
                        }

                        String sms_yn = jsonObj.getString("sms_yn");
                        if(StringUtils.isNotEmpty(sms_yn) && sms_yn.equals("Y")){
                            binding.cbSms.setChecked(true);
                        } else {
                            binding.cbSms.setChecked(false);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                // The library calls one of the two onFailure overloads depending on whether the
                // error body parsed as JSON; both end in error().
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            private void error(int code, String msg){
                // Skips the alert while the activity is closing, so no dialog is shown over a
                // window that is going away.
                if (isFinishing()) {
                    return;
                }

                Utils.alert(mContext, String.valueOf(code), msg);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    public void checkUqNameOverlap(){
        // Input is trimmed before checking: " kim01 " is sent as "kim01".
        final String uqname = binding.etAccountName.getText().toString().trim();
        if(StringUtils.isEmpty(uqname)){
            errorAccountName(true, getString(R.string.plz_input_account_name), false);
            return;
        }

        //영문,숫자 조합만 가능한 정규식
        if(!Pattern.matches("^[a-zA-Z0-9]*$", uqname)){
            errorAccountName(true, getString(R.string.plz_input_account_name_valid), false);
            return;
        }

        // An ok result records the approved name and shows the server message in blue; any other
        // result shows that message as an error on the field.
        MemberAction.checkUqNameOverlap(member_id, uqname, new JsonHttpResponseHandler(){
            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String msg = response.getString("message");
                    if("ok".equals(result)){
                        isAccountCheck = true;
                        // uqname is final so it can be captured here, and check_data later
                        // requires the field to still equal it.
                        checked_unique_name = uqname;
                        errorAccountName(false, msg, true);
                    }
                    else {
                        errorAccountName(true, msg, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            private void error(int code, String msg){
                if (isFinishing()) {
                    return;
                }

                Utils.alert(mContext, String.valueOf(code), msg);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Requests an edit token from the server. Within this class memberEditProc is called only from
     * the ok branch below, so an edit request is never sent without a token.
     */
    public void getMemberEditToken(){
        TalterenLog.e("getMemberEditToken ( 계정 정보 수정을 위한 토큰 발행)");
        MemberAction.getMemberEditToken(member_id, new JsonHttpResponseHandler(){
            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String msg = response.getString("message");
                    if(result.equals("ok")){
                        // If "token" is missing, getString throws and memberEditProc is skipped.
                        edit_token = response.getString("token");
                        memberEditProc();
                    } else {
                        Utils.alert(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            private void error(int code, String msg){
                if (isFinishing()) {
                    return;
                }

                Utils.alert(mContext, String.valueOf(code), msg);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Reads every value back from the views at submit time, so the request reflects the screen and
     * not the values set earlier by listeners or results.
     */
    public void memberEditProc(){
        TalterenLog.e("memberEditProc (계정 정보 수정)");

        // When change mode is off, the field holds current_pwd, so the comparison below is equal
        // and no password is sent. For example, a loaded "abc12345" that is left untouched gives
        // is_edit_pwd N and no user_pwd.
        input_pwd = binding.etPwd.getText().toString().trim();
        input_phone = binding.tvPhoneNumber.getText().toString().trim();
        address1 = binding.tvAddress.getText().toString().trim();
        address2 = binding.etOtherAddress.getText().toString().trim();
        String nickName = binding.etNickName.getText().toString().trim();

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        // Reset on each call so a Y from an earlier submit does not carry over.
        is_edit_pwd = "N";

        //비밀번호가 변경된다면
        if(!input_pwd.equals(current_pwd)){
            //비밀번호가 기존 비밀번호와 다를때..
            is_edit_pwd = "Y";
            params.put("user_pwd", input_pwd);
        }
        //전화번호가 변경된다면
        if(!input_phone.equals(current_phone)){
            //전화번호가 기존 번호와 다를때..
            is_edit_phone = "Y";
            params.put("phone", input_phone);
        }

        // Zipcode, address, name, gender and the two consent flags are always sent; the password,
        // phone and account name are sent only when they differ from the loaded values.
        params.put("zipcode", zipcode);
        params.put("address1", address1);
        params.put("address2", address2);

        //어카운트 네임이 변경된다면
        if(!input_unique_name.equals(current_unique_name)){
            //기존 어카운트네임과 다를때..
            is_edit_uq_name = "Y";
            // input_unique_name is set in check_data, which runs before this method on every edit
            // tap.
            params.put("unique_name", input_unique_name);
        }

        params.put("name", nickName);
        params.put("gender", gender);
        params.put("mailing_yn", mailing_yn);
        params.put("sms_yn", sms_yn);
        params.put("is_edit_pwd", is_edit_pwd);
        params.put("is_edit_phone", is_edit_phone);
        params.put("is_edit_uq_name", is_edit_uq_name);
        // Token obtained by getMemberEditToken immediately before this call.
        params.put("edit_token", edit_token);

        MemberAction.memberEditProc(params, new JsonHttpResponseHandler(){
            @Override
            public void onStart() {
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {

                    String result = response.getString("result");
                    String msg = response.getString("message");
                    if(result.equals("ok")){
                        // On ok, confirming the alert closes the screen; any other result shows
                        // the server message and keeps the screen open.
                        Utils.alert(mContext, msg, new AlertListener() {

                            @Override
                            public void yes() {
                                finish();
                            }

                            @Override
                            public void no() {
                            }

                        });
                    } else {
                        Utils.alert(mContext, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            // Unlike the other handlers, this one shows a fixed processing-error text instead of
            // the status code and message.
            private void error(int code, String msg) {
                if (isFinishing()) {
                    return;
                }

                Utils.alert(mContext, getString(R.string.label_error_in_processing));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Returns false at the first failing rule after marking that field, and true to let the edit
     * continue. The password is checked only in change mode; the account name is checked only when
     * it differs from the loaded one.
     */
    public boolean check_data(){
        TalterenLog.e("check_data");

        //비밀번호 변경 버튼 활성화 상태..(비밀번호 변경을 위한 입력 활성화)
        if(isPwChangeMode){
            String pw = binding.etPwd.getText().toString().trim();
            String pw_conf = binding.etPwdCheck.getText().toString().trim();

            if(StringUtils.isEmpty(pw)) {
                errorPwd(true, getString(R.string.plz_input_pw));
                return false;
            } else if(pw.length() < 8 || pw.length() > 20) {
                errorPwd(true, getString(R.string.plz_check_pw_length));
                return false;
            } else {
                boolean isNumCheck = TalterenCommonUtil.isMatchNumber(pw);
                boolean isAlphaCheck = TalterenCommonUtil.isMatchAlpha(pw);
                if(!isNumCheck || !isAlphaCheck) {
                    errorPwd(true, getString(R.string.label_alphanumeric));
                    return false;
                }

                if(!pw.equals(pw_conf)) {
                    errorPwdCheck(true, getString(R.string.plz_check_pw));
                    return false;
                }
                // memberEditProc overwrites input_pwd from etPwd before using it, so this value is
                // not what gets sent.
                input_pwd = "Y";
            }
        }

        // A changed name must be non-empty and equal to the one the server last approved. For
        // example, after "kim01" is approved and the field is edited to "kim02",
        // checked_unique_name differs, so the submit is refused until the new name is checked.
        input_unique_name = binding.etAccountName.getText().toString().trim();
        if(!input_unique_name.equals(current_unique_name)){
            if(StringUtils.isEmpty(input_unique_name)) {
                errorAccountName(true, getString(R.string.plz_input_account_name), false);
                return false;
            } else if(!isAccountCheck || !input_unique_name.equals(checked_unique_name)) {
                errorAccountName(true, getString(R.string.plz_account_check), false);
                return false;
            }
        }

        return true;
    }

    /**
     * An error marks the field red, focuses it and shows msg; clearing restores the normal
     * background and hides the alert.
     */
    private void errorPwd(boolean isError, String msg){
        if(isError){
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

    /**
     * Resets the first field's background in both cases because the two fields share tvAlertPwd;
     * an error is shown on the confirmation field.
     */
    private void errorPwdCheck(boolean isError, String msg){
        binding.etPwd.setBackgroundResource(R.drawable.new_input_box_selector);
        if(isError){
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
     * isSuccess matters only when isError is false: true shows msg in blue as a confirmation, and
     * false hides the alert.
     */
    private void errorAccountName(boolean isError, String msg, boolean isSuccess){
        if(isError){
            binding.tvTitleAccountName.setTextColor(getColor(R.color.red));
            binding.etAccountName.setBackgroundResource(R.drawable.new_input_box_error);
            binding.etAccountName.requestFocus();
            binding.tvAlertAccountName.setText(msg);
            binding.tvAlertAccountName.setTextColor(getColor(R.color.red));
            binding.tvAlertAccountName.setVisibility(View.VISIBLE);
        } else {
            if(isSuccess){
                binding.tvTitleAccountName.setTextColor(getColor(R.color.gray2));
                binding.etAccountName.setBackgroundResource(R.drawable.new_input_box_selector);
                binding.tvAlertAccountName.setText(msg);
                binding.tvAlertAccountName.setTextColor(getColor(R.color.blue));
                binding.tvAlertAccountName.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitleAccountName.setTextColor(getColor(R.color.gray2));
                binding.etAccountName.setBackgroundResource(R.drawable.new_input_box_selector);
                binding.tvAlertAccountName.setText(msg);
                binding.tvAlertAccountName.setVisibility(View.GONE);
            }
        }
    }

}

/*
 * Collects a payment card's number in four groups, its expiry month and year, a birth date or
 * corporate number and the first two digits of the card password, then registers the card with a
 * server. Each field's TextWatcher calls checkInputData, which marks the add button selected only
 * while all eight fields are non-blank. A click on the button runs validate only in that state.
 * validate copies the trimmed text into the instance fields and checks lengths in screen order,
 * and only when every check passes does saasEasyPayCardAdd send those fields as one JSON object.
 * On an "ok" reply the activity finishes with RESULT_OK.
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityMembershipAddCardBinding;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberShipAddCardActivity extends RootActivity {

    private ActivityMembershipAddCardBinding binding;

    private Context mContext;
    private Intent intent;

    /**
     * validate fills these from the trimmed input and saasEasyPayCardAdd reads them, while
     * onCreate sets member_id and use_type; default_yn is "Y" or "N" from the default-card
     * checkbox.
     */
    private String member_id, use_type, pin_num1, pin_num2, pin_num3, pin_num4, expire_m, expire_y, social_num, pin_pwd, default_yn;
    /**
     * Only the two radio listeners change this: "p" when rbCardType1 is checked, "c" when
     * rbCardType2 is checked.
     */
    private String card_type = "p"; // 카드종류 p 개인카드, c 법인카드

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is kept here so the anonymous listeners and the network callback can pass
        // it to the alert and toast helpers.
        mContext = this;
        binding = ActivityMembershipAddCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();
        // The stored member id is read once here and sent unchanged in the registration request.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        use_type = intent.getStringExtra("use_type");

        binding.myTopTitle.setTitleName(getString(R.string.label_choice_payment_add));
        // The title bar's back icon only calls finish, with no setResult call of its own.
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });



        // A personal card switches the label and hint to birth-date wording and caps the field at
        // 6 characters, which matches the 6-character minimum in validate. setFilters replaces the
        // whole filter array, and since filters act on new edits only, switching type does not
        // shorten text already typed.
        binding.rbCardType1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    card_type = "p";
                    binding.tvSocial.setText(getString(R.string.label_easy_card_birth1));
                    binding.etSocialNum.setHint(getString(R.string.label_easy_card_birth_hint1));
                    binding.etSocialNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                }
            }
        });
        // A corporate card caps the same field at 10 characters, which matches the 10-character
        // minimum validate applies when rbCardType1 is not checked.
        binding.rbCardType2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    card_type = "c";
                    binding.tvSocial.setText(getString(R.string.label_easy_card_birth2));
                    binding.etSocialNum.setHint(getString(R.string.label_easy_card_birth_hint2));
                    binding.etSocialNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
            }
        });

        // When a group reaches exactly 4 characters after trimming, focus jumps to the next group;
        // typing "1234" here, for example, moves the cursor to etPinNum2. checkInputData runs on
        // every change, deletions included, so the button state always follows the fields.
        binding.etPinNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String inputData = s.toString().trim();
                if(inputData.length() == 4){
                    binding.etPinNum2.requestFocus();
                }
                checkInputData();
            }
        });
        // Focus starts on the first card group so typing can begin at once.
        binding.etPinNum1.requestFocus();
        binding.etPinNum2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String inputData = s.toString().trim();
                if(inputData.length() == 4){
                    binding.etPinNum3.requestFocus();
                }
                checkInputData();
            }
        });
        binding.etPinNum3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String inputData = s.toString().trim();
                if(inputData.length() == 4){
                    binding.etPinNum4.requestFocus();
                }
                checkInputData();
            }
        });
        // The last group never advances focus, and validate accepts 3 or more characters here
        // instead of 4.
        binding.etPinNum4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                checkInputData();
            }
        });
        // Two characters of month, such as "07", move focus to the year field.
        binding.etExpireM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String inputData = s.toString().trim();
                if(inputData.length() == 2){
                    binding.etExpireY.requestFocus();
                }
                checkInputData();
            }
        });
        binding.etExpireY.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                checkInputData();
            }
        });
        // These watchers move no focus; they only refresh the button state.
        binding.etSocialNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                checkInputData();
            }
        });
        binding.etPinPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                checkInputData();
            }
        });


        // The selected state acts as the enabled flag: the button stays clickable, but a click
        // does nothing until checkInputData has selected it.
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.btnAdd.isSelected()) validate();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * System back goes through back, which reports RESULT_CANCELED to the caller before finishing.
     */
    @Override
    public void onBackPressed() {
        back();
    }
    private void back(){
        setResult(RESULT_CANCELED);
        finish();
    }


    /**
     * Each field is trimmed, so a field holding only spaces counts as empty, and any one empty
     * field clears the selection. Lengths are not checked here; validate does that.
     */
    private void checkInputData(){
        if(StringUtils.isNotEmpty(binding.etPinNum1.getText().toString().trim())
        && StringUtils.isNotEmpty(binding.etPinNum2.getText().toString().trim())
        && StringUtils.isNotEmpty(binding.etPinNum3.getText().toString().trim())
        && StringUtils.isNotEmpty(binding.etPinNum4.getText().toString().trim())
        && StringUtils.isNotEmpty(binding.etExpireM.getText().toString().trim())
        && StringUtils.isNotEmpty(binding.etExpireY.getText().toString().trim())
        && StringUtils.isNotEmpty(binding.etSocialNum.getText().toString().trim())
        && StringUtils.isNotEmpty(binding.etPinPwd.getText().toString().trim())){
            binding.btnAdd.setSelected(true);
        } else {
            binding.btnAdd.setSelected(false);
        }
    }

    /**
     * The values are captured before the checks so the request sends exactly the strings that were
     * validated.
     */
    private void validate() {
        boolean cardType1, cardType2;
        cardType1 = binding.rbCardType1.isChecked();
        cardType2 = binding.rbCardType2.isChecked();
        pin_num1 = binding.etPinNum1.getText().toString().trim();
        pin_num2 = binding.etPinNum2.getText().toString().trim();
        pin_num3 = binding.etPinNum3.getText().toString().trim();
        pin_num4 = binding.etPinNum4.getText().toString().trim();
        expire_m = binding.etExpireM.getText().toString().trim();
        expire_y = binding.etExpireY.getText().toString().trim();
        social_num = binding.etSocialNum.getText().toString().trim();
        pin_pwd = binding.etPinPwd.getText().toString().trim();
        default_yn = binding.cbDefaultCard.isChecked() ? "Y":"N";

        // If neither radio button is checked, the method alerts and stops before any field check.
        if (!cardType1 && !cardType2) {
            Utils.alert(mContext, "카드 종류를 선택해 주세요.");
            return;
        }

        // The checks run in screen order, and the first failing field gets an alert and focus;
        // pin_num2 = "12", for example, passes this check, fails the next one, and focus returns
        // to etPinNum2. Each check counts characters only.
        if (StringUtils.isEmpty(pin_num1) || pin_num1.length() < 4) {
            Utils.alert(mContext, "카드번호를 정확히 입력해 주세요.");
            binding.etPinNum1.requestFocus();
            return;
        }
        if (StringUtils.isEmpty(pin_num2) || pin_num2.length() < 4) {
            Utils.alert(mContext, "카드번호를 정확히 입력해 주세요.");
            binding.etPinNum2.requestFocus();
            return;
        }
        if (StringUtils.isEmpty(pin_num3) || pin_num3.length() < 4) {
            Utils.alert(mContext, "카드번호를 정확히 입력해 주세요.");
            binding.etPinNum3.requestFocus();
            return;
        }
        // Here a minimum of 3 is enough, so "123" passes.
        if (StringUtils.isEmpty(pin_num4) || pin_num4.length() < 3) {
            Utils.alert(mContext, "카드번호를 정확히 입력해 주세요.");
            binding.etPinNum4.requestFocus();
            return;
        }
        // Month and year each need at least 2 characters; their numeric values are not checked.
        if (StringUtils.isEmpty(expire_m) || expire_m.length() < 2) {
            Utils.alert(mContext, "유효기간 2자리를 정확히 입력해 주세요.");
            binding.etExpireM.requestFocus();
            return;
        }
        if (StringUtils.isEmpty(expire_y) || expire_y.length() < 2) {
            Utils.alert(mContext, "유효기간 2자리를  정확히 입력해 주세요.");
            binding.etExpireY.requestFocus();
            return;
        }

        // 생년월일 6자리
        if(cardType1){
            // rbCardType1 means a personal card, which needs 6 birth-date characters. Because of
            // the earlier guard, the else branch means rbCardType2 and needs 10 characters.
            if (StringUtils.isEmpty(social_num) || social_num.length() < 6) {
                Utils.alert(mContext, "생년월일 6자리를 정확히 입력해 주세요.");
                binding.etSocialNum.requestFocus();
                return;
            }
        } else {
            // 법인카드
            if (StringUtils.isEmpty(social_num) || social_num.length() < 10) {
                Utils.alert(mContext, "법인번호 10자리를 정확히 입력해 주세요.");
                binding.etSocialNum.requestFocus();
                return;
            }
        }

        // Only the first two password digits are asked for, so at least 2 characters are required.
        if (StringUtils.isEmpty(pin_pwd) || pin_pwd.length() < 2) {
            Utils.alert(mContext, "카드비밀번호 앞 2자리를 정확히 입력해 주세요.");
            binding.etPinPwd.requestFocus();
            return;
        }

        // Execution reaches here only when every check above has passed.
        saasEasyPayCardAdd();
    }


    // 구독 간편결제 등록
    private void saasEasyPayCardAdd(){
        TalterenLog.e("#### 구독 간편결제 등록 (saasEasyPayCardAdd) ####");
        // The request body is a flat JSON object with one property per captured field, keyed by
        // the same names as the instance fields.
        JsonObject object = new JsonObject();
        object.addProperty("member_id", member_id);
        object.addProperty("pin_num1", pin_num1);
        object.addProperty("pin_num2", pin_num2);
        object.addProperty("pin_num3", pin_num3);
        object.addProperty("pin_num4", pin_num4);
        object.addProperty("expire_m", expire_m);
        object.addProperty("expire_y", expire_y);
        object.addProperty("social_num", social_num);
        object.addProperty("pin_pwd", pin_pwd);
        object.addProperty("default_yn", default_yn);

        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread, so the toasts and finish below run on the UI thread.
        Retrofit_Space.getInstance().getService()
                .saasEasyPayCardAdd(object)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // On an HTTP success, the body's "result" decides the outcome and its
                        // "message" is the text shown. Note that the local named message holds
                        // "result" and data holds "message".
                        if(response.isSuccessful()){
                            TalterenLog.e("onResponse : "+"성공");
                            JsonObject result = response.body();
                            TalterenLog.e(result.toString());
                            String message = result.get("result").getAsString();
                            String data = result.get("message").getAsString();
                            // On "ok" the activity shows a green toast, returns RESULT_OK and
                            // closes. Any other result shows a red toast and leaves the form open
                            // for another try.
                            if(message.equals("ok")){
                                ToastUtil.show(mContext, data, ToastUtil.Type.GREEN);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtil.show(mContext, data, ToastUtil.Type.RED);
                            }

                        } else {
                            // For a non-2xx status, the code and reason phrase are shown in a red
                            // toast and the screen stays open.
                            TalterenLog.e(response.code()+"\n"+response.message());
                            ToastUtil.show(mContext, response.code()+"\n"+response.message(), ToastUtil.Type.RED);
                        }
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A transport failure is only logged: no toast appears and the activity
                        // stays open.
                        TalterenLog.e("onFailure : "+t.getMessage());
                    }
                });
    }


}

/*
 * Collects a payment card's number, expiry, birth date or business number and the first two digits
 * of the card password, then has the user set or confirm a simple payment password before the card
 * is sent to the server. Text watchers on every field call checkInputData, which marks the add
 * button selected only while all eight fields hold text, and a click on the selected button runs
 * validate. validate copies the trimmed values into the instance fields, checks them, and opens
 * EasyPaymentPasswdActivity with a request code chosen by use_type. onActivityResult stores the
 * returned password and, once the password step ends, calls saveEasyPayment, which sends the
 * values validate captured, so validate must run first. A server result of "ok" closes the screen
 * with RESULT_OK.
 */
package kr.co.talteren.android.activity.sidemenu.easypay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.activity.agree.AgreeSingleActivity;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityEasyPaymentAddBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class EasyPaymentAddActivity extends RootActivity {
	/**
	 * Request codes for the password screen: 100 confirms an existing password when adding, 101 is
	 * the first entry of a new password, and 102 is the re-entry of that new password.
	 * onActivityResult routes on these codes.
	 */
	private static final int RESULT_EASY_PAYMENT_CARD_CONFIRM_PASSWD = 100;
	private static final int RESULT_EASY_PAYMENT_CARD_NEW_PASSWD = 101;
	private static final int RESULT_EASY_PAYMENT_CARD_NEW_PASSWD_RE = 102;

	private ActivityEasyPaymentAddBinding binding;

	private Context	mContext;
	private Intent intent;

	private String member_id;
	//p:개인,c:법인
	private String card_type = "p";
	/**
	 * The four card number groups are set only by validate, from the trimmed fields.
	 * saveEasyPayment joins them in order as pin_number.
	 */
	private String pin_num1;
	private String pin_num2;
	private String pin_num3;
	private String pin_num4;
	/**
	 * Expiry month and year as typed; validate requires at least two characters for each.
	 */
	private String expire_m;
	private String expire_y;
	//p:생년월일(yymmdd) 6자리, c:법인번호 10자리
	private String social_num;
	//카드비밀번호 앞 2자리
	private String pin_pwd;

	/**
	 * Taken from the launching intent. validate moves on to the password step only when it is
	 * "reg" or "add".
	 */
	private String use_type;
	/**
	 * The password returned by EasyPaymentPasswdActivity, stored in onActivityResult just before
	 * saveEasyPayment sends it.
	 */
	private String easy_passwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext =this;
		binding = ActivityEasyPaymentAddBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		intent = getIntent();
		// Read once from preferences and sent unchanged with the save request.
		member_id = PrefUtils.getStringPreference(mContext, "member_id");
		use_type = intent.getStringExtra("use_type");
		//상단 타이틀 설정
		binding.myTopTitle.setTitleName(getString(R.string.label_choice_payment_add));
		binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Checking the personal type switches the label and hint to birth date and caps the field
		// at 6 characters; the corporate listener below does the same with a 10-character cap.
		// Only the checked callback acts, so an unchecked callback leaves card_type alone.
		binding.rbCardType1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					card_type = "p";
					binding.tvSocial.setText(getString(R.string.label_easy_card_birth1));
					binding.etSocialNum.setHint(getString(R.string.label_easy_card_birth_hint1));
					binding.etSocialNum.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
				}
			}
		});
		binding.rbCardType2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					card_type = "c";
					binding.tvSocial.setText(getString(R.string.label_easy_card_birth2));
					binding.etSocialNum.setHint(getString(R.string.label_easy_card_birth_hint2));
					binding.etSocialNum.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
				}
			}
		});
		// Once the group reaches four trimmed characters, focus jumps to the next group. The check
		// runs on every edit, so deleting a character deselects the add button again.
		binding.etPinNum1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				if(s.toString().trim().length() == 4) {
					binding.etPinNum2.requestFocus();
				}
				checkInputData();
			}
		});
		// Focus starts on the first card number group.
		binding.etPinNum1.requestFocus();
		binding.etPinNum2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				if(s.toString().trim().length() == 4) {
					binding.etPinNum3.requestFocus();
				}
				checkInputData();
			}
		});
		binding.etPinNum3.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				if(s.toString().trim().length() == 4) {
					binding.etPinNum4.requestFocus();
				}
				checkInputData();
			}
		});
		// The last group has no focus jump, and validate accepts it at three characters or more,
		// while the first three groups need four.
		binding.etPinNum4.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				checkInputData();
			}
		});
		// Two characters of month move focus to the year field.
		binding.etExpireM.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				if(s.toString().trim().length() == 2) {
					binding.etExpireY.requestFocus();
				}
				checkInputData();
			}
		});
		binding.etExpireY.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				checkInputData();
			}
		});
		binding.etSocialNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				checkInputData();
			}
		});
		binding.etPinPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				checkInputData();
			}
		});

		// Opens the terms page in AgreeSingleActivity. Reading it does not tick cbAgree; validate
		// checks that box on its own.
		binding.agreeTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String agree_title = getString(R.string.label_terms2_title);
				Intent intent = new Intent(mContext, AgreeSingleActivity.class);
				intent.putExtra("url","https://www.shop.example/agree/agree5");
				intent.putExtra("title", agree_title);
				startActivity(intent);
			}
		});

		// The selected state set by checkInputData gates the click. While unselected the click
		// does nothing, so validate's length checks run only once every field holds some text.
		binding.btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(binding.btnAdd.isSelected()) {
					validate();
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
		// Back reports RESULT_CANCELED to the caller. The title bar button calls finish() alone
		// and leaves the default result.
		back();
	}

	private void back() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	/**
	 * Each field is trimmed before the emptiness test, so whitespace-only input counts as empty.
	 * For example, all groups filled, expiry 12 and 27, social 900101 and an empty password leave
	 * the button unselected.
	 */
	private void checkInputData() {
		if(	StringUtils.isNotEmpty(binding.etPinNum1.getText().toString().trim()) &&
				StringUtils.isNotEmpty(binding.etPinNum2.getText().toString().trim()) &&
				StringUtils.isNotEmpty(binding.etPinNum3.getText().toString().trim()) &&
				StringUtils.isNotEmpty(binding.etPinNum4.getText().toString().trim()) &&
				StringUtils.isNotEmpty(binding.etExpireM.getText().toString().trim()) &&
				StringUtils.isNotEmpty(binding.etExpireY.getText().toString().trim()) &&
				StringUtils.isNotEmpty(binding.etSocialNum.getText().toString().trim()) &&
				StringUtils.isNotEmpty(binding.etPinPwd.getText().toString().trim())) {
			binding.btnAdd.setSelected(true);
		} else {
			binding.btnAdd.setSelected(false);
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows an alert and focuses
	 * the failing field. The values are captured before any check, so saveEasyPayment later sends
	 * exactly what passed here.
	 */
	private void validate() {
		boolean chk_agree = binding.cbAgree.isChecked();
		boolean chk_card_type1 = binding.rbCardType1.isChecked();
		boolean chk_card_type2 = binding.rbCardType2.isChecked();

		pin_num1 = binding.etPinNum1.getText().toString().trim();
		pin_num2 = binding.etPinNum2.getText().toString().trim();
		pin_num3 = binding.etPinNum3.getText().toString().trim();
		pin_num4 = binding.etPinNum4.getText().toString().trim();
		expire_m = binding.etExpireM.getText().toString().trim();
		expire_y = binding.etExpireY.getText().toString().trim();
		social_num = binding.etSocialNum.getText().toString().trim();
		pin_pwd = binding.etPinPwd.getText().toString().trim();

		if(!chk_agree) {
			Utils.alert(mContext, "이용 약관에 동의해 주세요.");
			return;
		}
		// Either radio button must be checked; card_type defaults to "p" even when neither is.
		if(!chk_card_type1 && !chk_card_type2) {
			Utils.alert(mContext, "카드 종류를 선택해 주세요.");
			return;
		}
		//카드번호 4자리
		if(StringUtils.isEmpty(pin_num1) || pin_num1.length() < 4) {
			Utils.alert(mContext, "카드번호를 정확히 입력해 주세요.");
			binding.etPinNum1.requestFocus();
			return;
		}
		if(StringUtils.isEmpty(pin_num2) || pin_num2.length() < 4) {
			Utils.alert(mContext, "카드번호를 정확히 입력해 주세요.");
			binding.etPinNum2.requestFocus();
			return;
		}
		if(StringUtils.isEmpty(pin_num3) || pin_num3.length() < 4) {
			Utils.alert(mContext, "카드번호를 정확히 입력해 주세요.");
			binding.etPinNum3.requestFocus();
			return;
		}
		if(StringUtils.isEmpty(pin_num4) || pin_num4.length() < 3) {
			Utils.alert(mContext, "카드번호를 정확히 입력해 주세요.");
			binding.etPinNum4.requestFocus();
			return;
		}
		//유효기간 2자리 mm
		if(StringUtils.isEmpty(expire_m) || expire_m.length() < 2) {
			Utils.alert(mContext, "유효기간 2자리를 정확히 입력해 주세요.");
			binding.etExpireM.requestFocus();
			return;
		}
		//유효기간 2자리
		if(StringUtils.isEmpty(expire_y) || expire_y.length() < 2) {
			Utils.alert(mContext, "유효기간 2자리를  정확히 입력해 주세요.");
			binding.etExpireY.requestFocus();
			return;
		}
		//개인:생년월일(yymmdd) 6자리, 법인:법인번호 10자리
		if(chk_card_type1) {
			if(StringUtils.isEmpty(social_num) || social_num.length() < 6) {
				Utils.alert(mContext, "생년월일 6자리를 정확히 입력해 주세요.");
				binding.etSocialNum.requestFocus();
				return;
			}
		} else {
			if(StringUtils.isEmpty(social_num) || social_num.length() < 10) {
				Utils.alert(mContext, "법인번호 10자리를 정확히 입력해 주세요.");
				binding.etSocialNum.requestFocus();
				return;
			}
		}
		//카드비밀번호 2자리
		if(StringUtils.isEmpty(pin_pwd) || pin_pwd.length() < 2) {
			Utils.alert(mContext, "카드비밀번호 앞 2자리를 정확히 입력해 주세요.");
			binding.etPinPwd.requestFocus();
			return;
		}
		//간편결제(간편암호등록)
		Intent intent = new Intent(mContext, EasyPaymentPasswdActivity.class);
		if("reg".equals(use_type)) {
			intent.putExtra("use_type", "reg");
			startActivityForResult(intent, RESULT_EASY_PAYMENT_CARD_NEW_PASSWD);
		} else if("add".equals(use_type)) {
			intent.putExtra("use_type", "add");
			startActivityForResult(intent, RESULT_EASY_PAYMENT_CARD_CONFIRM_PASSWD);
		}
	}

	/**
	 * 간편결제 카드 등록
	 */
	private void saveEasyPayment() {
		TalterenLog.e("간편결제 카드 등록(saveEasyPayment)");
		RequestParams params = new RequestParams();
		params.put("member_id", member_id);
		params.put("card_type", card_type);
		// The four groups are joined with no separator, so 1234, 5678, 9012 and 345 give
		// 123456789012345.
		params.put("pin_number", pin_num1 + pin_num2 + pin_num3 + pin_num4);
		params.put("expire_date_m", expire_m);
		params.put("expire_date_y", expire_y);
		params.put("social_number", social_num);
		params.put("password", pin_pwd);
		params.put("easy_passwd", easy_passwd);

		MemberAction.easy_pay_append(params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				// The loading dialog shown here is dismissed in onFinish, which runs after both
				// success and failure.
				showDialog(getString(R.string.label_loading));
			}

			@Override
			public void onFinish() {
				dismissDialog();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
				TalterenLog.e(object.toString());
				try {
					// All four keys are read with getString, which throws JSONException when a key
					// is missing. Such a reply is only printed to the log, and the user sees no
					// message.
					String result = object.getString("result");
					String errCode1 = object.getString("errCode1");
					String errCode2 = object.getString("errCode2");
					String message = object.getString("message");

					if(result.equals("ok")) {
						String start_txt = getString(R.string.label_easy_payment_complete_title1);
						String end_txt = getString(R.string.label_easy_payment_complete_title2);
						// Only the popup's yes sets RESULT_OK and closes the screen; no leaves the
						// form open.
						Utils.popup_center_ok_title(mContext, start_txt, end_txt, new AlertListener() {
							@Override
							public void yes() {
								setResult(Activity.RESULT_OK);
								finish();
							}
							@Override
							public void no() {}
						});
					} else {
						// Both error codes are appended to the server message, which is shown as a
						// red toast while the form stays filled for another try.
						message += "(errCode1 : " + errCode1 + ", errCode2 : " + errCode2 + ")";
						ToastUtil.show(mContext, message, ToastUtil.Type.RED);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String string, Throwable throwable) {
				throwable.printStackTrace();
				error(statusCode, throwable.getMessage());
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject object) {
				throwable.printStackTrace();
				error(statusCode, throwable.getMessage());
			}

			// The alert is skipped when the activity is already finishing, because the response
			// can arrive after the screen is closing.
			private void error(int statusCode, String message) {
				if(!isFinishing())
					Utils.alert(mContext, String.valueOf(statusCode), message);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as backing out of the password screen, is ignored,
		// and the form keeps its values.
		if(resultCode == Activity.RESULT_OK) {
			switch(requestCode) {
				// Confirming an existing password (100) and re-entering a new one (102) both end
				// the password flow and trigger the save.
				case RESULT_EASY_PAYMENT_CARD_CONFIRM_PASSWD:
				case RESULT_EASY_PAYMENT_CARD_NEW_PASSWD_RE:
					easy_passwd = data.getStringExtra("easy_passwd");
					saveEasyPayment();
					break;
				// A first new password is not saved yet. It goes back to the password screen in
				// "reg_re" mode, and only that screen's OK result (102) leads to the save.
				case RESULT_EASY_PAYMENT_CARD_NEW_PASSWD:
					easy_passwd = data.getStringExtra("easy_passwd");
					Intent intent = new Intent(mContext, EasyPaymentPasswdActivity.class);
					intent.putExtra("use_type", "reg_re");
					intent.putExtra("easy_passwd", easy_passwd);
					startActivityForResult(intent, RESULT_EASY_PAYMENT_CARD_NEW_PASSWD_RE);
					break;
			}
		}
	}
}

/*
 * Shows a six-digit PIN pad whose digit positions are shuffled on every launch, with its behaviour
 * chosen by the "use_type" extra. onCreate builds the keypad and sets the title texts for that
 * mode. Each tap goes through setPasswd, which keeps the digits in pwds and lights the six
 * indicator dots. Once six digits are in, the re-entry modes compare them with the "easy_passwd"
 * extra, "use" and "edit1" check the PIN with the server through getEasyPayPasswd, and the other
 * modes return the PIN to the caller as the activity result. From "use" and "edit1" the user can
 * also ask the server to remove all easy payment entries.
 */
package kr.co.talteren.android.activity.sidemenu.easypay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityEasyPaymentPasswdBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EasyPaymentPasswdActivity extends RootActivity {
	private ActivityEasyPaymentPasswdBinding binding;

	private Context mContext;
	private Intent intent;

	private String member_id;
	private String use_type;
	private String easy_passwd;
	/**
	 * Digits entered so far, in order, as one-character strings. It holds at most six, and
	 * clearPasswd replaces it with a new empty list.
	 */
	private ArrayList<String> pwds = new ArrayList<>();
	/**
	 * The fifteen keypad cells, in the order the shuffled values are given to them. The delete key
	 * is a separate cell and is not in this list.
	 */
	private final ArrayList<LinearLayout> layouts = new ArrayList<>();

	/**
	 * Request code checked in onActivityResult: a result with this code and RESULT_OK closes this
	 * screen too.
	 */
	public final int RESULT_EASY_PAYMENT_CARD_REMOVE = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;

		binding = ActivityEasyPaymentPasswdBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		intent = getIntent();
		// The member id comes from preferences rather than the intent, and both server calls send
		// it.
		member_id = PrefUtils.getStringPreference(mContext, "member_id");
		// use_type must be present, because the switch below throws NullPointerException on a null
		// String.
		use_type = intent.getStringExtra("use_type");
		// The value the entry must match in "reg_re" and "edit2_re". Those modes call equals on
		// it, so the caller must supply it there.
		easy_passwd = intent.getStringExtra("easy_passwd");

		binding.ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				back();
			}
		});

		layouts.add(binding.tr11LL);
		layouts.add(binding.tr12LL);
		layouts.add(binding.tr13LL);
		layouts.add(binding.tr14LL);
		layouts.add(binding.tr21LL);
		layouts.add(binding.tr22LL);
		layouts.add(binding.tr23LL);
		layouts.add(binding.tr24LL);
		layouts.add(binding.tr31LL);
		layouts.add(binding.tr32LL);
		layouts.add(binding.tr33LL);
		layouts.add(binding.tr34LL);
		layouts.add(binding.tr41LL);
		layouts.add(binding.tr42LL);
		layouts.add(binding.tr43LL);

		// Digits 0-9 plus blank (-1) cells, shuffled into a random keypad layout
		ArrayList<Integer> al = new ArrayList<>();
		// Trace: blanks are added at i = 3, 6, 9, 12 and 15, and digits 1 to 9 plus 0 at i = 10.
		// That gives 10 digits and 5 blanks, exactly one value for each of the 15 cells.
		for(int i=1; i<16; i++) {
			if(i%3 == 0) {
				al.add(-1);
			}
			if(i <=10) {
				if(i == 10) {
					al.add(0);
				} else {
					al.add(i);
				}
			}
		}

		// A time-based seed makes the digit positions differ each time the screen is opened.
		long seed = System.nanoTime();
		Collections.shuffle(al, new Random(seed));

		for(int i=0; i<al.size(); i++) {
			int idx = al.get(i);
			LinearLayout layout = layouts.get(i);

			// Blank cells get no text, tag or click listener, so tapping them does nothing.
			if(idx == -1) {

			} else {
				TextView tv = new TextView(mContext);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				tv.setLayoutParams(lp);
				tv.setTextColor(this.getColor(R.color.gray1));
				tv.setTextSize(20);
				tv.setText(String.valueOf(idx));
				tv.setGravity(Gravity.CENTER);
				// The digit string is stored as the cell's tag, so the listener can read which
				// digit was pressed.
				layout.setTag(String.valueOf(idx));
				layout.addView(tv);
				layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						String count = (String) view.getTag();
						setPasswd(count);
					}
				});

			}
		}

		ImageView iv = new ImageView(mContext);
		iv.setImageResource(R.drawable.ic_btn_keypad_dlt);
		// Sizes are given in dp and converted to pixels, so the delete icon keeps its size on
		// every screen density.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dpToPx(32), Utils.dpToPx(18));
		iv.setLayoutParams(lp);

		binding.tr44LL.addView(iv);
		// The tag "del" tells setPasswd to remove the last digit instead of adding one.
		binding.tr44LL.setTag("del");
		binding.tr44LL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String count = (String) view.getTag();
				setPasswd(count);
			}
		});

		// Each mode sets its own title texts. "use" and "edit1" turn title5TV into a button that
		// removes all easy payments after confirmation, and several modes keep title4TV invisible
		// until a wrong PIN shows it. A value not listed here leaves the layout's own texts.
		switch(use_type) {
			case "use":		// 결제수단 변경
				binding.title1TV.setText(getString(R.string.label_easy_passwd_add_title9));
				binding.title2TV.setText(null);
				binding.title3TV.setText(getString(R.string.label_easy_passwd_add_title3));
				binding.title4TV.setText(getString(R.string.label_easy_passwd_add_title4));
				binding.title5TV.setText(getString(R.string.label_easy_passwd_add_title5));
				binding.title4TV.setVisibility(View.INVISIBLE);
				binding.title5TV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Utils.popup_center_delete(mContext, getString(R.string.label_easy_payment_del_title1),new AlertListener(){
							@Override
							public void yes(){
								removeEasyPayAll();
							}
							@Override
							public void no() {}
						});
					}
				});
				break;
			case "reg":		// 간편결제 비밀번호 등록
				binding.title1TV.setText(getString(R.string.label_easy_passwd_add_title1));
				binding.title2TV.setText(getString(R.string.label_easy_passwd_add_title2));
				binding.title3TV.setText(getString(R.string.label_easy_passwd_add_title3));
				binding.title4TV.setText(null);
				binding.title5TV.setText(null);
				break;
			case "reg_re":	// 간편결제 비밀번호 등록 재입력
				binding.title1TV.setText(getString(R.string.label_easy_passwd_add_title7));
				binding.title2TV.setText(null);
				binding.title3TV.setText(getString(R.string.label_easy_passwd_add_title3_re));
				binding.title4TV.setText(getString(R.string.label_easy_passwd_add_title4));
				binding.title5TV.setText(null);
				break;
			case "edit1" :      // 간편결제 비밀번호 변경
				binding.title1TV.setText(getString(R.string.label_easy_passwd_add_title8));
				binding.title2TV.setText(null);
				binding.title3TV.setText(getString(R.string.label_easy_passwd_add_title3));
				binding.title4TV.setText(getString(R.string.label_easy_passwd_add_title4));
				binding.title5TV.setText(getString(R.string.label_easy_passwd_add_title5));
				binding.title4TV.setVisibility(View.INVISIBLE);
				binding.title5TV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Utils.popup_center_delete(mContext, getString(R.string.label_easy_payment_del_title1),new AlertListener(){
							@Override
							public void yes(){
								removeEasyPayAll();
							}
							@Override
							public void no() {}
						});
					}
				});
				break;
			case "edit2" :      // 간편결제 비밀번호 변경
				binding.title1TV.setText(getString(R.string.label_easy_passwd_add_title10));
				binding.title2TV.setText(null);
				binding.title3TV.setText(getString(R.string.label_easy_passwd_add_title3));
				binding.title4TV.setText(getString(R.string.label_easy_passwd_add_title4));
				binding.title5TV.setText(null);
				binding.title4TV.setVisibility(View.INVISIBLE);
				break;
			case "add" :	// 결제수단 추가
				binding.title1TV.setText(getString(R.string.label_easy_passwd_add_title8));
				binding.title2TV.setText(null);
				binding.title3TV.setText(getString(R.string.label_easy_passwd_add_title3_re));
				binding.title4TV.setText(getString(R.string.label_easy_passwd_add_title4));
				binding.title5TV.setText(null);
				break;
			case "edit2_re" :	// 간편결제 비밀번호 변경 재입력
				binding.title1TV.setText(getString(R.string.label_easy_passwd_add_title7));
				binding.title2TV.setText(null);
				binding.title3TV.setText(getString(R.string.label_easy_passwd_add_title3_re));
				binding.title4TV.setText(getString(R.string.label_easy_passwd_add_title4));
				binding.title5TV.setText(null);
				binding.title4TV.setVisibility(View.INVISIBLE);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for request code 100 closes this screen; any other result
		// leaves it open.
		if(requestCode == RESULT_EASY_PAYMENT_CARD_REMOVE && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		back();
	}

	private void back() {
		// The close icon and the back key both report RESULT_CANCELED with no data, so the caller
		// receives no PIN.
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	/**
	 * Handles one key press. A digit tag adds the digit and fills the next dot, "del" empties the
	 * dot of the last digit and removes that digit, and "blank" is ignored. Keys are taken only
	 * while fewer than six digits are held. When the sixth digit arrives, the PIN is joined into
	 * one string and routed by use_type.
	 */
	public void setPasswd(String count) {
		if ("blank".equals(count)) {

		} else {
			if(pwds.size() < 6) {
				if ("del".equals(count)) {
					// Pressing delete with no digits entered does nothing.
					if(pwds != null && pwds.size() > 0) {
						// The dot to clear is the one at the current count. For example, with
						// three digits held, pwd3TV is reset and then the third digit is removed.
						switch (pwds.size()) {
							case 1:
								binding.pwd1TV.setBackgroundResource(R.drawable.dot_passwd_not);
								break;
							case 2:
								binding.pwd2TV.setBackgroundResource(R.drawable.dot_passwd_not);
								break;
							case 3:
								binding.pwd3TV.setBackgroundResource(R.drawable.dot_passwd_not);
								break;
							case 4:
								binding.pwd4TV.setBackgroundResource(R.drawable.dot_passwd_not);
								break;
							case 5:
								binding.pwd5TV.setBackgroundResource(R.drawable.dot_passwd_not);
								break;
							case 6:
								binding.pwd6TV.setBackgroundResource(R.drawable.dot_passwd_not);
								break;
						}
						pwds.remove(pwds.size() - 1);
					} else {

					}
				} else {
					// The dot to fill is the one after the current count. For example, with two
					// digits held, pwd3TV is lit and the new digit becomes the third.
					switch (pwds.size()) {
						case 0:
							binding.pwd1TV.setBackgroundResource(R.drawable.dot_passwd_slct);
							break;
						case 1:
							binding.pwd2TV.setBackgroundResource(R.drawable.dot_passwd_slct);
							break;
						case 2:
							binding.pwd3TV.setBackgroundResource(R.drawable.dot_passwd_slct);
							break;
						case 3:
							binding.pwd4TV.setBackgroundResource(R.drawable.dot_passwd_slct);
							break;
						case 4:
							binding.pwd5TV.setBackgroundResource(R.drawable.dot_passwd_slct);
							break;
						case 5:
							binding.pwd6TV.setBackgroundResource(R.drawable.dot_passwd_slct);
							break;
					}
					pwds.add(count);
				}
			} else {
				// 최대 입력
			}
		}

		// Reached only when six digits are held; for example, "1" to "6" join into "123456".
		if(pwds.size() > 5) {
			StringBuffer sb = new StringBuffer();
			for(String s : pwds) {
				sb.append(s);
			}

			// A mismatch when re-entering a new PIN ends this screen with RESULT_CANCELED, so the
			// caller must start registration again. A mismatch in "edit2_re" instead clears the
			// dots, shows title4TV and lets the user try again here.
			if("reg_re".equals(use_type)) {
				if(!easy_passwd.equals(sb.toString())) {
					ToastUtil.show(mContext, "비밀번호가 일치 하지 않습니다.", ToastUtil.Type.RED);
					clearPasswd();
					setResult(Activity.RESULT_CANCELED);
					finish();
					return;
				} else {

				}
			} else if("edit2_re".equals(use_type)) {
				if(!easy_passwd.equals(sb.toString())) {
					clearPasswd();
					binding.title4TV.setVisibility(View.VISIBLE);
					return;
				}

			}

			// "use" and "edit1" need the server to accept the PIN before returning. Every other
			// mode, including a matching re-entry, returns the typed PIN and use_type to the
			// caller with RESULT_OK.
			if ("use".equals(use_type) || "edit1".equals(use_type)) {
				getEasyPayPasswd(sb.toString());
			} else {
				Intent intent = new Intent();
				intent.putExtra("easy_passwd", sb.toString());
				intent.putExtra("use_type", use_type);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}

	/**
	 * Sends the typed PIN with the member id to the server. The parameter hides the easy_passwd
	 * field, so the value returned on success is the typed PIN. A loading dialog shows from
	 * onStart until onFinish.
	 */
	private void getEasyPayPasswd(String easy_passwd) {
		TalterenLog.e("간편결제 비밀번호 확인 (saveEasyPayment)");

		MemberAction.get_easy_passwd(member_id, easy_passwd, new JsonHttpResponseHandler(){
			@Override
			public void onStart() {
				showDialog(getString(R.string.label_loading));
			}

			@Override
			public void onSuccess(int httpCode, Header[] headers, JSONObject response){
				TalterenLog.e(response.toString());
				try {

					String result = response.getString("result");
					String message = response.getString("message");

					// Any result other than "ok" counts as a wrong PIN: the title4TV message
					// appears and entry restarts from zero digits.
					if (result.equals("ok")) {
						Intent intent = new Intent();
						intent.putExtra("easy_passwd", easy_passwd);
						intent.putExtra("use_type", use_type);
						setResult(Activity.RESULT_OK, intent);
						finish();
					} else {
						binding.title4TV.setVisibility(View.VISIBLE);
						clearPasswd();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int httpCode, Header[] headers, String errorResponse, Throwable e){
				e.printStackTrace();
				// Both failure overloads clear the entry before showing the HTTP code and the
				// error text.
				clearPasswd();
				error(httpCode, e.getMessage());
			}

			@Override
			public void onFailure(int httpCode, Header[] headers, Throwable e, JSONObject errorResponse){
				e.printStackTrace();
				clearPasswd();
				error(httpCode, e.getMessage());
			}

			@Override
			public void onFinish() {
				dismissDialog();
			}
		});
	}

	/**
	 * Resets the entry by putting in a new empty list and emptying all six dots.
	 */
	private void clearPasswd() {
		pwds = new ArrayList<>();
		binding.pwd1TV.setBackgroundResource(R.drawable.dot_passwd_not);
		binding.pwd2TV.setBackgroundResource(R.drawable.dot_passwd_not);
		binding.pwd3TV.setBackgroundResource(R.drawable.dot_passwd_not);
		binding.pwd4TV.setBackgroundResource(R.drawable.dot_passwd_not);
		binding.pwd5TV.setBackgroundResource(R.drawable.dot_passwd_not);
		binding.pwd6TV.setBackgroundResource(R.drawable.dot_passwd_not);
	}

	/**
	 * Skips the alert once the activity is finishing, since no screen is left to show it on.
	 */
	private void error(int httpCode, String message){
		if(isFinishing())	return;
		Utils.alert(mContext, String.valueOf(httpCode), message);
	}
	
	// 간편결재 전체 삭제
	private void removeEasyPayAll() {
		// Asks the server to remove every easy payment entry for the member.
		TalterenLog.e("간편결제 전체 삭제(easy_pay_all_remove)");

		MemberAction.easy_pay_all_remove( member_id, new JsonHttpResponseHandler(){
			@Override
			public void onStart() {
				showDialog(getString(R.string.label_loading));
			}

			@Override
			public void onSuccess(int httpCode, Header[] headers, JSONObject response){
				TalterenLog.e(response.toString());
				try {

					String result = response.getString("result");
					String message = response.getString("message");

					// The screen closes after any parsed response. The caller gets RESULT_OK only
					// when the server reports "ok", and the server's message is shown as a toast
					// either way.
					if(result.equals("ok")){
						setResult(Activity.RESULT_OK);

					}else{
						setResult(Activity.RESULT_CANCELED);
					}
					ToastUtil.show(mContext, message);
					finish();

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// On a network or HTTP failure the screen stays open with an alert, and no result is
			// set.
			@Override
			public void onFailure(int httpCode, Header[] headers, String errorResponse, Throwable e){
				e.printStackTrace();
				error(httpCode, e.getMessage());
			}

			@Override
			public void onFailure(int httpCode, Header[] headers, Throwable e, JSONObject errorResponse){
				e.printStackTrace();
				error(httpCode, e.getMessage());
			}

			@Override
			public void onFinish() {
				dismissDialog();
			}
		});
	}
}

/*
 * Shows the login screen and handles four sign-in routes: ID and password, phone-number login
 * handed to PhoneLoginActivity, and Kakao, Naver and Facebook accounts. Each social route gets a
 * provider user id from its SDK, keeps it and a nickname in fields, and passes them to isMember. A
 * known member goes on to memberLoginProc, and an unknown one is sent to PhoneAuthActivity with
 * the join type and key. memberLoginProc saves the returned member data in preferences and opens
 * MainActivity in a fresh task; on a non-"ok" result it calls actionLogout and shows the server
 * message. The join-type codes "G", "K", "N" and "F" link the routes, the stored preference and
 * the badges shown on this screen.
 */
package kr.co.talteren.android.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.kakao.sdk.auth.model.CertTokenInfo;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Profile;
import com.kakao.sdk.user.model.User;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.navercorp.nid.NaverIdLoginSDK;
import com.navercorp.nid.oauth.NidOAuthBehavior;
import com.navercorp.nid.oauth.NidOAuthLogin;
import com.navercorp.nid.oauth.NidOAuthLoginState;
import com.navercorp.nid.oauth.OAuthLoginCallback;
import com.navercorp.nid.profile.NidProfileCallback;
import com.navercorp.nid.profile.data.NidProfileResponse;

import cz.msebera.android.httpclient.Header;

import java.util.Collections;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.activity.agree.AgreeActivity;
import kr.co.talteren.android.activity.find.FindAccountActivity;
import kr.co.talteren.android.activity.join.JoinStep1Activity;
import kr.co.talteren.android.activity.join.PhoneAuthActivity;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityLoginBinding;
import kr.co.talteren.android.gcm.GCMAction;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenValidUtil;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends RootActivity {

	/**
	 * View binding set in onCreate before any listener is attached; every handler below reads its
	 * views through it.
	 */
	private ActivityLoginBinding binding;
	private Context mContext;
	
	/**
	 * Tab index forwarded to MainActivity after a successful login; onCreate falls back to 2 when
	 * the launching intent carries no "tabIdx" extra.
	 */
	private int tabIdx = 2;
	/**
	 * Provider user ids are filled by the SDK callbacks just before isMember is called. nickname
	 * is shared by all three social routes, so each route overwrites what an earlier one left, and
	 * the Facebook route sets it to an empty string.
	 */
	private String kakao_id;
	private String naver_id;
	private String facebook_id;
	private String nickname;
	
	/**
	 * Facebook result sink; onActivityResult feeds it so the callback registered in the Facebook
	 * click handler gets the login outcome.
	 */
	private CallbackManager callbackManager;

    /**
     * Bound to the main looper; the Naver click posts its authenticate call through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set to true on the first Naver onSuccess and not cleared anywhere in this class, so later
     * onSuccess calls in the same activity skip the profile request.
     */
    private boolean isNaverLoginAction = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		
		binding = ActivityLoginBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		Intent intent = getIntent();
		tabIdx = intent.getIntExtra("tabIdx", 2);
		
		// Created before the listeners so the Facebook click handler can register its callback
		// against it.
		callbackManager = CallbackManager.Factory.create();

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

		binding.checkboxPhoneLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Phone mode hides the password field, swaps the ID hint and opens the keyboard;
				// unchecking restores the password field and hint and closes the keyboard.
				if (isChecked) {
					Utils.showKeyboard(mContext, binding.etInputId);
					binding.etInputId.setHint(R.string.label_hint_id_2);
					binding.etInputPwd.setVisibility(View.GONE);
				} else {
					Utils.hideKeyboard(LoginActivity.this);
					binding.etInputId.setHint(R.string.label_hint_id);
					binding.etInputPwd.setVisibility(View.VISIBLE);
				}
			}
		});
		
		binding.etInputId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Mirrors focus into the selected state, so a selector background can mark the
				// focused field.
				v.setSelected(hasFocus);
			}
		});
		
		TalterenCommonUtil.setFilterPwd(binding.etInputPwd);
		
		binding.etInputPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				v.setSelected(hasFocus);
			}
		});

		binding.tvForget.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, FindAccountActivity.class);
				startActivity(intent);
			}
		});
		
		binding.btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.hideKeyboard(LoginActivity.this);
				// Phone branch: the checks run in order (empty, non-digit, cell-number format),
				// and the first one that fails shows a red toast and stops. For example,
				// "010-1234" fails isNumeric on the hyphen before the format check runs.
				if (binding.checkboxPhoneLogin.isChecked()) {
					String phone = binding.etInputId.getText().toString().trim();
					if (StringUtils.isEmpty(phone)) {
						ToastUtil.show(mContext, getString(R.string.label_hint_mobile_number), ToastUtil.Type.RED);
						return;
					}
					if (!StringUtils.isNumeric(phone)) { //숫자 확인 
						ToastUtil.show(mContext, getString(R.string.plz_input_only_number), ToastUtil.Type.RED);
						return;
					}
					
					if(!TalterenValidUtil.isValidCellPhoneNumber(phone)){
						ToastUtil.show(mContext, getString(R.string.plz_check_phone_number), ToastUtil.Type.RED);
						return;
					}
					
					// CLEAR_TOP with SINGLE_TOP reuses a PhoneLoginActivity already on the stack
					// instead of stacking a second one; the number travels as the "phone" extra.
					Intent intent = new Intent(mContext, PhoneLoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("phone", phone);
					startActivity(intent);
				} else {
					// ID/password branch: validate checks both fields and starts a "G" login.
					validate();
				}
			}
		});
		
		binding.btnKakaoLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				TalterenLog.e("카카오 로그인 : "+UserApiClient.getInstance().isKakaoTalkLoginAvailable(mContext));
				
				// Uses the KakaoTalk app login when it is available, and account login otherwise.
				// In either case success goes to requestMe, and an error only shows its message as
				// a red toast.
				if(UserApiClient.getInstance().isKakaoTalkLoginAvailable(mContext)){
					UserApiClient.getInstance().loginWithKakaoTalk(mContext, new Function2<OAuthToken, Throwable, Unit>() {
						@Override
						public Unit invoke(OAuthToken oAuthToken, Throwable throwable) {
							if(throwable != null){
								ToastUtil.show(mContext, throwable.getMessage(), ToastUtil.Type.RED);
							}else{
								TalterenLog.e("# Kakao Login Success #");
								requestMe();
							}
							return null;
						}
					});
				}else{
					UserApiClient.getInstance().certLoginWithKakaoAccount(mContext, new Function2<CertTokenInfo, Throwable, Unit>() {
						@Override
						public Unit invoke(CertTokenInfo certTokenInfo, Throwable throwable) {
							if(throwable != null){
								ToastUtil.show(mContext, throwable.getMessage(), ToastUtil.Type.RED);
							}else{
								TalterenLog.e("# Kakao Login Success #");
								requestMe();
							}
							return null;
						}
					});
				}
				
				UserApiClient.getInstance().loginWithKakaoTalk(mContext, new Function2<OAuthToken, Throwable, Unit>() {
					@Override
					public Unit invoke(OAuthToken oAuthToken, Throwable throwable) {
						return null;
					}
				});
			}
		});
		
		
		// The Naver SDK gets real or development client credentials chosen by isRealServer. It is
		// initialised here, before any click can call authenticate.
		if(TalterenCommonUtil.isRealServer() == true){
			NaverIdLoginSDK.INSTANCE.initialize(mContext, getString(R.string.naver_client_id), getString(R.string.naver_client_secret), getString(R.string.naver_client_name));
		}else{
			NaverIdLoginSDK.INSTANCE.initialize(mContext, getString(R.string.dev_naver_client_id), getString(R.string.dev_naver_client_secret), getString(R.string.dev_naver_client_name));
		}
		binding.btnNaverLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posting to the main-looper handler runs authenticate on the main thread after
				// the click handler has returned.
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							NaverIdLoginSDK.INSTANCE.setBehavior(NidOAuthBehavior.DEFAULT);
							NaverIdLoginSDK.INSTANCE.authenticate(mContext,new OAuthLoginCallback() {
								@Override
								public void onSuccess() {

									// Token expiry, type and state are only logged; no login
									// decision depends on them.
									long expiresAt = NaverIdLoginSDK.INSTANCE.getExpiresAt();
									String tokenType = NaverIdLoginSDK.INSTANCE.getTokenType();
									String state = NaverIdLoginSDK.INSTANCE.getState().toString();

									TalterenLog.e("# Naver Login Success #");
									TalterenLog.e("expiresAt : "+expiresAt);
									TalterenLog.e("tokenType : "+tokenType);
									TalterenLog.e("state : "+state);

									TalterenLog.e("isNaverLoginAction 1 : "+isNaverLoginAction);

									// Only the first success requests the profile; see
									// isNaverLoginAction.
									if(!isNaverLoginAction){
										isNaverLoginAction = true;

										new NidOAuthLogin().callProfileApi(new NidProfileCallback<NidProfileResponse>() {
											@Override
											public void onSuccess(NidProfileResponse response) {
												// requireNonNull throws when the response has no
												// profile, so isMember is not reached in that case.
												naver_id = Objects.requireNonNull(response.getProfile()).getId();
												nickname = response.getProfile().getNickname();

												TalterenLog.e("naver_id : "+naver_id);
												TalterenLog.e("nickname : "+nickname);

												// Naver route: there is no user id, the join type is
												// "N" and the Naver profile id is the sns_key.
												isMember(null, "N", naver_id, nickname);
											}
											@Override
											public void onFailure(int i, String s) {
												// Both failure paths show the SDK's last error
												// description as a red toast; onError simply
												// delegates to onFailure.
												NaverIdLoginSDK.INSTANCE.getLastErrorCode().getCode();

												String errorDesc = NaverIdLoginSDK.INSTANCE.getLastErrorDescription();

												ToastUtil.show(mContext, errorDesc, ToastUtil.Type.RED);
											}
											@Override
											public void onError(int i, String s) {
												onFailure(i, s);
											}
										});
									}
								}

								@Override
								public void onFailure(int i, String s) {
									String errorDesc = NaverIdLoginSDK.INSTANCE.getLastErrorDescription();
									ToastUtil.show(mContext, errorDesc, ToastUtil.Type.RED);
								}
								@Override
								public void onError(int i, String s) {
									onFailure(i, s);
								}
							});
						}catch (Error ee){
							ee.printStackTrace();
							TalterenLog.e(ee.getMessage());
							ToastUtil.show(mContext, "네이버 로그인 점검중 입니다.1");
						}catch (Exception ee){
							ee.printStackTrace();
							TalterenLog.e(ee.getMessage());
							ToastUtil.show(mContext, "네이버 로그인 점검중 입니다.2");
						}
					}
				});
			}
		});
		
		binding.btnFacebookLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An unexpired current token goes straight to isMember with its user id. Otherwise
				// login starts with the public_profile permission, and the callback is registered
				// on callbackManager, which receives the result through onActivityResult.
				AccessToken accessToken = AccessToken.getCurrentAccessToken();
				boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

				TalterenLog.e("# isLoggedIn #");

				if(isLoggedIn){
					facebook_id = accessToken.getUserId();
					// The Facebook route always sends an empty nickname, here and in onSuccess
					// below.
					nickname = "";
					
					TalterenLog.e("# FaceBook Login Success #");
					TalterenLog.e("facebook_id : "+facebook_id);
					TalterenLog.e("nickname : "+nickname);
					
					isMember(null, "F", facebook_id, nickname);
				}else{
					LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Collections.singletonList("public_profile"));

					LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
						@Override
						public void onSuccess(LoginResult result) {
							facebook_id = result.getAccessToken().getUserId();
							nickname = "";
							
							TalterenLog.e("# FaceBook Login Success #");
							TalterenLog.e("facebook_id : "+facebook_id);
							TalterenLog.e("nickname : "+nickname);
							
							isMember(null, "F", facebook_id, nickname);
						}

						@Override
						public void onCancel() {
							ToastUtil.show(mContext, "페이스북 로그인 취소", ToastUtil.Type.RED);
						}

						@Override
						public void onError(FacebookException e) {
							ToastUtil.show(mContext, e.getMessage(), ToastUtil.Type.RED);
						}
					});
				}
			}
		});
		
		binding.tvJoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, JoinStep1Activity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// "G" marks an ID/password sign-up, the same code validate uses for login.
				intent.putExtra("join_type", "G");
				startActivity(intent);
			}
		});
		
		// Flag 0 is FROM_HTML_MODE_LEGACY, so markup in the agree_join string resource renders as
		// styled text.
		binding.tvAgree.setText(Html.fromHtml(getString(R.string.agree_join),0));
		binding.tvAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, AgreeActivity.class);
				startActivity(intent);
			}
		});
		
		// Reads the join type that memberLoginProc saved with setPreferenceNotDelete at the last
		// successful login. "K", "N" and "F" each show one badge, "G" hides all three, and any
		// other value leaves the layout defaults.
		String join_type = PrefUtils.getStringPreferenceNotDelete(mContext, "join_type");
		if(StringUtils.isNotEmpty(join_type)){
			switch(join_type){
				case "G":
					binding.ivLoginBadge1.setVisibility(View.GONE);
					binding.ivLoginBadge2.setVisibility(View.GONE);
					binding.ivLoginBadge3.setVisibility(View.GONE);
					break;
				case "K":
					binding.ivLoginBadge1.setVisibility(View.VISIBLE);
					break;
				case "N":
					binding.ivLoginBadge2.setVisibility(View.VISIBLE);
					break;
				case "F":
					binding.ivLoginBadge3.setVisibility(View.VISIBLE);
					break;
			}
		}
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
	 * Trims both fields, so whitespace-only input counts as empty and the password is sent
	 * trimmed. Each empty field shows an alert and takes focus, checking the ID first.
	 */
	private void validate() {
		String id = binding.etInputId.getText().toString().trim();
		String pwd = binding.etInputPwd.getText().toString().trim();
		
		if (StringUtils.isEmpty(id)) {
			Utils.alert(mContext, getString(R.string.plz_input_id));
			binding.etInputId.requestFocus();
			return;
		}
		
		if (StringUtils.isEmpty(pwd)) {
			Utils.alert(mContext, getString(R.string.plz_input_pw));
			binding.etInputPwd.requestFocus();
			return;
		}
		
		// ID/password login: join type "G" with no sns_key.
		memberLoginProc(id, pwd, "G", null);
	}
	
	/**
	 * Sends the login request and, on a result of "ok", stores the member and enters MainActivity.
	 * Social logins arrive here from isMember with null user_id and user_pwd and the provider id
	 * as sns_key.
	 */
	private void memberLoginProc(final String user_id, final String user_pwd, final String join_type, final String sns_key) {
		TalterenLog.e("Login memberLoginProc");
		MemberAction.memberLoginProc(user_id, user_pwd, join_type, sns_key, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				TalterenLog.e(response.toString());
				try {
					// getString throws JSONException when a key is missing; the catch below only
					// prints it, so the screen stays as it is with no message.
					String result = response.getString("result");
					String message = response.getString("message");
					
					if (result.equals("ok")) {
						// 아이디 프리퍼런스 저장하기.
						JSONObject member = response.getJSONObject("member");
						
						// Profile fields from the "member" object plus the credentials used are
						// stored. For social logins user_id and user_pwd are stored as null.
						PrefUtils.setPreference(mContext, "member_id", member.getString("id"));
						PrefUtils.setPreference(mContext, "nickname", member.getString("name"));
						PrefUtils.setPreference(mContext, "phone", member.getString("phone"));
						PrefUtils.setPreference(mContext, "image_uri", member.getString("image_uri"));
						PrefUtils.setPreference(mContext, "join_type", member.getString("join_type"));

						PrefUtils.setPreference(mContext, "user_id", user_id);
						PrefUtils.setPreference(mContext, "user_pwd", user_pwd);
						PrefUtils.setPreference(mContext, "sns_key", sns_key);
						PrefUtils.setPreference(mContext, "autoLogin", true);
						
						// A second copy of join_type goes into the NotDelete store, which onCreate
						// reads to choose the badge.
						PrefUtils.setPreferenceNotDelete(mContext, "join_type", member.getString("join_type"));
						
						Intent intent = new Intent(mContext, MainActivity.class);
						intent.putExtra("tabIdx", tabIdx);
						// NEW_TASK with CLEAR_TASK empties the back stack, so Back from
						// MainActivity does not return here; finish() ends this instance as well.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						finish();
					} else {
						// On a non-"ok" result, actionLogout signs out of the provider matching
						// the stored join_type and clears preferences before the server message is
						// shown.
						actionLogout();
						Utils.alert(mContext, message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			private void error(int statusCode, String msg) {
				// The alert is skipped once the activity is finishing, because a dialog needs a
				// live window.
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
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				throwable.printStackTrace();
				error(statusCode, throwable.getMessage());
			}

			@Override
			public void onStart() {
				// The loading dialog spans each request; onFinish dismisses it after success or
				// failure.
				showDialog(getString(R.string.label_loading));
			}

			@Override
			public void onFinish() {
				dismissDialog();
			}
		});
	}
	
	/**
	 * Asks the server whether the provider key belongs to a member. Every social route calls it
	 * with a null user_id.
	 */
	private void isMember(final String user_id, final String join_type, final String sns_key, final String nickname) {
		MemberAction.isMember(user_id, join_type, sns_key, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				TalterenLog.e(response.toString());
				try {
					String result = response.getString("result");
					
					// "ok" means a known member, so login proceeds with join_type and sns_key
					// only. Any other result sends the user to PhoneAuthActivity with join_type,
					// sns_key and nickname as extras.
					if (result.equals("ok")) {
						memberLoginProc(null, null, join_type, sns_key);
					} else {
						Intent intent = new Intent(mContext, PhoneAuthActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						intent.putExtra("join_type", join_type);
						intent.putExtra("sns_key", sns_key);
						intent.putExtra("nickname", nickname);
						startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			private void error(int statusCode, String msg) {
				if (!isFinishing()) {
					Utils.alert(mContext, String.valueOf(statusCode), msg);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,Throwable throwable) {
				throwable.printStackTrace();
				error(statusCode, throwable.getMessage());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				throwable.printStackTrace();
				error(statusCode, throwable.getMessage());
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
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The result goes to callbackManager first so the Facebook callback registered in the
		// click handler receives it.
		callbackManager.onActivityResult(requestCode, resultCode, intent);
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	/**
	 * Fetches the Kakao user and converts its numeric id to a string; for example, id 12345
	 * becomes "12345". nickname changes only when both the account and the profile are present;
	 * otherwise it keeps whatever value the field already holds. It then calls isMember with "K".
	 */
	protected void requestMe() {
		UserApiClient.getInstance().me(new Function2<User, Throwable, Unit>(){
			@Override
			public Unit invoke(User user, Throwable error) {
				if (error != null) {
					ToastUtil.show(mContext, error.getMessage(), ToastUtil.Type.RED);
				}else {
					kakao_id = String.valueOf(user.getId());
					
					Account kakaoAccount =user.getKakaoAccount();
					if(kakaoAccount != null) {
						Profile profile =kakaoAccount.getProfile();
						if(profile != null){
							nickname = profile.getNickname();
						}
					}
					
					TalterenLog.e("kakao_id : "+kakao_id);
					TalterenLog.e("nickname : "+nickname);
					
					isMember(null, "K", kakao_id, nickname);
				}
				return null;
			}
		});
	}

	/**
	 * Signs out of the provider recorded under join_type, asks the server to delete the push token
	 * for the stored member_id, and clears preferences.
	 */
	private void actionLogout() {
		String join_type = PrefUtils.getStringPreference(mContext, "join_type");

		if (StringUtils.isNotEmpty(join_type)) {
			switch (join_type) {
				case "K":
					// The Kakao logout result is ignored; the callback does nothing.
					UserApiClient.getInstance().logout(new Function1<Throwable, Unit>() {
						@Override
						public Unit invoke(Throwable throwable) {
							return null;
						}
					});
					break;
				case "N":
					try {
						// Naver logout runs only when the SDK state is OK; any exception is
						// printed and the method carries on.
						if(NaverIdLoginSDK.INSTANCE.getState() == NidOAuthLoginState.OK) {
							NaverIdLoginSDK.INSTANCE.logout();
						}
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
				case "F":
					LoginManager.getInstance().logOut();
					break;
			}
		}

		// member_id is read here, before clearPreference runs at the end of the method. Every
		// response handler only calls super, apart from logging a JSON success.
		GCMAction.deleteToken(PrefUtils.getStringPreference(mContext, "member_id"), new JsonHttpResponseHandler() {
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
			public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, error, errorResponse);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
				super.onFailure(statusCode, headers, responseString, error);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
				super.onFailure(statusCode, headers, error, errorResponse);
			}
		});

		// Runs right after the token request starts, without waiting for its response.
		PrefUtils.clearPreference(mContext);
	}
}

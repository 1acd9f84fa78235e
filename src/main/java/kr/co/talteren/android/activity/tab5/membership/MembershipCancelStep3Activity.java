/*
 * Final step of subscription cancellation: it shows when the subscription ends and, on
 * confirmation, posts the cancellation together with the survey answers gathered in step 2. It
 * reads the Subscription and the two parallel lists question_ids and input_contents from its
 * intent. Its result tells step 2 what to do next. RESULT_OK follows the server accepting the
 * cancellation, code 1 means the user changed their mind, and RESULT_CANCELED means the screen was
 * simply closed.
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityMembershipCancelStep3Binding;
import kr.co.talteren.android.model.Subscription;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipCancelStep3Activity extends RootActivity {

	private ActivityMembershipCancelStep3Binding binding;
	
	public MembershipCancelStep3Activity() {

	}

	private Context mContext;

	private String member_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		binding = ActivityMembershipCancelStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

		member_id = PrefUtils.getStringPreference(mContext, "member_id");

		/* 결과값 받기 */
		Intent intent = getIntent();
		// Read with no null check; its end_day fills the description and its id names the
		// subscription to cancel.
		final Subscription subscription = (Subscription) intent.getSerializableExtra("subscription");
		final ArrayList<String> question_ids = intent.getStringArrayListExtra("question_ids");
		final ArrayList<String> input_contents = intent.getStringArrayListExtra("input_contents");

		/* 타이틀 설정 start */
		binding.myTopTitle.setTitleName(getString(R.string.label_membership_subscript_cancel));
		binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		/* 타이틀 설정 end */

		binding.tvTypeDesc.setText(getString(R.string.label_membership_wanna_cancel_step_3_desc, subscription.end_day));

		/* 생각을 바꾸어 계속 이용할게요 */
		binding.btnNotNow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(1);
				finish();
			}
		});

		/* 구독 해지를 진행할게요 */
		binding.btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/* rest api 처리 */
				saasSubscriptionCancel(member_id, subscription.id, question_ids, input_contents);
			}
		});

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
	 * 구독해지를 진행할게요
	 *
	 * @param member_id
	 * @param order_id
	 */
	private void saasSubscriptionCancel(String member_id, String order_id, ArrayList<String> question_ids, ArrayList<String> input_contents) {
		// Builds a flat JSON body with indexed keys instead of JSON arrays. Example: question_ids
		// [3, 7] and input_contents ["", too expensive] give question_ids[0]=3, question_ids[1]=7,
		// input_contents[0]="" and input_contents[1]=too expensive, plus member_id and
		// subscription_id, which is filled from order_id (the caller passes subscription.id).
		TalterenLog.e("#### 구독 해지신청 처리 (saasSubscriptionCancel) ####");
		JsonObject postObObj = new JsonObject();
		postObObj.addProperty("member_id", member_id);
		postObObj.addProperty("subscription_id", order_id);
		for (int i = 0; i < question_ids.size(); i++) {
			postObObj.addProperty("question_ids[" + i + "]", String.valueOf(question_ids.get(i)));
		}

		// Also bounded by question_ids.size(), relying on step 2 building both lists to the same
		// length.
		for (int i = 0; i < question_ids.size(); i++) {
			postObObj.addProperty("input_contents[" + i + "]", String.valueOf(input_contents.get(i)));
		}

		TalterenLog.e(postObObj.toString());

		Call<JsonObject> call = Retrofit_Space.getInstance().getService().saasSubscriptionCancel(postObObj);
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				if (response.isSuccessful()) {
					TalterenLog.e("onResponse : 성공");
					JsonObject jsonObject = response.body();
					TalterenLog.e(jsonObject.toString());
					String result = jsonObject.get("result").getAsString();
					String message = jsonObject.get("message").getAsString();
					// On ok the server's message is shown in green, and RESULT_OK makes step 2
					// close too; any other result shows the message in red and leaves the screen
					// open for another try.
					if (result.equals("ok")) {
						ToastUtil.show(mContext, message, ToastUtil.Type.GREEN);
						setResult(RESULT_OK);
						finish();
					} else {
						ToastUtil.show(mContext, message, ToastUtil.Type.RED);
					}
				} else {
					TalterenLog.e(response.code() + "\n" + response.message());
					ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				// Network failures are only logged: no toast appears and the screen stays open.
				TalterenLog.e("onFailure : " + t.getMessage());
			}
		});
	}
}

/*
 * Second step of subscription cancellation: it fetches the cancellation survey questions from the
 * web service and shows them in a RecyclerView under a header row, where the user ticks reasons
 * and types text. Tapping the cancel button collects the ticked reasons into two parallel lists.
 * It hands them to step 3 for a result, together with the Subscription from the launching intent.
 * The result step 3 returns decides whether this screen also closes: RESULT_OK and the custom code
 * 1 are passed straight up to the caller, and any other code leaves the survey open. The
 * keep-using button returns code 1 directly.
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.adapter.MemberShipCancelSurveyAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMembershipCancelStep2Binding;
import kr.co.talteren.android.model.Subscription;
import kr.co.talteren.android.model.Survey;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipCancelStep2Activity extends RootActivity {

	private ActivityMembershipCancelStep2Binding binding;
	
	public MembershipCancelStep2Activity() {

	}

	private Context mContext;

	/**
	 * Request code for step 3. Its value 1 is matched against requestCode, while the result code 1
	 * meaning keep-using is matched against resultCode, so the two do not clash.
	 */
	private final int REQUEST_CANCEL_STEP_3 = 1;

	/**
	 * Replaced by a new list on each successful question fetch; the cancel button reads
	 * adapter.getItemList(), not this field.
	 */
	private ArrayList<Survey> surveyList = new ArrayList<Survey>();
	/**
	 * Created with the activity and attached in onCreate before the fetch starts, so the list
	 * shows only the header until the response arrives.
	 */
	private final MemberShipCancelSurveyAdapter adapter = new MemberShipCancelSurveyAdapter();

	private String member_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		binding = ActivityMembershipCancelStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

		// Read from preferences and passed to the question fetch; step 3 reads it again on its
		// own.
		member_id = PrefUtils.getStringPreference(mContext, "member_id");

		Intent intent = getIntent();
		// Not used on this screen except to be forwarded unchanged to step 3; it is final so the
		// click listener below can capture it.
		final Subscription subscription = (Subscription) intent.getSerializableExtra("subscription");

		/* 타이틀 설정 start */
		binding.myTopTitle.setTitleName(getString(R.string.label_membership_subscript_cancel));
		binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		/* 타이틀 설정 end */

		/* RecyclerView 기본 셋팅 start */
		View viewHeader = View.inflate(mContext, R.layout.header_membership_cancel_survey, null);
		// The header is added as a row of the list, so its view is also a child of recyclerView.
		// It is not one of the adapter's items, so reason gathering passes over it.
		binding.recyclerView.addHeaderView(viewHeader);

		LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false);
		binding.recyclerView.setLayoutManager(manager);

		binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				int position = parent.getChildAdapterPosition(view);
			}
		});
		/* RecyclerView 기본 셋팅 end */
		binding.recyclerView.setAdapter(adapter);

		/* 생각을 바꾸어 계속 이용할게요 */
		binding.btnKeepUsing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Custom result code 1 tells the caller the user chose to keep the subscription;
				// step 3 sends back the same code from its own keep button.
				setResult(1);
				finish();
			}
		});


		/* 탈퇴를 진행할게요 */
		binding.btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TalterenLog.e("getChildCount : " + binding.recyclerView.getChildCount());
				ArrayList<String> question_ids = new ArrayList<>();
				ArrayList<String> input_contents = new ArrayList<>();
				// Checked state and text come from the adapter's items, which their rows keep up
				// to date, so reasons on rows scrolled out of view are read as well.
				for (Survey survey : adapter.getItemList()) {
					if (survey.checked) {
						// Both lists grow together, so index i of question_ids and
						// input_contents always belongs to the same reason, and step 3 relies
						// on this pairing.
						question_ids.add(survey.question_id);
						input_contents.add(survey.input_content.trim());
					}
				}

				TalterenLog.e("check size : " + question_ids.size());
				TalterenLog.e("question_ids : " + question_ids);
				TalterenLog.e("input_contents : " + input_contents);
				// At least one reason must be ticked. With none, a red toast asks for a reason and
				// step 3 is not launched.
				if (question_ids.size() > 0) {
					Intent intent = new Intent(mContext, MembershipCancelStep3Activity.class);
					intent.putExtra("subscription", subscription);
					intent.putExtra("question_ids", question_ids);
					intent.putExtra("input_contents", input_contents);
					startActivityForResult(intent, REQUEST_CANCEL_STEP_3);
				} else {
					ToastUtil.show(mContext, getString(R.string.label_membership_cancel_reason_check_need), ToastUtil.Type.RED);
				}
			}
		});

		// The fetch is asynchronous and is started only after all views and listeners are set up.
		saasSurveyQuestionList(member_id);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only step 3's results are handled here. Example: closing step 3 with its X button calls
		// finish without setResult, so resultCode is RESULT_CANCELED, neither branch runs, and
		// this survey screen stays open.
		if (requestCode == REQUEST_CANCEL_STEP_3) {
			if (resultCode == RESULT_OK) { //액티비티 종료
				setResult(RESULT_OK);
				finish();
			} else if (resultCode == 1) { //계속이용하기
				setResult(1);
				finish();
			}
		}
	}

	/**
	 * 구독해지 질문 리스트 < WEB API >
	 *
	 * @param member_id
	 */
	private void saasSurveyQuestionList(String member_id) {
		TalterenLog.e("#### 구독 해지 설문목록  (saasSurveyQuestionList) ####");
		HashMap<String, String> params = new HashMap<>();
		params.put("member_id", member_id);
		TalterenLog.e(params.toString());

		Call<JsonObject> call = Retrofit_Space.getInstance().getService().saasSurveyQuestionList();
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

				// HTTP success alone is not enough: the body's result field must also equal "ok",
				// otherwise the server's message is shown as a toast.
				if (response.isSuccessful()) {
					TalterenLog.e("onResponse : 성공");
					JsonObject jsonObject = response.body();
					TalterenLog.e(jsonObject.toString());
					String result = jsonObject.get("result").getAsString();
					String message = jsonObject.get("message").getAsString();
					if (result.equals("ok")) {
						JsonArray jsonArray = GsonParser.getJsonArray(jsonObject, "data");
						// When getJsonArray gives null the adapter is left as it was; an empty
						// array instead clears it through clearArrayData.
						if (jsonArray != null) {
							surveyList = new ArrayList<>();
							for (JsonElement jsonElement : jsonArray) {
								Survey survey = GsonParser.parseSurvey(jsonElement.getAsJsonObject());
								surveyList.add(survey);
							}

							if (surveyList.size() > 0) {
								adapter.setArrayData(surveyList);
							} else {
								adapter.clearArrayData();
							}
						}
					} else {
						ToastUtil.show(mContext, message);
					}
				} else {
					// Non-2xx responses show the status code and reason phrase in a red toast, and
					// the list is left unchanged.
					TalterenLog.e(response.code() + "\n" + response.message());
					ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				// A network failure is logged and shown as a toast; the list stays empty.
				TalterenLog.e("onFailure : " + t.getMessage());
				ToastUtil.show(mContext, getString(R.string.check_network_connect));
			}
		});
	}
}

/*
 * Shows the signed-in member's saved easy-pay cards in a list, with a footer tile for adding a
 * card and a per-card bottom sheet for making it the default or deleting it. The card list loads
 * once in onCreate, using the member_id read from preferences. It loads again after a card is
 * added (reported through onActivityResult), deleted or made default. Each of those changes also
 * sets RESULT_OK so the calling screen can tell something changed. All three requests run
 * asynchronously through Retrofit, and the code treats a response as successful only when its
 * "result" field equals "ok".
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.adapter.MemberShipCardListAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMembershipPayCardListBinding;
import kr.co.talteren.android.model.SaasEasyPay;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * [설정 - 정기결제 - 카드 관리] 화면
 * */
public class MemberShipPayCardListActivity extends RootActivity {

    private ActivityMembershipPayCardListBinding binding;
    private Context mContext;
    /**
     * Read once in onCreate and reused by every list, delete and default-change request made from
     * this screen.
     */
    private String member_id;
    /**
     * Request code for the add-card screen; onActivityResult reloads the list only when it sees
     * this code together with RESULT_OK.
     */
    private final int REQUEST_EASY_PAY_CARD_ADD = 100;
    /**
     * Replaced with a new list on each successful load rather than cleared in place, so the
     * adapter gets a fresh list every time.
     */
    private ArrayList<SaasEasyPay> easyPayList = new ArrayList<>();
    /**
     * Created at field initialisation, so it already exists when initView attaches the click
     * listener and when the first response arrives.
     */
    private MemberShipCardListAdapter adapter = new MemberShipCardListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityMembershipPayCardListBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);

        // Whatever this returns is sent unchanged as member_id in every request; nothing here
        // checks it for null or empty.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // Sets up the title, footer, decoration and adapter before the first load is started.
        initView();

        //saasEasy쿨페이 카드 리스트
        saasEasyPayCardList(member_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // startActivityForResult 로 현재 액티비티가 스택의 최상위에 있을 경우에만 Result를 받습니다.
        // resultCode 는 해당 액티비티에서 지정한 결과코드 intValue 입니다. ( ResultOK, RESULT_CANCELED )
        // data 는 결과와 같이 전달하는 Intent 객체입니다.

        if (requestCode == REQUEST_EASY_PAY_CARD_ADD && resultCode == RESULT_OK) {
            //saasEasy쿨페이 카드 리스트 재호출
            saasEasyPayCardList(member_id);

            // Setting the result here means it stays RESULT_OK even if the user later leaves
            // through the title back button, which only calls finish.
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through back(), so this path always reports RESULT_OK
        // whether or not any card changed.
        back();
    }

    private void back() {
        setResult(RESULT_OK);
        finish();
    }

    private void initView() {

        // 타이틀
        binding.myTopTitle.setTitleName(getString(R.string.label_membership_card_manage));
        // Unlike back(), this only finishes, so the caller gets RESULT_OK only if an earlier add,
        // delete or default change set it; otherwise Android's default RESULT_CANCELED applies.
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // RecyclerView FooterView 설정
        View footerView = View.inflate(mContext, R.layout.item_membership_add_card, null);
        // The add-card tile sits in the footer; tapping it opens the add-card screen for a result,
        // and a RESULT_OK reply triggers a reload in onActivityResult.
        ImageView ivAddCard = (ImageView) footerView.findViewById(R.id.ivAddCard);
        ivAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MemberShipAddCardActivity.class);
                startActivityForResult(intent, REQUEST_EASY_PAY_CARD_ADD);
            }
        });
        binding.recyclerView.addFooterView(footerView);

        // RecyclerView 설정
        LinearLayoutManagerWrapper mLayoutManager = new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // Spaces the rows: adapter position 0 gets a 16dp top offset and every row gets an 8dp
        // bottom offset, so with two cards the first has 16dp above and 8dp below, and the second
        // has 0dp above and 8dp below.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                final int itemPosition = parent.getChildAdapterPosition(view);
                if(itemPosition == 0) {
                    outRect.top = Utils.dpToPx(16);
                }
                outRect.bottom = Utils.dpToPx(8);
            }
        });

        // The same listener serves every row; the adapter is expected to tag each clicked view
        // with its SaasEasyPay item, which the listener reads back.
        adapter.setSettingClickListener(settingClickListener);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a new bottom sheet on every tap, bound to the card taken from the tapped view's tag.
     */
    View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //바텀시트 대화 상자 설정
            final SaasEasyPay data = (SaasEasyPay) view.getTag();

            final BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.setDismissWithAnimation(true);

            View bottomSheetView = View.inflate(mContext, R.layout.bottom_sheet_dialog_membership_card_setting, null);
            bottomDialog.setContentView(bottomSheetView);

            TextView tvSetDefaultCard = (TextView) bottomSheetView.findViewById(R.id.tvSetDefaultCard);
            TextView tvDeleteCard = (TextView) bottomSheetView.findViewById(R.id.tvDeleteCard);

            tvSetDefaultCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is closed before the confirmation popup opens, so only the popup
                    // stays on screen.
                    bottomDialog.dismiss();

                    Utils.popup_center_setting(mContext, getString(R.string.label_membership_wanna_set_default_card), new AlertListener(){
                        @Override
                        public void yes() {
                            // The default-card request is sent only when the user confirms;
                            // choosing no leaves everything unchanged.
                            saasEasyPayCardChange(member_id, data.easy_pay_id);
                        }
                        @Override
                        public void no() {}
                    });
                }
            });

            tvDeleteCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();

                    Utils.popup_center_delete(mContext, getString(R.string.label_membership_wanna_delete_card), new AlertListener(){
                        @Override
                        public void yes() {
                            // Deletion likewise waits for confirmation, and the list reloads only
                            // after the server answers "ok".
                            saasEasyPayCardDelete(member_id, data.easy_pay_id);
                        }
                        @Override
                        public void no() {}
                    });
                }
            });

            bottomDialog.show();
        }
    };

    //공통-saasEasy쿨페이 카드 리스트
    private void saasEasyPayCardList(String member_id) {
        TalterenLog.e("#### 구독 간편결제 목록 (saasEasyPayCardList) ####");

        // Sends the member id as a map of parameters; the response's "data" array holds the cards.
        HashMap<String, Object> params = new HashMap<>();
        params.put("member_id", member_id);
        TalterenLog.e(params.toString());

        // Retrofit on Android delivers these callbacks on the main thread, so updating the adapter
        // and showing toasts from them is allowed.
        Call<JsonObject> call = Retrofit_Space.getInstance().getService().saasEasyPayCardList(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    // A successful response is expected to carry a body with string fields
                    // "result" and "message"; "message" is shown as a toast when "result" is not
                    // "ok".
                    JsonObject object = response.body();
                    TalterenLog.e(object.toString());

                    String result = object.get("result").getAsString();
                    String message = object.get("message").getAsString();

                    if (result.equals("ok")) {
                        JsonArray jsonArray = GsonParser.getJsonArray(object, "data");
                        if (jsonArray != null) {
                            // Rebuilt from scratch, so cards removed on the server disappear from
                            // the list after a reload.
                            easyPayList = new ArrayList<>();

                            for (JsonElement je : jsonArray) {
                                JsonObject jsonObj = je.getAsJsonObject();
                                SaasEasyPay data = GsonParser.parseSaasEasyPay(jsonObj);
                                easyPayList.add(data);
                            }

                            // An empty array clears the adapter, which is how the last deleted
                            // card vanishes; if "data" is absent (null), the adapter keeps its
                            // previous rows.
                            if(easyPayList.size() > 0) {
                                adapter.setArrayData(easyPayList);
                            } else {
                                adapter.clearArrayData();
                            }
                        }
                    } else {
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    // Non-2xx answers show the HTTP status code and reason phrase to the user in a
                    // red toast.
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or parsing failures are only logged; the user sees no message and the
                // list stays as it was.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    //공통-saasEasy쿨페이 카드 삭제
    private void saasEasyPayCardDelete(String member_id, String easy_pay_id) {
        TalterenLog.e("#### 구독 간편결제 삭제 (saasEasyPayCardDelete) ####");

        // Unlike the list and default-change calls, this request sends its parameters as a JSON
        // object body.
        JsonObject params = new JsonObject();
        params.addProperty("member_id", member_id);
        params.addProperty("easy_pay_id", easy_pay_id);
        TalterenLog.e(params.toString());

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().saasEasyPayCardDelete(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject object = response.body();
                    TalterenLog.e(object.toString());

                    String result = object.get("result").getAsString();
                    String message = object.get("message").getAsString();

                    if (result.equals("ok")) {
                        // On success the server's message is shown with the red toast type, the
                        // same style used for failures.
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);

                        //saasEasy쿨페이 카드 리스트 재호출
                        saasEasyPayCardList(member_id);

                        setResult(RESULT_OK);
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
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    //공통-saasEasy쿨페이 기본카드 변경
    private void saasEasyPayCardChange(String member_id, String easy_pay_id) {
        TalterenLog.e("#### 구독 간편결제 기본카드 변경 (saasEasyPayCardChange) ####");

        HashMap<String, Object> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("easy_pay_id", easy_pay_id);
        TalterenLog.e(params.toString());

        // Sends the chosen card's easy_pay_id together with member_id; the server decides which
        // card becomes the default.
        Call<JsonObject> call = Retrofit_Space.getInstance().getService().saasEasyPayCardChange(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject object = response.body();
                    TalterenLog.e(object.toString());

                    String result = object.get("result").getAsString();
                    String message = object.get("message").getAsString();

                    if (result.equals("ok")) {
                        // Here the success message uses the default toast style, unlike the delete
                        // success path.
                        ToastUtil.show(mContext, message);

                        //saasEasy쿨페이 카드 리스트 재호출
                        saasEasyPayCardList(member_id);

                        // Marks the result as changed so the calling screen knows the default card
                        // was updated.
                        setResult(RESULT_OK);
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
                // As with the other calls, a failed request is only logged and the visible list is
                // left untouched.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }
}

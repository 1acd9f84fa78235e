/*
 * Shows the member's saved easy-payment cards and lets the user add or delete them. onCreate reads
 * the member id from preferences, and initView builds the title bar, an add-card footer, item
 * spacing and the adapter, then calls easy_pay_list to fetch the cards from the server and hand
 * them to the adapter. The add button opens EasyPaymentAddActivity for a result, and a RESULT_OK
 * return reloads the list. A delete click on a row asks for confirmation, calls easy_pay_remove,
 * and reloads the list when the server answers "ok".
 */
package kr.co.talteren.android.activity.sidemenu.easypay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.adapter.EasyPaymentListAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityEasyPaymentListBinding;
import kr.co.talteren.android.model.EasyPay;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 나의 간편결제 카드 목록 Activity
 *      1. 나의 간편결제 카드 목록 (easy_pay_list)
 *      2. 간편결제 카드 삭제(한개씩) (easy_pay_remove)
 */
public class EasyPaymentListActivity extends RootActivity {

    private Context mContext;
    private ActivityEasyPaymentListBinding binding;

    /**
     * Read once in onCreate and sent unchanged with both the list and the remove requests.
     */
    private String member_id;
    /**
     * Request code given to startActivityForResult for the add screen and matched again in
     * onActivityResult.
     */
    public final int RESULT_EASY_PAYMENT_CARD_ADD = 100; // 간편결제 카드 추가 Request Code

    /**
     * Replaced by a new list on every successful load rather than cleared in place; its size
     * decides whether the add button sends "reg" or "add".
     */
    private ArrayList<EasyPay> easyPayList = new ArrayList<>();
    private EasyPaymentListAdapter adapter = new EasyPaymentListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself serves as the context for inflation, intents, preferences, dialogs
        // and toasts.
        mContext = EasyPaymentListActivity.this;

        binding = ActivityEasyPaymentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /* 회원정보 가져오기 */
        member_id   = PrefUtils.getStringPreference(mContext, "member_id");

        // Runs after member_id is read, because initView ends by requesting the card list with
        // that id.
        initView();
    }

    private void initView() {

        binding.myTopTitle.setTitleName(getString(R.string.label_easy_payment_setting_title1));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setting a result, so the caller gets the default
                // RESULT_CANCELED, unlike the system back path through back().
                finish();
            }
        });

        // Inflated with no parent and attached as the recycler view's footer, so the add-card
        // button follows the cards.
        View footerView = View.inflate(mContext, R.layout.item_membership_add_card, null);
        ImageView ivAddCard = footerView.findViewById(R.id.ivAddCard);
        ivAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,EasyPaymentAddActivity.class);
                // An empty list, which includes the moment before the first load has answered,
                // opens the add screen in "reg" mode; one or more cards open it in "add" mode.
                if(easyPayList.size() == 0)
                    intent.putExtra("use_type","reg");
                else
                    intent.putExtra("use_type","add");
                startActivityForResult(intent,RESULT_EASY_PAYMENT_CARD_ADD);
            }
        });
        binding.recyclerView.addFooterView(footerView);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Each child view gets 8dp below it, and only adapter position 0 also gets 16dp
                // above it, so the first card sits 16dp under the title bar.
                int position = parent.getChildAdapterPosition(view);

                if(position == 0)
                    outRect.top = Utils.dpToPx(16);
                outRect.bottom = Utils.dpToPx(8);
            }
        });

        // Rows hand their delete action to settingClickListener, which reads the card from the
        // clicked view's tag.
        adapter.setSettingClickListener(settingClickListener);
        binding.recyclerView.setAdapter(adapter);

        easy_pay_list();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the add-card request code is handled; any other code, or a result other than
        // RESULT_OK, leaves the list as it is.
        switch (requestCode) {
            case RESULT_EASY_PAYMENT_CARD_ADD:
                if (resultCode == Activity.RESULT_OK) {
                    // 나의 간편결제 카드목록
                    easy_pay_list();
                }
                break;

        }	// end switch
    }	// end onActivityResult()

    @Override public void onBackPressed() {
        back();
    }	// end onBackPressed()

    /**
     * System back sets RESULT_OK for the caller before closing, whatever changes were made here.
     */
    private void back() {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * 나의 간편결제 카드 목록 (easy_pay_list)
     */
    private void easy_pay_list() {

        TalterenLog.e("나의 간편결제 카드 목록(easy_pay_list)");

        // The handler shows the loading dialog in onStart and removes it in onFinish around the
        // request.
        MemberAction.easy_pay_list(member_id, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try{
                    // A response without "list" throws here before easyPayList is replaced, so the
                    // catch below leaves both the field and the adapter unchanged.
                    JSONArray contentsArray = response.getJSONArray("list");

                    // 간편결제 카드 초기화
                    easyPayList = new ArrayList<>();

                    // 간편결제 카드 개수가 1개 이상일때...
                    if( contentsArray.length() > 0 ) {
                        for( int i = 0; i < contentsArray.length(); i++ ) {

                            // An element without a "MemberGalaxia" object throws inside the loop;
                            // easyPayList then holds only the cards read so far, and the adapter
                            // is not updated.
                            JSONObject contentsChildObj = (JSONObject) contentsArray.get(i);

                            // Each element wraps its card fields in a "MemberGalaxia" object. A
                            // missing field among the seven is read as an empty string.
                            JSONObject jsonObject = contentsChildObj.getJSONObject("MemberGalaxia");

                            EasyPay easyPay = new EasyPay();
                            easyPay.id					= jsonObject.optString("id"); 				        // 간편결제 일련번호
                            easyPay.member_id				= jsonObject.optString("member_id");			    // 회원 아이디
                            easyPay.pin_number				= jsonObject.optString("pin_number");			    // 인증번호
                            easyPay.issue_company_code		= jsonObject.optString("issue_company_code");

                            easyPay.issue_company_name		= jsonObject.optString("issue_company_name");
                            easyPay.buy_company_code			= jsonObject.optString("buy_company_code");
                            easyPay.buy_company_name			= jsonObject.optString("buy_company_name");

                            easyPayList.add(easyPay);

                        }// end for

                    }	// end if

                    // With cards the adapter gets the new list; with none it is cleared, so
                    // deleting the last card empties the rows and the next add opens in "reg"
                    // mode.
                    if(easyPayList.size() > 0){ //카드가 한개라도 있으면
                        adapter.setArrayData(easyPayList);
                    }else{
                        adapter.clearArrayData();
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            // Shows the HTTP status as the alert title and the exception text as its body, for
            // example "500" over the error message, and skips the alert once the activity is
            // finishing.
            private void error(int statusCode, String message) {
                if (!isFinishing())
                    Utils.alert(mContext, String.valueOf(statusCode), message);
            }

            // Called when the failure body is plain text rather than JSON; it reports through
            // error() like the JSON overload below.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            // Called when the failure body parsed as a JSON object; only the throwable's message
            // is shown, not the body.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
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
    } //easy_pay_list() -> 간편결제 카드 목록


    /**
     * Expects the clicked view's tag to be an EasyPay row. It asks for confirmation and deletes by
     * that card's id only on yes(); no() leaves everything unchanged.
     */
    View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EasyPay item = (EasyPay)view.getTag();

            Utils.popup_center_delete(mContext, getString(R.string.label_membership_wanna_delete_card), new AlertListener() {
                @Override
                public void yes() {
                    // 간편결제 카드 삭제
                    easy_pay_remove(member_id, item.id);
                }

                @Override
                public void no() {

                }
            });

        }
    };

    /**
     * 간편결제 카드 삭제(한개씩) (easy_pay_remove)
     */
    private void easy_pay_remove(String member_id,String id) {

        TalterenLog.e("간편결제 카드 삭제(한개씩) (easy_pay_remove)");

        /**
         * @param member_id - 회원아이디
         * @param id		- 간편결제 일련번호
         */
        MemberAction.easy_pay_remove(member_id,id, new JsonHttpResponseHandler() {

            // Both "result" and "message" must be present; if either is missing a JSONException is
            // caught and logged, and no toast is shown.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try{
                    String result			= response.getString("result");
                    String message			= response.getString("message");

                    // Only the exact string "ok" counts as success and triggers a reload. Any
                    // other result shows the server's message and keeps the current list. Both
                    // branches use the red toast style.
                    if(result.equals("ok")) {

                        // 간편결제 카드 삭제 성공
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);

                        // 간편결제 카드 목록 새로고침
                        easy_pay_list();

                    } else {
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            // Same reporting as the list handler: the status code becomes the alert title, and
            // nothing is shown once the activity is finishing.
            private void error(int statusCode, String message) {
                if (!isFinishing())
                    Utils.alert(mContext, String.valueOf(statusCode), message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onStart() {
                // The loading dialog covers the delete request; a successful delete then starts a
                // list request, which shows its own dialog through easy_pay_list.
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        }); // MemberAction.easy_pay_remove()

    } //easy_pay_remove()

}

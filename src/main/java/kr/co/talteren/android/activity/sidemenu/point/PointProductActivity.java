/*
 * Shows the point-charge products fetched from the server, lets the user pick one, and walks the
 * purchase through a confirm dialog, the easy-payment screen and a final charge request. loadData
 * fills the list and preselects the first product; a row tap moves the selection into pp. The
 * charge button copies pp into the amount, name and id fields, which onActivityResult reads after
 * the dialog returns, before it opens the payment screen. When payment returns, the gateway result
 * fields are stored and point_charge posts them with the member id, then opens MySelPointActivity
 * on an "ok" result.
 */
package kr.co.talteren.android.activity.sidemenu.point;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.PointAction;
import kr.co.talteren.android.activity.dialog.DlgPointChargeActivity;
import kr.co.talteren.android.activity.sidemenu.easypay.EasyPaymentActivity;
import kr.co.talteren.android.adapter.PointProductAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityPointProductBinding;
import kr.co.talteren.android.model.PointProduct;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointProductActivity extends RootActivity {
    private Context mContext;
    private String member_id;

    /**
     * Request codes that onActivityResult uses to tell the confirm-dialog result from the
     * payment-screen result.
     */
    private static final int RESULT_POINT_CHARGE = 100;
    private static final int RESULT_CHOICE_EASY_PAYMENT = 200;

    private ActivityPointProductBinding binding;
    /**
     * Parsed products, filled only by loadData, which onCreate calls once; the charge button falls
     * back to its first entry when nothing is selected.
     */
    private final ArrayList<PointProduct> adapterData = new ArrayList<>();
    private final PointProductAdapter adapter = new PointProductAdapter();

    /**
     * These g_ fields and the ones below are copied one-to-one from the payment screen's result
     * extras and sent unchanged, under the same names, as charge parameters.
     */
    private String g_buy_company_code;

    private String g_buy_company_name;

    private String g_detail_response_code;

    private String g_detail_response_message;

    private String g_issue_company_code;

    private String g_issue_company_name;

    private String g_service_code;
    private String g_auth_amount;
    private String g_auth_date;
    private String g_auth_number;
    private String g_order_date;
    private String g_order_id;
    private String g_service_id;
    private String g_reserved1;
    private String g_reserved2;
    private String g_reserved3;
    private String g_response_code;
    private String g_response_message;
    private String g_transaction_id;
    private String g_service_type;
    private String g_session_key;

    /**
     * Currently selected product: loadData sets it to the first item, a row tap replaces it, and
     * the charge button reads it.
     */
    private PointProduct pp;

    //쿼리스트링
    private int lastPayment = 0;
    /**
     * Set from pp when the charge button is pressed, because the dialog round trip ends in
     * onActivityResult, which has no other access to the chosen product.
     */
    private String menuName = "";
    private final String food_id = "";
    private String point_product_id = "";
    /**
     * Fixed values passed as extras to the payment screen on every charge.
     */
    private final String paymethod = "easy";
    private final String device = "A";
    private final String product_type = "point";
    private String paymentYn = "N";
    private String paymentDt = "";

    private String p_type = "";
    private String pg_division;

    private final String order_method = "A";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mContext = this;
        binding = ActivityPointProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stored member id, sent with the charge request so the server knows whose points to
        // credit.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.myTopTitle.setTitleName(getString(R.string.label_point_product_title));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(mContext, LinearLayoutManagerWrapper.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PointProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, PointProduct obj) {
                //뷰 초기화
                ArrayList<PointProduct> array = adapter.getItemList();
                // Clears every other row's check so only the tapped one stays marked; tapping
                // position 2 of four rows gives false, false, true, false.
                for(int i=0 ; i<array.size() ; i++){
                    array.get(i).isCheck = i == position;
                }

                ToastUtil.show(mContext,obj.id+"\n"+obj.name);
                obj.isCheck = true;
                adapter.notifyDataSetChanged();

                // Remembered so the charge button uses this product rather than the default first
                // one.
                pp = obj;
            }
        });

        binding.btnPointChargeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to charge while the list is empty, such as before loading finishes or
                // after a failed load.
                if(pp == null && adapterData.isEmpty()) return;
                if(pp == null) pp = adapterData.get(0);

                // Example: a product with id 7, point 5000 and a given name sets point_product_id
                // to "7", lastPayment to 5000 and menuName to that name.
                point_product_id = String.valueOf(pp.id);
                lastPayment = pp.point;
                menuName = pp.name;

                // The dialog is shown the point and bonus; only a RESULT_OK from it continues to
                // payment, and the bonus is not passed on to the payment screen.
                Intent intent = new Intent(mContext,DlgPointChargeActivity.class);
                intent.putExtra("point",pp.point);
                intent.putExtra("bonus",pp.bonus);
                startActivityForResult(intent,RESULT_POINT_CHARGE);
            }
        });

        loadData();                     // 포인트 상품 불러오기
    }

    @Override
    protected  void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Two-step flow: a confirmed dialog opens the payment screen, and a successful payment
        // triggers the server charge.
        if (RESULT_POINT_CHARGE == requestCode) {
            if (RESULT_OK == resultCode) {
                Intent i = new Intent(mContext, EasyPaymentActivity.class);
                // The amount goes as a string, so lastPayment 5000 becomes "5000";
                // point_product_id lets the payment screen tie the payment to this product.
                i.putExtra("P_AMT",String.valueOf(lastPayment));
                i.putExtra("P_GOODS",menuName);
                i.putExtra("food_id",food_id);
                i.putExtra("point_product_id",point_product_id);
                i.putExtra("paymethod",paymethod);
                i.putExtra("device",device);
                i.putExtra("product_type",product_type);
                startActivityForResult(i, RESULT_CHOICE_EASY_PAYMENT);
            }
        }
        else if (RESULT_CHOICE_EASY_PAYMENT == requestCode) {
            if (RESULT_OK == resultCode) {

                paymentYn = intent.getStringExtra("paymentYn");
                // paymentDt and g_auth_date are both read from the same "g_auth_date" extra.
                paymentDt = intent.getStringExtra("g_auth_date");

                g_service_id = intent.getStringExtra("g_service_id");
                g_service_code = intent.getStringExtra("g_service_code");
                g_order_id = intent.getStringExtra("g_order_id");
                g_order_date = intent.getStringExtra("g_order_date");
                g_service_type = intent.getStringExtra("g_service_type");
                g_transaction_id = intent.getStringExtra("g_transaction_id");
                g_auth_amount = intent.getStringExtra("g_auth_amount");
                g_auth_number = intent.getStringExtra("g_auth_number");
                g_auth_date = intent.getStringExtra("g_auth_date");
                g_response_code = intent.getStringExtra("g_response_code");
                g_response_message = intent.getStringExtra("g_response_message");
                g_detail_response_code = intent.getStringExtra("g_detail_response_code");
                g_detail_response_message = intent.getStringExtra("g_detail_response_message");
                g_reserved1 = intent.getStringExtra("g_reserved1");
                g_reserved2 = intent.getStringExtra("g_reserved2");
                g_reserved3 = intent.getStringExtra("g_reserved3");
                g_session_key = intent.getStringExtra("g_session_key");

                g_issue_company_code = intent.getStringExtra("g_issue_company_code");
                g_issue_company_name = intent.getStringExtra("g_issue_company_name");
                g_buy_company_code = intent.getStringExtra("g_buy_company_code");
                g_buy_company_name = intent.getStringExtra("g_buy_company_name");

                p_type = intent.getStringExtra("p_type");
                pg_division = intent.getStringExtra("pg_division");

                // Called only after every field above is assigned, because point_charge builds its
                // request from these fields.
                point_charge();
            }
        }

    }

    //포인트 상품 불러오기 api
    private void loadData() {
        TalterenLog.e("포인트 충전 상품 등록");
        // The loading dialog shown in onStart is dismissed in onFinish, which runs after success
        // or failure.
        PointAction.products(new JsonHttpResponseHandler(){
            @Override
            public void onStart(){
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response){
                TalterenLog.e(response.toString());

                try{
                    // Expects a body such as
                    // {"list":[{"PointProduct":{"id":..,"point":..,"bonus":..,"name":..}}]}; a
                    // missing key throws JSONException.
                    JSONArray jsonArray = response.getJSONArray("list");

                    for (int i = 0 ; i < jsonArray.length() ; ++i) {
                        JSONObject v = (JSONObject) jsonArray.get(i);
                        JSONObject jsonObject = v.getJSONObject("PointProduct");

                        PointProduct data = new PointProduct();
                        data.id = jsonObject.getInt("id");
                        data.point = jsonObject.getInt("point");
                        data.bonus = jsonObject.getInt("bonus");
                        data.name = jsonObject.getString("name");

                        // The first product starts checked and selected, so the charge button
                        // works without a tap.
                        if (i == 0) {
                            data.isCheck = true;
                            pp = data;
                        }
                        adapterData.add(data);
                    }

                    if (adapter != null) {
                        adapter.setArrayData(adapterData);
                    }

                }catch (JSONException e){
                    // A bad entry stops parsing before setArrayData, so the list stays blank while
                    // adapterData keeps the products parsed before it.
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String string){
                // Skips the alert once the activity is finishing, since a dialog cannot attach to
                // a window that is going away; the status code is the alert title.
                if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), string);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both failure overloads behave the same, whether the error body came as text or
                // JSON, and show the throwable's message.
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish(){
                dismissDialog();
            }
        });

    }

    //포인트 충전 API
    private void point_charge() {

        // Parameters mirror the stored payment result; member_id and point_product_id tell the
        // server which account and product to credit.
        RequestParams params = new RequestParams();

        params.put("member_id",member_id);
        params.put("point_product_id",point_product_id);

        params.put("payment_yn",paymentYn);
        params.put("pg_division",pg_division);

        params.put("g_service_id",g_service_id);
        params.put("g_service_code",g_service_code);
        params.put("g_order_id",g_order_id);
        params.put("g_order_date",g_order_date);
        params.put("g_service_type",g_service_type);
        params.put("g_transaction_id",g_transaction_id);
        params.put("g_auth_amount",g_auth_amount);
        params.put("g_auth_number",g_auth_number);
        params.put("g_auth_date",g_auth_date);
        params.put("g_response_code",g_response_code);
        params.put("g_response_message",g_response_message);
        params.put("g_detail_response_code",g_detail_response_code);
        params.put("g_detail_response_message",g_detail_response_message);
        params.put("g_reserved1",g_reserved1);
        params.put("g_reserved2",g_reserved2);
        params.put("g_reserved3",g_reserved3);
        params.put("g_session_key",g_session_key);
        params.put("g_issue_company_code",g_issue_company_code);
        params.put("g_issue_company_name",g_issue_company_name);
        params.put("g_buy_company_code",g_buy_company_code);
        params.put("g_buy_company_name",g_buy_company_name);

        // The processing dialog stays up until onFinish, covering both success and failure.
        PointAction.charge(params,new JsonHttpResponseHandler(){
            @Override
            public void onStart(){
                showDialog(getString(R.string.processing));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response){
                try{
                    String result = response.getString("result");
                    TalterenLog.e("result : " + result);
                    // Only "ok" and "fail" get a response; any other result value shows nothing
                    // and leaves the screen open.
                    if (result.equals("ok")) {
                        ToastUtil.show(mContext,getString(R.string.label_payment_ok), ToastUtil.Type.GREEN);

                        Intent it = new Intent(mContext, MySelPointActivity.class);
                        // CLEAR_TOP with SINGLE_TOP returns to an existing MySelPointActivity in
                        // the task, removing the screens above it, instead of stacking a new copy;
                        // finish closes this screen in either case.
                        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(it);
                        finish();
                    } else if (result.equals("fail")) {
                        ToastUtil.show(mContext,getString(R.string.label_payment_error), ToastUtil.Type.RED);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String string){
                if (!isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), string);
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
            public void onFinish(){
                dismissDialog();
            }
        });

    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Leaving by the back key always reports RESULT_OK to the caller, whether or not a charge
        // happened.
        setResult(RESULT_OK);
        finish();
    }
}

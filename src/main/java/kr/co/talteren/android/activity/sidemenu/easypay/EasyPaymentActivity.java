/*
 * Shows the member's registered easy-payment cards in a cover-flow carousel that ends in an
 * add-card slot, and charges the current order with the selected card. onCreate reads the order
 * values from the launching intent and the member id from preferences, then loadMyPayList fills
 * adapterData, builds one indicator dot per slot and installs the listeners. The selection
 * listener keeps member_galaxia_id in step with the centred card. Pay is enabled only once the
 * agreement box is ticked; it opens the password screen, whose result feeds easyPayment, which
 * posts the charge and returns the gateway fields to the caller through setResult. Returns from
 * the add, settings and password screens reset and reload the list in onActivityResult.
 */
package kr.co.talteren.android.activity.sidemenu.easypay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.actions.PaymentAction;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.coverflow.FancyCoverFlowBaseAdapter;
import kr.co.talteren.android.databinding.ActivityEasyPaymentBinding;
import kr.co.talteren.android.model.EasyPay;
import kr.co.talteren.android.utils.NetworkUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;
import kr.co.talteren.android.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 간편결제 카드 리스트 화면
 * <p>
 * 1. 화면 오픈 > 간편결제카드 정보 호출 > 리스트 생성
 * 2. 비밀번호 화면 오픈 > 결제처리 > 결제결과 리턴
 */
public class EasyPaymentActivity extends RootActivity {

    /**
     * Set to this activity in onCreate and used as the context for intents, dialogs and toasts,
     * including inside the HTTP callbacks.
     */
    private Context mContext;

    private ActivityEasyPaymentBinding binding;

    /**
     * Id of the card now centred in the carousel, set by the selection listener and cleared to
     * null on the add slot. The pay button treats null, empty, blank or the literal text "null" as
     * no card chosen, and easyPayment sends this value as the card to charge.
     */
    private String member_galaxia_id;

    private String member_id;
    /**
     * Becomes -1 when the launching intent has no order_id extra; it is passed to easy_pay_submit
     * unchanged.
     */
    private int order_id;
    /**
     * Order values from the launching intent, kept as given. P_AMT is shown as the total and, with
     * P_GOODS, paymethod, device and product_type, is echoed back in the result intent.
     */
    private String P_AMT;
    private String P_GOODS;
    private String food_id;
    private String point_product_id;
    private String paymethod;
    private String device;
    private String product_type;

    /**
     * Launching intent, read once in onCreate; the click handlers and easyPayment build local
     * intents of the same name that shadow it.
     */
    private Intent intent;

    /**
     * Wraps adapterData, so any change to that list shows in the carousel after
     * notifyDataSetChanged.
     */
    private FancyCoverFlowBaseAdapter adapter;

    /**
     * Card entries followed by exactly one null entry for the add-card slot. Positions here match
     * carousel positions and the children of dotLL, which the selection listener relies on.
     */
    private final ArrayList<EasyPay> adapterData = new ArrayList<>();

    /**
     * Mirrors the agreement checkbox; the pay click does nothing while it is false.
     */
    private boolean isAgree = false;

    /**
     * Request codes that onActivityResult routes on; the card-add and settings codes share the
     * reload path.
     */
    private static final int RESULT_EASY_PAYMENT_CARD_ADD = 100;
    private static final int RESULT_EASY_PAYMENT_CONFIRM = 200;
    private static final int RESULT_EASY_PAYMENT_SETTING = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        binding = ActivityEasyPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();
        // Read before loadMyPayList runs at the end of onCreate, which sends it with the list
        // request.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        order_id = intent.getIntExtra("order_id", -1);
        P_AMT = intent.getStringExtra("P_AMT");
        P_GOODS = intent.getStringExtra("P_GOODS");
        food_id = intent.getStringExtra("food_id");
        point_product_id = intent.getStringExtra("point_product_id");
        paymethod = intent.getStringExtra("paymethod");
        device = intent.getStringExtra("device");
        product_type = intent.getStringExtra("product_type");

        binding.myTopTitle.setTitleName(getString(R.string.label_choice_payment_easy));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the settings screen for a result; a RESULT_OK return reloads the card list.
        binding.myTopTitle.setRightTextBtn(getString(R.string.label_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EasyPaymentSettingActivity.class);
                startActivityForResult(intent, RESULT_EASY_PAYMENT_SETTING);
            }
        });

        adapter = new FancyCoverFlowBaseAdapter(adapterData);
        binding.coverFlow.setAdapter(adapter);
        // Unselected cards get alpha and saturation 0.0 with scale 1.0 and no rotation, so the
        // side cards are not drawn as shrunken or tilted copies.
        binding.coverFlow.setUnselectedAlpha(0.0f);
        binding.coverFlow.setUnselectedSaturation(0.0f);
        binding.coverFlow.setUnselectedScale(1.0f);
        binding.coverFlow.setSpacing(40);
        binding.coverFlow.setMaxRotation(0);
        binding.coverFlow.setScaleDownGravity(0.0f);
        binding.coverFlow.setActionDistance(Integer.MAX_VALUE);

        //카드 결제 동의
        binding.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The button keeps its layout state until the first toggle; after that, ticked
                // means full opacity and enabled, unticked means 0.4 alpha and disabled.
                isAgree = isChecked;
                if (isChecked) {
                    binding.payBtnTV.setAlpha(1.0f);
                    binding.payBtnTV.setEnabled(true);
                } else {
                    binding.payBtnTV.setAlpha(0.4f);
                    binding.payBtnTV.setEnabled(false);
                }
            }
        });

        // Shown once from P_AMT with the currency label appended; it is not refreshed later.
        binding.totalPriceTV.setText(TalterenNumberUtil.replaceComma(P_AMT) + " " + getString(R.string.won));

        binding.payBtnTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //카드 결제
                if (isAgree) {
                    if (member_galaxia_id != null && !"".equals(member_galaxia_id) && !"null".equals(member_galaxia_id) && member_galaxia_id.trim().length() > 0) {
                        Intent intent = new Intent(mContext, EasyPaymentPasswdActivity.class);
                        intent.putExtra("use_type", "use");
                        startActivityForResult(intent, RESULT_EASY_PAYMENT_CONFIRM);
                    } else {
                        ToastUtil.show(mContext, getString(R.string.label_easy_payment_select_nor));
                    }
                }
            }
        });

        //등록된 간편결제 카드 보기
        loadMyPayList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * 나의 간편결제 카드 리스트 호출용 메소드
     */
    private void loadMyPayList() {
        // Only appends to adapterData and dotLL, never clears them, so any reload must first empty
        // both, as onActivityResult does. The loading dialog spans the request from onStart to
        // onFinish.
        TalterenLog.e("나의 간편결제 카드 목록(easy_pay_list)");
        MemberAction.easy_pay_list(member_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // Every card entry must hold a MemberGalaxia object. A missing field among the
                    // seven is read as an empty string.
                    JSONArray jArr = response.getJSONArray("list");
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject json = (JSONObject) jArr.get(i);
                        JSONObject jObj = json.getJSONObject("MemberGalaxia");

                        EasyPay temp = new EasyPay();
                        temp.id = jObj.optString("id");
                        temp.member_id = jObj.optString("member_id");
                        temp.pin_number = jObj.optString("pin_number");
                        temp.issue_company_code = jObj.optString("issue_company_code");
                        temp.issue_company_name = jObj.optString("issue_company_name");
                        temp.buy_company_code = jObj.optString("buy_company_code");
                        temp.buy_company_name = jObj.optString("buy_company_name");

                        adapterData.add(temp);
                    }

                    // 마지막 항목(null)은 카드 추가용
                    adapterData.add(null);

                    // The add slot is always appended, so a member with no cards still gets one
                    // slot and one dot; with two cards the list holds 3 entries and 3 dots are
                    // built.
                    adapter.notifyDataSetChanged();

                    // One dot per slot in carousel order: dot 0 starts at 10dp with the selected
                    // drawable, the rest at 8dp, matching the styling onItemSelected applies
                    // later.
                    for (int i = 0; i < adapterData.size(); i++) {
                        View v = new View(mContext);
                        if (i == 0) {
                            v.setLayoutParams(new LinearLayout.LayoutParams(Utils.dpToPx(10), Utils.dpToPx(10)));
                            v.setBackgroundResource(R.drawable.dot_slct);
                        } else {
                            v.setLayoutParams(new LinearLayout.LayoutParams(Utils.dpToPx(8), Utils.dpToPx(8)));
                            v.setBackgroundResource(R.drawable.dot_not);
                        }
                        // The margin goes on the params object just assigned, so it must follow
                        // setLayoutParams; each dot but the first sits 8dp from its left
                        // neighbour.
                        if (i > 0) {
                            ((LinearLayout.LayoutParams) v.getLayoutParams()).leftMargin = Utils.dpToPx(8);
                        }
                        binding.dotLL.addView(v);
                    }

                    //카드 등록 화면으로 이동
                    binding.coverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Only the null add slot reacts to a tap. A size of 1 or less means
                            // the list holds just that slot, so with zero cards the add screen
                            // opens in "reg" mode and with one or more in "add" mode.
                            EasyPay c = adapterData.get(position);
                            if (c == null) {
                                Intent intent = new Intent(mContext, EasyPaymentAddActivity.class);
                                if (adapterData.size() <= 1) {
                                    intent.putExtra("use_type", "reg");
                                } else {
                                    intent.putExtra("use_type", "add");
                                }
                                startActivityForResult(intent, RESULT_EASY_PAYMENT_CARD_ADD);
                            }
                        }
                    });

                    binding.coverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Restyles every dot from scratch with the same sizes as the first
                            // build, so only the dot at position is large and selected.
                            for (int i = 0; i < binding.dotLL.getChildCount(); i++) {
                                View v = binding.dotLL.getChildAt(i);
                                if (i == position) {
                                    v.setLayoutParams(new LinearLayout.LayoutParams(Utils.dpToPx(10), Utils.dpToPx(10)));
                                    v.setBackgroundResource(R.drawable.dot_slct);
                                } else {
                                    v.setLayoutParams(new LinearLayout.LayoutParams(Utils.dpToPx(8), Utils.dpToPx(8)));
                                    v.setBackgroundResource(R.drawable.dot_not);
                                }
                                if (i > 0) {
                                    ((LinearLayout.LayoutParams) v.getLayoutParams()).leftMargin = Utils.dpToPx(8);
                                }
                            }
                            // Selecting the add slot clears member_galaxia_id, which makes the pay
                            // button show a toast instead of paying.
                            EasyPay keycard = adapterData.get(position);
                            if (keycard != null) {
                                member_galaxia_id = keycard.id;
                            } else {
                                member_galaxia_id = null;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } catch (JSONException je) {
                    // If parsing stops part way, the cards read so far stay in adapterData without
                    // the add slot, and no dots, listeners or notify follow.
                    je.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Both failure overloads end in the same alert, titled with the HTTP status code
                // and showing the exception message.
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            private void error(int code, String msg) {
                // Skipped once the activity is finishing, so no alert is attached to a closing
                // window.
                if (isFinishing()) return;
                Utils.alert(mContext, String.valueOf(code), msg);
            }
        });
    }

    /**
     * 선택한 카드로 간편결제 요청 후 결제결과를 리턴
     */
    private void easyPayment(String passwd) {
        // Called only from onActivityResult after the password screen returns "use"; it sends
        // member_galaxia_id as it stands at that moment, along with the order values read in
        // onCreate.
        PaymentAction.easy_pay_submit(member_id, order_id, member_galaxia_id, food_id,
                P_AMT, P_GOODS, passwd, product_type, point_product_id, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        showDialog(getString(R.string.label_loading));
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        TalterenLog.e("onSuccess");
                        try {
                            // Non-"ok" results show the server message and keep the screen open
                            // for another try. A missing result, errCode1, errCode2 or message is
                            // read as an empty string.
                            String result = response.optString("result");// ok(성공)=>결제결과 리턴, 그 외=>메시지 표시
                            String errCode1 = response.optString("errCode1");
                            String errCode2 = response.optString("errCode2");
                            String resultMsg = response.optString("message");

                            if ("ok".equals(result)) {
                                // Every gateway field below is read with getString, which throws
                                // JSONException for a missing key; that is caught below, so no
                                // result is set and the screen stays open.
                                String g_service_id = response.getString("g_service_id");
                                String g_service_code = response.getString("g_service_code");
                                String g_order_id = response.getString("g_order_id");
                                String g_order_date = response.getString("g_order_date");
                                String g_transaction_id = response.getString("g_transaction_id");
                                String g_auth_amount = response.getString("g_auth_amount");
                                String g_auth_number = response.getString("g_auth_number");
                                String g_auth_date = response.getString("g_auth_date");
                                String g_response_code = response.getString("g_response_code");
                                String g_response_message = response.getString("g_response_message");
                                String g_detail_response_code = response.getString("g_detail_response_code");
                                String g_detail_response_message = response.getString("g_detail_response_message");
                                String g_reserved1 = response.getString("g_reserved1");
                                String g_reserved2 = response.getString("g_reserved2");
                                String g_reserved3 = response.getString("g_reserved3");
                                String g_session_key = response.getString("g_session_key");
                                String g_issue_company_code = response.getString("g_issue_company_code");
                                String g_issue_company_name = response.getString("g_issue_company_name");
                                String g_buy_company_code = response.getString("g_buy_company_code");
                                String g_buy_company_name = response.getString("g_buy_company_name");
                                String p_type = response.getString("p_type");
                                String pg_division = response.getString("pg_division");

                                // The caller gets the order echo plus every gateway field
                                // unchanged, with paymentDt taken from g_auth_date.
                                Intent intent = new Intent();
                                intent.putExtra("P_AMT", P_AMT);
                                intent.putExtra("P_GOODS", P_GOODS);
                                intent.putExtra("paymethod", paymethod);
                                intent.putExtra("device", device);
                                intent.putExtra("product_type", product_type);
                                // food keeps food_id, point sends both ids empty, and any other
                                // product_type adds neither extra.
                                if ("food".equals(product_type)) {
                                    intent.putExtra("food_id", food_id);
                                    intent.putExtra("point_product_id", "");
                                } else if ("point".equals(product_type)) {
                                    intent.putExtra("food_id", "");
                                    intent.putExtra("point_product_id", "");
                                }
                                // paymentYn is "Y" only when both codes match exactly; for example
                                // "0000" with "00" gives Y, while "0000" with "01" gives N.
                                if ("0000".equals(g_response_code) && "00".equals(g_detail_response_code)) {
                                    intent.putExtra("paymentYn", "Y");
                                } else {
                                    intent.putExtra("paymentYn", "N");
                                }
                                intent.putExtra("paymentDt", g_auth_date);

                                intent.putExtra("g_service_id", g_service_id);
                                intent.putExtra("g_service_code", g_service_code);
                                intent.putExtra("g_order_id", g_order_id);
                                intent.putExtra("g_order_date", g_order_date);
                                intent.putExtra("g_transaction_id", g_transaction_id);
                                intent.putExtra("g_auth_amount", g_auth_amount);
                                intent.putExtra("g_auth_number", g_auth_number);
                                intent.putExtra("g_auth_date", g_auth_date);
                                intent.putExtra("g_response_code", g_response_code);
                                intent.putExtra("g_response_message", g_response_message);
                                intent.putExtra("g_detail_response_code", g_detail_response_code);
                                intent.putExtra("g_detail_response_message", g_detail_response_message);
                                intent.putExtra("g_reserved1", g_reserved1);
                                intent.putExtra("g_reserved2", g_reserved2);
                                intent.putExtra("g_reserved3", g_reserved3);
                                intent.putExtra("g_session_key", g_session_key);
                                intent.putExtra("g_issue_company_code", g_issue_company_code);
                                intent.putExtra("g_issue_company_name", g_issue_company_name);
                                intent.putExtra("g_buy_company_code", g_buy_company_code);
                                intent.putExtra("g_buy_company_name", g_buy_company_name);
                                intent.putExtra("p_type", p_type);
                                intent.putExtra("pg_division", pg_division);
                                // RESULT_OK is set whenever result is "ok", whatever paymentYn
                                // holds, so the caller must read paymentYn to tell an approved
                                // charge from a declined one.
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Utils.alert(mContext, resultMsg);
                            }
                        } catch (JSONException je) {
                            // A parse error shows nothing to the user; the loading dialog is still
                            // closed by onFinish.
                            je.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        throwable.printStackTrace();
                        error(statusCode, throwable.getMessage());
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        throwable.printStackTrace();
                        error(statusCode, throwable.getMessage());
                    }

                    // Unlike the list load, the status code and message are not shown; the user is
                    // sent to the order-check dialog instead.
                    private void error(int code, String msg) {
                        if (isFinishing()) return;
                        showOrderCheckErrorPopup();        //주문확인요청 팝업
                    }
                });
    }

    /**
     * Handles returns from the three screens this activity opens; results other than RESULT_OK are
     * ignored for all of them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        switch (requestCode) {
            case RESULT_EASY_PAYMENT_CARD_ADD:
            case RESULT_EASY_PAYMENT_SETTING:
                if (resultCode == RESULT_OK) {
                    // Drops the old dots and cards, reattaches the adapter and notifies before
                    // reloading; since loadMyPayList only appends, skipping the clears would
                    // duplicate both cards and dots.
                    binding.dotLL.removeAllViews();
                    adapterData.clear();
                    binding.coverFlow.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    loadMyPayList();
                }
                break;
            case RESULT_EASY_PAYMENT_CONFIRM:
                if (resultCode == RESULT_OK) {
                    // The password screen reports its mode back: "use" passes the entered password
                    // to easyPayment, and "del" resets and reloads the list the same way as after
                    // an add.
                    String use_type = returnIntent.getStringExtra("use_type");
                    if ("use".equals(use_type)) {
                        String passwd = returnIntent.getStringExtra("easy_passwd");
                        easyPayment(passwd);
                    } else if ("del".equals(use_type)) {
                        binding.dotLL.removeAllViews();
                        adapterData.clear();
                        binding.coverFlow.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        loadMyPayList();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ToastUtil.show(mContext, getString(R.string.toast_limited_back_press));
    }

    /**
     * Shown after a failed payment request; it cannot be cancelled, so the only way out is its
     * button. The offline toast does not stop the dialog from showing.
     */
    private void showOrderCheckErrorPopup() {
        if (!NetworkUtil.isConnected(mContext)) {
            ToastUtil.show(mContext, getString(R.string.check_network_connect));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.title_order_check_error));
        builder.setMessage(getString(R.string.plz_order_check));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.go_order_list), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Offline, the tap reopens this same dialog, so the user stays in it until
                // connected. Online, MainActivity starts with go_my_order set and this screen
                // closes.
                if (NetworkUtil.isConnected(mContext)) {
                    Intent i = new Intent(mContext, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK drops the existing back stack, so back from the
                    // order list cannot return to this payment screen.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("go_my_order", true);
                    startActivity(i);
                    finish();
                } else {
                    showOrderCheckErrorPopup();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}

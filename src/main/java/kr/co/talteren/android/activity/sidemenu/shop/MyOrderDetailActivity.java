/*
 * Shows the detail screen for one food order of the signed-in member and lets the member cancel it
 * while it is still waiting. onCreate reads the member id from preferences and the order-food id
 * from the launching intent. It then wires the title bar, pull-to-refresh and cancel button, and
 * calls loadData, which fetches the order through MemberAction.myorder_detail and fills every
 * section of the layout from the JSON reply. Cancelling takes two steps: the confirm dialog calls
 * loadData(true), which reloads and calls order_cancel only if the fresh state is still "W" and
 * the order is not already cancelled. order_id is shared state that each successful load sets and
 * order_cancel reads. A broadcast receiver, registered in onCreate and removed in onDestroy,
 * reloads the screen and sets RESULT_OK whenever a matching broadcast arrives.
 */
package kr.co.talteren.android.activity.sidemenu.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.actions.OrderAction;
import kr.co.talteren.android.activity.dialog.DlgMapActivity;
import kr.co.talteren.android.base.DateUtils;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityMyOrderDetailBinding;
import kr.co.talteren.android.gcm.PushReceiver;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;
import kr.co.talteren.android.utils.TalterenTextUtil;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderDetailActivity extends RootActivity {

    private Intent intent;
    /**
     * Same object as this. It is kept so the anonymous listeners and HTTP handlers, where this
     * means the inner object, can still reach the activity as a Context.
     */
    private Context mContext;
    private ActivityMyOrderDetailBinding binding;
    /**
     * The same instance must be passed to unregisterReceiver in onDestroy, so it is held in a
     * field rather than a local.
     */
    private PushReceiver mReceiver;

    /**
     * member_id comes from the "member_id" preference and order_food_id from the intent extra of
     * the same name. Both are sent with every detail request, and member_id is also sent with the
     * cancel request.
     */
    private String member_id, order_food_id;
    /**
     * Stays 0 until a detail load succeeds. Each later load overwrites it with Order.id, and
     * order_cancel sends whatever value it holds at that moment.
     */
    private int order_id;

    /**
     * Codes compared with OrderFood.order_type. A value outside these three takes none of the
     * branches below, so the delivery, pickup and reservation sections keep whatever visibility
     * they already had.
     */
    private final String ORDER_TYPE_DELIVERY = "1";
    private final String ORDER_TYPE_PICKUP = "2";
    private final String ORDER_TYPE_RESERVE = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // The binding must be inflated and set as the content view before any listener or loadData
        // touches its views.
        binding = ActivityMyOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();

        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        order_food_id = intent.getStringExtra("order_food_id");

        //타이틀 셋팅
        binding.myTopTitle.setTitleName(getString(R.string.label_order_detail));
        binding.myTopTitle.setBgColor(getResources().getColor(R.color.transparent));
        binding.myTopTitle.visibleUnderLine(false);
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        binding.swipeRefresh.setColorSchemeResources(R.color.primary);
        // Pull-to-refresh reloads without the cancel flag. onFinish in loadData turns the spinner
        // off again whether the request succeeds or fails.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swipeRefresh.setRefreshing(true);
                loadData(false);
            }
        });

        //주문 취소 버튼
        binding.btnOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be dismissed by tapping outside, so only OK or Cancel close
                // it. OK does not send the cancel directly: it reloads with isOrderCancel set, so
                // the decision is made against the order state the server returns now, not the
                // state shown on screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(getString(R.string.agree_cancel_order));
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        loadData(true);
                        dialog.cancel();
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Initial load when the screen opens. The same path runs again on refresh, after a
        // broadcast and after a successful cancel.
        loadData(false);

        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts carrying exactly this action string reach the receiver below.
        intentFilter.addAction("kr.co.talteren.android.SEND_BROAD_CAST");

        // Each matching broadcast triggers a full reload. RESULT_OK is set so that a caller that
        // started this screen for a result can tell that the order may have changed.
        mReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadData(false);
                MyOrderDetailActivity.this.setResult(RESULT_OK);
            }
        };
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate. Leaving it out would keep the receiver
        // registered after the activity is gone.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Fetches the order detail and redraws the whole screen. When isOrderCancel is true, the same
     * response also decides whether to send the cancel request or to show a toast saying the order
     * can no longer be cancelled.
     */
    private void loadData(final boolean isOrderCancel) {
        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("order_food_id : " + order_food_id);

        MemberAction.myorder_detail(member_id, order_food_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    JSONObject myOrder = response.getJSONObject("myorder");
                    JSONObject order = myOrder.getJSONObject("Order");
                    JSONObject orderFood = myOrder.getJSONObject("OrderFood");
                    JSONObject food = myOrder.getJSONObject("Food");
                    myOrder.getJSONObject("FoodPriceOpt");
                    JSONObject store = myOrder.getJSONObject("Store");
                    JSONObject member = myOrder.getJSONObject("Member");

                    JSONArray showFood = myOrder.getJSONArray("ShowFood");

                    order_id = order.getInt("id");
                    TalterenLog.e("order_id : " + order_id);

                    // Uses food_name first and falls back to custom_food_name. For example, "" and
                    // "Bibimbap" gives "Bibimbap". If both are empty, foodName stays null and the
                    // TextView shows empty text.
                    String foodName = null;

                    if(StringUtils.isNotEmpty(food.getString("food_name"))) {
                        foodName = food.getString("food_name");
                    } else if(StringUtils.isNotEmpty(food.getString("custom_food_name"))) {
                        foodName = food.getString("custom_food_name");
                    }

                    binding.storeNameTV.setText(store.getString("store_name"));
                    binding.foodNameTV.setText(foodName);
                    // Reformats the server timestamp from the yyyy-MM-dd HH:mm:ss pattern into a
                    // dotted date with the weekday and minutes only.
                    binding.dateTimeTV.setText(DateUtils.stringTostring(orderFood.getString("created"), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd(E) HH:mm"));
                    binding.serialNumberTV.setText(orderFood.getString("order_num"));

                    String tableNumber = order.getString("table_display_no");
                    // An empty value or "-1" hides the table row. Any other value is shown as it
                    // is.
                    if(StringUtils.isNotEmpty(tableNumber) && !tableNumber.equals("-1")) {
                        binding.llTableNumberArea.setVisibility(View.VISIBLE);
                        binding.tableNumberTV.setText(tableNumber);
                    } else {
                        binding.llTableNumberArea.setVisibility(View.GONE);
                    }

                    String orderType = orderFood.getString("order_type");
                    String requests = orderFood.getString("requests");

                    // Each branch makes exactly one of the three sections visible, sets the
                    // matching section heading and shows the member's phone with hyphens added.
                    if (orderType.equals(ORDER_TYPE_DELIVERY)) {
                        findViewById(R.id.deliveryLL).setVisibility(View.VISIBLE);
                        findViewById(R.id.pickupLL).setVisibility(View.GONE);
                        findViewById(R.id.resvLL).setVisibility(View.GONE);

                        binding.orderTypeInfoTV.setText(R.string.label_delivery_info);

                        binding.contactNumberTV.setText(TalterenNumberUtil.phoneNumberHyphenAdd(member.getString("phone"), false));
                        binding.addressTV.setText(orderFood.getString("delivery_addr"));
                    } else if (orderType.equals(ORDER_TYPE_PICKUP)) {
                        findViewById(R.id.deliveryLL).setVisibility(View.GONE);
                        findViewById(R.id.pickupLL).setVisibility(View.VISIBLE);
                        findViewById(R.id.resvLL).setVisibility(View.GONE);

                        binding.orderTypeInfoTV.setText(R.string.label_pickup_info);

                        binding.contactNumberTV.setText(TalterenNumberUtil.phoneNumberHyphenAdd(member.getString("phone"), false));

                        String pickupType = orderFood.getString("pickup_type");
                        // pickup_type "1" shows the "pickup now" label. Any other non-empty value
                        // shows the scheduled time. An empty value leaves the TextView as it was.
                        if (StringUtils.isNotEmpty(pickupType)) {
                            if (pickupType.equals("1")) {
                                binding.pickupTimeTV.setText(getString(R.string.label_pickup_now));
                            } else {
                                // Joins pickup_d and pickup_time with a space so the string
                                // matches the "yyyy-MM-dd HH:mm" input pattern given to
                                // stringTostring.
                                String strDateTime = orderFood.getString("pickup_d") + " " + orderFood.getString("pickup_time");
                                binding.pickupTimeTV.setText(DateUtils.stringTostring(strDateTime, "yyyy-MM-dd HH:mm", "yyyy.MM.dd(E) HH:mm"));
                            }
                        }

                        String pickupOption = orderFood.getString("pickup_option");

                        // "1" and "2" map to the two option labels, and any other value shows the
                        // "nothing" text.
                        if (pickupOption.equals("1")) {
                            binding.pickupOptionTV.setText(getString(R.string.label_pickup_option_1));
                        } else if (pickupOption.equals("2")) {
                            binding.pickupOptionTV.setText(getString(R.string.label_pickup_option_2));
                        } else {
                            binding.pickupOptionTV.setText(getString(R.string.nothing));
                        }
                    } else if (orderType.equals(ORDER_TYPE_RESERVE)) {
                        findViewById(R.id.deliveryLL).setVisibility(View.GONE);
                        findViewById(R.id.pickupLL).setVisibility(View.GONE);
                        findViewById(R.id.resvLL).setVisibility(View.VISIBLE);

                        binding.orderTypeInfoTV.setText(R.string.label_book_info);

                        binding.contactNumberTV.setText(TalterenNumberUtil.phoneNumberHyphenAdd(member.getString("phone"), false));
                        // reserv_time holds only a time. It is parsed as HH:mm:ss and the seconds
                        // are dropped. For example, "18:30:00" becomes "18:30".
                        binding.bookTimeTV.setText(DateUtils.stringTostring(orderFood.getString("reserv_time"), "HH:mm:ss", "HH:mm"));
                        // The count is shown with the people suffix appended. For example, "4"
                        // becomes "4" followed by R.string.people.
                        binding.reservPersonsTV.setText(orderFood.getString("reserv_cnt") + getString(R.string.people));
                    }

                    // The literal "null" is checked because org.json's getString returns the text
                    // "null" for a JSON null value.
                    if (StringUtils.isNotEmpty(requests) && !requests.equals("null")) {
                        binding.requestTV.setText(requests);
                    } else {
                        binding.requestTV.setText(getString(R.string.nothing));
                    }

                    String state = orderFood.getString("state");
                    // Hidden on every load, so the make-time row only appears in state "P" when
                    // make_minute has a value.
                    binding.layoutMakeTime.setVisibility(View.GONE);

                    // States W, P and C select and bold step 1, 2 or 3 respectively, and choose
                    // the guide texts by order type. Any other state, such as "R", leaves the
                    // steps as they were until the cancellation block below.
                    if ("W".equals(state)) {
                        binding.orderStep1TV.setSelected(true);
                        binding.orderStep2TV.setSelected(false);
                        binding.orderStep3TV.setSelected(false);

                        TalterenTextUtil.setBoldStyle(binding.orderStep1TV, true);
                        TalterenTextUtil.setBoldStyle(binding.orderStep2TV, false);
                        TalterenTextUtil.setBoldStyle(binding.orderStep3TV, false);

                        // In the waiting state, delivery and pickup share one pair of guide texts
                        // and reservation has its own pair.
                        if ("1".equals(orderType) || "2".equals(orderType)) {
                            binding.guide1TV.setText(R.string.label_order_guide_w_1_1);
                            binding.guide2TV.setText(R.string.label_order_guide_w_1_2);
                        } else if ("3".equals(orderType)) {
                            binding.guide1TV.setText(R.string.label_order_guide_w_3_1);
                            binding.guide2TV.setText(R.string.label_order_guide_w_3_2);
                        }

                    } else if ("P".equals(state)) {
                        binding.orderStep1TV.setSelected(false);
                        binding.orderStep2TV.setSelected(true);
                        binding.orderStep3TV.setSelected(false);

                        TalterenTextUtil.setBoldStyle(binding.orderStep1TV, false);
                        TalterenTextUtil.setBoldStyle(binding.orderStep2TV, true);
                        TalterenTextUtil.setBoldStyle(binding.orderStep3TV, false);

                        if (ORDER_TYPE_DELIVERY.equals(orderType)) {
                            binding.guide1TV.setText(R.string.label_order_guide_p_1_1);
                            binding.guide2TV.setText(R.string.label_order_guide_p_1_2);
                        } else if (ORDER_TYPE_PICKUP.equals(orderType)) {
                            binding.guide1TV.setText(R.string.label_order_guide_p_2_1);
                            binding.guide2TV.setText(R.string.label_order_guide_p_2_2);
                        } else if (ORDER_TYPE_RESERVE.equals(orderType)) {
                            binding.guide1TV.setText(R.string.label_order_guide_p_3_1);
                            binding.guide2TV.setText(R.string.label_order_guide_p_3_2);
                        }

                        // Same "null" text check as for requests. For example, "15" becomes "15"
                        // followed by the minute label.
                        String makeMinute = orderFood.getString("make_minute");

                        if(StringUtils.isNotEmpty(makeMinute) && !makeMinute.equals("null")) {
                            binding.layoutMakeTime.setVisibility(View.VISIBLE);
                            binding.tvMakeTime.setText(makeMinute + getString(R.string.label_minute));
                        }

                    } else if ("C".equals(state)) {
                        binding.orderStep1TV.setSelected(false);
                        binding.orderStep2TV.setSelected(false);
                        binding.orderStep3TV.setSelected(true);

                        TalterenTextUtil.setBoldStyle(binding.orderStep1TV, false);
                        TalterenTextUtil.setBoldStyle(binding.orderStep2TV, false);
                        TalterenTextUtil.setBoldStyle(binding.orderStep3TV, true);

                        if (ORDER_TYPE_DELIVERY.equals(orderType)) {
                            binding.guide1TV.setText(R.string.label_order_guide_c_1_1);
                            binding.guide2TV.setText(R.string.label_order_guide_c_1_2);
                        } else if (ORDER_TYPE_PICKUP.equals(orderType)) {
                            binding.guide1TV.setText(R.string.label_order_guide_c_2_1);
                            binding.guide2TV.setText(R.string.label_order_guide_c_2_2);
                        } else if (ORDER_TYPE_RESERVE.equals(orderType)) {
                            binding.guide1TV.setText(R.string.label_order_guide_c_3_1);
                            binding.guide2TV.setText(R.string.label_order_guide_c_3_2);
                        }
                    }

                    // 매장 연락처, 위치
                    final String storeNumber = store.getString("phone");
                    orderFood.getString("food_id");
                    // The listeners are replaced on every load, so they always use the phone
                    // number and coordinates from the latest response.
                    binding.orderCallIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the store number filled in, and
                            // the user still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storeNumber));
                            startActivity(intent);
                        }
                    });

                    final double storeLat = store.getDouble("lat");
                    final double storeLng = store.getDouble("lng");
                    final String storeName = store.getString("store_name");

                    // Sends the store name and the coordinates as double extras to the map dialog
                    // activity.
                    binding.orderMapIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, DlgMapActivity.class);
                            intent.putExtra("store_name", storeName);
                            intent.putExtra("store_latitude", storeLat);
                            intent.putExtra("store_longitude", storeLng);
                            startActivity(intent);
                        }
                    });

                    // 주문 취소(거절) 시
                    if ("Y".equals(order.getString("cancel_yn"))) {
                        if ("R".equals(state)) {
                            binding.orderStep1TV.setSelected(false);
                            binding.orderStep2TV.setSelected(false);
                            binding.orderStep3TV.setSelected(false);

                            TalterenTextUtil.setBoldStyle(binding.orderStep1TV, false);
                            TalterenTextUtil.setBoldStyle(binding.orderStep2TV, false);
                            TalterenTextUtil.setBoldStyle(binding.orderStep3TV, false);

                            binding.guide1TV.setText(orderFood.getString("reason"));
                            binding.guide2TV.setText(R.string.guide_reject);
                        } else {
                            binding.orderStep1TV.setSelected(false);
                            binding.orderStep2TV.setSelected(false);
                            binding.orderStep3TV.setSelected(false);

                            TalterenTextUtil.setBoldStyle(binding.orderStep1TV, false);
                            TalterenTextUtil.setBoldStyle(binding.orderStep2TV, false);
                            TalterenTextUtil.setBoldStyle(binding.orderStep3TV, false);

                            binding.guide1TV.setText(R.string.label_cancel_order);
                            binding.guide2TV.setText(R.string.guide_cancel_order);
                        }

                        binding.btnOrderCancel.setVisibility(View.GONE);
                    } else {
                        // For an order that is not cancelled, the button is visible only while the
                        // state is "W". This is where the confirm dialog's choice takes effect:
                        // "W" sends the cancel, and any other state shows a toast that cancelling
                        // is refused.
                        if ("W".equals(orderFood.getString("state"))) {
                            binding.btnOrderCancel.setVisibility(View.VISIBLE);

                            if (isOrderCancel) {
                                order_cancel();
                            }
                        } else {
                            binding.btnOrderCancel.setVisibility(View.GONE);

                            if (isOrderCancel) {
                                ToastUtil.show(mContext, getString(R.string.alert_reject_cancel));
                            }
                        }
                    }

                    // The card block is shown only when the payment type is "CARD" and payment_yn
                    // is "Y". It shows the card name and number on one line and the approval
                    // number below it.
                    if("CARD".equals(order.getString("p_type")) && "Y".equals(order.getString("payment_yn"))) {
                        binding.layoutCreditCard.setVisibility(View.VISIBLE);
                        binding.creditCardNumberTV.setText(order.getString("card_name") + " " + order.getString("card_num"));
                        binding.approvalNumberTV.setText(order.getString("card_auth_num"));
                    } else {
                        binding.layoutCreditCard.setVisibility(View.GONE);
                    }

                    // Clears the rows from the previous load so that a reload does not append
                    // duplicate items.
                    if(binding.orderListLL.getChildCount() > 0) {
                        binding.orderListLL.removeAllViews();
                    }

                        // Builds one item_order_detail row per ShowFood entry. Rows are numbered
                        // from 1, so the third entry shows "3".
                        for(int i=0; i<showFood.length(); i++) {
                                JSONObject obj = (JSONObject) showFood.get(i);

                                String mFoodName = obj.getString("food_name");
                                String mPriceOptName = obj.getString("price_opt_name");
                                String mOptName = obj.getString("opt_name");
                                String mMaterialName = obj.getString("material_name");
                                String mPrice = obj.getString("price");

                                View v = View.inflate(mContext, R.layout.item_order_detail, null);

                                TextView tvNumber = (TextView) v.findViewById(R.id.tvNumber);
                                TextView tvFoodName = (TextView) v.findViewById(R.id.tvFoodName);
                                TextView tvPriceOptName = (TextView) v.findViewById(R.id.tvPriceOptName);
                                LinearLayout layoutAddOption = (LinearLayout) v.findViewById(R.id.layoutAddOption);
                                TextView tvOptName = (TextView) v.findViewById(R.id.tvOptName);
                                LinearLayout layoutCustomizing = (LinearLayout) v.findViewById(R.id.layoutCustomizing);
                                TextView tvMaterialName = (TextView) v.findViewById(R.id.tvMaterialName);
                                TextView tvPrice = (TextView) v.findViewById(R.id.tvPrice);

                                tvNumber.setText(String.valueOf(i + 1));
                                tvFoodName.setText(mFoodName);
                                tvPriceOptName.setText(mPriceOptName);

                                // The add-option and customizing sub-rows are shown only when
                                // their text is non-empty.
                                if(StringUtils.isNotEmpty(mOptName)) {
                                    tvOptName.setText(mOptName);
                                    layoutAddOption.setVisibility(View.VISIBLE);
                                } else {
                                    layoutAddOption.setVisibility(View.GONE);
                                }

                                if(StringUtils.isNotEmpty(mMaterialName)) {
                                    tvMaterialName.setText(mMaterialName);
                                    layoutCustomizing.setVisibility(View.VISIBLE);
                                } else {
                                    layoutCustomizing.setVisibility(View.GONE);
                                }

                                // The item price is shown exactly as the server sent it, without
                                // the comma formatting used for the totals below.
                                tvPrice.setText(mPrice);
                                binding.orderListLL.addView(v);
                        }

                        // total_price is the order amount before deductions. It is formatted with
                        // commas and followed by the won label.
                        int totalPrice = order.getInt("total_price");
                        binding.tvOrderPrice.setText(TalterenNumberUtil.replaceComma(totalPrice) + getString(R.string.won));

                        int userPoint = order.getInt("use_point");
                        // The minus sign is added only for positive values. For example, use_point
                        // 1500 shows "-" plus the formatted number and the point label, and 0
                        // shows with no sign.
                        binding.pointPriceTV.setText((userPoint > 0 ? "-" : "") + TalterenNumberUtil.replaceComma(userPoint) + getString(R.string.point));

                        int saleWon = order.getInt("etc_sale");
                        binding.salePriceTV.setText((saleWon > 0 ? "-" : "") + TalterenNumberUtil.replaceComma(saleWon) + getString(R.string.won));

                        // The "price" field is shown as the final amount paid, after points and
                        // the extra sale.
                        int realTotalPrice = order.getInt("price");
                        binding.tvTotalPayment.setText(TalterenNumberUtil.replaceComma(realTotalPrice) + getString(R.string.won));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The alert is skipped while the activity is finishing, so a late response does not
            // try to show a dialog for a screen that is closing.
            private void error(int statusCode, String responseString) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), responseString);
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
        });
    }

    /**
     * Sends member_id and the order_id stored by the last successful load. It is reached only from
     * loadData(true) after a fresh load has confirmed state "W".
     */
    private void order_cancel() {
        TalterenLog.e("주문 취소");

        OrderAction.order_cancel(member_id, order_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // On "ok", shows a green toast and reloads so the screen switches to the
                    // cancelled view. Any other result shows the server's message in a red toast
                    // and leaves the screen unchanged.
                    if ("ok".equals(response.getString("result"))) {
                        ToastUtil.show(mContext, getString(R.string.guide_cancel_order), ToastUtil.Type.GREEN);
                        loadData(false);
                    } else {
                        ToastUtil.show(mContext, response.getString("message"), ToastUtil.Type.RED);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String responseString) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), responseString);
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
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
    }
}

/*
 * Shows a member's billing history as a list fetched from a server, filtered by a payment-state
 * code and a start and end date. onCreate wires five filter buttons and two date pickers; each one
 * updates a shared search field (search_state, search_s_d or search_e_d) and then calls
 * saasRecentPaymentList again. saasRecentPaymentList sends those fields with member_id, and on an
 * "ok" reply rebuilds recentPaymentList and hands it to the adapter. A footer view holds an
 * empty-list message, which the fetch shows or hides, and a link to the customer center. The date
 * strings are formatted in onCreate before its closing first fetch, so every request carries both
 * dates.
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.CustomerCenterActivity;
import kr.co.talteren.android.adapter.MemberShipBillingHistoryAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMembershipBillingHistoryBinding;
import kr.co.talteren.android.model.RecentPayment;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberShipBillingHistoryActivity extends RootActivity {
    private ActivityMembershipBillingHistoryBinding binding;
    private Context mContext;

    private TextView tvEmpty;

    private String member_id;

    /**
     * Sent as search_state. The buttons set "A", "S", "F", "P" or "R", and the default "A" matches
     * btnAll being selected at startup.
     */
    private String search_state = "A";

    /**
     * Replaced by a new list on each successful fetch instead of being cleared, so the adapter is
     * given a fresh list every time.
     */
    private ArrayList<RecentPayment> recentPaymentList = new ArrayList<>();
    private MemberShipBillingHistoryAdapter adapter = new MemberShipBillingHistoryAdapter();

    /**
     * Read once when the activity is constructed. The start date defaults to the same month and
     * day one year back, and the end date defaults to today.
     */
    Calendar cal = Calendar.getInstance();
    int startYear = cal.get(Calendar.YEAR)-1;
    /**
     * Calendar.MONTH is zero-based, so the month is stored as 0 to 11 and only gets 1 added when
     * formatted.
     */
    int startMonth = cal.get(Calendar.MONTH);
    int startDay = cal.get(Calendar.DAY_OF_MONTH);

    int endYear = cal.get(Calendar.YEAR);
    int endMonth = cal.get(Calendar.MONTH);
    int endDay = cal.get(Calendar.DAY_OF_MONTH);

    /**
     * Strings in year-month-day form with two-digit month and day, rebuilt from the int fields
     * whenever a date is picked.
     */
    private String search_s_d;
    private String search_e_d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityMembershipBillingHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once here and sent unchanged in every request.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.myTopTitle.setTitleName(getString(R.string.label_membership_billing_history));

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each filter button clears the other four by hand, stores its state code and refetches.
        // Adding a button means updating all five listeners to keep a single selection.
        binding.btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnAll.setSelected(true);
                binding.btnPayComplete.setSelected(false);
                binding.btnPayFail.setSelected(false);
                binding.btnProcessing.setSelected(false);
                binding.btnRefundComplete.setSelected(false);
                search_state = "A";
                saasRecentPaymentList();
            }
        });

        binding.btnPayComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnAll.setSelected(false);
                binding.btnPayComplete.setSelected(true);
                binding.btnPayFail.setSelected(false);
                binding.btnProcessing.setSelected(false);
                binding.btnRefundComplete.setSelected(false);
                search_state = "S";
                saasRecentPaymentList();
            }
        });

        binding.btnPayFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnAll.setSelected(false);
                binding.btnPayComplete.setSelected(false);
                binding.btnPayFail.setSelected(true);
                binding.btnProcessing.setSelected(false);
                binding.btnRefundComplete.setSelected(false);
                search_state = "F";
                saasRecentPaymentList();
            }
        });

        binding.btnProcessing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnAll.setSelected(false);
                binding.btnPayComplete.setSelected(false);
                binding.btnPayFail.setSelected(false);
                binding.btnProcessing.setSelected(true);
                binding.btnRefundComplete.setSelected(false);
                search_state = "P";
                saasRecentPaymentList();
            }
        });

        binding.btnRefundComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnAll.setSelected(false);
                binding.btnPayComplete.setSelected(false);
                binding.btnPayFail.setSelected(false);
                binding.btnProcessing.setSelected(false);
                binding.btnRefundComplete.setSelected(true);
                search_state = "R";
                saasRecentPaymentList();
            }
        });

        // Sets only the initial highlight for the default "A". No request is made here.
        binding.btnAll.setSelected(true);

        binding.tvStartDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Opens on the last picked start date, because the listener below writes the
                    // choice back into startYear, startMonth and startDay.
                    DatePickerDialog dialog = new DatePickerDialog(
                            mContext,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                      int dayOfMonth) {
                                    startYear = year;
                                    startMonth = monthOfYear;
                                    startDay = dayOfMonth;

                                    // Example: monthOfYear 0 and dayOfMonth 5 give "-01-05" after
                                    // the year, because of the +1 and the zero padding.
                                    search_s_d = startYear + "-" + String.format("%02d",startMonth + 1) + "-" + String.format("%02d", startDay);
                                    binding.tvStartDay.setText(search_s_d);
                                    saasRecentPaymentList();
                                }
                            },startYear, startMonth, startDay);
                    dialog.show();
            }
        });

        binding.tvEndDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the start picker, but for the end fields and tvEndDay.
                DatePickerDialog dialog = new DatePickerDialog(
                        mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                endYear = year;
                                endMonth = monthOfYear;
                                endDay = dayOfMonth;

                                search_e_d = endYear + "-" + String.format("%02d",endMonth + 1) + "-" + String.format("%02d", endDay);
                                binding.tvEndDay.setText(search_e_d);
                                saasRecentPaymentList();

                            }
                        },endYear, endMonth, endDay);
                dialog.show();
            }
        });

        // Must run before the fetch at the end of onCreate, or that first request would send null
        // dates.
        search_s_d = startYear + "-" + String.format("%02d",startMonth + 1) + "-" +  String.format("%02d", startDay);
        binding.tvStartDay.setText(search_s_d);

        search_e_d = endYear + "-" + String.format("%02d",endMonth + 1) + "-" +  String.format("%02d", endDay);
        binding.tvEndDay.setText(search_e_d);

        // Inflated without a parent and attached below the list with addFooterView. tvEmpty is
        // kept in a field so the fetch callback can toggle it.
        View footerView = View.inflate(mContext, R.layout.footer_membership_billing_history, null);

        tvEmpty = footerView.findViewById(R.id.tvEmpty);

        TextView tvMemberShipCancel = footerView.findViewById(R.id.tvMemberShipCancel);
        tvMemberShipCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes tab index 2 to the customer center under the key "selectedTab".
                Intent intent = new Intent(mContext, CustomerCenterActivity.class);
                intent.putExtra("selectedTab", 2);
                startActivity(intent);
            }
        });

        binding.recyclerView.addFooterView(footerView);

        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
            }
        });

        // The adapter starts empty and is filled only by saasRecentPaymentList.
        binding.recyclerView.setAdapter(adapter);

        // First fetch, using state "A" and the default one-year range.
        saasRecentPaymentList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Goes through back(), which reports RESULT_OK to the caller. The toolbar back button calls
     * finish() directly, so the caller then gets the default result.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Builds the request from the current field values. Each filter or date change starts a new
     * call, and whichever reply arrives last sets the list.
     */
    private void saasRecentPaymentList() {
        TalterenLog.e("#### 최근 청구내역 목록 (saasRecentPaymentList) ####");

        HashMap<String, Object> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("search_state", search_state);
        map.put("search_s_d", search_s_d);
        map.put("search_e_d", search_e_d);

        TalterenLog.e(map.toString());

        Retrofit_Space.getInstance().getService().saasRecentPaymentList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-2xx HTTP status goes to the else branch at the end, so only successful
                // replies are parsed.
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    // Both keys are read without a check, so the reply is expected to carry result
                    // and message.
                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if(result.equals("ok")){
                        JsonArray dataArray = GsonParser.getJsonArray(jsonObject, "data");

                        // If no data array comes back, the list and the empty message keep their
                        // previous state.
                        if(dataArray != null){
                            recentPaymentList = new ArrayList<>();

                            // Each element is parsed into one RecentPayment, keeping the server's
                            // order.
                            for (JsonElement dataElem : dataArray) {
                                JsonObject getData = dataElem.getAsJsonObject();

                                RecentPayment recentPayment = GsonParser.parseRecentPayment(getData);
                                recentPaymentList.add(recentPayment);
                            }

                            // A non-empty result fills the adapter and hides the empty message. An
                            // empty array clears the adapter and shows the message, so stale rows
                            // from an earlier filter are removed.
                            if (recentPaymentList.size() > 0) {
                                adapter.setArrayData(recentPaymentList);
                                tvEmpty.setVisibility(View.GONE);
                            } else {
                                adapter.clearArrayData();
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }else {
                        // For a non-"ok" result the server's message is shown as a toast, and the
                        // list stays as it was.
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    // Shows the HTTP status code and reason phrase in a red toast.
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or parsing failure is only logged, and the user sees the list from the
                // last successful fetch.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }
}

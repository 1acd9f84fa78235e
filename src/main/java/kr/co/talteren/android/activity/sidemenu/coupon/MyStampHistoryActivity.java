/*
 * Shows one member's stamp earning history for a single store as a paged, vertically scrolling
 * list. onCreate takes member_id from preferences and store_id from the intent, then loads page 1
 * with refresh set. Reaching the bottom of the list raises page and loads the next page with
 * refresh cleared, so its rows are appended. page and total_page are shared between the scroll
 * listener and the response handler: each successful reply overwrites both, and a failed append
 * steps page back.
 */
package kr.co.talteren.android.activity.sidemenu.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.StampAction;
import kr.co.talteren.android.adapter.StampHistoryAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMyStampHistoryBinding;
import kr.co.talteren.android.model.StampHistory;
import kr.co.talteren.android.utils.TalterenLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStampHistoryActivity extends RootActivity {

    private ActivityMyStampHistoryBinding binding;
    private Context mContext;

    // Shared preferences 멤버
    private String member_id;

    // 스토어 id
    private String store_id;

    // Attributes
    private int page = 1;
    /**
     * Stays 0 until a reply arrives, so the scroll listener's total_page > page test blocks any
     * further page request before the first page has loaded.
     */
    private int total_page = 0;

    // adapter - list
    private ArrayList<StampHistory> stampHistoryList = new ArrayList<>();
    /**
     * The same adapter is kept for the whole screen. stampHistoryList is replaced on every request
     * and handed to this adapter.
     */
    private final StampHistoryAdapter stampHistoryAdapter = new StampHistoryAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityMyStampHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // member_id
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // Intent
        Intent intent = getIntent();
        store_id = intent.getStringExtra("store_id");

        // Top title
        binding.myTopTitle.setTitleName(getString(R.string.label_earn_history));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // initialize
        LinearLayoutManagerWrapper llm = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(llm);
        // Adds 8dp below every row, the last one included, as spacing between history items.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = Utils.dpToPx(8.0F);
            }
        });
        binding.recyclerView.setAdapter(stampHistoryAdapter);
        binding.recyclerView.scrollToPosition(0);

        // Event Listener
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is false once the list cannot move further down. With
                // page 1 of total_page 3, page becomes 2 and that page is requested for appending.
                // When page equals total_page, nothing more is requested.
                if(!v.canScrollVertically(1)) {
                    if(total_page > page) {
                        page++;
                        getStampHistoryList(false);
                    }
                }
            }
        });

        getStampHistoryList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 스탬프 목록
     * @param refresh flag
     *                true : 페이지 초기화 + 첫 페이지부터 새로 받기
     *                false : 기존 목록 하단에 추가하기
     */
    private void getStampHistoryList(boolean refresh) {
        TalterenLog.e("스탬프 적립내역 목록(getStampHistoryList)");

        // A fresh list on each call means an appended page carries only its own rows, and the
        // adapter adds them after the existing ones.
        stampHistoryList = new ArrayList<>();
        if(refresh) {
            // Resetting here makes the request below ask for page 1 and drops the previous page
            // count until the reply brings a new one.
            page = 1;
            total_page = 0;
        }

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("store_id", store_id);
        params.put("page", page);
        TalterenLog.e(params.toString());

        StampAction.getStampHistoryList(params, new JsonHttpResponseHandler() {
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
                    boolean isResultOk = response.getString("result").equals("ok");
                    if(isResultOk){
                        // The server's page and total_page replace the local values, so the next
                        // scroll request is based on what the server reports.
                        page        = response.getInt("page");
                        total_page  = response.getInt("total_page");

                        JSONArray list = response.getJSONArray("data");
                        TalterenLog.e("list size : " + list.length());

                        // An empty data array leaves the adapter untouched.
                        if(list.length() > 0) {
                            for(int i = 0; i < list.length(); i++){
                                JSONObject jo = (JSONObject)list.get(i);

                                StampHistory item = new StampHistory();
                                // Every key is read with getString, so a row missing any of them
                                // throws JSONException. The loop then stops, and none of that
                                // page's rows reach the adapter.
                                item.id = jo.getString("id");
                                item.order_id = jo.getString("order_id");
                                item.member_id = jo.getString("member_id");
                                item.store_id = jo.getString("store_id");
                                item.division = jo.getString("division");
                                item.division_name = jo.getString("division_name");
                                item.sign = jo.getString("sign");
                                item.stamp = jo.getString("stamp");
                                item.created = jo.getString("created");
                                stampHistoryList.add(item);
                            }

                            // A refresh replaces everything shown. An appended page is added after
                            // the rows already displayed.
                            if(refresh) {
                                stampHistoryAdapter.setArrayData(stampHistoryList);
                            } else {
                                stampHistoryAdapter.addArrayData(stampHistoryList);
                            }
                        }
                    } else {
                        // A non-ok reply empties the list only on a refresh. On an append, the
                        // rows already shown stay.
                        if(refresh) {
                            stampHistoryAdapter.clearArrayData();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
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

            // refresh is the parameter of the enclosing call, so each request's failure knows
            // whether it was a first load or an appended page.
            private void error(int statusCode, String msg) {
                // An appended page that failed is requested again on the next scroll.
                if(!refresh) {
                    page--;
                }
                if(!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }
        });
    }

}

/*
 * Shows a paged list of event or notice board entries under two tabs and opens the detail screen
 * for a tapped entry. onCreate reads the "type" extra, wires the tabs, the bottom-of-list paging
 * listener and item clicks, then loads page 1 of the chosen board. event_loadData and
 * notice_loadData share the page, totalPage, isLoading and type fields and the one adapter. Each
 * marks a request as loading, sends it through BoardAction, and on success overwrites the paging
 * fields from the response and either replaces or extends the adapter's rows.
 */
package kr.co.talteren.android.activity.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.BoardAction;
import kr.co.talteren.android.adapter.EventNoticeAdapter;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityEventNoticeBinding;
import kr.co.talteren.android.model.EventNotice;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 이벤트&공지사항 페이지
 */
public class EventNoticeActivity extends RootActivity {

    private ActivityEventNoticeBinding binding;

    // 페이징 정보
    private int page              =  1;
    /**
     * Last page number reported by the server; it stays 0 until a response arrives, which keeps
     * the scroll listener from paging.
     */
    private int totalPage         =  0;
    /**
     * Set just before a request is sent and cleared in the handler's onFinish, so a burst of
     * scroll events at the bottom cannot send a second request for the same page.
     */
    private boolean isLoading = false;

    private Context mContext;

    /**
     * One adapter serves both boards; switching tabs does a refresh load, so its rows are replaced
     * rather than mixed.
     */
    private final EventNoticeAdapter eventNoticeAdapter = new EventNoticeAdapter();

    private String event_id;
    /**
     * Board currently shown, "event" or "notice"; the scroll listener and both success handlers
     * compare against it.
     */
    String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept so listeners and response handlers, where this is the anonymous object, can reach
        // the activity as a Context.
        mContext    = this;

        // The binding must exist before setContentView and before any view below is wired.
        binding = ActivityEventNoticeBinding.inflate(getLayoutInflater());

        View v = binding.getRoot();
        setContentView(v);

        Intent intent = getIntent();

        type  = intent.getStringExtra("type");

        // isEmpty covers both null and "", so a missing extra falls back to events. Any other
        // non-empty value is treated as the notice board by the equals checks below.
        if(StringUtils.isEmpty(type)) { // 기본값
            type = "event";
        }

        // 상단바
        binding.myTopTitle.setTitleName(getString(R.string.label_event_noti));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // LayoutManager 세팅
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
            }
        });

        // 아답터 세팅
        binding.recyclerView.setAdapter(eventNoticeAdapter);
        binding.recyclerView.scrollToPosition(0);

        // 페이징 이벤트 리스너
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener(){
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 1 = 아래 방향으로 더 스크롤할 수 없으면 다음 페이지 로드
                if(!v.canScrollVertically(1)) {
                    // Loads the next page only once the list can't scroll further down, the
                    // server reported more pages and no page is still loading. Example: page 1,
                    // totalPage 3 → page 2 is requested. After a refresh, totalPage is 0, so
                    // nothing is requested until the first response arrives.
                    if(totalPage > page && !isLoading) {
                        // The page is advanced before the request so the loader sends the new
                        // number. A failure steps it back in error, and a success overwrites it
                        // with the server's value.
                        page++;

                        // The board is chosen from type at scroll time, so paging follows
                        // whichever tab was last tapped.
                        if(type.equals("event")) {
                            event_loadData(false);
                        } else {
                            notice_loadData(false);
                        }

                    }
                }
            }
        });


        //어뎁터 리스너 등록
        eventNoticeAdapter.setOnItemClickListener(new EventNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, EventNotice item) {

                // item.id is passed as a String; the detail screen parses it as an int.
                Intent intent2 = new Intent(mContext, EventNoticeDetailActivity.class);
                intent2.putExtra("type", item.type);
                intent2.putExtra("board_id", item.id);
                startActivity(intent2);
            }
        });

        // 이벤트 탭1
        binding.rlTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is set before loading so that later paging requests the same board as this
                // tab, and a late reply for the other board is dropped.
                type = "event";
                binding.rlTab1.setSelected(true);
                binding.rlTab2.setSelected(false);
                event_loadData(true);
            }
        });

        // 공지사항 탭2
        binding.rlTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "notice";
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(true);
                notice_loadData(true);
            }
        });


        // Selects the tab that matches the incoming type. type is already set here, so only the
        // selection and the first load are needed.
        if(type.equals("event")) {
            binding.rlTab1.setSelected(true);
            binding.rlTab2.setSelected(false);

            event_loadData(true);
        } else {
            binding.rlTab1.setSelected(false);
            binding.rlTab2.setSelected(true);

            notice_loadData(true);
        }

    }

    /**
     * Loads one page of events. A refresh restarts at page 1 and replaces the list; otherwise the
     * current page is requested and appended.
     */
    private void event_loadData(final boolean isRefresh) {

        TalterenLog.e("# 이벤트 (event_list) #");

        // A fresh list each call means addArrayData receives only this page's rows, not rows the
        // adapter already holds or rows of another request.
        final ArrayList<EventNotice> eventNoticeList = new ArrayList<EventNotice>();

        if(isRefresh) {
            page = 1;
            totalPage = 0;
        }
        // Cleared by onFinish, which the HTTP library calls after either success or failure, so
        // loading cannot stay stuck after an error response.
        isLoading = true;

        BoardAction.event_list(page, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                isLoading = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseObject) {
                TalterenLog.e(responseObject.toString());
                // A reply that arrives after the user switched to the notice tab is dropped.
                if(!type.equals("event")) return;
                try {
                    // The server's page and totalPage replace the local values. For example, if
                    // page 2 is requested and the reply says page 2 of 5, paging continues until
                    // page 5 has been loaded.
                    page = responseObject.getInt("page");
                    totalPage = responseObject.getInt("totalPage");
                    JSONArray jsonArray = responseObject.getJSONArray("list");
                    TalterenLog.e("list size : " + jsonArray.length());
                    if(jsonArray.length() > 0) {
                        for(int i=0; i<jsonArray.length(); i++) {
                            // Every row is built before the adapter is touched. A missing field in
                            // any row throws JSONException, which is caught below, so the whole
                            // page is dropped and the adapter is left unchanged.
                            JSONObject object = (JSONObject) jsonArray.get(i);

                            EventNotice item = new EventNotice();
                            JSONObject jsonObject = object.getJSONObject("Board");
                            // The row's type comes from the loader, not the response, so the
                            // detail screen knows which board to ask.
                            item.type      = "event";
                            item.id        = jsonObject.getString("id");
                            item.subject   = jsonObject.getString("subject");
                            item.created   = jsonObject.getString("created");
                            item.image_uri = jsonObject.getString("image_uri");

                            eventNoticeList.add(item);
                        }
                        // A refresh replaces the adapter's rows and paging appends to them. An
                        // empty page leaves the adapter unchanged while paging and empties it on a
                        // refresh, so no rows of the other board stay.
                        if(isRefresh)
                            eventNoticeAdapter.setArrayData(eventNoticeList);
                        else
                            eventNoticeAdapter.addArrayData(eventNoticeList);
                    } else if(isRefresh) eventNoticeAdapter.setArrayData(eventNoticeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseText, Throwable t) {
                t.printStackTrace();
                // Both failure overloads, with a text body or a JSON body, end in the same error
                // handling.
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorObject) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            private void error(int statusCode, String message) {
                // A failed next page gives its page back, so the next scroll asks for it again.
                if (!isRefresh && page > 1) page--;
                // No dialog is shown when the screen is already closing.
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }
        });
    }

    /**
     * Mirror of event_loadData for the notice board. It calls notice_list, tags rows "notice", and
     * keeps only replies that arrive while type is "notice".
     */
    private void notice_loadData(final boolean isRefresh) {

        TalterenLog.e("# 공지사항 (notice_list) #");

        final ArrayList<EventNotice> eventNoticeList = new ArrayList<EventNotice>();

        if(isRefresh) {
            page = 1;
            totalPage = 0;
        }
        isLoading = true;

        BoardAction.notice_list(page, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                isLoading = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseObject) {
                TalterenLog.e(responseObject.toString());
                // A reply that arrives after the user switched to the event tab is dropped.
                if(!type.equals("notice")) return;
                try {
                    page = responseObject.getInt("page");
                    totalPage = responseObject.getInt("totalPage");
                    JSONArray jsonArray = responseObject.getJSONArray("list");
                    TalterenLog.e("list size : " + jsonArray.length());
                    if(jsonArray.length() > 0) {
                        for(int i=0; i<jsonArray.length(); i++) {
                            JSONObject object = (JSONObject) jsonArray.get(i);

                            EventNotice item = new EventNotice();
                            JSONObject jsonObject = object.getJSONObject("Board");
                            item.type      = "notice";
                            item.id        = jsonObject.getString("id");
                            item.subject   = jsonObject.getString("subject");
                            item.created   = jsonObject.getString("created");
                            item.image_uri = jsonObject.getString("image_uri");

                            eventNoticeList.add(item);
                        }
                        if(isRefresh)
                            eventNoticeAdapter.setArrayData(eventNoticeList);
                        else
                            eventNoticeAdapter.addArrayData(eventNoticeList);
                    } else if(isRefresh) eventNoticeAdapter.setArrayData(eventNoticeList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseText, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorObject) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            private void error(int statusCode, String message) {
                // Example: a request for page 3 fails, page returns to 2, and the next bottom
                // scroll asks for 3 again. A failed refresh keeps page 1 and totalPage 0, so
                // paging stays off until a tab is tapped again.
                if (!isRefresh && page > 1) page--;
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }
        });
    }

    // 하단 백버튼 클릭 이벤트
    public void onClickBack(View v) {
        // The bottom back button and the system back both go through back(), which just closes
        // this screen.
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
    }
}

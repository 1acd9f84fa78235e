/*
 * Shows one event or notice entry in a WebView and lets event entries step to the previous or next
 * entry. onCreate reads the "type" and "board_id" extras and shows the step buttons only for
 * events, then calls loadData. loadData asks BoardAction.pn for the neighbours of board_id, stores
 * prev_id and next_id, then loads that entry's view page. The step buttons move board_id to a
 * stored neighbour and call loadData again, which refreshes both the neighbours and the page.
 */
package kr.co.talteren.android.activity.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.actions.BoardAction;
import kr.co.talteren.android.base.Config;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityEventNoticeDetailBinding;
import kr.co.talteren.android.utils.TalterenLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 이벤트&공지사항 세부내용 페이지
 */
public class EventNoticeDetailActivity extends RootActivity {

    private ActivityEventNoticeDetailBinding binding;

    /**
     * Appended to the view URL's query string.
     */
    private final String THEME_DARK = "&theme=dark";

    private String type;
    /**
     * prev_id and next_id start at 0, and the step buttons treat any value of 0 or less as no such
     * entry.
     */
    private int board_id;
    private int prev_id;
    private int next_id;

    private Context mContext;
    private Intent intent;

    private String url;

    // onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext    = this;

        binding = ActivityEventNoticeDetailBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);

        intent = getIntent();

        type             = intent.getStringExtra("type");
        // The list screen sends the id as a String. parseInt throws if the extra is missing or not
        // numeric.
        board_id          = Integer.parseInt(intent.getStringExtra("board_id"));

        binding.backBtnLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // board_id changes before loadData runs, so the request and the URL built from it
                // both use the neighbour.
                if(prev_id > 0) {
                    board_id = prev_id;
                    loadData(); // 클릭시 다시 불러오시!
                } else {
                    Utils.alert(mContext, "이전글이 존재하지 않습니다.");
                }

            }
        });

        binding.nextBtnLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(next_id > 0) {
                    board_id = next_id;
                    loadData(); // 클릭시 다시 불러오시!
                } else {
                    Utils.alert(mContext, "다음글이 존재하지 않습니다.");
                }

            }
        });


        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Only events offer previous/next stepping; for any other type the buttons take no space.
        if(type.equals("event")) {
            binding.backBtnLL.setVisibility(View.VISIBLE);
            binding.nextBtnLL.setVisibility(View.VISIBLE);
        } else {
            binding.backBtnLL.setVisibility(View.GONE);
            binding.nextBtnLL.setVisibility(View.GONE);
        }

        // 데이터 불러오기
        loadData();

    }


    private void loadData() {

        // 요청
        BoardAction.pn(board_id, type, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseObject) {

                TalterenLog.e(responseObject.toString());


                try {
                    // Both neighbour ids are read before the URL is built. If either key is
                    // missing, JSONException skips the page load and the WebView keeps its
                    // previous content.
                    prev_id = responseObject.getInt("prev_id");
                    next_id = responseObject.getInt("next_id");

                    // The constant is compared first so a null type does not throw here; any type
                    // other than "event" gets the notice page.
                    if("event".equals(type)) {
                        url = "https://www.board-app.example/board/event_view?id=" + board_id + THEME_DARK;
                    } else {
                        url = "https://www.board-app.example/board/notice_view?id=" + board_id + THEME_DARK;
                    }

                    binding.eventDetailWV.loadUrl(Config.url(url));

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
                // No dialog is shown when the screen is already closing.
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

        });

    }


}

/*
 * Shows a paged two-column grid of cube frames fetched from the space server and lets the user
 * open one in FramePreviewActivity. onCreate sets up the grid spacing, an end-of-scroll listener
 * and the item click handler, then loads page 1. frameList sends the request, builds a Frame from
 * each element of the response's data array, and either replaces or appends the adapter's items.
 * page, totalPage and isLoading are shared between the scroll listener and the request callbacks,
 * so the next page loads only when one exists and no request is in flight. An OK result from the
 * preview is passed on to this screen's caller and closes the screen.
 */
package kr.co.talteren.android.activity.tab3.cube;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab3.FramePreviewActivity;
import kr.co.talteren.android.adapter.TemplateCubeAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityCubeTemplateBinding;
import kr.co.talteren.android.model.Frame;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CubeTemplateActivity extends RootActivity {

    private Context mContext;
    private ActivityCubeTemplateBinding binding;

    /**
     * Request code for the preview screen, matched in onActivityResult.
     */
    private final int REQUEST_PREVIEW     = 100;

    /**
     * Current page. The scroll listener increments it before requesting, and a successful "ok"
     * response overwrites it with the server's page value.
     */
    private int page = 1;
    /**
     * Total pages reported by the server. It stays 0 until the first "ok" response, so the scroll
     * listener requests nothing before then.
     */
    private int totalPage = 0;
    /**
     * True while a request is in flight. It is set before enqueue and cleared in both callbacks,
     * so the scroll listener never starts a second load at the same time.
     */
    private boolean isLoading = false;

    private final String TYPE_CUBE = "C";
    /**
     * Sent as frame_type in every list request.
     */
    private final String FRAME_TYPE = "C";

    private ArrayList<Frame> frameList = new ArrayList<Frame>();
    private final TemplateCubeAdapter adpater = new TemplateCubeAdapter();

    private String member_id;
    /**
     * Passed on to the preview screen; onCreate falls back to "4" when the intent provides none.
     */
    private String space_type = "4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityCubeTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // getStringExtra returns null when the extra is absent, and StringUtils.isEmpty treats
        // null and "" alike, so both fall back to "4".
        space_type = getIntent().getStringExtra("space_type");
        if(StringUtils.isEmpty(space_type)) {
            space_type = "4";
        }

        binding.myTopTitle.setTitleName(getString(R.string.title_cube_template));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two columns; the decoration below handles span indices 0 and 1 only.
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(mContext, 2);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Adds 25dp above the first row (positions 0 and 1) and 24dp below every item. The left
        // column gets 16dp outside and 8dp inside, and the right column the reverse, so the outer
        // edges get 16dp and the gap between columns is 16dp.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                int itemCount = state.getItemCount();

                if(position == 0 || position == 1) {
                    outRect.top = Utils.dpToPx(25f);
                    outRect.bottom = Utils.dpToPx(24f);
                } else {
                    outRect.bottom = Utils.dpToPx(24f);
                }

                int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                if(spanIndex == 0) {
                    outRect.left = Utils.dpToPx(16f);
                    outRect.right = Utils.dpToPx(8f);
                } else if(spanIndex == 1) {
                    outRect.left = Utils.dpToPx(8f);
                    outRect.right = Utils.dpToPx(16f);
                }
            }
        });

        binding.recyclerView.setAdapter(adpater);
        binding.recyclerView.scrollToPosition(0);
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is false once the grid cannot scroll further down. For
                // example, with page 1 of 3 loaded and no request running, page becomes 2 and that
                // page is appended.
                if(!v.canScrollVertically(1)) {
                    if(totalPage > page && !isLoading) {
                        page++;
                        frameList(false);
                    }
                }
            }
        });

        adpater.setOnItemClickListener(new TemplateCubeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Frame frame) {

                String frame_name = frame.frame_name;
                String frame_preview_url = frame.frame_preview_url;
                String frame_pano_url = frame.frame_pano_url;

                Intent intent = new Intent(mContext, FramePreviewActivity.class);
                intent.putExtra("space_type", space_type);
                intent.putExtra("frame_name", frame_name);
                intent.putExtra("frame_preview_url", frame_preview_url);
                intent.putExtra("frame_pano_url", frame_pano_url);
                startActivityForResult(intent, REQUEST_PREVIEW);
            }
        });

        // First load uses refresh, so the adapter's data is replaced rather than appended.
        frameList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reports OK to this screen's caller and closes, so a confirmed preview also ends the
        // template screen.
        if(requestCode == REQUEST_PREVIEW) {
            if(resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Requests the current value of page and hands the parsed frames to the adapter. isRefresh
     * chooses between replacing the adapter's data and appending to it.
     */
    private void frameList(boolean isRefresh) {

        TalterenLog.e("#### 템플릿/큐브 목록 (frameList) ####");

        // A new list for each request, so an append passes only this page's frames to the adapter.
        frameList = new ArrayList<Frame>();

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("frame_type", FRAME_TYPE);
        params.put("category_id", "");

        TalterenLog.e(params.toString());

        isLoading = true;
        Call<JsonObject> call = Retrofit_Space.getInstance().getService().frameList(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                isLoading = false;

                if(response.isSuccessful()) {

                    TalterenLog.e("onResponse : 성공");
                    JsonObject object = response.body();
                    TalterenLog.e(object.toString());

                    // Both fields are read before result is checked; message is shown as a toast
                    // when result is anything other than "ok".
                    String result = object.get("result").getAsString();
                    String message = object.get("message").getAsString();

                    if(result.equals("ok")) {

                        // The server's page value replaces the local one, keeping the scroll
                        // listener's comparison with totalPage in step with the server.
                        page = object.get("page").getAsInt();
                        totalPage = object.get("total_page").getAsInt();

                        if(object.get("data").isJsonArray()) {

                            JsonArray array = object.get("data").getAsJsonArray();
                            // An empty data array leaves the adapter untouched, on refresh and on
                            // append alike.
                            if(array.size() > 0) {

                                for (JsonElement elem : array) {
                                    JsonObject o = elem.getAsJsonObject();

                                    Frame frame = new Frame();
                                    // Each key below is expected in every element, because every
                                    // field is read with getAsString.
                                    frame.best_yn = o.get("best_yn").getAsString();
                                    frame.frame_id = o.get("frame_id").getAsString();
                                    frame.frame_name = o.get("frame_name").getAsString();
                                    frame.frame_pano_url = o.get("frame_pano_url").getAsString();
                                    frame.frame_preview_url = o.get("frame_preview_url").getAsString();
                                    frame.frame_thum_url = o.get("frame_thum_url").getAsString();
                                    frame.frame_type = o.get("frame_type").getAsString();
                                    frame.hit_yn = o.get("hit_yn").getAsString();
                                    frame.new_yn = o.get("new_yn").getAsString();

                                    frameList.add(frame);

                                }

                                if(isRefresh) {
                                    // 새로고침
                                    adpater.setArrayData(frameList);
                                } else {
                                    // 추가로드
                                    adpater.addArrayData(frameList);
                                }
                            }
                        }

                    } else {
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    // HTTP errors are logged and shown in a red toast with the status code and
                    // message.
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures are logged and an appended page is stepped back; no toast is shown.
                TalterenLog.e("onFailure : " + t.getMessage());
                isLoading = false;
                // For example, if loading page 3 fails, page returns to 2, so the next scroll to
                // the bottom requests page 3 again.
                if(!isRefresh) {
                    page--;
                }
            }
        });
    }
}

/*
 * Shows a paged, two-column grid of frames of type "T" loaded from the space server, and opens a
 * preview screen for the frame the user taps. onCreate reads the stored member id and the
 * "space_type" extra, which falls back to "2". It then sets the grid spacing, the
 * load-more-on-scroll listener and the click handler, and requests page 1. frameList posts the
 * current page number. Its callback overwrites page and totalPage with the server's values and
 * either replaces or extends the adapter's data. The page, totalPage and isLoading fields are
 * shared between the scroll listener and the network callbacks.
 */
package kr.co.talteren.android.activity.tab3.round;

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
import kr.co.talteren.android.databinding.ActivityRoundTemplateBinding;
import kr.co.talteren.android.model.Frame;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoundTemplateActivity extends RootActivity {
    private ActivityRoundTemplateBinding binding;
    private Context mContext;
    private String member_id;

    /**
     * Page number sent with each request. It starts at 1, and the scroll listener raises it before
     * asking for the next page. A successful response overwrites it with the server's "page", and
     * a failed later-page request lowers it again.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful response. Until then the scroll listener's check
     * totalPage > page fails, so no further page is requested.
     */
    private int totalPage = 0;
    /**
     * Set when a request is queued and cleared in both callbacks. The scroll listener reads it so
     * that reaching the bottom again does not queue a second request while one is pending.
     */
    private boolean isLoading = false;

    private final String TYPE_TEMPLATE = "T";
    /**
     * Sent as "frame_type" in every list request.
     */
    private final String FRAME_TYPE = TYPE_TEMPLATE;
    private final TemplateCubeAdapter adpater = new TemplateCubeAdapter();

    /**
     * Passed on unchanged to FramePreviewActivity with each tapped frame.
     */
    private String space_type = "2";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityRoundTemplateBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // getStringExtra gives null when the extra is absent. StringUtils.isEmpty is true for both
        // null and an empty value, so either case falls back to "2".
        space_type = getIntent().getStringExtra("space_type");
        if (StringUtils.isEmpty(space_type))
            space_type = "2";

        binding.myTopTitle.setTitleName(getString(R.string.title_round_template));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        GridLayoutManagerWrapper gridLayoutManagerWrapper = new GridLayoutManagerWrapper(mContext, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManagerWrapper);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With two spans, adapter positions 0 and 1 form the first row. They get a 25dp
                // top gap on top of the 24dp bottom gap that every item gets.
                if (binding.recyclerView.getChildAdapterPosition(view) == 0 || binding.recyclerView.getChildAdapterPosition(view) == 1){
                    outRect.top = Utils.dpToPx(25);
                    outRect.bottom = Utils.dpToPx(24);
                } else {
                    outRect.bottom = Utils.dpToPx(24);
                }

                // left, right
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // The left column gets 16dp outside and 8dp inside, and the right column the
                // mirror of that. The two 8dp inner halves add up to a 16dp gutter, matching the
                // 16dp screen edges.
                int spanIndex = params.getSpanIndex();
                if(spanIndex == 0) {
                    outRect.left = Utils.dpToPx(16);
                    outRect.right = Utils.dpToPx(8);
                } else if(spanIndex == 1) {
                    outRect.left = Utils.dpToPx(8);
                    outRect.right = Utils.dpToPx(16);
                }
            }
        });
        binding.recyclerView.setAdapter(adpater);
        binding.recyclerView.scrollToPosition(0);
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at the bottom. This fires on every scroll change there, which is why both page
                // and isLoading are checked. Example: with page 1 and totalPage 3, scrolling
                // requests page 2 and then page 3; at page 3 the check 3 > 3 fails and loading
                // stops.
                if (!view.canScrollVertically(1)) {
                    // 마지막 데이터가 아닌 경우
                    if (totalPage > page && !isLoading){
                        page++;
                        frameList(false);
                    } // else : 마지막 데이터 입니다.
                }
            }
        });

        // The preview screen receives only the frame's name, its preview and pano URLs, and
        // space_type, not the Frame object itself.
        adpater.setOnItemClickListener(new TemplateCubeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Frame frame) {
                String frame_name = frame.frame_name;
                String frame_preview_url = frame.frame_preview_url;
                String frame_pano_url = frame.frame_pano_url;
                Intent intent = new Intent(mContext, FramePreviewActivity.class);
                intent.putExtra("space_type", space_type);
                intent.putExtra("frame_name", frame_name);
                intent.putExtra("frame_preview_url", frame_preview_url);
                intent.putExtra("frame_pano_url", frame_pano_url);
                startActivity(intent);
            }
        });
        // The first load passes true so the adapter's contents are replaced rather than appended.
        frameList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 틀 목록
     */
    private void frameList(boolean isFirst) {
        TalterenLog.e("#### 템플릿/큐브 목록 (frameList) ####");
        ArrayList<Frame> frameList = new ArrayList<>();
        // Raised before the call is queued so the scroll listener sees it straight away.
        isLoading = true;
        HashMap<String, Object> map = new HashMap<>(); //API 명세서 상의 파라미터 key 값 넣어주셔야 합니다.
        map.put("page", page);
        map.put("frame_type", FRAME_TYPE);
        map.put("category_id", "");

        TalterenLog.e(map.toString());

        // enqueue returns at once. Retrofit on Android delivers the callbacks on the main thread,
        // which is where the fields and the adapter are touched.
        Retrofit_Space.getInstance().getService().frameList(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Cleared on any HTTP response, success or not, before the body is examined.
                isLoading = false;
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());
                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();
                    if (result.equals("ok")) {
                        // The server's values replace the local counters, so the next scroll check
                        // compares against the server's total.
                        page = jsonObject.get("page").getAsInt();
                        totalPage = jsonObject.get("total_page").getAsInt();

                        // If "data" is not an array, or is an empty one, the adapter is left as it
                        // was, even on the first load.
                        if (jsonObject.get("data").isJsonArray()) {
                            JsonArray data = jsonObject.get("data").getAsJsonArray();
                            if (data.size() > 0){
                                for (JsonElement obj : data) {
                                    JsonObject newObj = obj.getAsJsonObject();
                                    Frame item = new Frame();
                                    // Every field is read as a string from the item object. The
                                    // Frame built here is what the adapter shows and what the
                                    // click handler later reads.
                                    item.best_yn = newObj.get("best_yn").getAsString();
                                    item.frame_id = newObj.get("frame_id").getAsString();
                                    item.frame_name = newObj.get("frame_name").getAsString();
                                    item.frame_pano_url = newObj.get("frame_pano_url").getAsString();
                                    item.frame_preview_url = newObj.get("frame_preview_url").getAsString();
                                    item.frame_thum_url = newObj.get("frame_thum_url").getAsString();
                                    item.frame_type = newObj.get("frame_type").getAsString();
                                    item.hit_yn = newObj.get("hit_yn").getAsString();
                                    item.new_yn = newObj.get("new_yn").getAsString();
                                    frameList.add(item);
                                }
                                // isFirst chooses between replacing the list on the initial load
                                // and appending a further page.
                                if(isFirst)
                                    adpater.setArrayData(frameList);
                                else
                                    adpater.addArrayData(frameList);
                            }
                        }
                    } else {
                        // A "result" other than "ok" shows the server's message; page and
                        // totalPage stay as they were.
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    // A non-2xx status is logged and shown in a red toast as its code and reason
                    // text.
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failure restores the page counter and shows a toast; there is no retry.
                isLoading = false;
                // Only later pages were preceded by page++ in the scroll listener, so only they
                // are undone; the first load keeps page at 1.
                if (!isFirst)
                    page--;
                TalterenLog.e("onFailure : " + t.getMessage());
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    }


}

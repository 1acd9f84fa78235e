/*
 * Shows sticker categories as a row of selectable views above a three-column grid of the selected
 * category's stickers, and returns the tapped sticker's URL as the result. Loading is chained:
 * onCreate fetches the categories, and their response builds the category views, selects the first
 * one and loads its stickers. Tapping another category reloads the grid for that category.
 * select_category_id and page are the state shared by the category views, the scroll listener and
 * the sticker request. Requests are neither cancelled nor tracked, so each response is handled
 * whenever it arrives.
 */
package kr.co.talteren.android.activity.tab3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.adapter.StickerListAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySelectStickerBinding;
import kr.co.talteren.android.model.Category;
import kr.co.talteren.android.model.Sticker;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectStickerActivity extends RootActivity {
    private Context mContext;
    private ActivitySelectStickerBinding binding;

    private String member_id;

    /**
     * 1-based page of the sticker request; every refresh resets it to 1.
     */
    private int page = 1;

    private final int totalPage = 0;

    /**
     * Kept in the same order as categoryList, one inflated view per category. The click handler
     * uses it to clear every selection before selecting the tapped view.
     */
    private final ArrayList<View> cateViewList = new ArrayList<>();       // 카테고리 View List
    private final StickerListAdapter stickerAdapter = new StickerListAdapter();
    private final ArrayList<Category> categoryList = new ArrayList<>();

    /**
     * Set to the first category once categories load, then to the tapped view's id. stickerList
     * sends it as category_id.
     */
    private String select_category_id; // 선택한 스티커 카테고리 ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivitySelectStickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext,"member_id");

        getIntent();


        // 타이틀바
        binding.myTopTitle.setTitleName(getString(R.string.select_sticker));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Three columns. The decoration below gives each cell 8dp on the left and right and 16dp
        // below, so neighbouring cells end up 16dp apart.
        GridLayoutManagerWrapper gridLayoutManagerWrapper = new GridLayoutManagerWrapper(mContext, 3);
        binding.recyclerView.setLayoutManager(gridLayoutManagerWrapper);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position    = parent.getChildAdapterPosition(view);
                int itemCount   = state.getItemCount();

                outRect.left    = Utils.dpToPx(8f);
                outRect.right   = Utils.dpToPx(8f);
                outRect.bottom  = Utils.dpToPx(16f);
            }
        });
        binding.recyclerView.setAdapter(stickerAdapter);
        binding.recyclerView.scrollToPosition(0);

        // 스티커 목록 페이징 처리 리스너
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Reacts when the grid reaches its bottom. The request made there appends to the
                // grid instead of replacing it.
                if (!view.canScrollVertically(1)) {
                    if (page < totalPage) {
                        page++;
                        // 스티커 목록 API 호출
                        stickerList(false);
                    }
                }
            }
        });

        // 스티커 클릭 리스너
        stickerAdapter.setOnItemClickListener(new StickerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Sticker data) {
                TalterenLog.e("sticker_url : " + data.sticker_url);

                // The result carries only sticker_url. It is not filled from the response for rows
                // whose URL came back as JSON null.
                Intent stickerIntent = new Intent();
                stickerIntent.putExtra("sticker_url", data.sticker_url);
                setResult(Activity.RESULT_OK, stickerIntent);
                finish();
            }
        });

        // 카테고리 목록 API 호출
        categoryList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 카테고리 목록 API 호출
     */
    private void categoryList(boolean isRefresh) {
        TalterenLog.e("#### 카테고리 목록 (categoryList) ####");
        // A refresh empties both lists and removes the existing category views, so loading again
        // rebuilds the row instead of duplicating it.
        if(isRefresh) {
            this.categoryList.clear();
            this.cateViewList.clear();
            binding.layoutCategory.removeAllViews();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("category_type", "S");    // 카테고리 타입
        TalterenLog.e(map.toString());
        Call<JsonObject> call = Retrofit_Space.getInstance().getService().categoryList(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject object = response.body();
                    TalterenLog.e(object.toString());
                    String result = object.get("result").getAsString();
                    String message = object.get("message").getAsString();

                    if (result.equals("ok")) {
                        Category data;
                        JsonArray jsonArray;
                        JsonObject jsonObject;

                        if (object.get("data").isJsonArray()) {
                            jsonArray = object.get("data").getAsJsonArray();
                            // An empty data array adds no category views and requests no stickers,
                            // so the grid stays empty and the empty label is left as it was.
                            if (jsonArray.size() > 0) {
                                for (JsonElement jo : jsonArray) {
                                    jsonObject = jo.getAsJsonObject();
                                    data = new Category();
                                    data.category_id       = jsonObject.get("category_id").getAsString();
                                    data.category_name     = jsonObject.get("category_name").getAsString();
                                    categoryList.add(data);
                                }

                                // 카테고리 생성
                                for (int i = 0; i < categoryList.size(); i++) {
                                    Category category       = categoryList.get(i);
                                    String category_id      = category.category_id;
                                    String category_name    = category.category_name;

                                    @SuppressLint("InflateParams") View cateView = View.inflate(mContext, R.layout.item_sticker_category, null);
                                    TextView tvCateName = (TextView) cateView.findViewById(R.id.tvCateName);

                                    // Only the first view starts selected and gets 32dp left and
                                    // 16dp right padding; the others keep the layout's own
                                    // padding.
                                    if(i == 0) {
                                        select_category_id = category_id;
                                        cateView.setSelected(true); // 첫번째 카테고리 선택
                                        cateView.setPadding(Utils.dpToPx(32f), 0, Utils.dpToPx(16f), 0);
                                    }

                                    // The view id carries the category id so the click handler can
                                    // read it back with getId. category_id must therefore be a
                                    // numeric string, or Integer.parseInt throws
                                    // NumberFormatException.
                                    cateView.setId(Integer.parseInt(category_id));
                                    tvCateName.setText(category_name);
                                    cateView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Deselects every category view, then selects the
                                            // tapped one so exactly one stays selected, and
                                            // reloads the grid from page 1 for that category.
                                            for(View view : cateViewList) {
                                                view.setSelected(false);
                                            }
                                            v.setSelected(true);
                                            select_category_id = String.valueOf(v.getId());
                                            // 스티커 목록 API 호출
                                            stickerList(true);
                                        }
                                    });
                                    cateViewList.add(cateView);
                                    binding.layoutCategory.addView(cateView);
                                }

                                // 스티커 목록 API 호출
                                stickerList(true);
                            }
                        }
                    } else {
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    }
    /**
     * 스티커 목록 API 호출
     * @param isRefresh : 새로고침
     */
    private void stickerList(boolean isRefresh) {
        TalterenLog.e("#### 스티커 목록 (stickerList) ####");
        // Created per call and captured by the callback, so overlapping requests never share rows.
        final ArrayList<Sticker> stickers = new ArrayList<>();

        // A refresh starts at page 1; otherwise the scroll listener has already advanced page.
        if(isRefresh) page = 1;

        HashMap<String, Object> map = new HashMap<>();
        map.put("category_id", select_category_id);
        map.put("page", page);
        TalterenLog.e(map.toString());
        Call<JsonObject> call = Retrofit_Space.getInstance().getService().stickerList(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject object = response.body();
                    TalterenLog.e(object.toString());
                    String result = object.get("result").getAsString();
                    String message = object.get("message").getAsString();

                    if (result.equals("ok")) {
                        Sticker data;
                        JsonArray jsonArray;
                        JsonObject jsonObject;

                        if (object.get("data").isJsonArray()) {
                            jsonArray = object.get("data").getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                for (JsonElement jo : jsonArray) {
                                    jsonObject = jo.getAsJsonObject();
                                    data = new Sticker();
                                    data.animated_yn    = jsonObject.get("animated_yn").getAsString();
                                    data.best_yn        = jsonObject.get("best_yn").getAsString();
                                    data.category_id    = jsonObject.get("category_id").getAsString();
                                    data.hit_yn         = jsonObject.get("hit_yn").getAsString();
                                    data.new_yn         = jsonObject.get("new_yn").getAsString();
                                    data.sticker_id     = jsonObject.get("sticker_id").getAsString();
                                    data.sticker_name   = jsonObject.get("sticker_name").getAsString();

                                    // Only sticker_url is checked for JSON null; every other field
                                    // must be present and non-null for getAsString to succeed.
                                    if(!jsonObject.get("sticker_url").isJsonNull()) {
                                        data.sticker_url = jsonObject.get("sticker_url").getAsString();
                                    }
                                    stickers.add(data);
                                }
                            }
                        }

                        // Runs even when data is not an array. In that case a refresh hands the
                        // adapter an empty list and a paging call adds nothing.
                        if (isRefresh) {
                            stickerAdapter.setArrayData(stickers);
                        } else {
                            stickerAdapter.addArrayData(stickers);
                        }

                        // The empty label follows the adapter's total item count, not just this
                        // page's rows.
                        if (stickerAdapter.getItemCount() > 0) {
                            binding.tvEmpty.setVisibility(View.GONE);
                        } else {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    TalterenLog.e("onResponse : 실패");
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
                // A failed refresh clears the grid and shows the empty label; a failed paging
                // request keeps the stickers already shown.
                if (isRefresh) {
                    stickerAdapter.setArrayData(new ArrayList<>());
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                }
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    }
}

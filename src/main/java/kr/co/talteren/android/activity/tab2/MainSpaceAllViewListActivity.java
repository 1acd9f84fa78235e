/*
 * Shows a two-column grid of spaces for either the NEW or the HOT list, chosen by the "title"
 * extra, which also becomes the screen title. onCreate sets up the grid, its spacing and the click
 * listeners, then calls roundCubeList once. roundCubeList fetches the main list for the stored
 * member_id and fills the adapter from the matching JSON array. Tapping a card opens
 * SpaceViewActivity with that Space. Tapping its like control goes through likeClickListener,
 * which either sends a like toggle through like() and updates that Space in place, or opens
 * LoginActivity when no member_id is stored.
 */
package kr.co.talteren.android.activity.tab2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.adapter.MainSpaceAllViewListAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMainSpaceAllViewListBinding;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 인기, 추천 공간 클릭 후 나오는 화면
 */
public class MainSpaceAllViewListActivity extends RootActivity {
    private ActivityMainSpaceAllViewListBinding binding;
    private Context mContext;
    private String member_id;
    private String title;
    private int page = 1;
    private int total_page = 0;
    private ArrayList<Space> spaceList = new ArrayList<>();
    /**
     * Created with the activity so onCreate can attach both listeners before setting it on the
     * RecyclerView; the request callbacks later write to this same instance.
     */
    private final MainSpaceAllViewListAdapter adapter = new MainSpaceAllViewListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        binding = ActivityMainSpaceAllViewListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // May be empty when no user is logged in; likeClickListener and like() both test for that,
        // while roundCubeList sends it as it is.
        this.member_id = PrefUtils.getStringPreference(mContext, "member_id");

        Intent intent = getIntent();
        // Any other value gives an empty grid, since roundCubeList reads an array only for these
        // two titles.
        title = intent.getStringExtra("title");         // "NEW" or "HOT"

        binding.myTopTitle.setTitleName(this.title);
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two spans, so the item decoration below only ever sees span index 0 or 1.
        GridLayoutManagerWrapper gridLayoutManager = new GridLayoutManagerWrapper(mContext, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adapter positions 0 and 1 make up the first row of the two-column grid, so only
                // that row gets 16dp above it; every item gets 32dp below.
                if(parent.getChildAdapterPosition(view) <= 1){
                    outRect.top = Utils.dpToPx(16);
                }
                outRect.bottom = Utils.dpToPx(32);

                // Outer edges get 16dp and inner edges 4dp each, so the gap between the two
                // columns is 4 + 4 = 8dp while the grid sits 16dp in from each side of the screen.
                int index = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                if(index == 0){
                    outRect.left = Utils.dpToPx(16);
                    outRect.right = Utils.dpToPx(4);
                }else if(index == 1){
                    outRect.left = Utils.dpToPx(4);
                    outRect.right = Utils.dpToPx(16);
                }
            }
        });

        // 좋아요 클릭 시
        adapter.setLikeClickListener(likeClickListener);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.scrollToPosition(0);

        adapter.setOnItemClickListener(new MainSpaceAllViewListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Space item) {
                // Passes the whole tapped Space object from the adapter to the detail screen as an
                // extra.
                Intent intent = new Intent(mContext, SpaceViewActivity.class);
                intent.putExtra("space", item);
                startActivity(intent);
            }
        });

        // 리스트 조회
        roundCubeList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 메인 NEW/HOT 목록 조회
     */
    private void roundCubeList(boolean init){
        TalterenLog.e("#### 메인 NEW/HOT 목록 (roundCubeList) ####");

        // A new list per request keeps items from an earlier response out of this one; with init
        // true the adapter's data is then replaced by it, with false it is appended.
        spaceList = new ArrayList<>();

        HashMap<String, Object> param = new HashMap<>();
        param.put("member_id", member_id);
        TalterenLog.e(param.toString());

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().roundCubeList(param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    // The body carries result and message; any result other than "ok" shows
                    // message as a toast and leaves the grid unchanged.
                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if(result.equals("ok")){
                        JsonObject data = jsonObject.get("data").getAsJsonObject();
                        JsonArray strSpace;

                        // NEW reads data.new and HOT reads data.popular; an entry that is not a
                        // JSON array, or an empty array, adds nothing to the list.
                        if(title.equals("NEW")) {
                            if (data.get("new").isJsonArray()) {
                                strSpace = data.get("new").getAsJsonArray();
                                if (strSpace.size() > 0) {
                                    for (JsonElement obj : strSpace) {
                                        JsonObject jObj = obj.getAsJsonObject();

                                        if (jObj != null) {
                                            Space item = GsonParser.parseSpaceMain(jObj);
                                            spaceList.add(item);
                                        }
                                    }
                                }
                            }
                        }

                        if(title.equals("HOT")) {
                            if (data.get("popular").isJsonArray()) {
                                strSpace = data.get("popular").getAsJsonArray();
                                if (strSpace.size() > 0) {
                                    for (JsonElement obj : strSpace) {
                                        JsonObject jObj = obj.getAsJsonObject();

                                        if (jObj != null) {
                                            Space item = GsonParser.parseSpaceMain(jObj);
                                            spaceList.add(item);
                                        }
                                    }
                                }
                            }
                        }

                        // roundCubeList is called only with true in this class, so each load
                        // replaces what the adapter shows.
                        if(init) adapter.setArrayData(spaceList);
                        else adapter.addArrayData(spaceList);

                    }else{
                        ToastUtil.show(mContext, message);
                    }

                }else{
                    // Non-2xx responses show the HTTP code and reason in a red toast, while
                    // network failures in onFailure are only logged.
                    TalterenLog.e(response.code()+"\n"+response.message());
                    ToastUtil.show(mContext, response.code()+"\n"+response.message(), ToastUtil.Type.RED);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : "+t.getMessage());
            }
        });
    }

    /**
     * 공간 좋아요 등록 및 삭제
     */
    private void like(Space space){
        TalterenLog.e("#### 공간 좋아요 등록 및 삭제 (like) ####");

        JsonObject param = new JsonObject();
        param.addProperty("space_id", space.space_id);
        param.addProperty("member_id", member_id);
        TalterenLog.e(param.toString());

        // With no member_id nothing is sent and the Space stays unchanged, even though the body
        // was already built above.
        if(StringUtils.isEmpty(member_id)) return;

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().like(param);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if(result.equals("ok")){
                        // The Space is set from the server's answer instead of being flipped
                        // locally; for example a totalLike of 12 is stored as like_count "12".
                        String isLike = jsonObject.get("isLike").getAsString();
                        int totalLike = jsonObject.get("totalLike").getAsInt();

                        space.like_yn = isLike;
                        space.like_count = String.valueOf(totalLike);
                        // Redraws every visible card so the new like state and count appear.
                        adapter.notifyDataSetChanged();

                    }else{
                        ToastUtil.show(mContext, message);
                    }

                }else{
                    TalterenLog.e(response.code()+"\n"+response.message());
                    ToastUtil.show(mContext, response.code()+"\n"+response.message(), ToastUtil.Type.RED);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : "+t.getMessage());
            }
        });
    }

    /**
     * 좋아요 클릭
     */
    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The Space comes from the clicked view's tag; a click on a view without one does
            // nothing.
            Space item = (Space) v.getTag();
            if(item == null) return;

            if(StringUtils.isNotEmpty(member_id)) {
                like(item);
            }else{
                // Without a stored member_id the like is not sent, and the login screen opens with
                // tabIdx 1.
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }
        }
    };


}

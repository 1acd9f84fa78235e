/*
 * Shows a parent store's child stores in a two-column grid, loaded one page at a time from the
 * server. onCreate reads the member id from preferences and the parent id and coordinates from the
 * intent. It then builds a header view, spacing, the adapter, a scroll listener and click routing,
 * and makes the first request. getSubStoreList fills the header from "parent_store" and either
 * replaces or appends adapter data, while page and total_page are shared between the scroll
 * listener and each response. Tapping a virtual store calls api_biz_store_list2, which opens
 * RealStoreDetail2Activity for the first 360 entry, and otherwise opens SpotStoreDetailActivity.
 */
package kr.co.talteren.android.activity.tab4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.StoreAction;
import kr.co.talteren.android.adapter.GroupStoreChildListAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityGroupStoreChildListBinding;
import kr.co.talteren.android.model.Store2;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupStoreChildListActivity extends RootActivity {

    private ActivityGroupStoreChildListBinding binding;
    private Context mContext;
    private final int listLimit = 10;
    private String member_id;
    private String p_store_id;
    /**
     * -1 is the default when the intent carries no coordinate; the value is passed on as-is to the
     * adapter, the server and every detail screen opened here.
     */
    private double latitude = -1;
    private double longitude = -1;
    /**
     * Reassigned on every request, so it holds only the latest page's rows; the adapter keeps the
     * full list across pages through addArrayData.
     */
    private ArrayList<Store2> storeList = new ArrayList<>();
    private final GroupStoreChildListAdapter groupStorechildListAdapter = new GroupStoreChildListAdapter();

    /**
     * page is 1-based and is overwritten by the server's "page"; total_page stays 0 until the
     * first response, so the scroll check cannot request more before then.
     */
    private int page = 1;
    private int total_page = 0;

    /**
     * Views of the inflated grid header; they are empty until a getSubStoreList response fills
     * them.
     */
    ImageView ivGroupMain;
    LinearLayout layoutLive;
    TextView tvBroadCastTitle;
    TextView tvPstoreInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityGroupStoreChildListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An empty value or "-1" is treated as having no member, and then member_id is left out of
        // the list request.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        Intent intent = getIntent();
        p_store_id = intent.getStringExtra("p_store_id");
        latitude = intent.getDoubleExtra("latitude",-1);
        longitude = intent.getDoubleExtra("longitude",-1);

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //헤더 커스텀하게(이미지, 텍스트 넣기)
        View inflateHeader = View.inflate(mContext, R.layout.grid_header_group_list_all_view, null);
        ivGroupMain = inflateHeader.findViewById(R.id.ivGroupMain);
        layoutLive= inflateHeader.findViewById(R.id.layoutLive);
        tvBroadCastTitle= inflateHeader.findViewById(R.id.tvBroadCastTitle);
        tvPstoreInfo= inflateHeader.findViewById(R.id.tvPstoreInfo);

        // The header is added before setHeaderCount below, so the count handed to the adapter
        // already includes it.
        binding.recyclerView.addHeaderView(inflateHeader);
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(mContext, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Rows get 8dp below them, left-column cells get 12dp outside and 4dp inside, and
        // right-column cells get 4dp inside and 12dp outside. That gives an 8dp gap between the
        // columns and 12dp at both screen edges. Adapter position 0 gets no offsets.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if( itemPosition>0 ){
                    int interval_h = Utils.dpToPx(8);                                      // spacing between rows
                    outRect.bottom = interval_h;
                }
                // The cast relies on the grid layout manager set above; with 2 spans the index is
                // 0 for the left cell and 1 for the right, so no other branch is needed.
                int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                if( itemPosition>0 ) {
                    if( spanIndex==0 ){
                        int interval_w = Utils.dpToPx(12);                                 // spacing between columns left
                        outRect.left = interval_w;
                        int interval_w2 = Utils.dpToPx(4);                                 // spacing between columns right
                        outRect.right = interval_w2;
                    } else if( spanIndex==1 ) {
                        int interval_w = Utils.dpToPx(4);                                 // spacing between columns left
                        outRect.left = interval_w;
                        int interval_w2 = Utils.dpToPx(12);                                 // spacing between columns right
                        outRect.right = interval_w2;
                    }
                }
            }
        });
        // Location and header count are given to the adapter before it is attached, so the first
        // bind already has them.
        groupStorechildListAdapter.setLocation(latitude, longitude);
        groupStorechildListAdapter.setHeaderCount(binding.recyclerView.getHeaderViewsCount());
        binding.recyclerView.setAdapter(groupStorechildListAdapter);
        binding.recyclerView.scrollToPosition(0);

        // canScrollVertically(1) is false once the list cannot move further down. The next page is
        // requested only while total_page is greater than page. Example: page 1 of 3 becomes page
        // 2 and its rows are appended. page is raised before the request so that error() can roll
        // it back.
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                if (!view.canScrollVertically(1) && total_page > page) {
                    // 불러올 페이지가 더 있으면 페이지 수 1증가시키고 하위 매장목록 다시 조회
                    page += 1;
                    getSubStoreList(false);
                }
            }
        });

        groupStorechildListAdapter.setOnItemClickListener(new GroupStoreChildListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Store2 store) {
                // Items without a store or a store_id are ignored, since every path below needs
                // the id.
                if (store == null || store.store_id == null){
                    return;
                }
                String store_id = store.store_id;
                String store_name = store.store_name;
                String virtual_store_yn = store.virtual_store_yn;

                // A virtual store ("Y") first looks up its 360 content. Otherwise, a store with
                // app_qr_yn "Y" only shows an alert instead of opening the spot detail screen.
                if (StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y")) {
                    api_biz_store_list2(store_id, store_name);
                } else {
                    if (store.app_qr_yn != null && store.app_qr_yn.equals("Y")) {
                        Utils.alert(mContext, getString(R.string.alert_app_qr_yn));
                    } else {
                        Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                        intent.putExtra("store_id", store_id);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivity(intent);
                    }
                }
            }

        });
        // The first load passes true, so the adapter's data is replaced rather than appended.
        getSubStoreList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests one page of child stores for p_store_id at the current page and coordinates.
     * isRefresh is captured by the handler: true replaces the adapter's data and false appends to
     * it. On failure it also decides whether page is rolled back.
     */
    public void getSubStoreList(boolean isRefresh){
        TalterenLog.e("프랜차이즈&상가 하위 매장목록(getSubStoreList)");
        storeList = new ArrayList<>();
        RequestParams params = new RequestParams();
        params.put("parent_id",p_store_id);
        // member_id is sent only for a real member; an empty value or "-1" means none.
        if (StringUtils.isNotEmpty(member_id) && !member_id.equals("-1")){
            params.put("member_id", member_id);
        }
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("page", page);
        TalterenLog.e(params.toString());
        StoreAction.getSubStoreList(params, new JsonHttpResponseHandler(){
            @Override
            public void onStart() {

            }
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both failure overloads, the text body and the JSON body, end in the same error()
                // handling.
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    // Only "ok" is handled; any other result leaves the header, the list and the
                    // paging state unchanged, with no message shown.
                    if( result.equals("ok") ) {

                        // getString throws JSONException when a key is absent. That skips
                        // everything after it in this block, including the list update.
                        JSONObject parent_store = response.getJSONObject("parent_store");
                        String store_name = parent_store.getString("store_name");
                        String image_uri = parent_store.getString("image_uri");
                        String store_info = parent_store.getString("store_info");
                        if (StringUtils.isNotEmpty(store_name)){
                            binding.myTopTitle.setTitleName(store_name);
                        }
                        // A JSON null comes back from getString as the text "null", so it is
                        // treated like an empty value and the default store drawable is shown.
                        if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")){
                            // The server sends a relative path, which is joined to a fixed server
                            // base; load_fallback shows ic_img_store if that image cannot be
                            // loaded.
                            String imageUrl = "https://www.storeserver.example" + image_uri;
                            GlideManager.load_fallback(mContext, imageUrl, ivGroupMain, R.drawable.ic_img_store);
                        } else {
                            GlideManager.load(mContext, R.drawable.ic_img_store, ivGroupMain);
                        }
                        // The info text is only ever made visible here, never hidden, so it
                        // appears once a response carries non-empty info.
                        if(StringUtils.isNotEmpty(store_info)){
                            tvPstoreInfo.setText(store_info);
                            tvPstoreInfo.setVisibility(View.VISIBLE);
                        }

                        // Taking page and total_page from the response keeps the scroll listener's
                        // "more pages" check in step with the server.
                        page = response.getInt("page");
                        total_page = response.getInt("total_page");
                        JSONArray dataArray = response.getJSONArray("data");
                        // Each field is copied as a string, and every listed key must be present
                        // in every row; one missing key aborts the whole page through the catch
                        // below.
                        storeList = new ArrayList<>();
                        TalterenLog.e("list size : " + dataArray.length());
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject store = (JSONObject) dataArray.get(i);
                            Store2 storeData = new Store2();
                            storeData.app_qr_yn = store.getString("app_qr_yn");
                            storeData.distance = store.getString("distance");
                            storeData.division_name = store.getString("division_name");
                            storeData.favorite_cnt = store.getString("favorite_cnt");
                            storeData.favorite_yn = store.getString("favorite_yn");
                            storeData.image_uri = store.getString("image_uri");
                            storeData.stamp_use_yn = store.getString("stamp_use_yn");
                            storeData.store_id = store.getString("store_id");
                            storeData.store_name = store.getString("store_name");
                            storeData.virtual_store_yn = store.getString("virtual_store_yn");
                            storeList.add(storeData);
                        }

                        // A refresh swaps the whole grid for this page, while paging appends the
                        // rows after those already shown.
                        if( isRefresh ) {
                            // 그리드리스트에 하위 매장 리스트 데이터 셋팅
                            groupStorechildListAdapter.setArrayData(storeList);
                        } else {
                            groupStorechildListAdapter.addArrayData(storeList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On a paging failure page is moved back, so the next scroll at the bottom asks for
            // the same page again. Example: page 2 fails, page returns to 1, and the next bottom
            // scroll requests 2 again. A refresh failure leaves page as it is. The alert is
            // skipped while the activity is finishing.
            private void error(int code,String msg) {
                if (!isRefresh) {
                    page -= 1;
                }
                if(!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(code), msg);
                }
            }
        });
    }

    /**
     * Fetches 360 content for a virtual store and picks the detail screen from the reply. name is
     * used only in the fallback toast. Every outcome other than a usable first entry opens
     * SpotStoreDetailActivity, and that includes a failed request.
     */
    private void api_biz_store_list2( final String req_store_id, String name ){
        TalterenLog.e("# api_biz_store_list2 #");
        StoreAction.api_biz_store_list(req_store_id, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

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

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String resultCode = response.getString( "resultCode" );
                    String resultString = response.getString( "resultString" );

                    // "0" marks success here; resultString is read but only the code decides the
                    // branch.
                    if( resultCode.equals("0") ) {
                        JSONArray dataArray = response.getJSONArray("data");

                        TalterenLog.e("list size : " +dataArray.length());
                        // 첫 번째 항목의 360콘텐츠 정보로 상세 화면을 연다
                        if( 0 < dataArray.length() ) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                if(i > 0){ break; }

                                // All nine keys are read, and a missing one throws JSONException,
                                // which means no screen opens at all. Only space_url, short_url
                                // and post_seq are passed on.
                                JSONObject store = (JSONObject) dataArray.get(i);

                                String store_name = store.getString("store_name");
                                String store_id = store.getString("store_id");
                                String space_panoimage = store.getString("space_panoimage");
                                String space_thum = store.getString("space_thum");
                                String space_url = store.getString("space_url");
                                String post_seq = store.getString("post_seq");
                                String spacegroup_seq = store.getString("spacegroup_seq");
                                String space_seq = store.getString("space_seq");
                                String short_url = store.getString("short_url");

                                TalterenLog.e("space_url : " +space_url);

                                Intent intent = new Intent(mContext, RealStoreDetail2Activity.class);
                                // The id that was requested is forwarded, not the store_id found
                                // in the response entry.
                                intent.putExtra("store_id", req_store_id);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("space_url", space_url);
                                intent.putExtra("short_url", short_url);
                                intent.putExtra("post_seq", post_seq);
                                startActivity(intent);
                            }
                        } else {
                            //360콘텐츠 정보가 없을경우 해당매장 스팟매장 정보로만 넘기자
                            ToastUtil.show(mContext, "[" + req_store_id + "] " + name + "\n"+getString(R.string.preparing_360_contents));
                            Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                            intent.putExtra("store_id", req_store_id);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            startActivity(intent);
                        }
                    } else {
                        // A non-"0" result code falls back the same way as an empty list: a toast,
                        // then the spot detail screen.
                        ToastUtil.show(mContext, "[" + req_store_id + "] " + name + "\n"+getString(R.string.preparing_360_contents));
                        Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                        intent.putExtra("store_id", req_store_id);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network or parse-level failure also falls back to the spot detail screen, so a tap
            // still opens something, unless the activity is already finishing.
            private void error(int code,String msg) {
                if(!isFinishing()) {
                    ToastUtil.show(mContext, "[" + req_store_id + "] " + name + "\n"+getString(R.string.preparing_360_contents));
                    Intent intent = new Intent(mContext, SpotStoreDetailActivity.class);
                    intent.putExtra("store_id", req_store_id);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
            }
        });
    }
}

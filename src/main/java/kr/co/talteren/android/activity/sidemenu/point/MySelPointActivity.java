/*
 * Shows the member's point history for one of three tab types, one server page at a time, together
 * with the current point balance. point_list(true) restarts at page 1, and point_list(false)
 * fetches the next page when the list is scrolled to the bottom. Between them they share page,
 * totalPage and the loading flag: the server's reply sets page and totalPage, and loading blocks a
 * new page request while one is in flight. A tab click sets the type filter through change_tab and
 * then reloads from page 1.
 */
package kr.co.talteren.android.activity.sidemenu.point;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.PointAction;
import kr.co.talteren.android.adapter.PointAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityMySelpointBinding;
import kr.co.talteren.android.model.Point;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MySelPointActivity extends RootActivity {
    private ActivityMySelpointBinding binding;
    private Context mContext;
    private String member_id;
    /**
     * Filter sent as "type" in each list request; only change_tab sets it, to 1, 2 or 3.
     */
    private int type = 1;
    /**
     * page is the last page requested or returned, totalPage the count reported by the server;
     * loading is true from the moment a request is built until its onFinish callback runs.
     */
    private int page = 1;
    private int totalPage = 1;
    private boolean loading = false;
    private ArrayList<Point> pointList = new ArrayList<>();
    private final PointAdapter pointAdapter = new PointAdapter();

    private final int visibleThreshold = 4;
    private final boolean userScrolled = false;
    private final boolean lastItemVisibleFlag = false;
    private final int lastcount = 0;
    private final int totalItemCountScroll = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityMySelpointBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.myTopTitle.setTitleName(getString(R.string.label_sel_point));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Selects the first tab and sets type to 1 before the first request at the end of onCreate
        // uses it.
        change_tab(1);

        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(pointAdapter);
        binding.recyclerView.scrollToPosition(0);
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the list cannot scroll further down; example: page 1 of
                // totalPage 3 with nothing loading asks for page 2, and the loading flag stops
                // repeated scroll events from asking again.
                if (!v.canScrollVertically(1)) {
                    if (totalPage > page && !loading) {
                        page = page + 1;
                        point_list(false);
                    }
                }
            }
        });

        binding.rlTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab click, even on the tab already selected, restarts the list from page 1
                // with the new type.
                change_tab(1);
                point_list(true);
            }
        });

        binding.rlTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_tab(2);
                point_list(true);
            }
        });

        binding.rlTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change_tab(3);
                point_list(true);
            }
        });

        binding.ivAddPoint.setVisibility(View.GONE);
        binding.ivAddPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        point_list(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The boolean parameter shadows the int field: inside this method and its callbacks, type
     * means "reload from page 1", and the tab filter is read as this.type.
     */
    private void point_list(boolean type) {
        TalterenLog.e("포인트 목록(point_list)");
        // A fresh list per call means each response holds only that page's items, which are then
        // given to the adapter.
        pointList = new ArrayList<>();
        loading = true;
        if (type) {
            page = 1;
            // Setting totalPage to 0 keeps the scroll check (totalPage > page) false until the
            // reload's reply arrives.
            totalPage = 0;
        }

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("type", this.type);
        params.put("page", page);

        TalterenLog.e(params.toString());

        PointAction.point_list(params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {

                    // The server's page and totalPage replace the local values, and the balance is
                    // shown before the list is parsed.
                    page = response.getInt("page");
                    totalPage = response.getInt("totalPage");
                    String residual_point = String.valueOf(response.getInt("residual_point"));
                    binding.tvSelPoint.setText(TalterenNumberUtil.replaceComma(residual_point) + " P");

                    JSONArray list = response.getJSONArray("list");
                    TalterenLog.e("list size : " + list.length());

                    // An empty list leaves the adapter as it is when appending and clears it on a
                    // reload.
                    if (list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            // Each entry must contain Point, Store and Food objects with every key
                            // read below; one missing key throws, and then none of this page's
                            // items reach the adapter.
                            JSONObject jsonObject = (JSONObject) list.get(i);

                            Point point = new Point();
                            JSONObject p = jsonObject.getJSONObject("Point");
                            point.setId(p.getString("id"));
                            point.setPoint(p.getString("point"));
                            point.setType(p.getString("type"));
                            point.setReason(p.getString("reason"));
                            point.setCreated(p.getString("created"));

                            JSONObject Store = jsonObject.getJSONObject("Store");
                            point.setStoreId(Store.getString("id"));
                            point.setStore_name(Store.getString("store_name"));

                            JSONObject Food = jsonObject.getJSONObject("Food");
                            point.setFoodId(Food.getString("id"));
                            point.setFood_name(Food.getString("food_name"));
                            point.setFood_img(Food.getString("image_uri"));

                            pointList.add(point);
                        }
                        // A reload hands the items to setArrayData and a next-page request hands
                        // them to addArrayData.
                        if (type) {
                            pointAdapter.setArrayData(pointList);
                        } else {
                            pointAdapter.addArrayData(pointList);
                        }
                    } else if (type) {
                        pointAdapter.setArrayData(pointList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            private void error(int code, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext,String.valueOf(code),msg);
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

            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so a failed request still frees the scroll
                // listener to ask again.
                loading = false;
                dismissDialog();
            }
        });
    }

    /**
     * Sets the type filter and marks the matching tab as selected; any value other than 1, 2 or 3
     * leaves both the type and the selection unchanged.
     */
    public void change_tab(int n ) {
        switch (n) {
            case 3 :
                type = 3;
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(false);
                binding.rlTab3.setSelected(true);
                break;
            case 2 :
                type = 2;
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(true);
                binding.rlTab3.setSelected(false);
                break;
            case 1 :
                type = 1;
                binding.rlTab1.setSelected(true);
                binding.rlTab2.setSelected(false);
                binding.rlTab3.setSelected(false);
                break;
            default :
                break;
        }
    }
}

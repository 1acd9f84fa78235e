/*
 * Lets the user choose a space and hands it back to the calling activity as RESULT_OK with
 * "space_id" and "member_id" extras. On launch it loads the user's own spaces and a popular-space
 * list. A keyword search runs in one of two modes, one returning spaces and the other returning
 * members. Each of the four RecyclerViews has its own adapter plus a page and total-page pair;
 * reaching the bottom of a list requests the next page from the server through Retrofit_Space. A
 * bottom-sheet filter builds relation_type, which the popular and search requests send along with
 * the logged-in member id.
 */
package kr.co.talteren.android.activity.tab1.deco;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.adapter.SearchBestAdapter;
import kr.co.talteren.android.adapter.SearchMemberAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySpaceConnectBinding;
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
 * Every path that picks a space ends this activity with setResult(RESULT_OK, ...) and finish().
 * That covers a direct "start", and also a RESULT_OK coming back from either child screen through
 * onActivityResult.
 */
public class SpaceConnectActivity extends RootActivity {

    /**
     * One request code serves both child screens, the space preview and the member-select screen.
     * onActivityResult therefore handles their results the same way and does not tell them apart.
     */
    private final int REQUEST_PREVIEW = 100;

    private ActivitySpaceConnectBinding binding;

    private Context mContext;
    /**
     * Read once in onCreate from preferences. It is sent as login_member_id in every request, and
     * as the owner in the own-space request. An empty value is treated as not logged in when a
     * member row is tapped.
     */
    private String member_id;

    /**
     * Built lazily on the first filter tap and then reused. Because it is reused, the follower and
     * following toggles keep their selected state between openings, matching isFollower and
     * isFollowing.
     */
    private BottomSheetDialog bottomDialogSpaceFilter;
    /**
     * Set only by actionSearch, from the trimmed text box. Later page requests for either search
     * reuse this stored value, so editing the box without searching again does not change what
     * those pages ask for.
     */
    private String keyword;

    //---------------------------------------------------------------------------------------------------
    // 내 공간
    //---------------------------------------------------------------------------------------------------
    private final SearchBestAdapter mySpaceListAdapter = new SearchBestAdapter();
    /**
     * Each list keeps a page and totalPage pair. page is the 1-based page last requested and is
     * then overwritten by the server's "page". totalPage starts at 0, so the scroll listener
     * cannot request more until a response has set "total_page".
     */
    private int page_my = 1;
    private int totalPage_my = 0;

    //---------------------------------------------------------------------------------------------------
    // 인기 공간
    //---------------------------------------------------------------------------------------------------
    private final SearchBestAdapter bestSpaceAdapter = new SearchBestAdapter();
    private int page_best = 1;
    private int totalPage_best = 0;

    //---------------------------------------------------------------------------------------------------
    // 공간명/태그로 공간 찾기
    //---------------------------------------------------------------------------------------------------
    private final SearchBestAdapter searchSpaceAdapter = new SearchBestAdapter();
    private int page_search_space = 1;
    private int totalPage_search_space = 0;

    //---------------------------------------------------------------------------------------------------
    // 사용자로 공간 찾기
    //---------------------------------------------------------------------------------------------------
    private final SearchMemberAdapter searchMemberAdapter = new SearchMemberAdapter();
    private int page_search_member = 1;
    private int totalPage_search_member = 0;

    //---------------------------------------------------------------------------------------------------
    // 필터
    //---------------------------------------------------------------------------------------------------
    private String relation_type = "";
    /**
     * These two flags only track the toggle buttons in the filter sheet. They become relation_type
     * when the sheet's apply button is pressed, so toggling alone changes no request.
     */
    private boolean isFollower = false;
    private boolean isFollowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // 화면 구성
        binding = ActivitySpaceConnectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An empty or absent preference leaves member_id empty. Requests then still go out with
        // that value, and tapping a member row sends the user to LoginActivity instead of the
        // member-select screen.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        binding.myTopTitle.setTitleName(getString(R.string.title_space_connect));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The search icon and the keyboard's search action share actionSearch, so both apply the
        // same empty-keyword check and the same mode dispatch.
        binding.ivSearchKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionSearch();
            }
        });

        binding.etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The trim means text made only of spaces still hides the clear button, which
                // matches actionSearch treating such text as empty.
                if (s.toString().trim().length() > 0)
                    binding.ivDelete.setVisibility(View.VISIBLE);
                else
                    binding.ivDelete.setVisibility(View.GONE);
            }
        });

        binding.etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor run its own handling after the search starts,
                // instead of consuming the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    actionSearch();
                }

                return false;
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box switches back to the popular view. The search adapters keep
                // their old rows until the next refreshing search replaces them.
                binding.etSearchKeyword.getText().clear();
                binding.layoutPopularPost.setVisibility(View.VISIBLE);
                binding.layoutSearchResult.setVisibility(View.GONE);
            }
        });

        binding.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners below are attached only once, when the dialog is first built. They
                // write straight into the activity's isFollower and isFollowing fields.
                if (bottomDialogSpaceFilter == null) {
                    bottomDialogSpaceFilter = new BottomSheetDialog(mContext, R.style.BottomDialog);
                    bottomDialogSpaceFilter.setCanceledOnTouchOutside(true);
                    bottomDialogSpaceFilter.setDismissWithAnimation(true);

                    View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_connect_filter, null);
                    bottomDialogSpaceFilter.setContentView(view);

                    TextView tvFollower = (TextView) view.findViewById(R.id.tvFollower);
                    TextView tvFollowing = (TextView) view.findViewById(R.id.tvFollowing);
                    TextView tvInit = (TextView) view.findViewById(R.id.tvInit);
                    TextView tvFilterSet = (TextView) view.findViewById(R.id.tvFilterSet);

                    tvFollower.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The view's selected state and the flag are flipped together, so they
                            // always agree while the sheet is open.
                            if (v.isSelected()) {
                                v.setSelected(false);
                                isFollower = false;
                            } else {
                                v.setSelected(true);
                                isFollower = true;
                            }
                        }
                    });

                    tvFollowing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.isSelected()) {
                                v.setSelected(false);
                                isFollowing = false;
                            } else {
                                v.setSelected(true);
                                isFollowing = true;
                            }
                        }
                    });

                    // Reset clears the toggles and flags but leaves relation_type and the filter
                    // button alone. Requests stay filtered until the apply button is pressed with
                    // nothing selected.
                    tvInit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvFollower.setSelected(false);
                            tvFollowing.setSelected(false);
                            isFollower = false;
                            isFollowing = false;
                        }
                    });

                    tvFilterSet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialogSpaceFilter.dismiss();

                            // Both toggles give "C", follower alone gives "A", following alone
                            // gives "B", and neither gives "". For example, selecting only
                            // following and pressing apply sets relation_type to "B".
                            if (isFollower && isFollowing)
                                relation_type = "C";
                            else if (isFollower)
                                relation_type = "A";
                            else if (isFollowing)
                                relation_type = "B";
                            else
                                relation_type = "";

                            // The filter button is highlighted whenever a non-empty relation_type
                            // is in force, which shows the user a filter is active.
                            if (StringUtils.isNotEmpty(relation_type))
                                binding.btnFilter.setSelected(true);
                            else
                                binding.btnFilter.setSelected(false);

                            // Applying the filter reloads only the search list for the selected
                            // mode, from page 1. Nothing is reloaded here for the popular list;
                            // its later page requests pick up the new relation_type.
                            if (binding.tvTag.isSelected()) {
                                searchSpaceForGate(true);
                            }
                            else if (binding.tvUser.isSelected()) {
                                searchMemberForGate(true);
                            }
                        }
                    });
                }

                // The sheet is shown only when RootActivity's isActivityAvailable() allows it,
                // which keeps the show call tied to that check.
                if (isActivityAvailable())
                    bottomDialogSpaceFilter.show();
            }
        });

        // The own-space grid has three columns. The popular and space-search grids below use the
        // same layout.
        GridLayoutManagerWrapper mLayoutManager1 = new GridLayoutManagerWrapper(mContext, 3);
        binding.recyclerViewMySpace.setLayoutManager(mLayoutManager1);
        binding.recyclerViewMySpace.setAdapter(mySpaceListAdapter);
        binding.recyclerViewMySpace.scrollToPosition(0);

        binding.recyclerViewMySpace.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // If RecyclerView scrolled to bottom.
                if (!view.canScrollVertically(RecyclerView.SCROLL_STATE_DRAGGING)) {
                    // Example: page_my is 1 and totalPage_my is 3. The first bottom reach requests
                    // page 2 and the second requests page 3. After that, 3 > 3 is false and no
                    // more requests go out. Until the first response arrives, totalPage_my is 0
                    // and nothing is requested.
                    if (totalPage_my > page_my) {
                        // The counter moves before the request is sent, so the request carries the
                        // new page. If the call fails, onFailure steps the counter back.
                        page_my++;
                        mySpaceListForGate(false);
                    }
                }
            }
        });

        // A fresh bottom sheet is built on every tap. Its two actions capture this tapped item, so
        // each dialog acts only on the space it was opened for.
        mySpaceListAdapter.setOnItemClickListener(new SearchBestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space item) {
                final BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.setDismissWithAnimation(true);

                final View view2 = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_connect, null);
                bottomDialog.setContentView(view2);

                TextView tvPreview = (TextView) view2.findViewById(R.id.tvPreview);
                TextView tvStart = (TextView) view2.findViewById(R.id.tvStart);


                tvPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();

                        // The preview screen is opened for a result. If it returns RESULT_OK,
                        // onActivityResult passes its space on to this screen's caller.
                        Intent intent = new Intent(mContext, SpaceConnectPreviewActivity.class);
                        intent.putExtra("space_id", item.space_id);
                        intent.putExtra("member_id", item.member_id);
                        startActivityForResult(intent, REQUEST_PREVIEW);
                    }
                });

                tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();

                        // "start" returns the tapped space straight to the caller, using the same
                        // extra keys that onActivityResult forwards.
                        Intent data = new Intent();
                        data.putExtra("space_id", item.space_id);
                        data.putExtra("member_id", item.member_id);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });

                if (isActivityAvailable())
                    bottomDialog.show();
            }
        });


        // Popular grid; its scroll paging and item sheet follow the own-space pattern, using
        // page_best and totalPage_best.
        GridLayoutManagerWrapper mLayoutManager2 = new GridLayoutManagerWrapper(mContext, 3);
        binding.recyclerViewBest.setLayoutManager(mLayoutManager2);
        binding.recyclerViewBest.setAdapter(bestSpaceAdapter);
        binding.recyclerViewBest.scrollToPosition(0);

        binding.recyclerViewBest.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // If RecyclerView scrolled to bottom.
                if (!view.canScrollVertically(RecyclerView.SCROLL_STATE_DRAGGING)) {
                    if (totalPage_best > page_best) {
                        page_best++;
                        bestForGate(false);
                    }
                }
            }
        });

        // Same preview-or-start sheet as the own-space list. Both end in the same result keys.
        bestSpaceAdapter.setOnItemClickListener(new SearchBestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space item) {
                final BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.setDismissWithAnimation(true);

                final View view2 = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_connect, null);
                bottomDialog.setContentView(view2);

                TextView tvPreview = (TextView) view2.findViewById(R.id.tvPreview);
                TextView tvStart = (TextView) view2.findViewById(R.id.tvStart);


                tvPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();

                        Intent intent = new Intent(mContext, SpaceConnectPreviewActivity.class);
                        intent.putExtra("space_id", item.space_id);
                        intent.putExtra("member_id", item.member_id);
                        startActivityForResult(intent, REQUEST_PREVIEW);
                    }
                });

                tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();

                        Intent data = new Intent();
                        data.putExtra("space_id", item.space_id);
                        data.putExtra("member_id", item.member_id);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });

                if (isActivityAvailable())
                    bottomDialog.show();
            }
        });

        // Grid for space search results; it is visible only while the space mode (tvTag) is
        // selected.
        GridLayoutManagerWrapper mLayoutManager3 = new GridLayoutManagerWrapper(mContext, 3);
        binding.recyclerViewSearchSpace.setLayoutManager(mLayoutManager3);
        binding.recyclerViewSearchSpace.setAdapter(searchSpaceAdapter);
        binding.recyclerViewSearchSpace.scrollToPosition(0);

        binding.recyclerViewSearchSpace.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // If RecyclerView scrolled to bottom.
                if (!view.canScrollVertically(RecyclerView.SCROLL_STATE_DRAGGING)) {
                    if (totalPage_search_space > page_search_space) {
                        page_search_space++;
                        searchSpaceForGate(false);
                    }
                }
            }
        });

        // Same preview-or-start sheet as the other space grids. It works on items from the space
        // search.
        searchSpaceAdapter.setOnItemClickListener(new SearchBestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space item) {
                final BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.setDismissWithAnimation(true);

                final View view2 = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_connect, null);
                bottomDialog.setContentView(view2);

                TextView tvPreview = (TextView) view2.findViewById(R.id.tvPreview);
                TextView tvStart = (TextView) view2.findViewById(R.id.tvStart);


                tvPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();

                        Intent intent = new Intent(mContext, SpaceConnectPreviewActivity.class);
                        intent.putExtra("space_id", item.space_id);
                        intent.putExtra("member_id", item.member_id);
                        startActivityForResult(intent, REQUEST_PREVIEW);
                    }
                });

                tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();

                        Intent data = new Intent();
                        data.putExtra("space_id", item.space_id);
                        data.putExtra("member_id", item.member_id);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });

                if (isActivityAvailable())
                    bottomDialog.show();
            }
        });

        // Members are shown as a single vertical list, not a grid. It is visible only while the
        // member mode (tvUser) is selected.
        LinearLayoutManagerWrapper mLayoutManager4 =
                new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewSearchMember.setLayoutManager(mLayoutManager4);
        binding.recyclerViewSearchMember.setAdapter(searchMemberAdapter);
        binding.recyclerViewSearchMember.scrollToPosition(0);

        binding.recyclerViewSearchMember.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // If RecyclerView scrolled to bottom.
                if (!view.canScrollVertically(RecyclerView.SCROLL_STATE_DRAGGING)) {
                    if (totalPage_search_member > page_search_member) {
                        page_search_member++;
                        searchMemberForGate(false);
                    }
                }
            }
        });

        searchMemberAdapter.setOnItemClickListener(new SearchMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space item) {
                // The member screen opens only when a member_id is stored. It gets the tapped
                // row's member_id as target_id, and its RESULT_OK is forwarded through
                // onActivityResult like a preview result.
                if (StringUtils.isNotEmpty(member_id)) {
                    Intent intent = new Intent(mContext, SpaceConnectSelectUserActivity.class);
                    intent.putExtra("target_id", item.member_id);
                    startActivityForResult(intent, REQUEST_PREVIEW);
                }
                else {
                    // Without a stored member_id the user goes to LoginActivity as a plain start,
                    // so nothing comes back to onActivityResult from it.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("tabIdx", 1);
                    startActivity(intent);
                }
            }
        });

        // The two tabs only swap which layout is visible. Neither tab reloads data.
        binding.rlTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTab1.setSelected(true);
                binding.rlTab2.setSelected(false);
                binding.layoutTab1.setVisibility(View.VISIBLE);
                binding.layoutTab2.setVisibility(View.GONE);
            }
        });

        binding.rlTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(true);
                binding.layoutTab1.setVisibility(View.GONE);
                binding.layoutTab2.setVisibility(View.VISIBLE);
            }
        });

        // Switching mode also starts a search with the current text. If the box is empty,
        // actionSearch only focuses it and shows a hint toast.
        binding.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvTag.setSelected(true);
                binding.tvUser.setSelected(false);
                binding.recyclerViewSearchSpace.setVisibility(View.VISIBLE);
                binding.recyclerViewSearchMember.setVisibility(View.GONE);
                actionSearch();
            }
        });

        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvTag.setSelected(false);
                binding.tvUser.setSelected(true);
                binding.recyclerViewSearchSpace.setVisibility(View.GONE);
                binding.recyclerViewSearchMember.setVisibility(View.VISIBLE);
                actionSearch();
            }
        });

        // Selecting tvTag here makes space search the default mode. Because of this, actionSearch
        // always finds one of the two modes selected.
        binding.rlTab1.setSelected(true);
        binding.tvTag.setSelected(true);

        // The two start-up loads run with refresh set to true, so the own-space adapter is filled
        // with setArrayData rather than appended to.
        mySpaceListForGate(true);
        bestForGate(true);
    }

    /**
     * These lifecycle overrides only pass through to RootActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TalterenLog.e("***** onActivityResult() - requestCode : " + requestCode);
        TalterenLog.e("***** onActivityResult() - resultCode : " + resultCode);
        TalterenLog.e("***** onActivityResult() - data : " + data);

        // Only a RESULT_OK with data from a child screen ends this screen. A cancel or back press
        // from the child leaves the user here to pick again.
        if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK && data != null) {
            String space_id = data.getStringExtra("space_id");
            String owner_id = data.getStringExtra("member_id");

            // A new Intent is built with just the two ids, so any other extras the child returned
            // are not passed up.
            Intent reData = new Intent();
            reData.putExtra("space_id", space_id);
            reData.putExtra("member_id", owner_id);
            setResult(RESULT_OK, reData);
            finish();
        }
    }

    /**
     * The trimmed keyword is stored in the field before anything else, so later paging requests
     * use this exact value.
     */
    private void actionSearch() {
        keyword = binding.etSearchKeyword.getText().toString().trim();
        if (StringUtils.isNotEmpty(keyword)) {
            Utils.hideKeyboard(this);
            binding.layoutPopularPost.setVisibility(View.GONE);
            binding.layoutSearchResult.setVisibility(View.VISIBLE);

            // Dispatch follows the mode buttons' selected state. Each search call here uses
            // refresh set to true, which restarts at page 1.
            if (binding.tvTag.isSelected()) {
                searchSpaceForGate(true);
            }
            else if (binding.tvUser.isSelected()) {
                searchMemberForGate(true);
            }
        }
        else {
            binding.etSearchKeyword.requestFocus();
            ToastUtil.show(mContext, getString(R.string.label_hint_search2));
        }
    }

    //===================================================================================================
    // 내 공간 (공간연결용)
    //===================================================================================================
    private void mySpaceListForGate(boolean refresh) {
        TalterenLog.e("#### 내 공간 목록 (공간연결용  (mySpaceListForGate) ####");
        ArrayList<Space> mySpaceList = new ArrayList<>();

        // Only the page counter is reset here. The adapter keeps its old rows until a successful
        // response replaces them with setArrayData.
        if (refresh) page_my = 1;

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page_my);
        hashMap.put("member_id", member_id);
        // The same stored id is sent twice, once as the owner of the spaces and once as the
        // logged-in member.
        hashMap.put("login_member_id", member_id);

        TalterenLog.e(hashMap.toString());
        Retrofit_Space.getInstance().getService().mySpaceListForGate(hashMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject object = response.body();
                            TalterenLog.e(object.toString());

                            // The server's "result" decides between filling the list and showing
                            // its "message" as a toast. An HTTP error never reaches this point and
                            // is handled in the else branch below.
                            String result = object.get("result").getAsString();
                            String message = object.get("message").getAsString();
                            if (result.equals("ok")){
                                JsonObject dataObject = GsonParser.getJsonObject(object, "data");
                                // Page and total come from the server, not from the local
                                // increment, so the next bottom reach compares against the
                                // server's figures.
                                page_my = dataObject.get("page").getAsInt();
                                totalPage_my = dataObject.get("total_page").getAsInt();

                                JsonArray spaceArray = GsonParser.getJsonArray(dataObject, "spaceList");
                                if (spaceArray.size() > 0) {
                                    for (JsonElement element : spaceArray) {
                                        JsonObject object_space = element.getAsJsonObject();
                                        if (object_space != null) {
                                            Space mSpace = GsonParser.parseSpace2(object_space);
                                            mySpaceList.add(mSpace);
                                        }
                                    }
                                }

                                // On refresh the adapter is replaced even when the server sent an
                                // empty list. That lets tvEmpty below appear for an account with
                                // no spaces.
                                if (refresh)
                                    mySpaceListAdapter.setArrayData(mySpaceList);
                                else
                                    mySpaceListAdapter.addArrayData(mySpaceList);

                                // The empty-state label depends on the adapter's total count after
                                // this page. An appended empty page therefore does not bring the
                                // label back while earlier rows remain.
                                if (mySpaceListAdapter.getItemCount() > 0)
                                    binding.tvEmpty.setVisibility(View.GONE);
                                else
                                    binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                            else {
                                ToastUtil.show(mContext, message);
                            }
                        }
                        else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            // HTTP failures show the status code and message in a red toast.
                            // Server-side "not ok" results use the plain toast instead.
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure is only logged, and the user sees nothing. A failed
                        // paging load gives back its page so the next scroll requests it again.
                        TalterenLog.e("onFailure : " + t.getMessage());
                        // For example, a failed request for page 3 sets page_my back to 2, so the
                        // next bottom reach asks for page 3 again. A refresh, or page 1, is left
                        // as it is.
                        if (!refresh && page_my > 1) page_my--;
                    }
                });
    }


    //===================================================================================================
    // 인기게시물 (공간연결용)
    //===================================================================================================
    private void bestForGate(boolean refresh) {
        TalterenLog.e("#### 인기게시물 (공간연결용) (bestForGate) ####");
        ArrayList<Space> bestSpaceList = new ArrayList<>();

        // page_best is not reset on refresh. The only refreshing call comes from onCreate, where
        // page_best still holds its initial 1.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page",page_best);
        hashMap.put("login_member_id", member_id);
        // relation_type is whatever the filter last applied. It is "" until the user applies a
        // filter.
        hashMap.put("relation_type", relation_type);

        TalterenLog.e(hashMap.toString());
        Retrofit_Space.getInstance().getService().bestForGate(hashMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject object = response.body();
                            TalterenLog.e(object.toString());

                            String result = object.get("result").getAsString();
                            String message = object.get("message").getAsString();
                            if (result.equals("ok")) {
                                // The whole "data" object is read here, and its page figures
                                // overwrite the local counters just like in the own-space load.
                                JsonObject dataObject = object.get("data").getAsJsonObject();
                                page_best = dataObject.get("page").getAsInt();
                                totalPage_best = dataObject.get("total_page").getAsInt();

                                JsonArray spaceArray = GsonParser.getJsonArray(dataObject, "spaceList");
                                if (spaceArray.size() > 0) {
                                    for (JsonElement element : spaceArray) {
                                        JsonObject object_space = element.getAsJsonObject();
                                        if (object_space != null) {
                                            Space mSpace = GsonParser.parseSpace2(object_space);
                                            bestSpaceList.add(mSpace);
                                        }
                                    }

                                    // The adapter is touched only when the page has rows. An empty
                                    // page leaves the current list exactly as it was.
                                    if (refresh)
                                        bestSpaceAdapter.setArrayData(bestSpaceList);
                                    else
                                        bestSpaceAdapter.addArrayData(bestSpaceList);
                                }
                            }
                            else {
                                ToastUtil.show(mContext, message);
                            }
                        }
                        else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                        // Same rollback as the own-space list, so a failed popular page is asked
                        // for again on the next bottom reach.
                        if (!refresh && page_best > 1) page_best--;
                    }
                });
    }


    //===================================================================================================
    // 공간명/태그 검색 (공간연결용)
    //===================================================================================================
    private void searchSpaceForGate(boolean refresh) {
        TalterenLog.e("#### 공간명/태그 검색 (공간연결용) (searchSpaceForGate) ####");
        ArrayList<Space> searchSpaceList = new ArrayList<>();

        // On refresh the adapter is cleared before the request, so old results vanish at once. If
        // the new search finds nothing, the grid stays empty.
        if (refresh) {
            searchSpaceAdapter.clearArrayData();
            page_search_space = 1;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page_search_space);
        hashMap.put("login_member_id", member_id);
        hashMap.put("relation_type", relation_type);
        // The stored keyword is sent, not the live text box. Paged requests therefore keep
        // searching for the term that started this result set.
        hashMap.put("searchKeyword", keyword);

        TalterenLog.e(hashMap.toString());
        Retrofit_Space.getInstance().getService().searchSpaceForGate(hashMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject object = response.body();
                            TalterenLog.e(object.toString());

                            String result = object.get("result").getAsString();
                            String message = object.get("message").getAsString();
                            if (result.equals("ok")) {
                                JsonObject dataObject = object.get("data").getAsJsonObject();
                                page_search_space = dataObject.get("page").getAsInt();
                                totalPage_search_space = dataObject.get("total_page").getAsInt();

                                JsonArray spaceArray = GsonParser.getJsonArray(dataObject, "spaceList");
                                // As with the popular list, an empty page leaves the adapter
                                // untouched. After a refresh it has already been cleared above.
                                if (spaceArray.size() > 0) {
                                    for (JsonElement element : spaceArray) {
                                        JsonObject object_space = element.getAsJsonObject();
                                        if (object_space != null) {
                                            Space mSpace = GsonParser.parseSpace2(object_space);
                                            searchSpaceList.add(mSpace);
                                        }
                                    }

                                    if (refresh)
                                        searchSpaceAdapter.setArrayData(searchSpaceList);
                                    else
                                        searchSpaceAdapter.addArrayData(searchSpaceList);
                                }
                            }
                            else {
                                ToastUtil.show(mContext, message);
                            }

                            // This runs after both an "ok" and a "not ok" result. When the list
                            // ends up empty, the no-data toast can follow the server's message
                            // toast.
                            if (searchSpaceAdapter.getItemCount() == 0)
                                ToastUtil.show(mContext, getString(R.string.label_empty_data));
                        }
                        else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                        // A failed search page steps back one page, so scrolling to the bottom
                        // again retries it.
                        if (!refresh && page_search_space > 1) page_search_space--;
                    }
                });
    }

    //===================================================================================================
    // 사용자 검색 (공간연결용)
    //===================================================================================================
    private void searchMemberForGate(boolean refresh) {
        TalterenLog.e("#### 사용자 검색 (공간연결용) (searchMemberForGate) ####");
        ArrayList<Space> searchMemberList = new ArrayList<>();

        if (refresh) {
            // Clearing first mirrors the space search: on refresh the member list empties while
            // the request is in flight.
            searchMemberAdapter.clearArrayData();
            page_search_member = 1;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page_search_member);
        hashMap.put("login_member_id", member_id);
        // The filter's relation_type is sent with member searches too, so applying a filter
        // changes which members come back.
        hashMap.put("relation_type", relation_type);
        hashMap.put("searchKeyword", keyword);

        TalterenLog.e(hashMap.toString());
        Retrofit_Space.getInstance().getService().searchMemberForGate(hashMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject object = response.body();
                            TalterenLog.e(object.toString());

                            String result = object.get("result").getAsString();
                            String message = object.get("message").getAsString();
                            if (result.equals("ok")) {
                                JsonObject dataObject = object.get("data").getAsJsonObject();
                                page_search_member = dataObject.get("page").getAsInt();
                                totalPage_search_member = dataObject.get("total_page").getAsInt();

                                // Member results are read from "memberList", not "spaceList", and
                                // each row is mapped by hand below rather than through
                                // parseSpace2.
                                JsonArray spaceArray = GsonParser.getJsonArray(dataObject, "memberList");
                                if (spaceArray.size() > 0) {
                                    for (JsonElement element : spaceArray) {
                                        JsonObject object_space = element.getAsJsonObject();
                                        if (object_space != null) {
                                            // A Space object carries each member row with just
                                            // these four fields set. The item click later reads
                                            // its member_id as target_id.
                                            Space mSpace = new Space();
                                            mSpace.member_id = GsonParser.getString(object_space, "member_id");
                                            mSpace.unique_name = GsonParser.getString(object_space, "unique_name");
                                            mSpace.member_name = GsonParser.getString(object_space, "member_name");
                                            mSpace.member_image_uri = GsonParser.getString(object_space, "member_image_uri");

                                            searchMemberList.add(mSpace);
                                        }
                                    }

                                    if (refresh)
                                        searchMemberAdapter.setArrayData(searchMemberList);
                                    else
                                        searchMemberAdapter.addArrayData(searchMemberList);
                                }
                            }
                            else {
                                ToastUtil.show(mContext, message);
                            }

                            // As in the space search, an empty adapter after any successful HTTP
                            // response shows the no-data toast, even when the server also sent a
                            // "not ok" message.
                            if (searchMemberAdapter.getItemCount() == 0)
                                ToastUtil.show(mContext, getString(R.string.label_empty_data));
                        }
                        else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        TalterenLog.e("onFailure : " + t.getMessage());
                        // A failed member page is stepped back one page, so the next bottom reach
                        // requests it again.
                        if (!refresh && page_search_member > 1) page_search_member--;
                    }
                });
    }
}

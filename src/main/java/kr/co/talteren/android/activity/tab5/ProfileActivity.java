/*
 * Shows a member's profile: a header with avatar, names, intro, counts and follow controls, above
 * a three-column grid of that member's spaces loaded a page at a time. onCreate works out the
 * viewer (the login id saved in preferences) and the member being shown (an intent extra, or the
 * viewer when absent), wires up the header, grid and scroll listener, then calls getMemberProfile.
 * The first page of spaces is requested only after that profile call succeeds. The list requests
 * share page, totalPage, spaceList and isProcessing, and isProcessing lets only one list request
 * run at a time. Viewing someone else adds follow controls and an overflow menu that leads to a
 * report flow; viewing yourself shows the edit icon and points instead.
 */
package kr.co.talteren.android.activity.tab5;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.FriendAction;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.actions.PostAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.sidemenu.active.FollowerActivity;
import kr.co.talteren.android.activity.sidemenu.active.FollowingActivity;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.adapter.ProfileSpaceListAdapter;
import kr.co.talteren.android.adapter.ReportItemListAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityProfileBinding;
import kr.co.talteren.android.databinding.HeaderViewProfileBinding;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;
import kr.co.talteren.android.utils.TalterenTextUtil;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends RootActivity {
    private ActivityProfileBinding binding;
    private HeaderViewProfileBinding headerViewBinding;
    private Context mContext;
    /**
     * member_id is the signed-in viewer and target_id is the profile on screen; comparing the two
     * decides own-profile versus other-profile behaviour throughout the class.
     */
    private String member_id, target_id, isFollow;
    /**
     * Values stored in SELECT_TAB; the bottom-of-list switch in onCreate only has cases for
     * TAB_NORMAL and TAB_FRIEND.
     */
    private final int TAB_NORMAL = 1;
    private final int TAB_FRIEND = 2;
    private final int TAB_HIDDEN = 3;
    /**
     * Set by the tab icons in the header. Each tab's click handler starts its own list request,
     * and the bottom-of-list check reads this field to ask for the next page of the same list.
     */
    private int SELECT_TAB = TAB_NORMAL;
    /**
     * Replaced with a fresh list at the start of each list request and filled only with that
     * response's items, so the adapter either replaces its data with this batch (refresh) or
     * appends it (next page).
     */
    private ArrayList<Space> spaceList = new ArrayList<>();
    private final ProfileSpaceListAdapter spaceListAdapter = new ProfileSpaceListAdapter();
    /**
     * One-based page number: reset to 1 on refresh, incremented before a next-page request, then
     * overwritten with the page number the server returns.
     */
    private int page = 1;
    private final int limit = 18;
    /**
     * Starts at 0, so the scroll check `totalPage > page` cannot ask for more pages until a list
     * response has set it.
     */
    private int totalPage = 0;
    private final boolean lastItemVisibleFlag = false;
    /**
     * Single in-flight flag shared by all list requests and the tab clicks; it is set before a
     * request is sent and cleared in the callbacks.
     */
    boolean isProcessing = false;

    /**
     * Request code passed when opening the profile edit screen.
     */
    private final int RESULT_EDIT = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The view binding has to be inflated and set as the content view before any view below is
        // touched.
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();
        // Defaults to an empty string, so a missing login comes out as empty and is caught by the
        // check below.
        member_id = PrefUtils.getStringPreference(mContext, "member_id", "");
        target_id = intent.getStringExtra("target_id");
        // Without a signed-in viewer the screen closes; the return keeps the rest of setup from
        // running with an empty id.
        if (StringUtils.isEmpty(member_id)) {
            ToastUtil.show(mContext, getString(R.string.need_login));
            finish();
            return;
        } else if (StringUtils.isEmpty(target_id) || target_id.equals("-1")) {
            target_id = member_id;
        }

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The overflow (report) button is added only when viewing someone else.
        if (!member_id.equals(target_id)) {
            binding.myTopTitle.setRightSideBtn(R.drawable.ic_more_vert_m, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks again at click time: with a viewer id it opens the report menu,
                    // otherwise it opens the login screen with tab index 1.
                    if (StringUtils.isNotEmpty(member_id)) {
                        if (!member_id.equals(target_id)) {
                            otherSubMenuClickListener.onClick(view);
                        }
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("tabIdx", 1);
                        startActivity(intent);
                    }
                }
            });
        }

        // The header is inflated on its own and added to the RecyclerView as a header view below,
        // so it scrolls with the grid and sits at adapter position 0.
        headerViewBinding = HeaderViewProfileBinding.inflate(getLayoutInflater());
        headerViewBinding.civMember.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view can still run after the toast.
                ToastUtil.show(mContext, target_id);
                return false;
            }
        });
        headerViewBinding.ivModity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProfileEditActivity.class);
                startActivityForResult(intent, RESULT_EDIT);
            }
        });
        // The following and follower lists both get target_id, so they show the connections of the
        // profile being viewed, not the viewer's.
        headerViewBinding.followingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FollowingActivity.class);
                intent.putExtra("target_id", target_id);
                startActivity(intent);
            }
        });
        headerViewBinding.followerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FollowerActivity.class);
                intent.putExtra("target_id", target_id);
                startActivity(intent);
            }
        });
        // Own profile: edit icon and the personal section are shown and the follow button hidden;
        // someone else's profile: the reverse, plus a follow toggle.
        if (member_id.equals(target_id)) {
            headerViewBinding.ivModity.setVisibility(View.VISIBLE);
            headerViewBinding.btnFollowing.setVisibility(View.GONE);
            headerViewBinding.layoutMyProfile.setVisibility(View.VISIBLE);
        } else {
            headerViewBinding.ivModity.setVisibility(View.GONE);
            headerViewBinding.btnFollowing.setVisibility(View.VISIBLE);
            headerViewBinding.layoutMyProfile.setVisibility(View.GONE);
            headerViewBinding.btnFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    friend_update();
                }
            });
        }
        // Ignored while a list request is in flight, so SELECT_TAB and the shown list can't change
        // under a pending response; otherwise it selects this icon and reloads from page 1.
        headerViewBinding.ivSpaceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isProcessing) return;
                SELECT_TAB = TAB_NORMAL;
                headerViewBinding.ivSpaceList.setSelected(true);
                headerViewBinding.ivFriendSpaceList.setSelected(false);
                headerViewBinding.ivHiddenSpaceList.setSelected(false);
                memberSpaceListP2(true);
            }
        });
        // Same pattern for the friends-only list: the click is ignored while busy, otherwise this
        // icon is selected and the list reloads from page 1.
        headerViewBinding.ivFriendSpaceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isProcessing) return;
                SELECT_TAB = TAB_FRIEND;
                headerViewBinding.ivSpaceList.setSelected(false);
                headerViewBinding.ivFriendSpaceList.setSelected(true);
                headerViewBinding.ivHiddenSpaceList.setSelected(false);
                friendSpaceList(true);
            }
        });

        // The tab row starts hidden and the divider visible; getMemberProfile swaps them only when
        // another member follows the viewer back.
        headerViewBinding.vDivisionLine.setVisibility(View.VISIBLE);
        headerViewBinding.layoutTab.setVisibility(View.GONE);
        binding.recyclerView.addHeaderView(headerViewBinding.getRoot());

        // Three columns; the decoration below spaces the cells by their column.
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(mContext, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Position 0 is the header and gets no offsets. Grid cells get 4dp below, and the left and
        // right insets add up so every gap between cells is 4dp and both screen edges get 8dp:
        // left column 8|0, middle 4|4, right 0|8, so 0+4 and 4+0 both make 4dp gaps.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                if(position > 0) {
                    outRect.bottom = Utils.dpToPx(4);
                }

                int spanIndex = ((GridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();
                if (position > 0) {
                    if (spanIndex == 0) {
                        outRect.left = Utils.dpToPx(8);
                        outRect.right = Utils.dpToPx(0);
                    } else if (spanIndex == 1) {
                        outRect.left = Utils.dpToPx(4);
                        outRect.right = Utils.dpToPx(4);
                    } else if (spanIndex == 2) {
                        outRect.left = Utils.dpToPx(0);
                        outRect.right = Utils.dpToPx(8);
                    }
                }
            }
        });
        // Tells the adapter how many header rows come before the space items.
        spaceListAdapter.setHeaderCount(binding.recyclerView.getHeaderViewsCount());
        binding.recyclerView.setAdapter(spaceListAdapter);
        binding.recyclerView.scrollToPosition(0);
        // Fires on every scroll; `canScrollVertically(1)` is false only at the bottom. If more
        // pages exist and nothing is loading, page is raised first so the request asks for the
        // next page, e.g. page 1 with totalPage 3 requests page 2. The response then writes the
        // server's page number back.
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(!view.canScrollVertically(1)) {
                    if(totalPage>page && !isProcessing) {
                        page++;
                        switch (SELECT_TAB) {
                            case TAB_NORMAL:
                                memberSpaceListP2(false);
                                break;

                            case TAB_FRIEND:
                                friendSpaceList(false);
                                break;
                        }
                    }
                }
            }
        });
        // A tapped space is passed whole as an intent extra to the space detail screen.
        spaceListAdapter.setOnItemClickListener(new ProfileSpaceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Space space) {
                Intent intent = new Intent(mContext, SpaceViewActivity.class);
                intent.putExtra("space", space);
                startActivity(intent);
            }
        });
        // Loads the profile header; the first space list request is chained from its success
        // handler.
        getMemberProfile();
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens a small report menu pinned to the top-right corner. With TOP|RIGHT gravity, x is
     * measured in from the right edge and y down from the top.
     */
    private final View.OnClickListener otherSubMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Dialog dialog = new Dialog(mContext);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_other_sub_menu_report);
            Button btnReport = (Button)dialog.findViewById(R.id.btnReport);
            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu is dismissed before the report bottom sheet opens, so the two never
                    // show together.
                    dialog.dismiss();

                    final BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                    bottomDialog.setCanceledOnTouchOutside(true);
                    bottomDialog.setDismissWithAnimation(true);
                    View bottomSheetView = View.inflate(mContext, R.layout.bottom_sheet_dialog_report, null);
                    bottomDialog.setContentView(bottomSheetView);

                    // The sheet's parent container holds the bottom-sheet behaviour; forcing it
                    // expanded shows the whole reason list without dragging.
                    BottomSheetBehavior.from((View)bottomSheetView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);

                    RecyclerView recyclerView = (RecyclerView)bottomSheetView.findViewById(R.id.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false));
                    // The same adapter instance is used each time the sheet opens; its data and
                    // click listener are set again below on every open.
                    recyclerView.setAdapter(reportItemListAdapter);
                    recyclerView.scrollToPosition(0);

                    // The reasons come from a string-array resource, and the tapped reason's text
                    // is what gets sent in the report.
                    String[] stringArray = mContext.getResources().getStringArray(R.array.report_item_list);
                    ArrayList<String> itemList = new ArrayList<>(Arrays.asList(stringArray));
                    reportItemListAdapter.setArrayData(itemList);
                    reportItemListAdapter.setOnItemClickListener(new ReportItemListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, String reason) {
                            // Asks for confirmation: yes closes the sheet and sends the report, no
                            // leaves the sheet open so another reason can be picked.
                            Utils.popup_center_yesno_title(mContext, reason, getString(R.string.label_alert_msg2), new AlertListener() {
                                @Override
                                public void yes() {
                                    bottomDialog.dismiss();
                                    report_member(member_id, target_id, reason);
                                }

                                @Override
                                public void no() { }
                            });
                        }
                    });
                    bottomDialog.show();
                }
            });

            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Converts dp to pixels for the current screen, e.g. 16dp at density 2.0 gives 32px
            // and 60dp gives 120px.
            wmlp.x = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            wmlp.y = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

            dialog.getWindow().setAttributes(wmlp);
            dialog.getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    };
    /**
     * Declared after otherSubMenuClickListener but read only inside its click handlers, which run
     * after every field of the activity has been initialised.
     */
    private final ReportItemListAdapter reportItemListAdapter = new ReportItemListAdapter();       /* 신고 */

    /**
     * Reads a flat response whose page, total_page, total_count and data sit at the top level, and
     * also writes total_count into the header's space count. The adapter is touched only when data
     * is a non-empty array, so an empty page leaves the grid as it was.
     */
    @Deprecated
    private void memberSpaceList(boolean isRefresh) {
        // 회원별 공간 목록 조회
        TalterenLog.e("#### 공간 목록 조회 (api_space_list) ####");

        if (isProcessing) {
            return;
        }
        // Claimed before the request is built so a second caller returns at the check above.
        isProcessing = true;
        spaceList = new ArrayList<>();

        if (isRefresh) {
            page = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("member_id", target_id);
        params.put("login_member_id ", member_id);
        TalterenLog.e(params.toString());

        // Retrofit runs this callback on Android's main thread, so the views can be updated
        // directly in it.
        Retrofit_Space.getInstance().getService().memberSpaceList(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject body = response.body();
                    TalterenLog.e(body.toString());
                    String result = body.get("result").getAsString();
                    String message = body.get("message").getAsString();
                    // Any result other than "ok" shows the server's message and leaves the list
                    // unchanged.
                    if (result.equals("ok")) {
                        page = body.get("page").getAsInt();
                        totalPage = body.get("total_page").getAsInt();
                        int space_count = body.get("total_count").getAsInt();
                        headerViewBinding.tvSpaceCount.setText(String.valueOf(space_count));

                        if (body.get("data").isJsonArray()) {
                            JsonArray jsonArray = body.get("data").getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                for (JsonElement element : jsonArray) {
                                    JsonObject item = element.getAsJsonObject();
                                    if (item != null) {
                                        Space space = GsonParser.parseSpace(item);
                                        spaceList.add(space);
                                    }
                                }
                                // Refresh
                                if (isRefresh) {
                                    spaceListAdapter.setArrayData(spaceList);
                                } else {
                                    spaceListAdapter.addArrayData(spaceList);
                                }
                            }
                        }

                    } else {
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    String errorMsg = response.code() + "\n" + response.message();
                    TalterenLog.e(errorMsg);
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
                // Released after both success and server-error responses so the next page or tab
                // can load.
                isProcessing = false;
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Current list call for a member's spaces. The response nests page, total_page, topList and
     * spaceList under "data". On a refresh the topList items come first, marked top_fix_yn "Y",
     * followed by spaceList; later pages take only spaceList. For example, a refresh with 2 pinned
     * and 16 regular spaces sets 18 items, and page 2 then appends only its regular spaces.
     */
    private void memberSpaceListP2(boolean isRefresh) {
        // 회원별 공간 목록 조회 (특정회원)
        TalterenLog.e("#### 공간 목록 조회 (특정회원) (memberSpaceList) ####");

        if (isProcessing) {
            return;
        }
        isProcessing = true;
        spaceList = new ArrayList<>();

        if (isRefresh) {
            page = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("member_id", target_id);
        params.put("login_member_id", member_id);
        TalterenLog.e(params.toString());

        Retrofit_Space.getInstance().getService().memberSpaceListP2(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject body = response.body();
                    TalterenLog.e(body.toString());
                    String result = body.get("result").getAsString();
                    String message = body.get("message").getAsString();
                    if (result.equals("ok")) {
                        // Paging values are read from the nested data object, not from the top
                        // level as the other list responses do.
                        JsonObject dataJB = GsonParser.getJsonObject(body, "data");

                        page = dataJB.get("page").getAsInt();
                        totalPage = dataJB.get("total_page").getAsInt();

                        // Pinned items are added only on a refresh, so they appear once at the top
                        // and are never repeated on later pages.
                        if (isRefresh) {
                            JsonArray jsonArray = GsonParser.getJsonArray(dataJB, "topList");
                            if (jsonArray.size() > 0) {
                                for (JsonElement element : jsonArray) {
                                    JsonObject item = element.getAsJsonObject();
                                    if (item != null) {
                                        Space space = GsonParser.parseSpace2(item);
                                        space.top_fix_yn = "Y";
                                        spaceList.add(space);
                                    }
                                }
                            }
                        }

                        JsonArray jsonArray = GsonParser.getJsonArray(dataJB, "spaceList");
                        if (jsonArray.size() > 0) {
                            for (JsonElement element : jsonArray) {
                                JsonObject item = element.getAsJsonObject();
                                if (item != null) {
                                    Space space = GsonParser.parseSpace2(item);
                                    spaceList.add(space);
                                }
                            }
                        }

                        // Refresh
                        if (isRefresh) {
                            spaceListAdapter.setArrayData(spaceList);
                        } else {
                            spaceListAdapter.addArrayData(spaceList);
                        }
                        // The empty-state text follows the adapter's total count after the set or
                        // append, so an empty later page doesn't bring it back while earlier items
                        // are still shown.
                        if (spaceListAdapter.getItemCount() > 0) {
                            binding.tvEmpty.setVisibility(View.GONE);
                        } else {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    String errorMsg = response.code() + "\n" + response.message();
                    TalterenLog.e(errorMsg);
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
                isProcessing = false;
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
                // Clearing the flag on a network failure too keeps a failed load from blocking
                // every later tab click and scroll load.
                isProcessing = false;
            }
        });
    }

    /**
     * Friends-only list of the target member, shown under the friend tab. Its response is flat:
     * page and total_page at the top level and items in a "data" array, with no pinned section.
     * Like the other loaders it returns at once while a request is pending and resets to page 1 on
     * refresh.
     */
    private void friendSpaceList(boolean isRefresh) {
        // 회원별 친구공개 공간 목록
        TalterenLog.e("#### 친구공개 공간 목록 (friendSpaceList) ####");

        if (isProcessing) {
            return;
        }
        isProcessing = true;
        spaceList = new ArrayList<>();

        if (isRefresh) {
            page = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("member_id", target_id);
        params.put("login_member_id", member_id);
        TalterenLog.e(params.toString());

        Retrofit_Space.getInstance().getService().friendSpaceList(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject body = response.body();
                    TalterenLog.e(body.toString());
                    String result = body.get("result").getAsString();
                    String message = body.get("message").getAsString();
                    if (result.equals("ok")) {
                        page = body.get("page").getAsInt();
                        totalPage = body.get("total_page").getAsInt();

                        // An empty array adds nothing but still runs the set/append below, so a
                        // refresh that returns nothing clears the grid and shows the empty text.
                        JsonArray jsonArray = GsonParser.getJsonArray(body, "data");
                        if (jsonArray.size() > 0) {
                            for (JsonElement element : jsonArray) {
                                JsonObject item = element.getAsJsonObject();
                                if (item != null) {
                                    Space space = GsonParser.parseSpace2(item);
                                    spaceList.add(space);
                                }
                            }
                        }

                        // Refresh
                        if (isRefresh) {
                            spaceListAdapter.setArrayData(spaceList);
                        } else {
                            spaceListAdapter.addArrayData(spaceList);
                        }
                        if (spaceListAdapter.getItemCount() > 0) {
                            binding.tvEmpty.setVisibility(View.GONE);
                        } else {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    String errorMsg = response.code() + "\n" + response.message();
                    TalterenLog.e(errorMsg);
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
                isProcessing = false;
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
                isProcessing = false;
            }
        });
    }

    /**
     * Fetches the target's profile through the async HTTP client and fills the header from the
     * top-level counts and flags plus the "member" object. Only a result of "ok" updates anything,
     * and only then is the first page of spaces requested.
     */
    public void getMemberProfile() {
        // 멤버 프로필 조회
        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("target_id : " + target_id);
        MemberAction.getMemberProfile(member_id, target_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headerArray, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    String msg = response.getString("message");

                    if(result.equals("ok")) {
                        JSONObject user = response.getJSONObject("member");
                        int following_count = response.getInt("following");
                        int follower_count = response.getInt("follower");
                        String isFollowing = response.getString("isFollow");
                        int space_count = response.getInt("spaceCount");
                        int point = response.getInt("point");
                        String isFollowBack = response.getString("isFollowBack");

                        // The avatar URL is a fixed base plus the member's image_uri; Glide falls
                        // back to the default profile drawable when it can't load.
                        String img_url = "https://www.mealshare.example" + user.getString("image_uri");
                        GlideManager.load_fallback(mContext, img_url, headerViewBinding.civMember, R.drawable.ic_img_profile_m);

                        String unique_name = user.getString("unique_name");
                        // Also skips the text "null", which is what org.json's getString returns
                        // for a JSON null value.
                        if (StringUtils.isNotEmpty(unique_name) && !unique_name.equals("null")) {
                            headerViewBinding.tvAccountName.setText(unique_name);
                        }

                        String nickname = user.getString("nickname");
                        if (StringUtils.isNotEmpty(nickname)) {
                            headerViewBinding.tvNickName.setText(nickname);
                        }
                        // Points are shown only on your own profile; for other members the follow
                        // button state comes from isFollow.
                        if (member_id.equals(target_id)) {
                            headerViewBinding.selPointTV.setText(TalterenNumberUtil.replaceComma(String.valueOf(point)));
                        } else {
                            if (isFollowing.equals("Y")) {
                                headerViewBinding.btnFollowing.setSelected(true);
                                headerViewBinding.btnFollowing.setText(R.string.label_following);
                            } else {
                                headerViewBinding.btnFollowing.setSelected(false);
                                headerViewBinding.btnFollowing.setText(R.string.label_do_following);
                            }
                            // When the target also follows the viewer, the divider is swapped for
                            // the tab row with the public tab preselected and the hidden tab
                            // removed, leaving public and friends-only tabs.
                            if (isFollowBack.equals("Y")) {
                                headerViewBinding.vDivisionLine.setVisibility(View.GONE);
                                headerViewBinding.layoutTab.setVisibility(View.VISIBLE);
                                headerViewBinding.ivSpaceList.setSelected(true);
                                headerViewBinding.ivFriendSpaceList.setSelected(false);
                                headerViewBinding.ivHiddenSpaceList.setVisibility(View.GONE);
                            }
                        }

                        String intro = user.getString("intro");
                        if (StringUtils.isNotEmpty(intro) && !intro.equals("null")) {
                            headerViewBinding.tvMemberIntro.setText(intro);
                            // When the intro is cut off, a "more" button appears; tapping it lifts
                            // the line limit and hides the button as INVISIBLE, which keeps its
                            // space in the layout.
                            if (TalterenTextUtil.isEllipsis(headerViewBinding.tvMemberIntro)) {
                                headerViewBinding.btnMoreView.setVisibility(View.VISIBLE);
                                headerViewBinding.btnMoreView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        headerViewBinding.tvMemberIntro.setMaxLines(Integer.MAX_VALUE);
                                        headerViewBinding.btnMoreView.setVisibility(View.INVISIBLE);
                                    }
                                });
                            } else {
                                headerViewBinding.btnMoreView.setVisibility(View.INVISIBLE);
                            }
                        }

                        // Counts go through the comma formatter, e.g. 12345 should read as 12,345.
                        headerViewBinding.followerCountTV.setText(TalterenNumberUtil.replaceComma(String.valueOf(follower_count)));
                        headerViewBinding.followingCountTV.setText(TalterenNumberUtil.replaceComma(String.valueOf(following_count)));
                        headerViewBinding.tvSpaceCount.setText(String.valueOf(space_count));

                        // Bottom margin for the empty text is half of the height left under the
                        // title bar and header, e.g. (2000 - 150 - 900) / 2 = 475px.
                        int margin = (binding.getRoot().getHeight()-binding.myTopTitle.getHeight()-headerViewBinding.getRoot().getHeight())/2;
                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)binding.tvEmpty.getLayoutParams();
                        param.setMargins(0, 0, 0, margin);
                        binding.tvEmpty.setLayoutParams(param);

                        // Only reached on success; a non-"ok" result or a missing key skips it, so
                        // the grid stays empty.
                        memberSpaceListP2(true);
                    }
                } catch (JSONException jsone) {
                    jsone.printStackTrace();
                }
            }

            // Shows an alert only while the activity is not finishing, so no dialog is opened for
            // a screen that is closing.
            private void error(int statusCode, String content) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), content);
                }
            }

            // The async HTTP client calls one of these two failure overloads depending on whether
            // the error body parsed as JSON; both end in the same alert.
            @Override
            public void onFailure(int statusCode, Header[] headerArray, String responseString, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headerArray, Throwable t, JSONObject errorResponse) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * Sends a follow toggle for the target; the server's reply decides the new state. The button
     * state and both counts are redrawn from the response rather than changed locally, so the
     * screen matches whatever the server recorded.
     */
    private void friend_update() {
        // 멤버 팔로우
        TalterenLog.e("팔로우 <> 언팔로우(friend_update)");
        RequestParams params = new RequestParams();
        params.put("member_id", target_id);
        params.put("friend_id", target_id);
        params.put("my_id", member_id);
        TalterenLog.e(params.toString());
        FriendAction.friend_update(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headerArray, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    // "Y" means the viewer now follows the target; anything else shows the follow
                    // prompt again.
                    String isFollowing = response.getString("isFollowing");
                    int follower_count = response.getInt("followerCount");
                    int following_count = response.getInt("followingCount");

                    if (isFollowing.equals("Y")) {
                        headerViewBinding.btnFollowing.setSelected(true);
                        headerViewBinding.btnFollowing.setText(R.string.label_following);
                    } else {
                        headerViewBinding.btnFollowing.setSelected(false);
                        headerViewBinding.btnFollowing.setText(R.string.label_do_following);
                    }
                    headerViewBinding.followingCountTV.setText(String.valueOf(following_count));
                    headerViewBinding.followerCountTV.setText(String.valueOf(follower_count));
                } catch (JSONException je) { je.printStackTrace(); }
            }
            private void error(int statusCode, String content) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), content);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headerArray, String responseString, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headerArray, Throwable t, JSONObject errorResponse) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFinish() { }
        });
    }

    /**
     * Reports a member with report type "1" and the chosen reason text. The target_id parameter
     * shadows the field of the same name, so the value passed in is what gets sent as
     * recv_member_id. A success toast shows only on a result of "ok"; other results are silent,
     * and HTTP failures show an alert.
     */
    private void report_member(String my_id, String target_id, String reason) {
        // 프로필 신고하기
        TalterenLog.e("프로필 신고하기");
        RequestParams params = new RequestParams();
        params.put("member_id", my_id);
        params.put("recv_member_id", target_id);
        params.put("type", "1");
        params.put("reason", reason);
        TalterenLog.e(params.toString());

        PostAction.report_member(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headerArray, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    String result = response.getString("result");
                    if (result.equals("ok")) {
                        ToastUtil.show(mContext, getString(R.string.label_alert_report_ok), ToastUtil.Type.GREEN);
                    }
                } catch (JSONException jsone) {
                    jsone.printStackTrace();
                }
            }
            private void error(int statusCode, String content) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), content);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headerArray, String responseString, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFailure(int statusCode, Header[] headerArray, Throwable t, JSONObject errorResponse) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }
            @Override
            public void onFinish() { }
        });
    }

}

/*
 * Shows a member's profile screen: a header with avatar, names, counts, intro and either points or
 * a follow button, above a three-column grid of that member's spaces split across three tabs.
 * onViewCreated works out which member is shown, wires the toolbar and header buttons, and builds
 * the grid with its spacing and bottom-of-list paging. It then calls getMemberProfile, which fills
 * the header and then reloads the list of whichever tab is selected. That means a successful
 * profile load also refreshes the grid, whether it comes from the first open, a pull-to-refresh,
 * the onResume flag or a RESULT_OK return. The three list loaders share page, totalPage,
 * SELECT_TAB and the isProcessing flag, so only one list request runs at a time, and tab switches
 * and scroll paging are ignored while it is in flight. onResume also fetches the unread push count
 * for the toolbar badge and saves the paid-subscription flag to preferences.
 */
package kr.co.talteren.android.activity.tab5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.activity.main.MainActivity;
import kr.co.talteren.android.activity.sidemenu.active.FollowerActivity;
import kr.co.talteren.android.activity.sidemenu.active.FollowingActivity;
import kr.co.talteren.android.activity.sidemenu.active.PushListActivity;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.activity.tab5.membership.MemberShipMyProductActivity;
import kr.co.talteren.android.adapter.ProfileSpaceListAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootFragment;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.databinding.FragmentProfileBinding;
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
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile tab fragment built on RootFragment; both bindings are created in onCreateView and
 * onViewCreated and are used by every network callback below.
 */
public class ProfileFragment extends RootFragment {

    // presentation
    private FragmentProfileBinding binding;

    // definition
    public static final int RESULT_EDIT = 1;

    // member
    private MainActivity mainActivity;

    /**
     * Set from getActivity in onCreateView, before onViewCreated runs, and reused for intents,
     * preferences and toasts.
     */
    private Context mContext;

    /**
     * Logged-in member id read from the "member_id" preference, with an empty default; it is sent
     * as login_member_id and compared with target_id to decide whether this is the user's own
     * profile.
     */
    private String member_id;

    /**
     * Member whose profile is shown; in this code it is only assigned in onViewCreated, where a
     * null, empty or "-1" value falls back to member_id.
     */
    private String target_id;

    // header
    private HeaderViewProfileBinding headerViewBinding;

    // tab
    private final int TAB_NORMAL = 1;
    /**
     * Tab ids kept in SELECT_TAB; TAB_NORMAL, TAB_FRIEND and TAB_HIDDEN map to memberSpaceListP2,
     * friendSpaceList and hiddenSpaceList.
     */
    private final int TAB_FRIEND = 2;
    private final int TAB_HIDDEN = 3;
    /**
     * Changed only by the three tab click handlers; both the scroll pager and getMemberProfile
     * switch on it to pick which loader to call.
     */
    private int SELECT_TAB = TAB_NORMAL;

    // 페이징
    private ArrayList<Space> spaceList = new ArrayList<>();
    /**
     * One adapter instance serves all three tabs; a refresh replaces its data with setArrayData,
     * while a next-page load appends with addArrayData.
     */
    private final ProfileSpaceListAdapter spaceListAdapter = new ProfileSpaceListAdapter();

    /**
     * 1-based page number; a refresh resets it to 1, the scroll listener increments it before
     * loading, and a successful response overwrites it with the server's page value.
     */
    private int page = 1;
    /**
     * Stays 0 until a list response succeeds, so the scroll check totalPage > page (0 > 1) keeps
     * paging off until the first page has arrived.
     */
    private int totalPage = 0;
    /**
     * Read from the "pay_subscription_yn" preference with default "N"; checkPaySubscription writes
     * the preference, not this field, so the field keeps the value read in onViewCreated.
     */
    private String pay_subscription_yn;

    /**
     * Inflates the fragment layout and logs a screen_view analytics event whose screen class is
     * this object's simple class name, for example "ProfileFragment".
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Captured here so that onViewCreated and onResume can use the context before or without
        // calling getActivity again.
        mContext = getActivity();
        binding = FragmentProfileBinding.inflate(inflater, container, false);

        // [START shared_analytics]
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        // [END shared_analytics]

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be MainActivity and throws ClassCastException otherwise;
        // the drawer button and Glide loads depend on it.
        mainActivity = (MainActivity) getActivity();

        member_id = PrefUtils.getStringPreference(mContext, "member_id", "");
        // Defaults to "N" when no subscription flag has been saved yet; checkPaySubscription in
        // onResume updates the stored value later.
        pay_subscription_yn = PrefUtils.getStringPreference(mContext, "pay_subscription_yn", "N");

        // Resolves the shown member before any listener or request reads target_id; with no target
        // given, the screen shows the logged-in member's own profile.
        if (StringUtils.isEmpty(target_id) || target_id.equals("-1")) target_id = member_id;

        // First toolbar button opens the host activity's drawer.
        binding.myTopTitleMain.setRightSideBtn1(R.drawable.ic_more_vert_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.openDrawer();
            }
        });

        // Second toolbar button opens the push list; its badge is set by pushCnt.
        binding.myTopTitleMain.setRightSideBtn2(R.drawable.ic_alert, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PushListActivity.class);
                startActivity(intent);
            }
        });

        // The header has its own binding and is attached to the recycler view as a header row, so
        // header views scroll together with the grid.
        headerViewBinding = HeaderViewProfileBinding.inflate(getLayoutInflater());

        // 개발용 타이틀 회원 정보 표시
        headerViewBinding.civMember.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press shows the current target_id as a toast.
                ToastUtil.show(mContext, target_id);
                // Returning false leaves the long-press unconsumed.
                return false;
            }
        });

        // 프로필 수정 화면으로 이동
        headerViewBinding.ivModity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProfileEditActivity.class);
                // Every screen launched from here uses the request code RESULT_EDIT, so any of
                // them returning RESULT_OK triggers getMemberProfile in onActivityResult.
                startActivityForResult(intent, RESULT_EDIT);
            }
        });

        // 멤버쉽 내상품 관리
        headerViewBinding.btnMemberShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MemberShipMyProductActivity.class);
                startActivity(intent);
            }
        });

        // 팔로잉 클릭 이벤트
        headerViewBinding.followingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FollowingActivity.class);
                intent.putExtra("target_id", target_id);
                // Passing target_id makes the following list belong to the shown member rather
                // than the logged-in one.
                startActivityForResult(intent, RESULT_EDIT);
            }

        });

        // 팔로워 클릭 이벤트
        headerViewBinding.followerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FollowerActivity.class);
                intent.putExtra("target_id", target_id);
                // Same as the following button, but opens the follower list of target_id.
                startActivityForResult(intent, RESULT_EDIT);
            }
        });

        // Applies only to the user's own profile; for another member these header views keep
        // whatever state the layout gives them.
        if (member_id.equals(target_id)) {
            // 내 프로필이면 수정 버튼 표시
            headerViewBinding.ivModity.setVisibility(View.VISIBLE);

            // 타 회원 이면 팔로잉 버튼표시. 내 프로파일이면 안보임
            headerViewBinding.btnFollowing.setVisibility(View.GONE);
            headerViewBinding.layoutMyProfile.setVisibility(View.VISIBLE);
        }

        // 나의 공간 목록 (선택별)
        headerViewBinding.ivSpaceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a list request is running the click is ignored entirely, so the
                // highlighted tab and SELECT_TAB never disagree with the data being loaded.
                if (isProcessing) return;
                SELECT_TAB = TAB_NORMAL;
                headerViewBinding.ivSpaceList.setSelected(true);
                headerViewBinding.ivFriendSpaceList.setSelected(false);
                headerViewBinding.ivHiddenSpaceList.setSelected(false);

                // 나의 공개공간 조회
                memberSpaceListP2(true);
            }
        });

        // 친구 공개공간 목록 (선택별)
        headerViewBinding.ivFriendSpaceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the first tab; it prevents a second loader from starting while
                // isProcessing is set.
                if (isProcessing) return;
                SELECT_TAB = TAB_FRIEND;
                headerViewBinding.ivSpaceList.setSelected(false);
                headerViewBinding.ivFriendSpaceList.setSelected(true);
                headerViewBinding.ivHiddenSpaceList.setSelected(false);
                // 친구공개 공간 조회
                friendSpaceList(true);
            }
        });

        // 나만보는 공간 목록 (선택별)
        headerViewBinding.ivHiddenSpaceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard; only after it passes do SELECT_TAB and the selection state switch to
                // the hidden tab.
                if (isProcessing) return;
                SELECT_TAB = TAB_HIDDEN;
                headerViewBinding.ivSpaceList.setSelected(false);
                headerViewBinding.ivFriendSpaceList.setSelected(false);
                headerViewBinding.ivHiddenSpaceList.setSelected(true);
                // 나만보는 공간 조회
                hiddenSpaceList(true);
            }
        });

        // Starting tab state matches the default SELECT_TAB of TAB_NORMAL, with only the first tab
        // selected.
        headerViewBinding.vDivisionLine.setVisibility(View.GONE);
        headerViewBinding.layoutTab.setVisibility(View.VISIBLE);
        headerViewBinding.ivSpaceList.setSelected(true);
        headerViewBinding.ivFriendSpaceList.setSelected(false);
        headerViewBinding.ivHiddenSpaceList.setSelected(false);

        // 공간 목록
        binding.recyclerView.addHeaderView(headerViewBinding.getRoot());

        // Three-column grid; the item decoration below assumes span indexes 0 to 2.
        GridLayoutManagerWrapper layoutManager = new GridLayoutManagerWrapper(mContext, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Gives grid cells 4dp bottom spacing and uneven side padding per column, so the outer
        // edges get 8dp and the gaps between columns are shared.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // 아이템 간격 지정
                int itemPosition = parent.getChildAdapterPosition(view);
                // Adapter position 0 is the header row added above, so only items after it get
                // spacing.
                if (itemPosition > 0) outRect.bottom = Utils.dpToPx(4);

                // The cast to GridLayoutManager.LayoutParams holds because the layout manager is
                // the grid wrapper set above.
                int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                if (itemPosition > 0) {  // top-0
                    // Worked values: column 0 gets 8dp left and 0 right, column 1 gets 4dp on both
                    // sides, column 2 gets 0 left and 8dp right, so each gap between cells is 4dp
                    // wide.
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

        // The header count must reach the adapter before it is attached, since the adapter is told
        // how many leading rows are headers.
        spaceListAdapter.setHeaderCount(binding.recyclerView.getHeaderViewsCount());
        binding.recyclerView.setAdapter(spaceListAdapter);
        // Starts the list at the top, header included, when the data is initialised.
        binding.recyclerView.scrollToPosition(0); // 데이터 초기화시 상단 위치로 이동

        // Infinite scroll: whenever the list can no longer scroll down, the next page of the
        // selected tab is requested.
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View recyclerView, int i, int i1, int i2, int i3) {
                // canScrollVertically(1) returning false means the bottom edge has been reached.
                if (!recyclerView.canScrollVertically(1)) {
                    // recyclerView가 맨밑에 도달했을때...
                    if (totalPage > page && !isProcessing) {
                        // Example: with page 1 and totalPage 3, page becomes 2 and the loader is
                        // called with isRefresh false, so the results are appended; once page
                        // reaches 3, the condition fails and paging stops.
                        page++;
                        // Uses the tab selected at scroll time; tab clicks reset page to 1 through
                        // their refresh load.
                        switch (SELECT_TAB) {
                            case TAB_NORMAL:
                                memberSpaceListP2(false);
                                break;

                            case TAB_FRIEND:
                                friendSpaceList(false);
                                break;

                            case TAB_HIDDEN:
                                hiddenSpaceList(false);
                                break;
                        }
                    }
                }
            }
        });

        // 리스트 클릭
        spaceListAdapter.setOnItemClickListener(new ProfileSpaceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Space space) {
                // Pairs with memberSpaceListP2, which puts any temporary space first in a
                // refreshed list; a first item with a positive temp_count opens the
                // temporary-space screen instead of a space view.
                if (position == 0 && space.temp_count > 0) {
                    // 임시 공간 보기로 이동
                    Intent intent = new Intent(mContext, TempSpaceActivity.class);
                    startActivityForResult(intent, RESULT_EDIT);
                } else {
                    // 공간 정보 가져오기
                    Intent intent = new Intent(mContext, SpaceViewActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing SpaceViewActivity in the task
                    // instead of stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // activity 쌓이지 않도록 셋팅
                    intent.putExtra("space", space);
                    startActivityForResult(intent, RESULT_EDIT);
                }
            }
        });

        // 풀리프레시
        binding.swipeRefresh.setColorSchemeResources(R.color.primary);
        // Pull-to-refresh reloads the whole profile, and getMemberProfile then reloads the
        // selected tab's list.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMemberProfile();
            }
        });

        // 회원 정보 가져오기
        getMemberProfile();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The "is_need_refresh" preference is a one-shot flag set elsewhere.
        boolean isNeedRefresh = PrefUtils.getBooleanPreference(mContext, "is_need_refresh", false);
        if (isNeedRefresh) {
            // The flag is cleared before reloading so that the reload happens once per flag set,
            // not on every later resume.
            PrefUtils.setPreference(mContext, "is_need_refresh", false);

            // 회원 정보 가져오기
            getMemberProfile();
        }

        // 푸시 갯수 조회
        pushCnt();

        // 유료 구독 여부 (공간 내보내기 메뉴의 pay_subscription_yn)
        checkPaySubscription(member_id);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is only checked for RESULT_EDIT, the sole request code this fragment
        // uses.
        super.onActivityResult(requestCode, resultCode, data);

        TalterenLog.e("PrifileFragment > onActivityResult");

        switch (requestCode) {
            case RESULT_EDIT:
                // Only an OK result reloads the profile; a cancel or back press leaves the screen
                // as it is.
                if(resultCode == Activity.RESULT_OK){
                    // 회원 정보 가져오기
                    getMemberProfile();
                }
                break;
            default:
                break;
        }
    }

    // region =========================================================================================
    // server call api
    // =================================================================================================

    /*
     * 나의 공간 목록 (특정회원)
     * API - memberSpaceListP2, Retrofit_Space
     * */
    boolean isProcessing = false; // 목록 조회 중복 요청 방지
    /**
     * Loads the shown member's public spaces for the first tab; a refresh also adds the temporary
     * space and the top-pinned spaces ahead of the regular list.
     */
    private void memberSpaceListP2(boolean isRefresh) {

        TalterenLog.e("#### 나의 공간 목록 (특정회원)  (memberSpaceListP2) ####");

        // Shared with friendSpaceList and hiddenSpaceList: a call that arrives while any list
        // request is running returns without doing anything.
        if (isProcessing) return;
        isProcessing = true;


        // A new list per request, so that addArrayData on a paging load receives only this page's
        // items.
        spaceList = new ArrayList<>();
        // Without a refresh, the page already advanced by the scroll listener is used.
        if (isRefresh) page = 1;

        HashMap<String, Object> params = new HashMap<>();
        // member_id carries the shown member and login_member_id carries the viewer; the two are
        // equal on the user's own profile.
        params.put("page", page);
        params.put("member_id", target_id);
        params.put("login_member_id", member_id);
        TalterenLog.e(params.toString());

        // enqueue runs the request asynchronously, and Retrofit delivers onResponse and onFailure
        // on the main thread on Android, which is why the callbacks below can touch views.
        Call<JsonObject> jCall = Retrofit_Space.getInstance().getService().memberSpaceListP2(params);

        jCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // isSuccessful covers HTTP 2xx; inside that branch the server's own result field
                // still decides between success and a shown error message.
                if (response.isSuccessful()) {
                    // 정상적으로 통신이 성고된 경우
                    TalterenLog.e("onResponse : 성공");

                    JsonObject resultObject = response.body();
                    TalterenLog.e(resultObject.toString());
                    // A body with result other than "ok" only shows the server's message; the list
                    // and page state stay unchanged.
                    String result = resultObject.get("result").getAsString();
                    String message = resultObject.get("message").getAsString();
                    if (result.equals("ok")) {
                        // 리턴 성공
                        JsonObject dataObject = GsonParser.getJsonObject(resultObject, "data");
                        // For this API, page and total_page are nested in the data object, unlike
                        // the friend and hidden loaders, which read them from the top level.
                        page = dataObject.get("page").getAsInt();
                        totalPage = dataObject.get("total_page").getAsInt();

                        // Temporary and pinned spaces are only added on a refresh, so they appear
                        // once at the head of the list and never reappear on later pages.
                        if (isRefresh) {
                            // 임시 저장 등록글 추가. key : tempSpace
                            JsonObject tempObject = GsonParser.getJsonObject(dataObject, "tempSpace");
                            // A missing tempSpace object simply adds nothing.
                            if (tempObject != null) {
                                Space space = GsonParser.parseSpace2(tempObject);
                                spaceList.add(space);
                            }

                            // 탑고정 리스트 추가. key : topList
                            JsonArray topArray = GsonParser.getJsonArray(dataObject, "topList");
                            if (topArray.size() > 0) {
                                for (JsonElement je : topArray) {
                                    JsonObject jobj = je.getAsJsonObject();
                                    if (jobj != null) {
                                        Space space = GsonParser.parseSpace2(jobj);
                                        // Marks pinned entries so that the adapter can treat them
                                        // differently from regular spaces.
                                        space.top_fix_yn = "Y";
                                        spaceList.add(space);
                                    }
                                }
                            }
                        }

                        // 공간 리스트 추가. key : spaceList
                        JsonArray spaceArray = GsonParser.getJsonArray(dataObject, "spaceList");
                        // An empty spaceList array adds nothing; on a refresh this can still leave
                        // the temporary or pinned entries in the list.
                        if (spaceArray.size() > 0) {
                            for (JsonElement je : spaceArray) {
                                JsonObject jobj = je.getAsJsonObject();
                                if (jobj != null) {
                                    Space space = GsonParser.parseSpace2(jobj);
                                    spaceList.add(space);
                                }
                            }
                        }

                        // A refresh replaces the adapter contents, while paging appends to them.
                        if (isRefresh) {
                            spaceListAdapter.setArrayData(spaceList);
                        } else {
                            spaceListAdapter.addArrayData(spaceList);
                        }

                        // The empty message follows the adapter's total item count after the
                        // update.
                        if(spaceListAdapter.getItemCount() > 0)
                            binding.tvEmpty.setVisibility(View.GONE);
                        else
                            binding.tvEmpty.setVisibility(View.VISIBLE);

                    } else {
                        // 리턴 실패
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    // 통신이 실패 한 경우(응답코드 3xx, 4xx 등)
                    TalterenLog.e(response.code() + "\n" + response.message());
                    // Non-2xx responses show the code and message in a red toast.
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }

                // Releasing the guard here, at the end of onResponse, re-enables tabs and paging
                // for every handled response.
                isProcessing = false;
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // 통신 실패 (실제 통신 실패 or 응답을 받았으나 시스템 오류)
                TalterenLog.e("onFailure : " + t.getMessage());
                // A transport failure only logs and releases the guard; page keeps any increment
                // the scroll listener made.
                isProcessing = false;
            }
        });
    }

    /*
     * 친구 공개 공간 목록
     * API - friendSpaceList, Retrofit_Space
     * */
    private void friendSpaceList(boolean isRefresh) {

        // Loads the friends-only spaces of the shown member for the second tab, with the same
        // guard, refresh and paging rules as memberSpaceListP2 but no temporary or pinned entries.
        TalterenLog.e("#### 친구공개 공간 목록 (friendSpaceList) ####");

        if (isProcessing) return;
        isProcessing = true;


        spaceList = new ArrayList<>();
        if (isRefresh) page = 1;

        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("member_id", target_id);
        params.put("login_member_id", member_id);
        TalterenLog.e(params.toString());

        Call<JsonObject> jCall = Retrofit_Space.getInstance().getService().friendSpaceList(params);

        jCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    // 정상적으로 통신이 성고된 경우
                    TalterenLog.e("onResponse : 성공");

                    JsonObject resultObject = response.body();
                    TalterenLog.e(resultObject.toString());
                    String result = resultObject.get("result").getAsString();
                    String message = resultObject.get("message").getAsString();
                    if (result.equals("ok")) {
                        // 리턴 성공
                        page = resultObject.get("page").getAsInt();
                        // Here page and total_page sit at the top level of the response, and data
                        // is the array of spaces itself.
                        totalPage = resultObject.get("total_page").getAsInt();
                        JsonArray dataArray = GsonParser.getJsonArray(resultObject, "data");
                        if (dataArray.size() > 0) {

                            for (JsonElement je : dataArray) {
                                JsonObject jobj = je.getAsJsonObject();
                                if (jobj != null) {
                                    Space space = GsonParser.parseSpace2(jobj);
                                    spaceList.add(space);
                                }
                            }
                        }

                        // A refresh replaces the adapter contents and paging appends, as in the
                        // first tab.
                        if (isRefresh) {
                            spaceListAdapter.setArrayData(spaceList);
                        } else {
                            spaceListAdapter.addArrayData(spaceList);
                        }

                        if(spaceListAdapter.getItemCount() > 0)
                            binding.tvEmpty.setVisibility(View.GONE);
                        else
                            binding.tvEmpty.setVisibility(View.VISIBLE);

                    } else {
                        // 리턴 실패
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    // 통신이 실패 한 경우(응답코드 3xx, 4xx 등)
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }

                // Releases the shared guard after any handled response.
                isProcessing = false;
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // 통신 실패 (실제 통신 실패 or 응답을 받았으나 시스템 오류)
                TalterenLog.e("onFailure : " + t.getMessage());
                isProcessing = false;
            }
        });
    }

    /*
     * 비공개 공간 목록(나만보는 공간)
     * API - hiddenSpaceList, Retrofit_Space
     * */
    private void hiddenSpaceList(boolean isRefresh) {

        // Loads the private spaces for the third tab, following the same flow as friendSpaceList.
        TalterenLog.e("#### 나만보는(비공개) 공간 목록 (hiddenSpaceList) ####");

        if (isProcessing) return;
        isProcessing = true;


        spaceList = new ArrayList<>();
        if (isRefresh) page = 1;

        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Unlike the other two loaders, this request sends no login_member_id, only the shown
        // member.
        params.put("member_id", target_id);
        TalterenLog.e(params.toString());

        Call<JsonObject> jCall = Retrofit_Space.getInstance().getService().hiddenSpaceList(params);

        jCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    // 정상적으로 통신이 성고된 경우
                    TalterenLog.e("onResponse : 성공");

                    JsonObject resultObject = response.body();
                    TalterenLog.e(resultObject.toString());
                    String result = resultObject.get("result").getAsString();
                    String message = resultObject.get("message").getAsString();
                    if (result.equals("ok")) {
                        // 리턴 성공
                        page = resultObject.get("page").getAsInt();
                        // total_page decides whether the scroll listener will request another
                        // page.
                        totalPage = resultObject.get("total_page").getAsInt();
                        JsonArray dataArray = GsonParser.getJsonArray(resultObject, "data");
                        if (dataArray.size() > 0) {

                            for (JsonElement je : dataArray) {
                                JsonObject jobj = je.getAsJsonObject();
                                if (jobj != null) {
                                    Space space = GsonParser.parseSpace2(jobj);
                                    spaceList.add(space);
                                }
                            }
                        }

                        if (isRefresh) {
                            spaceListAdapter.setArrayData(spaceList);
                        } else {
                            spaceListAdapter.addArrayData(spaceList);
                        }

                        if(spaceListAdapter.getItemCount() > 0)
                            binding.tvEmpty.setVisibility(View.GONE);
                        else
                            binding.tvEmpty.setVisibility(View.VISIBLE);

                    } else {
                        // 리턴 실패
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    // 통신이 실패 한 경우(응답코드 3xx, 4xx 등)
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }

                // Releases the shared guard after any handled response.
                isProcessing = false;
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // 통신 실패 (실제 통신 실패 or 응답을 받았으나 시스템 오류)
                TalterenLog.e("onFailure : " + t.getMessage());
                isProcessing = false;
            }
        });
    }

    /*
     * 회원정보 불러오기
     * API - getMemberProfile, MemberAction
     * */
    public void getMemberProfile() {

        // Fetches profile data for target_id as seen by member_id, fills the header, and then
        // triggers a refresh of the selected tab's list.
        TalterenLog.e("회원정보 가져오기(getMemberInfo)");
        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("target_id : " + target_id);

        // The handler's onStart and onFinish drive the pull-to-refresh spinner for the whole call.
        MemberAction.getMemberProfile(member_id, target_id, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    // getString throws JSONException for a missing key, which skips the rest of
                    // this block and goes to the catch below.
                    String result = response.getString("result");
                    response.getString("message");

                    // Only an "ok" result updates the header and reloads the list; any other
                    // result leaves the screen unchanged.
                    if (result.equals("ok")) {
                        // 회원정보
                        JSONObject member = response.getJSONObject("member");

                        // Counts and flags come from the top level of the response, while names,
                        // image and intro come from the nested member object.
                        int following = response.getInt("following");
                        int follower = response.getInt("follower");
                        String is_follow = response.getString("isFollow");
                        int spaceCount = response.getInt("spaceCount");
                        int point = response.getInt("point");
                        response.getString("isFollowBack");

                        // 썸네일 이미지
                        String image_uri = member.getString("image_uri");
                        // The text "null" is treated like an empty value, so a blank image falls
                        // back to the default profile drawable.
                        if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {

                            // The server sends a relative path, which is prefixed with the server
                            // host to form a full image URL.
                            image_uri = "https://www.app-server.example" + image_uri;
                            // 썸네일 이미지 로딩
                            GlideManager.load_fallback(mainActivity, image_uri, headerViewBinding.civMember, R.drawable.ic_img_profile_m);
                            TalterenLog.e("image url : " + image_uri);

                            // The full URL is stored in the "member_image_uri" preference.
                            PrefUtils.setPreference(mContext, "member_image_uri", image_uri);
                        } else {
                            // With no image, the default profile drawable is loaded directly.
                            GlideManager.load(mainActivity, R.drawable.ic_img_profile_m, headerViewBinding.civMember);
                        }

                        // 계정명
                        String name = member.getString("unique_name");
                        // Name, nickname and intro are only set when present and not "null";
                        // otherwise the views keep their previous text.
                        if (StringUtils.isNotEmpty(name) && !name.equals("null")) {
                            headerViewBinding.tvAccountName.setText(name);
                        }

                        String nickname = member.getString("nickname");
                        if (StringUtils.isNotEmpty(nickname) && !nickname.equals("null")) {
                            headerViewBinding.tvNickName.setText(nickname);
                        }

                        // 내프로파일이면 포인트 표시
                        if (member_id.equals(target_id)) {
                            // Points are shown only on the user's own profile, formatted with
                            // thousands separators, for example 12345 as "12,345".
                            headerViewBinding.selPointTV.setText(TalterenNumberUtil.replaceComma(String.valueOf(point)));
                        } else {
                            // For another member, isFollow "Y" selects the follow button and
                            // labels it as following; any other value shows the follow prompt.
                            if (is_follow.equals("Y")) {
                                headerViewBinding.btnFollowing.setSelected(true);
                                headerViewBinding.btnFollowing.setText(R.string.label_following);
                            } else {
                                headerViewBinding.btnFollowing.setSelected(false);
                                headerViewBinding.btnFollowing.setText(R.string.label_do_following);
                            }
                        }

                        // 자기소개
                        String intro = member.getString("intro");
                        // The more button is only updated when an intro is present.
                        if (StringUtils.isNotEmpty(intro) && !intro.equals("null")) {
                            headerViewBinding.tvMemberIntro.setText(intro);

                            // The more button appears only when the intro text is currently cut
                            // off with an ellipsis.
                            if (TalterenTextUtil.isEllipsis(headerViewBinding.tvMemberIntro)) {
                                headerViewBinding.btnMoreView.setVisibility(View.VISIBLE);
                                headerViewBinding.btnMoreView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Lifting the line limit shows the full intro, after which
                                        // the button is hidden.
                                        headerViewBinding.tvMemberIntro.setMaxLines(Integer.MAX_VALUE);
                                        headerViewBinding.btnMoreView.setVisibility(View.INVISIBLE);
                                    }
                                });
                            } else {
                                // INVISIBLE rather than GONE keeps the button's space in the
                                // layout.
                                headerViewBinding.btnMoreView.setVisibility(View.INVISIBLE);
                            }
                        }

                        // 팔로워 수 표시
                        headerViewBinding.followerCountTV.setText(TalterenNumberUtil.replaceComma(String.valueOf(follower)));

                        // 팔로잉 수 표시
                        headerViewBinding.followingCountTV.setText(TalterenNumberUtil.replaceComma(String.valueOf(following)));


                        // 공간 수 표시
                        headerViewBinding.tvSpaceCount.setText(String.valueOf(spaceCount));


                        // 빈화면 위치 설정. 상단 타이틀과 헤더를 제외한 크기의 중간에 나타나도록 처리
                        int margin = (binding.getRoot().getHeight() - binding.myTopTitleMain.getHeight() - headerViewBinding.getRoot().getHeight()) / 2;

                        // The margin is half of the root height minus the toolbar and header
                        // heights, for example (1600 - 150 - 700) / 2 = 375px, and it is applied
                        // as the bottom margin of the empty message.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvEmpty.getLayoutParams();
                        // Only the bottom margin is set; the other margins are forced to 0.
                        params.setMargins(0, 0 ,0, margin);
                        binding.tvEmpty.setLayoutParams(params);

                        // 선택된 탭의 공간 목록 조회
                        switch (SELECT_TAB){

                            // Each successful profile load reloads the selected tab from page 1,
                            // unless a list request is already running, in which case the loader's
                            // guard drops the call.
                            case TAB_NORMAL:
                                memberSpaceListP2(true);
                                break;

                            case TAB_FRIEND:
                                friendSpaceList(true);
                                break;

                            case TAB_HIDDEN:
                                hiddenSpaceList(true);
                                break;
                        }

                    }

                } catch (JSONException e) {
                    // A parse error only prints the stack trace; the header may be partly updated
                    // and the list is not reloaded.
                    e.printStackTrace();
                }

                // The spinner is stopped here and again in onFinish.
                binding.swipeRefresh.setRefreshing(false);
            }

            @SuppressLint("LongLogTag")
            private void error(int statusCode, String responseString) {
                // The alert is skipped when the host activity reports itself unavailable.
                if (mainActivity.isActivityAvailable()) {
                    Utils.alert(mContext, String.valueOf(statusCode), responseString);
                }
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // Both failure overloads stop the spinner first and then alert with the status
                // code and the exception message.
                binding.swipeRefresh.setRefreshing(false);

                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject error) {
                // Same handling for failures delivered with a JSON error body; that body is not
                // read.
                binding.swipeRefresh.setRefreshing(false);

                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onStart() {
                // Starts the spinner for manual loads too, not only for pull-to-refresh.
                binding.swipeRefresh.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure and always hides the spinner.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    /*
     * 푸시 갯수
     * API - pushCnt, Retrofit_Space
     * */
    private void pushCnt() {

        // Called from onResume; it sets the toolbar alert badge from the logged-in member's unread
        // push count.
        TalterenLog.e("#### 푸시 개수 (pushCnt) ####");

        HashMap<String, Object> params = new HashMap<>();
        // Uses member_id, not target_id, because the badge belongs to the viewer.
        params.put("member_id", member_id);
        TalterenLog.e(params.toString());

        Call<JsonObject> jCall = Retrofit_Space.getInstance().getService().pushCnt(params);

        jCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    // 정상적으로 통신이 성고된 경우
                    TalterenLog.e("onResponse : 성공");

                    JsonObject resultObject = response.body();
                    TalterenLog.e(resultObject.toString());
                    String result = resultObject.get("result").getAsString();
                    resultObject.get("message").getAsString();
                    if (result.equals("ok")) {
                        // 리턴 성공
                        JsonObject dataObject = resultObject.getAsJsonObject("data");

                        // NumberUtils.toInt returns 0 for null or non-numeric text, so a malformed
                        // count clears the badge instead of throwing.
                        String noread_cnt = dataObject.get("noread_cnt").getAsString();
                        if (NumberUtils.toInt(noread_cnt) > 0) {
                            // A positive count passes a single space, which shows the mini badge
                            // without a number; zero passes an empty string.
                            binding.myTopTitleMain.setCount2Mini(" ");
                        } else {
                            binding.myTopTitleMain.setCount2Mini("");
                        }

                    }

                } else {
                    // 통신이 실패 한 경우(응답코드 3xx, 4xx 등)
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // 통신 실패 (실제 통신 실패 or 응답을 받았으나 시스템 오류)
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }


    /*
     * 유료 구독 여부 확인
     * API - checkPaySubscription, Retrofit_Space
     * */
    private void checkPaySubscription(String member_id) {

        // Asks the server whether the member has a paid subscription and saves the answer in
        // preferences for other screens.
        TalterenLog.e("#### 유료 구독 여부 확인 (checkPaySubscription) ####");

        HashMap<String, Object> params = new HashMap<>();
        // This parameter shadows the field; onResume passes the logged-in member's id.
        params.put("member_id", member_id);
        TalterenLog.e(params.toString());

        Call<JsonObject> jCall = Retrofit_Space.getInstance().getService().checkPaySubscription(params);

        jCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    // 정상적으로 통신이 성고된 경우
                    TalterenLog.e("onResponse : 성공");

                    JsonObject resultObject = response.body();
                    TalterenLog.e(resultObject.toString());
                    String result = resultObject.get("result").getAsString();
                    String message = resultObject.get("message").getAsString();
                    if (result.equals("ok")) {
                        // 리턴 성공
                        JsonObject dataObject = GsonParser.getJsonObject(resultObject, "data");
                        // A missing data object leaves the stored flag unchanged.
                        if(dataObject != null) {
                            // This local variable also shadows the pay_subscription_yn field, so
                            // only the preference is updated.
                            String pay_subscription_yn = GsonParser.getString(dataObject, "pay_subscription_yn");

                            // The stored flag is what onViewCreated reads on the next view
                            // creation.
                            PrefUtils.setPreference(mContext, "pay_subscription_yn", pay_subscription_yn);
                        }
                    } else {
                        // 리턴 실패
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    // 통신이 실패 한 경우(응답코드 3xx, 4xx 등)
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // 통신 실패 (실제 통신 실패 or 응답을 받았으나 시스템 오류)
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }
    // endregion
}

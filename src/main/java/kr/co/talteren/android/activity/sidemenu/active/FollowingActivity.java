/*
 * Loads, one page at a time, the member list that FriendAction.friend_index2 returns for the
 * member in the "target_id" extra, under the following title, and lets the viewer follow or
 * unfollow each row. onCreate reads the signed-in id and the target id, sets up the RecyclerView
 * with a FollowerAdapter, then requests page 1. page, totalPage and isLoading are shared by the
 * scroll listener and the response handler, so a bottom-of-list scroll fetches the next page only
 * while more pages remain and nothing is pending. Row taps open ProfileActivity, and follow-button
 * taps call friend_update, whose reply sets that button's label.
 */
package kr.co.talteren.android.activity.sidemenu.active;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.FriendAction;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.adapter.FollowerAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityFollowingBinding;
import kr.co.talteren.android.model.Member;
import kr.co.talteren.android.utils.TalterenLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowingActivity extends RootActivity {

    private Context mContext;
    /**
     * Signed-in member's id from the "member_id" preference; it is sent with each request and
     * given to the adapter.
     */
    private String my_id;
    /**
     * Member whose list this screen shows, from the intent's "target_id" extra; null when the
     * extra is missing.
     */
    private String target_id;
    /**
     * Overwritten by the "page" value of each reply, so paging follows the server's numbering.
     */
    private int page = 1;
    /**
     * 0 until the first reply, which keeps the scroll check "totalPage > page" false until then.
     */
    private int totalPage = 0;
    private final boolean lastItemVisibleFlag = false;
    /**
     * Guards against overlapping list requests; set before sending, cleared in onFinish.
     */
    private boolean isLoading = false;

    /**
     * Rebuilt on every request, so it carries only the most recent page's rows.
     */
    private ArrayList<Member> memberList = new ArrayList<Member>();
    private final FollowerAdapter followerAdapter = new FollowerAdapter();


    private ActivityFollowingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext        = this;
        binding         = ActivityFollowingBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        my_id = PrefUtils.getStringPreference(mContext, "member_id");
        target_id = getIntent().getStringExtra("target_id");
        binding.myTopTitle.setTitleName(getString(R.string.label_following));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        // vertical orientation
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(mContext, 1, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        followerAdapter.setMyId(my_id);
        followerAdapter.setUpdateClickListener(updateListener);
        binding.recyclerView.setAdapter(followerAdapter);
        binding.recyclerView.scrollToPosition(0);
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // False from canScrollVertically(1) means the list is at its bottom edge.
                if (!binding.recyclerView.canScrollVertically(1)) {
                    // Example: with page 2 and totalPage 2 from the last reply, "2 > 2" fails, so
                    // no further request is made. With totalPage 4 instead, page 3 is asked for,
                    // unless a request is still running.
                    if (totalPage > page && !isLoading) {
                        // Advanced first because friend_index2 puts the current page into the
                        // request.
                        page +=1;
                        friend_index2(false);
                    }
                }
            }
        });

        followerAdapter.setOnItemClickListener(new FollowerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Member item) {
                if (item == null) return;
                TalterenLog.e("target_id : " + item.id);
                Intent intent = new Intent(mContext, ProfileActivity.class);
                intent.putExtra("target_id", item.id);
                startActivity(intent);
            }
        });

        // Initial load: resets paging and passes the rows to setArrayData.
        friend_index2(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 팔로잉 목록
     */
    private void friend_index2(boolean sSet) {
        // sSet true restarts from page 1 and passes rows to setArrayData; false sends the page
        // chosen by the scroll listener and passes rows to addArrayData.
        TalterenLog.e("팔로잉 목록(friend_index2)");

        // A new list each time means the adapter only receives this request's rows.
        memberList = new ArrayList<Member>();

        if (sSet){
            page = 1;
            totalPage = 0;
        }

        RequestParams params = new RequestParams();
        params.put("member_id", target_id);
        params.put("my_id", my_id);
        params.put("page", page);
        TalterenLog.e(params.toString());

        // Marked before sending; onFinish resets it on both success and failure.
        isLoading = true;
        FriendAction.friend_index2(params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    page        = response.getInt("page");
                    totalPage   = response.getInt("totalPage");

                    JSONArray arr = response.getJSONArray("list");
                    TalterenLog.e("list size : " + arr.length());

                    if (arr.length() > 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            // Unlike the follower list, each element nests its fields under
                            // "FriendMember". Any missing key raises JSONException, and the page
                            // is dropped before the adapter sees it.
                            JSONObject obj = ((JSONObject) arr.get(i)).getJSONObject("FriendMember");
                            Member model = new Member();
                            // Index within the current page, starting again from 0 for every page.
                            model.seq           = i;
                            model.id            = obj.getString("id");
                            model.unique_name   = obj.getString("unique_name");
                            model.nick_name     = obj.getString("nickname");
                            model.intro         = obj.getString("intro");
                            model.image_uri     = obj.getString("image_uri");
                            model.isFollowing   = obj.getString("isFollowing");
                            memberList.add(model);
                        }
                        // sSet is the argument of the call that started this request.
                        if (sSet) {
                            followerAdapter.setArrayData(memberList);
                        } else {
                            followerAdapter.addArrayData(memberList);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            private void error(int statusCode, String debugMsg) {
                // Skips the alert once the activity is finishing, when no dialog should be shown.
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), debugMsg);
                }
            }

            @Override
            public void onStart() {
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable t) {
                // Error with a plain-text body: logs the throwable and shows its status code and
                // message.
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                // Error with a JSON body: handled the same way as the text case.
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFinish() {
                // Cleared here, after either outcome, so scrolling can request again.
                isLoading = false;
            }

        });
    }


    /**
     * 팔로우 / 언팔로우
     */
    private void friend_update(int position, final String member_id, final View view) {
        // Toggles follow for one row and changes only that row's button; the loaded list is left
        // as is.
        TalterenLog.e("팔로우 <> 언팔로우(friend_update)");

        RequestParams params = new RequestParams();
        // "member_id" is the viewed member, "friend_id" the clicked row's member, and "my_id" the
        // signed-in member.
        params.put("member_id", target_id);
        params.put("friend_id", member_id);
        params.put("my_id", my_id);
        TalterenLog.e(params.toString());

        FriendAction.friend_update(params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    // isFollowing, followerCount and followingCount must all be present, or
                    // JSONException leaves the button unchanged.
                    String is_friend_find = response.getString("isFollowing");
                    int followerCount = response.getInt("followerCount");
                    int followingCount = response.getInt("followingCount");
                    TextView tvFollowing = (TextView) view.findViewById(R.id.tvFollowing);
                    // Only the exact string "Y" shows the following label and selected state;
                    // anything else shows follow.
                    if (is_friend_find.equals("Y")) {
                        tvFollowing.setSelected(true);
                        tvFollowing.setText(R.string.label_following);
                    } else {
                        tvFollowing.setSelected(false);
                        tvFollowing.setText(R.string.label_follow);
                    }
                    // Lets the calling screen know that a follow state may have changed.
                    setResult(RESULT_OK);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            private void error(int statusCode, String debugMsg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), debugMsg);
                }
            }

            @Override
            public void onStart() {
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable t) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                t.printStackTrace();
                error(statusCode, t.getMessage());
            }

            @Override
            public void onFinish() {
            }

        });
    }


    private final View.OnClickListener updateListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Expects the clicked view's tag to be its row's Member. No tag returns early, and a
            // member with a null id sends no request.
            Member model = (Member) view.getTag();
            if (model == null) return;
            if (model.id != null) friend_update(model.seq, model.id, view);
        }
    };

}

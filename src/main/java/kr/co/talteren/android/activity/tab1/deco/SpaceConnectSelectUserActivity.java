/*
 * Shows a member's spaces in a three-column grid so the logged-in member can pick one and hand it
 * back to the calling screen. onCreate checks the login, sets up the views and requests the
 * profile; only a successful profile response starts loading page 1 of the spaces. Scrolling to
 * the bottom loads further pages, with page, totalPage and isLoading shared between the scroll
 * listener and the network callbacks. Tapping a space opens a bottom sheet that either opens a
 * preview or returns the space at once. Both paths end with RESULT_OK and the extras space_id and
 * member_id.
 */
package kr.co.talteren.android.activity.tab1.deco;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.FriendAction;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.adapter.SearchBestAdapter;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySpaceConnectSelectUserBinding;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The caller only gets a result through setResult(RESULT_OK, ...) with the extras space_id and
 * member_id; leaving with the back button calls finish() without setting one.
 */
public class SpaceConnectSelectUserActivity extends RootActivity {

    private Context mContext;
    private ActivitySpaceConnectSelectUserBinding binding;
    /**
     * Request code for the preview screen; onActivityResult matches it before forwarding that
     * screen's selection.
     */
    private final int REQUEST_PREVIEW = 100;
    private final int TAB_NORMAL = 1;
    private final int TAB_FRIEND = 2;
    private final int TAB_HIDDEN = 3;
    private int SELECT_TAB = TAB_NORMAL;
    /**
     * member_id is the logged-in member read from preferences, and target_id is the member whose
     * spaces and profile are shown.
     */
    private String member_id, target_id, isFollow;
    /**
     * One adapter instance serves the whole screen: a refresh replaces its data with setArrayData
     * and later pages are appended with addArrayData.
     */
    private final SearchBestAdapter spaceListAdapter = new SearchBestAdapter();

    /**
     * page is 1-based and holds the page last requested; totalPage stays 0 until the first list
     * response, so until then the scroll listener never asks for more.
     */
    private int page = 1;
    private int totalPage = 0;
    /**
     * Set while a list request is in flight so that repeated scroll events at the bottom do not
     * queue duplicate requests for the same page.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        binding = ActivitySpaceConnectSelectUserBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        Intent intent = getIntent();
        // The empty default makes a missing preference fail the login check below.
        member_id = PrefUtils.getStringPreference(mContext, "member_id", "");
        target_id = intent.getStringExtra("target_id");

        // Login is required.
        if(StringUtils.isEmpty(member_id)){
            ToastUtil.show(mContext, getString(R.string.need_login));
            finish();
            return;
        }
        // Without a target, show the logged-in member's own spaces.
        if(StringUtils.isEmpty(target_id) || target_id.equals("-1")) target_id = member_id;


        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        // Comparing the ids decides whether the follow button is offered at all; the profile
        // callback uses the same test before touching it.
        if(member_id.equals(target_id)){
            // No follow button on one's own profile
            binding.btnFollowing.setVisibility(View.GONE);

        }else{
            binding.btnFollowing.setVisibility(View.VISIBLE);
            binding.btnFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    friend_update();
                }
            });
        }


        // Three columns per row.
        GridLayoutManagerWrapper wrapper = new GridLayoutManagerWrapper(mContext, 3);
        binding.recyclerView.setLayoutManager( wrapper );
        binding.recyclerView.setAdapter( spaceListAdapter );
        binding.recyclerView.scrollToPosition( 0 );
        // The listener fires on every scroll change, so the bottom check and the guards below keep
        // it from loading more than once.
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // canScrollVertically(1) is false only when the list cannot scroll further down,
                // meaning the last row is visible.
                if (!v.canScrollVertically(1)) {// bottom of scroll view
                    // Example: with totalPage 3 and page 1, the next load asks for page 2. Once
                    // page equals totalPage no more requests are made. page is incremented before
                    // the request, and onFailure rolls it back.
                    if(totalPage > page && !isLoading){
                        page++;
                        mySpaceListForGate(false);
                    }
                }
            }
        });


        spaceListAdapter.setOnItemClickListener(new SearchBestAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Space space) {

                // A new dialog is built for each tap, so its click listeners capture the space
                // that was tapped.
                final BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                bottomDialog.setCanceledOnTouchOutside(true);

                bottomDialog.setDismissWithAnimation(true);

                View sheetView = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_connect, null);
                bottomDialog.setContentView(sheetView);

                TextView tvPreview = (TextView) sheetView.findViewById(R.id.tvPreview);
                TextView tvStart = (TextView) sheetView.findViewById(R.id.tvStart);

                // Preview
                tvPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();

                        Intent intent = new Intent(mContext, SpaceConnectPreviewActivity.class);
                        intent.putExtra("space_id", space.space_id);
                        intent.putExtra("member_id", space.member_id);
                        // The preview's answer comes back through onActivityResult under
                        // REQUEST_PREVIEW.
                        startActivityForResult(intent, REQUEST_PREVIEW);

                    }
                });

                // Return the selected space to the caller
                tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();

                        // Returns the tapped space directly to this activity's caller, using the
                        // same extras as the preview path.
                        Intent intent = new Intent();
                        intent.putExtra("space_id", space.space_id);
                        intent.putExtra("member_id", space.member_id);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });

                // The sheet is shown only while isActivityAvailable() returns true.
                if(isActivityAvailable()) bottomDialog.show();

            }
        });

        // Only the profile is requested here; the space list follows from its success callback.
        getMemberProfile();
    }

    @Override
    protected void onResume(){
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

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        TalterenLog.e("***** onActivityResult() - requestCode : "+requestCode);
        TalterenLog.e("***** onActivityResult() - resultCode : "+resultCode);
        TalterenLog.e("***** onActivityResult() - data : "+data);

        // Passes the space chosen in the preview on to this activity's caller, so the caller gets
        // the same extras from either path. A cancelled preview or a null intent leaves this
        // screen open.
        if(requestCode == REQUEST_PREVIEW){
            if(resultCode == RESULT_OK){
                if(data != null){

                    String stringExtra_space_id = data.getStringExtra("space_id");
                    String stringExtra_member_id = data.getStringExtra("member_id");

                    Intent intent = new Intent();
                    intent.putExtra("space_id", stringExtra_space_id);
                    intent.putExtra("member_id", stringExtra_member_id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }


    /**
     * Loads the target member's spaces for connecting (mySpaceListForGate).
     */
    private void mySpaceListForGate( boolean isOnCreate ){
        // Logs the request start.
        TalterenLog.e("#### \ub0b4 \uacf5\uac04 \ubaa9\ub85d (\uacf5\uac04\uc5f0\uacb0\uc6a9  (mySpaceListForGate) ####");

        // Collects only the rows of this response; the adapter decides whether they replace or
        // extend the grid.
        ArrayList<Space> spaceList = new ArrayList<>();
        // A refresh always restarts at page 1. A pagination call uses the page the scroll listener
        // already incremented.
        if(isOnCreate) page = 1;
        // Set before enqueueing, and cleared in both callbacks, so the scroll listener waits until
        // this request ends.
        isLoading = true;

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("member_id", target_id);
        map.put("login_member_id", member_id);

        TalterenLog.e(map.toString());

        Retrofit_Space.getInstance().getService().mySpaceListForGate(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Cleared first so that later loads are possible after any kind of response.
                isLoading = false;
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : \uc131\uacf5");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if(result.equals("ok")){

                        JsonObject data = GsonParser.getJsonObject(jsonObject, "data");
                        // The server's page and total_page replace the local counters, so its
                        // values decide whether the scroll listener loads more.
                        page = data.get("page").getAsInt();
                        totalPage = data.get("total_page").getAsInt();

                        JsonArray spaceListArr = GsonParser.getJsonArray(data, "spaceList");
                        // An empty spaceList leaves the local list empty; on a refresh
                        // setArrayData then clears the grid and the empty text is shown below.
                        if(spaceListArr.size() > 0){
                            for(JsonElement je : spaceListArr){
                                JsonObject jo = je.getAsJsonObject();
                                if(jo != null){
                                    Space space = GsonParser.parseSpace2(jo);
                                    spaceList.add(space);
                                }
                            }
                        }

                        // A refresh replaces the list, further pages are appended.
                        if(isOnCreate){
                            spaceListAdapter.setArrayData(spaceList);
                        }else{
                            spaceListAdapter.addArrayData(spaceList);
                        }

                        // Uses the adapter's total count rather than this page's rows, so an empty
                        // later page does not show the empty message over earlier results.
                        if(spaceListAdapter.getItemCount() > 0){
                            binding.tvEmpty.setVisibility(View.GONE);
                        }else{
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }

                    }else{
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    // A non-2xx HTTP status is logged and shown as its code and message in a red
                    // toast.
                    TalterenLog.e(response.code()+"\n"+response.message());
                    ToastUtil.show(mContext, response.code()+"\n"+response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                isLoading = false;
                // Only pagination rolls the counter back. Example: if loading page 2 fails, page
                // returns to 1, and the next scroll to the bottom asks for page 2 again.
                if(!isOnCreate) page--;
                TalterenLog.e("onFailure : "+t.getMessage());
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    }

    /***
     * Loads the target member's profile.
     */
    public void getMemberProfile(){
        // Logs both ids before the profile request.
        TalterenLog.e("member_id : "+member_id);
        TalterenLog.e("target_id : "+target_id);
        // Asks for target_id's profile as seen by member_id; the response also carries the follow
        // state between them.
        MemberAction.getMemberProfile(member_id, target_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() { }

            @Override
            public void onFinish() { }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    String result = response.getString("result");
                    String message = response.getString("message");

                    if(result.equals("ok")){
                        JSONObject member = response.getJSONObject("member");
                        // getInt and getString throw JSONException when a key is absent, which
                        // skips every later step in this block, including the space list load.
                        int following = response.getInt("following");
                        int follower = response.getInt("follower");
                        String isFollowing = response.getString("isFollow");
                        int spaceCount = response.getInt("spaceCount");
                        int point = response.getInt("point");
                        String isFollowBack = response.getString("isFollowBack");

                        // The member's image_uri is appended to a fixed host to form the image
                        // address; the default profile drawable is used as a fallback.
                        String image_uri = "https://www.sample-service.example" +member.getString("image_uri");
                        GlideManager.load_fallback(mContext, image_uri, binding.civMember, R.drawable.ic_img_profile_m);

                        String unique_name = member.getString("unique_name");
                        // org.json's getString returns the text "null" for a JSON null, so that
                        // literal is filtered out along with empty names.
                        if(StringUtils.isNotEmpty(unique_name) && !unique_name.equals("null")){
                            binding.tvAccountName.setText(unique_name);
                        }

                        String nickname = member.getString("nickname");
                        if(StringUtils.isNotEmpty(nickname)){
                            binding.tvNickName.setText(nickname);
                        }

                        // Follow state only matters on another member's profile
                        if(! member_id.equals(target_id)){
                            if(isFollowing.equals("Y")){
                                binding.btnFollowing.setSelected(true);
                                binding.btnFollowing.setText(R.string.label_following);
                            }else{
                                binding.btnFollowing.setSelected(false);
                                binding.btnFollowing.setText(R.string.label_do_following);
                            }
                        }

                        // The space list loads only after the profile result is "ok"; any other
                        // result loads no spaces.
                        mySpaceListForGate(true);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
            // Shows the status code and message in an alert, but not once the activity is
            // finishing.
            private void error(int statusCode, String message){
                if (! isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), message);
            }
        });
    }





    /**
     * Toggles following the target member.
     */
    private void friend_update(){
        TalterenLog.e("\ud314\ub85c\uc6b0 <> \uc5b8\ud314\ub85c\uc6b0(friend_update)");

        // Sends the target member and the logged-in member to the follow toggle.
        RequestParams params = new RequestParams();
        params.put("member_id", target_id);
        params.put("friend_id", target_id);
        params.put("my_id", member_id);

        TalterenLog.e(params.toString());

        FriendAction.friend_update(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() { }

            @Override
            public void onFinish() { }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());
                try {
                    // The button follows the state returned by the server, not a local flip, so it
                    // matches the server after each toggle.
                    String isFollowing = response.getString("isFollowing");
                    int followerCount = response.getInt("followerCount");
                    int followingCount = response.getInt("followingCount");

                    // Uses the same "Y" mapping as the profile callback: selected with the
                    // following label, otherwise the follow label.
                    if(isFollowing.equals("Y")){
                        binding.btnFollowing.setSelected(true);
                        binding.btnFollowing.setText(R.string.label_following);
                    }else{
                        binding.btnFollowing.setSelected(false);
                        binding.btnFollowing.setText(R.string.label_do_following);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                e.printStackTrace();
                error(statusCode, e.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }
            // Same guard as in getMemberProfile: no alert while the activity is finishing.
            private void error(int statusCode, String message){
                if (! isFinishing()) Utils.alert(mContext, String.valueOf(statusCode), message);
            }
        });
    }

}

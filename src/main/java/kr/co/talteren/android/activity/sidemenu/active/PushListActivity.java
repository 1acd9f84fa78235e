/*
 * Shows the signed-in member's notifications in pages and lets each entry either toggle a follow
 * or start building a space from the entry's shared image. On create it loads page one and marks
 * the notifications as read; reaching the bottom of the list fetches the next page while
 * total_page exceeds page. The space flow runs in a fixed order: the make-space click listener
 * stores capture_type, latitude, longitude and fileUri, downloads the image and opens the photo
 * editor; onActivityResult takes the edited file and calls spaceInit, which uploads it and, once
 * the user confirms, opens the decoration screen and closes this one. Those fields are shared
 * across the steps, so each step must set them before the next reads them.
 */
package kr.co.talteren.android.activity.sidemenu.active;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.FriendAction;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.adapter.PushAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityPushListBinding;
import kr.co.talteren.android.model.Push;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushListActivity extends RootActivity {

    private ActivityPushListBinding binding;

    /**
     * Request code for the photo editor launch in openEditor; onActivityResult only acts on
     * results that carry this code.
     */
    private final int PESDK_RESULT = 100;

    public final int SPACE_IMAGE_SIZE = 3840;

    private Context mContext;
    /**
     * Read from preferences in onCreate and sent with every request made here: the list, the read
     * mark, the follow toggle and the space upload.
     */
    private String member_id;

    private final PushAdapter pushAdapter = new PushAdapter();
    /**
     * Paging state: page is the 1-based page last requested, total_page is what the server
     * reported, and isLoading stops the scroll listener from starting a second fetch while one is
     * in flight.
     */
    private int page = 1;
    private int total_page = 0;
    private boolean isLoading = false;

    private final String space_type = "1"; // Space 타입
    /**
     * Overwritten by the make-space listener from the tapped entry's payload, then sent as a text
     * part by spaceInit.
     */
    private String capture_type = "1"; // Space 생성방법 (capture_type은 상황에 따라 바뀐다.)

    /**
     * Parsed from the tapped entry in the make-space listener and forwarded as extras to the
     * decoration screen after a successful upload.
     */
    public double latitude = 0;
    public double longitude = 0;

    /**
     * Holds the downloaded image's file URI first, then the editor's result URI, which is what the
     * decoration screen receives.
     */
    private Uri fileUri;

    public static final String TYPE_ACTIVITY_FOLLOW = "1";
    public static final String TYPE_ACTIVITY_LIKE_POST = "2";
    public static final String TYPE_ACTIVITY_WRITE_COMMENT = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityPushListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // 헤더 타이틀 설정
        binding.myTopTitle.setTitleName(getString(R.string.label_notification));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, view -> finish());

        // 세로 방향 목록
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(mContext, 1, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        pushAdapter.setSpaceMakeClickListener(spaceMakeListener);
        pushAdapter.setFollowClickListener(followListener);
        binding.recyclerView.setAdapter(pushAdapter);
        binding.recyclerView.scrollToPosition(0); // 최상단으로 이동
        // canScrollVertically(1) is false once the list cannot move further down. For example,
        // with page 1 and total_page 3, reaching the bottom raises page to 2 and requests it. The
        // isLoading check keeps repeated scroll events from requesting the same page twice.
        binding.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                if (!view.canScrollVertically(1)) {
                    if (total_page > page && !isLoading) {
                        page++;
                        pushList(false);
                    }
                }
            }
        });

        // Both requests are asynchronous and independent; the list loads from page one while the
        // read mark is sent alongside it.
        pushList(true);

        pushRead();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog closed here is the one the make-space listener opened. Closing it before the
        // result code is checked means it also goes away when the editor is cancelled.
        if (requestCode == PESDK_RESULT) {
            TalterenLog.e("PESDK_RESULT");
            dismissDialog();
            if (resultCode == Activity.RESULT_OK) {
                TalterenLog.e("RESULT_OK");
                EditorSDKResult result = new EditorSDKResult(data);
                result.notifyGallery(-4);
                Uri resultURI = result.getResultUri();
                TalterenLog.e("resultURI :  " + resultURI);
                if (resultURI != null) {
                    // Replaces the downloaded file's URI with the edited image, so the decoration
                    // screen later gets the edited version.
                    fileUri = resultURI;

                    // Builds a File from the URI path so spaceInit can attach it as the multipart
                    // image.
                    File file = new File(resultURI.getPath());

                    spaceInit(file);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                TalterenLog.e("RESULT_CANCELED");
                EditorSDKResult result = new EditorSDKResult(data);
                Uri sourceURI = result.getSourceUri();
                TalterenLog.e("sourceURI : " + sourceURI);
            }
        }
    }


    /**
     * 푸시 목록 (pushList)
     *
     * @param is_init
     */
    private void pushList(final boolean is_init) {
        TalterenLog.e("푸시 알림 목록(pushList)");

        // A fresh list for each request, so the adapter receives only this page's items, whether
        // they replace the current rows or are appended to them.
        pushList = new ArrayList<>();
        isLoading = true;

        // The reset must happen before page is put into the parameters, so that a refresh always
        // asks for page 1.
        if (is_init) {
            page = 1;
            total_page = 0;
        }

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("member_id", member_id);
        parameters.put("page", page);

        TalterenLog.e(parameters.toString());

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().pushList(parameters);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Cleared on every response, including error ones, so a later scroll can request
                // again.
                isLoading = false;
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject object = response.body();
                    TalterenLog.e(object.toString());

                    String result = object.get("result").getAsString();
                    String message = object.get("message").getAsString();

                    if (result.equals("ok")) {
                        // The server's page and total_page override the local values. For example,
                        // a reply of page 2 and total_page 3 still allows one more fetch at the
                        // bottom.
                        page = object.get("page").getAsInt();
                        total_page = object.get("total_page").getAsInt();

                        JsonElement data = object.get("data");
                        if (data.isJsonArray()) {
                            JsonArray array = object.get("data").getAsJsonArray();

                            // An empty array leaves the adapter untouched, so rows already shown
                            // stay in place.
                            if (array.size() > 0) {

                                for (JsonElement elem : array) {
                                    JsonObject move_info = elem.getAsJsonObject();
                                    if (move_info != null) {
                                        Push push = GsonParser.parsePush(move_info);
                                        pushList.add(push);
                                    }

                                }

                                // 푸시 목록 설정
                                if (is_init) {
                                    // setArrayData replaces whatever an earlier load showed, while
                                    // addArrayData appends the next page below the existing rows.
                                    pushAdapter.setArrayData(pushList);
                                } else {
                                    pushAdapter.addArrayData(pushList);
                                }
                            }

                            // The empty view depends on the adapter's total count, not on this
                            // page alone, and it shows the server's message as its text.
                            if (pushAdapter.getItemCount() > 0) {
                                binding.tvEmpty.setVisibility(View.GONE);
                            } else {
                                binding.tvEmpty.setText(message);
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A result other than ok only shows the server message; the rows and the
                        // empty view keep their state.
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                isLoading = false;
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * 푸시 읽음상태로 처리 (pushRead)
     */
    private void pushRead() {
        // Sent once per screen open. The reply is only logged, an HTTP error shows a red toast,
        // and a network failure is only logged.
        TalterenLog.e("#### 푸시 읽음상태로 처리 (pushRead) ####");

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("member_id", member_id);

        TalterenLog.e(parameters.toString());

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().pushRead(parameters);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject object = response.body();
                    TalterenLog.e(object.toString());

                    String result = object.get("result").getAsString();
                    object.get("message").getAsString();

                    result.equals("ok");
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }


    /**
     * 팔로워 친구 등록/해지 (friend_update)
     *
     * @param member_id
     * @param friend_id
     * @param itemView
     */
    private void friend_update(String member_id, String friend_id, final View itemView) {
        // The member_id parameter hides the field of the same name; the value passed in is sent as
        // both member_id and my_id, with friend_id as the other user.
        TalterenLog.e("팔로우 <> 언팔로우(friend_update)");

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("friend_id", friend_id);
        params.put("my_id", member_id);

        TalterenLog.e(params.toString());

        FriendAction.friend_update(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                TalterenLog.e(object.toString());

                try {
                    // A value of Y marks the button selected with the following label; any other
                    // value shows the follow label. If the key is missing, getString throws, which
                    // is caught and printed, and the button is left as it was.
                    String isFollowing = object.getString("isFollowing");
                    // itemView is the view that was clicked, so tvFollowing is looked up within
                    // that view and its children.
                    TextView tvFollowing = itemView.findViewById(R.id.tvFollowing);
                    if (isFollowing.equals("Y")) {
                        tvFollowing.setSelected(true);
                        tvFollowing.setText(R.string.label_following);
                    } else {
                        tvFollowing.setSelected(false);
                        tvFollowing.setText(R.string.label_follow);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String string, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject object) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {

            }

            // The alert is skipped while the activity is finishing, so no dialog is opened on a
            // screen that is closing.
            private void error(int errorCode, String message) {
                if (isFinishing() == false) {
                    Utils.alert(mContext, String.valueOf(errorCode), message);
                }
                return;
            }
        });
    }


    /**
     * Space만들기 클릭 리스너
     */
    private final View.OnClickListener spaceMakeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The adapter must tag the clicked view with its Push; a view with no tag is ignored.
            Push push = (Push) view.getTag();
            if (push == null) return;

            String member_id = GsonParser.getString(push.move_info, "member_id");
            final String stitch_image_url = GsonParser.getString(push.move_info, "stitch_image_url");

            TalterenLog.e("member_id : " + member_id);
            TalterenLog.e("stitch_image_url : " + stitch_image_url);

            // 필요한 필드값 가져오기
            capture_type = GsonParser.getString(push.move_info, "capture_type");

            TalterenLog.e("capture_type : " + capture_type);

            String lat = GsonParser.getString(push.move_info, "lat");
            String lng = GsonParser.getString(push.move_info, "lng");
            latitude = NumberUtils.toDouble(lat);
            longitude = NumberUtils.toDouble(lng);

            TalterenLog.e("latitude : " + latitude);
            TalterenLog.e("longitude : " + longitude);

            // Space 이미지 로딩 후 스페이스 만들기 시작
            showDialog(getString(R.string.dialog_start_make_space));

            // submit().get() blocks until Glide has the file, so the download runs off the main
            // thread. A failed or interrupted download arrives as one of the caught exceptions and
            // closes the progress dialog; otherwise the editor is opened from here.
            AsyncTask.execute(new Runnable() {

                @Override
                public void run() {
                    try {

                        // 파일 사이즈 출력
                        File file = Glide.with(mContext).downloadOnly().load(stitch_image_url).submit().get();
                        TalterenLog.e("파일 사이즈 : " + file.length());
                        // Points fileUri at Glide's local copy; onActivityResult later replaces it
                        // with the edited result.
                        fileUri = Uri.fromFile(file);
                        openEditor(fileUri);
                    } catch (InterruptedException | ExecutionException e) {
                        e.printStackTrace();
                        dismissDialog();
                    }
                }
            });

        }
    };


    /**
     * 팔로워 클릭 리스너
     */
    private final View.OnClickListener followListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // friend_id comes from the entry payload's member_id key. The clicked view itself is
            // passed on, so the reply updates the label inside that row.
            Push push = (Push) view.getTag();
            if (push == null) return;

            // 필요한 필드값 가져오기
            String friend_id = GsonParser.getString(push.move_info, "member_id"); // 팔로워 사용자아이디
            friend_update(member_id, friend_id, view);
        }
    };


    /**
     * SPACE만들기 - 공간초기생성(space_id가 없는 경우)
     *
     * @param file
     */
    private void spaceInit(File file) {
        TalterenLog.e("#### 공간 초기생성 (spaceInit) ####");

        showDialog(getString(R.string.making_space));

        // The text parts are built from the fields at call time, so capture_type carries the value
        // the make-space listener last stored.
        RequestBody member_id = RequestBody.create(MediaType.parse("text/plain"), this.member_id);
        RequestBody space_type = RequestBody.create(MediaType.parse("text/plain"), this.space_type);
        RequestBody capture_type = RequestBody.create(MediaType.parse("text/plain"), this.capture_type);
        TalterenLog.e("member_id : " + this.member_id);
        TalterenLog.e("space_type : " + this.space_type);
        TalterenLog.e("capture_type : " + this.capture_type);

        // MultipartBody.Part is used to send also the actual file name
        String space_panoimage = UUID.randomUUID().toString() + ".jpg";
        TalterenLog.e("space_panoimage : " + space_panoimage);
        MultipartBody.Part body = MultipartBody.Part.createFormData("space_panoimage", space_panoimage, RequestBody.create(MediaType.parse("image/*"), file));

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().spaceInit(member_id, space_type, capture_type, body);
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Runs first in both callbacks, so the making-space dialog closes whatever the
                // outcome.
                dismissDialog();

                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject object = response.body();
                    TalterenLog.e(object.toString());

                    String result = object.get("result").getAsString();
                    String message = object.get("message").getAsString();

                    if (result.equals("ok")) {

                        // On ok the reply must carry a data object with space_id, deco_url and
                        // space_url, and all three are read before the popup is shown.
                        JsonObject data = object.getAsJsonObject("data");

                        String space_id = data.get("space_id").getAsString();
                        String deco_url = data.get("deco_url").getAsString();
                        String space_url = data.get("space_url").getAsString();

                        // Choosing yes opens the decoration screen with the new ids and the shared
                        // fileUri, latitude and longitude, then finishes this screen so back does
                        // not return to the list. Choosing no leaves the user here, with the space
                        // already created.
                        Utils.popup_center_ok_title(mContext, getString(R.string.space_create), getString(R.string.space_create_message), new AlertListener() {
                            @Override
                            public void yes() {
                                Intent intent = new Intent(mContext, SpaceDecoEdit2Activity.class);
                                intent.putExtra("file_uri", fileUri);
                                intent.putExtra("space_id", space_id);
                                intent.putExtra("space_url", space_url);
                                intent.putExtra("deco_url", deco_url);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void no() {

                            }
                        });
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
                dismissDialog();
                TalterenLog.e("onFailure : " + t.getMessage());
                // A network failure, as opposed to an HTTP error, shows a generic connection toast
                // instead of a status code.
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    }

    private void openEditor(Uri inputImage) {

        // The editor's source is the downloaded image. Starting it with PESDK_RESULT routes the
        // result to onActivityResult, and the settings list is released once the launch call has
        // been made.
        SettingsList settingsList = new PhotoEditorSettingsList(true);
        settingsList.getSettingsModel(LoadSettings.class).setSource(inputImage);
        new PhotoEditorBuilder((Activity) mContext)
                .setSettingsList(settingsList)
                .startActivityForResult((Activity) mContext, PESDK_RESULT);
        settingsList.release();
    }


    /**
     * Shared between pushList and its response callback, and reassigned at the start of every list
     * request.
     */
    private ArrayList<Push> pushList = new ArrayList<>();
}

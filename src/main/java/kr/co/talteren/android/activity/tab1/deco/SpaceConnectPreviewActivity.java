/*
 * Shows a preview of one space: it loads the space's details from the server, shows its web page
 * in a WebView, plays its background track in a loop, and lets the user hand the space back to the
 * calling screen. onCreate reads the logged-in member id from preferences and the space and owner
 * ids from the launching intent, sets up the WebView and buttons, then calls getSpace. A
 * successful getSpace response stores the parsed Space in the shared `space` field, fills the
 * header, loads the page and calls sellbuymusic_list. That call passes the first track it receives
 * to createMusic, which replaces `mediaPlayer`. The add and more buttons stay inert until `space`
 * is set, and the lifecycle methods pause the music and WebView and then release them.
 */
package kr.co.talteren.android.activity.tab1.deco;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.base.DateUtils;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivitySpaceConnectPreviewBinding;
import kr.co.talteren.android.model.SellBuyMusic;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_SellBuyMusic;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpaceConnectPreviewActivity extends RootActivity {
    /**
     * Holds the activity itself; it is used as the context for preferences, dialogs, Glide, toasts
     * and the MediaPlayer.
     */
    private Context mContext;
    private ActivitySpaceConnectPreviewBinding binding;

    /**
     * Logged-in member read from preferences; when it is empty, tapping the profile picture in the
     * bottom sheet opens the login screen instead of the profile.
     */
    private String member_id;
    private String space_id;
    /**
     * Owner of the space, taken from the intent's "member_id" extra; it is distinct from member_id
     * above, and both are sent to getSpace.
     */
    private String space_member_id;
    /**
     * Null until createMusic succeeds and again after onDestroy; startMusic and the music-bar tap
     * check for null before using it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Null until getSpace parses a response; the add and more handlers do nothing while it is
     * null.
     */
    private Space space;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        binding = ActivitySpaceConnectPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        Intent intent = getIntent();
        space_id = intent.getStringExtra("space_id");
        space_member_id = intent.getStringExtra("member_id");

        binding.myTopTitle.setBgColor(getColor(R.color.dark_gray3_80));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 웹 설정
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        // setSupportZoom(false) turns zooming off, so the built-in zoom controls enabled above
        // have no effect; wide viewport with overview mode fits the page to the screen width.
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("UTF-8");

        // 캐시 설정
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // Works together with the random uuid query parameter added in getSpace, so each visit
        // fetches the space page fresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 웹뷰 캐시 사용 안 함

        // Both clients only log their callbacks and otherwise keep the default WebView behaviour.
        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(new MyWebViewClient());

        // startMusic turns this selected state on and off together with playback.
        binding.tvAlbumName.setSelected(true);

        binding.layoutMusicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles between playing and paused; taps before any track has loaded do
                // nothing.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        startMusic(false);
                    } else {
                        startMusic(true);
                    }
                }
            }
        });

        // [추가] 버튼 : 선택한 공간 정보를 결과로 돌려줌
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result carries the ids from the server's Space object, not the intent extras
                // this screen was opened with.
                if (space != null) {
                    Intent data = new Intent();
                    data.putExtra("space_id", space.space_id);
                    data.putExtra("member_id", space.member_id);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        // [더보기] 버튼
        binding.tvMoreView.setOnClickListener(moreViewClickListener);

        // 공간 정보 가져오기
        getSpace();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        // Music is paused when the screen leaves the foreground; onResume does not restart it, so
        // the user must tap the music bar to resume.
        startMusic(false);
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released and cleared before the WebView is destroyed, so no later
        // startMusic call can reach a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        binding.webView.destroyDrawingCache();
        binding.webView.destroy();

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /***********************************************************************************************
     * 리스너 설정
     **********************************************************************************************/
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            TalterenLog.e("shouldOverrideUrlLoading");
            String url = request.getUrl().toString();
            TalterenLog.e(url);
            // Returning false lets the WebView load the link itself, so navigation stays inside
            // this screen.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            TalterenLog.e("onPageStarted");
            TalterenLog.e(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            TalterenLog.e("onPageFinished");
            TalterenLog.e(url);
            super.onPageFinished(view, url);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            TalterenLog.e("onReceivedTitle");
            TalterenLog.e(title);
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            TalterenLog.e("onJsPrompt");
            TalterenLog.e("url : " + url);
            TalterenLog.e("message : " + message);
            TalterenLog.e("defaultValue : " + defaultValue);
            // Each JavaScript dialog callback only logs its arguments and then falls back to the
            // default WebChromeClient handling.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            TalterenLog.e("onJsConfirm");
            TalterenLog.e("url : " + url);
            TalterenLog.e("message : " + message);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            TalterenLog.e("onJsAlert");
            TalterenLog.e("url : " + url);
            TalterenLog.e("message : " + message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            TalterenLog.e("onConsoleMessage : " + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * Replaces the current track: any existing player is paused and released first, then a new one
     * is built from item.musicUrl; a null item hides the music bar.
     */
    private void createMusic(SellBuyMusic item) {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (item != null) {
            Uri uri = Uri.parse(item.musicUrl);
            mediaPlayer = MediaPlayer.create(mContext, uri);
            // MediaPlayer.create returns null when the source cannot be opened or prepared; the
            // music bar is then hidden and its title cleared.
            if (mediaPlayer == null) {
                binding.layoutMusicInfo.setVisibility(View.GONE);
                binding.tvAlbumName.setText("");
                return;
            }
            // Looping keeps the background track repeating for as long as the preview is open.
            mediaPlayer.setLooping(true);

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    TalterenLog.e("onPrepared");
                    startMusic(true);
                }
            });

            binding.layoutMusicInfo.setVisibility(View.VISIBLE);
            // Example: title "Rain" by "Kim" is shown as "Rain - Kim".
            binding.tvAlbumName.setText(item.musicTitle + " - " + item.musician);
        } else {
            startMusic(false);
            // When there is no track, the music bar is hidden and its title cleared.
            binding.layoutMusicInfo.setVisibility(View.GONE);
            binding.tvAlbumName.setText("");
        }
    }

    /**
     * true starts playback and shows the bright text and music icon; false pauses and shows the
     * dimmed text and off icon; with no player, nothing changes.
     */
    private void startMusic(boolean b) {
        if (mediaPlayer != null) {
            if (b) {
                mediaPlayer.start();

                binding.tvAlbumName.setSelected(true);
                binding.tvAlbumName.setTextColor(getColor(R.color.white_ic));
                binding.ivMusicIcon.setImageResource(R.drawable.ic_music_wht_s);
            } else {
                mediaPlayer.pause();

                binding.tvAlbumName.setSelected(false);
                binding.tvAlbumName.setTextColor(getColor(R.color.white_ic_50));
                binding.ivMusicIcon.setImageResource(R.drawable.ic_music_off_gray_m);
            }
        }
    }

    // [더보기] 버튼 : 공간 정보 바텀시트 표시
    private final View.OnClickListener moreViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (space != null) {
                // A new dialog is built on every tap from the current `space`, so it shows the
                // latest loaded data.
                BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setDismissWithAnimation(true);
                View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_more_view, null);
                dialog.setContentView(view);

                CircleImageView ivProfile = (CircleImageView) view.findViewById(R.id.ivProfile);
                TextView tvAccountName = (TextView) view.findViewById(R.id.tvAccountName);
                TextView tvNickName = (TextView) view.findViewById(R.id.tvNickName);
                TextView tvSpaceName = (TextView) view.findViewById(R.id.tvSpaceName);
                TextView tvSpaceDesc = (TextView) view.findViewById(R.id.tvSpaceDesc);
                TextView tvSpaceHashTag = (TextView) view.findViewById(R.id.tvSpaceHashTag);
                TextView tvCreated = (TextView) view.findViewById(R.id.tvCreated);

                String member_image_uri = space.member_image_uri;
                GlideManager.load_fallback(mContext, member_image_uri, ivProfile, R.drawable.ic_img_profile_m);

                // The space is stored as the view tag so the click listener reads it back from the
                // tapped view.
                ivProfile.setTag(space);
                ivProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Space item = (Space) v.getTag();

                        // A logged-in user goes to the owner's profile; otherwise the login screen
                        // opens with tabIdx 1.
                        if (StringUtils.isNotEmpty(member_id)) {
                            Intent intent = new Intent(mContext, ProfileActivity.class);
                            intent.putExtra("target_id", item.member_id);
                            mContext.startActivity(intent);
                        } else {
                            // 로그인 없는 경우 '로그인' 화면으로 이동
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("tabIdx", 1);
                            mContext.startActivity(intent);
                        }
                    }
                });

                tvAccountName.setText(String.valueOf(space.unique_name));

                if (StringUtils.isNotEmpty(space.member_name)) {
                    tvNickName.setText(String.valueOf(space.member_name));
                } else {
                    // An empty nickname falls back to the no_name string here, whereas the header
                    // in getSpace leaves its text unchanged in that case.
                    tvNickName.setText(R.string.no_name);
                }

                // Optional fields are hidden when empty, so the sheet shows no blank rows.
                if (StringUtils.isNotEmpty(space.space_name)) {
                    tvSpaceName.setText(space.space_name);
                    tvSpaceName.setVisibility(View.VISIBLE);
                } else {
                    tvSpaceName.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(space.space_desc)) {
                    tvSpaceDesc.setText(space.space_desc);
                    tvSpaceDesc.setVisibility(View.VISIBLE);
                } else {
                    tvSpaceDesc.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(space.space_hashtag)) {
                    tvSpaceHashTag.setText(space.space_hashtag);
                    tvSpaceHashTag.setVisibility(View.VISIBLE);
                } else {
                    tvSpaceHashTag.setVisibility(View.GONE);
                }

                tvCreated.setText(DateUtils.getDate2(mContext, space.created));

                // The dialog is shown only when the RootActivity check isActivityAvailable passes.
                if (isActivityAvailable()) {
                    dialog.show();
                }
            }
        }
    };

    /***********************************************************************************************
     * 서버 통신
     **********************************************************************************************/
    private void getSpace() {
        TalterenLog.e("#### 공간 조회 (getSpace) ####");
        // Sends the space and owner ids from the intent plus the logged-in member id, which may be
        // null when preferences hold no value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("space_id", space_id);
        params.put("member_id", space_member_id);
        params.put("login_member_id", member_id);
        TalterenLog.e(params.toString());

        Retrofit_Space.getInstance().getService().getSpace(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An HTTP error shows a red toast with the code and message; a body whose result
                // is not "ok" shows the server message; a missing "data" object changes nothing.
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    // Expects both "result" and "message" keys in the body.
                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();
                    if (result.equals("ok")) {
                        JsonObject data = GsonParser.getJsonObject(jsonObject, "data");
                        // If data is absent, `space` stays null and the add and more buttons
                        // remain inert.
                        if (data != null) {
                            space = GsonParser.parseSpace(data);
                            TalterenLog.e("space_position : " + space.position);
                            TalterenLog.e("space_name : " + space.space_name);
                            TalterenLog.e("space_lat : " + space.lat);
                            TalterenLog.e("space_lng : " + space.lng);
                            TalterenLog.e("space_url : " + space.space_url);
                            TalterenLog.e("bgm_idx : " + space.bgm_idx);

                            // Retrofit delivers callbacks on the main thread on Android, so views
                            // are updated here directly.
                            binding.myTopTitle.setTitleName(space.space_name);

                            String member_image_uri = space.member_image_uri;
                            GlideManager.load_fallback(mContext, member_image_uri, binding.civMember, R.drawable.ic_img_profile_m);

                            binding.tvAccountName.setText(String.valueOf(space.unique_name));

                            if (StringUtils.isNotEmpty(space.member_name)) {
                                binding.tvNickName.setText(String.valueOf(space.member_name));
                            }

                            // 공간 웹뷰 URL 연결
                            TalterenLog.e("loadUrl(Space) : " + space.space_url);
                            // A fresh random value makes each load a distinct URL, e.g.
                            // "<space_url>?uuid=<random>"; space_url is expected to have no query
                            // string, because "?uuid=" is appended.
                            String uuid = UUID.randomUUID().toString(); // webview 캐시 회피용
                            // A zero delay still queues the load behind the current main-thread
                            // work rather than running it inline.
                            binding.webView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.webView.loadUrl(space.space_url + "?uuid=" + uuid);
                                }
                            }, 0);

                            // 셀바이뮤직 BGM 검색 목록
                            sellbuymusic_list(space.bgm_idx);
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
                // Failures are only logged; the screen stays without a title, page or music.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    // 셀바이뮤직 BGM 검색 목록
    private void sellbuymusic_list(String idx) {
        TalterenLog.e("#### 셀바이 뮤직 BGM 검색 목록 (api_music) ####");

        // With no bgm_idx, no request is made and no player is created, so music-bar taps do
        // nothing.
        if (StringUtils.isEmpty(idx)) { // 파라미터 검증 체크
            TalterenLog.e("srchMusicIdx : " + idx);
            return;
        }

        // Request body for a list query filtered by one music idx, first page of up to 10 entries;
        // the other fields are sent with fixed values.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("procType", "list");
        jsonObject.addProperty("srchMusicIdx", idx); //조회할 뮤직 idx
        jsonObject.addProperty("srchKeyword", "");
        jsonObject.addProperty("freeYn", "A");
        jsonObject.addProperty("sortType", 2);
        jsonObject.addProperty("pageSize", 10); //페이지당 model 수
        jsonObject.addProperty("pageNo", 1); //페이지 index

        TalterenLog.e(jsonObject.toString());

        Retrofit_SellBuyMusic.getInstance().getService().sellbuymusic_list(jsonObject).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    //응답성공
                    TalterenLog.e("onResponse : 성공");
                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());
                    String returnCode = jsonObject.get("returnCode").getAsString();
                    String returnMsg = jsonObject.get("returnMsg").getAsString();

                    // "00" is treated as success; any other code shows returnMsg in a toast.
                    if (returnCode.equals("00")) {
                        if (jsonObject.get("musicList").isJsonArray()) {
                            JsonArray jsonArray = jsonObject.get("musicList").getAsJsonArray();
                            // Only the first element of musicList is used; an empty or non-array
                            // list leaves the current player unchanged.
                            if (jsonArray.size() > 0) {
                                Iterator<JsonElement> iterator = jsonArray.iterator();
                                if (iterator.hasNext()) {
                                    JsonObject data = iterator.next().getAsJsonObject();
                                    SellBuyMusic item = GsonParser.parseSellBuyMusic(data);
                                    // Passes the parsed track to createMusic, which releases any
                                    // earlier player before building the new one.
                                    createMusic(item);
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(mContext, returnMsg);
                    }
                } else {
                    //응답실패
                    TalterenLog.e("onResponse : 실패");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures of the music lookup are only logged, so the preview simply has
                // no music.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }
}

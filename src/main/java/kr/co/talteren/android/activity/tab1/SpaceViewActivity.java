/*
 * Shows one space: its page loads in a WebView, overlay panels offer like, comment, share and menu
 * actions, and a looping background track plays while the screen is resumed. getSpace fetches the
 * space by id, then loads its page URL with a random uuid query, binds the side menu through
 * initSideMenu, looks up the track by bgm_idx and fetches the picture and video list. The page
 * script calls back through AndroidBridge, whose throttled methods open the content, embed or show
 * sheets, speak narration, or switch to a gate space until back or close calls getSpace() again.
 * The space field is shared by the fetches, the menu listeners and the child-screen launcher, and
 * changes to it are copied into the launching intent as the result. onCreate registers the
 * download receiver and builds the overlay animators; onDestroy releases the player, WebView,
 * narration engine and receiver.
 */
package kr.co.talteren.android.activity.tab1;

import android.animation.ObjectAnimator;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.FriendAction;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab3.SpaceEdit2Activity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.adapter.ReportItemListAdapter;
import kr.co.talteren.android.adapter.SpaceContentListAdapter;
import kr.co.talteren.android.adapter.SpaceLikeMemberAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.DateUtils;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.GridLayoutManagerWrapper;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySpaceViewBinding;
import kr.co.talteren.android.model.SellBuyMusic;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.model.SpaceContent;
import kr.co.talteren.android.model.SpaceLikeMember;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_SellBuyMusic;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.network.Retrofit_Stitch;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;
import kr.co.talteren.android.utils.YoutubeUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the current Space plus the playback, narration, paging and download state that the network
 * callbacks, the page bridge and the side menu listeners read and write.
 */
public class SpaceViewActivity extends RootActivity {

    /**
     * View binding inflated in onCreate. Every view on this screen, including the title bar, the
     * WebView and the side panels, is reached through it, so nothing here may touch views before
     * onCreate has run.
     */
    private ActivitySpaceViewBinding binding;
    /**
     * Set to this activity as the first step of onCreate and used wherever a Context is needed.
     * Some listeners cast it back to SpaceViewActivity to start activities.
     */
    private Context mContext;

    /**
     * Handler bound to the main looper. JavaScript bridge methods and TextToSpeech progress
     * callbacks run off the UI thread, so they post their view work here. createMusic also posts
     * through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Logged-in member id read from preferences, defaulting to an empty string. An empty value
     * makes the like, comment, share, menu, profile and map actions open LoginActivity with tabIdx
     * 1 instead of acting.
     */
    private String my_member_id;
    /**
     * Subscription flag from preferences, defaulting to N. When it equals Y, the share icon shows
     * even for spaces whose open_range is not A, and the owner sees the export rows in the share
     * sheet.
     */
    private String pay_subscription_yn;

    /**
     * The intent that launched this screen, reused as the result intent. Each change (like, pin,
     * comment count, edits, deletion) puts the new Space or del_space into it before setResult, so
     * the caller receives the latest state whichever way the screen closes.
     */
    Intent intent;
    /**
     * Current space. It starts as the optional extra and is replaced by each successful getSpace
     * reply and by results from child screens. It is null when the screen was opened with ids
     * only, until the first reply arrives.
     */
    Space space;
    /**
     * List position carried in by the caller's Space and copied onto every fetched Space, so the
     * result still names the caller's row. It stays 0 when the screen was opened with ids only.
     */
    int space_position = 0;

    /**
     * Owner and id of the space this screen was opened for. The no-argument getSpace always
     * fetches these two, which is how leaving a gate returns to the original space.
     */
    String space_member_id;
    String space_id;

    /**
     * Looping background music player. createMusic releases and replaces it, onDestroy releases
     * it, and it is null while the space has no playable track. startMusic and the music bar click
     * do nothing while it is null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Track behind the current player, set from the music list reply or from the music chosen in
     * the decoration editor.
     */
    private SellBuyMusic currentSellBuyMusic;

    /**
     * Slide animators for the two overlays, built in the global layout listeners once real widths
     * are known. They stay null until the first layout pass, which is why the touch handler and
     * onDestroy null-check them.
     */
    private ObjectAnimator aniSideMenu;
    private ObjectAnimator aniSideMenuReverse;
    private ObjectAnimator aniLeftInfo;
    private ObjectAnimator aniLeftInfoReverse;

    /**
     * Like-member paging. pageLikeMember is 1-based and reset to 1 when the sheet opens.
     * totalPageLikeMember comes from the server, and the sheet asks for the next page only while
     * it is larger than the current page.
     */
    private int pageLikeMember = 1;
    private int totalPageLikeMember = 0;

    /**
     * Rows of the like-member sheet. Each reply clears it before refilling, and the list is then
     * handed to the adapter.
     */
    private final ArrayList<SpaceLikeMember> spaceLikeMemberList = new ArrayList<>();
    private final SpaceLikeMemberAdapter spaceLikeMemberAdapter = new SpaceLikeMemberAdapter();

    /**
     * Distances, in pixels, that the side menu and the left info panel slide off screen. They are
     * recomputed on every layout pass.
     */
    float floatSideMenuWidth = 0;
    float floatLeftInfoWidth = 0;
    /**
     * Handler for the delayed runnable that slides the overlays back after a touch ends. Posted
     * runnables are queued with message code 0, so removeMessages(0) cancels a pending restore.
     */
    private final Handler timeHandler = new Handler();
    /**
     * True from the press that hides the overlays until the delayed restore runs. While it is
     * true, a new press only cancels the pending restore instead of restarting the hide
     * animations.
     */
    private boolean isTouching = false;

    /**
     * Adapter for the report reasons list, shared by every report sheet opened from the etc menu.
     * Its data and item click listener are set again each time a sheet opens.
     */
    private final ReportItemListAdapter reportItemListAdapter = new ReportItemListAdapter();

    /**
     * Pictures and videos of the space for the content sheet. spaceContentList() replaces it with
     * a new list before each request, videos are appended before pictures, and
     * showSpaceContentList does nothing while it is empty.
     */
    private ArrayList<SpaceContent> spaceContentList = new ArrayList<>();
    /**
     * Shared adapter for the content grid. It receives the list only when a reply contains at
     * least one item, and each content sheet replaces its click listener.
     */
    private final SpaceContentListAdapter spaceContentListAdapter = new SpaceContentListAdapter();

    /**
     * Full-size and thumbnail image URLs of the show sheet, replaced with new lists at the start
     * of each getShow call.
     */
    private ArrayList<String> originImgList = new ArrayList<>();
    private ArrayList<String> thumImgList = new ArrayList<>();

    /**
     * Player handed out by the content sheet's YouTubePlayerView once it is ready. It is paused
     * before another item is shown or full screen opens, and set to null when the sheet is
     * dismissed.
     */
    private YouTubePlayer selectYouTubePlayer;
    /**
     * Narration engine. getTts shuts down the old instance before creating a new one, onPause
     * stops speech, and onDestroy shuts it down.
     */
    private TextToSpeech tts;

    /**
     * True while a gate space reached through the page bridge is shown. Back then reloads the
     * original space instead of closing the screen. The no-argument getSpace clears it.
     */
    boolean isGateMode = false;

    // 다운로드
    long downloadID;
    /**
     * Picks the completion toast for downloads: 1 for the pano image from the blog row, 3 for the
     * four images from getInsta, 2 for the video from getYoutube. It is set just before
     * requestDownload, and 0, its start value, shows no toast. downloadID beside it holds the id
     * of the request the receiver waits for.
     */
    int nOriginalDownload = 0;

    /**
     * Request codes placed in the child intent as request_code. The child sends the same extra
     * back in its result data, and the launcher switches on it. A missing extra reads as 0 and
     * matches no case.
     */
    private final int REQUEST_SPACE_COMMENT = 10;
    private final int REQUEST_SPACE_INFO_CHANGE = 200;
    private final int REQUEST_SPACE_DECO_EDIT = 300;

    /**
     * One launcher for all child screens, registered as a field initializer so it exists before
     * the activity starts. Only RESULT_OK replies that carry data are handled; anything else
     * leaves the screen unchanged.
     */
    ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            TalterenLog.e("ActivityResultLauncher");
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {

                    int requestCode = data.getIntExtra("request_code", 0);
                    TalterenLog.e("requestCode : " + requestCode);

                    // The returned space replaces the field before the switch, and becomes null
                    // when the extra is absent, which is why every case null-checks it.
                    space = (Space) data.getSerializableExtra("space");

                    switch (requestCode) {
                        // Comment screen: only the comment count label is refreshed, and the
                        // returned Space goes into the result intent.
                        case REQUEST_SPACE_COMMENT:

                            if (space != null) {
                                binding.tvCommentCount.setText(String.valueOf(space.comment_count));
                                intent.putExtra("space", space);
                            }

                            // Storing the result now means it is already in place whenever the
                            // screen finishes, by the title bar button or by back.
                            setResult(RESULT_OK, intent);

                            break;

                        // Info edit: setSpaceData redraws the title, the map marker and the side
                        // menu from the returned space.
                        case REQUEST_SPACE_INFO_CHANGE:

                            if (space != null) {
                                setSpaceData(space);
                                intent.putExtra("space", space);
                            }

                            setResult(RESULT_OK, intent);

                            break;

                        // Decoration edit may also change the background music and the page
                        // itself, signalled by the is_change_bgm and reload extras.
                        case REQUEST_SPACE_DECO_EDIT:

                            if (space != null) {
                                setSpaceData(space);
                                intent.putExtra("space", space);
                            }

                            boolean is_change_bgm = data.getBooleanExtra("is_change_bgm", false);
                            TalterenLog.e("is_change_bgm : " + is_change_bgm);

                            // A null sell_buy_music extra passed to createMusic stops playback and
                            // hides the music bar.
                            if (is_change_bgm) {
                                currentSellBuyMusic = (SellBuyMusic) data.getSerializableExtra("sell_buy_music");
                                TalterenLog.e("currentSellBuyMusic : " + (currentSellBuyMusic != null ? "not null" : "null"));

                                createMusic(currentSellBuyMusic);
                            }

                            boolean reload = data.getBooleanExtra("reload", false);
                            TalterenLog.e("reload : " + reload);

                            // Reloading the page and refetching the content list keep both the
                            // page and the picture and video sheet in step with the edited
                            // decoration.
                            if (reload) {
                                binding.webView.reload();
                                spaceContentList(space);
                            }

                            setResult(RESULT_OK, intent);

                            break;

                    }

                }
            }
        }
    });

    /**
     * Reads the login state and the space to show, and sets up the page WebView and its bridge,
     * the overlay animations and touch hiding. It then starts the first fetch and registers the
     * download receiver that onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivitySpaceViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        my_member_id = PrefUtils.getStringPreference(mContext, "member_id", "");
        pay_subscription_yn = PrefUtils.getStringPreference(mContext, "pay_subscription_yn", "N");

        intent = getIntent();
        // The caller passes either a whole Space or just space_member_id and space_id string
        // extras. In the second case, space stays null and space_position stays 0 until getSpace
        // fills them.
        space = (Space) intent.getSerializableExtra("space");

        if (space != null) {
            space_member_id = space.member_id;
            space_id = space.space_id;
            space_position = space.position;
        } else {
            space_member_id = intent.getStringExtra("space_member_id");
            space_id = intent.getStringExtra("space_id");
        }

        TalterenLog.e("my_member_id : " + my_member_id);
        TalterenLog.e("space_member_id : " + space_member_id);
        TalterenLog.e("space_id : " + space_id);

        // Transparent title bar over the page. Its back button returns the result intent and
        // closes the screen. getSpace sets this button again because a gate replaces it with a
        // close button.
        binding.myTopTitle.setBgColor(getColor(R.color.transparent));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // JavaScript must be on for the page to call the spaceHandler bridge. LOAD_NO_CACHE,
        // together with the random uuid query added in getSpace, makes every load fetch the page
        // fresh.
        WebSettings mWebSettings = binding.webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true); //자바스크립트 사용 여부
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8"); //텍스트 코딩을 utf-8 로
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Exposes AndroidBridge to the page script under the name spaceHandler. Its methods are
        // called on a WebView thread, not the UI thread.
        binding.webView.addJavascriptInterface(new AndroidBridge(), "spaceHandler");
        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(new MyWebViewClient());

        // Global layout fires on every layout pass and this listener is never removed, so the side
        // menu animators are rebuilt each time with the menu's current width.
        binding.layoutSideMenu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                floatSideMenuWidth = binding.layoutSideMenu.getWidth();

                // Hiding moves the side menu right by its own width, for example 120 px to
                // translationX 120, which puts it past the right edge. The reverse animator
                // returns it to 0. Both take 400 ms.
                aniSideMenu = ObjectAnimator.ofFloat(binding.layoutSideMenu, "translationX", floatSideMenuWidth);
                aniSideMenu.setDuration(400);

                aniSideMenuReverse = ObjectAnimator.ofFloat(binding.layoutSideMenu, "translationX", 0);
                aniSideMenuReverse.setDuration(400);

            }
        });
        // Same rebuild-on-layout pattern for the left info panel, which slides out to the left
        // instead.
        binding.layoutLeftInfoMenu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The left panel moves left by its width plus its left margin, so the margin
                // leaves the screen too: a width of 300 px and a margin of 20 px give translationX
                // -320.
                RelativeLayout. LayoutParams lp = (RelativeLayout.LayoutParams) binding.layoutLeftInfoMenu.getLayoutParams();

                floatLeftInfoWidth = binding.layoutLeftInfoMenu.getWidth() + lp.leftMargin;

                aniLeftInfo = ObjectAnimator.ofFloat(binding.layoutLeftInfoMenu, "translationX", -floatLeftInfoWidth);
                aniLeftInfo.setDuration(400);

                aniLeftInfoReverse = ObjectAnimator.ofFloat(binding.layoutLeftInfoMenu, "translationX", 0);
                aniLeftInfoReverse.setDuration(400);

            }
        });

        // Overlays hide while the user touches the page and come back one second after the finger
        // lifts. Returning false leaves the event to the WebView, so scrolling and taps on the
        // page still work.
        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                TalterenLog.e("event : " + motionEvent.getAction());

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    // A new press while the overlays are already hidden only cancels the pending
                    // restore. They stay hidden during repeated touches without replaying the hide
                    // animation.
                    if (isTouching) {
                        timeHandler.removeMessages(0);
                    } else {

                        if (aniSideMenu != null) {
                            aniSideMenu.start();
                        }

                        if (aniLeftInfo != null) {
                            aniLeftInfo.start();
                        }

                        isTouching = true;
                    }

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    // Restore runs 1000 ms after the lift unless a new press cancels it first. It
                    // also clears isTouching, so the next press hides the overlays again.
                    timeHandler.postDelayed(new Runnable() {
                        public void run() {

                            if (aniSideMenuReverse != null) {
                                aniSideMenuReverse.start();
                            }

                            if (aniLeftInfoReverse != null) {
                                aniLeftInfoReverse.start();
                            }

                            isTouching = false;
                        }
                    }, 1000);

                }

                return false;
            }
        });

        // A TextView marquee scrolls only while the view is selected; startMusic toggles this
        // along with playback.
        binding.tvAlbumName.setSelected(true);

        // Tapping the music bar toggles between play and pause. It does nothing when no player
        // exists.
        binding.layoutMusicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        startMusic(false);
                    } else {
                        startMusic(true);
                    }
                }
            }
        });

        // First fetch. Everything else on screen, including the page URL, the music and the
        // content list, is filled from its reply.
        getSpace();

        // Receives completion broadcasts for the downloads started from the share sheet. onDestroy
        // unregisters it, so the two calls must stay paired.
        registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * Resumes the WebView paused in onPause. Music is not restarted here, so after returning it
     * stays paused until the music bar is tapped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    /**
     * Pauses the music and the WebView, and stops narration that is still speaking, so no audio
     * continues while the screen is in the background.
     */
    @Override
    protected void onPause() {
        startMusic(false);

        binding.webView.onPause();

        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }

        super.onPause();
    }

    /**
     * Releases what this screen owns: the music player, the animators, the WebView, any pending
     * overlay restore, the TextToSpeech engine and the download receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (aniSideMenu != null) {
            aniSideMenu = null;
        }

        if (aniSideMenuReverse != null) {
            aniSideMenuReverse = null;
        }

        if (aniLeftInfo != null) {
            aniLeftInfo = null;
        }

        if (aniLeftInfoReverse != null) {
            aniLeftInfoReverse = null;
        }

        binding.webView.destroyDrawingCache();
        binding.webView.destroy();

        timeHandler.removeMessages(0);

        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }

        // Must match the registerReceiver call in onCreate; unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(onDownloadComplete);

        super.onDestroy();
    }

    /**
     * Inside a gate, back reloads the original space instead of leaving. Otherwise it returns the
     * result intent and closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (isGateMode) {
            getSpace();
        } else {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Plays or pauses the current player and updates the bar to match. Playing shows a white,
     * scrolling title and the music icon; paused shows a dimmed, still title and the off icon.
     * Nothing changes when there is no player.
     */
    private void startMusic(boolean start) {
        if (mediaPlayer != null) {
            if (start) {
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

    /**
     * Stores the space and redraws the title, the map marker and the side menu. It is used after a
     * child screen returns an edited space.
     */
    private void setSpaceData(Space space) {
        this.space = space;
        binding.myTopTitle.setTitleName(space.space_name);

        double lat = NumberUtils.toDouble(space.lat);
        double lng = NumberUtils.toDouble(space.lng);

        if (lat > 0 && lng > 0) {
            binding.myTopTitle.setTitleMarker(true);
            // Tapping the title opens the map for this space, or the login screen with tabIdx 1
            // when nobody is logged in.
            binding.myTopTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TalterenLog.e("space_lat : " + space.lat);
                    TalterenLog.e("space_lng : " + space.lng);

                    if (StringUtils.isNotEmpty(my_member_id)) {
                        Intent intent = new Intent(mContext, SpaceMapActivity.class);
                        intent.putExtra("space", space);
                        ((SpaceViewActivity)mContext).startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("tabIdx", 1);
                        ((SpaceViewActivity)mContext).startActivity(intent);
                    }

                }
            });
        } else {
            binding.myTopTitle.setTitleMarker(false);
            // Clearing the listener stops a title tap from opening the map of an earlier space
            // that had coordinates.
            binding.myTopTitle.setOnClickListener(null);
        }

        initSideMenu(space);
    }

    /**
     * Binds the side menu to one space: the profile picture, the like state and counts, and the
     * comment, share, etc and more buttons. Every button gets the Space as its tag, because the
     * shared listeners read the space from the clicked view rather than from the field.
     */
    private void initSideMenu(Space space) {

        String member_image_uri = space.member_image_uri;
        GlideManager.load_fallback(mContext, member_image_uri, binding.ivProfile, R.drawable.ic_img_profile_m);
        // The picture opens ProfileActivity for the space owner, or the login screen when nobody
        // is logged in.
        binding.ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (StringUtils.isNotEmpty(my_member_id)) {
                    Intent intent = new Intent(mContext, ProfileActivity.class);
                    intent.putExtra("target_id", space.member_id);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("tabIdx", 1);
                    mContext.startActivity(intent);
                }

            }
        });

        // like_yn must be non-null here. Y shows the pressed icon and any other value shows the
        // normal one.
        if (space.like_yn.equals("Y")) {
            binding.ivLike.setImageResource(R.drawable.ic_like_pressed_m);
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_like_normal_m);
        }

        TalterenLog.e("space.position : " + space.position);

        binding.ivLike.setTag(space);
        binding.ivLike.setOnClickListener(likeClickListener);

        binding.tvLikeCount.setTag(space);
        binding.tvLikeCount.setText(String.valueOf(space.like_count));
        binding.tvLikeCount.setOnClickListener(likeCountClickListener);

        binding.ivComment.setTag(space);
        binding.ivComment.setOnClickListener(commentClickListener);

        binding.tvCommentCount.setTag(space);
        binding.tvCommentCount.setText(String.valueOf(space.comment_count));
        binding.tvCommentCount.setOnClickListener(commentClickListener);

        binding.ivShare.setTag(space);
        binding.ivShare.setOnClickListener(ivShareClickListener);

        // Share stays visible when open_range equals A or the viewer subscribes. Otherwise the
        // icon is removed from layout.
        if (space.open_range.equals("A") || pay_subscription_yn.equals("Y")) {
            binding.ivShare.setVisibility(View.VISIBLE);
        } else {
            binding.ivShare.setVisibility(View.GONE);
        }

        binding.ivEtcMenu.setTag(space);
        binding.ivEtcMenu.setOnClickListener(ivEtcMenuClickListener);

        binding.tvMoreView.setTag(space);
        binding.tvMoreView.setOnClickListener(moreViewClickListener);

    }

    /**
     * Replaces the background music with the given track, or removes it when the track is null.
     * The work is posted to the main handler, so it runs on the UI thread whichever callback calls
     * it.
     */
    private void createMusic(SellBuyMusic sellBuyMusic) {

        handler.post(() -> {

            // Any old player is released first, so at most one track plays at a time.
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if (sellBuyMusic != null) {
                // MediaPlayer.create returns null when the source cannot be prepared. The bar is
                // then hidden and no player is kept.
                mediaPlayer = MediaPlayer.create(mContext, Uri.parse(sellBuyMusic.musicUrl));
                if (mediaPlayer == null) {
                    binding.layoutMusicInfo.setVisibility(View.GONE);
                    binding.tvAlbumName.setText("");
                    return;
                }
                mediaPlayer.setLooping(true); // 무한 반복

                // Playback starts only while the screen is resumed. A reply that arrives while the
                // screen is paused prepares the track without sound, and the user then starts it
                // from the bar.
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    startMusic(true);
                }

                binding.layoutMusicInfo.setVisibility(View.VISIBLE);
                binding.tvAlbumName.setText(sellBuyMusic.musicTitle + " - " + sellBuyMusic.musician);
            } else {
                startMusic(false);
                binding.layoutMusicInfo.setVisibility(View.GONE);
                binding.tvAlbumName.setText("");
            }

        });

    }

    /**
     * Loads the space this screen was opened for and rebuilds the screen from it; it is also used
     * to leave a gate. It clears gate mode before the request. On success it restores the back
     * button and reloads the page, the side menu, the music and the content list.
     */
    private void getSpace() {
        isGateMode = false;
        TalterenLog.e("#### 공간 조회 (getSpace) ####");

        // Sends the fixed home ids plus the viewer id, which is an empty string when nobody is
        // logged in.
        HashMap<String, Object> params = new HashMap<>();
        params.put("space_id", space_id);
        params.put("member_id", space_member_id);
        params.put("login_member_id", my_member_id);

        TalterenLog.e(params.toString());

        Call<JsonObject> getSpace = Retrofit_Space.getInstance().getService().getSpace(params);
        getSpace.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only a 2xx reply is parsed, and its body must carry result and message strings.
                // Any other status shows the code and reason in a red toast, and a transport
                // failure is only logged.
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        JsonObject data = GsonParser.getJsonObject(jsonObject, "data");
                        if (data != null) {

                            // The parsed space replaces the field and is given the caller's list
                            // position, so later results still point at the right row.
                            space = GsonParser.parseSpace(data);
                            space.position = space_position;

                            TalterenLog.e("space_position : " + space.position);
                            TalterenLog.e("space_name : " + space.space_name);
                            TalterenLog.e("space_lat : " + space.lat);
                            TalterenLog.e("space_lng : " + space.lng);
                            TalterenLog.e("space_url : " + space.space_url);
                            TalterenLog.e("bgm_idx : " + space.bgm_idx);

                            binding.myTopTitle.setTitleName(space.space_name);

                            // The back button goes back to closing the screen, undoing the close
                            // button a gate installs.
                            binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });

                            double lat = NumberUtils.toDouble(space.lat);
                            double lng = NumberUtils.toDouble(space.lng);

                            // Same marker rule as setSpaceData: both coordinates must parse to
                            // values above zero for the title to open the map.
                            if (lat > 0 && lng > 0) {
                                binding.myTopTitle.setTitleMarker(true);
                                binding.myTopTitle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        TalterenLog.e("space_lat : " + space.lat);
                                        TalterenLog.e("space_lng : " + space.lng);

                                        if (StringUtils.isNotEmpty(my_member_id)) {
                                            Intent intent = new Intent(mContext, SpaceMapActivity.class);
                                            intent.putExtra("space", space);
                                            ((SpaceViewActivity)mContext).startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            intent.putExtra("tabIdx", 1);
                                            ((SpaceViewActivity)mContext).startActivity(intent);
                                        }

                                    }
                                });
                            } else {
                                binding.myTopTitle.setTitleMarker(false);
                                binding.myTopTitle.setOnClickListener(null);
                            }

                            TalterenLog.e("loadUrl(Space) : " + space.space_url);

                            // A fresh random uuid in the query makes each load a new URL, so the
                            // page is never served from an earlier load.
                            final String uuid = UUID.randomUUID().toString();
                            // Posting with zero delay queues the load on the WebView's message
                            // queue instead of loading inside the network callback.
                            binding.webView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.webView.loadUrl(space.space_url + "?uuid=" + uuid);
                                }
                            }, 0);

                            // Rebinds the side menu, so its view tags now carry the newly fetched
                            // Space object.
                            initSideMenu(space);

                            // Music follows the space's bgm_idx: an empty index stops it;
                            // otherwise the track is looked up.
                            sellbuymusic_list(space.bgm_idx);

                            // The content list is fetched only when view_content_cnt parses to a
                            // positive number; NumberUtils.toInt treats null or unparsable text as
                            // 0.
                            if (NumberUtils.toInt(space.view_content_cnt) > 0) {
                                spaceContentList(space);
                            }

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
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Shows another space reached through a gate on the page. It follows the same flow as
     * getSpace(), but with the gate's ids, gate mode switched on, and a close button that calls
     * getSpace() to go back. The caller's position is kept on the gate space.
     */
    private void getSpace(String space_id, String member_id) {
        isGateMode = true;

        TalterenLog.e("#### 공간 조회 (getSpace) ####");

        HashMap<String, Object> params = new HashMap<>();
        params.put("space_id", space_id);
        params.put("member_id", member_id);
        params.put("login_member_id", my_member_id);

        TalterenLog.e(params.toString());

        Call<JsonObject> getSpace = Retrofit_Space.getInstance().getService().getSpace(params);
        getSpace.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        JsonObject data = GsonParser.getJsonObject(jsonObject, "data");
                        if (data != null) {

                            space = GsonParser.parseSpace(data);
                            space.position = space_position;

                            TalterenLog.e("space_position : " + space.position);
                            TalterenLog.e("space_name : " + space.space_name);
                            TalterenLog.e("space_lat : " + space.lat);
                            TalterenLog.e("space_lng : " + space.lng);
                            TalterenLog.e("space_url : " + space.space_url);
                            TalterenLog.e("bgm_idx : " + space.bgm_idx);

                            binding.myTopTitle.setTitleName(space.space_name);

                            // The close icon returns to the original space instead of finishing
                            // the screen.
                            binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getSpace();
                                }
                            });
                            
                            double lat = NumberUtils.toDouble(space.lat);
                            double lng = NumberUtils.toDouble(space.lng);

                            if (lat > 0 && lng > 0) {
                                binding.myTopTitle.setTitleMarker(true);
                                binding.myTopTitle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        TalterenLog.e("space_lat : " + space.lat);
                                        TalterenLog.e("space_lng : " + space.lng);

                                        if (StringUtils.isNotEmpty(my_member_id)) {
                                            Intent intent = new Intent(mContext, SpaceMapActivity.class);
                                            intent.putExtra("space", space);
                                            ((SpaceViewActivity)mContext).startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            intent.putExtra("tabIdx", 1);
                                            ((SpaceViewActivity)mContext).startActivity(intent);
                                        }

                                    }
                                });
                            } else {
                                binding.myTopTitle.setTitleMarker(false);
                                binding.myTopTitle.setOnClickListener(null);
                            }

                            TalterenLog.e("loadUrl(Space) : " + space.space_url);

                            final String uuid = UUID.randomUUID().toString();
                            binding.webView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.webView.loadUrl(space.space_url + "?uuid=" + uuid);
                                }
                            }, 0);

                            initSideMenu(space);

                            sellbuymusic_list(space.bgm_idx);

                            if (NumberUtils.toInt(space.view_content_cnt) > 0) {
                                spaceContentList(space);
                            }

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
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Looks up one track by bgm_idx and plays it. An empty index means no music: the current
     * player is released and the bar hidden.
     */
    private void sellbuymusic_list(String bgm_idx) {
        TalterenLog.e("#### 셀바이 뮤직 BGM 검색 목록 (api_music) ####");

        if (StringUtils.isEmpty(bgm_idx)) {
            TalterenLog.e("srchMusicIdx : " + bgm_idx);

            createMusic(null);

            return;
        }

        // The query is sent as a JSON body. srchMusicIdx narrows the list to the space's track,
        // while the other filters are fixed values, with pageNo 1 and pageSize 10.
        JsonObject json = new JsonObject();
        json.addProperty("procType","list");
        json.addProperty("srchMusicIdx", bgm_idx);
        json.addProperty("srchKeyword", "");
        json.addProperty("freeYn","A");
        json.addProperty("sortType", 2);
        json.addProperty("pageSize", 10);
        json.addProperty("pageNo", 1);


        TalterenLog.e(json.toString());

        Call<JsonObject> sellbuymusicList = Retrofit_SellBuyMusic.getInstance().getService().sellbuymusic_list(json);
        sellbuymusicList.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String returnCode = jsonObject.get("returnCode").getAsString();
                    String returnMsg = jsonObject.get("returnMsg").getAsString();

                    // returnCode 00 is the only reply treated as success; other codes show
                    // returnMsg in a toast.
                    if (returnCode.equals("00")) {
                        if (jsonObject.get("musicList").isJsonArray()) {
                            JsonArray musicListArr = jsonObject.get("musicList").getAsJsonArray();

                            if (musicListArr.size() > 0) {

                                // Only the first entry is used, because the loop breaks after one
                                // pass. An empty musicList leaves the current player as it is.
                                for (JsonElement je : musicListArr) {
                                    JsonObject musicInfo = je.getAsJsonObject();
                                    SellBuyMusic sellBuyMusic = GsonParser.parseSellBuyMusic(musicInfo);
                                    currentSellBuyMusic = sellBuyMusic;
                                    createMusic(sellBuyMusic);
                                    break;
                                }

                            }
                        }
                    } else {
                        ToastUtil.show(mContext, returnMsg);
                    }

                } else {
                    TalterenLog.e("onResponse : 실패");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Deletes the space for its owner after the confirm popup. On success it marks del_space true
     * in the result intent and finishes, so the caller can drop the row.
     */
    private void delSpace(String space_id, String my_member_id) {
        TalterenLog.e("#### 공간 삭제 (delSpace) ####");
        HashMap<String, Object> params = new HashMap<>();
        params.put("space_id", space_id);
        params.put("member_id", my_member_id);

        TalterenLog.e(params.toString());

        // No request is made without a logged-in member id.
        if (StringUtils.isEmpty(my_member_id)) {
            return;
        }

        Call<JsonObject> delSpace = Retrofit_Space.getInstance().getService().delSpace(params);
        delSpace.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {
                        ToastUtil.show(mContext, getString(R.string.toast_contents_deleted), ToastUtil.Type.RED);

                        intent.putExtra("del_space", true);
                        setResult(RESULT_OK, intent);
                        finish();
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
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Pins or unpins the space for its owner. The new state is not read from the reply. On success
     * the local flag is flipped instead: Y becomes N, and null, empty or N become Y. The space
     * then goes into the result intent.
     */
    private void spaceTopFix(final Space space, String my_member_id) {
        TalterenLog.e("#### 공간 상단고정 (spaceTopFix) ####");
        JsonObject json = new JsonObject();
        json.addProperty("space_id", space.space_id);
        json.addProperty("member_id", my_member_id);

        TalterenLog.e(json.toString());

        Call<JsonObject> spaceTopFix = Retrofit_Space.getInstance().getService().spaceTopFix(json);
        spaceTopFix.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        if (StringUtils.isNotEmpty(space.top_fix_yn) && space.top_fix_yn.equals("Y")) {
                            space.top_fix_yn = "N";
                        } else {
                            space.top_fix_yn = "Y";
                        }

                        // The server's message is shown in a green toast on success and a red one
                        // otherwise.
                        ToastUtil.show(mContext, message, ToastUtil.Type.GREEN);

                        intent.putExtra("space", space);
                        setResult(RESULT_OK, intent);
                    } else {
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }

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
     * Fetches the space's videos and pictures into a fresh list for the content sheet. Videos are
     * added first, then pictures. With 2 videos and 3 pictures, indices 0-1 are videos and 2-4 are
     * pictures, and the sheet's fallback item at index 0 is the first video.
     */
    private void spaceContentList(Space space) {
        TalterenLog.e("#### 공간 내 컨텐츠(사진,유튜브)목록 (spaceContentList) ####");
        // A new list object replaces the old one, so the list earlier given to the adapter is not
        // modified by this call.
        spaceContentList = new ArrayList<>();

        HashMap<String, Object> params = new HashMap<>();
        params.put("space_id", space.space_id);
        params.put("member_id", space.member_id);

        TalterenLog.e(params.toString());

        Call<JsonObject> spaceContentListCall = Retrofit_Space.getInstance().getService().spaceContentList(params);
        spaceContentListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        JsonObject data = GsonParser.getJsonObject(jsonObject, "data");

                        JsonArray youtubeList = GsonParser.getJsonArray(data, "youtubeList");
                        // Video rows carry a video URL and a thumbnail URL and are flagged
                        // isVideo, which setSelectSpaceContent uses to pick the player over the
                        // image view.
                        if (youtubeList != null && youtubeList.size() > 0) {
                            for (JsonElement je : youtubeList) {
                                JsonObject jo = je.getAsJsonObject();

                                String panodetail_id = GsonParser.getString(jo, "panodetail_id");
                                String youtube_video_url = GsonParser.getString(jo, "youtube_video_url");
                                String youtube_thum_url = GsonParser.getString(jo, "youtube_thum_url");

                                SpaceContent item = new SpaceContent();
                                item.panodetail_id = panodetail_id;
                                item.youtube_video_url = youtube_video_url;
                                item.youtube_thum_url = youtube_thum_url;
                                item.isVideo = true;

                                spaceContentList.add(item);
                            }
                        }

                        // Picture rows carry only picture_url and are flagged as not video.
                        JsonArray pictureList = GsonParser.getJsonArray(data, "pictureList");
                        if (pictureList != null && pictureList.size() > 0) {
                            for (JsonElement je : pictureList) {
                                JsonObject jo = je.getAsJsonObject();

                                String panodetail_id = GsonParser.getString(jo, "panodetail_id");
                                String picture_url = GsonParser.getString(jo, "picture_url");

                                SpaceContent item = new SpaceContent();
                                item.panodetail_id = panodetail_id;
                                item.picture_url = picture_url;
                                item.isVideo = false;

                                spaceContentList.add(item);
                            }
                        }

                        // An empty reply leaves the adapter holding its earlier data while the
                        // field is empty, so showSpaceContentList returns early.
                        if (spaceContentList.size() > 0) {
                            spaceContentListAdapter.setArrayData(spaceContentList);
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
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Fetches one show and presents it in a bottom sheet with a large image, up to five thumbnail
     * slots, the title, the description and an optional link.
     */
    private void getShow(String show_id) {
        TalterenLog.e("#### 전시 조회 (getShow) ####");

        originImgList = new ArrayList<>();
        thumImgList = new ArrayList<>();

        HashMap<String, Object> params = new HashMap<>();
        params.put("show_id", show_id);

        TalterenLog.e(params.toString());

        Call<JsonObject> getShow = Retrofit_Space.getInstance().getService().getShow(params);
        getShow.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        JsonObject data = GsonParser.getJsonObject(jsonObject, "data");
                        if (data != null) {

                            String title = GsonParser.getString(data, "title");
                            String desc = GsonParser.getString(data, "desc");
                            String link_url = GsonParser.getString(data, "link_url");

                            // Each originImgList entry contributes its img_url to the full-size
                            // list, keeping the server's order.
                            if (data.get("originImgList").isJsonArray()) {
                                JsonArray originImgListArr = data.get("originImgList").getAsJsonArray();
                                if (originImgListArr.size() > 0) {

                                    for (JsonElement je : originImgListArr) {
                                        JsonObject item = je.getAsJsonObject();
                                        String img_url = GsonParser.getString(item, "img_url");
                                        originImgList.add(img_url);
                                    }

                                }
                            }

                            // Thumbnails are read only when there are at least two full-size
                            // images. A single image shows without the thumbnail row.
                            if (originImgList.size() > 1) {
                                if (data.get("thumImgList").isJsonArray()) {
                                    JsonArray thumImgListArr = data.get("thumImgList").getAsJsonArray();
                                    if (thumImgListArr.size() > 0) {

                                        for (JsonElement je : thumImgListArr) {
                                            JsonObject item = je.getAsJsonObject();
                                            String img_url = GsonParser.getString(item, "img_url");
                                            thumImgList.add(img_url);
                                        }

                                    }
                                }
                            }

                            BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setDismissWithAnimation(true);

                            View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_photo_album, null);
                            dialog.setContentView(view);
                            // A peek height equal to the root view's height opens the sheet at
                            // full screen height instead of partway.
                            BottomSheetBehavior<View> mBehavier = BottomSheetBehavior.from((View) view.getParent());
                            mBehavier.setPeekHeight(binding.getRoot().getHeight());

                            ImageView selectPhoto = view.findViewById(R.id.selectPhoto);
                            LinearLayout layoutSubImage = view.findViewById(R.id.layoutSubImage);
                            RelativeLayout layoutPhoto0 = view.findViewById(R.id.layoutPhoto0);
                            RelativeLayout layoutPhoto1 = view.findViewById(R.id.layoutPhoto1);
                            RelativeLayout layoutPhoto2 = view.findViewById(R.id.layoutPhoto2);
                            RelativeLayout layoutPhoto3 = view.findViewById(R.id.layoutPhoto3);
                            RelativeLayout layoutPhoto4 = view.findViewById(R.id.layoutPhoto4);

                            ImageView ivPhoto0 = view.findViewById(R.id.ivPhoto0);
                            ImageView ivPhoto1 = view.findViewById(R.id.ivPhoto1);
                            ImageView ivPhoto2 = view.findViewById(R.id.ivPhoto2);
                            ImageView ivPhoto3 = view.findViewById(R.id.ivPhoto3);
                            ImageView ivPhoto4 = view.findViewById(R.id.ivPhoto4);

                            TextView tvTitle = view.findViewById(R.id.tvTitle);
                            TextView tvDesc = view.findViewById(R.id.tvDesc);
                            TextView tvLinkUrl = view.findViewById(R.id.tvLinkUrl);

                            // The first full-size image is shown large when the sheet opens.
                            GlideManager.load(mContext, originImgList.get(0), selectPhoto);

                            // Slot i carries full-size URL i as its tag and thumbnail i as its
                            // picture. With 3 images, slots 0-2 get tags and listeners and slots
                            // 3-4 stay without. Any image past the fifth has no slot.
                            if (originImgList.size() > 1) {
                                layoutSubImage.setVisibility(View.VISIBLE);
                                // Slot 0 starts selected because the first image is the one shown.
                                layoutPhoto0.setSelected(true);

                                for (int i = 0; i < originImgList.size(); i++) {
                                    String url = originImgList.get(i);

                                    switch (i) {
                                        case 0:
                                            // Each slot's click shows its full-size image and
                                            // leaves only the tapped slot selected. The five cases
                                            // differ only in which slot they bind.
                                            layoutPhoto0.setTag(url);
                                            layoutPhoto0.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override public void onClick(View view)
                                                {
                                                    if (view.getTag() != null) {
                                                        String tag = (String) view.getTag();
                                                        GlideManager.load(mContext, tag, selectPhoto);
                                                        layoutPhoto0.setSelected(false);
                                                        layoutPhoto1.setSelected(false);
                                                        layoutPhoto2.setSelected(false);
                                                        layoutPhoto3.setSelected(false);
                                                        layoutPhoto4.setSelected(false);

                                                        view.setSelected(true);
                                                    }
                                                }
                                            });
                                            break;

                                        case 1:
                                            layoutPhoto1.setTag(url);
                                            layoutPhoto1.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override public void onClick(View view)
                                                {
                                                    if (view.getTag() != null) {
                                                        String tag = (String) view.getTag();
                                                        GlideManager.load(mContext, tag, selectPhoto);
                                                        layoutPhoto0.setSelected(false);
                                                        layoutPhoto1.setSelected(false);
                                                        layoutPhoto2.setSelected(false);
                                                        layoutPhoto3.setSelected(false);
                                                        layoutPhoto4.setSelected(false);

                                                        view.setSelected(true);
                                                    }
                                                }
                                            });
                                            break;

                                        case 2:
                                            layoutPhoto2.setTag(url);
                                            layoutPhoto2.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override public void onClick(View view)
                                                {
                                                    if (view.getTag() != null) {
                                                        String tag = (String) view.getTag();
                                                        GlideManager.load(mContext, tag, selectPhoto);
                                                        layoutPhoto0.setSelected(false);
                                                        layoutPhoto1.setSelected(false);
                                                        layoutPhoto2.setSelected(false);
                                                        layoutPhoto3.setSelected(false);
                                                        layoutPhoto4.setSelected(false);

                                                        view.setSelected(true);
                                                    }
                                                }
                                            });
                                            break;

                                        case 3:
                                            layoutPhoto3.setTag(url);
                                            layoutPhoto3.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override public void onClick(View view)
                                                {
                                                    if (view.getTag() != null) {
                                                        String tag = (String) view.getTag();
                                                        GlideManager.load(mContext, tag, selectPhoto);
                                                        layoutPhoto0.setSelected(false);
                                                        layoutPhoto1.setSelected(false);
                                                        layoutPhoto2.setSelected(false);
                                                        layoutPhoto3.setSelected(false);
                                                        layoutPhoto4.setSelected(false);

                                                        view.setSelected(true);
                                                    }
                                                }
                                            });
                                            break;

                                        case 4:
                                            layoutPhoto4.setTag(url);
                                            layoutPhoto4.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override public void onClick(View view)
                                                {
                                                    if (view.getTag() != null) {
                                                        String tag = (String) view.getTag();
                                                        GlideManager.load(mContext, tag, selectPhoto);
                                                        layoutPhoto0.setSelected(false);
                                                        layoutPhoto1.setSelected(false);
                                                        layoutPhoto2.setSelected(false);
                                                        layoutPhoto3.setSelected(false);
                                                        layoutPhoto4.setSelected(false);

                                                        view.setSelected(true);
                                                    }
                                                }
                                            });
                                            break;

                                    }

                                }

                                // Thumbnails fill ivPhoto0 to ivPhoto4 by index, so thumbnail i is
                                // expected to match full-size image i.
                                for (int i = 0; i < thumImgList.size(); i++) {
                                    String url = thumImgList.get(i);

                                    switch (i) {
                                        case 0:
                                            GlideManager.load(mContext, url, ivPhoto0);
                                            break;

                                        case 1:
                                            GlideManager.load(mContext, url, ivPhoto1);
                                            break;

                                        case 2:
                                            GlideManager.load(mContext, url, ivPhoto2);
                                            break;

                                        case 3:
                                            GlideManager.load(mContext, url, ivPhoto3);
                                            break;

                                        case 4:
                                            GlideManager.load(mContext, url, ivPhoto4);
                                            break;

                                    }

                                }
                            }

                            tvTitle.setText(title);
                            tvDesc.setText(desc);

                            // The link row appears only for a non-empty link_url and opens it with
                            // ACTION_VIEW outside the app.
                            if (StringUtils.isNotEmpty(link_url)) {
                                tvLinkUrl.setVisibility(View.VISIBLE);
                                tvLinkUrl.setText(link_url);
                                tvLinkUrl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_url));
                                        SpaceViewActivity.this.startActivity(intent);
                                    }
                                });
                            } else {
                                tvLinkUrl.setVisibility(View.GONE);
                            }

                            // A reply can arrive after the screen has closed, so the sheet is
                            // shown only when isActivityAvailable() returns true.
                            if (isActivityAvailable()) {
                                dialog.show();
                            }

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
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Fetches narration text and speaks it with a new TextToSpeech engine. Calling it again while
     * speech is playing stops the speech and returns, so a second tap acts as stop.
     */
    private void getTts(String tts_id) {
        TalterenLog.e("#### TTS 조회 (getTts) ####");
        HashMap<String, Object> params = new HashMap<>();
        params.put("tts_id", tts_id);

        TalterenLog.e(params.toString());

        Call<JsonObject> getTts = Retrofit_Space.getInstance().getService().getTts(params);
        getTts.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        JsonObject data = GsonParser.getJsonObject(jsonObject, "data");
                        if (data != null) {

                            String desc = GsonParser.getString(data, "desc");
                            String script_disp_yn = GsonParser.getString(data, "script_disp_yn");


                            // An empty desc does nothing, not even stopping current speech.
                            if (StringUtils.isNotEmpty(desc)) {

                                if (tts != null && tts.isSpeaking()) {
                                    tts.stop();
                                    return;
                                }

                                // The previous engine is shut down before a new one is created, so
                                // only one engine exists at a time.
                                if (tts != null) {
                                    tts.shutdown();
                                }

                                // Engine setup is asynchronous. The language, the progress
                                // listener and the speak call are set up only in onInit, once the
                                // engine reports a status other than ERROR.
                                tts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
                                    @Override
                                    public void onInit(int status) {
                                        if (status != TextToSpeech.ERROR) {
                                            int languageCheck = tts.setLanguage(Locale.KOREA);
                                            // Missing or unsupported language data for
                                            // Locale.KOREA only logs and speaks nothing.
                                            if (languageCheck == TextToSpeech.LANG_MISSING_DATA || languageCheck == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                TalterenLog.e("This Language is not supported");
                                            } else {
                                                tts.setOnUtteranceProgressListener(new UtteranceProgressListener()
                                                {
                                                    @Override
                                                    public void onStart(String utteranceId)
                                                    {
                                                        TalterenLog.e("TTS onStart");
                                                        TalterenLog.e("utteranceId : " + utteranceId);

                                                        // The script panel is shown only when script_disp_yn
                                                        // equals Y. The text and scroll reset run on the
                                                        // main handler because progress callbacks arrive on
                                                        // another thread.
                                                        if (script_disp_yn != null && script_disp_yn.equals("Y")) {

                                                            handler.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    binding.tvScript.setText(desc);
                                                                    binding.svScript.setVisibility(View.VISIBLE);

                                                                    binding.svScript.scrollTo(0, 0);
                                                                    binding.svScript.smoothScrollTo(0, 1);
                                                                }
                                                            });

                                                        }
                                                    }

                                                    @Override
                                                    public void onStop(String utteranceId, boolean interrupted)
                                                    {
                                                        super.onStop(utteranceId, interrupted);
                                                        TalterenLog.e("TTS onStop");
                                                        TalterenLog.e("utteranceId : " + utteranceId);

                                                        // Each way speech can end (stop, done or error)
                                                        // hides the script panel again.
                                                        handler.post(() -> binding.svScript.setVisibility(View.GONE));
                                                    }

                                                    @Override public void onDone(String utteranceId) {
                                                        TalterenLog.e("TTS onDone");
                                                        TalterenLog.e("utteranceId : " + utteranceId);

                                                        handler.post(() -> binding.svScript.setVisibility(View.GONE));
                                                    }

                                                    @Override public void onError(String utteranceId) {
                                                        TalterenLog.e("TTS onError");
                                                        TalterenLog.e("utteranceId : " + utteranceId);

                                                        handler.post(() -> binding.svScript.setVisibility(View.GONE));
                                                    }

                                                });

                                                // The utterance id is only logged by these
                                                // callbacks. nextInt() % 9999999 falls between
                                                // -9999998 and 9999998, so the id can be negative.
                                                String str = "" + (new Random().nextInt() % 9999999);
                                                // QUEUE_FLUSH drops anything still queued on this
                                                // engine before speaking.
                                                tts.speak(desc, TextToSpeech.QUEUE_FLUSH, null, str);
                                            }
                                        } else {
                                            TalterenLog.e("Initialization Failed!");
                                        }
                                    }
                                });

                                // Pitch and speech rate are set right after construction, at the
                                // normal value 1.0.
                                tts.setPitch(1.0f);
                                tts.setSpeechRate(1.0f);

                            }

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
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Methods the page script calls through spaceHandler. Each one first applies the shared
     * one-second click throttle, then posts its work to the main handler because bridge calls
     * arrive off the UI thread.
     */
    private class AndroidBridge
    {
        /**
         * A picture tapped in the page opens the content sheet at that item.
         */
        @JavascriptInterface
        public void viewPicture(final String panodetail_id) {

            // singleClickCheck shares one timestamp across all bridge methods. Of any two calls
            // less than 1000 ms apart, the second is dropped, even when they are different
            // methods.
            if (singleClickCheck())
                return;

            handler.post(new Runnable()
            {
                @Override
                public void run() {
                    TalterenLog.e("viewPicture(" + panodetail_id + ")");
                    showSpaceContentList(panodetail_id);
                }
            });
        }

        /**
         * A tapped video opens the same content sheet, since it holds both videos and pictures.
         */
        @JavascriptInterface
        public void viewVideo(final String panodetail_id) {

            if (singleClickCheck())
                return;

            handler.post(new Runnable()
            {
                @Override
                public void run() {
                    TalterenLog.e("viewVideo(" + panodetail_id + ")");
                    showSpaceContentList(panodetail_id);
                }
            });
        }

        /**
         * A tapped embed opens in the embed sheet, with its display name as the title.
         */
        @JavascriptInterface
        public void viewEmbed(final String embed_url, final String embed_name) {

            if (singleClickCheck())
                return;

            handler.post(new Runnable()
            {
                @Override
                public void run() {
                    TalterenLog.e("viewEmbed(" + embed_url + ", " + embed_name + ")");
                    showSpaceEmbed(embed_url, embed_name);
                }
            });
        }

        /**
         * A tapped show is fetched and then opens in its own sheet.
         */
        @JavascriptInterface
        public void viewShow(final String show_id) {

            if (singleClickCheck())
                return;

            handler.post(new Runnable()
            {
                @Override
                public void run() {
                    TalterenLog.e("viewShow(" + show_id + ")");
                    getShow(show_id);
                }
            });
        }

        /**
         * A tapped narration item fetches its text and speaks it, or stops speech that is already
         * playing.
         */
        @JavascriptInterface
        public void viewTts(final String tts_id) {

            if (singleClickCheck())
                return;

            handler.post(new Runnable()
            {
                @Override
                public void run() {
                    TalterenLog.e("viewTts(" + tts_id + ")");
                    getTts(tts_id);
                }
            });
        }

        /**
         * A tapped gate replaces the shown space with the gate's space and enters gate mode.
         */
        @JavascriptInterface
        public void viewGate(String gate_space_id, String gate_member_id) {

            if (singleClickCheck())
                return;

            handler.post(new Runnable()
            {
                @Override
                public void run() {
                    TalterenLog.e("viewGate(" + gate_space_id + ", " + gate_member_id + ")");
                    getSpace(gate_space_id, gate_member_id);
                }
            });
        }
    }

    /**
     * Chrome client that only logs titles, JavaScript dialogs and console messages, and keeps the
     * default behaviour through super. Being static, it holds no reference to the activity.
     */
    private static class MyWebChromeClient extends WebChromeClient{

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

        // 자바스크립트 Console 출력 에러 잡기
        public boolean onConsoleMessage(ConsoleMessage cmsg) {
            // Console output from the page is logged, which is the only way page script errors
            // surface here.
            TalterenLog.e("onConsoleMessage : " + cmsg.message());
            return super.onConsoleMessage(cmsg);
        }

    }

    /**
     * Keeps navigation to the space pages inside the page WebView and hands every other link to
     * the system.
     */
    private class MyWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            TalterenLog.e("shouldOverrideUrlLoading");

            String url = request.getUrl().toString();
            TalterenLog.e(url);
            TalterenLog.e("isRedirect : " + request.isRedirect());

            // 페이지 이동은 WebView에서 처리하고 그이외 외부 브라우저나 다른식의 처리는 별도 엑션 처리
            Uri requestUri = request.getUrl();
            // Only https URLs whose host is space.example stay in this WebView. Anything else,
            // including http links to the same host, goes out as ACTION_VIEW; with no app to
            // handle it, the link is logged and dropped. Returning true stops the WebView from
            // loading it.
            if ("https".equalsIgnoreCase(requestUri.getScheme()) && "space.example".equalsIgnoreCase(requestUri.getHost())) {
                return false;
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    SpaceViewActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    TalterenLog.e("No activity for : " + url);
                }
                return true;
            }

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

    /**
     * Like button: reads the Space from the view tag set by initSideMenu and toggles the like, or
     * opens the login screen when nobody is logged in.
     */
    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Space space = (Space) view.getTag();

            if (space == null) {
                return;
            }

            if (StringUtils.isNotEmpty(my_member_id)) {
                like(space);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }

        }
    };

    /**
     * Toggles the viewer's like on the server. The reply's isLike and totalLike replace the local
     * values, so the icon and count show the server's state, and the space goes into the result
     * intent.
     */
    private void like(final Space space) {

        TalterenLog.e("#### 공간 좋아요 등록 및 삭제 (like) ####");

        JsonObject json = new JsonObject();
        json.addProperty("space_id", space.space_id);
        json.addProperty("member_id", my_member_id);

        TalterenLog.e(json.toString());

        // Checked again here, so a call without a logged-in member sends nothing.
        if (StringUtils.isEmpty(my_member_id)) {
            return;
        }

        Call<JsonObject> like = Retrofit_Space.getInstance().getService().like(json);
        like.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {
                        // Both isLike and totalLike must be present in an ok reply.
                        String isLike = jsonObject.get("isLike").getAsString();
                        int totalLike = jsonObject.get("totalLike").getAsInt();

                        space.like_yn = isLike;
                        space.like_count = String.valueOf(totalLike);

                        if (space.like_yn.equals("Y")) {
                            binding.ivLike.setImageResource(R.drawable.ic_like_pressed_m);
                        } else {
                            binding.ivLike.setImageResource(R.drawable.ic_like_normal_m);
                        }

                        binding.tvLikeCount.setText(String.valueOf(space.like_count));

                        intent.putExtra("space", space);
                        setResult(RESULT_OK, intent);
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
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Like count: opens the sheet of members who liked the space, starting from page 1.
     */
    private final View.OnClickListener likeCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Space space = (Space)view.getTag();

            if (space == null) {
                return;
            }

            if (StringUtils.isNotEmpty(my_member_id)) {
                likeMemberList(true);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }

        }
    };

    /**
     * Follow button in the like-member sheet. The member id comes from the button's tag, and the
     * view is cast to Button so friend_update can change its label.
     */
    private final View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            String member_id = (String) view.getTag();

            if (member_id == null) {
                return;
            }

            if (StringUtils.isNotEmpty(my_member_id)) {
                friend_update(member_id, (Button) view);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }

        }
    };

    /**
     * Loads one page of members who liked the space. With isReset true it starts at page 1 and
     * opens a new sheet; with false it is the sheet's own next-page request and only updates the
     * adapter.
     */
    private void likeMemberList(boolean isReset) {

        TalterenLog.e("#### 공간별 좋아요 한 회원 목록 조회 (likeMemberList) ####");

        if (isReset) {
            pageLikeMember = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("space_id", space_id);
        params.put("member_id", my_member_id);
        params.put("page", pageLikeMember);

        // No request is made without a logged-in member; likeCountClickListener already sends such
        // users to login.
        if (StringUtils.isEmpty(my_member_id)) {
            return;
        }

        TalterenLog.e(params.toString());

        Call<JsonObject> likeMemberList = Retrofit_Space.getInstance().getService().likeMemberList(params);
        likeMemberList.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        // The list is cleared on every reply, so the adapter receives only the
                        // page just fetched.
                        spaceLikeMemberList.clear();

                        int total_count = jsonObject.get("total_count").getAsInt();
                        totalPageLikeMember = jsonObject.get("total_page").getAsInt();

                        if (jsonObject.get("data").isJsonArray()) {
                            JsonArray dataArr = jsonObject.get("data").getAsJsonArray();

                            if (dataArr.size() > 0) {

                                for (JsonElement je : dataArr) {
                                    JsonObject item = je.getAsJsonObject();

                                    SpaceLikeMember spaceLikeMember = new SpaceLikeMember();
                                    // Each of these fields must be present and non-null in every
                                    // row, because getAsString is called on each one directly.
                                    spaceLikeMember.is_following = item.get("is_following").getAsString();
                                    spaceLikeMember.member_id = item.get("member_id").getAsString();
                                    spaceLikeMember.member_image_uri = item.get("member_image_uri").getAsString();
                                    spaceLikeMember.member_name = item.get("member_name").getAsString();
                                    spaceLikeMember.space_id = item.get("space_id").getAsString();
                                    spaceLikeMember.unique_name = item.get("unique_name").getAsString();

                                    spaceLikeMemberList.add(spaceLikeMember);
                                }

                                spaceLikeMemberAdapter.setArrayData(spaceLikeMemberList);
                            }
                        }

                        // Next-page replies stop here; only the first page builds the sheet.
                        if (!isReset) {
                            return;
                        }

                        BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setDismissWithAnimation(true);

                        View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_like_member, null);
                        dialog.setContentView(view);

                        TextView tvTotalLikeCount = view.findViewById(R.id.tvTotalLikeCount);
                        // total_count is the overall number of likes across all pages, not the
                        // size of this page.
                        tvTotalLikeCount.setText(getString(R.string.label_total_like_count, String.valueOf(total_count)));

                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false));
                        spaceLikeMemberAdapter.setFollowClickListener(followClickListener);
                        recyclerView.setAdapter(spaceLikeMemberAdapter);
                        recyclerView.scrollToPosition(0);

                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);

                                TalterenLog.e("canScrollVertically : " + recyclerView.canScrollVertically(1));
                                TalterenLog.e("newState : " + newState);

                                // At the bottom (it cannot scroll down further) and idle, the next
                                // page is requested while pages remain. With total_page 3, pages 2
                                // and 3 load in turn and then requests stop.
                                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    if (totalPageLikeMember > pageLikeMember) {
                                        pageLikeMember = pageLikeMember + 1;
                                        likeMemberList(false);
                                    }
                                }

                            }
                        });

                        // The sheet is shown only when isActivityAvailable() returns true, since
                        // the reply may arrive after the screen has closed.
                        if (isActivityAvailable()) {
                            dialog.show();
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
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Comment icon and count: opens the comment screen through the shared launcher, tagged with
     * REQUEST_SPACE_COMMENT so the returned count is applied.
     */
    private final View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Space space = (Space)view.getTag();

            if (space == null) {
                return;
            }

            if (StringUtils.isNotEmpty(my_member_id)) {
                Intent intent = new Intent(mContext, SpaceCommentActivity.class);
                intent.putExtra("space", space);
                intent.putExtra("request_code", REQUEST_SPACE_COMMENT);
                startActivityResult.launch(intent);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }

        }
    };

    /**
     * Share icon: opens a share sheet for the tagged space. Share and copy-link rows appear only
     * when open_range equals A; the owner with a subscription also gets rows that download export
     * files.
     */
    private final View.OnClickListener ivShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (StringUtils.isNotEmpty(my_member_id)) {
                final Space space = (Space)view.getTag();

                final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setDismissWithAnimation(true);

                View contentView = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_menu_share, null);
                dialog.setContentView(contentView);

                LinearLayout layoutShareLink = contentView.findViewById(R.id.layoutShareLink);
                TextView tvShare = contentView.findViewById(R.id.tvShare);
                TextView tvLink = contentView.findViewById(R.id.tvLink);
                if (space.open_range.equals("A")) {
                    layoutShareLink.setVisibility(View.VISIBLE);

                    tvShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            // Shares the short URL as text, with the space name as the subject,
                            // through the system chooser.
                            shareIntent.putExtra(Intent.EXTRA_TEXT, space.short_url);
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, space.space_name);
                            shareIntent.setType("text/*");
                            SpaceViewActivity.this.mContext.startActivity(Intent.createChooser(shareIntent, SpaceViewActivity.this.mContext.getString(R.string.label_share)));
                        }
                    });

                    tvLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // Copies the short URL to the clipboard through TalterenCommonUtil and
                            // confirms with a green toast.
                            TalterenCommonUtil.createClipData(mContext, space.short_url);
                            ToastUtil.show(mContext, getString(R.string.toast_copy_link_clipboard), ToastUtil.Type.GREEN);

                        }
                    });

                } else {
                    layoutShareLink.setVisibility(View.GONE);
                }

                // Export rows need both ownership and pay_subscription_yn equal to Y.
                if (my_member_id.equals(space.member_id) && pay_subscription_yn.equals("Y")) {

                    LinearLayout layoutMy = contentView.findViewById(R.id.layoutMy);
                    TextView tvBlog = contentView.findViewById(R.id.tvBlog);
                    TextView tvYoutube = contentView.findViewById(R.id.tvYoutube);
                    TextView tvInstagram = contentView.findViewById(R.id.tvInstagram);

                    layoutMy.setVisibility(View.VISIBLE);

                    tvBlog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            String space_panoimage = space.space_panoimage;

                            // Mode 1 makes the completion receiver show the image toast for the
                            // downloaded pano image.
                            nOriginalDownload = 1;
                            requestDownload(space_panoimage);

                        }
                    });

                    tvYoutube.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            String space_panoimage = space.space_panoimage;
                            // Asks for the video made from the pano image; getYoutube has it
                            // created first when the reply is not ok.
                            getYoutube(space_panoimage);

                        }
                    });

                    tvInstagram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            String space_panoimage = space.space_panoimage;
                            // Requests the four images the server returns for the pano image and
                            // downloads them all.
                            getInsta(space_panoimage);

                        }
                    });

                }

                if (isActivityAvailable()) {
                    dialog.show();
                }


            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }

        }
    };

    /**
     * Etc menu: the owner gets edit, decoration, pin and delete rows, and everyone else gets a
     * report row. It requires a logged-in member.
     */
    private final View.OnClickListener ivEtcMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (StringUtils.isNotEmpty(my_member_id)) {
                final Space space = (Space)view.getTag();

                final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setDismissWithAnimation(true);

                View contentView = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_menu_etc, null);
                dialog.setContentView(contentView);

                LinearLayout layoutMy = (LinearLayout) contentView.findViewById(R.id.layoutMy);
                TextView tvSpaceInfoChange = (TextView) contentView.findViewById(R.id.tvSpaceInfoChange);
                TextView tvSpaceDecoEdit = (TextView) contentView.findViewById(R.id.tvSpaceDecoEdit);
                TextView tvFixMyProfileTop = (TextView) contentView.findViewById(R.id.tvFixMyProfileTop);
                TextView tvDelete = (TextView) contentView.findViewById(R.id.tvDelete);

                LinearLayout layoutOther = (LinearLayout) contentView.findViewById(R.id.layoutOther);
                TextView tvReport = (TextView) contentView.findViewById(R.id.tvReport);

                // Ownership is decided by comparing the viewer id with the space's member_id.
                if (my_member_id.equals(space.member_id)) {

                    layoutMy.setVisibility(View.VISIBLE);

                    // Info edit opens SpaceEdit2Activity through the shared launcher; the result
                    // is applied by its REQUEST_SPACE_INFO_CHANGE case.
                    tvSpaceInfoChange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            Intent intent = new Intent(mContext, SpaceEdit2Activity.class);
                            intent.putExtra("space", space);
                            intent.putExtra("request_code", REQUEST_SPACE_INFO_CHANGE);
                            startActivityResult.launch(intent);

                        }
                    });

                    // Decoration edit returns through the REQUEST_SPACE_DECO_EDIT case, which can
                    // also swap the music and reload the page.
                    tvSpaceDecoEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            Intent intent = new Intent(mContext, SpaceDecoEdit2Activity.class);
                            intent.putExtra("space", space);
                            intent.putExtra("request_code", REQUEST_SPACE_DECO_EDIT);
                            startActivityResult.launch(intent);

                        }
                    });

                    // The pin row shows unpin text when top_fix_yn equals Y and pin text
                    // otherwise. It calls spaceTopFix, which flips the flag on success.
                    if (space.open_range.equals("A")) {
                        if (StringUtils.isNotEmpty(space.top_fix_yn) && space.top_fix_yn.equals("Y")) {
                            tvFixMyProfileTop.setText(R.string.space_sub_menu_unlock_my_profile_top);
                        } else {
                            tvFixMyProfileTop.setText(R.string.space_sub_menu_lock_my_profile_top);
                        }
                        tvFixMyProfileTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                spaceTopFix(space, my_member_id);

                            }
                        });
                    } else {
                        // A가 아닐 경우 프로필 상단 고정 메뉴 감춤
                        tvFixMyProfileTop.setVisibility(View.GONE);
                    }

                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Deletion runs only after the yes button of the confirm popup.
                            Utils.popup_center_yesno(mContext, getString(R.string.popup_wanna_delete_contens), new AlertListener() {
                                @Override
                                public void yes() {
                                    delSpace(space.space_id, my_member_id);
                                }

                                @Override
                                public void no() {

                                }
                            });
                        }
                    });

                } else {

                    layoutOther.setVisibility(View.VISIBLE);

                    // The report row opens a second sheet listing the reasons from
                    // R.array.report_item_list.
                    tvReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // This dialog shadows the menu dialog, so the dismiss in the confirm
                            // callback below closes the report sheet.
                            final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setDismissWithAnimation(true);

                            View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_report, null);
                            dialog.setContentView(view);
                            BottomSheetBehavior<View> mBehavier = BottomSheetBehavior.from((View) view.getParent());
                            // Opens fully expanded so the whole reason list is visible.
                            mBehavier.setState(BottomSheetBehavior.STATE_EXPANDED);

                            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                            recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(mContext, RecyclerView.VERTICAL, false));
                            recyclerView.setAdapter(reportItemListAdapter);
                            recyclerView.scrollToPosition(0);

                            String[] reportItemList = mContext.getResources().getStringArray(R.array.report_item_list);
                            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(reportItemList));

                            reportItemListAdapter.setArrayData(arrayList);
                            reportItemListAdapter.setOnItemClickListener(new ReportItemListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View itemView, int position, String value) {

                                    // The chosen reason text becomes the popup title and, on yes,
                                    // the reason sent to the server.
                                    Utils.popup_center_yesno_title(mContext, value, getString(R.string.label_alert_report), new AlertListener() {
                                        @Override
                                        public void yes() {
                                            dialog.dismiss();
                                            addReport(space.space_id, value, my_member_id);
                                        }

                                        @Override
                                        public void no() {

                                        }
                                    });

                                }
                            });

                            if (isActivityAvailable()) {
                                dialog.show();
                            }

                        }
                    });

                }

                if (isActivityAvailable()) {
                    dialog.show();
                }


            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("tabIdx", 1);
                startActivity(intent);
            }

        }
    };

    /**
     * Sends a report for the space with the chosen reason text and a fixed type of 1, then
     * confirms with an OK popup on success.
     */
    private void addReport(String space_id, String value, String my_member_id) {

        TalterenLog.e("#### 공간 신고하기 (addReport) ####");

        JsonObject json = new JsonObject();
        json.addProperty("type", "1");
        json.addProperty("space_id", space_id);
        json.addProperty("reason", value);
        json.addProperty("member_id", my_member_id);

        TalterenLog.e(json.toString());

        Call<JsonObject> addReport = Retrofit_Space.getInstance().getService().addReport(json);
        addReport.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        Utils.popup_center_ok(mContext, getString(R.string.label_alert_report_ok), new AlertListener() {
                            @Override
                            public void yes() {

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
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * More link: opens a sheet with the owner's picture, account and nickname, plus the space
     * name, description, hashtags and creation date. Empty optional fields are removed from
     * layout, and a missing nickname shows R.string.no_name.
     */
    private final View.OnClickListener moreViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            final Space space = (Space)view.getTag();

            BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setDismissWithAnimation(true);

            View view2 = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_more_view, null);
            dialog.setContentView(view2);

            CircleImageView ivProfile = view2.findViewById(R.id.ivProfile);
            TextView tvAccountName = view2.findViewById(R.id.tvAccountName);
            TextView tvNickName = view2.findViewById(R.id.tvNickName);
            TextView tvSpaceName = view2.findViewById(R.id.tvSpaceName);
            TextView tvSpaceDesc = view2.findViewById(R.id.tvSpaceDesc);
            TextView tvSpaceHashTag = view2.findViewById(R.id.tvSpaceHashTag);
            TextView tvCreated = view2.findViewById(R.id.tvCreated);

            String member_image_uri = space.member_image_uri;
            GlideManager.load_fallback(mContext, member_image_uri, ivProfile, R.drawable.ic_img_profile_m);
            ivProfile.setTag(space);
            // The picture opens the owner's profile, reading the space from the tag set just
            // above, or the login screen when nobody is logged in.
            ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Space space = (Space)view.getTag();

                    if (StringUtils.isNotEmpty(my_member_id)) {
                        Intent intent = new Intent(mContext, ProfileActivity.class);
                        intent.putExtra("target_id", space.member_id);
                        mContext.startActivity(intent);
                    } else {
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
                tvNickName.setText(R.string.no_name);
            }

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

            // The creation date is formatted by DateUtils.getDate2.
            tvCreated.setText(DateUtils.getDate2(mContext, space.created));

            if (isActivityAvailable()) {
                dialog.show();
            }

        }
    };

    /**
     * Completion receiver for DownloadManager. Only the broadcast whose id equals downloadID, the
     * last request of the latest batch, is handled. The id is then set to -1, so a repeat
     * broadcast is ignored. The toast depends on nOriginalDownload.
     */
    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            TalterenLog.e("downloadID : " + downloadID);
            TalterenLog.e("id : " + id);

            if(downloadID == id) {

                downloadID = -1;

                // For the four images from getInsta, only the fourth request's id is tracked, so
                // the toast appears when that one finishes.
                switch (nOriginalDownload) {
                    case 1:
                    case 3:
                        ToastUtil.show(mContext, getString(R.string.toast_download_complate_image), ToastUtil.Type.GREEN);
                        break;

                    case 2:
                        ToastUtil.show(mContext, getString(R.string.toast_download_complate_360_videoe), ToastUtil.Type.GREEN);
                        break;

                }

            }

        }
    };

    /**
     * Asks the stitch service for export images of the pano image. On success, the four URLs
     * image0 to image3 are downloaded in that order under mode 3.
     */
    private void getInsta(String space_panoimage) {
        TalterenLog.e("#### 인스타그램용 원본 이미지 다운로드 (getInsta) ####");

        HashMap<String, Object> params = new HashMap<>();
        params.put("url", space_panoimage);

        TalterenLog.e(params.toString());

        Call<JsonObject> getInsta = Retrofit_Stitch.getInstance().getService().getInsta(params);
        getInsta.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        JsonObject data = GsonParser.getJsonObject(jsonObject, "data");
                        if (data != null) {
                            String image0 = GsonParser.getString(data, "image0");
                            String image1 = GsonParser.getString(data, "image1");
                            String image2 = GsonParser.getString(data, "image2");
                            String image3 = GsonParser.getString(data, "image3");

                            nOriginalDownload = 3;
                            requestDownload(image0, image1, image2, image3);
                        }

                    } else {
                        ToastUtil.show(mContext, message);
                    }

                } else {
                    TalterenLog.e("onResponse : 실패");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Asks the stitch service to create the video of the pano image, showing a loading dialog
     * meanwhile. On success it calls getYoutube again to fetch the result. The dialog is dismissed
     * on both reply and failure.
     */
    private void addYoutube(String space_panoimage) {
        TalterenLog.e("#### 유튜브용 원본 동영상 생성 요청 (addYoutube) ####");

        showDialog(getString(R.string.loading_create_360_video));

        JsonObject json = new JsonObject();
        json.addProperty("url", space_panoimage);

        TalterenLog.e(json.toString());

        Call<JsonObject> addYoutube = Retrofit_Stitch.getInstance().getService().addYoutube(json);
        addYoutube.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissDialog();
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        getYoutube(space_panoimage);

                    } else {
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }

                } else {
                    TalterenLog.e("onResponse : 실패");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());

                dismissDialog();
            }
        });
    }

    /**
     * Fetches the video of the pano image. An ok reply's data.url is downloaded under mode 2. Any
     * other result means the video must be created, so addYoutube runs and then calls back here.
     * Trace: get not ok, then add ok, then get ok, then download.
     */
    private void getYoutube(String space_panoimage) {
        TalterenLog.e("#### 유튜브용 원본 동영상 다운로드 (getYoutube) ####");

        HashMap<String, Object> params = new HashMap<>();
        params.put("url", space_panoimage);

        TalterenLog.e(params.toString());

        Call<JsonObject> getYoutube = Retrofit_Stitch.getInstance().getService().getYoutube(params);
        getYoutube.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {

                        JsonObject data = GsonParser.getJsonObject(jsonObject, "data");
                        if (data != null) {
                            String url = GsonParser.getString(data, "url");

                            nOriginalDownload = 2;
                            requestDownload(url);
                        }

                    } else {
                        addYoutube(space_panoimage);
                    }

                } else {
                    TalterenLog.e("onResponse : 실패");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Enqueues one DownloadManager request per URL into the public Downloads folder, with a
     * notification on completion. Only the last request's id is kept in downloadID, which the
     * completion receiver matches.
     */
    private void requestDownload(String ... url) {

        for (int i = 0; i < url.length; i++) {
            String mUrl = url[i];
            // The file name is the text after the last slash: a/b/pano.jpg becomes pano.jpg. A URL
            // with no slash uses the whole string, since lastIndexOf returns -1 and adding 1 gives
            // 0.
            String dest = mUrl.substring(mUrl.lastIndexOf('/') + 1);

            DownloadManager.Request req = new DownloadManager.Request(Uri.parse(mUrl));
            req.setTitle(dest).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setMimeType("*/*")
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, dest);

            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            if (i == url.length - 1) {
                downloadID = dm.enqueue(req);
            } else {
                dm.enqueue(req);
            }

        }
    }

    /**
     * Toggles following the given member through FriendAction, with a loading dialog while the
     * request runs. The reply's isFollowing sets the button state and label; with a null button,
     * an OK popup is shown instead.
     */
    private void friend_update(final String member_id, final Button button) {
        TalterenLog.e("팔로우 <> 언팔로우(friend_update)");

        if (StringUtils.isEmpty(my_member_id)) {
            return;
        }

        RequestParams params = new RequestParams();
        // The target id is sent under both member_id and friend_id, with the viewer as my_id.
        params.put("member_id", member_id);
        params.put("friend_id", member_id);
        params.put("my_id", my_member_id);

        TalterenLog.e(params.toString());

        FriendAction.friend_update(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.label_loading));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                TalterenLog.e(response.toString());

                try {
                    String isFollowing = response.getString("isFollowing");

                    if (button != null) {
                        if (isFollowing.equals("Y")) {
                            button.setSelected(true);
                            button.setText(R.string.label_following);
                        } else {
                            button.setSelected(false);
                            button.setText(R.string.label_follow);
                        }
                    } else {
                        Utils.popup_center_ok(mContext, getString(R.string.complete_follow), new AlertListener() {
                            @Override
                            public void yes() {

                            }

                            @Override
                            public void no() {

                            }

                        });
                    }

                } catch (JSONException e) {
                    // A reply without isFollowing lands here and leaves the button unchanged.
                    e.printStackTrace();
                }
            }

            // Errors show an alert with the status code and message only while the screen is not
            // finishing.
            private void error(int statusCode, String message) {

                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
                throwable.printStackTrace();

                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();

                error(statusCode, throwable.getMessage());
            }

        });
    }

    /**
     * Opens the picture and video sheet at the tapped item, or at the first item when the ID is
     * null or not in the list. Nothing opens while spaceContentList is empty.
     */
    private void showSpaceContentList(String panodetail_id) {
        if (spaceContentList.isEmpty()) {
            return;
        }
        // Uses the BottomDialog2 style with a 290 dp peek height, unlike the other sheets here.
        BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDismissWithAnimation(true);

        View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_content_list, null);
        dialog.setContentView(view);
        BottomSheetBehavior<View> mBehavier = BottomSheetBehavior.from((View) view.getParent());
        mBehavier.setPeekHeight(Utils.dpToPx(290));

        ImageView selectPhoto = view.findViewById(R.id.selectPhoto);
        ImageView ivFullScreen = view.findViewById(R.id.ivFullScreen);
        YouTubePlayerView selectYoutube = view.findViewById(R.id.selectYoutube);
        // The YouTube player view follows the activity lifecycle through this observer until the
        // sheet closes.
        getLifecycle().addObserver(selectYoutube);
        // Dismissal releases the player view and forgets the player, so later pause calls never
        // reach a released one.
        dialog.setOnDismissListener(d -> {
            getLifecycle().removeObserver(selectYoutube);
            selectYoutube.release();
            selectYouTubePlayer = null;
        });

        SpaceContent spaceContent = null;

        // Searches for the tapped item. Every list item needs a non-null panodetail_id for the
        // equals call.
        boolean nextCheck = false;
        if (panodetail_id != null) {
            for (int i = 0; i < spaceContentList.size(); i++) {
                spaceContent = spaceContentList.get(i);
                if (spaceContent.panodetail_id.equals(panodetail_id)) {
                    nextCheck = true;
                    break;
                }
            }
        }

        // Found: the tapped item is shown and highlighted. When the id is not found or null, the
        // loop may have left spaceContent at the last item, so the first item is taken explicitly
        // and highlighted instead.
        if (nextCheck) {
            spaceContentListAdapter.setPanoDetailId(panodetail_id);

            setSelectSpaceContent(spaceContent, selectPhoto, ivFullScreen, selectYoutube);
        } else {
            spaceContent = spaceContentList.get(0);
            spaceContentListAdapter.setPanoDetailId(spaceContent.panodetail_id);

            setSelectSpaceContent(spaceContent, selectPhoto, ivFullScreen, selectYoutube);
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Three-column grid. The decoration gives the first row (positions 0 to 2) a 15 dp top gap
        // and every item a 5 dp bottom gap. The left and right columns get 10 dp toward the screen
        // edges, and the middle column 5 dp on each side.
        recyclerView.setLayoutManager(new GridLayoutManagerWrapper(mContext, 3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);

                if (parent.getChildAdapterPosition(view) <= 2)
                    outRect.top = Utils.dpToPx(15);
                outRect.bottom = Utils.dpToPx(5);

                int spanIdx = ((GridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();

                if (spanIdx == 0)
                    outRect.left = Utils.dpToPx(10);
                else if (spanIdx == 1) {
                    outRect.left = Utils.dpToPx(5);
                    outRect.right = Utils.dpToPx(5);
                } else if (spanIdx == 2)
                    outRect.right = Utils.dpToPx(10);

            }
        });
        // The adapter is shared between sheets. Its click listener is replaced here so item taps
        // update this sheet's views.
        recyclerView.setAdapter(spaceContentListAdapter);
        recyclerView.scrollToPosition(0);

        spaceContentListAdapter.setOnItemClickListener(new SpaceContentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, SpaceContent spaceContent) {
                setSelectSpaceContent(spaceContent, selectPhoto, ivFullScreen, selectYoutube);
            }
        });

        if (isActivityAvailable()) {
            dialog.show();
        }

    }

    /**
     * Opens an embedded page in its own WebView inside a full-height sheet, with zoom enabled and
     * a fixed user agent string. A button opens the same URL in the system browser.
     */
    private void showSpaceEmbed(final String embed_url, String embed_name) {
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDismissWithAnimation(true);

        View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_embed, null);
        dialog.setContentView(view);
        BottomSheetBehavior<View> mBehavier = BottomSheetBehavior.from((View) view.getParent());
        mBehavier.setPeekHeight(binding.getRoot().getHeight());

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        WebView webView = view.findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new EmbedWebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 자바스크립트 사용 여부
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("UTF-8"); // 텍스트 코딩을 utf-8 로
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString("Mozilla/5.0 (Windows Phone 8.0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36");

        TextView tvViewBrowser = view.findViewById(R.id.tvViewBrowser);

        tvTitle.setText(embed_name);
        // The load starts before the sheet is shown. This WebView is not given the spaceHandler
        // bridge.
        webView.loadUrl(embed_url);

        tvViewBrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(embed_url));
                SpaceViewActivity.this.startActivity(intent);
            }
        });

        if (isActivityAvailable()) {
            dialog.show();
        }

    }

    /**
     * Link handling for the embed sheet: http and https load in place, intent URIs are resolved to
     * an app or to their fallback URL, and any other scheme is passed to loadUrl.
     */
    private static class EmbedWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            TalterenLog.e("shouldOverrideUrlLoading");

            String url = request.getUrl().toString();
            TalterenLog.e(url);

            // Returning false lets the WebView load web links itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }

            // Otherwise allow the OS to handle it
            if (url.startsWith("intent://")) {
                try {
                    Context context = view.getContext();
                    // Any exception while parsing or starting the intent is caught, and the method
                    // then returns false.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                    if (intent != null) {
                        // 웹 페이지가 앱 내부 컴포넌트를 직접 지정하지 못하도록 제한
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);

                        PackageManager packageManager = context.getPackageManager();
                        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        // An intent URI whose own scheme is http or https is shown through its
                        // browser_fallback_url in this WebView. Otherwise the resolved app starts,
                        // or the fallback URL opens externally when no app matches.
                        if (intent.getScheme().equals("https") || intent.getScheme().equals("http")) {
                            view.loadUrl(intent.getStringExtra("browser_fallback_url"));
                            return true;
                        } else if (info != null) {
                            context.startActivity(intent);
                        } else {
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                            context.startActivity(fallbackIntent);
                        }
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            } else {
                // Other schemes are handed back to loadUrl and marked as handled.
                view.loadUrl(url);
                return true;
            }

            // Reached only when parseUri returns null.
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

    /**
     * Shows one content item in the sheet's preview area. Any current video is paused first, so
     * switching items never leaves one playing behind the new one.
     */
    private void setSelectSpaceContent(SpaceContent spaceContent, ImageView selectPhoto, ImageView ivFullScreen, YouTubePlayerView selectYoutube) {
        if (selectYouTubePlayer != null)
            selectYouTubePlayer.pause();

        if (spaceContent.isVideo) {

            selectPhoto.setVisibility(View.GONE);
            selectYoutube.setVisibility(View.VISIBLE);

            // The player becomes available asynchronously. Once it is ready it is remembered, and
            // the video id from the URL is cued at 0 seconds, which loads it without starting
            // playback.
            selectYoutube.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override public void onYouTubePlayer(@NonNull YouTubePlayer youTubePlayer) {
                    selectYouTubePlayer = youTubePlayer;
                    String vId = YoutubeUtil.getVideoId(spaceContent.youtube_video_url);
                    TalterenLog.e("vId : " + vId);
                    youTubePlayer.cueVideo(vId, 0.0f);
                }
            });

            // The full-screen button carries the current URL in its tag, so the listener opens
            // whichever item was selected last.
            ivFullScreen.setTag(spaceContent.youtube_video_url);
            ivFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {

                    // The inline video is paused before the full-screen player starts.
                    if (selectYouTubePlayer != null)
                        selectYouTubePlayer.pause();

                    String youtube_video_url = (String) v.getTag();
                    Intent intent = new Intent(mContext, FullScreenYoutubeViewActivity.class);
                    intent.putExtra("youtube_video_url", youtube_video_url);
                    startActivity(intent);
                }
            });

        } else {

            selectPhoto.setVisibility(View.VISIBLE);
            selectYoutube.setVisibility(View.GONE);

            // Pictures load through GlideManager into the preview and open in
            // FullScreenPhotoViewActivity.
            GlideManager.load(mContext, spaceContent.picture_url, selectPhoto);
            ivFullScreen.setTag(spaceContent.picture_url);
            ivFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    String fullScreenImgUrl = (String) v.getTag();
                    Intent intent = new Intent(mContext, FullScreenPhotoViewActivity.class);
                    intent.putExtra("image_url", fullScreenImgUrl);
                    startActivity(intent);
                }
            });

        }

    }

    /**
     * Time of the last accepted bridge call, in milliseconds since the epoch. It is 0 at start, so
     * the first call is always accepted.
     */
    private long clickTime;
    /**
     * Minimum gap, in milliseconds, between accepted bridge calls.
     */
    private final long CLICK_TERM = 1000;

    /**
     * Returns true when the call should be dropped, and only accepted calls move clickTime.
     * Accepted at t=0: a call at 600 is dropped, and one at 1000 is accepted because 1000 - 0 is
     * not below 1000.
     */
    private boolean singleClickCheck() {
        if (System.currentTimeMillis() - clickTime < CLICK_TERM) // 필요 시간 이내 일 때
            return true;

        clickTime = System.currentTimeMillis(); // 필요 시간 이내가 아닐 때
        return false;
    }

}

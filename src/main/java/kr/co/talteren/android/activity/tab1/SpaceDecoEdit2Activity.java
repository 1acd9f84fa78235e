/*
 * Hosts a web-based decoration editor for one space. A WebView loads the space's deco page, and
 * the horizontal plus menu calls an add* JavaScript function in it. The page calls back through
 * the spaceHandler bridge with click*, save*, cancel* and edit* events. Click and edit events open
 * native pickers (gallery plus photo editor, sticker, YouTube, embed, show, space connect, TTS,
 * link sheet), and onActivityResult passes the chosen value back into the page through a matching
 * *Url JavaScript function. Background music is looked up from the space's bgm index, registered
 * or removed on the server, and played through a single MediaPlayer that pauses with the activity.
 * The launch intent is reused as the result intent, so extras added during the session reach the
 * caller when a result is set.
 */
package kr.co.talteren.android.activity.tab1;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab1.deco.AddTtsActivity;
import kr.co.talteren.android.activity.tab1.deco.PhotoAlbumActivity;
import kr.co.talteren.android.activity.tab1.deco.SelectEmbedActivity;
import kr.co.talteren.android.activity.tab1.deco.SpaceConnectActivity;
import kr.co.talteren.android.activity.tab3.SelectStickerActivity;
import kr.co.talteren.android.activity.tab3.SpaceEdit2Activity;
import kr.co.talteren.android.adapter.SpacePlusAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.gallery.CustomGallery;
import kr.co.talteren.android.components.gallery.CustomGalleryActivity;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySpaceDecoEdit2Binding;
import kr.co.talteren.android.model.EffectPlus;
import kr.co.talteren.android.model.SellBuyMusic;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_SellBuyMusic;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.panels.item.ToolItem;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.validator.routines.UrlValidator;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on inherited helpers (showDialog, dismissDialog, isActivityAvailable) from its base class
 * for the upload progress dialog and for the guard before showing the link sheet.
 */
public class SpaceDecoEdit2Activity extends RootActivity {

    private Context mContext;
    private ActivitySpaceDecoEdit2Binding binding;

    private MediaPlayer mediaPlayer;
    private SellBuyMusic currentSellBuyMusic;

    /**
     * Holds the launch intent returned by getIntent(). It is also the intent handed to setResult,
     * so every putExtra on this field (reload, sell_buy_music, is_change_bgm, space) becomes part
     * of what the caller receives.
     */
    Intent intent;
    /**
     * Non-null when an existing space is edited. onCreate copies its ids and checks ownership
     * against it, and getSpace later replaces it with the server's copy before loading its
     * deco_url.
     */
    Space space;
    String my_member_id;
    String space_id;
    String space_url;
    String deco_url;
    /**
     * Non-null only when the screen is opened to build a new space. In that mode onCreate reads
     * the ids and coordinates from extras, loads deco_url straight away, and forwards everything
     * to SpaceEdit2Activity when Next is tapped.
     */
    Uri fileUri;

    String space_bge_cd;  //배경이미지 코드
    String space_bgm_cd;  //배경음악 코드

    /**
     * Request codes that onActivityResult switches on; each value is distinct so the returning
     * picker can be told apart. PESDK_RESULT and PESDK_RESULT_TEXT both come from the photo
     * editor, and they differ only in whether the uploaded URL goes to addPictureUrl or
     * addTextUrl.
     */
    private final int PESDK_RESULT = 100;
    private final int PESDK_RESULT_TEXT = 101;
    private final int FROM_CUSTOM_GALLERY_ONE = 200;
    private final int REQUEST_SELECT_STICKER = 300;
    private final int REQUEST_SELECT_MUSIC = 400;
    private final int REQUEST_SPACE_EDIT = 500;
    private final int REQUEST_SELECT_YOUTUBE = 600;
    private final int REQUEST_SELECT_EMBED = 700;
    private final int REQUEST_SELECT_SHOW = 800;
    private final int REQUEST_SPACE_CONNECT = 900;
    private final int REQUEST_ADD_TTS = 1000;

    /**
     * The three arrays are parallel: index i gives one menu entry's type code, icon and label, and
     * setPlusData pairs them by index. They must keep the same length and order. The type codes 1
     * to 10 are exactly the values the plus-menu switch in onCreate handles, e.g. index 2 gives
     * type 3, the music icon and the BGM label.
     */
    private final int[] array_plus_type_id = new int[]{ 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    private final int[] array_plus_res_id = new int[]{ R.drawable.ic_image, R.drawable.ic_video, R.drawable.ic_music_wht_m, R.drawable.ic_sticker, R.drawable.ic_link_m, R.drawable.ic_embed, R.drawable.ic_imagetext, R.drawable.ic_link_space, R.drawable.ic_tts, R.drawable.ic_text };
    private final String[] array_plus_name = new String[]{ "사진", "영상", "BGM", "스티커", "링크", "임베드", "전시", "공간연결", "TTS", "텍스트" };

    //이미지 최대 크기
    public final int IMAGE_MAX_WIDTH_SIZE = 2160;
    public final int IMAGE_MAX_HEIGHT_SIZE = 3840;
    public final int SPACE_IMAGE_SIZE = 3840;
    /**
     * Passed as the override size to every Glide downloadOnly request in this class: the gallery
     * pick, the photo editor result and the transparent base image for text.
     */
    public final int WEB_UPLOAD_IMAGE_SIZE = 1024;

    /**
     * Bound to the main looper. Bridge methods are called by the WebView on a background thread,
     * so each one posts its view and activity work here; createMusic also posts, so player and
     * music-bar changes run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Uri uploadUri;

    private final SpacePlusAdapter plusAdapter = new SpacePlusAdapter();

    /**
     * Set to true only after addBgm or delBgm succeed on the server. onBackPressed checks it and
     * sets RESULT_OK on the launch intent so the caller knows the space changed.
     */
    boolean isReload = false;

    /**
     * Filled only on the new-space path and forwarded unchanged to SpaceEdit2Activity; both stay
     * 0.0 when the extras are absent.
     */
    public double latitude = 0.0f;
    public double longitude = 0.0f;

    /**
     * Read from the intent only on the existing-space path and passed through to
     * SpaceEdit2Activity; false for new spaces.
     */
    boolean is_temp_save = false;

    /**
     * Set to true when a picker is opened from edit* and to false when opened from click*, so
     * the result can tell an edited item from a new one.
     */
    boolean is_embed_edit = false;
    /**
     * The same new-versus-edit switch for the show and TTS pickers, read in the
     * REQUEST_SELECT_SHOW and REQUEST_ADD_TTS branches.
     */
    boolean is_show_edit = false;
    boolean is_tts_edit = false;

    /**
     * Both start at 0 and are overwritten by getSpaceContentCnt. Until that response arrives the
     * video gate compares 0 >= 0 and shows the limit popup. After that, saveVideo and cancelVideo
     * move nVideoCnt up and down locally without asking the server.
     */
    int nVideoCnt = 0;            //공간 내 동영상 개수
    int nVideoLimitCnt = 0;       //공간 내 동영상 업로드 제한 개수

    //=========================================================
    //  데이터
    //=========================================================

    public static byte[] main_bytes = null;
    public static byte[] thum_bytes = null;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Kept as the activity itself; openEditor and openEditorText cast it back to Activity to
        // start the photo editor.
        mContext = this;

        binding = ActivitySpaceDecoEdit2Binding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        //내 회원아이디
        my_member_id = PrefUtils.getStringPreference( mContext, "member_id" );
        TalterenLog.e( "my_member_id : " + my_member_id );

        //data
        intent = getIntent();
        // The two launch modes are told apart by which extra is present: file_uri for a new space,
        // space for an existing one. If both were present, the space block below runs second and
        // its ids overwrite the ones read here.
        fileUri = intent.getParcelableExtra( "file_uri" );
        if( fileUri != null ) {
            TalterenLog.e( "공간 만들 때" );
            space_id = intent.getStringExtra( "space_id" );
            space_url = intent.getStringExtra( "space_url" );
            deco_url = intent.getStringExtra( "deco_url" );
            TalterenLog.e( "space_id : " + space_id );
            TalterenLog.e( "space_url : " + space_url );
            TalterenLog.e( "deco_url : " + deco_url );

            // getDoubleExtra falls back to 0.0 when the extra is missing, so a launch without
            // coordinates still proceeds.
            latitude = intent.getDoubleExtra( "latitude", 0.0f );
            longitude = intent.getDoubleExtra( "longitude", 0.0f );
            TalterenLog.e( "latitude : " + latitude );
            TalterenLog.e( "longitude : " + longitude );
        }

        space = (Space)intent.getSerializableExtra( "space" );
        if( space != null ) {
            TalterenLog.e( "이미 만들어진 공간일 때" );

            space_bge_cd = space.space_bge_cd;
            space_bgm_cd = space.space_bgm_cd;
            TalterenLog.e( "space_bge_cd : " + space_bge_cd );
            TalterenLog.e( "space_bgm_cd : " + space_bgm_cd );

            space_id = space.space_id;
            space_url = space.space_url;
            deco_url = space.deco_url;
            TalterenLog.e( "space_id : " + space_id );
            TalterenLog.e( "space_url : " + space_url );
            TalterenLog.e( "deco_url : " + deco_url );

            //로그인 맴버와 공간 유저가 다른 경우 (내 공간이 아닌 경우)
            if( !my_member_id.equals( space.member_id ) ) {
                ToastUtil.show( mContext, getString( R.string.not_space_creator ), ToastUtil.Type.RED );
                finish();
                return;
            }

            is_temp_save = intent.getBooleanExtra( "is_temp_save", false );
        }

        // Fills the adapter's data before setPlusAdapter attaches it to the RecyclerView, so the
        // first layout already has all ten entries.
        setPlusData();

        //[setOnClickListener] bind
        {
            //top
            binding.myTopTitle.setTitleName( getString( R.string.label_space_edit ) );
            binding.myTopTitle.setBgColor( getColor(R.color.dark_gray3_80));
            binding.myTopTitle.setLeftSideBtn( R.drawable.ic_nav_back, new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    onBackPressed();
                }
            } );
            // Next calls saveSpace() in the page and immediately opens SpaceEdit2Activity without
            // waiting for the script. The JavaScript callback only marks the result when it comes
            // back.
            binding.myTopTitle.setRightTextBtn( getString( R.string.label_next ), new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    //웹뷰 데코 저장
                    binding.webView.evaluateJavascript( "javascript:saveSpace()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            TalterenLog.e( "onReceiveValue : " + value );

                            // Here intent is still the activity field: the local Intent declared
                            // below is not in scope inside this callback. The reload flag and
                            // RESULT_OK therefore land on the launch intent.
                            intent.putExtra( "reload", true );
                            setResult( RESULT_OK, intent );
                        }
                    } );

                    //공간 생성 페이지로 이동
                    Intent intent = new Intent( mContext, SpaceEdit2Activity.class );
                    if( fileUri != null ) {
                        intent.putExtra( "file_uri", fileUri );
                        intent.putExtra( "space_id", space_id );
                        intent.putExtra( "space_url", space_url );
                        intent.putExtra( "latitude", latitude );
                        intent.putExtra( "longitude", longitude );
                    }
                    if( space != null ) {
                        intent.putExtra( "space", space );
                    }
                    intent.putExtra( "is_temp_save", is_temp_save );
                    // A RESULT_OK from SpaceEdit2Activity is handled in REQUEST_SPACE_EDIT, which
                    // finishes this screen as well.
                    startActivityForResult( intent, REQUEST_SPACE_EDIT );
                }
            } );

            // Hides the start hint 2000 ms after the screen is created.
            handler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    binding.tvStartInfo.setVisibility( View.GONE );
                }
            }, 2000);

            //add plus (recyclerview)
            {
                LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper( mContext, LinearLayoutManager.HORIZONTAL, false );
                binding.rvPlus.setLayoutManager( layoutManager );
                setPlusAdapter( binding.rvPlus );
                // Only the first item gets a 9 dp left offset. The row starts inset from the
                // screen edge, and the other items keep the offsets set by super.
                binding.rvPlus.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state ) {
                        super.getItemOffsets( outRect, view, parent, state );
                        int itemPosition = parent.getChildAdapterPosition( view );
                        if( itemPosition == 0 ) {
                            outRect.left = Utils.dpToPx( 9 );
                        }
                    }
                } );
            }

            //add help
            binding.ivClose.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                    binding.webView.evaluateJavascript( "javascript:cancelLastDeco()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            TalterenLog.e( "cancelLastDeco" );
                            TalterenLog.e( value );

                            if( value.equals( "ok" ) ) {
                                //결과
                            }
                        }
                    } );
                }
            } );
            // Dispatches on the plus_type_cd values set in setPlusData. Every entry except BGM
            // follows one pattern: hide the music bar, show the step-1 help text and call the
            // page's add* function. The step-2 help text and the native picker come later from the
            // matching click* method on the bridge.
            plusAdapter.setOnItemClickListener( new SpacePlusAdapter.OnItemClickListener() {
                @Override
                public void onItemClick( View view, int pos, EffectPlus plus ) {
                    switch( plus.plus_type_cd ) {
                        case 1: {   //사진
                            visibleMusicInfo( false );
                            binding.layoutBottomHelp.setVisibility( View.VISIBLE );
                            binding.tvHelp.setText( R.string.label_space_edit_picture_1 );
                            binding.webView.evaluateJavascript( "javascript:addPicture()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addPicture" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                            break;
                        }
                        case 2: {   //영상
                            TalterenLog.e( "nVideoCnt : " + nVideoCnt );
                            TalterenLog.e( "nVideoLimitCnt : " + nVideoLimitCnt );

                            // Refuses when the count has reached the limit. For example, with
                            // nVideoCnt 3 and nVideoLimitCnt 3 it shows the limit popup and
                            // returns before any help text or JavaScript runs. With 2 of 3 it
                            // proceeds to addVideo().
                            if( nVideoCnt >= nVideoLimitCnt ) {
                                Utils.popup_center_ok( mContext, getString( R.string.video_limit_cnt, String.valueOf( nVideoLimitCnt ) ), null );
                                return;
                            }

                            visibleMusicInfo( false );
                            binding.layoutBottomHelp.setVisibility( View.VISIBLE );
                            binding.tvHelp.setText( R.string.label_space_edit_video_1 );
                            binding.webView.evaluateJavascript( "javascript:addVideo()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addVideo" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                            break;
                        }
                        case 3: {   //BGM
                            // BGM bypasses the web page. It opens SelectBgmActivity with the
                            // current selection, which may be null, and the outcome is handled in
                            // the REQUEST_SELECT_MUSIC branch.
                            Intent intent = new Intent( mContext, SelectBgmActivity.class );
                            intent.putExtra( "sell_buy_music", currentSellBuyMusic );
                            startActivityForResult( intent, REQUEST_SELECT_MUSIC );
                            break;
                        }
                        case 4: {   //스티커
                            visibleMusicInfo( false );
                            binding.layoutBottomHelp.setVisibility( View.VISIBLE );
                            binding.tvHelp.setText( R.string.label_space_edit_sticker_1 );
                            binding.webView.evaluateJavascript( "javascript:addSticker()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addSticker" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                            break;
                        }
                        case 5: {   //링크
                            visibleMusicInfo( false );
                            binding.layoutBottomHelp.setVisibility( View.VISIBLE );
                            binding.tvHelp.setText( R.string.label_space_edit_link_1 );
                            binding.webView.evaluateJavascript( "javascript:addLink()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addLink" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                            break;
                        }
                        case 6: {   //임베드
                            visibleMusicInfo( false );
                            binding.layoutBottomHelp.setVisibility( View.VISIBLE );
                            binding.tvHelp.setText( R.string.label_space_edit_embed_1 );
                            binding.webView.evaluateJavascript( "javascript:addEmbed()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addEmbed" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                            break;
                        }
                        case 7: {   //전시
                            visibleMusicInfo( false );
                            binding.layoutBottomHelp.setVisibility( View.VISIBLE );
                            binding.tvHelp.setText( R.string.label_space_edit_show_1 );
                            binding.webView.evaluateJavascript( "javascript:addShow()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addShow" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                            break;
                        }
                        case 8: {   //공간연결
                            visibleMusicInfo( false );
                            binding.layoutBottomHelp.setVisibility( View.VISIBLE );
                            binding.tvHelp.setText( R.string.label_space_edit_space_connect_1 );
                            binding.webView.evaluateJavascript( "javascript:addGate()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addGate" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                            break;
                        }
                        case 9: {   //TTS
                            visibleMusicInfo( false );
                            binding.layoutBottomHelp.setVisibility( View.VISIBLE );
                            binding.tvHelp.setText( R.string.label_space_edit_tts_1 );
                            binding.webView.evaluateJavascript( "javascript:addTts()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addTts" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                            break;
                        }
                        case 10: { //텍스트
                            visibleMusicInfo( false );
                            binding.layoutBottomHelp.setVisibility( View.VISIBLE );
                            binding.tvHelp.setText( R.string.label_space_edit_text_1 );
                            binding.webView.evaluateJavascript( "javascript:addText()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addText" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                            break;
                        }
                    }
                }
            } );

            //web view
            WebSettings webSettings = binding.webView.getSettings();
            // JavaScript must be enabled for the add*, save* and *Url calls and for the
            // spaceHandler bridge to work at all.
            webSettings.setJavaScriptEnabled( true );
            webSettings.setLoadWithOverviewMode( true );                                    //WebView 화면크기에 맞추도록 설정 - setUseWideViewPort 와 같이 써야함
            webSettings.setUseWideViewPort( true );                                         //wide viewport 설정 - setLoadWithOverviewMode 와 같이 써야함
            webSettings.setDefaultTextEncodingName( "UTF-8" );                              //인코딩 설정
            webSettings.setDatabaseEnabled( true );                                         //HTML 데이터베이스 지원
            webSettings.setDomStorageEnabled( true );                                       //로컬 스토리지 사용 여부
            // With LOAD_NO_CACHE, each load of deco_url is fetched from the network rather than
            // served from the WebView cache.
            webSettings.setCacheMode( WebSettings.LOAD_NO_CACHE );                          //캐시 사용 안 함
            // The page reaches AndroidBridge as the global spaceHandler object; only the methods
            // annotated with @JavascriptInterface are callable from JavaScript.
            binding.webView.addJavascriptInterface( new AndroidBridge(), "spaceHandler" );  //javascript interface setting
            binding.webView.setWebChromeClient( new MyWebChromeClient() );                  //javascript chrome client setting
            binding.webView.setWebViewClient( new MyWebViewClient() );                      //web view client setting

            //bgm layout
            binding.tvAlbumName.setSelected( true );
            // Tapping the music bar toggles play and pause. It does nothing until createMusic has
            // built a player.
            binding.layoutMusicInfo.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if( mediaPlayer != null ) {
                        if( mediaPlayer.isPlaying() ) {
                            startMusic( false );
                        } else {
                            startMusic( true );
                        }
                    }
                }
            } );
        }

        //[init] data setting
        {
            // New spaces load deco_url from the intent right away. Existing spaces wait for
            // getSpace, so their page comes from the deco_url the server returns. The zero-delay
            // post queues loadUrl on the view instead of calling it inside onCreate.
            if( fileUri != null ) {
                TalterenLog.e( "loadUrl(Deco) : " + deco_url );
                binding.webView.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        binding.webView.loadUrl( deco_url );
                    }
                }, 0 );
            }

            //공간 조회
            if( space != null ) {
                getSpace();
            }

            //공간 내 컨텐츠 카운트
            getSpaceContentCnt();
        }
    }

    @Override
    protected void onResume() {
        // Lets the WebView resume the timers and scripts paused in onPause. Music is not restarted
        // here; the user resumes it by tapping the music bar.
        super.onResume();

        //웹뷰 resume
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        //배경 음악 정지
        startMusic( false );

        //웹뷰 pause
        binding.webView.onPause();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released and set to null so startMusic and the music-bar toggle become
        // no-ops afterwards.
        if( mediaPlayer != null ) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        //웹뷰 삭제
        binding.webView.destroyDrawingCache();
        // Destroying the WebView frees its page and bridge; the binding's WebView must not be used
        // after this call.
        binding.webView.destroy();

        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 음악 실행/정지
     *
     * @param is_start  true - 실행, false - 정지
     */
    private void startMusic( boolean is_start ) {
        if( mediaPlayer != null ) {
            if( is_start ) {
                mediaPlayer.start();
                binding.tvAlbumName.setSelected( true );
                binding.tvAlbumName.setTextColor( getColor( R.color.white_ic ) );
                binding.ivMusicIcon.setImageResource( R.drawable.ic_music_wht_s );
            } else {
                mediaPlayer.pause();
                binding.tvAlbumName.setSelected( false );
                binding.tvAlbumName.setTextColor( getColor( R.color.white_ic_50 ) );
                binding.ivMusicIcon.setImageResource( R.drawable.ic_music_off_gray_m );
            }
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        TalterenLog.e( "***** onActivityResult() - requestCode : " + requestCode );
        TalterenLog.e( "***** onActivityResult() - resultCode : " + resultCode );
        TalterenLog.e( "***** onActivityResult() - data : " + data );

        // Most branches share one shape. On success the picked value is handed to the page through
        // a *Url JavaScript function, with each argument wrapped by JSONObject.quote so any text
        // becomes a valid JavaScript string literal. Otherwise the help bar is hidden and the
        // music bar restored, undoing what the plus-menu click set up.
        switch( requestCode ) {
            case PESDK_RESULT: {
                TalterenLog.e( "PESDK_RESULT" );

                if( resultCode == Activity.RESULT_OK ) {
                    TalterenLog.e( "RESULT_OK" );

                    final EditorSDKResult result = new EditorSDKResult( data );
                    // The editor result wraps the returned intent; notifyGallery is called before
                    // the result uri is read.
                    result.notifyGallery( -4 );

                    Uri resultUri = result.getResultUri();
                    TalterenLog.e( "resultURI :  " + resultUri );

                    if( resultUri != null ) {
                        //이미지 업로드
                        uploadImageUri( resultUri, false );
                    }

                } else if( resultCode == Activity.RESULT_CANCELED ) {
                    TalterenLog.e( "RESULT_CANCELED" );

                    // The source uri is only logged; a cancel just closes the help step.
                    Uri sourceUri = new EditorSDKResult( data ).getSourceUri();
                    TalterenLog.e( "sourceURI : " + sourceUri );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
                break;
            }
            case PESDK_RESULT_TEXT: {   //텍스트에 대한 결과는 웹뷰에 넣지 않고 서버에 업로드 후, 해당 업로드 된 파일의 URL 값을 전달함
                TalterenLog.e( "PESDK_RESULT_TEXT" );

                if( resultCode == Activity.RESULT_OK ) {
                    TalterenLog.e( "RESULT_OK" );

                    final EditorSDKResult result = new EditorSDKResult( data );
                    result.notifyGallery( -4 );

                    Uri resultUri = result.getResultUri();
                    TalterenLog.e( "resultURI :  " + resultUri );

                    if( resultUri != null ) {
                        //이미지 업로드
                        uploadImageUri( resultUri, true );
                    }

                } else if( resultCode == Activity.RESULT_CANCELED ) {
                    TalterenLog.e( "RESULT_CANCELED" );

                    Uri sourceUri = new EditorSDKResult( data ).getSourceUri();
                    TalterenLog.e( "sourceURI : " + sourceUri );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
                break;
            }
            case FROM_CUSTOM_GALLERY_ONE: {
                if( resultCode == RESULT_OK ) {
                    if( data != null ) {
                        // The gallery was opened with select_count 1, so only the first selected
                        // item is used below.
                        ArrayList<CustomGallery> selectItemList = (ArrayList<CustomGallery>)data.getSerializableExtra( "select_item_list" );
                        TalterenLog.e( "selectItemList Size : " + selectItemList.size() );

                        if( selectItemList.size() > 0 ) {
                            TalterenLog.e( "Uri toString : " + Uri.parse( selectItemList.get( 0 ).imgPath ).toString() );

                            // Glide's submit().get() blocks until the file is ready, so the fetch
                            // runs on AsyncTask's background executor. The resulting cached file
                            // is then opened in the photo editor through openEditor, and its
                            // result returns as PESDK_RESULT.
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        File file = Glide.with( mContext ).downloadOnly().load( selectItemList.get( 0 ).imgPath ).override( WEB_UPLOAD_IMAGE_SIZE, WEB_UPLOAD_IMAGE_SIZE ).submit().get();
                                        TalterenLog.e( "file.length : " + file.length() );

                                        openEditor( Uri.fromFile( file ) );
                                    } catch( InterruptedException | ExecutionException e ) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
                break;
            }
            case REQUEST_SELECT_STICKER: {
                TalterenLog.e( "## REQUEST_SELECT_STICKER ##" );
                if( resultCode == RESULT_OK ) {
                    if( data != null ) {
                        String sticker_url = data.getStringExtra( "sticker_url" );
                        TalterenLog.e( "sticker_url : " + sticker_url );

                        //등록된 스티커 이미지 추가
                        binding.webView.evaluateJavascript( "javascript:addStickerUrl(" + JSONObject.quote( sticker_url ) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                TalterenLog.e( "addStickerUrl" );
                                TalterenLog.e( value );

                                if( value.equals( "ok" ) ) {
                                    //결과
                                }
                            }
                        } );
                    }
                } else {
                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
                break;
            }
            case REQUEST_SELECT_MUSIC: {
                TalterenLog.e( "## REQUEST_SELECT_MUSIC ##" );
                if( resultCode == RESULT_OK ) {
                    if( data != null ) {
                        // A null selection means the user cleared the music. The branch below then
                        // deletes the server BGM instead of registering one. Both extras go on the
                        // launch intent, which is what this activity later hands to setResult.
                        SellBuyMusic selectSellBuyMusic = (SellBuyMusic)data.getSerializableExtra( "sell_buy_music" );
                        currentSellBuyMusic = selectSellBuyMusic;
                        intent.putExtra( "sell_buy_music", currentSellBuyMusic );
                        intent.putExtra( "is_change_bgm", true );

                        //공간 음악 등록 및 삭제
                        if( currentSellBuyMusic != null ) {
                            //등록
                            addBgm( currentSellBuyMusic );
                        } else {
                            //삭제
                            delBgm();
                        }
                    }
                } else {
                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
                break;
            }
            case REQUEST_SPACE_EDIT: {
                if( resultCode == RESULT_OK ) {
                    if( data != null ) {
                        // The local space shadows the field. The space returned by
                        // SpaceEdit2Activity is copied onto the launch intent, and this activity
                        // also finishes with RESULT_OK, ending the whole edit flow.
                        Space space = (Space)data.getSerializableExtra( "space" );
                        this.intent.putExtra( "space", space );
                        setResult( RESULT_OK, this.intent );
                        finish();
                    }
                }
                break;
            }
            case REQUEST_SELECT_YOUTUBE: {
                if( resultCode == RESULT_OK ) {
                    if( data != null ) {
                        String youtube_video_url = data.getStringExtra( "youtube_video_url" );
                        TalterenLog.e( "youtube_video_url : " + youtube_video_url );

                        // An empty or missing URL is ignored, and nothing is sent to the page.
                        if( StringUtils.isNotEmpty( youtube_video_url ) ) {
                            //동영상 임베드 처리
                            binding.webView.evaluateJavascript( "javascript:addVideoUrl(" + JSONObject.quote( youtube_video_url ) + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addVideoUrl" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                        }
                    }
                } else {
                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
                break;
            }
            case REQUEST_SELECT_EMBED: {
                if( resultCode == RESULT_OK ) {
                    if( data != null ) {
                        String embed_id = data.getStringExtra( "embed_id" );
                        String embed_url = data.getStringExtra( "embed_url" );
                        String thum_url = data.getStringExtra( "thum_url" );
                        TalterenLog.e( "embed_id : " + embed_id );
                        TalterenLog.e( "embed_url : " + embed_url );
                        TalterenLog.e( "thum_url : " + thum_url );

                        // The flag set by clickEmbed or editEmbed is read once here. Edit mode
                        // calls editEmbedUrl so the existing item is kept; otherwise addEmbedUrl
                        // creates a new one.
                        boolean edit_mode = is_embed_edit;
                        TalterenLog.e( "edit_mode : " + edit_mode );

                        // The thumbnail is optional; a null is turned into an empty string before
                        // it is quoted.
                        if( thum_url == null ) {
                            thum_url = "";
                        }

                        // Both the id and the URL are required; if either is empty the result is
                        // not sent to the page.
                        if( StringUtils.isNotEmpty( embed_id ) && StringUtils.isNotEmpty( embed_url ) ) {
                            //임베드 처리
                            if( edit_mode ) {
                                //컨텐츠 유지
                                binding.webView.evaluateJavascript( "javascript:editEmbedUrl(" + JSONObject.quote( embed_id ) + ", " + JSONObject.quote( embed_url ) + ", " + JSONObject.quote( thum_url ) + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        TalterenLog.e( "editEmbedUrl" );
                                        TalterenLog.e( value );

                                        if( value.equals( "ok" ) ) {
                                            //결과
                                        }
                                    }
                                } );
                            } else {
                                //컨텐츠 생성
                                binding.webView.evaluateJavascript( "javascript:addEmbedUrl(" + JSONObject.quote( embed_id ) + ", " + JSONObject.quote( embed_url ) + ", " + JSONObject.quote( thum_url ) + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        TalterenLog.e( "addEmbedUrl" );
                                        TalterenLog.e( value );

                                        if( value.equals( "ok" ) ) {
                                            //결과
                                        }
                                    }
                                } );
                            }
                        }
                    }
                } else {
                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
                break;
            }
            case REQUEST_SELECT_SHOW: {
                if( resultCode == RESULT_OK ) {
                    if( data != null ) {
                        String show_id = data.getStringExtra( "show_id" );
                        TalterenLog.e( "show_id : " + show_id );

                        // Edit mode calls editShowUrl for the item opened through editShow;
                        // otherwise addShowUrl adds a new show.
                        boolean edit_mode = is_show_edit;
                        TalterenLog.e( "edit_mode : " + edit_mode );

                        if( StringUtils.isNotEmpty( show_id ) ) {
                            //전시 처리
                            if( edit_mode ) {
                                binding.webView.evaluateJavascript( "javascript:editShowUrl(" + JSONObject.quote( show_id ) + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        TalterenLog.e( "editShowUrl" );
                                        TalterenLog.e( value );

                                        if( value.equals( "ok" ) ) {
                                            //결과
                                        }
                                    }
                                } );
                            } else {
                                binding.webView.evaluateJavascript( "javascript:addShowUrl(" + JSONObject.quote( show_id ) + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        TalterenLog.e( "addShowUrl" );
                                        TalterenLog.e( value );

                                        if( value.equals( "ok" ) ) {
                                            //결과
                                        }
                                    }
                                } );
                            }
                        }
                    }
                } else {
                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
                break;
            }
            case REQUEST_SPACE_CONNECT: {
                if( resultCode == RESULT_OK ) {
                    if( data != null ) {
                        // These locals shadow the space_id field. The picked space id and its
                        // owner's member id are passed together to addGateUrl, and both must be
                        // non-empty.
                        String space_id = data.getStringExtra( "space_id" );
                        String member_id = data.getStringExtra( "member_id" );
                        TalterenLog.e( "space_id : " + space_id );
                        TalterenLog.e( "member_id : " + member_id );

                        if( StringUtils.isNotEmpty( space_id ) && StringUtils.isNotEmpty( member_id ) ) {
                            //공간연결 처리
                            binding.webView.evaluateJavascript( "javascript:addGateUrl(" + JSONObject.quote( space_id ) + ", " + JSONObject.quote( member_id ) + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addGateUrl" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                        }
                    }
                } else {
                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
                break;
            }
            case REQUEST_ADD_TTS: {
                if( resultCode == RESULT_OK ) {
                    if( data != null ) {
                        String tts_id = data.getStringExtra( "tts_id" );
                        TalterenLog.e( "tts_id : " + tts_id );

                        // Edit mode calls editTtsUrl on the item opened through editTts; otherwise
                        // addTtsUrl adds a new one.
                        boolean edit_mode = is_tts_edit;
                        TalterenLog.e( "edit_mode : " + edit_mode );

                        if( StringUtils.isNotEmpty( tts_id ) ) {
                            //TTS 처리
                            if( edit_mode ) {
                                //컨텐츠 유지
                                binding.webView.evaluateJavascript( "javascript:editTtsUrl(" + JSONObject.quote( tts_id ) + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        TalterenLog.e( "editTtsUrl" );
                                        TalterenLog.e( value );

                                        if( value.equals( "ok" ) ) {
                                            //결과
                                        }
                                    }
                                } );
                            } else {
                                //컨텐츠 생성
                                binding.webView.evaluateJavascript( "javascript:addTtsUrl(" + JSONObject.quote( tts_id ) + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        TalterenLog.e( "addTtsUrl" );
                                        TalterenLog.e( value );

                                        if( value.equals( "ok" ) ) {
                                            //결과
                                        }
                                    }
                                } );
                            }
                        }
                    }
                } else {
                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        //변경된 데이터가 있을 경우 리로드 해야함
        if( isReload ) {
            setResult( RESULT_OK, intent );
        }

        Utils.popup_center_yesno( mContext, getString( R.string.exit_space_deco ), new AlertListener() {
            @Override
            public void yes() {
                finish();
            }

            @Override
            public void no() {
                //nothing
            }
        } );
    }

    /**
     * Dynamic Music Player Generation
     *
     * @param selectSellBuyMusic    SellBuyMusic
     */
    private void createMusic( SellBuyMusic selectSellBuyMusic ) {
        handler.post( new Runnable() {
            public void run() {
                if( mediaPlayer != null ) {
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                //음악 설정된 경우만
                if( selectSellBuyMusic != null ) {
                    mediaPlayer = MediaPlayer.create( mContext, Uri.parse( selectSellBuyMusic.musicUrl ) );
                    if( mediaPlayer != null ) {
                        mediaPlayer.setLooping( true );
                        // Playback starts only while the activity is resumed. A response that
                        // arrives in the background creates the player paused, and the user starts
                        // it with a tap.
                        if( getLifecycle().getCurrentState() == Lifecycle.State.RESUMED ) {
                            startMusic( true );
                        }
                    }

                    binding.layoutMusicInfo.setVisibility( View.VISIBLE );
                    binding.tvAlbumName.setText( selectSellBuyMusic.musicTitle + " - " + selectSellBuyMusic.musician );
                } else {
                    // The old player was already released above, so this call is a no-op; the bar
                    // is hidden and its title cleared.
                    startMusic( false );
                    binding.layoutMusicInfo.setVisibility( View.GONE );
                    binding.tvAlbumName.setText( "" );
                }
            }
        } );
    }

    /**
     * Showing requires a player. For example, after delBgm has released and nulled the player, a
     * request to show the bar hides it instead. Hiding always hides.
     */
    private void visibleMusicInfo( boolean is_visible ) {
        if( is_visible ) {
            if( mediaPlayer != null ) {
                binding.layoutMusicInfo.setVisibility( View.VISIBLE );
            } else {
                binding.layoutMusicInfo.setVisibility( View.GONE );
            }
        } else {
            binding.layoutMusicInfo.setVisibility( View.GONE );
        }
    }

    /**
     * 스페이스 조회
     */
    private void getSpace() {
        TalterenLog.e( "#### 공간 조회 (getSpace) ####" );

        HashMap< String, Object > params = new HashMap<>();
        params.put( "space_id", space_id );
        params.put( "member_id", space.member_id );
        params.put( "login_member_id", my_member_id );
        TalterenLog.e( params.toString() );

        Retrofit_Space.getInstance().getService().getSpace( params ).enqueue( new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call, Response<JsonObject> response ) {
                if( response.isSuccessful() ) {
                    TalterenLog.e( "onResponse : 성공" );

                    JsonObject resObj = response.body();
                    TalterenLog.e( resObj.toString() );

                    // The body is expected to carry result and message; ok selects the data
                    // branch, and any other result shows the server message as a toast.
                    String resultStr = resObj.get( "result" ).getAsString();
                    String messageStr = resObj.get( "message" ).getAsString();

                    if( resultStr.equals( "ok" ) ) {
                        JsonObject jsonObj = GsonParser.getJsonObject( resObj, "data" );
                        // Without a data object, neither the page nor the music is loaded.
                        if( jsonObj != null ) {
                            space = GsonParser.parseSpace( jsonObj );

                            TalterenLog.e( "loadUrl(Deco) : " + space.deco_url );
                            binding.webView.postDelayed( new Runnable() {
                                @Override
                                public void run() {
                                    binding.webView.loadUrl( space.deco_url );
                                }
                            }, 0 );

                            //공간 BGM 정보 조회 (음악 정보가 있을 경우만 처리)
                            sellbuymusic_list( space.bgm_idx );
                        }
                    } else {
                        ToastUtil.show( mContext, messageStr );
                    }
                } else {
                    TalterenLog.e( response.code() + "\n" + response.message() );
                    ToastUtil.show( mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED );
                }
            }

            @Override
            public void onFailure( Call<JsonObject> call, Throwable t ) {
                TalterenLog.e( "onFailure : " + t.getMessage() );
            }
        } );
    }

    /**
     * 공간 내 컨텐츠 카운트
     */
    private void getSpaceContentCnt() {
        TalterenLog.e( "#### 공간 내 컨텐츠 카운트 (getSpaceContentCnt) ####" );

        HashMap< String, Object > params = new HashMap<>();
        params.put( "space_id", space_id );
        params.put( "member_id", my_member_id );
        TalterenLog.e( params.toString() );

        Retrofit_Space.getInstance().getService().getSpaceContentCnt( params ).enqueue( new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call, Response<JsonObject> response ) {
                if( response.isSuccessful() ) {
                    TalterenLog.e( "onResponse : 성공" );

                    JsonObject resObj = response.body();
                    TalterenLog.e( resObj.toString() );

                    String resultStr = resObj.get( "result" ).getAsString();
                    String messageStr = resObj.get( "message" ).getAsString();

                    if( resultStr.equals( "ok" ) ) {
                        if( resObj.get("data").isJsonObject() ) {
                            JsonObject dataObj = resObj.get("data").getAsJsonObject();

                            String video_cnt = dataObj.get("video_cnt").getAsString();
                            String video_limit_cnt = dataObj.get("video_limit_cnt").getAsString();
                            nVideoCnt = NumberUtils.toInt(video_cnt);
                            nVideoLimitCnt = NumberUtils.toInt(video_limit_cnt);
                        }
                    } else {
                        ToastUtil.show( mContext, messageStr );
                    }
                } else {
                    TalterenLog.e( response.code() + "\n" + response.message() );
                    ToastUtil.show( mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED );
                }
            }

            @Override
            public void onFailure( Call<JsonObject> call, Throwable t ) {
                TalterenLog.e( "onFailure : " + t.getMessage() );
            }
        } );
    }

    /**
     * 셀바이 뮤지 음악 정보
     *
     * @param music_idx 음악번호 (쉼표로 연결)
     */
    private void sellbuymusic_list( String music_idx ) {
        TalterenLog.e("#### 셀바이 뮤지 BGM 검색 목록 (api_music) ####");

        // A space without BGM has an empty index, so the method returns before any request and no
        // player is built.
        if( StringUtils.isEmpty( music_idx ) ) {
            TalterenLog.e( "srchMusicIdx : " + music_idx );
            return;
        }

        JsonObject param = new JsonObject();
        param.addProperty( "procType", "list");                         //list : 자료구조 포함하여 반환(배열로)
        param.addProperty( "srchMusicIdx", music_idx );                 //검색할(특정) 음원번호(쉼표로 연결)
        param.addProperty( "srchKeyword", "");                          //음악제목, 음악가 등에 대한 키워드 검색
        param.addProperty( "freeYn", "A");                              //음악선택유료타입(A), 무료(Y) , 유료(N) 구분
        param.addProperty( "sortType", 2);                              //정렬 방식
        param.addProperty( "pageSize", 10);                             //한페이지 출력 개수
        param.addProperty( "pageNo",  1);                               //요청페이지번호
        TalterenLog.e( param.toString() );

        Retrofit_SellBuyMusic.getInstance().getService().sellbuymusic_list( param ).enqueue( new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call, Response<JsonObject> response ) {
                if( response.isSuccessful() ) {
                    TalterenLog.e( "onResponse : 성공" );

                    JsonObject resObj = response.body();
                    TalterenLog.e( resObj.toString() );

                    String resultStr = resObj.get( "returnCode" ).getAsString();
                    String messageStr = resObj.get( "returnMsg" ).getAsString();

                    // A returnCode of "00" is treated as success. Only the first object in
                    // musicList is used: it becomes currentSellBuyMusic, playback starts through
                    // createMusic, and the loop breaks.
                    if( resultStr.equals( "00" ) ) {
                        if( resObj.get("musicList").isJsonArray() ) {
                            JsonArray jsonArray = resObj.get("musicList").getAsJsonArray();
                            if( jsonArray.size() > 0 ) {
                                SellBuyMusic musicItem;
                                for (JsonElement jsonElement : jsonArray) {
                                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                                    if (jsonObject != null) {
                                        //검색 결과 값을 bean class 처리
                                        musicItem = GsonParser.parseSellBuyMusic(jsonObject);

                                        //변수 처리
                                        currentSellBuyMusic = musicItem;

                                        //백그라운드 음악 재생
                                        createMusic( currentSellBuyMusic );

                                        break;
                                    }
                                }
                            }
                        }

                    } else {
                        ToastUtil.show( mContext, messageStr );
                    }
                } else {
                    TalterenLog.e( "onResponse : 실패" );
                }
            }

            @Override
            public void onFailure( Call<JsonObject> call, Throwable t ) {
                TalterenLog.e( "onFailure : " + t.getMessage() );
            }
        } );
    }

    /**
     * 셀바이 뮤지 등록 음악 등록
     *
     * @param selectSellBuyMusic SellBuyMusic
     */
    private void addBgm( SellBuyMusic selectSellBuyMusic ) {
        TalterenLog.e( "#### 공간 음악 등록 (addBgm) ####" );

        JsonObject param = new JsonObject();
        param.addProperty( "member_id", my_member_id );                       //음악 등록자 회원번호
        param.addProperty( "space_id", space_id );                            //스페이스 고유 구분 키
        param.addProperty( "bgm_provider", "SBM" );                           //음악 제공 구분
        param.addProperty( "bgm_idx", selectSellBuyMusic.musicIdx );          //셀바이 뮤지 음악 고유번호
        param.addProperty( "bgm_url", selectSellBuyMusic.musicUrl );          //음원 URL 함께 등록
        TalterenLog.e( param.toString() );

        Retrofit_Space.getInstance().getService().addBgm( param ).enqueue( new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call, Response<JsonObject> response ) {
                if( response.isSuccessful() ) {
                    TalterenLog.e( "onResponse : 성공" );

                    JsonObject resObj = response.body();
                    TalterenLog.e( resObj.toString() );

                    String resultStr = resObj.get( "result" ).getAsString();
                    String messageStr = resObj.get( "message" ).getAsString();

                    if( resultStr.equals( "ok" ) ) {
                        //변경된 정보가 있음 (리로드 필요)
                        isReload = true;

                        //백그라운드 음악 재생
                        createMusic( selectSellBuyMusic );
                    } else {
                        ToastUtil.show( mContext, messageStr );
                    }
                } else {
                    TalterenLog.e( response.code() + "\n" + response.message() );
                    ToastUtil.show( mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED );
                }
            }

            @Override
            public void onFailure( Call<JsonObject> call, Throwable t ) {
                TalterenLog.e( "onFailure : " + t.getMessage() );
            }
        } );
    }

    /**
     * 셀바이 뮤지 등록 음악 삭제
     */
    private void delBgm() {
        TalterenLog.e( "#### 공간 음악 삭제 (delBgm) ####" );

        JsonObject param = new JsonObject();
        param.addProperty( "member_id", my_member_id );                             //음악 등록자 회원번호
        param.addProperty( "space_id", space_id );                                  //스페이스 고유 구분 키
        TalterenLog.e( param.toString() );

        Retrofit_Space.getInstance().getService().delBgm( param ).enqueue( new Callback<JsonObject>() {
            @Override
            public void onResponse( Call<JsonObject> call, Response<JsonObject> response ) {
                if( response.isSuccessful() ) {
                    TalterenLog.e( "onResponse : 성공" );

                    JsonObject resObj = response.body();
                    TalterenLog.e( resObj.toString() );

                    String resultStr = resObj.get( "result" ).getAsString();
                    String messageStr = resObj.get( "message" ).getAsString();

                    if( resultStr.equals( "ok" ) ) {
                        //변경된 정보가 있음 (리로드 필요)
                        isReload = true;

                        //백그라운드 음악 삭제
                        createMusic( null );
                    } else {
                        ToastUtil.show( mContext, messageStr );
                    }
                } else {
                    TalterenLog.e( response.code() + "\n" + response.message() );
                    ToastUtil.show( mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED );
                }
            }

            @Override
            public void onFailure( Call<JsonObject> call, Throwable t ) {
                TalterenLog.e( "onFailure : " + t.getMessage() );
            }
        } );
    }

    /**
     * Fills the adapter only when it is empty, so a repeated call cannot add a second set of ten
     * entries.
     */
    private void setPlusData() {
        //adapter init data
        {
            if( plusAdapter.getItemCount() == 0 ) {
                ArrayList< EffectPlus > effectPlusList = new ArrayList<>();

                for( int i = 0; i < array_plus_type_id.length; i++ ) {
                    EffectPlus item = new EffectPlus();
                    item.plus_type_cd = array_plus_type_id[ i ];
                    item.plus_res_id = array_plus_res_id[ i ];
                    item.plus_name = array_plus_name[ i ];
                    effectPlusList.add( item );
                }

                plusAdapter.setArrayData( effectPlusList );
            }
        }
    }

    /**
     * Attaches the shared adapter and starts the row at its first entry.
     */
    private void setPlusAdapter( RecyclerView recyclerView ) {
        recyclerView.setAdapter( plusAdapter );
        recyclerView.scrollToPosition( 0 );
    }

    /**
     * Gallery EXTERNAL_CONTENT_URI
     */
    private void imageFromGallery() {
        Intent intent = new Intent( mContext, CustomGalleryActivity.class );
        intent.putExtra( "select_count", 1 );

        startActivityForResult( intent, FROM_CUSTOM_GALLERY_ONE );
    }

    /**
     * 이미지 업로드
     *
     * @param file      file
     * @param is_text   텍스트 여부 (false - 이미지, true - 텍스트)
     */
    private void uploadImage( File file, boolean is_text ) {
        TalterenLog.e( "#### 사진추가 업로드 (uploadImage) ####" );

        showDialog( getString( R.string.label_file_uploading ) );

        TalterenLog.e( "space_id : " + space_id );
        TalterenLog.e( "member_id : " + my_member_id );
        String filename = UUID.randomUUID().toString();
        TalterenLog.e( "file_img : " + filename + ".jpg" );

        MultipartBody.Part multiPartFile = MultipartBody.Part.createFormData( "file_img", filename + ".jpg", RequestBody.create( MediaType.parse( "image/*" ), file ) );
        RequestBody space_id_part = RequestBody.create( MediaType.parse( "text/plain" ), space_id );
        RequestBody member_id_part = RequestBody.create( MediaType.parse( "text/plain" ), my_member_id );
        Retrofit_Space.getInstance().getService().uploadImage( multiPartFile, space_id_part, member_id_part ).enqueue( new Callback<JsonObject>() {

            @Override
            public void onResponse( Call<JsonObject> call, Response<JsonObject> response ) {
                dismissDialog();

                if( response.isSuccessful() ) {
                    TalterenLog.e( "onResponse : 성공" );

                    JsonObject resObj = response.body();
                    TalterenLog.e( resObj.toString() );

                    String resultStr = resObj.get( "result" ).getAsString();
                    String messageStr = resObj.get( "message" ).getAsString();

                    if( resultStr.equals( "ok" ) ) {
                        String url = resObj.get( "upload_url" ).getAsString();

                        if( is_text ) {
                            //텍스트
                            binding.webView.evaluateJavascript( "javascript:addTextUrl(" + JSONObject.quote( url ) + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addTextUrl" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                        } else {
                            //일반 이미지
                            binding.webView.evaluateJavascript( "javascript:addPictureUrl(" + JSONObject.quote( url ) + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    TalterenLog.e( "addPictureUrl" );
                                    TalterenLog.e( value );

                                    if( value.equals( "ok" ) ) {
                                        //결과
                                    }
                                }
                            } );
                        }
                    } else {
                        ToastUtil.show( mContext, messageStr );
                    }
                } else {
                    TalterenLog.e( response.code() + "\n" + response.message() );
                    ToastUtil.show( mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED );
                }
            }

            @Override
            public void onFailure( Call<JsonObject> call, Throwable t ) {
                dismissDialog();
                TalterenLog.e( "onFailure : " + t.getMessage() );
            }
        } );
    }

    /**
     * 이미지 편집기에서 이미지 편집
     *
     * @param sourceUri 이미지 URI
     */
    private void openEditor( Uri sourceUri ) {
        SettingsList settingsList = new PhotoEditorSettingsList( true );
        settingsList.getSettingsModel( LoadSettings.class ).setSource( sourceUri );
        new PhotoEditorBuilder( (Activity)mContext ).setSettingsList( settingsList ).startActivityForResult( (Activity)mContext, PESDK_RESULT );

        settingsList.release();
    }

    /**
     * 이미지 편집기에서 텍스트 편집
     *
     * @param sourceUri 이미지 URI
     */
    private void openEditorText( Uri sourceUri ) {
        SettingsList settingsText = createTextSettingList();
        settingsText.getSettingsModel( LoadSettings.class ).setSource( sourceUri );
        new PhotoEditorBuilder( (Activity)mContext ).setSettingsList( settingsText ).startActivityForResult( (Activity)mContext, PESDK_RESULT_TEXT );

        settingsText.release();
    }

    /**
     * 이미지 편집기 커스텀 (글씨만)
     *
     * @return SettingsList
     */
    private SettingsList createTextSettingList() {
        SettingsList result = new PhotoEditorSettingsList( true );
        result.getSettingsModel( UiConfigMainMenu.class ).setToolList( new ToolItem( "imgly_tool_text", R.string.pesdk_text_title_name, ImageSource.create( R.drawable.imgly_icon_tool_text ) ) );
        return result;
    }

    /**
     * 이미지 다운로드가 블로킹되므로 백그라운드 스레드에서 처리
     *
     * @param uri           image URI
     */
    private void uploadImageUri( Uri uri, boolean is_text ) {
        AsyncTask.execute( new Runnable() {
            @Override
            public void run() {
                // Glide resolves the editor's result uri into a local file, which uploadImage then
                // sends. Failures are printed, and nothing is uploaded or shown.
                try {
                    File file = Glide.with( mContext ).downloadOnly().load( uri ).override( WEB_UPLOAD_IMAGE_SIZE, WEB_UPLOAD_IMAGE_SIZE ).submit().get();
                    TalterenLog.e( "file.length : " + file.length() );
                    uploadImage( file, is_text );
                } catch( InterruptedException | ExecutionException e ) {
                    e.printStackTrace();
                }
            }
        } );
    }

    /**
     * AndroidBridge (웹에서 자바를 호출하는 인터페이스)
     * - 웹에서 호출된 UI 처리는 handler 로 메인 스레드에서 실행
     */
    private class AndroidBridge {
        @JavascriptInterface
        public void savePicture() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "savePicture()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void cancelPicture() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "cancelPicture()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void clickPicture() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "clickPicture()" );

                    binding.tvHelp.setText( R.string.label_space_edit_picture_2 );
                    imageFromGallery();
                }
            } );
        }

        @JavascriptInterface
        public void saveVideo() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "saveVideo()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );

                    // Counting the saved video here lets the plus-menu gate see it without another
                    // call to getSpaceContentCnt.
                    nVideoCnt = nVideoCnt + 1;
                    TalterenLog.e( "nVideoCnt : " + nVideoCnt );
                }
            } );
        }

        @JavascriptInterface
        public void cancelVideo() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "cancelVideo()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );

                    // Cancelling a video step lowers the local count by one, mirroring saveVideo.
                    nVideoCnt = nVideoCnt - 1;
                    TalterenLog.e( "nVideoCnt : " + nVideoCnt );
                }
            } );
        }

        @JavascriptInterface
        public void clickVideo() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "clickVideo()" );

                    binding.tvHelp.setText( R.string.label_space_edit_video_2 );
                    // Opens the YouTube picker; the chosen URL returns through
                    // REQUEST_SELECT_YOUTUBE to addVideoUrl.
                    Intent intent = new Intent( mContext, SelectYoutubeActivity.class );
                    startActivityForResult( intent, REQUEST_SELECT_YOUTUBE );
                }
            } );
        }

        @JavascriptInterface
        public void saveSticker() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "saveSticker()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void cancelSticker() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "cancelSticker()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void clickSticker() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "clickSticker()" );

                    // Opens the sticker picker; the chosen URL returns through
                    // REQUEST_SELECT_STICKER to addStickerUrl.
                    binding.tvHelp.setText( R.string.label_space_edit_sticker_2 );
                    Intent intent = new Intent( mContext, SelectStickerActivity.class );
                    startActivityForResult( intent, REQUEST_SELECT_STICKER );
                }
            } );
        }

        @JavascriptInterface
        public void saveLink() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "saveLink()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void cancelLink() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "cancelLink()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void clickLink() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "clickLink()" );

                    binding.tvHelp.setText( R.string.label_space_edit_link_2 );

                    //링크 입력 bottom sheet dialog
                    BottomSheetDialog bottomDialogInputLink = new BottomSheetDialog( mContext, R.style.BottomDialog );
                    bottomDialogInputLink.setCanceledOnTouchOutside( true );
                    bottomDialogInputLink.setDismissWithAnimation( true );
                    bottomDialogInputLink.setOnDismissListener( new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss( DialogInterface dialog ) {
                            visibleMusicInfo( true );
                            binding.layoutBottomHelp.setVisibility( View.GONE );
                        }
                    } );

                    //bind
                    View view = View.inflate( mContext, R.layout.bottom_sheet_dialog_input_link, null );
                    bottomDialogInputLink.setContentView( view );

                    final EditText etInputLinkName = view.findViewById( R.id.etInputLinkName );
                    etInputLinkName.setOnFocusChangeListener( new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange( View v, boolean hasFocus ) {
                            // Each field's selected state follows its focus.
                            v.setSelected( hasFocus );
                        }
                    } );
                    final EditText etInputLinkUrl = view.findViewById( R.id.etInputLinkUrl );
                    etInputLinkUrl.setOnFocusChangeListener( new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange( View v, boolean hasFocus ) {
                            v.setSelected( hasFocus );
                        }
                    } );
                    final Button btnAdd = view.findViewById( R.id.btnAdd );
                    btnAdd.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick( View view ) {
                            String link_name = etInputLinkName.getText().toString().trim();
                            String link_url = etInputLinkUrl.getText().toString().trim();

                            // Both fields must be non-empty after trimming. The URL is then
                            // checked with a default UrlValidator, which accepts only the http,
                            // https and ftp schemes. For example, "example.com" without a scheme
                            // fails and focus moves back to the URL field.
                            if( StringUtils.isNotEmpty( link_name ) && StringUtils.isNotEmpty( link_url ) ) {
                                boolean isValid = new UrlValidator().isValid( link_url );
                                TalterenLog.e( "isValid : " + isValid );

                                if( isValid ) {
                                    //webview 호출 후 다이얼로그 종료 (입력값은 JS 문자열로 이스케이프)
                                    binding.webView.evaluateJavascript( "javascript:addLinkUrl(" + JSONObject.quote( link_name ) + ", " + JSONObject.quote( link_url ) + ")", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            TalterenLog.e( "addLinkUrl" );
                                            TalterenLog.e( value );

                                            if( value.equals( "ok" ) ) {
                                                //결과
                                            }

                                            // The sheet closes only after the page has answered
                                            // addLinkUrl, whatever the answer.
                                            bottomDialogInputLink.dismiss();
                                        }
                                    } );
                                } else {
                                    etInputLinkUrl.requestFocus();
                                    ToastUtil.show( mContext, getString( R.string.error_valid_url ) );
                                }
                            } else {
                                ToastUtil.show(mContext, getString( R.string.label_input_link ) );
                            }
                        }
                    } );

                    //show dialog
                    if( isActivityAvailable() ) {
                        bottomDialogInputLink.show();
                    }
                }
            } );
        }

        @JavascriptInterface
        public void saveEmbed() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "saveEmbed()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void cancelEmbed() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "cancelEmbed()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void clickEmbed() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "clickEmbed()" );

                    binding.tvHelp.setText( R.string.label_space_edit_embed_2 );
                    // Cleared so the picker's result takes the addEmbedUrl path in
                    // onActivityResult.
                    is_embed_edit = false;
                    Intent intent = new Intent( mContext, SelectEmbedActivity.class );
                    intent.putExtra( "space_id", space_id );
                    startActivityForResult( intent, REQUEST_SELECT_EMBED );
                }
            } );
        }

        /**
         * The page passes the item's current id, URL and thumbnail. They are forwarded as extras
         * with edit_mode true, and the flag set here makes the result go through editEmbedUrl.
         */
        @JavascriptInterface
        public void editEmbed( String embed_id, String embed_url, String thum_url ) {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "editEmbed()" );
                    is_embed_edit = true;

                    Intent intent = new Intent( mContext, SelectEmbedActivity.class );
                    intent.putExtra( "space_id", space_id );
                    intent.putExtra( "edit_mode", true );
                    intent.putExtra( "embed_id", embed_id );
                    intent.putExtra( "embed_url", embed_url );
                    intent.putExtra( "thum_url", thum_url );
                    startActivityForResult( intent, REQUEST_SELECT_EMBED );
                }
            } );
        }

        @JavascriptInterface
        public void saveShow() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "saveShow()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void cancelShow() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "cancelShow()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void clickShow() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "clickShow()" );

                    binding.tvHelp.setText( R.string.label_space_edit_show_2 );
                    is_show_edit = false;

                    // Show items are picked in PhotoAlbumActivity; the result returns through
                    // REQUEST_SELECT_SHOW.
                    Intent intent = new Intent( mContext, PhotoAlbumActivity.class );
                    intent.putExtra( "space_id", space_id );
                    startActivityForResult( intent, REQUEST_SELECT_SHOW );
                }
            } );
        }

        /**
         * Reopens the album picker for an existing show, with edit_mode and its show_id, so the
         * result goes through editShowUrl.
         */
        @JavascriptInterface
        public void editShow( String show_id ) {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "editShow()" );
                    is_show_edit = true;

                    Intent intent = new Intent( mContext, PhotoAlbumActivity.class );
                    intent.putExtra( "space_id", space_id );
                    intent.putExtra( "edit_mode", true );
                    intent.putExtra( "show_id", show_id );
                    startActivityForResult( intent, REQUEST_SELECT_SHOW );
                }
            } );
        }

        @JavascriptInterface
        public void saveGate() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "saveGate()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void cancelGate() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "cancelGate()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void clickGate() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "clickShow()" );

                    binding.tvHelp.setText( R.string.label_space_edit_space_connect_2 );

                    // Space connections have no edit variant; the picker's space and member ids go
                    // to addGateUrl.
                    Intent intent = new Intent( mContext, SpaceConnectActivity.class );
                    startActivityForResult( intent, REQUEST_SPACE_CONNECT );
                }
            } );
        }

        @JavascriptInterface
        public void saveTts() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "saveTts()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void cancelTts() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "cancelTts()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void clickTts() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "clickTts()" );

                    binding.tvHelp.setText( R.string.label_space_edit_tts_2 );
                    is_tts_edit = false;

                    // New TTS items are created in AddTtsActivity; the returned tts_id goes to
                    // addTtsUrl.
                    Intent intent = new Intent( mContext, AddTtsActivity.class );
                    intent.putExtra( "space_id", space_id );
                    startActivityForResult( intent, REQUEST_ADD_TTS );
                }
            } );
        }

        /**
         * Reopens AddTtsActivity for an existing item, with edit_mode and its tts_id, so the
         * result goes through editTtsUrl.
         */
        @JavascriptInterface
        public void editTts( String tts_id ) {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "editTts()" );
                    is_tts_edit = true;

                    Intent intent = new Intent( mContext, AddTtsActivity.class );
                    intent.putExtra( "space_id", space_id );
                    intent.putExtra( "edit_mode", true );
                    intent.putExtra( "tts_id", tts_id );
                    startActivityForResult( intent, REQUEST_ADD_TTS );
                }
            } );
        }

        @JavascriptInterface
        public void saveText() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "saveText()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void cancelText() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "cancelText()" );

                    visibleMusicInfo( true );
                    binding.layoutBottomHelp.setVisibility( View.GONE );
                }
            } );
        }

        @JavascriptInterface
        public void clickText() {
            handler.post( new Runnable() {
                @Override
                public void run() {
                    TalterenLog.e( "clickText()" );

                    binding.tvHelp.setText( R.string.label_space_edit_text_2 );

                    //로컬 투명 이미지 전달
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File file = Glide.with( mContext ).downloadOnly().load( R.drawable.transparent ).override( WEB_UPLOAD_IMAGE_SIZE, WEB_UPLOAD_IMAGE_SIZE ).submit().get();
                                TalterenLog.e( "file.length : " + file.length() );

                                openEditorText( Uri.fromFile( file ) );
                            } catch( InterruptedException | ExecutionException e ) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } );
        }
    }

    /**
     * Static, so it holds no reference to the activity. Apart from logging, it keeps navigation
     * inside this WebView: each requested URL is loaded into the same view.
     */
    private static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading( WebView view, WebResourceRequest request ) {
            TalterenLog.e( "shouldOverrideUrlLoading" );
            String url = request.getUrl().toString();
            TalterenLog.e( url );

            //해당 URL 로 Override
            view.loadUrl( url );

            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            TalterenLog.e( "onPageStarted" );
            TalterenLog.e( url );
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            TalterenLog.e( "onPageFinished" );
            TalterenLog.e( url );
            super.onPageFinished(view, url);
        }
    }

    /**
     * Static and holding no activity reference, it only logs the page title, JavaScript alert,
     * confirm and prompt dialogs and console messages, and defers to the default WebChromeClient
     * handling for each.
     */
    private static class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle( WebView view, String title ) {
            TalterenLog.e( "onReceivedTitle" );
            TalterenLog.e( title );
            super.onReceivedTitle( view, title );
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            TalterenLog.e( "onJsPrompt" );
            TalterenLog.e( "url : " + url );
            TalterenLog.e( "message : " + message );
            TalterenLog.e( "defaultValue : " + defaultValue );
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            TalterenLog.e( "onJsConfirm" );
            TalterenLog.e( "url : " + url );
            TalterenLog.e( "message : " + message );
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsAlert( WebView view, String url, String message, JsResult result) {
            TalterenLog.e( "onJsAlert" );
            TalterenLog.e( "url : " + url );
            TalterenLog.e( "message : " + message );

            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            TalterenLog.e( "onConsoleMessage : " + consoleMessage.message() );
            return super.onConsoleMessage(consoleMessage);
        }
    }
}

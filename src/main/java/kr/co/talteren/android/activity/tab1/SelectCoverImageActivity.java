/*
 * Lets the owner of a space pick a cover image by framing a region of the space's web page, or of
 * a gallery photo, and capturing that region of the screen. onCreate reads the space id and URL
 * from either a "file_uri" launch or a Space extra, sends away anyone who does not own the space,
 * and loads the URL into the WebView. The add button hides the frame overlay and asks for
 * screen-capture consent. onActivityResult then either starts ScreenCaptureService2 with the
 * frame's screen position and size (Android Q and later), or captures the display through a
 * VirtualDisplay and ImageReader, crops it to the frame and stores it in
 * SpaceEdit2Activity.captureBitmap. Cancellation or failure calls restoreFrame to show the overlay
 * again. A permission-checked ACTION_PICK lets a gallery photo replace the WebView.
 */
package kr.co.talteren.android.activity.tab1;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.nio.ByteBuffer;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab3.SpaceEdit2Activity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivitySelectCoverImageBinding;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.service.ScreenCaptureService2;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

public class SelectCoverImageActivity extends RootActivity {

    private Context mContext;

    private ActivitySelectCoverImageBinding binding;

    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them to tell a
     * gallery pick (100) from a screen-capture consent (200).
     */
    private final int FROM_ALBUM = 100;
    private final int EVENT_SCREENSHOT = 200;
    /**
     * Bound to the main looper, so the delayed hint-hiding runnable touches views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Logged-in member id read from preferences and compared with the space owner in onCreate.
     */
    String my_member_id;

    // 넘어가야할 데이터
    Intent intent;
    /**
     * These come from the launch intent. space_url feeds the page load, and on the pre-Q capture
     * path the launch intent itself is returned as the result.
     */
    Uri fileUri;
    Space space;
    String space_id;
    String space_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivitySelectCoverImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        my_member_id = PrefUtils.getStringPreference(mContext, "member_id");
        TalterenLog.e("my_member_id : " + my_member_id);

        intent = getIntent();

        // A "file_uri" launch supplies space_id and space_url as plain extras.
        fileUri = intent.getParcelableExtra("file_uri");
        if (fileUri != null) {
            TalterenLog.e("FROM SpaceDecoEditActivity");
            space_id = intent.getStringExtra("space_id");
            space_url = intent.getStringExtra("space_url");
            TalterenLog.e("space_id : " + space_id);
            TalterenLog.e("space_url : " + space_url);
        }

        // Read after the file_uri branch, so when both extras are present the Space values
        // overwrite space_id and space_url.
        space = (Space) intent.getSerializableExtra("space");
        if (space != null) {
            TalterenLog.e("FROM SpaceViewAcvivity");
            space_id = space.space_id; // 공간 고유 ID
            space_url = space.space_url; // 공간 URL
            TalterenLog.e("space_id : " + space_id);
            TalterenLog.e("space_url : " + space_url);

            // 공간의 소유자와 로그인한 사용자가 같지 않으면 튕겨냄
            if (!my_member_id.equals(space.member_id)) {
                ToastUtil.show(mContext, getString(R.string.not_space_creator), ToastUtil.Type.RED);
                finish();
                // Returning here skips all view and WebView setup, so a rejected user never loads
                // the page.
                return;
            }
        }

        binding.myTopTitle.setTitleName(getString(R.string.select_cover));
        binding.myTopTitle.setBgColor(getColor(R.color.dark_gray3_80));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hides the help text two seconds after creation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvHelp.setVisibility(View.GONE);
            }
        }, 2000);

        // 갤러리에서 가져오기
        binding.tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermission();
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // onPageFinished turns true once the WebView has finished a page and is never
                // cleared. Until then capture is refused with a retry toast.
                if (onPageFinished) {
                    // Saves the frame's background before clearing it so restoreFrame can put it
                    // back. The four edge views and the background are hidden so they are not in
                    // the captured pixels.
                    selectImageBackground = binding.vSelectImage.getBackground();
                    binding.vLeft.setVisibility(View.INVISIBLE);
                    binding.vTop.setVisibility(View.INVISIBLE);
                    binding.vRight.setVisibility(View.INVISIBLE);
                    binding.vBottom.setVisibility(View.INVISIBLE);
                    binding.vSelectImage.setBackground(null);
                    startTakeScreenShot();
                } else {
                    ToastUtil.show(mContext, getString(R.string.plz_try_again));
                }
            }
        });

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);             // 자바 스크립트 허용
        webSettings.setBuiltInZoomControls(true);           // 줌 컨트롤 허용
        webSettings.setLoadWithOverviewMode(true);          // 페이지 로드 시 컨텐츠 크기에 맞게 페이지 사이즈 자동 조절
        webSettings.setUseWideViewPort(true);               // wide viewport 사용하는 태그 적용 (반응형웹 적용 시)
        webSettings.setDisplayZoomControls(false);          // 화면 확대 축소 컨트롤 버튼 안보이게
        webSettings.setSupportZoom(false);                  // 실제 화면 확대 축소 기능 비활성화
        webSettings.setDefaultTextEncodingName("UTF-8");    // 한글 지원
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webView.setWebViewClient(new MyWebViewClient());
        TalterenLog.e("loadUrl(Space) : " + space_url);
        // The page load runs 500 ms after setup and uses whatever space_url holds when the
        // runnable fires.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.loadUrl(space_url);
            }
        }, 500);

        // On Q and later the activity finishes from a local broadcast, not from onActivityResult.
        // The receiver is registered here and unregistered under the same version check in
        // onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mAlertReceiver,
                    new IntentFilter("SelectCoverImage"));
        }
    }

    /**
     * Set by MyWebViewClient.onPageFinished. It gates the capture button.
     */
    boolean onPageFinished = false;

    /**
     * Frame background saved by the capture button and restored by restoreFrame.
     */
    private Drawable selectImageBackground;

    /**
     * Undoes the capture button's hiding: it shows the four edge views again and restores the
     * saved frame background. It is called on every cancel or failure path of the capture.
     */
    private void restoreFrame() {
        binding.vLeft.setVisibility(View.VISIBLE);
        binding.vTop.setVisibility(View.VISIBLE);
        binding.vRight.setVisibility(View.VISIBLE);
        binding.vBottom.setVisibility(View.VISIBLE);
        binding.vSelectImage.setBackground(selectImageBackground);
    }

    /**
     * 화면 캡쳐(스크린샷) 시작
     */
    void startTakeScreenShot() {
        // Kept in a field because the pre-Q branch of onActivityResult needs it to turn the
        // consent result into a MediaProjection.
        mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The system consent dialog's answer arrives in onActivityResult with request code
        // EVENT_SCREENSHOT.
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), EVENT_SCREENSHOT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Uses the same version check as registration, so unregister is only called for a receiver
        // that was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mAlertReceiver);
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (screen_intent != null) {
            stopService(screen_intent);
        }
        // Stops any projection still held, then tears down the WebView before super.onDestroy.
        destroyMediaProjection();
        binding.webView.destroyDrawingCache();
        binding.webView.destroy();
        super.onDestroy();
    }

    /**
     * Stops and clears the held projection. It does nothing when none is held, so repeated calls
     * have no effect.
     */
    private void destroyMediaProjection() {
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    /**
     * Kept as fields so the delayed capture runnable and destroyMediaProjection can reach them.
     */
    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection = null;
    private Image image = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        TalterenLog.e("***** onActivityResult() - requestCode : " + requestCode);
        TalterenLog.e("***** onActivityResult() - resultCode : " + resultCode);
        TalterenLog.e("***** onActivityResult() - data : " + data);

        switch (requestCode) {
            case FROM_ALBUM: {
                // If image is selected successfully, set the image URI.
                if (data != null && data.getData() != null) {

                    // 이미지 URI 얻기
                    Uri photoUri = data.getData();

                    // 이미지가 저장된 DB 열기
                    String[] proj = { MediaStore.Images.Media.DATA };
                    // Only the DATA column is requested, and its value is never read. The query
                    // just checks that the picked Uri resolves to a row before the photo is shown.
                    Cursor cursor = mContext.getContentResolver().query(photoUri, proj, null, null, null);

                    if (cursor.moveToFirst()) {
                        // fileUri now holds the picked content Uri. The picked photo replaces
                        // the WebView on screen.
                        fileUri = photoUri;
                        binding.webView.setVisibility(View.GONE);
                        binding.photoView.setVisibility(View.VISIBLE);
                        GlideManager.load(mContext, fileUri.toString(), binding.photoView);
                    }

                    // DB 닫기
                    cursor.close();
                }
            } break;

            case EVENT_SCREENSHOT: {
                TalterenLog.e("EVENT_SCREENSHOT");
                // Any result other than RESULT_OK, including the user refusing the consent dialog,
                // shows a cancel toast and restores the frame.
                if (resultCode != RESULT_OK) {
                    ToastUtil.show(mContext, getString(R.string.do_cancel));
                    restoreFrame();
                    return;
                }

                // On Q and later the activity does not capture itself. It adds the frame's screen
                // position and size to the consent data, starts ScreenCaptureService2 with it, and
                // then waits for mAlertReceiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    // 치수, 위치 구하기
                    int[] location = new int[2];
                    // getLocationOnScreen gives the frame's top-left corner in screen pixels, the
                    // same coordinate space as a full-display capture.
                    binding.vSelectImage.getLocationOnScreen(location);
                    TalterenLog.e("0 : " + location[0]);
                    TalterenLog.e("1 : " + location[1]);

                    data.putExtra("location", location);
                    data.putExtra("width", binding.vSelectImage.getWidth());
                    data.putExtra("height", binding.vSelectImage.getHeight());

                    startService(ScreenCaptureService2.getStartIntent(this, resultCode, data));
                } else {

                    // Before Q the projection is created here from the consent result, and a null
                    // projection is handled like a cancel.
                    mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
                    if (mediaProjection == null) {
                        ToastUtil.show(mContext, getString(R.string.do_cancel));
                        restoreFrame();
                        return;
                    }

                    DisplayMetrics metrics = new DisplayMetrics();
                    WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                    // getRealMetrics includes the system bars, so the capture covers the whole
                    // physical display and screen coordinates map directly onto bitmap pixels.
                    wm.getDefaultDisplay().getRealMetrics(metrics);
                    final int width = metrics.widthPixels;
                    final int height = metrics.heightPixels;


                    // Begin screenshot
                    final ImageReader mImageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
                    // Mirrors the display into the ImageReader's surface. The reader holds at most
                    // one RGBA_8888 image.
                    final VirtualDisplay virtualDisplay = mediaProjection.createVirtualDisplay("ScreenCapture", width, height, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), null, null);
                    // new Handler() binds to the current thread's looper, which is the main thread
                    // here, so the runnable may touch views. It runs 300 ms later and reads
                    // whichever frame is newest.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            //After obtaining ImageReader, a Buffer containing all the pixels of the Image will be obtained
                            try {
                                // acquireLatestImage returns null when no frame has arrived yet.
                                // In that case nothing is cropped and only the finally block runs.
                                image = mImageReader.acquireLatestImage();
                                if (image != null) {
                                    Image.Plane[] planes = image.getPlanes();
                                    ByteBuffer buffer = planes[0].getBuffer();
                                    int width = image.getWidth();
                                    int height = image.getHeight();
                                    int pixelStride = planes[0].getPixelStride();
                                    int rowStride = planes[0].getRowStride();
                                    // Rows may be padded; widen the bitmap so it covers the whole row stride.
                                    int rowPadding = rowStride - pixelStride * width;
                                    // For example, width 1080, pixelStride 4 and rowStride 4352
                                    // give rowPadding 4352 - 4320 = 32 bytes. The bitmap is then
                                    // 1080 + 32 / 4 = 1088 pixels wide, so copyPixelsFromBuffer
                                    // fills it row for row.
                                    Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                                    bitmap.copyPixelsFromBuffer(buffer);


                                    // 치수, 위치 구하기
                                    int[] location = new int[2];
                                    // The crop takes the frame's screen position as x and y in the
                                    // full-screen bitmap. A frame at (40, 300) sized 1000 x 600
                                    // yields columns 40 to 1039 and rows 300 to 899. A rectangle
                                    // reaching past the bitmap makes createBitmap throw, and the
                                    // catch below turns that into a retry toast.
                                    binding.vSelectImage.getLocationOnScreen(location);
                                    TalterenLog.e("0 : " + location[0]);
                                    TalterenLog.e("1 : " + location[1]);


                                    // Crop the selected area.
                                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, location[0], location[1], binding.vSelectImage.getWidth(), binding.vSelectImage.getHeight());
                                    TalterenLog.e("bitmap : " + (bitmap2 != null ? "not null" : "null"));


                                    if (bitmap2 != null) {
                                        // The cropped bitmap is handed over through the static
                                        // SpaceEdit2Activity.captureBitmap field, not through the
                                        // result intent.
                                        SpaceEdit2Activity.captureBitmap = bitmap2;

                                        // Intent 전달 (SpaceDecoEditActivity)
                                        setResult(RESULT_OK, intent);
                                        // The result data is the launch intent itself, so the
                                        // caller gets back the extras it sent.
                                        finish();
                                    }
                                }
                            }
                            catch (Exception e) {
                                // Any exception during capture shows a retry toast and restores
                                // the frame so the user can try again.
                                Log.e(" Screenshot " , " Something unusual happened ：$e");
                                ToastUtil.show(mContext, getString(R.string.plz_try_again));
                                restoreFrame();
                            } finally {
                                //After finishing needs to clear your sources to prevent memory leaks and other consequences.
                                if (image != null) {
                                    // The finally block runs on success, on failure and on a null
                                    // image alike, releasing the image, reader, virtual display
                                    // and projection each time. Because the projection is stopped,
                                    // every capture needs a new consent.
                                    image.close();
                                }
                                mImageReader.close();
                                virtualDisplay.release();
                                mImageReader.setOnImageAvailableListener(null, null);
                                mediaProjection.stop();
                            }
                        }
                    }, 300);
                }
            } break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for READ_MEDIA_IMAGES on API level 33 and above, and for external-storage read and
     * write below it. Only a grant continues to the gallery picker; a denial shows a toast.
     */
    private void initPermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[] { Manifest.permission.READ_MEDIA_IMAGES };
        } else {
            permissions = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        }

        TedPermission.create()
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        imageFromGallery();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        ToastUtil.show(mContext, getString(R.string.need_permission));
                    }
                })
                .setDeniedMessage(getString(R.string.need_permission_media))
                .setPermissions(permissions)
                .check();
    }

    private void imageFromGallery() {
        // ACTION_PICK on the external images collection. The chosen photo's Uri comes back in
        // onActivityResult under FROM_ALBUM.
        Intent intent_pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent_pick, FROM_ALBUM);
    }

    /**
     * Keeps every navigation inside the WebView and records when a page has finished loading.
     */
    private class MyWebViewClient extends WebViewClient {
        @SuppressLint("NewApi") // For android.webkit.WebResourceRequest
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            TalterenLog.e("shouldOverrideUrlLoading");
            String url = request.getUrl().toString();
            TalterenLog.e(url);
            // Returning false lets the WebView load the requested URL itself instead of handing it
            // to another app.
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

            // Set after every finished page and never cleared, so later navigation leaves the
            // capture button enabled.
            onPageFinished = true;
        }
    }

    private MediaPlayer mediaPlayer;
    private Intent screen_intent;
    /**
     * Registered only on Q and later, for the "SelectCoverImage" local action. It passes the
     * received intent back as this activity's RESULT_OK data and finishes.
     */
    BroadcastReceiver mAlertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {

            // Intent 전달 (SpaceDecoEditActivity)
            SelectCoverImageActivity.this.setResult(RESULT_OK, data);
            finish();
        }
    };
}

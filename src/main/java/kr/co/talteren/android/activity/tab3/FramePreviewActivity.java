/*
 * Shows a frame's preview page in a WebView and turns its panorama image into a new space. When a
 * logged-in user taps the next button, the panorama at frame_pano_url is downloaded through Glide
 * on a background thread and opened in the photo editor. The editor's result comes back in
 * onActivityResult under PESDK_RESULT, and its output file is uploaded by spaceInit together with
 * member_id, space_type and capture_type. After the server answers ok and the user confirms the
 * popup, SpaceDecoEdit2Activity is started under REQUEST_DECO, and a RESULT_OK from it is passed
 * on to this screen's caller before finishing. fileUri carries the image along this path: first
 * the downloaded file, then the editor's output, which is handed to the decoration screen.
 */
package kr.co.talteren.android.activity.tab3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityFramePreviewBinding;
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

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 선택한 프레임 미리보기 화면
 */
public class FramePreviewActivity extends RootActivity {
    private ActivityFramePreviewBinding binding;
    private Context mContext;
    private String member_id;				// 회원 member_id
    /**
     * Read from the intent and sent unchanged as a text part of the spaceInit upload.
     */
    private String space_type;
    /**
     * Request code for the photo editor; onActivityResult tells its result apart from REQUEST_DECO
     * by this value.
     */
    private final int PESDK_RESULT = 100;

    /**
     * Kept as a field because the next button's background task downloads this URL long after
     * onCreate has returned.
     */
    private String frame_pano_url;

    private Uri fileUri;
    private final int REQUEST_DECO = 200;
    /**
     * Never changed in this class, so every spaceInit upload sends capture_type "1".
     */
    private String capture_type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = FramePreviewActivity.this;
        binding = ActivityFramePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        Intent intent = getIntent();
        space_type = intent.getStringExtra("space_type");
        String frame_name = intent.getStringExtra("frame_name");                    // 프레임 이름
        String frame_preview_url = intent.getStringExtra("frame_preview_url");      // 프레임 미리보기 url
        frame_pano_url = intent.getStringExtra("frame_pano_url");                   // 프레임 파노라마 이미지 url

        binding.myTopTitle.setTitleName(frame_name);
        binding.myTopTitle.setBgColor(getColor(R.color.transparent));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.myTopTitle.setRightTextBtn(getString(R.string.label_next), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users are sent to LoginActivity with tabIdx 1 instead of starting the
                // download.
                if(StringUtils.isNotEmpty(member_id)) {
                    showDialog(getString(R.string.dialog_start_make_space));
                    // futureFile.get() blocks until Glide finishes, so the download and the wait
                    // run on AsyncTask's executor rather than the main thread.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // downloadOnly() asks Glide for the raw file instead of a decoded
                            // bitmap, and submit() returns a future the background task can wait
                            // on.
                            FutureTarget<File> futureFile = Glide.with(mContext)
                                    .downloadOnly()
                                    .load(frame_pano_url)
                                    .submit();

                            File file = null;
                            try {
                                // Waits for Glide to finish downloading the panorama. If the
                                // download fails, the dialog is closed, a retry toast is shown
                                // and the editor is not opened.
                                file = futureFile.get();
                                TalterenLog.e("파일 사이즈 : "+file.length());
                                // This URI is what the editor opens; if editing succeeds it is
                                // replaced by the editor's output before the upload.
                                fileUri = Uri.fromFile(file);

                                dismissDialog();
                                openEditor(fileUri);

                            } catch (InterruptedException | ExecutionException e) {
                                e.printStackTrace();
                                dismissDialog();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The toast is posted through runOnUiThread because this
                                        // catch block runs on the background task.
                                        ToastUtil.show(mContext, getString(R.string.plz_try_again));
                                    }
                                });
                            } finally {
                                // Runs on success and failure alike, releasing the Glide target
                                // once the file has been read or the wait has failed.
                                Glide.with(mContext).clear(futureFile);
                            }
                        }
                    });

                }else{
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("tabIdx", 1);
                    startActivity(intent);
                }
            }
        });

        // 웹뷰 설정
        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);                                     // 자바스크립트 설정
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        // Wide viewport together with overview mode lays the page out at its own width and scales
        // it to fit the WebView.
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);                              // Zoom 버튼 사용 여부
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("UTF-8");                        // UTF-8 설정
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);                                 // HTML5(Web storage) 사용설정 및 DB설정
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);                           // 브라우저 캐시 허용 여부

        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(new MyWebViewClient());

        TalterenLog.e("loadUrl(preview) : "+frame_preview_url);
        // A random uuid query value makes each load's URL unique, so together with LOAD_NO_CACHE
        // the preview is fetched fresh every time the screen opens.
        String uuid = UUID.randomUUID().toString();
        binding.webView.loadUrl(frame_preview_url+"?uuid="+uuid);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's drawing cache and the view itself when the screen closes.
        binding.webView.destroyDrawingCache();
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // PESDK_RESULT carries the edited image back from the photo editor and REQUEST_DECO the
        // outcome of the decoration screen; other request codes are ignored.
        switch (requestCode){
            // 에디터
            case PESDK_RESULT :
                TalterenLog.e("PESDK_RESULT");

                switch (resultCode){
                    case Activity.RESULT_OK :
                        TalterenLog.e("RESULT_OK");

                        EditorSDKResult result = new EditorSDKResult(data);
                        result.notifyGallery(-4);
                        Uri resultURI = result.getResultUri();        // 결과 이미지 URI
                        TalterenLog.e("resultURI :  "+resultURI);

                        // A null result URI leaves fileUri as the downloaded file and sends
                        // nothing to the server.
                        if(resultURI != null){
                            fileUri = resultURI;

                            // getPath() gives the local path of the edited image, which spaceInit
                            // uploads as a file part.
                            File file = new File(resultURI.getPath());
                            spaceInit(file);
                        }
                        break;
                    // Cancelling the editor only logs the original image URI; the user stays on
                    // the preview and can press next again.
                    case Activity.RESULT_CANCELED :
                        TalterenLog.e("RESULT_CANCELED");
                        EditorSDKResult result2 = new EditorSDKResult(data);
                        Uri sourceURI = result2.getSourceUri();   // 원본 이미지 URI
                        TalterenLog.e("sourceURI : "+sourceURI);
                        break;
                }
                break;
            // 공간 데코 편집
            case REQUEST_DECO :
                // Only RESULT_OK is forwarded; any other result from the decoration screen leaves
                // this preview open.
                if(resultCode == Activity.RESULT_OK){
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * 웹뷰 chrome client
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Each callback in this client only logs and then falls back to the default
         * WebChromeClient behaviour.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            TalterenLog.e("onReceivedTitle");
            TalterenLog.e(title);

            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            TalterenLog.e("onJsPrompt");

            TalterenLog.e("url : "+url);
            TalterenLog.e("message : "+message);
            TalterenLog.e("defaultValue : "+defaultValue);

            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            TalterenLog.e("onJsConfirm");

            TalterenLog.e("url : "+url);
            TalterenLog.e("message : "+message);

            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            TalterenLog.e("onJsAlert");

            TalterenLog.e("url : "+url);
            TalterenLog.e("message : "+message);

            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            TalterenLog.e("onConsoleMessage : "+consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * 웹뷰 client
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * Returning false lets the WebView load every navigation itself, so links from the preview
         * page stay inside this screen after being logged.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            TalterenLog.e("shouldOverrideUrlLoading");
            String url = request.getUrl().toString();
            TalterenLog.e(url);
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
     * 공간 초기생성
     */
    private void spaceInit(File file){
        TalterenLog.e("#### 공간 초기생성 (spaceInit) ####");

        // The progress dialog is shown before the upload and closed first thing in both onResponse
        // and onFailure, so it closes on every outcome of the call.
        showDialog(getString(R.string.making_space));

        // member_id, space_type and capture_type go as text/plain multipart parts alongside the
        // image part.
        RequestBody member_id_body = RequestBody.create(MediaType.parse("text/plain"), member_id);
        RequestBody space_type_body = RequestBody.create(MediaType.parse("text/plain"), space_type);
        RequestBody capture_type_body = RequestBody.create(MediaType.parse("text/plain"), capture_type);

        TalterenLog.e("member_id : "+member_id);
        TalterenLog.e("space_type : "+space_type);
        TalterenLog.e("capture_type : "+capture_type);

        // The uploaded file name is a fresh random UUID with a .jpg suffix, independent of the
        // edited file's own name, and is sent under the form field space_panoimage.
        String file_name = UUID.randomUUID().toString()+".jpg";
        TalterenLog.e("space_panoimage : "+file_name);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part space_panoimage = MultipartBody.Part.createFormData("space_panoimage", file_name, requestFile);


        Call<JsonObject> call = Retrofit_Space.getInstance().getService().spaceInit(
                member_id_body,
                space_type_body,
                capture_type_body,
                space_panoimage
        );
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissDialog();
                if(response.isSuccessful()){
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if(result.equals("ok")){
                        // On ok the response's data object must carry space_id, deco_url and
                        // space_url; all three are passed on to the decoration screen.
                        JsonObject data = jsonObject.getAsJsonObject("data");
                        String space_id = data.get("space_id").getAsString();
                        String deco_url = data.get("deco_url").getAsString();
                        String space_url = data.get("space_url").getAsString();

                        Utils.popup_center_ok_title(mContext, getString(R.string.space_create), getString(R.string.space_create_message), new AlertListener() {
                            @Override
                            public void yes() {
                                // fileUri here is the editor's output set in onActivityResult, and
                                // REQUEST_DECO routes that screen's result back so a RESULT_OK
                                // closes this preview too.
                                Intent intent = new Intent(mContext, SpaceDecoEdit2Activity.class);
                                intent.putExtra("file_uri", fileUri);
                                intent.putExtra("space_id", space_id);
                                intent.putExtra("space_url", space_url);
                                intent.putExtra("deco_url", deco_url);
                                startActivityForResult(intent, REQUEST_DECO);
                            }

                            // Declining the popup does nothing further and leaves the user on the
                            // preview.
                            @Override
                            public void no() { }
                        });

                    }else{
                        ToastUtil.show(mContext, message);
                    }

                }else{
                    TalterenLog.e(response.code()+"\n"+response.message());
                    ToastUtil.show(mContext, response.code()+"\n"+response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dismissDialog();
                TalterenLog.e("onFailure : "+t.getMessage());
                // Unlike the HTTP error branch, a transport failure shows a general network toast.
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    }

    /**
     * 포토 에디터 오픈
     */
    private void openEditor(Uri imageURI){
        // The image source is set on the settings before the editor is started with PESDK_RESULT,
        // and the settings list is released right after that start call.
        SettingsList lySettingsList = new PhotoEditorSettingsList(true);
        lySettingsList.getSettingsModel(LoadSettings.class).setSource(imageURI);
        // mContext is this activity, so both casts to Activity hold.
        new PhotoEditorBuilder((Activity) mContext)
                .setSettingsList(lySettingsList)
                .startActivityForResult((Activity) mContext, PESDK_RESULT);     // PhotoEditor 실행
        lySettingsList.release();
    }
}

/*
 * Lists the signed-in member's stitched images from the stitch service, lets the user pick
 * finished ones for deletion, and turns a chosen image into a new space. Choosing an item, or
 * arriving from a push for the same member, downloads the image with Glide on a background thread
 * and opens it in the photo editor. onActivityResult then uploads the edited file through
 * spaceInit. After a successful upload and a confirmation, the space identifiers, fileUri and
 * coordinates go to SpaceDecoEdit2Activity and this screen closes. capture_type, latitude,
 * longitude and fileUri are shared state: they are overwritten when an item is chosen and read
 * later when the upload and the next screen's intent are built.
 */
package kr.co.talteren.android.activity.sidemenu.active;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.adapter.SpaceRenderingListAdapter;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivitySpaceRenderingListBinding;
import kr.co.talteren.android.model.SpaceRendering;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.network.Retrofit_Stitch;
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
import org.apache.commons.lang3.math.NumberUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 스티칭 이미지 리스트 화면
 */
public class SpaceRenderingListActivity extends RootActivity {

    private ActivitySpaceRenderingListBinding binding;
    private Context mContext;

    /**
     * Read once in onCreate from preferences, then sent with the list, delete and create requests
     * and compared against the push sender's id.
     */
    private String member_id;
    /**
     * Request code passed to the editor launch and matched in onActivityResult, so both uses must
     * keep the same value.
     */
    private final int PESDK_RESULT = 100;
    /**
     * Holds the downloaded cache file first, then the editor's result URI; whatever it holds when
     * the user confirms is forwarded to the next screen.
     */
    private Uri fileUri;

    public final int SPACE_IMAGE_SIZE = 3840;

    /**
     * Filled by stitchList with one entry per returned element and handed as a whole to the
     * adapter.
     */
    private final ArrayList<SpaceRendering> spaceRenderingList = new ArrayList<>();
    private final SpaceRenderingListAdapter adapter = new SpaceRenderingListAdapter();

    private final String space_type = "1";
    /**
     * Starts as "1" but is replaced in onCreate by the intent extra, and again by the chosen
     * item's own value; spaceInit sends whatever it holds at upload time.
     */
    private String capture_type = "1";

    /**
     * Coordinates come from the intent (0 when the extra is absent) until an item is chosen, then
     * from that item; they are forwarded to the next screen.
     */
    public double latitude = 0;
    public double longitude = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivitySpaceRenderingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be loaded before stitchList runs and before the push check compares ids.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        Intent intent = getIntent();
        String push_member_id = intent.getStringExtra("push_member_id");
        String push_stitch_image_url = intent.getStringExtra("push_stitch_image_url");
        capture_type = intent.getStringExtra("capture_type");
        TalterenLog.e("push_member_id : " + push_member_id);
        TalterenLog.e("push_stitch_image_url : " + push_stitch_image_url);
        TalterenLog.e("capture_type : " + capture_type);

        // getDoubleExtra returns the given default 0 when the extra is missing.
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);
        TalterenLog.e("latitude : " + latitude);
        TalterenLog.e("longitude : " + longitude);

        binding.myTopTitle.setTitleName(getString(R.string.label_space_rendering));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 전체 선택 checkbox
        binding.chAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Works on the adapter's current items rather than the field list, so it applies
                // to exactly the rows on screen.
                ArrayList<SpaceRendering> itemList = adapter.getItemList();
                TalterenLog.e("itemList.size : " + itemList.size());
                TalterenLog.e("isChecked : " + isChecked);

                for (int i = 0; i < itemList.size(); i++) {
                    SpaceRendering rendering = itemList.get(i);
                    // Only renderings whose progress parses to 100 or more follow the master
                    // checkbox; others are forced unchecked so unfinished ones never get
                    // bulk-selected. Example: progress "100" takes isChecked, "45" stays false.
                    if (Integer.parseInt(rendering.progress) >= 100) {
                        rendering.isCheck = isChecked;
                    } else {
                        rendering.isCheck = false;
                    }
                }

                // Redraws every row so the checkboxes show the new isCheck values.
                adapter.notifyDataSetChanged();
            }
        });

        // 스티칭 클라우드 파일 삭제 button
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> file_list = new ArrayList<>();
                ArrayList<SpaceRendering> itemList = adapter.getItemList();
                for (int i = 0; i < itemList.size(); i++) {
                    SpaceRendering rendering = itemList.get(i);
                    // The server file name is the last path segment of image_url, e.g. "a/b/x.jpg"
                    // splits to ["a","b","x.jpg"] and gives "x.jpg"; a URL with no slash yields
                    // the whole string.
                    String[] split = rendering.image_url.split("/");
                    String fileName = split[split.length - 1];
                    TalterenLog.e("[" + rendering.isCheck + "] fileName : " + fileName);
                    if (rendering.isCheck) {
                        file_list.add(fileName);
                    }
                }
                // A confirmation is asked only when at least one row is checked; with none, a
                // popup only asks the user to select something and no request is sent.
                if (file_list.size() > 0) {
                    Utils.popup_center_delete(mContext, getString(R.string.wanna_delete_space_rendering), new AlertListener() {
                        @Override
                        public void yes() {
                            // Builds one {"file_name": name} object per checked file, in list
                            // order, which delStitch wraps with the member id.
                            JsonArray stitch_list = new JsonArray();
                            for (int i = 0; i < file_list.size(); i++) {
                                JsonObject params = new JsonObject();
                                params.addProperty("file_name", file_list.get(i));
                                stitch_list.add(params);
                            }
                            delStitch(stitch_list);
                        }
                        @Override
                        public void no() {
                        }
                    });
                } else {
                    Utils.popup_center_ok(mContext, getString(R.string.plz_select_space_rendering_for_delete), new AlertListener() {
                        @Override
                        public void yes() {
                        }
                        @Override
                        public void no() {
                        }
                    });
                }
            }
        });

        // 리스트 항목 리사이클러뷰
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(mContext, 1, false); // 1 : vertical
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // 리스트 항목 체크박스 클릭 이벤트
        adapter.setCheckClickListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The adapter stores each row's model as the checkbox tag, so the new state is
                // written straight onto the item the delete button later reads.
                SpaceRendering rendering = (SpaceRendering) compoundButton.getTag();
                rendering.isCheck = isChecked;
            }
        });

        // 리스트 항목 공간구성하기 버튼
        adapter.setNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpaceRendering rendering = (SpaceRendering) view.getTag();

                String image_url = rendering.image_url;
                TalterenLog.e("imageUrl1 : " + image_url);
                // Removes every "/thumbnail" occurrence so the full-size image is downloaded
                // instead of the thumbnail, e.g. "a/thumbnail/x.jpg" becomes "a/x.jpg".
                image_url = image_url.replace("/thumbnail", "");
                TalterenLog.e("imageUrl2 : " + image_url);
                // An effectively final copy is needed because the anonymous Runnable below
                // captures it.
                String finalImageUrl = image_url;

                // The chosen item's values replace those from the intent, so spaceInit and the
                // next screen use this rendering's capture type and position.
                capture_type = rendering.capture_type;
                TalterenLog.e("capture_type : " + capture_type);
                latitude = NumberUtils.toDouble(rendering.latitude);
                longitude = NumberUtils.toDouble(rendering.longitude);
                TalterenLog.e("latitude : " + latitude);
                TalterenLog.e("longitude : " + longitude);

                // This dialog stays open until the download fails or onActivityResult dismisses it
                // after the editor returns.
                showDialog(getString(R.string.dialog_start_make_space));

                // Glide's submit().get() blocks until the file is ready, so the download runs off
                // the main thread.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            File cacheFile = Glide.with(mContext) // 캐시 이미지를 파일명 알수 없는 임시파일로 다운로드 받음
                                    .downloadOnly()
                                    .load(finalImageUrl)
                                    .submit()
                                    .get();
                            TalterenLog.e("파일 사이즈 : " + cacheFile.length());

                            // The cache file's URI is kept in fileUri before the editor starts, so
                            // it is still set if the editor returns no result.
                            fileUri = Uri.fromFile(cacheFile);
                            openEditor(fileUri);
                        } catch (InterruptedException | ExecutionException e) {
                            e.printStackTrace();
                            dismissDialog();
                        }
                    }
                });
            }
        });

        // The list request is always issued, whether or not a push also starts the editor.
        stitchList(); // 스티칭 이미지 목록 조회

        // push 알림으로 이미 스티칭된 split 원본 이미지 넘어왔을때 에디터 실행
        if (StringUtils.isNotEmpty(push_member_id) && StringUtils.isNotEmpty(push_stitch_image_url)) {
            // A push meant for another member is ignored. Here the pushed URL is loaded as given,
            // without the thumbnail stripping done for list items.
            if (member_id.equals(push_member_id)) { // push member_id 와 현재 로그인 회원과 같을때
                showDialog(getString(R.string.dialog_start_make_space));

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            File cacheFile = Glide.with(mContext) // 캐시 이미지를 파일명 알수 없는 임시파일로 다운로드 받음
                                    .downloadOnly()
                                    .load(push_stitch_image_url)
                                    .submit()
                                    .get();
                            TalterenLog.e("파일 사이즈 : " + cacheFile.length());

                            fileUri = Uri.fromFile(cacheFile);
                            openEditor(fileUri);
                        } catch (InterruptedException | ExecutionException e) {
                            e.printStackTrace();
                            dismissDialog();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the editor's request code is handled; other results fall through after the super
        // call.
        if (requestCode == PESDK_RESULT) {
            TalterenLog.e("PESDK_RESULT");
            // Closes the dialog opened before the download, whatever the editor's outcome.
            dismissDialog();
            if (resultCode == RESULT_OK) {
                TalterenLog.e("RESULT_OK");
                EditorSDKResult result = new EditorSDKResult(data);
                result.notifyGallery(-4);
                Uri resultURI = result.getResultUri();
                TalterenLog.e("resultURI :  " + resultURI);
                // Without a result URI nothing is uploaded and the user stays on the list.
                if (resultURI != null) {
                    // fileUri is replaced first so the next screen receives the edited image, not
                    // the downloaded original.
                    fileUri = resultURI;
                    File file = new File(resultURI.getPath());
                    spaceInit(file); // 공간구성하기
                }
            } else if (resultCode == RESULT_CANCELED) {
                TalterenLog.e("RESULT_CANCELED");
                EditorSDKResult result = new EditorSDKResult(data);
                TalterenLog.e("sourceURI : " + result.getSourceUri());
            }
        }
    }

    /**
     * 스티칭 결과 클라우드 파일 삭제
     */
    private void delStitch(JsonArray file_list) {
        TalterenLog.e("#### 스티칭 결과 삭제  (delStitch) ####");
        // Request body takes the form {"member_id": id, "file_list": [{"file_name": name}, ...]}.
        JsonObject params = new JsonObject();
        params.addProperty("member_id", member_id);
        params.add("file_list", file_list);
        TalterenLog.e(params.toString());

        Retrofit_Stitch.getInstance().getService().delStitch(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject body = response.body();
                    TalterenLog.e(body.toString());
                    // Both result and message are read before result is checked, so the response
                    // body is expected to carry both keys.
                    String result = body.get("result").getAsString();
                    String message = body.get("message").getAsString();
                    // On "ok" the list is reloaded only after the user taps yes on the popup; any
                    // other result shows the server message as a toast.
                    if (result.equals("ok")) {
                        Utils.popup_center_ok(mContext, getString(R.string.space_rendering_has_been_deleted), new AlertListener() {
                            @Override
                            public void yes() {
                                stitchList(); // 스티칭 이미지 목록 조회
                            }
                            @Override
                            public void no() {
                            }
                        });
                    } else {
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    // HTTP errors and transport failures are only logged here, with nothing shown
                    // to the user.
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
     * 스티칭 이미지 목록 조회
     */
    private void stitchList() {
        TalterenLog.e("#### 스티칭 이미지 목록 조회 (stitchList) ####");
        // The adapter is cleared before the request, so old rows disappear while loading and stay
        // gone if the call fails.
        adapter.clearArrayData();

        HashMap<String, Object> params = new HashMap<>();
        params.put("member_id", member_id);
        TalterenLog.e(params.toString());

        Retrofit_Stitch.getInstance().getService().stitchList(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject body = response.body();
                    TalterenLog.e(body.toString());
                    String result = body.get("result").getAsString();
                    String message = body.get("message").getAsString();
                    if (result.equals("ok")) {
                        // When "data" is not an array, the cleared adapter is just redrawn empty;
                        // an empty array skips setArrayData and leaves it cleared as well.
                        if (body.get("data").isJsonArray()) {
                            JsonArray jsonArray = body.get("data").getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                for (JsonElement jsonElement : jsonArray) {
                                    JsonObject jsonObj = jsonElement.getAsJsonObject();
                                    SpaceRendering rendering = new SpaceRendering();
                                    // Every field is stored as a string; progress is parsed later
                                    // by the select-all handler and the coordinates when an item
                                    // is chosen.
                                    rendering.progress = GsonParser.getString(jsonObj, "progress");
                                    rendering.created = GsonParser.getString(jsonObj, "created");
                                    rendering.image_url = GsonParser.getString(jsonObj, "image_url");
                                    rendering.capture_type = GsonParser.getString(jsonObj, "capture_type");
                                    rendering.latitude = GsonParser.getString(jsonObj, "latitude");
                                    rendering.longitude = GsonParser.getString(jsonObj, "longitude");
                                    // Each rendering is appended to the field list, which is then
                                    // passed whole to the adapter after the loop.
                                    spaceRenderingList.add(rendering);
                                }
                                adapter.setArrayData(spaceRenderingList);
                            }
                        } else {
                            adapter.notifyDataSetChanged();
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
     * Set by saveFile to the destination file and read by scanMedia when it continues the chain.
     */
    File localFile;

    /**
     * 외부 공유폴더에 파일로 저장
     */
    @Deprecated
    public void saveFile(final File file) {
        // Builds a subfolder of the public Pictures directory, creating it with mkdirs when
        // missing.
        localFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                "/Selvers");
        if (!localFile.exists()) {
            localFile.mkdirs();
        }

        // A random UUID name keeps each saved copy from overwriting an earlier one.
        String filename = UUID.randomUUID().toString() + ".jpg";
        localFile = new File(localFile, filename);

        try {
            InputStream is = new FileInputStream(file);
            TalterenLog.e("on do in backgroud, url get input stream");
            BufferedInputStream bis = new BufferedInputStream(is);
            TalterenLog.e("on do in backgroud, create buffered input stream");

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            TalterenLog.e("on do in backgroud, create buffered array output stream");

            TalterenLog.e("on do in backgroud, write byte to baos");
            // Copies one byte at a time into an in-memory buffer, then writes the whole buffer in
            // a single call, so the full image is held in memory once.
            while (true) {
                int single = bis.read();
                if (single == -1) {
                    break;
                } else {
                    baos.write(single);
                }
            }

            TalterenLog.e("on do in backgroud, done write");
            TalterenLog.e("on do in backgroud, create fos");
            FileOutputStream fos = new FileOutputStream(localFile);

            fos.write(baos.toByteArray());
            TalterenLog.e("on do in backgroud, write to fos");

            fos.flush();
            fos.close();
            is.close();
            TalterenLog.e("on do in backgroud, done write to fos");

            // Continues the chain: scanMedia registers the file and then calls getUrlStartSelEdit.
            scanMedia(localFile);
        } catch (Exception e) {
            // Any exception during the copy is printed and the media scan is skipped.
            e.printStackTrace();
        }
    }

    /**
     * 저장한 파일 갤러리 업데이트
     */
    @Deprecated
    public void scanMedia(File file) {
        // The broadcast asks the media scanner to index the file so it appears in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
        try {
            // Passes the localFile field rather than the file parameter; both are the same when
            // called from saveFile.
            getUrlStartSelEdit(localFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 저장한 파일 경로를 fileUri 로 설정
     */
    @Deprecated
    public void getUrlStartSelEdit(File file) throws IOException {
        dismissDialog();
        if (file != null) {
            // Uses Uri.parse on the absolute path, giving a URI without a file scheme, unlike the
            // Uri.fromFile calls used for downloads.
            fileUri = Uri.parse(file.getAbsolutePath());
        }
    }

    /**
     * 공간 초기생성
     */
    private void spaceInit(File file) {
        TalterenLog.e("#### 공간 초기생성 (spaceInit) ####");
        // Shown before the upload and dismissed in both onResponse and onFailure.
        showDialog(getString(R.string.making_space));

        // Each text value is sent as a text/plain multipart part; space_type is always sent as the
        // literal "1".
        RequestBody require_member_id = RequestBody.create(MediaType.parse("text/plain"), member_id);
        RequestBody require_space_type = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody require_capture_type = RequestBody.create(MediaType.parse("text/plain"), capture_type);

        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("space_type : " + 1);
        TalterenLog.e("capture_type : " + capture_type);

        // The uploaded part gets a fresh random UUID file name; the local file's own name is not
        // sent.
        String amazonFileName = UUID.randomUUID().toString() + ".jpg";
        TalterenLog.e("space_panoimage : " + amazonFileName);
        RequestBody require_space_panoimage = RequestBody.create(MediaType.parse("image/*"), file);
        // The image goes in the multipart field named "space_panoimage", alongside the three text
        // parts.
        MultipartBody.Part included_space_panoimage = MultipartBody.Part.createFormData("space_panoimage", amazonFileName, require_space_panoimage);

        Retrofit_Space.getInstance().getService().spaceInit(require_member_id,
                require_space_type,
                require_capture_type,
                included_space_panoimage).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is closed before any branch, so every outcome leaves the screen
                // interactive.
                dismissDialog();
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject body = response.body();
                    TalterenLog.e(body.toString());
                    String result = body.get("result").getAsString();
                    String message = body.get("message").getAsString();
                    if (result.equals("ok")) {
                        // A successful body must hold a data object with space_id, deco_url and
                        // space_url, all read as strings.
                        JsonObject data = body.getAsJsonObject("data");
                        String space_id = data.get("space_id").getAsString();
                        final String deco_url = data.get("deco_url").getAsString();
                        final String space_url = data.get("space_url").getAsString();
                        Utils.popup_center_ok_title(mContext,
                                getString(R.string.space_create),
                                getString(R.string.space_create_message),
                                new AlertListener() {
                                    @Override
                                    public void yes() {

                                        // The next screen receives fileUri and the coordinates as
                                        // they stand now, set by the last editor result and item
                                        // choice.
                                        Intent intent = new Intent(mContext, SpaceDecoEdit2Activity.class);
                                        intent.putExtra("file_uri", fileUri);
                                        intent.putExtra("space_id", space_id);
                                        intent.putExtra("space_url", space_url);
                                        intent.putExtra("deco_url", deco_url);
                                        intent.putExtra("latitude", latitude);
                                        intent.putExtra("longitude", longitude);
                                        startActivity(intent);
                                        // finish() removes this list from the back stack, so going
                                        // back from the next screen skips it.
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
                    // An HTTP error is logged and shown as a red toast with its status code and
                    // message.
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dismissDialog();
                TalterenLog.e("onFailure : " + t.getMessage());
                // A transport failure shows the generic network-check message.
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });

    }

    /*
     * 사진편집기 Open
     */
    private void openEditor(Uri uri) {
        // The editor's load settings take the given URI as the source image.
        SettingsList settingsList = new PhotoEditorSettingsList(true);
        settingsList.getSettingsModel(LoadSettings.class).setSource(uri);

        // mContext is this activity, so the cast holds, and the result returns to onActivityResult
        // under PESDK_RESULT.
        new PhotoEditorBuilder((Activity) mContext)
                .setSettingsList(settingsList)
                .startActivityForResult((Activity) mContext, PESDK_RESULT);
        // The settings list is released right after the editor launch call.
        settingsList.release();
    }

}

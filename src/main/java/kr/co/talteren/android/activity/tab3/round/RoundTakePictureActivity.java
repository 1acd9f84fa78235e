/*
 * Runs the round photo capture screen and two other ways to start a space: picking a panorama
 * photo from a list, or opening the template screen. Frames captured by RoundView come back
 * through onCaptureFinished, and addImgs uploads them as multipart parts to the stitching service,
 * with coordinates added when a location fix was stored. A picked photo is downloaded through
 * Glide and opened in the photo editor, and the edited file is uploaded by spaceInit to the space
 * service, whose reply leads to the deco editor. The UI handlers set space_type, capture_type and
 * fileUri, and the upload methods read them later. Location comes from a single SmartLocation fix,
 * started once permission is granted and bounded by a countdown handler.
 */
package kr.co.talteren.android.activity.tab3.round;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.sidemenu.active.SpaceRenderingListActivity;
import kr.co.talteren.android.activity.tab1.SpaceDecoEdit2Activity;
import kr.co.talteren.android.activity.tab3.round.utils.RoundView;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.components.gallery.CustomGallery;
import kr.co.talteren.android.components.gallery.PanoramaPhotoListActivity;
import kr.co.talteren.android.databinding.ActivityRoundTakePictureBinding;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/* 사진 촬영 화면 */
public class RoundTakePictureActivity extends RootActivity implements RoundView.RoundCaptureListener, OnLocationUpdatedListener {
    /**
     * View binding inflated in onCreate; every view reference in this class goes through it,
     * including the progress bar whose value addImgs reads.
     */
    private ActivityRoundTakePictureBinding binding;

    /**
     * Created in onCreate with this activity, which implements RoundCaptureListener, so capture
     * events arrive in onCaptureStart and onCaptureFinished; onDestroy sets it back to null.
     */
    private RoundView roundView;
    private Context mContext;

    /**
     * Request codes that onActivityResult switches on; the editor result, the deprecated picker
     * result and the panorama list result each have their own branch.
     */
    private final int PESDK_RESULT = 100;
    private final int REQUEST_FROM_GALLERY = 200;
    private final int REQUEST_PANORAMA_PHOTO = 300;
    private final int SPACE_IMAGE_SIZE = 3840;
    /**
     * Main-thread handler whose only job is to close the loading dialog 1000 ms after a capture
     * mode switch.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private String member_id;
    /**
     * Set by the editor result, the deprecated picker path or the panorama download, and later
     * passed as the "file_uri" extra to SpaceDecoEdit2Activity; the editor result overwrites the
     * panorama value.
     */
    private Uri fileUri;

    private String space_type = "1";    // 공간 타입 1: 갤러리에서 선택 2: 템플릿 선택
    /**
     * "0" goes with reInitScene(1) and "1" with reInitScene(2); addImgs sends this field, while
     * spaceInit sends a fixed "1" and ignores it.
     */
    private String capture_type = "0";  // 사진 촬영 타입

    /*뒤로가기 정보*/
    private final long FINISH_INTERVAL_TIME = 2000;
    /**
     * Starts at 0, so the first press always gives a very large interval and only records its
     * time.
     */
    private long backPressedTime = 0;

    /**
     * -1 marks "no fix"; addImgs sends coordinates only when both are above zero, so a zero or
     * negative component is also left out.
     */
    private double latitude = -1;
    private double longitude = -1;
    /**
     * gpsHandler drives the location countdown and gpsTime holds its remaining seconds, starting
     * from 5 in startLocation.
     */
    private Handler gpsHandler;
    private int gpsTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive full-screen flags: the navigation and status bars are hidden and come back
        // only briefly on a swipe.
        int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOption);
        // Keeps the display on while the user turns the device during capture.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mContext = this;
        binding = ActivityRoundTakePictureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once here; both uploads send it as the member_id form field.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        // Starts in scene mode 1, which matches btnCapture0 being selected below and capture_type
        // being "0".
        roundView = new RoundView(this, binding.flRound, 1, binding.pbPercent, binding.tvPercent, binding.tvMsg);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Switches to capture type "1" and rebuilds the scene in mode 2. The dialog hides the
        // rebuild and is closed after a fixed 1000 ms, not by a completion signal from RoundView.
        binding.btnCapture1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();

                capture_type = "1";
                binding.btnCapture1.setSelected(true);
                binding.btnCapture0.setSelected(false);

                roundView.reInitScene(2);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                }, 1000);
            }
        });

        // Mirror of the handler above: it switches back to capture type "0" and scene mode 1.
        binding.btnCapture0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();

                capture_type = "0";
                binding.btnCapture1.setSelected(false);
                binding.btnCapture0.setSelected(true);

                roundView.reInitScene(1);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                }, 1000);
            }
        });
        // The initial selection must agree with the mode passed to the RoundView constructor.
        binding.btnCapture0.setSelected(true);

        //템플릿으로 생성
        binding.tvTakeTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path asks for no permission and expects no result; the template screen gets
                // its own "space_type" extra of "2".
                space_type = "2";
                Intent intent = new Intent(mContext, RoundTemplateActivity.class);
                intent.putExtra("space_type", "2");
                startActivity(intent);
            }
        });

        //갤러리에서 선택하여 공간 생성
        binding.tvTakeGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                space_type = "1";

                String[] permissions;
                // On Android 13 (TIRAMISU) and later, image reads need READ_MEDIA_IMAGES; older
                // versions ask for the storage read and write permissions instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissions = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                // Once permission is granted the panorama list opens, and its choice returns as
                // REQUEST_PANORAMA_PHOTO. A denial only shows a toast, and the screen stays on the
                // camera.
                TedPermission.create().setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(mContext, PanoramaPhotoListActivity.class);
                                startActivityForResult(intent, REQUEST_PANORAMA_PHOTO);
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
        });

        // The location permission is asked on each creation; a grant leads to checkGPS and the
        // one-shot fix.
        initPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // RoundView follows the activity lifecycle, so it resumes here and pauses before
        // super.onPause below.
        roundView.onResume();
    }

    @Override
    protected void onPause() {
        roundView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Tears RoundView down in a fixed order (variables, renderer, hardware, act) before
        // detaching it. The null check covers the case where the field was already cleared.
        if (roundView != null) {
            roundView.closeVariable();
            roundView.closeRenderer();
            roundView.closeHardware();
            roundView.closeAct();
            binding.flRound.removeView(roundView);
            roundView = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TalterenLog.e("MainActivity > onActivityResult");

        // Three flows share this callback: the edited photo goes to upload, the deprecated picker
        // goes to download then upload, and the panorama pick goes to download then the editor.
        switch (requestCode) {
            case PESDK_RESULT:
                TalterenLog.e("PESDK_RESULT");
                if (resultCode == Activity.RESULT_OK) {
                    TalterenLog.e("RESULT_OK");
                    EditorSDKResult result = new EditorSDKResult(data);

                    result.notifyGallery(-4);
                    Uri resultURI = result.getResultUri();
                    TalterenLog.e("resultURI :  " + resultURI);
                    // Only a non-null editor result continues; spaceInit gets a File built from
                    // the URI's path, so it relies on the editor returning a file path.
                    if (resultURI != null) {
                        fileUri = resultURI;
                        spaceInit(new File(resultURI.getPath()));
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    TalterenLog.e("RESULT_CANCELED");
                    // A cancelled edit only logs its source; no upload starts and no message is
                    // shown.
                    TalterenLog.e("sourceURI : " + new EditorSDKResult(data).getSourceUri());
                }
                break;

            case REQUEST_FROM_GALLERY:
                TalterenLog.e("REQUEST_FROM_GALLERY");
                // Resolves the picked content URI to a filesystem path through the MediaStore DATA
                // column. An empty cursor ends the flow without any message.
                if (data != null && data.getData() != null) {
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = mContext.getContentResolver().query(selectedImage, filePath, null, null, null);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        String picturePath = c.getString(columnIndex);
                        c.close();
                        if (picturePath != null) {
                            Uri uri_path = Uri.parse(picturePath);
                            fileUri = uri_path;
                            Log.e("SelCameraActivity", uri_path.toString());

                            // Glide's submit().get() blocks until the file is ready, which is why
                            // the download runs on a background executor and not on the main
                            // thread.
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // downloadOnly yields a local cached File for the path,
                                        // which is then uploaded as is without editing.
                                        File file = Glide.with(mContext).downloadOnly().load(picturePath).submit().get();
                                        TalterenLog.e("파일 사이즈 : " + file.length());
                                        spaceInit(file);
                                    } catch (InterruptedException | ExecutionException e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.show(mContext, getString(R.string.plz_try_again));
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            ToastUtil.show(mContext, getString(R.string.plz_try_again));
                        }
                    }
                }
                break;

            case REQUEST_PANORAMA_PHOTO:
                TalterenLog.e("REQUEST_PANORAMA_IMAGE");
                // The panorama choice is not uploaded directly. It is downloaded, opened in the
                // editor, and comes back through the PESDK_RESULT branch, which calls spaceInit.
                if (resultCode == RESULT_OK && data != null) {
                    CustomGallery item = (CustomGallery) data.getSerializableExtra("select_item");
                    if (item != null) {
                        showDialog(getString(R.string.dialog_start_make_space));

                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    File file = Glide.with(mContext).downloadOnly().load(item.imgPath).submit().get();
                                    TalterenLog.e("파일 사이즈 : " + file.length());

                                    // Holds the downloaded file for now; the PESDK_RESULT branch
                                    // replaces it with the edited output.
                                    fileUri = Uri.fromFile(file);
                                    dismissDialog();
                                    openEditor(fileUri);
                                } catch (InterruptedException | ExecutionException e) {
                                    e.printStackTrace();

                                    dismissDialog();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show(mContext, getString(R.string.plz_try_again));
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms closes the screen. For example, a press at 10000 ms stores
        // that time, and a press at 11500 ms gives an interval of 1500 and finishes; a press at
        // 12500 ms instead would give 2500 and start a new window. The toast is shown in both
        // branches.
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - backPressedTime;
        // The 0 <= check stops a clock that moved backward from counting as a quick second press.
        if (0 <= intervalTime && FINISH_INTERVAL_TIME >= intervalTime) {
            finish();
        } else {
            backPressedTime = tempTime;
        }

        ToastUtil.show(mContext, getString(R.string.one_more_over));
    }

    @Override
    public void onCaptureStart() {
        TalterenLog.e("onCaptureStart");
        // Swaps the default controls for the progress layout that RoundView updates through the
        // bar and labels given to its constructor.
        binding.layoutProgress.setVisibility(View.VISIBLE);
        binding.layoutDefault.setVisibility(View.GONE);
    }

    @Override
    public void onCaptureFinished(byte[][] listImg, String imgDirection) {
        TalterenLog.e("onCaptureFinished");
        TalterenLog.e("listImg size : " + listImg.length);
        ToastUtil.show(mContext, getString(R.string.complete_take_photo));
        // The camera is released and the view detached before any upload starts. With zero frames
        // nothing is sent, and the progress layout stays on screen.
        roundView.closeHardware();
        binding.flRound.removeView(roundView);
        if (listImg.length > 0) {
            addImgs(listImg, imgDirection);
        }
    }

    //갤러리/템플릿중 선택할 수 있는 화면 표시
    @Deprecated
    private void showBottomDialog() {
        // Older entry point that bundles both choices in a bottom sheet. Unlike the current
        // template button, its template choice requires the media permission first.
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
        View dialogView = View.inflate(mContext, R.layout.bottom_sheet_dialog_round_import, null);
        dialog.setContentView(dialogView);

        dialogView.findViewById(R.id.tvTakeTemplate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                space_type = "2";
                String[] permissions;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissions = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                TedPermission.create().setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(mContext, RoundTemplateActivity.class);
                                intent.putExtra("space_type", "2");
                                startActivity(intent);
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
        });

        dialogView.findViewById(R.id.tvTakeGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                space_type = "1";
                String[] permissions;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissions = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }

                TedPermission.create().setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(mContext, PanoramaPhotoListActivity.class);
                                startActivityForResult(intent, REQUEST_PANORAMA_PHOTO);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                ToastUtil.show(mContext, getString(R.string.need_permission));
                            }
                        })
                        .setDeniedMessage(getString(R.string.need_permission))
                        .setPermissions(permissions)
                        .check();
            }
        });

        dialog.show();
    }


    //갤러리에서 선택
    @Deprecated
    private void imageFromGallery() {
        // The picker's result comes back in the REQUEST_FROM_GALLERY branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_FROM_GALLERY);
    }

    //컨텐츠 생성
    private void spaceInit(final File file) {
        TalterenLog.e("#### 공간 초기생성 (spaceInit) ####");
        // The dialog stays up until one of the Retrofit callbacks below closes it.
        showDialog(getString(R.string.making_space));

        /** 공간 생성할 때 서버에 전달할 데이터 가지고 있는 객체 */
        RequestBody member_id_ = RequestBody.create(MediaType.parse("text/plain"), member_id);
        RequestBody space_type_ = RequestBody.create(MediaType.parse("text/plain"), space_type);
        // A literal "1" is sent here, whatever the capture_type field holds.
        RequestBody capture_type_ = RequestBody.create(MediaType.parse("text/plain"), "1");

        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("space_type : " + space_type);
        TalterenLog.e("capture_type : 1");

        // The file is sent under the form field "space_panoimage" with a random UUID plus ".jpg"
        // as its filename, so two uploads never share a name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        UUID uuid = UUID.randomUUID();
        String space_panoimage = uuid.toString() + ".jpg";
        TalterenLog.e("space_panoimage : " + space_panoimage);
        MultipartBody.Part space_panoimage_ = MultipartBody.Part.createFormData("space_panoimage", space_panoimage, requestBody);

        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // they can touch dialogs and start activities.
        Retrofit_Space.getInstance().getService().spaceInit(member_id_, space_type_, capture_type_, space_panoimage_).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissDialog();

                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject json = response.body();
                    TalterenLog.e(json.toString());

                    // The body must carry "result" and "message". Only a result of "ok" goes on to
                    // read the "data" object with space_id, deco_url and space_url.
                    String result = json.get("result").getAsString();
                    String message = json.get("message").getAsString();

                    if (result.equals("ok")) {
                        JsonObject data = json.getAsJsonObject("data");

                        final String space_id = data.get("space_id").getAsString();
                        final String deco_url = data.get("deco_url").getAsString();
                        final String space_url = data.get("space_url").getAsString();

                        // Confirming opens the deco editor with the new space's ids and URLs and
                        // closes this screen; the "no" branch leaves the screen as it is.
                        Utils.popup_center_ok_title(mContext, getString(R.string.space_create), getString(R.string.space_create_message), new AlertListener() {
                            @Override
                            public void yes() {
                                Intent intent = new Intent(mContext, SpaceDecoEdit2Activity.class);
                                intent.putExtra("file_uri", fileUri);    // 파일 URI
                                intent.putExtra("space_id", space_id);  // 공간고유번호
                                intent.putExtra("space_url", space_url); // 공간URL
                                intent.putExtra("deco_url", deco_url); // 데코URL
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
                    // For an HTTP error status, the code and reason are logged and shown in a red
                    // toast.
                    TalterenLog.e(response.code() + "\n" + response.message());

                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dismissDialog();

                // On a transport failure the dialog closes and a network check toast is shown.
                TalterenLog.e("onFailure : " + t.getMessage());
                ToastUtil.show(mContext, getString(R.string.check_network_connect));
            }
        });
    }

    // 촬영한 사진으로 스티칭 등록 요청
    private void addImgs(byte[][] listImg, String imgDirection) {
        TalterenLog.e("사진 기반 스티칭 등록 요청 (addImgs)");

        showDialog(getString(R.string.request_add_stitching));

        HashMap<String, RequestBody> hashMap = new HashMap<>();

        // A random UUID names this upload batch in the file_name field.
        String file_name = UUID.randomUUID().toString();
        // The capture coverage sent is whatever the progress bar shows at the moment of upload, as
        // a whole number string.
        String capture_percent = String.valueOf(binding.pbPercent.getProgress());
        String capture_num = String.valueOf(listImg.length);

        RequestBody file_name_ = RequestBody.create(MediaType.parse("text/plain"), file_name);
        RequestBody member_id_ = RequestBody.create(MediaType.parse("text/plain"), member_id);
        RequestBody capture_percent_ = RequestBody.create(MediaType.parse("text/plain"), capture_percent);
        RequestBody capture_type_ = RequestBody.create(MediaType.parse("text/plain"), capture_type);
        RequestBody capture_num_ = RequestBody.create(MediaType.parse("text/plain"), capture_num);

        hashMap.put("file_name", file_name_);
        hashMap.put("member_id", member_id_);
        hashMap.put("capture_percent", capture_percent_);
        hashMap.put("capture_type", capture_type_);
        hashMap.put("capture_num", capture_num_);

        // Coordinates are added only when a fix set both values above zero; otherwise the request
        // goes out without those two fields.
        if ((latitude > 0 && longitude > 0)) {
            RequestBody latitude_ = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(latitude));
            RequestBody longitude_ = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(longitude));

            hashMap.put("latitude", latitude_);
            hashMap.put("longitude", longitude_);
        }

        // The direction field is always sent, even when coordinates are left out.
        RequestBody img_direction_ = RequestBody.create(MediaType.parse("text/plain"), imgDirection);
        hashMap.put("img_direction", img_direction_);

        TalterenLog.e("file_name : " + file_name);
        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("capture_percent : " + capture_percent);
        TalterenLog.e("capture_type : " + capture_type);
        TalterenLog.e("capture_num : " + capture_num);
        TalterenLog.e("latitude : " + latitude);
        TalterenLog.e("longitude : " + longitude);
        TalterenLog.e("img_direction : " + imgDirection);

        List<MultipartBody.Part> listParts = new ArrayList<>();
        // Each frame becomes its own part, using "img_" plus its index as both the field name and
        // the filename; three frames give img_0, img_1 and img_2.
        for (int i = 0; i < listImg.length; i++) {
            final int pos = i;

            byte[] img = listImg[i];
            String imgName = "img_"+i;
            TalterenLog.e("img_N : "+imgName);

            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), img);
            // CountingRequestBody wraps each part with its index so that the listener can tell
            // which frame's bytes are being written.
            listParts.add(MultipartBody.Part.createFormData(imgName, imgName, new CountingRequestBody(
                    pos, requestBody, new CountingRequestBody.Listener() {
                @Override
                public void onRequestProgress(int position, long bytesWritten, final long length) {
                    TalterenLog.e("pos="+position + ", bytesWritten="+bytesWritten + ", contentLength="+length);
                    // The dialog is updated only when a part finishes writing. The percentage is
                    // (position + 1) * 100 / frame count in integer math; for 3 frames, the part
                    // at position 1 gives 200 / 3 = 66 %.
                    if (bytesWritten == length) {
                        // The text update is posted to the main thread, because the dialog must be
                        // changed there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int per = ((position+1) * 100) / listImg.length;
                                TalterenLog.e("per="+per + ", pos="+position+"1, length="+listImg.length);
                                showDialog(getString(R.string.request_add_stitching) + "\n" + per+"%");
                            }
                        });
                    }
                }
            }
            )));
        }

        // Stitching uses a separate Retrofit service: the text fields go as a part map and the
        // frames as a list of parts.
        Retrofit_Stitch.getInstance().getService()
                .addImgs(hashMap, listParts)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        dismissDialog();

                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject json = response.body();
                            TalterenLog.e(json.toString());
                            String result = json.get("result").getAsString();
                            String message = json.get("message").getAsString();

                            // An "ok" result offers the rendering list and closes this screen. Any
                            // other result shows the server message, and confirming it also closes
                            // the screen.
                            if (result.equals("ok")) {
                                Utils.popup_center_ok_title(mContext, getString(R.string.label_add_stitch_title), getString(R.string.label_add_stitch_message), new AlertListener() {
                                    @Override
                                    public void yes() {
                                        Intent intent = new Intent(mContext, SpaceRenderingListActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void no() {

                                    }
                                });
                            } else {
                                Utils.popup_center_ok(mContext, message, new AlertListener() {
                                    @Override
                                    public void yes() {
                                        finish();
                                    }

                                    @Override
                                    public void no() {

                                    }
                                });
                            }
                        }
                        else {
                            // For an HTTP error status only a log line is written; the dialog is
                            // already closed, and the user gets no message.
                            TalterenLog.e("onResponse : 실패");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A transport failure closes the dialog and logs it, with no toast.
                        TalterenLog.e("onFailure : " + t.getMessage());

                        dismissDialog();
                    }
                });
    }




    //위치 권한 부여 체크
    private void initPermission() {
        // A denial does nothing, so latitude and longitude stay -1 and addImgs sends no
        // coordinates.
        TedPermission.create().setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                checkGPS();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        })
                .setDeniedMessage(getString(R.string.need_permission_location))
                .setPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                })
                .check();
    }

    private void checkGPS() {
        // When the location service is off, the handler shows an alert that offers the system
        // settings instead of starting a fix.
        if (Utils.availableLocationService(mContext)) {
            startLocation();
        } else {
            gpsCheckAlert.sendEmptyMessage(0);
        }
    }

    private void startLocation() {
        // The countdown gives the single fix about five seconds before the timer stops the
        // location request.
        gpsTime = 5;
        gpsTimer();
        // oneFix asks for a single update, which arrives in onLocationUpdated.
        new SmartLocation.Builder(mContext).logging(true).build().location().oneFix().start(this);
    }

    private void stopLocation() {
        SmartLocation.with(mContext).location().stop();
    }

    @Override
    public void onLocationUpdated(Location location) {
        // The request is stopped at the first callback, even when the location passed in is null.
        stopLocation();

        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            TalterenLog.e("onLocationUpdated latitude : " + latitude);
            TalterenLog.e("onLocationUpdated longitude : " + longitude);

            // The fix is also saved in preferences under the "latitude" and "longitude" keys.
            PrefUtils.setPreference(mContext, "latitude", latitude);
            PrefUtils.setPreference(mContext, "longitude", longitude);
        }
    }

    /**
     * Clears any earlier fix back to -1 and offers the system location settings. Returning from
     * settings does not call checkGPS again, because onResume only resumes RoundView.
     */
    Handler gpsCheckAlert = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            latitude = -1;
            longitude = -1;

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setTitle(getString(R.string.ok));
            alertDialog.setMessage(getString(R.string.plz_allow_location));
            alertDialog.setCancelable(true);

            alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            alertDialog.setPositiveButton(getString(R.string.label_setting), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();

                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });

            AlertDialog alert = alertDialog.create();
            alert.show();
        }
    };

    private void gpsTimer() {
        // Each tick reschedules itself one second later and then counts down. From gpsTime 5,
        // ticks see 5, 4, 3, 2, 1 and 0; at 0 both min and sec are 0, so the pending tick is
        // removed and location is stopped, roughly five seconds after the start.
        gpsHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(android.os.Message msg) {
                int min = gpsTime / 60;
                int sec = gpsTime % 60;

                String timeStr = String.format("%02d : %02d", min, sec);

                // Rescheduling happens before the zero check, so removeMessages below can cancel
                // the tick just queued and end the loop.
                gpsHandler.sendEmptyMessageDelayed(0, 1000);
                gpsTime--;

                if (min == 0 && sec == 0) {
                    gpsHandler.removeMessages(0);
                    gpsTime = 0;
                    stopLocation();
                }
            }
        };

        // The first tick runs at once and not after a one-second delay.
        gpsHandler.sendEmptyMessage(0);
    }

    private void openEditor(Uri fileUri) {
        SettingsList settingsList = new PhotoEditorSettingsList(true);
        // The editor opens on the downloaded file; its output comes back to onActivityResult under
        // PESDK_RESULT.
        settingsList.getSettingsModel(LoadSettings.class).setSource(fileUri);
        // mContext is this activity, so the casts hold, and the result is delivered to this
        // screen.
        new PhotoEditorBuilder((Activity) mContext)
                .setSettingsList(settingsList)
                .startActivityForResult((Activity) mContext, PESDK_RESULT);

        // Clear the SettingsList instance after all settings are done.
        settingsList.release();
    }
}

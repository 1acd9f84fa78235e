/*
 * Lets the member edit their account name, nickname, intro and profile photo. onCreate wires the
 * controls and then calls getMemberInfo, which fills the form and records the server's
 * unique_name. The photo path runs from a permission check, to the system gallery
 * (GALLERY_RESULT), to the photo editor SDK (PESDK_RESULT), and then Glide decodes the edited
 * image at 200×200 into selectedImage for upload. A changed account name must first pass
 * checkUqNameOverlap, which sets isCheck and checkedName. The edit button calls change_profile
 * only when the name is unchanged, or when it equals the last name that checked successfully.
 * After a successful save and the user's confirmation, the new text values go to preferences and
 * RESULT_OK is returned.
 */
package kr.co.talteren.android.activity.tab5;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.regex.Pattern;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.MemberAction;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityProfileEditBinding;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEditActivity extends RootActivity {

    private Context mContext;
    private ActivityProfileEditBinding binding;
    private String member_id;

    /**
     * Request codes that onActivityResult uses to tell the editor's result from the gallery's.
     */
    private static final int PESDK_RESULT = 20;
    private static final int GALLERY_RESULT = 10;

    /**
     * The launching intent, handed back unchanged as result data by setResult after a successful
     * edit.
     */
    Intent intent;

    /**
     * Account name loaded from the server. It is null until getMemberInfo succeeds, and
     * equals(null) is false, so until then every edit needs a successful overlap check.
     */
    String unique_name;
    /**
     * Target width and height in pixels passed to Glide's override when decoding the edited photo
     * for upload.
     */
    public final int WEB_UPLOAD_IMAGE_SIZE = 200;

    /**
     * Stays null until an edited photo has been decoded. change_profile attaches an image only
     * when this is non-null, so saving without picking a photo sends no file.
     */
    private Bitmap selectedImage;
    /**
     * isCheck holds the result of the last overlap check, and checkedName holds the name it was
     * run for. Both must match at submit time, so editing the field after a check forces a new
     * check.
     */
    private boolean isCheck = false;
    private String checkedName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityProfileEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        intent = getIntent();

        binding.myTopTitle.setTitleName(getString(R.string.label_edit_profile));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ibImageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissionsImages;
                // API 33 and above request READ_MEDIA_IMAGES; older versions request the storage
                // read and write permissions instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 이상 권한
                    permissionsImages = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                    };
                } else {
                    // API 33 미만 권한
                    permissionsImages = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                }

                TedPermission.create()
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // The gallery opens only after every requested permission is
                                // granted. A denial shows a toast, and the denied message is
                                // handed to TedPermission.
                                openSystemGalleryToSelectAnImage();
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                ToastUtil.show(mContext, getString(R.string.need_permission));
                            }
                        })
                        .setDeniedMessage(getString(R.string.need_permission_media))
                        .setPermissions(permissionsImages)
                        .check();
            }
        });

        binding.btnCheckAccountName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkUqNameOverlap();
            }
        });

        // Example: the server name is "kim" and "lee" checks as ok. If the user then types "lee2",
        // neither equality holds, so the alert asks for a new check instead of saving.
        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //수정 함
                if (binding.etAccountName.getText().toString().trim().equals(unique_name)) { //본인의 계정이면 그냥 수정
                    change_profile();
                } else {
                    if (isCheck && binding.etAccountName.getText().toString().trim().equals(checkedName)) { //중복계정 확인버튼을 눌렀으면 수정
                        change_profile();
                    } else { //중복계정 확인버튼을 눌러야하면 Alert
                        Utils.alert(mContext, getString(R.string.plz_account_check));
                    }
                }
            }
        });

        // Called after all listeners are set. The request is asynchronous, so the fields fill in
        // some time after onCreate returns.
        getMemberInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getMemberInfo() {
        TalterenLog.e("회원정보 가져오기(getMemberInfo)");

        MemberAction.getMemberInfo(member_id, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                TalterenLog.e(jsonObject.toString());
                try {
                    String result = jsonObject.getString("result");
                    String message = jsonObject.getString("message");
                    // A non-ok result leaves the form as laid out, with no alert shown.
                    if (result.equals("ok")) {
                        JSONObject member = jsonObject.getJSONObject("member");
                        String image_uri = member.getString("image_uri");
                        // Both an empty value and the literal text "null" count as no photo and
                        // show the default drawable. Otherwise the server path is appended to the
                        // host, and load_fallback is given the same default drawable.
                        if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
                            String imageUrl = "https://www.app-host.example" + image_uri;
                            GlideManager.load_fallback(mContext, imageUrl, binding.ivUser, R.drawable.ic_img_profile_m);
                        } else {
                            GlideManager.load(mContext, R.drawable.ic_img_profile_m, binding.ivUser);
                        }

                        // Assigned before the emptiness check, so the edit button compares against
                        // the raw server value, including the literal text "null".
                        unique_name = member.getString("unique_name");
                        if (StringUtils.isNotEmpty(unique_name) && !unique_name.equals("null")) {
                            binding.etAccountName.setText(unique_name);
                        }

                        String nickname = member.getString("nickname");
                        if (StringUtils.isNotEmpty(nickname) && !nickname.equals("null")) {
                            binding.etNickName.setText(nickname);
                        }

                        String intro = member.getString("intro");
                        if (StringUtils.isNotEmpty(intro) && !intro.equals("null")) {
                            binding.tvIntro.setText(intro);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String message) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void checkUqNameOverlap() {
        // An empty name is rejected first. The regex then allows only ASCII letters and digits, so
        // "kim01" passes while "kim_01" or a name with Hangul is rejected before any request is
        // made.
        String accountName = binding.etAccountName.getText().toString().trim();
        if (StringUtils.isEmpty(accountName)) {
            Utils.alert(mContext, getString(R.string.plz_input_account_name));
            return;
        }

        if (!Pattern.matches("^[a-zA-Z0-9]*$", accountName)) {
            Utils.alert(mContext, getString(R.string.plz_input_account_name_valid));
            return;
        }

        MemberAction.checkUqNameOverlap(member_id, accountName, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                TalterenLog.e(jsonObject.toString());
                try {
                    String result = jsonObject.getString("result");
                    String message = jsonObject.getString("message");
                    // The server's message is shown whatever the result. checkedName is recorded
                    // even for a failed check, but isCheck stays false then, so the edit button
                    // still refuses that name.
                    isCheck = result.equals("ok");
                    checkedName = accountName;
                    Utils.alert(mContext, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String message) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void change_profile() {
        // Values are read at submit time, and the same locals are written to preferences after the
        // user confirms. The intro comes from tvIntro.
        String account_name = binding.etAccountName.getText().toString().trim();
        String nick_name = binding.etNickName.getText().toString().trim();
        String intro = binding.tvIntro.getText().toString().trim();

        RequestParams params = new RequestParams();
        params.put("member_id", member_id);
        params.put("unique_name", account_name);
        params.put("name", nick_name);
        params.put("intro", intro);
        if (selectedImage != null)
            params.put("upfiles", new ByteArrayInputStream(Utils.getByteArray(selectedImage)));

        MemberAction.editMemberProfile(params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                TalterenLog.e(jsonObject.toString());
                try {
                    String result = jsonObject.getString("result");
                    String message = jsonObject.getString("message");
                    if (result.equals("ok")) {
                        // Preferences and the activity result are written only when the user
                        // confirms the alert with yes. The no branch leaves the screen open and
                        // preferences unchanged.
                        Utils.alert(mContext, getString(R.string.complete_edit_profile), new AlertListener() {
                            @Override
                            public void yes() {
                                PrefUtils.setPreference(mContext, "unique_name", account_name);
                                PrefUtils.setPreference(mContext, "nickname", nick_name);
                                PrefUtils.setPreference(mContext, "intro", intro);

                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void no() {
                            }
                        });
                    } else {
                        Utils.alert(mContext, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void error(int statusCode, String message) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with a non-null content Uri opens the editor. A cancelled pick does
        // nothing.
        if (requestCode == GALLERY_RESULT) {
            TalterenLog.e("GALLERY_RESULT");
            if (resultCode == RESULT_OK) {
                TalterenLog.e("RESULT_OK");
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    openEditor(uri);
                }
            }
        } else if (requestCode == PESDK_RESULT) {
            TalterenLog.e("PESDK_RESULT");
            if (resultCode == RESULT_OK) {
                TalterenLog.e("RESULT_OK");
                EditorSDKResult result = new EditorSDKResult(data);
                result.notifyGallery(-4);
                Uri resultURI = result.getResultUri();
                TalterenLog.e("resultURI :  " + resultURI);

                // The full edited image is shown as a preview right away. A separate Glide load
                // then decodes a 200×200 bitmap asynchronously, and until onResourceReady runs,
                // selectedImage keeps its previous value.
                GlideManager.load(mContext, resultURI, binding.ivUser);

                TalterenLog.e("Glide.asBitmap");
                Glide.with(mContext).asBitmap().load(resultURI).override(WEB_UPLOAD_IMAGE_SIZE, WEB_UPLOAD_IMAGE_SIZE).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        TalterenLog.e("resize.getWidth : " + resource.getWidth());
                        TalterenLog.e("resize.getHeight : " + resource.getHeight());
                        selectedImage = resource;
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            } else if (resultCode == RESULT_CANCELED) {
                TalterenLog.e("RESULT_CANCELED");
                EditorSDKResult result = new EditorSDKResult(data);
                TalterenLog.e("sourceURI : " + result.getSourceUri());
            }
        }
    }

    private void openSystemGalleryToSelectAnImage() {
        // ACTION_PICK over the external image collection. resolveActivity returns null when no app
        // can handle the pick, and in that case a toast replaces the launch.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (pickIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickIntent, GALLERY_RESULT);
        } else {
            ToastUtil.show(mContext, "No Gallery APP installed");
        }
    }

    private void openEditor(Uri inputImage) {
        SettingsList settingsList;

        settingsList = new PhotoEditorSettingsList(true);
        // The picked Uri becomes the editor's source. The builder starts the editor for
        // PESDK_RESULT, and the settings list is released once startActivityForResult has
        // returned.
        settingsList.getSettingsModel(LoadSettings.class).setSource(inputImage);

        new PhotoEditorBuilder((Activity) mContext)
                .setSettingsList(settingsList)
                .startActivityForResult((Activity) mContext, PESDK_RESULT);

        settingsList.release();
    }

}

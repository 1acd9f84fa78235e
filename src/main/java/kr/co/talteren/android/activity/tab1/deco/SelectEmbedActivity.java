/*
 * Lets the user pick an embed type, enter a URL for it and optionally attach an edited thumbnail
 * image, then returns those values to the calling screen. onCreate wires the views and starts
 * loading the embed category list from the server; when the list arrives, one embed is
 * preselected. Picking a thumbnail runs through several steps: the custom gallery, a Glide
 * download, the photo editor, a second Glide download and finally a multipart upload whose
 * returned URL is kept in thum_url. The add button checks the URL against the selected embed's
 * domains and a URL validator before it finishes with RESULT_OK.
 */
package kr.co.talteren.android.activity.tab1.deco;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.components.gallery.CustomGallery;
import kr.co.talteren.android.components.gallery.CustomGalleryActivity;
import kr.co.talteren.android.databinding.ActivitySelectEmbedBinding;
import kr.co.talteren.android.model.Embed;
import kr.co.talteren.android.model.EmbedCategory;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.GlideManager;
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
import org.apache.commons.validator.routines.UrlValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 꾸미기 - 임베드 선택 페이지
 *
 */
public class SelectEmbedActivity extends RootActivity {

    /**
     * Always this activity; openEditor casts it to Activity, so it must stay an Activity context.
     */
    private Context mContext;
    /**
     * Incoming intent, kept so that on success the same object is filled with result extras and
     * passed to setResult.
     */
    private Intent intent;
    private ActivitySelectEmbedBinding binding;

    /**
     * Request code for the photo editor, matched in onActivityResult to receive the edited image.
     */
    private final int PESDK_RESULT = 100;
    /**
     * Request code for the custom gallery, matched in onActivityResult to receive the picked image
     * path.
     */
    private final int FROM_CUSTOM_GALLERY_ONE = 200;

    /**
     * Passed as both width and height to Glide's override before each download that precedes
     * editing or uploading.
     */
    public final int WEB_UPLOAD_IMAGE_SIZE = 1024;

    // 회원 아이디 - Preference 에서 값을 꺼내옴
    private String member_id;

    /**
     * Space the upload belongs to, read from the "space_id" extra and sent as a plain-text part in
     * uploadImage.
     */
    private String space_id;

    /*
     * 임베드 카테고리 모델 리스트
     */
    private ArrayList<EmbedCategory> embedCategoryList = new ArrayList<>();

    // 선택한 임베드 모델 객체
    private Embed selectEmbed;

    /**
     * In edit mode these three start from the intent; embed_id is only used to preselect the
     * matching embed once the list loads, and thum_url changes on upload or delete and is returned
     * on success.
     */
    private String embed_id = "";
    private String embed_url = "";
    private String thum_url = "";

    /**
     * True when the caller passes "edit_mode"; it switches the titles, shows the add button at
     * once and decides how the embed is preselected.
     */
    private boolean edit_mode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = SelectEmbedActivity.this;

        binding = ActivitySelectEmbedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Sent with every thumbnail upload alongside space_id.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        intent = getIntent();
        space_id = intent.getStringExtra("space_id");
        edit_mode = intent.getBooleanExtra("edit_mode", false);

        // The URL text set here does not trigger the TextWatcher, because the watcher is attached
        // further down; that is why the button is made visible explicitly in this branch.
        if (edit_mode) {
            binding.myTopTitle.setTitleName(getString(R.string.title_edit_embed));
            binding.btnAdd.setText(getText(R.string.btn_edit_embed));
            binding.btnAdd.setVisibility(View.VISIBLE);

            embed_id = intent.getStringExtra("embed_id");
            embed_url = intent.getStringExtra("embed_url");
            thum_url = intent.getStringExtra("thum_url");

            binding.etInputUrl.setText(embed_url);

            // An existing thumbnail is shown together with the delete icon, so the user can remove
            // it and return an empty thum_url.
            if (StringUtils.isNotEmpty(thum_url)) {
                GlideManager.load(mContext, thum_url, binding.ivAdd);
                binding.ivDelete.setVisibility(View.VISIBLE);
            }
        } else {
            binding.myTopTitle.setTitleName(getString(R.string.title_select_embed));
            binding.btnAdd.setText(getText(R.string.btn_add_embed));
        }

        // 공통 헤더 설정
        // 왼쪽 버튼 설정(닫기)
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 임베드 선택 버튼
        binding.laytoutSelectEmbed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BottomSheetDialog 선언
                BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.setDismissWithAnimation(true);

                // R.layout.bottom_sheet_dialog_embed_category 파일로 설정
                View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_embed_category, null);
                bottomDialog.setContentView(view);

                LinearLayout layoutList = view.findViewById(R.id.layoutList);

                // One header row per category, followed by one row per embed in that category, all
                // added in order to the same vertical container.
                for (int i = 0; i < embedCategoryList.size(); i++) {
                    EmbedCategory embedCategory = embedCategoryList.get(i);

                    View categoryLayout = View.inflate(mContext, R.layout.item_embed_category, null);

                    TextView tvEmbedCategory = (TextView) categoryLayout.findViewById(R.id.tvEmbedCategory);
                    tvEmbedCategory.setText(embedCategory.category_name);

                    layoutList.addView(categoryLayout);

                    for (int j = 0; j < embedCategory.embedList.size(); j++) {
                        Embed embed = embedCategory.embedList.get(j);

                        View embedLayout = View.inflate(mContext, R.layout.item_embed, null);

                        CircleImageView ivEmbedImage = (CircleImageView) embedLayout.findViewById(R.id.ivEmbedImage);
                        TextView tvEmbedName = (TextView) embedLayout.findViewById(R.id.tvEmbedName);
                        TextView tvEmbedDesc = (TextView) embedLayout.findViewById(R.id.tvEmbedDesc);

                        GlideManager.load(mContext, embed.embed_img_url, ivEmbedImage);
                        tvEmbedName.setText(embed.embed_name);
                        tvEmbedDesc.setText(embed.embed_desc);

                        // The Embed object is stored as the row's tag, so the shared click handler
                        // can read it back from the clicked view.
                        embedLayout.setTag(embed);
                        embedLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();

                                // Replaces any preselected embed; the URL text is not revalidated
                                // until the add button is pressed.
                                selectEmbed = (Embed) v.getTag();

                                GlideManager.load(mContext, selectEmbed.embed_img_url, binding.ivEmbedImage);
                                binding.tvEmbedName.setText(selectEmbed.embed_name);
                                binding.tvEmbedDesc.setText(selectEmbed.embed_desc);

                                // Choosing an embed shows the add button even while the URL box is
                                // empty; the click handler then rejects the empty URL through the
                                // domain check.
                                binding.btnAdd.setVisibility(View.VISIBLE);
                            }
                        });

                        layoutList.addView(embedLayout);
                    }
                }

                // dialog 보여주기
                bottomDialog.show();
            }
        });

        // Mirrors focus into the view's selected state, so the input box background can change
        // with focus.
        binding.etInputUrl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        // URL 입력 상자 - TextChangedListener
        binding.etInputUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    binding.btnAdd.setVisibility(View.VISIBLE);
                } else {
                    binding.btnAdd.setVisibility(View.GONE);
                    binding.etInputUrl.setBackgroundResource(R.drawable.new_input_box_selector);
                    // INVISIBLE rather than GONE keeps the error line's space, so the layout does
                    // not shift when an error appears.
                    binding.tvErrorEmbedUrl.setVisibility(View.INVISIBLE);
                    binding.tvErrorEmbedUrl.setText(null);
                }
            }
        });

        // Tapping the thumbnail area starts the gallery, then editor, then upload sequence handled
        // in onActivityResult.
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageFromGallery();
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing thum_url means a later successful add returns an empty thumbnail URL to
                // the caller.
                thum_url = "";
                binding.ivAdd.setImageDrawable(null);
                binding.ivDelete.setVisibility(View.INVISIBLE);
            }
        });

        // 임베드 추가
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selected embed, for example before the category list has loaded, the
                // click does nothing.
                if (selectEmbed != null) {
                    // Trimmed copy of the box text; it hides the embed_url field, which keeps the
                    // value the screen started with.
                    String embed_url = binding.etInputUrl.getText().toString().trim();

                    String[] embed_domian_array = selectEmbed.embed_domain.split(",");
                    boolean isEmbed = false;
                    for (int i = 0; i < embed_domian_array.length; i++) {
                        if (embed_url.contains(embed_domian_array[i])) {
                            isEmbed = true;
                        }
                    }

                    // A default UrlValidator checks the URL's syntax and scheme; it makes no
                    // network request.
                    UrlValidator urlValidator = new UrlValidator();
                    boolean isValid = urlValidator.isValid(embed_url);

                    TalterenLog.e("isEmbed : " + isEmbed);
                    TalterenLog.e("isValid : " + isValid);

                    // The domain check is reported first, so a URL that fails both checks shows
                    // only the domain error.
                    if (!isEmbed) {
                        binding.etInputUrl.setBackgroundResource(R.drawable.new_input_box_error);
                        binding.tvErrorEmbedUrl.setVisibility(View.VISIBLE);
                        binding.tvErrorEmbedUrl.setText(R.string.error_embed_url);
                    } else if (!isValid) {
                        binding.etInputUrl.setBackgroundResource(R.drawable.new_input_box_error);
                        binding.tvErrorEmbedUrl.setVisibility(View.VISIBLE);
                        binding.tvErrorEmbedUrl.setText(R.string.error_valid_url);
                    } else {
                        binding.etInputUrl.setBackgroundResource(R.drawable.new_input_box_selector);
                        binding.tvErrorEmbedUrl.setVisibility(View.INVISIBLE);
                        binding.tvErrorEmbedUrl.setText(null);

                        // The result reuses the incoming intent, so the caller also receives back
                        // whatever extras it originally sent, with these three keys overwritten.
                        intent.putExtra("embed_id", selectEmbed.embed_id);
                        intent.putExtra("embed_url", embed_url);
                        intent.putExtra("thum_url", thum_url);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });


        // Runs after every listener is attached; the response arrives asynchronously and fills the
        // list and the preselection later.
        embedCategoryList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        TalterenLog.e("***** onActivityResult() - requestCode : " + requestCode);
        TalterenLog.e("***** onActivityResult() - resultCode : " + resultCode);
        TalterenLog.e("***** onActivityResult() - data : " + data);

        // Two request codes are handled: FROM_CUSTOM_GALLERY_ONE hands a downloaded copy of the
        // picked image to the editor, and PESDK_RESULT shows the edited image and uploads it.
        if (requestCode == PESDK_RESULT) {
            TalterenLog.e("PESDK_RESULT");
            if (resultCode == RESULT_OK) {
                TalterenLog.e("RESULT_OK");

                // Wraps the editor's returned intent to read its result and source URIs.
                EditorSDKResult resultData = new EditorSDKResult(data);

                resultData.notifyGallery(-4);

                Uri resultURI = resultData.getResultUri();

                TalterenLog.e("resultURI :  " + resultURI);

                // The preview is shown immediately from the local URI, while thum_url changes only
                // after the upload succeeds.
                if (resultURI != null) {
                    GlideManager.load(mContext, resultURI, binding.ivAdd);

                    uploadImageUri(resultURI);
                }
            } else if (resultCode == RESULT_CANCELED) {
                TalterenLog.e("RESULT_CANCELED");

                // On cancel the source URI is only logged; the thumbnail and thum_url stay as they
                // were.
                EditorSDKResult resultData = new EditorSDKResult(data);

                Uri sourceURI = resultData.getSourceUri();

                TalterenLog.e("sourceURI : " + sourceURI);
            }
        } else if (requestCode == FROM_CUSTOM_GALLERY_ONE) {
            if (resultCode == RESULT_OK && data != null) {
                // The gallery returns a serialized list; only the first item is used, matching the
                // select_count of 1 sent in imageFromGallery.
                final ArrayList<CustomGallery> selectItemList = (ArrayList<CustomGallery>) data.getSerializableExtra("select_item_list");
                TalterenLog.e("selectItemList Size : " + selectItemList.size());

                if (selectItemList.size() > 0) {
                    Uri uri = Uri.parse(selectItemList.get(0).imgPath);
                    TalterenLog.e("Uri toString : " + uri.toString());

                    // futureTarget.get blocks until Glide has the file, so the download and the
                    // hand-off to the editor run on AsyncTask's executor instead of the main
                    // thread.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            FutureTarget<File> futureTarget = Glide.with(mContext).downloadOnly().load(selectItemList.get(0).imgPath).override(WEB_UPLOAD_IMAGE_SIZE, WEB_UPLOAD_IMAGE_SIZE).submit();

                            try {
                                File file = futureTarget.get();
                                TalterenLog.e("file.length : " + file.length());

                                // The editor is given a file URI for Glide's downloaded copy
                                // rather than the gallery path itself.
                                openEditor(Uri.fromFile(file));
                            } catch (InterruptedException | ExecutionException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 임베드 카테고리 리스트
     */
    private void embedCategoryList() {
        // Requests all embed categories with an empty parameter map, rebuilds embedCategoryList
        // from the response's "data" array, then chooses the initial selectEmbed.
        TalterenLog.e("#### 임베드 카테고리 목록 (embedCategoryList) ####");

        // The list is replaced before the request, so a picker opened while the call is in flight
        // shows no rows.
        embedCategoryList = new ArrayList<>();

        HashMap<String, Object> data = new HashMap<String, Object>();
        TalterenLog.e(data.toString());

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().embedCategoryList(data);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");
                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    // The server reports success in the body's "result" field; any other value
                    // shows the body's "message" as a toast, and nothing is loaded.
                    if (result.equals("ok")) {
                        if (jsonObject.get("data").isJsonArray()) {
                            JsonArray jsonarrayData = jsonObject.get("data").getAsJsonArray();
                            if (jsonarrayData.size() > 0) {
                                for (JsonElement jsonElement : jsonarrayData) {
                                    JsonObject jsonObject_data = jsonElement.getAsJsonObject();

                                    EmbedCategory embedCategry = new EmbedCategory();
                                    embedCategry.category_name = jsonObject_data.get("category_name").getAsString();

                                    // embedList stays unassigned on the category when "embedList"
                                    // is not an array or is empty.
                                    if (jsonObject_data.get("embedList").isJsonArray()) {
                                        JsonArray jsonarrayEmbedList = jsonObject_data.get("embedList").getAsJsonArray();
                                        if (jsonarrayEmbedList.size() > 0) {
                                            ArrayList<Embed> embedList = new ArrayList<>();

                                            for (JsonElement jsonElement_embed : jsonarrayEmbedList) {
                                                JsonObject jsonObject_embed = jsonElement_embed.getAsJsonObject();

                                                Embed embed = new Embed();
                                                embed.embed_id = jsonObject_embed.get("embed_id").getAsString();
                                                embed.embed_name = jsonObject_embed.get("embed_name").getAsString();
                                                embed.embed_desc = jsonObject_embed.get("embed_desc").getAsString();
                                                embed.embed_img_url = jsonObject_embed.get("embed_img_url").getAsString();
                                                embed.embed_domain = jsonObject_embed.get("embed_domain").getAsString();

                                                embedList.add(embed);
                                            }

                                            embedCategry.embedList = embedList;
                                        }
                                    }

                                    embedCategoryList.add(embedCategry);
                                }

                                // In edit mode the embed whose id equals the one passed in is
                                // preselected. The break ends only the scan of the current
                                // category, so if the same id occurs in a later category, that
                                // later match is the one kept.
                                if (edit_mode && StringUtils.isNotEmpty(embed_id)) {
                                    if (embedCategoryList.size() > 0) {
                                        for (EmbedCategory embedCategory : embedCategoryList) {
                                            for (Embed embed : embedCategory.embedList) {
                                                if (embed.embed_id.equals(embed_id)) {
                                                    selectEmbed = embed;
                                                    GlideManager.load(mContext, selectEmbed.embed_img_url, binding.ivEmbedImage);
                                                    binding.tvEmbedName.setText(selectEmbed.embed_name);
                                                    binding.tvEmbedDesc.setText(selectEmbed.embed_desc);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Otherwise the first embed of the first category is
                                    // preselected; the add button stays hidden until a URL is
                                    // typed or an embed is picked.
                                    if (embedCategoryList.size() > 0) {
                                        EmbedCategory embedCategory = embedCategoryList.get(0);
                                        if (embedCategory.embedList.size() > 0) {
                                            selectEmbed = embedCategory.embedList.get(0);
                                            GlideManager.load(mContext, selectEmbed.embed_img_url, binding.ivEmbedImage);
                                            binding.tvEmbedName.setText(selectEmbed.embed_name);
                                            binding.tvEmbedDesc.setText(selectEmbed.embed_desc);
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    // An HTTP error shows its status code and message in a red toast, while a
                    // transport failure below is only logged.
                    TalterenLog.e(response.code()+"\n"+response.message());
                    ToastUtil.show(mContext, response.code()+"\n"+response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * SEND - 사진추가 - 이미지선택 버튼 클릭 - 갤러리
     */
    private void imageFromGallery() {
        // Asks the gallery for a single image; the result comes back under
        // FROM_CUSTOM_GALLERY_ONE.
        Intent intent = new Intent(mContext, CustomGalleryActivity.class);
        intent.putExtra("select_count", 1);
        startActivityForResult(intent, FROM_CUSTOM_GALLERY_ONE);
    }

    /**
     * 사진 추가 업로드 - 업로드
     */
    private void uploadImage(File localImage) {
        // Posts the file as a multipart request together with space_id and member_id, and on an
        // "ok" result stores the returned "upload_url" as thum_url.
        TalterenLog.e("#### 사진추가 업로드 (uploadImage) ####");

        // The progress dialog is dismissed in both onResponse and onFailure, so every outcome of
        // the call closes it.
        showDialog(getString(R.string.label_file_uploading));

        TalterenLog.e("space_id : " + space_id);
        TalterenLog.e("member_id : " + member_id);

        // A random UUID with a ".jpg" suffix is used as the uploaded file name, so names do not
        // clash between uploads.
        String file_img = UUID.randomUUID().toString() + ".jpg";

        TalterenLog.e("file_img : " + file_img);

        // MultipartBody.Part : 파일을 서버로 업로드할 때 사용.
        MultipartBody.Part file_img_part = MultipartBody.Part.createFormData("file_img", file_img, RequestBody.create(MediaType.parse("image/*"), localImage));
        // The ids are sent as text/plain parts; a null space_id or member_id is passed straight to
        // RequestBody.create.
        RequestBody space_id_body = RequestBody.create(MediaType.parse("text/plain"), space_id);
        RequestBody member_id_body = RequestBody.create(MediaType.parse("text/plain"), member_id);

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().uploadImage(file_img_part, space_id_body, member_id_body);
        call.enqueue(new Callback<JsonObject>() {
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
                        // Only now does the thumbnail count toward the result; the delete icon
                        // appears so the user can clear it again.
                        thum_url = jsonObject.get("upload_url").getAsString();
                        binding.ivDelete.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.show(mContext, message);
                    }
                } else {
                    TalterenLog.e(response.code()+"\n"+response.message());
                    ToastUtil.show(mContext, response.code()+"\n"+response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dismissDialog();
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }


    /**
     * 포토 이미지 편집 호출
     */
    private void openEditor(Uri sourceUri) {
        // Prepares the editor with the given image as its source and starts it for PESDK_RESULT.
        SettingsList settingsList = new PhotoEditorSettingsList(true);
        settingsList.getSettingsModel(LoadSettings.class).setSource(sourceUri);
        new PhotoEditorBuilder((Activity) mContext)
                .setSettingsList(settingsList)
                .startActivityForResult((Activity) mContext, PESDK_RESULT);
        // Released right after the launch call, once the builder has been given the settings.
        settingsList.release();
    }

    private void uploadImageUri(Uri sourceUri) {
        // Called after editing; it downloads the edited image through Glide at the same override
        // size, then uploads that file. This runs on a background executor because
        // futureTarget.get blocks.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                FutureTarget<File> futureTarget = Glide.with(mContext).downloadOnly().load(sourceUri).override(WEB_UPLOAD_IMAGE_SIZE, WEB_UPLOAD_IMAGE_SIZE).submit();

                try {
                    File file = futureTarget.get();
                    TalterenLog.e("file.length : " + file.length());
                    // uploadImage is called on this background thread, so the dialog and the
                    // enqueue start from there.
                    uploadImage(file);
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}

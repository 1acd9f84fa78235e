/*
 * Lets the user create or edit a photo album entry with up to five photos, a title, a description
 * and an optional link, then sends it as a multipart request. The "edit_mode" extra picks the
 * mode; in edit mode getShow loads the existing entry, shows its server images and downloads them
 * to local files so they can be sent again. Photos are chosen one at a time in
 * CustomGalleryActivity and placed by setSelectItem, and PhotoAlbumEditActivity can return a whole
 * replacement list. uriStringList is the shared state: an entry's index is its slot, entry 0 is
 * the main image, and checkData, the delete sheet and both upload methods read it. A valid submit
 * calls addShow or editShow, which return a show_id to the caller on success.
 */
package kr.co.talteren.android.activity.tab1.deco;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.components.gallery.CustomGallery;
import kr.co.talteren.android.components.gallery.CustomGalleryActivity;
import kr.co.talteren.android.databinding.ActivityPhotoAlbumBinding;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.validator.routines.UrlValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses RootActivity's showDialog, dismissDialog and isActivityAvailable around the network calls
 * and the bottom sheet.
 */
public class PhotoAlbumActivity extends RootActivity {

    /**
     * Set to this activity in onCreate, and used as the context for Glide, toasts, intents and
     * dialogs, including from background tasks.
     */
    private Context mContext;
    private ActivityPhotoAlbumBinding binding;

    /**
     * Request codes that onActivityResult switches on to tell a gallery pick apart from an edited
     * list.
     */
    private final int FROM_CUSTOM_GALLERY_ONE 	                                = 200;
    private final int FROM_CUBE_IMAGE_EDIT                                      = 400;
    /**
     * Passed to Glide's override for every image downloaded here, both server originals and
     * gallery picks.
     */
    public  final int WEB_UPLOAD_IMAGE_SIZE                                     = 1024;

    /**
     * Taken from the launching intent and sent as a text part with every add or edit request.
     */
    private String space_id;
    /**
     * Read from preferences in onCreate and sent with every add or edit request.
     */
    private String member_id;
    private boolean edit_mode = false;
    /**
     * Set from the intent only in edit mode, so it stays "" when creating.
     */
    private String show_id    = "";

    /**
     * Slot numbers 0 to 4. Each equals the slot's position in uriStringList and selects the
     * matching ivPhoto view.
     */
    private final int PHOTO_0 = 0;
    private final int PHOTO_1 = 1;
    private final int PHOTO_2 = 2;
    private final int PHOTO_3 = 3;
    private final int PHOTO_4 = 4;
    /**
     * The slot tapped most recently. The delete sheet removes this index, and setSelectItem copies
     * it before its download starts.
     */
    private int SELECT_PHOTO  = 0;

    /**
     * Local file URI strings in slot order, with entry 0 as the main image. Entries can be "" when
     * a server original failed to download.
     */
    private ArrayList<String> uriStringList = new ArrayList<>();
    /**
     * Server image URLs of the entry being edited. getShow replaces it with a new list, and
     * checkData treats a non-empty list as having a main image.
     */
    private ArrayList<String> originImgList = new ArrayList<>();
    /**
     * True while downloadOriginal is still filling uriStringList. Read and written on the UI thread.
     */
    private boolean originDownloading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        binding = ActivityPhotoAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        Intent intent = getIntent();
        space_id      = intent.getStringExtra("space_id");
        edit_mode     = intent.getBooleanExtra("edit_mode", false);

        // In edit mode the submit button is shown at once, because the form is about to be filled
        // from the server.
        if(edit_mode) {
            binding.myTopTitle.setTitleName(getString(R.string.title_edit_show));
            binding.btnAdd.setText(getText(R.string.btn_edit_show));
            binding.btnAdd.setVisibility(View.VISIBLE);

            show_id = intent.getStringExtra("show_id");
            // The request is asynchronous; the fields and photos are filled in later from its
            // callback.
            getShow(show_id);
        } else {
            binding.myTopTitle.setTitleName(getString(R.string.title_photo_album));
            binding.btnAdd.setText(getText(R.string.add_photo_album));
        }

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Slot 0 always opens the gallery, so a new pick replaces the main image and slot 0 never
        // reaches the delete sheet.
        binding.ivPhoto0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_PHOTO = PHOTO_0;
                imageFromGallery();
            }
        });

        binding.ivPhoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_PHOTO = PHOTO_1;
                // Slot 1 already holds a photo when the list has at least two entries, so the tap
                // opens the delete/change sheet. Otherwise the gallery result is appended: with
                // one entry, SELECT_PHOTO is 1, 1 < 1 is false in setSelectItem, so the pick is
                // added at index 1.
                if(uriStringList.size() >= 2) {
                    showPhotoAlbumClick();
                } else {
                    imageFromGallery();
                }
            }
        });

        binding.ivPhoto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_PHOTO = PHOTO_2;
                // Same rule as slot 1: slot 2 is filled once the list has three entries.
                if(uriStringList.size() >= 3) {
                    showPhotoAlbumClick();
                } else {
                    imageFromGallery();
                }
            }
        });

        binding.ivPhoto3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_PHOTO = PHOTO_3;
                // Slot 3 is filled once the list has four entries.
                if(uriStringList.size() >= 4) {
                    showPhotoAlbumClick();
                } else {
                    imageFromGallery();
                }
            }
        });

        binding.ivPhoto4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECT_PHOTO = PHOTO_4;
                // Slot 4 is filled once the list has all five entries.
                if(uriStringList.size() >= 5) {
                    showPhotoAlbumClick();
                } else {
                    imageFromGallery();
                }
            }
        });

        binding.ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current list to the edit screen; onActivityResult replaces
                // uriStringList with whatever list comes back.
                Intent intent = new Intent(mContext, PhotoAlbumEditActivity.class);
                intent.putExtra("uri_string_list", uriStringList);

                startActivityForResult(intent, FROM_CUBE_IMAGE_EDIT);
            }
        });

        binding.etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The selected state lets the field's selector background show focus; the same
                // holds for etDesc and etLinkUrl.
                v.setSelected(hasFocus);
            }
        });

        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int title_count = str.length();
                // The counter shows the raw length against 30, so 31 characters show "31/30"
                // together with the error box and message.
                binding.tvTitleCount.setText(title_count + "/30");

                if(title_count > 30) {
                    binding.etTitle.setBackgroundResource(R.drawable.new_input_box_error);
                    binding.tvErrorTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.etTitle.setBackgroundResource(R.drawable.new_input_box_selector);
                    binding.tvErrorTitle.setVisibility(View.INVISIBLE);
                }

                // Runs on every change so the submit button follows the trimmed title.
                checkData();
            }
        });

        binding.etDesc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        // 1) 키보드 엔터 버튼 - 액션 버튼
        binding.etDesc.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // setRawInputType gives the keyboard a plain text class without the multi-line flag, so it
        // offers the Next action set above; unlike setInputType it does not replace the field's
        // key listener.
        binding.etDesc.setRawInputType(InputType.TYPE_CLASS_TEXT);

        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int title_count = str.length();
                // Same handling as the title with a limit of 700; for example, 701 characters show
                // "701/700" and the error.
                binding.tvContentsCount.setText(title_count + "/700");

                if(title_count > 700) {
                    binding.etDesc.setBackgroundResource(R.drawable.new_input_box_error);
                    binding.tvErrorContents.setVisibility(View.VISIBLE);
                } else {
                    binding.etDesc.setBackgroundResource(R.drawable.new_input_box_selector);
                    binding.tvErrorContents.setVisibility(View.INVISIBLE);
                }

                checkData();
            }
        });

        binding.etLinkUrl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                v.setSelected(hasFocus);
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the tap is ignored until the download started by getShow ends,
                // because uriStringList then holds only the originals fetched so far.
                if (edit_mode && originDownloading) {
                    return;
                }
                // The main image is entry 0. If the first original failed to download, that entry
                // is "" and the check below stops the submit.
                String main_image_uri_string = "";
                if (uriStringList.size() > 0) {
                    main_image_uri_string = uriStringList.get(0);
                }
                String title = binding.etTitle.getText().toString().trim();
                String desc = binding.etDesc.getText().toString().trim();
                String link_url = binding.etLinkUrl.getText().toString().trim();

                // The checks run in order: main image, title, description, then link. The first
                // one that fails shows a toast, focuses its field where it has one, and returns.
                if (StringUtils.isEmpty(main_image_uri_string)) {
                    ToastUtil.show(mContext, getString(R.string.hint_main_image_1));
                    return;
                }
                if (StringUtils.isEmpty(title)) {
                    binding.etTitle.requestFocus();
                    ToastUtil.show(mContext, getString(R.string.plz_input_photo_album_title));
                    return;
                }
                if (StringUtils.isEmpty(desc)) {
                    binding.etDesc.requestFocus();
                    ToastUtil.show(mContext, getString(R.string.plz_input_photo_album_desc));
                    return;
                }

                // The link is optional. Only a non-empty link is checked, using UrlValidator with
                // its default schemes (http, https and ftp).
                if (StringUtils.isNotEmpty(link_url)) {
                    UrlValidator urlValidator = new UrlValidator();

                    boolean isUrl = urlValidator.isValid(link_url);
                    TalterenLog.e("isValid : " + isUrl);
                    if (!isUrl) {
                        binding.etLinkUrl.requestFocus();
                        ToastUtil.show(mContext, getString(R.string.error_valid_url));
                        return;
                    }
                }

                // Both requests read the photos from uriStringList rather than from the arguments.
                if(edit_mode) {
                    editShow(show_id, title, desc, link_url);
                } else {
                    addShow(title, desc, link_url);
                }
            }
        });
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

    /**
     * Shows a bottom sheet for a filled slot from 1 to 4 with two choices: delete the photo or
     * change it through the gallery.
     */
    private void showPhotoAlbumClick() {

        final BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext, R.style.BottomDialog);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setDismissWithAnimation(true);

        View view = View.inflate(mContext, R.layout.bottom_sheet_dialog_photo_album_click, null);
        bottomDialog.setContentView(view);

        TextView tvDelete = view.findViewById(R.id.tvDelete);
        TextView tvChange = view.findViewById(R.id.tvChange);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

                // SELECT_PHOTO is an int, so this removes by index and later photos move down one
                // place. For example, [a, b, c] with slot 1 deleted becomes [a, c].
                uriStringList.remove(SELECT_PHOTO);

                // Every sub-slot is hidden and cleared first so the redraw below can place the
                // shifted photos and leave the freed last slot empty.
                binding.layoutSubImage.setVisibility(View.GONE);
                binding.layoutPhoto1.setVisibility(View.INVISIBLE);
                binding.layoutPhoto2.setVisibility(View.INVISIBLE);
                binding.layoutPhoto3.setVisibility(View.INVISIBLE);
                binding.layoutPhoto4.setVisibility(View.INVISIBLE);

                binding.ivPhoto1.setImageDrawable(null);
                binding.ivPhoto2.setImageDrawable(null);
                binding.ivPhoto3.setImageDrawable(null);
                binding.ivPhoto4.setImageDrawable(null);

                // Entry i is loaded into ivPhoto i, and the layout of the next slot is shown as an
                // empty add slot. With [a, c]: a goes to slot 0 and layoutPhoto1 is shown, then c
                // goes to slot 1 and layoutPhoto2 is shown.
                for(int i=0; i<uriStringList.size(); i++) {
                    String uri_string = uriStringList.get(i);
                    switch (i) {
                        case 0:
                            GlideManager.load(mContext, uri_string, binding.ivPhoto0);

                            binding.ivFilter.setVisibility(View.VISIBLE);
                            binding.layoutSubImage.setVisibility(View.VISIBLE);
                            binding.layoutPhoto1.setVisibility(View.VISIBLE);
                            break;

                        case 1:
                            GlideManager.load(mContext, uri_string, binding.ivPhoto1);
                            binding.layoutPhoto2.setVisibility(View.VISIBLE);
                            break;

                        case 2:
                            GlideManager.load(mContext, uri_string, binding.ivPhoto2);
                            binding.layoutPhoto3.setVisibility(View.VISIBLE);
                            break;

                        case 3:
                            GlideManager.load(mContext, uri_string, binding.ivPhoto3);
                            binding.layoutPhoto4.setVisibility(View.VISIBLE);
                            break;

                        case 4:
                            GlideManager.load(mContext, uri_string, binding.ivPhoto4);
                            break;
                    }
                }
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SELECT_PHOTO still points at this slot, so the gallery pick replaces the photo
                // in place instead of appending it.
                bottomDialog.dismiss();
                imageFromGallery();
            }
        });

        // The sheet is shown only while isActivityAvailable allows it.
        if (isActivityAvailable()) {
            bottomDialog.show();
        }
    }

    /**
     * Shows the submit button only when there is a main image, a trimmed title and a trimmed
     * description; otherwise the button is GONE. Length limits and the link are checked only on
     * submit.
     */
    private void checkData() {
        String main_image_uri_string = "";
        if(uriStringList.size() > 0) {
            main_image_uri_string = uriStringList.get(0);
        }
        String title = binding.etTitle.getText().toString().trim();
        String desc = binding.etDesc.getText().toString().trim();

        // Counting originImgList lets edit mode show the button before downloadOriginal has filled
        // uriStringList. The click handler does not submit until downloadOriginal has finished.
        if (StringUtils.isNotEmpty(main_image_uri_string) || originImgList.size() > 0) {
            if (StringUtils.isNotEmpty(title)) {
                if (StringUtils.isNotEmpty(desc)) {
                    binding.btnAdd.setVisibility(View.VISIBLE);
                } else {
                    binding.btnAdd.setVisibility(View.GONE);
                }
            } else {
                binding.btnAdd.setVisibility(View.GONE);
            }
        } else {
            binding.btnAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case FROM_CUSTOM_GALLERY_ONE:
                if (resultCode == RESULT_OK && data != null) {
                    // The gallery returns its picks under "select_item_list". imageFromGallery
                    // asks for one item, so only the first is used.
                    ArrayList imagesList = (ArrayList) data.getSerializableExtra("select_item_list");
                    TalterenLog.e("selectItemList Size : " + imagesList.size());

                    if(imagesList.size() > 0) {
                        setSelectItem((CustomGallery)imagesList.get(0));
                    }
                }
                break;

            case FROM_CUBE_IMAGE_EDIT:
                TalterenLog.e("FROM_CUBE_IMAGE_EDIT");

                if (resultCode == RESULT_OK && data != null) {
                    // The edit screen's list replaces the current one as a whole. Each entry is
                    // shown with setImageURI, and an index above 4 matches no case.
                    uriStringList = data.getStringArrayListExtra("uri_string_list");
                    TalterenLog.e("uriStringList size : " + uriStringList.size());

                    for (int i = 0; i < uriStringList.size(); i++) {
                        String uriString = uriStringList.get(i);
                        Uri uri = Uri.parse(uriString);
                        switch (i) {
                            case PHOTO_0:
                                binding.ivPhoto0.setImageURI(uri);
                                break;

                            case PHOTO_1:
                                binding.ivPhoto1.setImageURI(uri);
                                break;

                            case PHOTO_2:
                                binding.ivPhoto2.setImageURI(uri);
                                break;

                            case PHOTO_3:
                                binding.ivPhoto3.setImageURI(uri);
                                break;

                            case PHOTO_4:
                                binding.ivPhoto4.setImageURI(uri);
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends a new entry: the text fields, space_id and member_id as plain-text parts, and one file
     * part for each non-empty entry of uriStringList.
     */
    private void addShow(String title, String desc, String linkUrl) {
        TalterenLog.e("#### 전시 등록 (addShow) ####");

        // The progress dialog opened here is dismissed in both onResponse and onFailure.
        showDialog();

        HashMap<String, RequestBody> params = new HashMap<>();

        RequestBody part_title = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody part_desc  = RequestBody.create(MediaType.parse("text/plain"), desc);
        RequestBody part_link_url  = RequestBody.create(MediaType.parse("text/plain"), linkUrl);
        RequestBody part_space_id  = RequestBody.create(MediaType.parse("text/plain"), space_id);
        RequestBody part_member_id = RequestBody.create(MediaType.parse("text/plain"), member_id);

        params.put("title", part_title);
        params.put("desc", part_desc);
        params.put("link_url", part_link_url);
        params.put("space_id", part_space_id);
        params.put("member_id", part_member_id);

        TalterenLog.e("title : " + title);
        TalterenLog.e("desc : " + desc);
        TalterenLog.e("part_link_url : " + linkUrl);
        TalterenLog.e("space_id : " + space_id);
        TalterenLog.e("member_id : " + member_id);

        // Parts are named "file_img" plus the list index plus one. Empty entries are skipped but
        // the numbering is not, so [x, "", y] sends file_img1 and file_img3.
        List<MultipartBody.Part> fileList = new ArrayList<>();
        for(int i=0; i<uriStringList.size(); i++) {
            String uriString = uriStringList.get(i);
            if(StringUtils.isNotEmpty(uriString)) {
                Uri uri         = Uri.parse(uriString);
                // The entries come from Uri.fromFile, so getPath gives the local file path.
                File imageFile  = new File(uri.getPath()) ;
                String key_name = "file_img" + (i+1);

                TalterenLog.e("file_img : " + key_name);
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData(key_name, key_name, fileBody);
                fileList.add(part);
            }
        }

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().addShow(params, fileList);
        // The request is queued asynchronously. Retrofit on Android runs these callbacks on the
        // main thread, so views, setResult and finish are used directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissDialog();
                // 성공(200)
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    // The body has "result" and "message"; only a result of "ok" counts as
                    // success.
                    String result  = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {
                        JsonObject data_object = GsonParser.getJsonObject(jsonObject, "data");
                        if(data_object != null) {
                            // The new show_id from the "data" object goes back to the caller. The
                            // screen closes only when "data" is present.
                            String show_id = GsonParser.getString(data_object, "show_id");

                            Intent intent = new Intent();
                            intent.putExtra("show_id", show_id);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        // A non-ok result shows the server's message in a red toast and keeps the
                        // screen open.
                        ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                    }
                } else {
                    TalterenLog.e(response.code() + "\n" + response.message());
                    ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dismissDialog();

                // A transport failure is only logged after the dialog is closed, and the form
                // stays as it was.
                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Loads an existing entry: fills the three text fields, stores its image URLs, shows them, and
     * starts the local downloads needed to send them again.
     */
    private void getShow(String show_id) {
        TalterenLog.e("#### 전시 조회 (getShow) ####");

        // Starts a new list, so a repeated call does not keep URLs from an earlier load.
        originImgList = new ArrayList<>();

        HashMap<String, Object> params = new HashMap<>();

        params.put("show_id", show_id);

        TalterenLog.e(params.toString());

        Call<JsonObject> call = Retrofit_Space.getInstance().getService().getShow(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // 성공(200)
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result  = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    if (result.equals("ok")) {
                        JsonObject data_object = GsonParser.getJsonObject(jsonObject, "data");
                        if(data_object != null) {
                            String title = GsonParser.getString(data_object, "title");
                            String desc  = GsonParser.getString(data_object, "desc");
                            String link_url  = GsonParser.getString(data_object, "link_url");

                            // Each item's "img_url" is collected in server order, and downloading
                            // starts only when there is at least one image.
                            if(data_object.get("originImgList").isJsonArray()) {
                                JsonArray array = data_object.get("originImgList").getAsJsonArray();
                                if(array.size() > 0) {
                                    for (JsonElement element : array) {
                                        JsonObject item_object = element.getAsJsonObject();
                                        String img_url = GsonParser.getString(item_object, "img_url");
                                        originImgList.add(img_url);
                                    }

                                    downloadOriginal();
                                }
                            }

                            // The server URLs are shown directly, so the photos appear before
                            // their local copies exist; slots are revealed in the same way as
                            // after a delete.
                            for(int i=0; i<originImgList.size(); i++) {
                                String uri_string = originImgList.get(i);
                                switch (i) {
                                    case 0:
                                        GlideManager.load(mContext, uri_string, binding.ivPhoto0);

                                        binding.ivFilter.setVisibility(View.VISIBLE);
                                        binding.layoutSubImage.setVisibility(View.VISIBLE);
                                        binding.layoutPhoto1.setVisibility(View.VISIBLE);
                                        break;

                                    case 1:
                                        GlideManager.load(mContext, uri_string, binding.ivPhoto1);
                                        binding.layoutPhoto2.setVisibility(View.VISIBLE);
                                        break;

                                    case 2:
                                        GlideManager.load(mContext, uri_string, binding.ivPhoto2);
                                        binding.layoutPhoto3.setVisibility(View.VISIBLE);
                                        break;

                                    case 3:
                                        GlideManager.load(mContext, uri_string, binding.ivPhoto3);
                                        binding.layoutPhoto4.setVisibility(View.VISIBLE);
                                        break;

                                    case 4:
                                        GlideManager.load(mContext, uri_string, binding.ivPhoto4);
                                        break;
                                }
                            }

                            // setText fires the TextWatchers, which run checkData. originImgList
                            // is already filled, so the button can stay visible while
                            // uriStringList is still empty.
                            binding.etTitle.setText(title);
                            binding.etDesc.setText(desc);
                            binding.etLinkUrl.setText(link_url);
                        }
                    } else {
                        // A non-ok result shows the server message in a default toast; no progress
                        // dialog is used for this request.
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
     * Same upload as addShow with an extra show_id part. The whole current photo list, including
     * re-downloaded originals, is sent again.
     */
    private void editShow(String show_id, String title, String desc, String linkUrl) {
        TalterenLog.e("#### 전시 수정 (editShow) ####");

        showDialog();

        HashMap<String, RequestBody> params = new HashMap<>();

        RequestBody part_show_id = RequestBody.create(MediaType.parse("text/plain"), show_id);
        RequestBody part_title = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody part_desc  = RequestBody.create(MediaType.parse("text/plain"), desc);
        RequestBody part_link_url  = RequestBody.create(MediaType.parse("text/plain"), linkUrl);
        RequestBody part_space_id  = RequestBody.create(MediaType.parse("text/plain"), space_id);
        RequestBody part_member_id = RequestBody.create(MediaType.parse("text/plain"), member_id);

        params.put("show_id", part_show_id);
        params.put("title", part_title);
        params.put("desc", part_desc);
        params.put("link_url", part_link_url);
        params.put("space_id", part_space_id);
        params.put("member_id", part_member_id);

        TalterenLog.e("show_id : " + show_id);
        TalterenLog.e("title : " + title);
        TalterenLog.e("desc : " + desc);
        TalterenLog.e("part_link_url : " + linkUrl);
        TalterenLog.e("space_id : " + space_id);
        TalterenLog.e("member_id : " + member_id);

        List<MultipartBody.Part> fileList = new ArrayList<>();
        for(int i=0; i<uriStringList.size(); i++) {
            String uriString = uriStringList.get(i);
            if(StringUtils.isNotEmpty(uriString)) {
                Uri uri         = Uri.parse(uriString);
                File imageFile  = new File(uri.getPath()) ;
                String key_name = "file_img" + (i+1);

                TalterenLog.e("file_img : " + key_name);
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData(key_name, key_name, fileBody);
                fileList.add(part);
            }
        }

        // Parts and file naming match addShow; the server's request interface decides how they are
        // sent.
        Call<JsonObject> call = Retrofit_Space.getInstance().getService().editShow(params, fileList);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissDialog();
                // 성공(200)
                if (response.isSuccessful()) {
                    TalterenLog.e("onResponse : 성공");

                    JsonObject jsonObject = response.body();
                    TalterenLog.e(jsonObject.toString());

                    String result  = jsonObject.get("result").getAsString();
                    String message = jsonObject.get("message").getAsString();

                    // On success the show_id that was passed in goes back to the caller; the
                    // response's "data" is not read.
                    if (result.equals("ok")) {
                        Intent intent = new Intent();
                        intent.putExtra("show_id", show_id);
                        setResult(RESULT_OK, intent);
                        finish();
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
                dismissDialog();

                TalterenLog.e("onFailure : " + t.getMessage());
            }
        });
    }

    /**
     * Downloads every server image to a local file and appends its URI in server order, so that
     * editShow can upload them again. It runs through AsyncTask.execute, which uses the shared
     * serial executor, so a gallery pick made meanwhile is handled only after these downloads. A
     * failed image leaves an empty entry, so the images after it keep their indices.
     */
    private void downloadOriginal() {
        // Set on the UI thread before the task starts; only the final posted runnable clears it.
        originDownloading = true;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // This loop runs on a background thread, because Glide's submit().get() blocks
                // until the file is ready.
                for(int i=0; i<originImgList.size(); i++) {
                    String img_url = originImgList.get(i);

                    try {
                        File file = Glide.with(mContext)
                                .downloadOnly()
                                .load(img_url)
                                .override(WEB_UPLOAD_IMAGE_SIZE, WEB_UPLOAD_IMAGE_SIZE)
                                .submit()
                                .get();

                        String uriString = Uri.fromFile(file).toString();
                        TalterenLog.e("uriString : " + uriString);
                        // The list is never touched off the UI thread; each result is posted there
                        // in download order.
                        appendOriginal(uriString);
                    } catch (InterruptedException | ExecutionException e) {
                        e.printStackTrace();
                        // An empty entry keeps the indices of the later images in place.
                        appendOriginal("");
                    }
                }

                // runOnUiThread from a background thread posts to the main queue in order, so this
                // runs after every appendOriginal posted above and the flag clears only once the
                // list is complete.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        originDownloading = false;
                    }
                });
            }
        });
    }

    /**
     * Appends one downloaded entry to uriStringList on the UI thread.
     */
    private void appendOriginal(String uriString) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uriStringList.add(uriString);
            }
        });
    }

    /**
     * Downloads the picked image through Glide on a background thread, then puts its local file
     * URI into the slot chosen before the gallery opened.
     */
    private void setSelectItem(CustomGallery selectItem) {
        TalterenLog.e("setSelectItem");
        // Copied now because another tap can change SELECT_PHOTO before the download finishes.
        final int selectPhoto = SELECT_PHOTO;

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks this background thread until Glide hands back the local file for the
                    // picked path.
                    File file = Glide.with(mContext)
                            .downloadOnly()
                            .load(selectItem.imgPath)
                            .override(WEB_UPLOAD_IMAGE_SIZE, WEB_UPLOAD_IMAGE_SIZE)
                            .submit()
                            .get();

                    TalterenLog.e("[" + SELECT_PHOTO + "]file.length : " + file.length());

                    String uriString = Uri.fromFile(file).toString();
                    TalterenLog.e("uriString : " + uriString);
                    // The list and views are only touched on the UI thread. checkData runs last so
                    // that the button reflects a newly added main image.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // replace the photo in the selected slot, or append a new one
                            if (selectPhoto < uriStringList.size()) {
                                uriStringList.set(selectPhoto, uriString);
                            } else {
                                uriStringList.add(uriString);
                            }

                            // Shows the photo in its slot and, for slots 0 to 3, reveals the next
                            // slot as an add slot. Slot 0 also shows the filter button and the
                            // sub-image row.
                            switch (selectPhoto) {
                                case PHOTO_0:
                                    GlideManager.load(mContext, uriString, binding.ivPhoto0);
                                    binding.ivFilter.setVisibility(View.VISIBLE);
                                    binding.layoutSubImage.setVisibility(View.VISIBLE);
                                    binding.layoutPhoto1.setVisibility(View.VISIBLE);
                                    break;

                                case PHOTO_1:
                                    GlideManager.load(mContext, uriString, binding.ivPhoto1);
                                    binding.layoutPhoto2.setVisibility(View.VISIBLE);
                                    break;

                                case PHOTO_2:
                                    GlideManager.load(mContext, uriString, binding.ivPhoto2);
                                    binding.layoutPhoto3.setVisibility(View.VISIBLE);
                                    break;

                                case PHOTO_3:
                                    GlideManager.load(mContext, uriString, binding.ivPhoto3);
                                    binding.layoutPhoto4.setVisibility(View.VISIBLE);
                                    break;

                                case PHOTO_4:
                                    GlideManager.load(mContext, uriString, binding.ivPhoto4);
                                    break;
                            }

                            checkData();
                        }
                    });
                } catch (InterruptedException | ExecutionException e) {
                    // A failed download is only logged: the list, the views and the button stay
                    // unchanged and no message is shown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the custom gallery for one item. Its result comes back to onActivityResult under
     * FROM_CUSTOM_GALLERY_ONE and uses SELECT_PHOTO as it was at the tap.
     */
    private void imageFromGallery() {
        Intent intent = new Intent(mContext, CustomGalleryActivity.class);
        intent.putExtra("select_count", 1);
        startActivityForResult(intent, FROM_CUSTOM_GALLERY_ONE);
    }
}

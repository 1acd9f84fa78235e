/*
 * Lets the user edit a space's name, description, cover image, location, visibility and link
 * permission, then uploads everything as one multipart request. The screen opens either with a
 * "file_uri" extra (posting a new capture) or a "space" extra (editing an existing space), and
 * either one seeds the ids, coordinates and open-range state; the space branch runs second, so its
 * values win when both are present. Two Glide loads decode the cover into the main and thumbnail
 * bitmap fields, and onActivityResult replaces them after a cover pick or updates the address
 * after a location search. Confirming either button sets temp_yn and calls spaceApply, which
 * uploads the data; when an existing space is posted, getSpace refetches it and returns it as the
 * result. coordToAddress fills in the address when only coordinates are known.
 */
package kr.co.talteren.android.activity.tab3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab1.SelectCoverImageActivity;
import kr.co.talteren.android.base.AlertListener;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivitySpaceEdit2Binding;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.network.Retrofit_Space;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenCommonUtil;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * UI listeners write to the fields below, and spaceApply reads them only when the upload is
 * confirmed, so whatever a field holds at that moment is what gets sent.
 */
public class SpaceEdit2Activity extends RootActivity {

    private ActivitySpaceEdit2Binding binding;
    private Context mContext;
    private Intent intent;

    /**
     * Matched in onActivityResult, which rebuilds the cover from captureBitmap whatever the
     * resultCode is.
     */
    private final int REQUEST_SELECT_COVER_IMAGE = 100;
    public final int REQUEST_PHOTO_EDITOR = 200;
    public final int REQUEST_LOCATION_SEARCH = 300;

    /**
     * onActivityResult scales to exactly these sizes, while the Glide loads in onCreate use them
     * only as target sizes, so those bitmaps may come out at other dimensions.
     */
    public final int MAIN_WIDTH_SIZE = 1080;
    public final int MAIN_HEIGHT_SIZE = 1920;
    public final int THUM_WIDTH_SIZE = 240;
    public final int THUM_HEIGHT_SIZE = 360;
    public final int SPACE_IMAGE_SIZE = 3840;

    /**
     * Stay null until a Glide load delivers or a cover is picked; spaceApply refuses to upload
     * while either one is null.
     */
    public Bitmap mainBitmap;
    public Bitmap thumBitmap;

    private String member_id;
    private String space_id;
    private String space_url;
    private String space_name;
    private String space_desc;

    /**
     * Non-null only on the posting path; it is also forwarded to the cover picker.
     */
    private Uri fileUri;

    public static final String TYPE_ROUND = "1";    //라운드
    public static final String TYPE_ROUND_TEMPLATE = "2";    //라운드-제작용템플릿
    public static final String TYPE_CUBE = "3";    //큐브
    public static final String TYPE_CUBE_TEMPLATE = "4";    //큐브-제작용템플릿

    /**
     * Every coordinate check in this class uses > 0 (or <= 0) on both values, so a zero in either
     * one counts as "no location".
     */
    private String address = "";
    public double latitude = 0;
    public double longitude = 0;

    /**
     * Only "A" leaves the link switch enabled; "F" and "N" force it off.
     */
    private String open_range = "A"; //A, F, N
    /**
     * Set to "U" by the temp-save button and "N" by the post button; spaceApply picks its progress
     * text from it, and its response handler picks the success path from it.
     */
    private String temp_yn = "N"; //임시 공간

    private String link_allow_yn = "Y"; //Y, N

    /**
     * Written only by the two location radio listeners; when it is false at confirm time, the
     * address and coordinates are wiped before upload.
     */
    private boolean enableLocation = false;

    /**
     * Read in onActivityResult after a cover pick; nothing here resets it, so a later return
     * reuses the last bitmap assigned to it.
     */
    public static Bitmap captureBitmap;

    /**
     * Non-null means editing; after a successful post it makes the response handler call getSpace
     * instead of finishing directly.
     */
    private Space space;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivitySpaceEdit2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = "";
        String cover_image = "";

        // Sent both in the upload and in the getSpace query.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        intent = getIntent();

        // Posting path: ids and coordinates come from the launching intent.
        fileUri = intent.getParcelableExtra("file_uri");
        if (fileUri != null) {
            TalterenLog.e("게시할때");

            title = getString(R.string.title_space_post);
            space_id = intent.getStringExtra("space_id");
            space_url = intent.getStringExtra("space_url");

            TalterenLog.e("space_id : " + space_id);
            TalterenLog.e("space_url : " + space_url);

            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
            TalterenLog.e("latitude : " + latitude);
            TalterenLog.e("longitude : " + longitude);

            // If the intent gave no usable coordinates, the image's own coordinates are tried;
            // they are adopted only when the list has exactly two entries and both are > 0.
            if (latitude <= 0 || longitude <= 0) {
                File file = new File(String.valueOf(fileUri));
                ArrayList<Double> imageLatLng = TalterenCommonUtil.getImageLatitudeLongitude(file);
                if (imageLatLng.size() == 2) {
                    double imageLatitude = imageLatLng.get(0);
                    double imageLongitude = imageLatLng.get(1);
                    if (imageLatitude > 0 && imageLongitude > 0) {
                        latitude = imageLatitude;
                        longitude = imageLongitude;
                    }

                    TalterenLog.e("image latitude : " + latitude);
                    TalterenLog.e("image longitude : " + longitude);
                }
            }

            // Glide later loads the cover from this URI string.
            cover_image = fileUri.toString();

            TalterenLog.e("cover_image : " + cover_image);
        }

        // Runs after the posting branch, so with both extras present the space's id, url, title
        // and cover replace the posting values.
        space = (Space) intent.getSerializableExtra("space");
        if (space != null) {
            TalterenLog.e("만들어진 공간일때");

            space_id = space.space_id;
            space_url = space.space_url;

            TalterenLog.e("space_id : " + space_id);
            TalterenLog.e("space_url : " + space_url);

            title = getString(R.string.title_space_info_change);
            cover_image = space.space_mainimage;

            TalterenLog.e("cover_image : " + cover_image);

            binding.etSpaceName.setText(space.space_name);
            binding.etSpaceDesc.setText(space.space_desc);

            latitude = NumberUtils.toDouble(space.lat);
            longitude = NumberUtils.toDouble(space.lng);
            address = space.address;

            TalterenLog.e("latitude : " + latitude);
            TalterenLog.e("longitude : " + longitude);
            TalterenLog.e("address : " + address);

            // An open_range other than A, F or N matches no branch, so the label, the switch and
            // link_allow_yn keep their defaults.
            open_range = space.open_range;

            if (open_range.equals("A")) {
                binding.tvOpenRange.setText(R.string.open_range_a);
                binding.switchConnectApply.setEnabled(true);
                // The switch listener is registered later in onCreate, so this setChecked does not
                // fire it; that is why link_allow_yn is assigned directly here.
                link_allow_yn = space.link_allow_yn;
                binding.switchConnectApply.setChecked(link_allow_yn.equalsIgnoreCase("Y"));
            } else if (open_range.equals("F")) {
                binding.tvOpenRange.setText(R.string.open_range_f);
                binding.switchConnectApply.setEnabled(false);
                link_allow_yn = "N";
                binding.switchConnectApply.setChecked(false);
            } else if (open_range.equals("N")) {
                binding.tvOpenRange.setText(R.string.open_range_n);
                binding.switchConnectApply.setEnabled(false);
                link_allow_yn = "N";
                binding.switchConnectApply.setChecked(false);
            }

            // Only the editing path touches the temp-save button; the posting path leaves it as
            // the layout defines it.
            boolean is_temp_save = intent.getBooleanExtra("is_temp_save", false);
            if (is_temp_save) {
                binding.btnTempSave.setVisibility(View.VISIBLE);
            } else {
                binding.btnTempSave.setVisibility(View.GONE);
            }
        }

        binding.myTopTitle.setTitleName(title);
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TalterenLog.e("URL Glide.asBitmap");
        // The main and thumbnail bitmaps come from two independent requests, each decoded fresh
        // with both caches skipped; they finish asynchronously, so confirming before they arrive
        // hits the null check in spaceApply.
        Glide.with(mContext)
                .asBitmap()
                .load(cover_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)    //디스크캐시 사용 안함
                .skipMemoryCache(true)
                .override(MAIN_WIDTH_SIZE, MAIN_HEIGHT_SIZE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        TalterenLog.e("mainBitmap.getWidth : " + resource.getWidth());
                        TalterenLog.e("mainBitmap.getHeight : " + resource.getHeight());
                        mainBitmap = resource;
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        // Only the thumbnail is shown on screen; the main bitmap is held just for upload.
        Glide.with(mContext)
                .asBitmap()
                .load(cover_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)    //디스크캐시 사용 안함
                .skipMemoryCache(true)
                .override(THUM_WIDTH_SIZE, THUM_HEIGHT_SIZE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        TalterenLog.e("thumBitmap.getWidth : " + resource.getWidth());
                        TalterenLog.e("thumBitmap.getHeight : " + resource.getHeight());
                        thumBitmap = resource;
                        GlideManager.load(mContext, thumBitmap, binding.ivCoverImage);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        binding.ivCoverImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes on whichever of the posting or editing extras this screen received, so
                // the picker sees the same context.
                Intent intent = new Intent(mContext, SelectCoverImageActivity.class);
                if (fileUri != null) {
                    intent.putExtra("file_uri", fileUri);
                    intent.putExtra("space_id", space_id);
                    intent.putExtra("space_url", space_url);
                }

                if (space != null) {
                    intent.putExtra("space", space);
                }
                startActivityForResult(intent, REQUEST_SELECT_COVER_IMAGE);
            }
        });

        binding.etSpaceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace counts as empty, so a name of "  " keeps the clear icon hidden.
                if (s.toString().trim().length() > 0) {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDelete.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etSpaceName.setText("");
            }
        });

        // Turning location off only hides the address views and clears the flag; the address and
        // coordinates themselves are cleared later, at confirm time.
        binding.rbLocationOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.tvAddress.setVisibility(View.GONE);
                    binding.tvAlertAddress.setVisibility(View.GONE);
                    enableLocation = false;
                }
            }
        });

        binding.rbLocationOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With coordinates known, the stored address is shown if there is one, otherwise
                // coordToAddress fetches it; without coordinates the empty-location label is
                // shown.
                if (isChecked) {
                    binding.tvAddress.setVisibility(View.VISIBLE);
                    binding.tvAlertAddress.setVisibility(View.VISIBLE);
                    enableLocation = true;
                    if (latitude > 0 && longitude > 0) {
                        if (StringUtils.isNotEmpty(address)) {
                            binding.tvAddress.setText(getString(R.string.label_locaton_start) + address);
                        } else {
                            coordToAddress();
                        }
                    } else {
                        binding.tvAddress.setText(getString(R.string.label_locaton_start) + getString(R.string.label_empty_location));
                    }
                }
            }
        });

        // Both listeners are already registered, so this call fires one of them during onCreate.
        // For example, editing a space with lat 37.5, lng 127.0 and an empty address checks
        // rbLocationOn, which calls coordToAddress.
        if (latitude > 0 && longitude > 0) {
            binding.rbLocationOn.setChecked(true);
        } else {
            binding.rbLocationOff.setChecked(true);
        }

        binding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current address seeds the search; its result comes back through
                // REQUEST_LOCATION_SEARCH.
                Intent intent = new Intent(mContext, LocationSearchActivity.class);
                intent.putExtra("address", address);
                startActivityForResult(intent, REQUEST_LOCATION_SEARCH);
            }
        });

        binding.tvOpenRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BottomSheetDialog bottomDialogSpaceMySubMenu = new BottomSheetDialog(mContext, R.style.BottomDialog);
                bottomDialogSpaceMySubMenu.setCanceledOnTouchOutside(true);
                bottomDialogSpaceMySubMenu.setDismissWithAnimation(true);

                View sheetView = View.inflate(mContext, R.layout.bottom_sheet_dialog_space_open_range, null);
                bottomDialogSpaceMySubMenu.setContentView(sheetView);

                LinearLayout layoutOpenRangeA = sheetView.findViewById(R.id.layoutOpenRangeA);
                LinearLayout layoutOpenRangeF = sheetView.findViewById(R.id.layoutOpenRangeF);
                LinearLayout layoutOpenRangeN = sheetView.findViewById(R.id.layoutOpenRangeN);

                // Choosing A always re-checks the switch, and the switch listener then sets
                // link_allow_yn to "Y", even if the user had turned linking off earlier.
                layoutOpenRangeA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialogSpaceMySubMenu.dismiss();
                        open_range = "A";
                        binding.tvOpenRange.setText(R.string.open_range_a);
                        binding.switchConnectApply.setEnabled(true);
                        binding.switchConnectApply.setChecked(true);
                    }

                });

                layoutOpenRangeF.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecking the switch fires its listener, which forces link_allow_yn to
                        // "N" for F and N.
                        bottomDialogSpaceMySubMenu.dismiss();
                        open_range = "F";
                        binding.tvOpenRange.setText(R.string.open_range_f);
                        binding.switchConnectApply.setEnabled(false);
                        binding.switchConnectApply.setChecked(false);
                    }
                });

                layoutOpenRangeN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialogSpaceMySubMenu.dismiss();
                        open_range = "N";
                        binding.tvOpenRange.setText(R.string.open_range_n);
                        binding.switchConnectApply.setEnabled(false);
                        binding.switchConnectApply.setChecked(false);
                    }
                });

                // The sheet is shown only while isActivityAvailable() returns true; otherwise the
                // click does nothing visible.
                if (isActivityAvailable()) {
                    bottomDialogSpaceMySubMenu.show();
                }
            }
        });

        // The only place, after onCreate's initial copy, where link_allow_yn changes, so it always
        // mirrors the switch's checked state.
        binding.switchConnectApply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    link_allow_yn = "Y";
                } else {
                    link_allow_yn = "N";
                }
            }
        });

        binding.btnTempSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the dialog, so answering "no" still leaves "U" until the post button
                // sets "N"; whichever button was pressed last decides the mode.
                temp_yn = "U";
                Utils.popup_center_yesno(mContext, getString(R.string.label_space_apply_u), new AlertListener() {

                    @Override
                    public void yes() {
                        // With location off, the upload sends an empty address and "0.0" for both
                        // coordinates.
                        if (!enableLocation) {
                            address = "";
                            latitude = 0;
                            longitude = 0;
                        }
                        spaceApply();
                    }

                    @Override
                    public void no() {
                    }
                });
            }
        });

        binding.btnSpacePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm flow is the same as for temp save; only temp_yn and the prompt text
                // differ.
                temp_yn = "N";
                Utils.popup_center_yesno(mContext, getString(R.string.label_space_apply_n), new AlertListener() {

                    @Override
                    public void yes() {
                        if (!enableLocation) {
                            address = "";
                            latitude = 0;
                            longitude = 0;
                        }
                        spaceApply();
                    }

                    @Override
                    public void no() {
                    }
                });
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

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, a 1080x1440 capture is stretched to 1080x1920 and to 240x360; filter=false
        // means plain nearest-pixel scaling with no smoothing.
        if (requestCode == REQUEST_SELECT_COVER_IMAGE) {
            TalterenLog.e("Bitmap.createScaledBitmap");
            if (captureBitmap != null) {
                mainBitmap = Bitmap.createScaledBitmap(captureBitmap, MAIN_WIDTH_SIZE, MAIN_HEIGHT_SIZE, false);
                TalterenLog.e("mainBitmap.getWidth : " + mainBitmap.getWidth());
                TalterenLog.e("mainBitmap.getHeight : " + mainBitmap.getHeight());
                thumBitmap = Bitmap.createScaledBitmap(captureBitmap, THUM_WIDTH_SIZE, THUM_HEIGHT_SIZE, false);
                TalterenLog.e("thumBitmap.getWidth : " + thumBitmap.getWidth());
                TalterenLog.e("thumBitmap.getHeight : " + thumBitmap.getHeight());
                GlideManager.load(mContext, thumBitmap, binding.ivCoverImage);
            }
        } else if (requestCode == REQUEST_LOCATION_SEARCH) {
            // The coordinates arrive as strings; an unparsable or missing value becomes 0, which
            // leads to the empty-location label.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    address = data.getStringExtra("address");
                    latitude = NumberUtils.toDouble(data.getStringExtra("lat"));
                    longitude = NumberUtils.toDouble(data.getStringExtra("lng"));

                    if (latitude > 0 && longitude > 0) {
                        if (StringUtils.isNotEmpty(address)) {
                            binding.tvAddress.setText(getString(R.string.label_locaton_start) + address);
                        } else {
                            coordToAddress();
                        }
                    } else {
                        binding.tvAddress.setText(getString(R.string.label_locaton_start) + getString(R.string.label_empty_location));
                    }
                }
            }
        }
    }

    /**
     * Builds text parts for each field, plus two image parts under random .jpg names, and sends
     * them in one call. It returns before any dialog is shown if either bitmap is missing, and
     * both callbacks dismiss the dialog it opens.
     */
    private void spaceApply() {
        TalterenLog.e("#### 공간 게시 (spaceApply) ####");

        if (mainBitmap == null || thumBitmap == null) {
            ToastUtil.show(mContext, getString(R.string.plz_try_again));
            return;
        }

        if (temp_yn.equals("U")) {
            showDialog(getString(R.string.message_temp_save_processing));
        } else if (temp_yn.equals("N")) {
            showDialog(getString(R.string.message_space_post_processing));
        } else {
            showDialog("");
        }

        space_name = binding.etSpaceName.getText().toString().trim();
        // A blank name is replaced by the default string resource rather than sent empty.
        if (StringUtils.isEmpty(space_name)) {
            space_name = getString(R.string.no_space_name);
        }

        space_desc = binding.etSpaceDesc.getText().toString().trim();

        HashMap<String, RequestBody> param = new HashMap<>();

        // Every field is sent as a text/plain part; the coordinates go through String.valueOf, so
        // 37.5 becomes "37.5" and a cleared location becomes "0.0".
        RequestBody space_idBody = RequestBody.create(MediaType.parse("text/plain"), space_id);
        RequestBody member_idBody = RequestBody.create(MediaType.parse("text/plain"), member_id);
        RequestBody space_nameBody = RequestBody.create(MediaType.parse("text/plain"), space_name);
        RequestBody space_descBody = RequestBody.create(MediaType.parse("text/plain"), space_desc);
        RequestBody addressBody = RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody latitudeBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(latitude));
        RequestBody longitudeBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(longitude));
        RequestBody open_rangeBody = RequestBody.create(MediaType.parse("text/plain"), open_range);
        RequestBody temp_ynBody = RequestBody.create(MediaType.parse("text/plain"), temp_yn);
        RequestBody link_allow_ynBody = RequestBody.create(MediaType.parse("text/plain"), link_allow_yn);

        TalterenLog.e("space_id : " + space_id);
        TalterenLog.e("member_id : " + member_id);
        TalterenLog.e("space_name : " + space_name);
        TalterenLog.e("space_desc : " + space_desc);
        TalterenLog.e("address : " + address);
        TalterenLog.e("lat : " + latitude);
        TalterenLog.e("lng : " + longitude);
        TalterenLog.e("open_range : " + open_range);
        TalterenLog.e("temp_yn : " + temp_yn);
        TalterenLog.e("link_allow_yn : " + link_allow_yn);

        byte[] main_byteArray = Utils.getByteArray(mainBitmap);
        byte[] thum_byteArray = Utils.getByteArray(thumBitmap);
        RequestBody main_imageBody = RequestBody.create(MediaType.parse("image/*"), main_byteArray);
        RequestBody thum_imageBody = RequestBody.create(MediaType.parse("image/*"), thum_byteArray);

        // Each image gets its own UUID, so the two uploaded files never share a name.
        String main_fileName = UUID.randomUUID().toString() + ".jpg";
        String thum_fileName = UUID.randomUUID().toString() + ".jpg";
        TalterenLog.e("space_mainimage : " + main_fileName);
        TalterenLog.e("space_thumimage : " + thum_fileName);
        MultipartBody.Part main_fileToUpload = MultipartBody.Part.createFormData("space_mainimage", main_fileName, main_imageBody);
        MultipartBody.Part thum_fileToUpload = MultipartBody.Part.createFormData("space_thumimage", thum_fileName, thum_imageBody);

        Retrofit_Space.getInstance().getService()
                .spaceApply(
                        space_idBody, member_idBody,
                        space_nameBody, space_descBody,
                        main_fileToUpload, thum_fileToUpload,
                        addressBody,
                        latitudeBody, longitudeBody,
                        open_rangeBody,
                        temp_ynBody,
                        link_allow_ynBody
                )
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        dismissDialog();
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject jsonObject = response.body();
                            TalterenLog.e(jsonObject.toString());

                            String result = jsonObject.get("result").getAsString();
                            String message = jsonObject.get("message").getAsString();

                            // Success needs both an HTTP success code and result "ok". A temp save
                            // sets RESULT_OK but keeps the screen open; a post of a new space
                            // finishes at once; a post of an existing space defers finishing to
                            // getSpace.
                            if (result.equals("ok")) {
                                if (temp_yn.equals("U")) {
                                    ToastUtil.show(mContext, getString(R.string.message_temp_save_complete), ToastUtil.Type.GREEN);
                                    setResult(RESULT_OK);
                                } else if (temp_yn.equals("N")) {
                                    ToastUtil.show(mContext, getString(R.string.message_space_post_complete), ToastUtil.Type.GREEN);
                                    if (space != null) {
                                        getSpace();
                                    } else {
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }
                            } else {
                                // The server's own message is shown in red when the result is not
                                // "ok".
                                ToastUtil.show(mContext, message, ToastUtil.Type.RED);
                            }
                        } else {
                            TalterenLog.e(response.code() + "\n" + response.message());
                            ToastUtil.show(mContext, response.code() + "\n" + response.message(), ToastUtil.Type.RED);
                        }
                    }

                    // A transport failure only closes the progress dialog and logs; the screen
                    // stays open, so the user can try again.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dismissDialog();
                        TalterenLog.e("onFailure : " + t.getMessage());
                    }
                });
    }

    /**
     * Sends the current coordinates and, on "ok", uses data.road_address_name as the address. An
     * empty name or a non-ok result clears the address and shows the empty-location label, while
     * an HTTP error leaves both untouched.
     */
    private void coordToAddress() {
        TalterenLog.e("#### 좌표(경도/위도)로 주소 변환 (coordToAddress) ####");

        HashMap<String, Object> param = new HashMap<>();
        param.put("lat", latitude);
        param.put("lng", longitude);
        TalterenLog.e(param.toString());

        Retrofit_Space.getInstance().getService()
                .coordToAddress(param)
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject jsonObject = response.body();
                            TalterenLog.e(jsonObject.toString());

                            String result = jsonObject.get("result").getAsString();
                            String message = jsonObject.get("message").getAsString();

                            if (result.equals("ok")) {
                                String road_address_name = GsonParser.getString(jsonObject.get("data").getAsJsonObject(), "road_address_name");
                                if (StringUtils.isNotEmpty(road_address_name)) {
                                    address = road_address_name;
                                    binding.tvAddress.setText(getString(R.string.label_locaton_start) + address);
                                } else {
                                    address = "";
                                    binding.tvAddress.setText(getString(R.string.label_locaton_start) + getString(R.string.label_empty_location));
                                }
                            } else {
                                ToastUtil.show(mContext, message);
                                address = "";
                                binding.tvAddress.setText(getString(R.string.label_locaton_start) + getString(R.string.label_empty_location));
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
     * Refetches the just-posted space by space_id, using member_id for both member fields, so the
     * caller receives its updated state.
     */
    private void getSpace() {
        TalterenLog.e("#### 공간 조회 (getSpace) ####");

        HashMap<String, Object> param = new HashMap<>();
        param.put("space_id", space_id);
        param.put("member_id", member_id);
        param.put("login_member_id", member_id);
        TalterenLog.e(param.toString());

        Retrofit_Space.getInstance().getService()
                .getSpace(param)
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            TalterenLog.e("onResponse : 성공");
                            JsonObject jsonObject = response.body();
                            TalterenLog.e(jsonObject.toString());

                            String result = jsonObject.get("result").getAsString();
                            String message = jsonObject.get("message").getAsString();

                            if (result.equals("ok")) {
                                JsonObject object = GsonParser.getJsonObject(jsonObject, "data");
                                if (object != null) {
                                    Space space = GsonParser.parseSpace(object);
                                    // The launching intent is reused as the result data; putExtra
                                    // replaces its "space" entry with the refreshed one.
                                    intent.putExtra("space", space);
                                    setResult(RESULT_OK, intent);
                                    // Finishing happens only here, on "ok" with a non-null data
                                    // object; any other outcome leaves the screen open after a
                                    // toast or a log.
                                    finish();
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

}

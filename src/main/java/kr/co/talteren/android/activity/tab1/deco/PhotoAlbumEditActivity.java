/*
 * Shows up to five photos passed in as URI strings, lets the user pick one, opens it in the photo
 * editor SDK, and returns the possibly changed list. Indices 0–4 map to five fixed layouts.
 * selectCubeItem records the chosen index and previews that photo, openEditor launches the editor
 * on it, and onActivityResult writes the edited URI back into the same list index and its views.
 * The apply button returns the whole list with RESULT_OK; the close button finishes without
 * setting a result.
 */
package kr.co.talteren.android.activity.tab1.deco;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityPhotoAlbumEditBinding;
import kr.co.talteren.android.utils.TalterenLog;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;

import org.apache.commons.lang3.StringUtils;

public class PhotoAlbumEditActivity extends RootActivity {
    private Context mContext;
    private ActivityPhotoAlbumEditBinding binding;

    /**
     * Request code that onActivityResult matches to recognise the editor's return.
     */
    private final int PESDK_RESULT = 100;
    /**
     * The URI being previewed and handed to the editor; an edited result replaces it.
     */
    private Uri selectedImageUri;
    /**
     * Replaced in onCreate by the intent's list. Its indices are the slot numbers, and edits
     * overwrite entries in place.
     */
    private ArrayList<String> uriStringList = new ArrayList<String>();
    /**
     * Set only through selectCubeItem. It is the list index that an editor result is written to.
     */
    private int select_position = 0; // 선택한 사진 position

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = PhotoAlbumEditActivity.this;

        binding = ActivityPhotoAlbumEditBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Intent intent = getIntent();
        // The extra must be present and non-empty: size() is called here, and selectCubeItem(0)
        // later reads index 0.
        uriStringList = intent.getStringArrayListExtra("uri_string_list");
        TalterenLog.e("uriStringList size : "+ uriStringList.size());

        binding.myTopTitle.setTitleName(getString(R.string.title_cube_image_edit));

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.myTopTitle.setRightTextBtn(getString(R.string.apply), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sIntent = new Intent();
                // Returns the full list. Edited slots hold the editor's result URIs, and the
                // others keep their original strings.
                sIntent.putExtra("uri_string_list", uriStringList);
                setResult(RESULT_OK, sIntent);
                finish();
            }
        });

        // Tapping a slot only selects and previews it; editing starts from btnEdit.
        binding.layoutPhoto0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCubeItem(0);
            }
        });

        binding.layoutPhoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCubeItem(1);
            }
        });

        binding.layoutPhoto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCubeItem(2);
            }
        });

        binding.layoutPhoto3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCubeItem(3);
            }
        });

        binding.layoutPhoto4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCubeItem(4);
            }
        });

        // Opens the editor on whichever URI the last selection or edit left in selectedImageUri.
        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEditor(selectedImageUri);
            }
        });

        // Only indices 0–4 have views, so later entries are ignored. An empty string leaves its
        // slot's visibility and image unchanged.
        for (int i = 0; i < uriStringList.size(); i++) {
            String uri_string = uriStringList.get(i);
            TalterenLog.e("["+i+"] : "+ uri_string);

            Uri uri = Uri.parse(uri_string);

            switch (i) {
                case 0:
                    if (StringUtils.isNotEmpty(uri_string)) {
                        binding.layoutPhoto0.setVisibility(View.VISIBLE);
                        binding.ivPhoto0.setImageURI(uri);
                    }
                    break;
                case 1:
                    if (StringUtils.isNotEmpty(uri_string)) {
                        binding.layoutPhoto1.setVisibility(View.VISIBLE);
                        binding.ivPhoto1.setImageURI(uri);
                    }
                    break;
                case 2:
                    if (StringUtils.isNotEmpty(uri_string)) {
                        binding.layoutPhoto2.setVisibility(View.VISIBLE);
                        binding.ivPhoto2.setImageURI(uri);
                    }
                    break;
                case 3:
                    if (StringUtils.isNotEmpty(uri_string)) {
                        binding.layoutPhoto3.setVisibility(View.VISIBLE);
                        binding.ivPhoto3.setImageURI(uri);
                    }
                    break;
                case 4:
                    if (StringUtils.isNotEmpty(uri_string)) {
                        binding.layoutPhoto4.setVisibility(View.VISIBLE);
                        binding.ivPhoto4.setImageURI(uri);
                    }
                    break;
            }
        }

        // Runs after the slots are filled, so the first slot is highlighted and shown in the large
        // preview when the screen opens.
        selectCubeItem(0); // 1번째 사진 선택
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the editor's request code is handled here; any other result is passed to super
        // only.
        switch (requestCode) {
            case PESDK_RESULT:
                TalterenLog.e("PESDK_RESULT");

                switch (resultCode) {
                    case RESULT_OK: {
                        TalterenLog.e("RESULT_OK");
                        // Wraps the returned intent to read the edited and source URIs.
                        EditorSDKResult result = new EditorSDKResult(data);
                        result.notifyGallery(-4);
                        Uri resultURI = result.getResultUri();
                        TalterenLog.e("resultURI :  " + resultURI);

                        // A null result URI leaves the list and all views unchanged.
                        if (resultURI != null) {
                            selectedImageUri = resultURI;
                            // Overwrites the entry of the slot that was selected when the editor
                            // opened. For example, editing slot 2 replaces index 2, which apply
                            // later returns.
                            uriStringList.set(select_position, selectedImageUri.toString());

                            switch (select_position) {
                                case 0:
                                    binding.ivPhoto0.setImageURI(resultURI);
                                    break;
                                case 1:
                                    binding.ivPhoto1.setImageURI(resultURI);
                                    break;
                                case 2:
                                    binding.ivPhoto2.setImageURI(resultURI);
                                    break;
                                case 3:
                                    binding.ivPhoto3.setImageURI(resultURI);
                                    break;
                                case 4:
                                    binding.ivPhoto4.setImageURI(resultURI);
                                    break;
                            }

                            // Also refreshes the large preview so it shows the edited image.
                            binding.ivSelectImage.setImageURI(resultURI);
                        }
                    }
                    break;
                    // On cancel only the source URI is logged; the list and views are not touched.
                    case RESULT_CANCELED: {
                        TalterenLog.e("RESULT_CANCELED");
                        EditorSDKResult result = new EditorSDKResult(data);
                        TalterenLog.e("sourceURI : " + result.getSourceUri());
                    }
                    break;
                }

                break;
        }
    }

    /**
    *   설 명 : 큐브 사진 선택
     */
    private void selectCubeItem(int position) {
        // Stored first, so both the highlight switch and a later editor result use this index.
        select_position = position;

        // All five slots are cleared before one is set, so positions 0–4 leave exactly one slot
        // highlighted.
        binding.layoutPhoto0.setSelected(false);
        binding.layoutPhoto1.setSelected(false);
        binding.layoutPhoto2.setSelected(false);
        binding.layoutPhoto3.setSelected(false);
        binding.layoutPhoto4.setSelected(false);

        switch (select_position) {
            case 0:
                binding.layoutPhoto0.setSelected(true);
                break;
            case 1:
                binding.layoutPhoto1.setSelected(true);
                break;
            case 2:
                binding.layoutPhoto2.setSelected(true);
                break;
            case 3:
                binding.layoutPhoto3.setSelected(true);
                break;
            case 4:
                binding.layoutPhoto4.setSelected(true);
                break;
        }

        // The position must be below the list size. With two URIs, for example, position 3 throws
        // IndexOutOfBoundsException here.
        selectedImageUri = Uri.parse(uriStringList.get(select_position));
        binding.ivSelectImage.setImageURI(selectedImageUri);
    }

    /**
    * 설 명 : 포토 에디터 SDK 오픈
     */
    private void openEditor(Uri uri) {
        // A new settings list is built for each launch, with the chosen URI as the editor's
        // source.
        SettingsList settingsList = new PhotoEditorSettingsList(true);

        settingsList.getSettingsModel(LoadSettings.class)
                .setSource(uri);

        // mContext is this activity, so the casts succeed. The editor's result comes back to
        // onActivityResult under PESDK_RESULT.
        new PhotoEditorBuilder((Activity) mContext)
                .setSettingsList(settingsList)
                .startActivityForResult((Activity) mContext, PESDK_RESULT);

        // Released right after the editor starts, since each launch builds its own settings list.
        settingsList.release();
    }
}

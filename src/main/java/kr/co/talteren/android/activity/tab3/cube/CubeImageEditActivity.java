/*
 * Lets the user review six cube face images passed in as URI strings, pick one face, edit it in
 * the PhotoEditor SDK and send the updated list back. onCreate loads the list from the intent,
 * fills the six thumbnails and selects face 0. selectCubeItem records the chosen index and shows
 * that image in the large preview, and the edit button opens the editor on it. onActivityResult
 * writes the edited URI back into the list at the remembered index and refreshes both the
 * thumbnail and the preview. The apply button returns the list under the same extra key it arrived
 * with.
 */
package kr.co.talteren.android.activity.tab3.cube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityCubeImageEditBinding;
import kr.co.talteren.android.utils.TalterenLog;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;

public class CubeImageEditActivity extends RootActivity {

    private Context mContext;
    private ActivityCubeImageEditBinding binding;

    /**
     * Request code that links the editor's result to onActivityResult; openEditor passes this
     * value when it launches the editor.
     */
    private final int PESDK_RESULT   = 100;
    /**
     * Index of the face selected when the screen opens.
     */
    private final int SELECT_CUBE    = 0;
    /**
     * URI of the image now shown in the preview; the edit button passes it to the editor, and a
     * successful edit replaces it.
     */
    private Uri selectedImageUri;
    private final Bitmap[] arrBitmapCube = new Bitmap[6];
    /**
     * Six empty strings as a starting value; onCreate replaces the list with the one from the
     * intent before anything reads it.
     */
    private ArrayList<String> uriStringList = new ArrayList<String>(Arrays.asList("", "", "", "", "", ""));
    /**
     * Face index, 0 to 5, that an edit result is written back to; selectCubeItem sets it and
     * onActivityResult reads it when the editor returns.
     */
    private int select_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityCubeImageEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The caller is expected to supply this list; entry i belongs to thumbnail ivCube i.
        uriStringList = getIntent().getStringArrayListExtra("uri_string_list");

        TalterenLog.e("uriStringList size : " + uriStringList.size());

        binding.myTopTitle.setTitleName(getString(R.string.title_cube_image_edit));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Returns the whole list, including faces that were not edited, so the caller gets every
        // face's current URI in one extra.
        binding.myTopTitle.setRightTextBtn(getString(R.string.apply), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("uri_string_list", uriStringList);
                setResult(RESULT_OK, resultIntent);

                finish();
            }
        });

        binding.layoutCube0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCubeItem(0);
            }
        });

        binding.layoutCube1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCubeItem(1);
            }
        });

        binding.layoutCube2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCubeItem(2);
            }
        });

        binding.layoutCube3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCubeItem(3);
            }
        });

        binding.layoutCube4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCubeItem(4);
            }
        });

        binding.layoutCube5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCubeItem(5);
            }
        });

        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor(selectedImageUri);
            }
        });

        // Shows each entry in its matching thumbnail, for example entry 2 in ivCube2; entries past
        // index 5 match no case and are only parsed.
        for(int i = 0; i < uriStringList.size(); i++) {
            String uriString = uriStringList.get(i);
            TalterenLog.e("[" + i + "] : " + uriString);

            Uri uri = Uri.parse(uriString);
            switch (i) {
                case 0:
                    binding.ivCube0.setImageURI(uri);
                    break;
                case 1:
                    binding.ivCube1.setImageURI(uri);
                    break;
                case 2:
                    binding.ivCube2.setImageURI(uri);
                    break;
                case 3:
                    binding.ivCube3.setImageURI(uri);
                    break;
                case 4:
                    binding.ivCube4.setImageURI(uri);
                    break;
                case 5:
                    binding.ivCube5.setImageURI(uri);
                    break;
            }
        }

        // Must run after the list is loaded, because selectCubeItem reads uriStringList to fill
        // the preview.
        selectCubeItem(SELECT_CUBE);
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

        // Only the editor's request code is handled. On success the edited image replaces the
        // selected face: if face 3 was selected, list entry 3 and ivCube3 both take the result
        // URI. A cancel leaves the list unchanged and only logs the source URI.
        if(requestCode == PESDK_RESULT) {
            TalterenLog.e("PESDK_RESULT");

            if(resultCode == RESULT_OK) {
                TalterenLog.e("RESULT_OK");

                EditorSDKResult result = new EditorSDKResult(data);
                result.notifyGallery(-4);

                Uri resultURI = result.getResultUri();
                TalterenLog.e("resultURI :  " + resultURI);

                // A null result URI leaves the list and all views unchanged.
                if(resultURI != null) {
                    selectedImageUri = resultURI;
                    uriStringList.set(select_position, selectedImageUri.toString());
                    switch(select_position) {
                        case 0:
                            binding.ivCube0.setImageURI(selectedImageUri);
                            break;
                        case 1:
                            binding.ivCube1.setImageURI(selectedImageUri);
                            break;
                        case 2:
                            binding.ivCube2.setImageURI(selectedImageUri);
                            break;
                        case 3:
                            binding.ivCube3.setImageURI(selectedImageUri);
                            break;
                        case 4:
                            binding.ivCube4.setImageURI(selectedImageUri);
                            break;
                        case 5:
                            binding.ivCube5.setImageURI(selectedImageUri);
                            break;
                    }

                    binding.ivSelectImage.setImageURI(selectedImageUri);
                }
            } else if(resultCode == RESULT_CANCELED) {
                TalterenLog.e("RESULT_CANCELED");

                EditorSDKResult result = new EditorSDKResult(data);
                TalterenLog.e("sourceURI : " + result.getSourceUri());
            }
        }
    }

    /**
     * Clears the selected state on all six face layouts before marking the one at item_no, so for
     * indices 0 to 5 exactly one face appears selected. It then shows that face's stored URI in
     * the preview. item_no must be a valid index into uriStringList, because get is called with
     * it.
     */
    private void selectCubeItem(int item_no) {
        select_position = item_no;

        binding.layoutCube0.setSelected(false);
        binding.layoutCube1.setSelected(false);
        binding.layoutCube2.setSelected(false);
        binding.layoutCube3.setSelected(false);
        binding.layoutCube4.setSelected(false);
        binding.layoutCube5.setSelected(false);

        switch(item_no) {
            case 0:
                binding.layoutCube0.setSelected(true);
                break;
            case 1:
                binding.layoutCube1.setSelected(true);
                break;
            case 2:
                binding.layoutCube2.setSelected(true);
                break;
            case 3:
                binding.layoutCube3.setSelected(true);
                break;
            case 4:
                binding.layoutCube4.setSelected(true);
                break;
            case 5:
                binding.layoutCube5.setSelected(true);
                break;
        }

        selectedImageUri = Uri.parse(uriStringList.get(item_no));

        binding.ivSelectImage.setImageURI(selectedImageUri);
    }

    /**
     * Launches the editor with inputImage as its source and PESDK_RESULT as the request code, so
     * the outcome arrives in onActivityResult. settingsList is released once the launch call
     * returns.
     */
    private void openEditor(Uri inputImage) {
        SettingsList settingsList = new PhotoEditorSettingsList(true);
        settingsList.getSettingsModel(LoadSettings.class).setSource(inputImage);

        new PhotoEditorBuilder((Activity)mContext)
                .setSettingsList(settingsList)
                .startActivityForResult((Activity)mContext, PESDK_RESULT);
        settingsList.release();
    }
}

/*
 * Entry screen for making a cube: it plays an intro GIF and offers two paths. Selecting images
 * opens CustomGalleryActivity for six picks, and the picked list is forwarded to MakeCubeActivity.
 * The template button opens CubeTemplateActivity. When MakeCubeActivity or the template screen
 * returns OK, this screen reports OK to its caller and finishes, so a completed cube closes the
 * whole flow.
 */
package kr.co.talteren.android.activity.tab3.cube;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.components.gallery.CustomGalleryActivity;
import kr.co.talteren.android.databinding.ActivityStartCubeBinding;
import kr.co.talteren.android.utils.TalterenLog;

public class StartCubeActivity extends RootActivity {

    private Context mContext;
    private ActivityStartCubeBinding binding;

    /**
     * Request codes, each identifying one child screen in onActivityResult.
     */
    private final int FROM_CUSTOM_GALLERY_ONE        = 200;
    private final int FROM_CUSTOM_GALLERY_SIX        = 300;
    private final int REQUEST_MAKE_CUBE              = 400;
    private final int REQUEST_CUBE_TEMPLATE          = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityStartCubeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TalterenLog.e("Glide.asGif");
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.gif_cube_640)
                .into(binding.ivIntroCube);


        binding.btnCubeImageSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Six picks: one for each cube face.
                startGallerySelect(6);
            }
        });

        binding.btnCubeTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CubeTemplateActivity.class);
                startActivityForResult(intent, REQUEST_CUBE_TEMPLATE);
            }
        });
    }

    /**
     * Chooses the request code from the count. A count of 1 or 6 launches the gallery with that
     * select_count, and any other count launches nothing.
     */
    private void startGallerySelect(int select_count) {
        Intent intent = new Intent(mContext, CustomGalleryActivity.class);

        switch(select_count) {
            case 1:
                intent.putExtra("select_count", 1);
                startActivityForResult(intent, FROM_CUSTOM_GALLERY_ONE);
                break;
            case 6:
                intent.putExtra("select_count", 6);
                startActivityForResult(intent, FROM_CUSTOM_GALLERY_SIX);
                break;
        }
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

        switch (requestCode) {
            case FROM_CUSTOM_GALLERY_ONE:

                // This branch continues whenever data is present, without checking resultCode.
                if(data != null) {

                    // The gallery's picks arrive as a serialized list under "select_item_list" and
                    // are forwarded unchanged to MakeCubeActivity as "selectItemList".
                    ArrayList selectItemList = (ArrayList)data.getSerializableExtra("select_item_list");
                    TalterenLog.e("selectItemList Size : " + selectItemList.size());

                    Intent intent = new Intent(mContext, MakeCubeActivity.class);
                    intent.putExtra("selectItemList", selectItemList);

                    startActivityForResult(intent, REQUEST_MAKE_CUBE);
                }
                break;
            case FROM_CUSTOM_GALLERY_SIX:
                // The six-pick branch needs both RESULT_OK and non-null data before it opens
                // MakeCubeActivity.
                if(resultCode == RESULT_OK) {

                    if (data != null) {

                        ArrayList selectItemList = (ArrayList)data.getSerializableExtra("select_item_list");
                        TalterenLog.e("selectItemList Size : " + selectItemList.size());

                        Intent intent = new Intent(mContext, MakeCubeActivity.class);
                        intent.putExtra("selectItemList", selectItemList);
                        startActivityForResult(intent, REQUEST_MAKE_CUBE);
                    }
                }
                break;
            // Passes success up the chain: an OK from cube creation closes this screen with OK as
            // well.
            case REQUEST_MAKE_CUBE:
                if(resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case REQUEST_CUBE_TEMPLATE:
                if(resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }
}

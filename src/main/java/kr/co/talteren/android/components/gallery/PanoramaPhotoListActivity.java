/*
 * Shows the device's panorama-sized photos in a vertical list and returns the one the user taps to
 * the caller. onCreate builds the view, wires the close button and the click listener, then loads
 * the list once through GalleryManager. A tap puts the item in the result Intent under
 * "select_item" with RESULT_OK and finishes. The close button finishes without setting a result.
 */
package kr.co.talteren.android.components.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.components.recyclerview.LinearLayoutManagerWrapper;
import kr.co.talteren.android.databinding.ActivityPanoramaPhotoListBinding;
import kr.co.talteren.android.utils.TalterenLog;

public class PanoramaPhotoListActivity extends RootActivity {

    private Context mContext;

    private ActivityPanoramaPhotoListBinding binding;

    private ArrayList<CustomGallery> customGalleryList = new ArrayList<>();
    private GalleryManager mGalleryManager;

    /**
     * Built at construction, so onCreate can attach the listener and selection list before the
     * first setArrayData.
     */
    private final PanoramaPhotoListAdapter galleryAdapter = new PanoramaPhotoListAdapter();
    private final ArrayList<CustomGallery> selectItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityPanoramaPhotoListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.myTopTitle.setTitleName(getString(R.string.title_select_panorama_image));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without setResult leaves the caller with the default result,
                // RESULT_CANCELED.
                finish();
            }
        });

        mGalleryManager = new GalleryManager(getApplicationContext());

        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(mContext, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(galleryAdapter);

        galleryAdapter.setOnItemClickListener(new PanoramaPhotoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CustomGallery item) {
                TalterenLog.e("pos : " + position);
                Intent intent = new Intent();
                // putExtra accepts the item only as a Parcelable or Serializable, which
                // CustomGallery must be for this to compile; the caller reads it back under this
                // key.
                intent.putExtra("select_item", item);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        galleryAdapter.setSelectItemList(selectItemList);

        getPanoramaPhotoList();
    }

    private void getPanoramaPhotoList() {
        // Covers a call made before onCreate has created the manager; when called from onCreate it
        // is already set.
        if (mGalleryManager == null) {
            mGalleryManager = new GalleryManager(getApplicationContext());
        }

        // The query runs synchronously inside onCreate, and the adapter keeps this same list
        // instance.
        customGalleryList = mGalleryManager.getPanoramaPhotoList();
        galleryAdapter.setArrayData(customGalleryList);

        // This only shows the empty message; nothing here hides it again.
        if (customGalleryList.size() == 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}

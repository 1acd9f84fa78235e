/*
 * Shows the image named by the "image_url" intent extra full screen, loading it through
 * GlideManager, and finishes when the close button is tapped.
 */
package kr.co.talteren.android.activity.tab1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityFullScreenPhotoViewBinding;
import kr.co.talteren.android.utils.GlideManager;

public class FullScreenPhotoViewActivity extends RootActivity {

    /**
     * The activity itself, passed to GlideManager as the load context.
     */
    private Context mContext;
    private ActivityFullScreenPhotoViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivityFullScreenPhotoViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null when the launching intent carries no "image_url" extra.
        String imageUrl = getIntent().getStringExtra("image_url");

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        GlideManager.load(mContext, imageUrl, binding.photoView);
    }
}

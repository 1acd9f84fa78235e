/*
 * Shows the store images passed as "store_image_list" in a swipeable pager with a close button and
 * a "current/total" counter. The counter starts at 1/size and is recomputed on each page
 * selection, while a ParallaxPagerTransformer moves the R.id.rivStoreImage view inside each page
 * at 0.4 speed.
 */
package kr.co.talteren.android.activity.tab4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.adapter.SpotStoreImageListAdapter;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.components.viewpager.ParallaxPagerTransformer;
import kr.co.talteren.android.databinding.ActivitySpotStoreImageListBinding;

public class SpotStoreImageListActivity extends RootActivity {

    private Context mContext;

    private ArrayList<String> storeImageList = new ArrayList<>();

    private ActivitySpotStoreImageListBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        binding = ActivitySpotStoreImageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        // The list comes from the intent, and its size drives both the counter text and the modulo
        // in onPageSelected.
        storeImageList = intent.getStringArrayListExtra("store_image_list");

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvPage.setText("1/"+storeImageList.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {    }
            @Override
            public void onPageSelected(int position) {
                // The modulo maps the pager position onto an image index; for example, position 7
                // with 5 images gives 2, shown as 3/5.
                int pos = position % storeImageList.size();
                binding.tvPage.setText((pos+1)+"/"+storeImageList.size());
            }
            @Override
            public void onPageScrollStateChanged(int state) {    }
        });


        // setup a new image adapter and viewpager
        ParallaxPagerTransformer pt = new ParallaxPagerTransformer(R.id.rivStoreImage);
        pt.setSpeed(0.4f);
        // false keeps the normal drawing order of the pages while the transformer runs.
        binding.viewPager.setPageTransformer(false, pt);
        SpotStoreImageListAdapter adapter = new SpotStoreImageListAdapter(this, storeImageList);
        binding.viewPager.setAdapter(adapter);
    }
}

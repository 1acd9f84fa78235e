/*
 * Steps through four tutorial overlays, one per tap anywhere on the parent layout, and closes on
 * the tap after the fourth.
 */
package kr.co.talteren.android.activity.tab3.cube;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityCubeTutorialBinding;

public class CubeTutorialActivity extends RootActivity {

    private Context mContext;
    private ActivityCubeTutorialBinding binding;

    /**
     * Number of the overlay now shown, from 1 to 4. Each tap hides the current overlay, shows the
     * next one and moves this value forward, and a tap while it is 4 finishes the activity.
     */
    private int SELECT_IMAGE_NO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityCubeTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The first overlay is made visible when the screen opens, matching the starting value of
        // 1.
        binding.layoutTuto1.setVisibility(View.VISIBLE);

        binding.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(SELECT_IMAGE_NO) {
                    case 1:
                        SELECT_IMAGE_NO = 2;
                        binding.layoutTuto1.setVisibility(View.GONE);
                        binding.layoutTuto2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        SELECT_IMAGE_NO = 3;
                        binding.layoutTuto2.setVisibility(View.GONE);
                        binding.layoutTuto3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        SELECT_IMAGE_NO = 4;
                        binding.layoutTuto3.setVisibility(View.GONE);
                        binding.layoutTuto4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        finish();
                        break;
                }

            }
        });
    }
}

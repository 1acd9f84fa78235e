/*
 * Shows a three-step tutorial as a pair of top and bottom images. Each tap anywhere on the parent
 * layout moves to the next pair, and the tap on the last step closes the screen.
 */
package kr.co.talteren.android.activity.tab3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivitySpaceTutorialBinding;

public class SpaceTutorialActivity extends RootActivity {
    private Context mContext;
    private ActivitySpaceTutorialBinding binding;

    /**
     * Step currently shown, from 1 to 3. onCreate shows step 1, so the first tap moves to step 2,
     * the second to step 3, and the third tap finishes.
     */
    private int SELECT_IMAGE_NO = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivitySpaceTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivCreateInfoTop.setImageResource(R.drawable.img_creatinfo_1_top);
        binding.ivCreateInfoBottom.setImageResource(R.drawable.img_creatinfo_1_bottom);

        binding.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case sets the step number and the matching image pair together, so the
                // number always names the images on screen.
                switch(SELECT_IMAGE_NO) {
                    case 1 :
                        SELECT_IMAGE_NO = 2;
                        binding.ivCreateInfoTop.setImageResource(R.drawable.img_creatinfo_2_top);
                        binding.ivCreateInfoBottom.setImageResource(R.drawable.img_creatinfo_2_bottom);
                        break;
                    case 2 :
                        SELECT_IMAGE_NO = 3;
                        binding.ivCreateInfoTop.setImageResource(R.drawable.img_creatinfo_3_top);
                        binding.ivCreateInfoBottom.setImageResource(R.drawable.img_creatinfo_3_bottom);
                        break;
                    case 3 :
                        finish();
                        break;
                }
            }
        });
    }
}

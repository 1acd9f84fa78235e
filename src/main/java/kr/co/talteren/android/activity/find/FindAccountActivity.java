/*
 * Account-recovery menu screen: it inflates its layout and wires three taps. The back button
 * closes it, and the find-ID button and find-password link each open their own screen.
 */
package kr.co.talteren.android.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityFindAccountBinding;

public class FindAccountActivity extends RootActivity {
	private Context mContext;
    private ActivityFindAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityFindAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnFindId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FindIdActivity.class);
                startActivity(intent);
                // Finishing right after startActivity removes this menu from the back stack.
                // Pressing back on the find-ID or find-password screen therefore skips past this
                // menu instead of returning to it.
                finish();
            }
        });

        binding.tvFindPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FindPwdActivity.class);
                startActivity(intent);
                finish();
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

}

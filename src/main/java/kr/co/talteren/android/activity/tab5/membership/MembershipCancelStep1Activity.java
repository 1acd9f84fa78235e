/*
 * First step of membership cancellation: shows the end day and service list of the plan passed in
 * the "subscription" extra. "Keep using" returns RESULT_FIRST_USER, and "cancel" opens step 2 with
 * the same subscription. A RESULT_OK or RESULT_FIRST_USER result from step 2 is passed back
 * unchanged to this screen's caller and closes it, so one result closes the whole flow; other
 * results keep this screen open.
 */
package kr.co.talteren.android.activity.tab5.membership;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityMembershipCancelStep1Binding;
import kr.co.talteren.android.model.Subscription;

public class MembershipCancelStep1Activity extends RootActivity {

    private Context mContext;
    private ActivityMembershipCancelStep1Binding binding;
    private String member_id;

    private final int REQUEST_CANCEL_STEP_2 = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityMembershipCancelStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        Intent intent = getIntent();
        // Required: it is dereferenced below without a null check, for its end day and its service
        // list.
        Subscription subscription = (Subscription) intent.getSerializableExtra("subscription"); // 현재결제

        binding.myTopTitle.setTitleName(getString(R.string.label_membership_subscript_cancel));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvTypeDesc.setText(getString(R.string.label_membership_cancel_step1_end_day, subscription.end_day));

        // Same pipe-separated format as in the plan list; for example, "A|B" is shown as "* A" and
        // "* B" on two lines.
        String[] services = subscription.product_service.split("\\|");
        StringBuilder sb = new StringBuilder();
        for (String service : services) {
            if (sb.length() > 0) sb.append("\n");
            sb.append("* ").append(service);
        }
        binding.tvProductService.setText(sb);

        binding.btnKeepUsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_FIRST_USER marks "keep the subscription", which the caller can tell apart
                // from RESULT_OK (cancelled) and RESULT_CANCELED (closed with the top button or
                // back).
                setResult(RESULT_FIRST_USER);
                finish();
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MembershipCancelStep2Activity.class);
                intent.putExtra("subscription", subscription);
                startActivityForResult(intent, REQUEST_CANCEL_STEP_2);
            }
        });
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
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Results other than RESULT_OK and RESULT_FIRST_USER, such as closing step 2, return the
        // member to this screen.
        switch (requestCode) {
            case REQUEST_CANCEL_STEP_2:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                } else if (resultCode == RESULT_FIRST_USER) {
                    setResult(RESULT_FIRST_USER);
                    finish();
                }
                break;
        }
    }

}

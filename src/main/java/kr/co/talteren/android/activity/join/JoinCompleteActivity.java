/*
 * Shows the sign-up completion screen, then two seconds after it is created opens LoginActivity in
 * a fresh task. The view binding is inflated in onCreate and dropped in onDestroy.
 */
package kr.co.talteren.android.activity.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityJoinCompleteBinding;

public class JoinCompleteActivity extends RootActivity {
    private Context mContext;

    private ActivityJoinCompleteBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivityJoinCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The delay runs on a Handler tied to the thread that creates it, so the redirect runs on
        // the UI thread once 2000 ms have passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                // Together these flags clear the existing task before starting login, so pressing
                // back from login does not return to the sign-up screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        binding = null;
        super.onDestroy();
    }
}

/*
 * Base activity that asks for portrait orientation and owns one DialogUtil per instance, reached
 * only through null-checked helpers. onCreate creates the helper, onPause dismisses it and sets a
 * fade transition, and onDestroy dismisses it and drops the reference, so helper calls after
 * destruction do nothing.
 */
package kr.co.talteren.android.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kr.co.talteren.android.utils.DialogUtil;

public class RootActivity extends AppCompatActivity {

    private DialogUtil dialogUtil;
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API level 26 the orientation request is dropped, so the portrait request in onCreate
        // has no effect there; every other level passes it on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {

        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dialogUtil = new DialogUtil(RootActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (dialogUtil != null) {
            dialogUtil.dismiss();
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (dialogUtil != null) {
            dialogUtil.dismiss();
            // Clearing the reference turns later showDialog and dismissDialog calls into no-ops.
            dialogUtil = null;
        }
        super.onDestroy();
    }

    public void showDialog() {
        if (dialogUtil != null) {
            dialogUtil.show();
        }
    }

    public void showDialog(String message) {
        if (dialogUtil != null) {
            dialogUtil.show(message);
        }
    }

    public void dismissDialog() {
        if (dialogUtil != null) {
            dialogUtil.dismiss();
        }
    }


    /**
     * True only while the activity is neither finishing nor destroyed.
     */
    public boolean isActivityAvailable() {
        if (!isFinishing() && !isDestroyed()) {
            return true;
        }

        return false;
    }
}

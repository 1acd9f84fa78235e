package kr.co.talteren.android.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The modal loading dialog of a RootActivity; show(message) updates the text of a dialog already on screen.
 * Screens call it from worker threads too, so a call off the main thread is posted there.
 */
public class DialogUtil {

    private final Context context;
    private ProgressDialog dialog;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DialogUtil(Context context) {
        this.context = context;
    }

    private boolean canShow() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public void show() {
        show(null);
    }

    public void show(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> show(message));
            return;
        }
        if (!canShow()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(this::dismiss);
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window was already gone with its activity
            }
        }
    }
}

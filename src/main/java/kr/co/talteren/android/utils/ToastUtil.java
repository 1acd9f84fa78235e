/*
 * show inflates a fresh toast_custom_view on the main thread and tints its root only when a Type
 * is given. It keeps the last toast in the static current so that the next call cancels it first.
 * Calls made from other threads are re-posted to the main looper, so current is only touched on
 * that thread.
 */
package kr.co.talteren.android.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ToastCustomViewBinding;

/**
 * The app's toast on toast_custom_view: the layout's own look, or a red (error) / green (done) background.
 * A new toast replaces the one still showing; calls from other threads are moved to the main thread.
 */
public class ToastUtil {

    public enum Type {
        RED, GREEN
    }

    private static final int COLOR_RED = 0xE6E53935;
    private static final int COLOR_GREEN = 0xE643A047;

    private static Toast current;

    public static void show(Context context, String message) {
        show(context, message, null);
    }

    public static void show(Context context, String message, Type type) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The same arguments are replayed on the main thread, where this check passes and the
            // toast is built.
            new Handler(Looper.getMainLooper()).post(() -> show(context, message, type));
            return;
        }
        ToastCustomViewBinding binding = ToastCustomViewBinding.inflate(LayoutInflater.from(context));
        binding.tvToastMessage.setText(message);
        if (type != null) {
            GradientDrawable background = new GradientDrawable();
            // The new background rounds its corners by 8 dp and replaces whatever background the
            // layout's root had; with no type, the layout's own background stays.
            background.setCornerRadius(Utils.dpToPx(8));
            background.setColor(type == Type.RED ? COLOR_RED : COLOR_GREEN);
            binding.getRoot().setBackground(background);
        }
        if (current != null) {
            current.cancel();
        }
        // The toast itself gets the application context, while its view was inflated from the
        // caller's context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
        current = toast;
    }
}

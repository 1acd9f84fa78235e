/*
 * Groups helpers that keep no state except the badge count, which setBadgeCount stores and
 * setIconBadge later broadcasts. Each dialog method first checks canShow. It then either builds a
 * platform AlertDialog or inflates a popup_center_* binding, fills in its texts and hands the root
 * and buttons to popup, which wires the buttons to the listener. getImage reads a picture twice,
 * once for its size and once sub-sampled, and then scales the result to the limit.
 */
package kr.co.talteren.android.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import kr.co.talteren.android.R;
import kr.co.talteren.android.databinding.PopupCenterDeleteBinding;
import kr.co.talteren.android.databinding.PopupCenterOkBinding;
import kr.co.talteren.android.databinding.PopupCenterOkTitleBinding;
import kr.co.talteren.android.databinding.PopupCenterYesnoBinding;
import kr.co.talteren.android.databinding.PopupCenterYesnoTitleBinding;

/**
 * Static UI helpers: system alerts, the centred popup_center_* dialogs, keyboard, size conversion, images.
 * Every dialog takes an AlertListener that may be null.
 */
public class Utils {

    /**
     * Clamped to 0 or more by setBadgeCount, and read only when setIconBadge sends the broadcast.
     */
    private static int badgeCount = 0;

    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Showing a dialog on a finishing or destroyed Activity can throw, so the call returns
            // with no dialog and without calling the listener.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static void yes(AlertListener listener) {
        if (listener != null) {
            listener.yes();
        }
    }

    private static void no(AlertListener listener) {
        if (listener != null) {
            listener.no();
        }
    }

    public static void alert(Context context, String message) {
        alert(context, null, message);
    }

    public static void alert(Context context, String title, String message) {
        if (!canShow(context)) {
            return;
        }
        // The OK button has no handler, so the dialog only closes and this form has no callback.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void alert(Context context, String message, AlertListener listener) {
        if (!canShow(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> yes(listener))
                .show();
    }

    public static void alert_yesno(Context context, String message, AlertListener listener) {
        if (!canShow(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> yes(listener))
                .setNegativeButton(android.R.string.no, (dialog, which) -> no(listener))
                .setOnCancelListener(dialog -> no(listener))
                .show();
    }

    /**
     * Shows a popup_center_* layout in a borderless dialog. With a negative button the dialog can be cancelled
     * (back = negative); with only a positive one, that button is the only way out.
     */
    private static void popup(Context context, View root, View btnYes, View btnNo, AlertListener listener) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout drawn, without the
            // dialog's default background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        btnYes.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so a listener that opens another
            // dialog or finishes the Activity does so with this one already closed.
            dialog.dismiss();
            yes(listener);
        });
        if (btnNo != null) {
            btnNo.setOnClickListener(v -> {
                dialog.dismiss();
                no(listener);
            });
            // dismiss() does not fire the cancel listener, so the button path and the back path
            // each call no() exactly once.
            dialog.setOnCancelListener(d -> no(listener));
        } else {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    public static void popup_center_ok(Context context, String message, AlertListener listener) {
        if (!canShow(context)) {
            return;
        }
        PopupCenterOkBinding binding = PopupCenterOkBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(message);
        popup(context, binding.getRoot(), binding.btnOk, null, listener);
    }

    public static void popup_center_ok_title(Context context, String title, String message, AlertListener listener) {
        if (!canShow(context)) {
            return;
        }
        PopupCenterOkTitleBinding binding = PopupCenterOkTitleBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        popup(context, binding.getRoot(), binding.btnOk, null, listener);
    }

    public static void popup_center_yesno(Context context, String message, AlertListener listener) {
        if (!canShow(context)) {
            return;
        }
        PopupCenterYesnoBinding binding = PopupCenterYesnoBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(message);
        popup(context, binding.getRoot(), binding.btnOk, binding.btnCancel, listener);
    }

    public static void popup_center_yesno_title(Context context, String title, String message, AlertListener listener) {
        if (!canShow(context)) {
            return;
        }
        PopupCenterYesnoTitleBinding binding = PopupCenterYesnoTitleBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        popup(context, binding.getRoot(), binding.btnOk, binding.btnCancel, listener);
    }

    // popup_center_yesno with the positive button labelled "setting"
    public static void popup_center_setting(Context context, String message, AlertListener listener) {
        if (!canShow(context)) {
            return;
        }
        PopupCenterYesnoBinding binding = PopupCenterYesnoBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(message);
        binding.btnOk.setText(R.string.label_setting);
        popup(context, binding.getRoot(), binding.btnOk, binding.btnCancel, listener);
    }

    public static void popup_center_delete(Context context, String message, AlertListener listener) {
        if (!canShow(context)) {
            return;
        }
        PopupCenterDeleteBinding binding = PopupCenterDeleteBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(message);
        // Wired like the yes/no popup: btnDelete reports yes(), while btnCancel and back report
        // no().
        popup(context, binding.getRoot(), binding.btnDelete, binding.btnCancel, listener);
    }

    public static boolean availableLocationService(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // Either provider counts, so GPS off with network location on still returns true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, not an Activity's. At density 2.75, 16dp gives
        // round(44.0) = 44px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        // The inverse of dpToPx with rounding, so a round trip can shift by one: 45px at density
        // 2.75 gives round(16.36) = 16dp.
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static byte[] getByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 90, which drops any alpha channel, and the result is the
        // encoded bytes, not the pixel buffer.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static InputStream open(ContentResolver cr, String path) throws IOException {
        // Strings starting with content: or file: are URIs resolved by the ContentResolver, and
        // anything else is opened as a plain file path.
        if (path.startsWith("content:") || path.startsWith("file:")) {
            return cr.openInputStream(Uri.parse(path));
        }
        return new FileInputStream(path);
    }

    /**
     * Decodes the picture at path (file path or content/file URI) so that its longer side is at most maxSize px;
     * null when it cannot be read.
     */
    public static Bitmap getImage(ContentResolver cr, String path, int maxSize) {
        if (path == null) {
            return null;
        }
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try (InputStream in = open(cr, path)) {
                // With inJustDecodeBounds set, only outWidth and outHeight are filled and no
                // pixels are allocated. The stream is consumed by this pass, so it is closed and
                // opened again for the real decode.
                BitmapFactory.decodeStream(in, null, opts);
            }
            int longer = Math.max(opts.outWidth, opts.outHeight);
            // A value of 0 or less means the bounds pass could not read the image.
            if (longer <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles the sample while halving again would still leave the longer side at or above
            // maxSize. For example, with longer 4000 and maxSize 1000, 2000 and 1000 both pass and
            // 500 fails, so sample 4 decodes about 1000px.
            while (longer / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = open(cr, path)) {
                bitmap = BitmapFactory.decodeStream(in, null, opts);
            }
            if (bitmap == null) {
                return null;
            }
            longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // A 1000px decode needs no scaling. For 3000px with maxSize 1000, sample 2 decodes
            // 1500, which is then scaled by 1000/1500 down to 1000.
            if (longer > maxSize) {
                float scale = maxSize / (float) longer;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                // createScaledBitmap can return the same object when the size does not change, and
                // recycling it then would destroy the result.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            return bitmap;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * The row view of adapter position pos: the on-screen child when visible, otherwise a view built by the
     * adapter; null when pos is out of range.
     */
    public static View getViewByPosition(int pos, ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || pos < 0 || pos >= adapter.getCount()) {
            return null;
        }
        int first = listView.getFirstVisiblePosition();
        // Only the rows attached as children are on screen, and a child's index is pos minus the
        // first visible position.
        int last = first + listView.getChildCount() - 1;
        if (pos >= first && pos <= last) {
            return listView.getChildAt(pos - first);
        }
        // An off-screen row is built fresh with no convertView and is not attached to the list, so
        // changes to it do not appear on screen.
        return adapter.getView(pos, null, listView);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still identifies the window, so
            // the keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, EditText editText) {
        // Focus comes first because showSoftInput acts on the focused view, and SHOW_IMPLICIT is a
        // request the system may decline.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void setBadgeCount(int count) {
        badgeCount = Math.max(0, count);
    }

    /**
     * Sends the stored badge count to the launcher through the BADGE_COUNT_UPDATE broadcast.
     */
    public static void setIconBadge(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // Without a launch intent there is no Activity class to name, so nothing is sent.
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // The extras carry the count, the package and the launch Activity class, and a launcher
        // with no receiver for this action does nothing with it.
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}

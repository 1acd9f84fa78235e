/*
 * Each load first asks with() for a RequestManager. with() walks a ContextWrapper chain down to
 * its Activity and returns null when that activity is finishing or destroyed, and every public
 * load then does nothing. String URLs go through Config.url before Glide sees them, while resource
 * ids, bitmaps and URIs go straight to Glide.
 */
package kr.co.talteren.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kr.co.talteren.android.base.Config;

/**
 * Glide 4 wrappers. A load for an activity that is finishing or destroyed is skipped; image URLs follow the
 * talteren.server setting like the API hosts (Config.url).
 */
public class GlideManager {

    private static RequestManager with(Context context) {
        Context c = context;
        // Unwraps wrappers such as a themed context until an Activity appears or the chain ends. A
        // base that is null or is the wrapper itself stops the walk, so it cannot loop forever.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }
        // The original context, not the unwrapped one, is handed to Glide. A null context yields
        // null, so the load is skipped.
        return context == null ? null : Glide.with(context);
    }

    public static void load(Context context, String url, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.load(Config.url(url)).into(imageView);
        }
    }

    public static void load(Context context, int resId, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.load(resId).into(imageView);
        }
    }

    public static void load(Context context, Bitmap bitmap, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.load(bitmap).into(imageView);
        }
    }

    public static void load(Context context, Uri uri, ImageView imageView) {
        RequestManager rm = with(context);
        if (rm != null) {
            rm.load(uri).into(imageView);
        }
    }

    public static void load_fallback(Context context, String url, ImageView imageView, int fallbackResId) {
        RequestManager rm = with(context);
        if (rm != null) {
            // One drawable covers three cases: it shows while loading, after a failed load, and
            // when the model given to Glide is null.
            rm.load(Config.url(url)).placeholder(fallbackResId).error(fallbackResId).fallback(fallbackResId).into(imageView);
        }
    }
}

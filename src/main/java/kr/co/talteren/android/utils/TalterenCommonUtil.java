/*
 * Stateless static helpers that share nothing and need no call order. Where a lookup can fail,
 * they log through TalterenLog or fall back to a default (the BuildConfig version, an empty list)
 * rather than throw.
 */
package kr.co.talteren.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.InputFilter;
import android.util.Base64;
import android.widget.EditText;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import kr.co.talteren.android.BuildConfig;

/**
 * App-wide helpers: clipboard, version, key hash, EXIF location, password rules, build flavor.
 */
public class TalterenCommonUtil {

    public static void createClipData(Context context, String text) {
        // A null ClipboardManager makes the copy a silent no-op. The clip label is fixed and only
        // the text varies.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Logs the Base64 SHA-1 hash of each signing certificate (the key hash that SNS consoles ask for).
     */
    @SuppressWarnings("deprecation")
    public static void getAppKeyHash(Context context) {
        try {
            // The deprecated GET_SIGNATURES flag is what fills info.signatures here, hence the
            // @SuppressWarnings. With no signatures, nothing is logged.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return;
            }
            for (Signature signature : info.signatures) {
                // A fresh digest for each certificate makes each logged hash cover only that
                // certificate's bytes. The output is Base64 with NO_WRAP so it stays on one
                // copyable line, and it appears only in debug builds because it goes through
                // TalterenLog.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                TalterenLog.e("Hash key : " + Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            TalterenLog.e("getAppKeyHash : " + e.getMessage());
        }
    }

    public static String getCurrentVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find this app, the version compiled into BuildConfig
            // is returned instead.
            return BuildConfig.VERSION_NAME;
        }
    }

    /**
     * [latitude, longitude] from the picture's EXIF GPS tags, or an empty list when it has none.
     */
    public static ArrayList<Double> getImageLatitudeLongitude(File file) {
        ArrayList<Double> result = new ArrayList<>();
        if (file == null) {
            return result;
        }
        String path = file.getPath();
        // A path given as a file: URI string is reduced to its plain filesystem path before
        // ExifInterface opens it. A path that is null or not an existing file returns the empty
        // list.
        if (path.startsWith("file:")) {
            path = Uri.parse(path).getPath();
        }
        if (path == null || !new File(path).isFile()) {
            return result;
        }
        try {
            double[] latLong = new ExifInterface(path).getLatLong();
            if (latLong != null) {
                // getLatLong returns null when the GPS tags are absent, which leaves the list
                // empty. Otherwise index 0 is the latitude and index 1 the longitude.
                result.addAll(Arrays.asList(latLong[0], latLong[1]));
            }
        } catch (IOException e) {
            TalterenLog.e("getImageLatitudeLongitude : " + e.getMessage());
        }
        return result;
    }

    /**
     * Each check needs just one matching character anywhere in the text: "abc1" passes both,
     * "1234" passes only isMatchNumber, and null passes neither.
     */
    public static boolean isMatchAlpha(String text) {
        return text != null && text.matches(".*[a-zA-Z].*");
    }

    public static boolean isMatchNumber(String text) {
        return text != null && text.matches(".*[0-9].*");
    }

    public static boolean isRealServer() {
        // True only for the build flavor named real; every other flavor gives false.
        return "real".equals(BuildConfig.FLAVOR);
    }

    /**
     * Adds to the field's own filters (its maxLength stays) one that keeps only visible ASCII characters:
     * letters, digits and symbols, no spaces or Hangul.
     */
    public static void setFilterPwd(EditText editText) {
        // Android calls the filter with the inserted range source[start, end). Returning null
        // accepts that range unchanged; returning a string replaces it. For example, typing "a b가"
        // keeps "ab", because the space (0x20) and the Hangul character fall outside 0x21..0x7E.
        InputFilter pwdFilter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c > 0x20 && c < 0x7f) {
                    kept.append(c);
                } else {
                    changed = true;
                }
            }
            return changed ? kept.toString() : null;
        };
        InputFilter[] filters = editText.getFilters();
        // Appending rather than replacing keeps the field's existing filters, such as a maxLength,
        // in force. Calling this twice adds the filter twice.
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = pwdFilter;
        editText.setFilters(all);
    }
}

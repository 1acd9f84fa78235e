/*
 * Reads and writes key-value settings in two private SharedPreferences files named by the two
 * constants. Each setter commits with apply, so the disk write is queued in the background while
 * later reads in the same process already see the new value. Getters called without a default
 * return "", false or 0. Only the normal file has clear, int and double accessors.
 */
package kr.co.talteren.android.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two preference files: the normal one, cleared on logout / withdrawal by clearPreference, and the "NotDelete"
 * one that survives it. Doubles are kept as the long bits of the value.
 */
public class PrefUtils {

    private static final String PREF_NAME = "talteren_pref";
    private static final String PREF_NAME_NOT_DELETE = "talteren_pref_not_delete";

    private static SharedPreferences pref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefNotDelete(Context context) {
        return context.getSharedPreferences(PREF_NAME_NOT_DELETE, Context.MODE_PRIVATE);
    }

    public static void setPreference(Context context, String key, String value) {
        pref(context).edit().putString(key, value).apply();
    }

    public static void setPreference(Context context, String key, boolean value) {
        pref(context).edit().putBoolean(key, value).apply();
    }

    public static void setPreference(Context context, String key, int value) {
        pref(context).edit().putInt(key, value).apply();
    }

    public static void setPreference(Context context, String key, double value) {
        // Raw bits keep the exact double, which putFloat would round. For 1.5 the stored long is
        // 4609434218613702656, and getDoublePreference turns it back into 1.5.
        pref(context).edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static String getStringPreference(Context context, String key) {
        return getStringPreference(context, key, "");
    }

    public static String getStringPreference(Context context, String key, String defValue) {
        return pref(context).getString(key, defValue);
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return getBooleanPreference(context, key, false);
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        return pref(context).getBoolean(key, defValue);
    }

    /**
     * There is no one-argument form, so every caller supplies the default.
     */
    public static int getIntPreference(Context context, String key, int defValue) {
        return pref(context).getInt(key, defValue);
    }

    public static double getDoublePreference(Context context, String key) {
        return getDoublePreference(context, key, 0);
    }

    public static double getDoublePreference(Context context, String key, double defValue) {
        SharedPreferences prefs = pref(context);
        // The contains check returns defValue itself for a missing key. A key stored by another
        // setter type, such as a String, would make getLong throw ClassCastException.
        if (!prefs.contains(key)) {
            return defValue;
        }
        return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToRawLongBits(defValue)));
    }

    public static void clearPreference(Context context) {
        pref(context).edit().clear().apply();
    }

    public static void setPreferenceNotDelete(Context context, String key, String value) {
        prefNotDelete(context).edit().putString(key, value).apply();
    }

    public static void setPreferenceNotDelete(Context context, String key, boolean value) {
        prefNotDelete(context).edit().putBoolean(key, value).apply();
    }

    public static String getStringPreferenceNotDelete(Context context, String key) {
        return prefNotDelete(context).getString(key, "");
    }

    public static boolean getBooleanPreferenceNotDelete(Context context, String key) {
        return prefNotDelete(context).getBoolean(key, false);
    }
}

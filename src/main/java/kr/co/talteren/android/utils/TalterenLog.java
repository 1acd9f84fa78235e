package kr.co.talteren.android.utils;

import android.util.Log;

import kr.co.talteren.android.BuildConfig;

/**
 * App logger: Log.e under one tag in debug builds, silent in release.
 */
public class TalterenLog {

    private static final String TAG = "Talteren";

    public static void e(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}

/*
 * Checks Google Play services for an activity and keeps a push registration id in preferences,
 * tied to the app's versionCode. storeRegistrationId saves the id together with the current
 * versionCode. getRegistrationId returns the id only when that saved version still matches, so an
 * id saved by an earlier build reads back as an empty string.
 */
package kr.co.talteren.android.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import kr.co.talteren.android.base.PrefUtils;

import org.apache.commons.lang3.StringUtils;

public class GcmUtils {
    private static final String TAG = "S-Mate";

    /**
     * Request code passed to the Play services error dialog, so the activity can tell that
     * dialog's result apart from others.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public static final String PROPERTY_REG_ID = "regid";
    public static final String PROPERTY_APP_VERSION = "appVersion";

    public static void registerInBackground(Context context) {
    }

    public static void unregister(Context context) {
    }

    public static boolean checkPlayServices(Activity ac) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(ac);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                // A resolvable error shows the dialog, and any other error finishes the activity.
                // Both paths return false.
                googleAPI.getErrorDialog(ac, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                ac.finish();
            }
            return false;
        }
        return true;
    }

    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Failure to find this app's own package is rethrown unchecked, so getRegistrationId
            // and storeRegistrationId propagate it to their callers.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String getRegistrationId(Context context) {
        String registrationId;
        try {
            registrationId = PrefUtils.getStringPreference(context, PROPERTY_REG_ID, "");
        } catch (NullPointerException e) {
            // A NullPointerException during the lookup is treated as no saved registration.
            return "";
        }

        if (StringUtils.isEmpty(registrationId)) {
            Log.i(TAG, "Registration not found.");
            return "";
        }

        // Integer.MIN_VALUE as the default makes a missing saved version differ from any real
        // versionCode. For example, MIN_VALUE against a current version of 12 returns an empty
        // string.
        int registeredVersion = PrefUtils.getIntPreference(context, PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);

        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    public static void storeRegistrationId(Context context, String regId) {
        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        PrefUtils.setPreference(context, PROPERTY_REG_ID, regId);
        PrefUtils.setPreference(context, PROPERTY_APP_VERSION, appVersion);
    }
}

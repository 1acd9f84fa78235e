/*
 * Both checks read the active network through activeNetwork, which gives null when there is no
 * ConnectivityManager or no active network. Both treat null as not connected.
 */
package kr.co.talteren.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the active network.
 */
public class NetworkUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWIFI(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only a connected Wi-Fi network counts; mobile data, or Wi-Fi that is not connected,
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

/*
 * A BroadcastReceiver whose onReceive override does nothing with the context and intent it
 * receives.
 */
package kr.co.talteren.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

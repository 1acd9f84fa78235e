// Stand-in for the Kakao SDK's KakaoCustomTabsClient: opens a URI in a browser offering a Custom Tabs service, or throws UnsupportedOperationException when none is installed.
package com.kakao.sdk.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public class KakaoCustomTabsClient {
    public static final KakaoCustomTabsClient INSTANCE = new KakaoCustomTabsClient();

    public void openWithDefault(Context context, Uri uri) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        if (services == null || services.isEmpty()) {
            throw new UnsupportedOperationException("No CustomTabsService found on this device");
        }
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).putExtras(extras)
                .setPackage(services.get(0).serviceInfo.packageName);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

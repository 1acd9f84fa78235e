// Stand-in for the Kakao SDK's ShareClient: builds the kakaolink intent for a template locally (no template validation server) and reports it through the callback.
package com.kakao.sdk.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.kakao.sdk.share.model.SharingResult;
import com.kakao.sdk.template.model.FeedTemplate;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ShareClient {
    private static final ShareClient INSTANCE = new ShareClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ShareClient getInstance() {
        return INSTANCE;
    }

    public boolean isKakaoTalkSharingAvailable(Context context) {
        return sharingIntent(Uri.parse("kakaolink://send")).resolveActivity(context.getPackageManager()) != null;
    }

    public void shareDefault(Context context, FeedTemplate template, Map<String, String> serverCallbackArgs,
                             Function2<? super SharingResult, ? super Throwable, Unit> callback) {
        Uri.Builder uri = Uri.parse("kakaolink://send").buildUpon()
                .appendQueryParameter("linkver", "4.0")
                .appendQueryParameter("template_json", template.toJson());
        if (serverCallbackArgs != null) {
            uri.appendQueryParameter("extras", new JSONObject(serverCallbackArgs).toString());
        }
        // The warning and argument messages are always empty here, whereas in the Kakao SDK they
        // come from the template validation response.
        SharingResult result = new SharingResult(sharingIntent(uri.build()),
                Collections.<String, String>emptyMap(), Collections.<String, String>emptyMap());
        // The callback runs later on the main looper and never gets an error here, unlike the SDK,
        // which reports sharing failures there.
        main.post(() -> callback.invoke(result, null));
    }

    private static Intent sharingIntent(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri).setPackage("com.kakao.talk")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}

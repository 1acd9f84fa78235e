// Stand-in for the Kakao SDK's WebSharerClient: makes the web sharer URL for a template (the URL is only built, not fetched).
package com.kakao.sdk.share;

import android.net.Uri;

import com.kakao.sdk.template.model.FeedTemplate;

public class WebSharerClient {
    private static final WebSharerClient INSTANCE = new WebSharerClient();

    public static WebSharerClient getInstance() {
        return INSTANCE;
    }

    public Uri makeDefaultUrl(FeedTemplate template) {
        return Uri.parse("https://sharer.kakao.com/talk/friends/picker/shorturl").buildUpon()
                .appendQueryParameter("validation_action", "default")
                .appendQueryParameter("validation_params", template.toJson())
                .build();
    }
}

// Stand-in for img.ly's EditorSDKResult: reads the source and result image URIs from the editor's result intent.
package ly.img.android.pesdk.backend.model;

import android.content.Intent;
import android.net.Uri;

public class EditorSDKResult {
    public static final String SOURCE_URI = "SOURCE_IMAGE_URI";
    public static final String RESULT_URI = "RESULT_IMAGE_URI";

    private final Intent data;

    /** data may be null, as for an editor closed without a result; both URIs are then null. */
    public EditorSDKResult(Intent data) {
        this.data = data;
    }

    public Uri getSourceUri() {
        return data == null ? null : data.getParcelableExtra(SOURCE_URI);
    }

    public Uri getResultUri() {
        return data == null ? null : data.getParcelableExtra(RESULT_URI);
    }

    /**
     * The SDK asks the media scanner to index newly exported files. The stand-in editor hands back
     * the source image unchanged and writes no file, so the gallery has nothing new to index.
     */
    public void notifyGallery(int flags) {
    }
}

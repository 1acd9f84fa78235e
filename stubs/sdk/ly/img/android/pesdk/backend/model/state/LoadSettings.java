// Stand-in for img.ly's LoadSettings: the source image of an editor run.
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

public class LoadSettings {
    private Uri source;

    public LoadSettings setSource(Uri source) {
        this.source = source;
        return this;
    }

    public Uri getSource() {
        return source;
    }
}

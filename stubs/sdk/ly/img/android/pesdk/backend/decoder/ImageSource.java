// Stand-in for img.ly's ImageSource: an image given by a drawable resource id.
package ly.img.android.pesdk.backend.decoder;

public class ImageSource {
    private final int resourceId;

    private ImageSource(int resourceId) {
        this.resourceId = resourceId;
    }

    public static ImageSource create(int resourceId) {
        return new ImageSource(resourceId);
    }
}

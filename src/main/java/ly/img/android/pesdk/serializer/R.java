package ly.img.android.pesdk.serializer;

/**
 * Class for accessing the compile-time generated resources.
 */
public final class R {
    public static final class string {
        public static final int app_name = 2131886136;

        private string() {
        } /** Not instantiable. */
    }

    private R() {
    } /** Not instantiable. */
}

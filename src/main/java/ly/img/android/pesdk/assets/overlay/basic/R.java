package ly.img.android.pesdk.assets.overlay.basic;

/**
 * The main android resource holder
 */
public final class R {
    private R() {

    }

    public static final class drawable {
        public static final int imgly_overlay_golden = 2131231674;
        public static final int imgly_overlay_golden_thumb = 2131231675;
        public static final int imgly_overlay_lightleak1 = 2131231676;
        public static final int imgly_overlay_lightleak1_thumb = 2131231677;
        public static final int imgly_overlay_mosaic = 2131231678;
        public static final int imgly_overlay_mosaic_thumb = 2131231679;
        public static final int imgly_overlay_paper = 2131231680;
        public static final int imgly_overlay_paper_thumb = 2131231681;
        public static final int imgly_overlay_rain = 2131231682;
        public static final int imgly_overlay_rain_thumb = 2131231683;
        public static final int imgly_overlay_vintage = 2131231684;
        public static final int imgly_overlay_vintage_thumb = 2131231685;

        private drawable() {
        }
    }
}

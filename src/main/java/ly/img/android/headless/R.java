package ly.img.android.headless;

public final class R
{
    private R()
    {
    }

    public static final class drawable
    {
        private drawable() {}
        public static final int imgly_headless_processing_icon = 0x7f080294;
    }

    public static final class string
    {
        private string() {}
        public static final int imgly_export_title = 0x7f120100;
        public static final int imgly_worker_notification_cancel = 0x7f12015d;
        public static final int imgly_worker_notification_title = 0x7f12015e;
    }
}

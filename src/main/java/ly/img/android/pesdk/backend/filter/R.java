package ly.img.android.pesdk.backend.filter;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int imgly_filter_preview_photo = 2131231343;
  }
}

package ly.img.android.pesdk.backend.brush;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int pesdk_brush_text_bufferOverflowWarning = 2131887224;
  }
}

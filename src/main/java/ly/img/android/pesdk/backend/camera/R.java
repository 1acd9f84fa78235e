package ly.img.android.pesdk.backend.camera;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int footer = 2130969406;

    public static final int header = 2130969419;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] CameraView = {
      2130969005, 2130969358, 2130969406, 2130969419, 2130969648, 2130969866, 2130969925
    };

    public static final int CameraView_captureMode = 0;

    public static final int CameraView_flash = 1;

    public static final int CameraView_footer = 2;

    public static final int CameraView_header = 3;

    public static final int CameraView_lensFacing = 4;

    public static final int CameraView_pinchToZoomEnabled = 5;

    public static final int CameraView_scaleType = 6;
  }
}

package ly.img.android.pesdk.backend.sticker_smart;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int imgly_smart_time_leafes = 2131231692;

    public static final int imgly_smart_weather_cloud_black = 2131231693;

    public static final int imgly_smart_weather_cloud_white = 2131231694;

    public static final int imgly_smart_weather_thermostat_black = 2131231695;

    public static final int imgly_smart_weather_thermostat_white = 2131231696;
  }

  public static final class string {
    private string() {
    }

    public static final int imgly_smart_sticker_temperature_default_text = 2131886346;
  }
}

package ly.img.android.pesdk_mobile_ui_sprite_duration;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static final int quickOptionList = 2131297251;
    public static final int rootView = 2131297310;
    public static final int trimSlider = 2131297525;
  }

  public static final class layout {
    private layout() {
    }

    public static final int imgly_panel_tool_sprite_duration = 2131493105;
  }

  public static final class string {
    private string() {
    }

    public static final int vesdk_sprite_duration = 2131887619;
  }

  public static final class style {
    private style() {
    }

    public static final int Imgly_PESDK_Editor_Panel_SpriteDuration = 2131952042;
    public static final int Imgly_PESDK_Editor_Panel_SpriteDuration_SmallOptionList = 2131952043;
    public static final int Imgly_PESDK_Editor_Panel_SpriteDuration_TrimSpriteSlider = 2131952044;
  }
}

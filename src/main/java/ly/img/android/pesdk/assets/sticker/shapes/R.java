package ly.img.android.pesdk.assets.sticker.shapes;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int imgly_sticker_shapes_arrow_02 = 2131231755;

    public static final int imgly_sticker_shapes_arrow_03 = 2131231756;

    public static final int imgly_sticker_shapes_badge_01 = 2131231757;

    public static final int imgly_sticker_shapes_badge_04 = 2131231758;

    public static final int imgly_sticker_shapes_badge_06 = 2131231759;

    public static final int imgly_sticker_shapes_badge_08 = 2131231760;

    public static final int imgly_sticker_shapes_badge_11 = 2131231761;

    public static final int imgly_sticker_shapes_badge_12 = 2131231762;

    public static final int imgly_sticker_shapes_badge_13 = 2131231763;

    public static final int imgly_sticker_shapes_badge_15 = 2131231764;

    public static final int imgly_sticker_shapes_badge_18 = 2131231765;

    public static final int imgly_sticker_shapes_badge_19 = 2131231766;

    public static final int imgly_sticker_shapes_badge_20 = 2131231767;

    public static final int imgly_sticker_shapes_badge_28 = 2131231768;

    public static final int imgly_sticker_shapes_badge_32 = 2131231769;

    public static final int imgly_sticker_shapes_badge_35 = 2131231770;

    public static final int imgly_sticker_shapes_badge_36 = 2131231771;

    public static final int imgly_sticker_shapes_spray_01 = 2131231772;

    public static final int imgly_sticker_shapes_spray_03 = 2131231773;

    public static final int imgly_sticker_shapes_spray_04 = 2131231774;
  }

  public static final class string {
    private string() {
    }

    public static final int imgly_sticker_category_name_shapes = 2131886348;

    public static final int imgly_sticker_name_shapes_arrow_02 = 2131886407;

    public static final int imgly_sticker_name_shapes_arrow_03 = 2131886408;

    public static final int imgly_sticker_name_shapes_badge_01 = 2131886409;

    public static final int imgly_sticker_name_shapes_badge_04 = 2131886410;

    public static final int imgly_sticker_name_shapes_badge_06 = 2131886411;

    public static final int imgly_sticker_name_shapes_badge_08 = 2131886412;

    public static final int imgly_sticker_name_shapes_badge_11 = 2131886413;

    public static final int imgly_sticker_name_shapes_badge_12 = 2131886414;

    public static final int imgly_sticker_name_shapes_badge_13 = 2131886415;

    public static final int imgly_sticker_name_shapes_badge_15 = 2131886416;

    public static final int imgly_sticker_name_shapes_badge_18 = 2131886417;

    public static final int imgly_sticker_name_shapes_badge_19 = 2131886418;

    public static final int imgly_sticker_name_shapes_badge_20 = 2131886419;

    public static final int imgly_sticker_name_shapes_badge_28 = 2131886420;

    public static final int imgly_sticker_name_shapes_badge_32 = 2131886421;

    public static final int imgly_sticker_name_shapes_badge_35 = 2131886422;

    public static final int imgly_sticker_name_shapes_badge_36 = 2131886423;

    public static final int imgly_sticker_name_shapes_spray_01 = 2131886424;

    public static final int imgly_sticker_name_shapes_spray_03 = 2131886425;

    public static final int imgly_sticker_name_shapes_spray_04 = 2131886426;
  }
}

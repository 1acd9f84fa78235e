package ly.img.android.pesdk.backend.text_design;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int imgly_icon_text_design_padding_thumb = 2131231565;

    public static final int imgly_text_design_asset_badge1 = 2131231775;

    public static final int imgly_text_design_asset_badge2 = 2131231776;

    public static final int imgly_text_design_asset_badge3 = 2131231777;

    public static final int imgly_text_design_asset_badge4 = 2131231778;

    public static final int imgly_text_design_asset_banderole_small = 2131231779;

    public static final int imgly_text_design_asset_black_background = 2131231780;

    public static final int imgly_text_design_asset_celebrate_01 = 2131231781;

    public static final int imgly_text_design_asset_celebrate_02 = 2131231782;

    public static final int imgly_text_design_asset_celebrate_03 = 2131231783;

    public static final int imgly_text_design_asset_celebrate_04 = 2131231784;

    public static final int imgly_text_design_asset_celebrate_05 = 2131231785;

    public static final int imgly_text_design_asset_decorative_01 = 2131231786;

    public static final int imgly_text_design_asset_decorative_02 = 2131231787;

    public static final int imgly_text_design_asset_decorative_03 = 2131231788;

    public static final int imgly_text_design_asset_decorative_04 = 2131231789;

    public static final int imgly_text_design_asset_decorative_05 = 2131231790;

    public static final int imgly_text_design_asset_decorative_06 = 2131231791;

    public static final int imgly_text_design_asset_decorative_07 = 2131231792;

    public static final int imgly_text_design_asset_decorative_08 = 2131231793;

    public static final int imgly_text_design_asset_speech_bubble3 = 2131231794;

    public static final int imgly_text_design_asset_speech_bubble4 = 2131231795;

    public static final int imgly_text_design_asset_speech_bubble5 = 2131231796;

    public static final int imgly_text_design_asset_speech_bubble_small = 2131231797;

    public static final int imgly_text_design_asset_speech_bubble_small2 = 2131231798;

    public static final int imgly_text_design_asset_watercolor_01 = 2131231799;

    public static final int imgly_text_design_asset_watercolor_02 = 2131231800;

    public static final int imgly_text_design_asset_watercolor_03 = 2131231801;

    public static final int imgly_text_design_particle_brush_01 = 2131231802;

    public static final int imgly_text_design_particle_brush_02 = 2131231803;

    public static final int imgly_text_design_particle_brush_03 = 2131231804;

    public static final int imgly_text_design_particle_brush_04 = 2131231805;

    public static final int imgly_text_design_particle_brush_05 = 2131231806;

    public static final int imgly_text_design_particle_brush_06 = 2131231807;

    public static final int imgly_text_design_particle_brush_07 = 2131231808;

    public static final int imgly_text_design_particle_brush_08 = 2131231809;

    public static final int imgly_text_design_particle_brush_09 = 2131231810;

    public static final int imgly_text_design_particle_brush_10 = 2131231811;

    public static final int imgly_text_design_particle_circle_01 = 2131231812;

    public static final int imgly_text_design_particle_circle_02 = 2131231813;

    public static final int imgly_text_design_particle_circle_03 = 2131231814;

    public static final int imgly_text_design_particle_circle_04 = 2131231815;

    public static final int imgly_text_design_particle_circle_05 = 2131231816;

    public static final int imgly_text_design_particle_circle_06 = 2131231817;

    public static final int imgly_text_design_particle_circle_07 = 2131231818;

    public static final int imgly_text_design_particle_circle_08 = 2131231819;

    public static final int imgly_text_design_particle_circle_09 = 2131231820;

    public static final int imgly_text_design_particle_circle_10 = 2131231821;

    public static final int imgly_text_design_particle_holder_01 = 2131231822;

    public static final int imgly_text_design_particle_holder_02 = 2131231823;

    public static final int imgly_text_design_particle_holder_03 = 2131231824;

    public static final int imgly_text_design_particle_holder_04 = 2131231825;

    public static final int imgly_text_design_particle_holder_05 = 2131231826;

    public static final int imgly_text_design_particle_holder_06 = 2131231827;

    public static final int imgly_text_design_particle_triangle_01 = 2131231828;

    public static final int imgly_text_design_particle_triangle_02 = 2131231829;

    public static final int imgly_text_design_particle_triangle_03 = 2131231830;

    public static final int imgly_text_design_particle_triangle_04 = 2131231831;

    public static final int imgly_text_design_particle_triangle_05 = 2131231832;

    public static final int imgly_text_design_particle_triangle_06 = 2131231833;

    public static final int imgly_text_design_particle_triangle_07 = 2131231834;

    public static final int imgly_text_design_particle_triangle_08 = 2131231835;

    public static final int imgly_text_design_particle_triangle_09 = 2131231836;

    public static final int imgly_text_design_particle_triangle_10 = 2131231837;

    public static final int imgly_xib_image_text_design_equal_width_background1_1 = 2131231842;

    public static final int imgly_xib_image_text_design_equal_width_background1_2 = 2131231843;

    public static final int imgly_xib_image_text_design_equal_width_background1_3 = 2131231844;

    public static final int imgly_xib_image_text_design_equal_width_background2_1 = 2131231845;

    public static final int imgly_xib_image_text_design_equal_width_background2_2 = 2131231846;

    public static final int imgly_xib_image_text_design_equal_width_background3_1 = 2131231847;

    public static final int imgly_xib_image_text_design_equal_width_background3_2 = 2131231848;

    public static final int imgly_xib_image_text_design_equal_width_background4_1 = 2131231849;

    public static final int imgly_xib_image_text_design_equal_width_background4_2 = 2131231850;

    public static final int imgly_xib_image_text_design_equal_width_background4_3 = 2131231851;
  }
}

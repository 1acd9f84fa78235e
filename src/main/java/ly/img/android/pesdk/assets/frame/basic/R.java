package ly.img.android.pesdk.assets.frame.basic;

/**
 * The main android resource holder
 */
public final class R {
    private R() {

    }

    /**
     * The main android resource holder of all drawable resources
     */
    public static final class drawable {
        public static final int imgly_frame_art_decor_bottom = 2131231344;
        public static final int imgly_frame_art_decor_bottom_left = 2131231345;
        public static final int imgly_frame_art_decor_bottom_right = 2131231346;
        public static final int imgly_frame_art_decor_left = 2131231347;
        public static final int imgly_frame_art_decor_right = 2131231348;
        public static final int imgly_frame_art_decor_thumb = 2131231349;
        public static final int imgly_frame_art_decor_top = 2131231350;
        public static final int imgly_frame_art_decor_top_left = 2131231351;
        public static final int imgly_frame_art_decor_top_right = 2131231352;
        public static final int imgly_frame_black_passepartout_bottom = 2131231353;
        public static final int imgly_frame_black_passepartout_bottom_left = 2131231354;
        public static final int imgly_frame_black_passepartout_bottom_right = 2131231355;
        public static final int imgly_frame_black_passepartout_left = 2131231356;
        public static final int imgly_frame_black_passepartout_right = 2131231357;
        public static final int imgly_frame_black_passepartout_thumb = 2131231358;
        public static final int imgly_frame_black_passepartout_top = 2131231359;
        public static final int imgly_frame_black_passepartout_top_left = 2131231360;
        public static final int imgly_frame_black_passepartout_top_right = 2131231361;
        public static final int imgly_frame_dia_bottom = 2131231362;
        public static final int imgly_frame_dia_bottom_left = 2131231363;
        public static final int imgly_frame_dia_bottom_right = 2131231364;
        public static final int imgly_frame_dia_left = 2131231365;
        public static final int imgly_frame_dia_right = 2131231366;
        public static final int imgly_frame_dia_thumb = 2131231367;
        public static final int imgly_frame_dia_top = 2131231368;
        public static final int imgly_frame_dia_top_left = 2131231369;
        public static final int imgly_frame_dia_top_right = 2131231370;
        public static final int imgly_frame_wood_passepartout_bottom = 2131231371;
        public static final int imgly_frame_wood_passepartout_bottom_left = 2131231372;
        public static final int imgly_frame_wood_passepartout_bottom_right = 2131231373;
        public static final int imgly_frame_wood_passepartout_left = 2131231374;
        public static final int imgly_frame_wood_passepartout_right = 2131231375;
        public static final int imgly_frame_wood_passepartout_thumb = 2131231376;
        public static final int imgly_frame_wood_passepartout_top = 2131231377;
        public static final int imgly_frame_wood_passepartout_top_left = 2131231378;
        public static final int imgly_frame_wood_passepartout_top_right = 2131231379;

        private drawable() {
        }
    }

    /**
     * The main android resource holder of all string resources
     */
    public static final class string {
        public static final int pesdk_frame_asset_artDecor = 2131887369;
        public static final int pesdk_frame_asset_blackPassepartout = 2131887370;
        public static final int pesdk_frame_asset_dia = 2131887371;
        public static final int pesdk_frame_asset_woodPassepartout = 2131887372;
        public static final int pesdk_frame_button_none = 2131887374;

        private string() {
        }
    }

}

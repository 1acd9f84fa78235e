package ly.img.android.pesdk.ui.adjustment;

/**
 * Class for accessing the compile-time generated resources.
 */
public final class R {
    public static final class drawable {

        public static final int imgly_icon_option_blacks_active = 2131231426;

        public static final int imgly_icon_option_blacks_normal = 2131231427;

        public static final int imgly_icon_option_brightness_active = 2131231429;

        public static final int imgly_icon_option_brightness_normal = 2131231430;

        public static final int imgly_icon_option_clarity_active = 2131231433;

        public static final int imgly_icon_option_clarity_normal = 2131231434;

        public static final int imgly_icon_option_contrast_active = 2131231437;

        public static final int imgly_icon_option_contrast_normal = 2131231438;

        public static final int imgly_icon_option_exposure_active = 2131231440;

        public static final int imgly_icon_option_exposure_normal = 2131231441;

        public static final int imgly_icon_option_gamma_active = 2131231467;

        public static final int imgly_icon_option_gamma_normal = 2131231468;

        public static final int imgly_icon_option_highlight_active = 2131231473;

        public static final int imgly_icon_option_highlight_normal = 2131231474;

        public static final int imgly_icon_option_saturation_active = 2131231489;

        public static final int imgly_icon_option_saturation_normal = 2131231490;

        public static final int imgly_icon_option_shadow_active = 2131231496;

        public static final int imgly_icon_option_shadow_normal = 2131231497;

        public static final int imgly_icon_option_sharpness_active = 2131231499;

        public static final int imgly_icon_option_sharpness_normal = 2131231500;

        public static final int imgly_icon_option_temperature_active = 2131231514;

        public static final int imgly_icon_option_temperature_normal = 2131231515;

        public static final int imgly_icon_option_whites_active = 2131231525;

        public static final int imgly_icon_option_whites_normal = 2131231526;


        public static final int imgly_icon_option_blacks = 2131231425;
        public static final int imgly_icon_option_brightness = 2131231428;
        public static final int imgly_icon_option_clarity = 2131231432;
        public static final int imgly_icon_option_contrast = 2131231436;
        public static final int imgly_icon_option_exposure = 2131231439;
        public static final int imgly_icon_option_gamma = 2131231466;
        public static final int imgly_icon_option_highlight = 2131231472;
        public static final int imgly_icon_option_saturation = 2131231488;
        public static final int imgly_icon_option_shadow = 2131231495;
        public static final int imgly_icon_option_sharpness = 2131231498;
        public static final int imgly_icon_option_tempature = 2131231513;
        public static final int imgly_icon_option_whites = 2131231524;

        private drawable() {
        } /** Not instantiable. */
    }

    public static final class id {
        public static final int rootView = 2131297310;
        public static final int seekBar = 2131297361;

        public static final int quickOptionList = 2131297251;

/** Not instantiable. */
        private id() {
        }
    }

    public static final class layout {
        public static final int imgly_panel_tool_adjust = 2131493095;

        private layout() {
        } /** Not instantiable. */
    }

    public static final class string {
        public static final int pesdk_adjustments_button_blacksTool = 2131887205;
        public static final int pesdk_adjustments_button_brightnessTool = 2131887206;
        public static final int pesdk_adjustments_button_clarityTool = 2131887207;
        public static final int pesdk_adjustments_button_contrastTool = 2131887208;
        public static final int pesdk_adjustments_button_exposureTool = 2131887209;
        public static final int pesdk_adjustments_button_gammaTool = 2131887210;
        public static final int pesdk_adjustments_button_highlightTool = 2131887211;
        public static final int pesdk_adjustments_button_reset = 2131887212;
        public static final int pesdk_adjustments_button_saturationTool = 2131887213;
        public static final int pesdk_adjustments_button_shadowTool = 2131887214;
        public static final int pesdk_adjustments_button_sharpnessTool = 2131887215;
        public static final int pesdk_adjustments_button_temperatureTool = 2131887216;
        public static final int pesdk_adjustments_button_whitesTool = 2131887217;
        public static final int pesdk_adjustments_title_name = 2131887218;

        private string() {
        } /** Not instantiable. */
    }

    public static final class style {
        public static final int Imgly_PESDK_Editor_Panel_Adjust = 2131951944;
        public static final int Imgly_PESDK_Editor_Panel_Adjust_SeekSlider = 2131951945;

        private style() {
        } /** Not instantiable. */
    }

    private R() {
    } /** Not instantiable. */
}

package ly.img.android.pesdk.ui.brush;

/**
 * Class for accessing the compile-time generated resources.
 */
public final class R {
    public static final class drawable {
        public static final int imgly_icon_option_hardness = 2131231469;

        public static final int imgly_icon_option_hardness_active = 2131231470;

        public static final int imgly_icon_option_hardness_normal = 2131231471;

        private drawable() {
        } /** Not instantiable. */
    }

    public static final class id {
        public static final int brushPreviewPopup = 2131296394;
        public static final int blurView = 2131296380;
        public static final int rootView = 2131297310;
        public static final int seekBar = 2131297361;
        public static final int quickOptionList = 2131297251;

        public static final int brushToolPreview = 2131296395;

        private id() {
        } /** Not instantiable. */
    }

    public static final class layout {
        public static final int imgly_panel_tool_brush = 2131493096;

        public static final int imgly_popup_brush_preview = 2131493116;

        private layout() {
        } /** Not instantiable. */
    }

    public static final class string {
        public static final int pesdk_brush_button_bringToFront = 2131887219;
        public static final int pesdk_brush_button_color = 2131887220;
        public static final int pesdk_brush_button_delete = 2131887221;
        public static final int pesdk_brush_button_hardness = 2131887222;
        public static final int pesdk_brush_button_size = 2131887223;
        public static final int pesdk_brush_title_brushColor = 2131887225;
        public static final int pesdk_brush_title_name = 2131887226;

        private string() {
        } /** Not instantiable. */
    }

    public static final class style {
        public static final int Imgly_PESDK_Editor_Panel_Brush = 2131951971;
        public static final int Imgly_PESDK_Editor_Popup_Brush_BrushPreview = 2131952128;
        public static final int Imgly_PESDK_Editor_Panel_Brush_SeekSlider = 2131951972;
        public static final int Imgly_PESDK_Editor_Panel_Brush_SmallOptionList = 2131951973;

        public static final int Imgly_PESDK_Editor_Popup_Brush = 2131952127;

        public static final int Imgly_PESDK_Editor_Popup_Brush_BrushToolPreview = 2131952129;

        private style() {
        } /** Not instantiable. */
    }

    private R() {
    } /** Not instantiable. */
}

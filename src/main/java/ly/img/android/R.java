package ly.img.android;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int imgly_operation_adjustment = 2130903042;
        public static final int imgly_operation_cropmask = 2130903043;
        public static final int imgly_operation_filter = 2130903044;
        public static final int imgly_operation_focus = 2130903045;
        public static final int imgly_operation_layer = 2130903046;
        public static final int imgly_operation_load = 2130903047;
        public static final int imgly_operation_save = 2130903048;
        public static final int imgly_operation_segmentation = 2130903049;
        public static final int imgly_operation_show = 2130903050;
        public static final int imgly_operation_watermark = 2130903051;
        public static final int imgly_operator_export_stack = 0x7f03000c;
        public static final int imgly_operator_stack = 0x7f03000d;

        public static final int imgly_empty_array = 0x7f030001;
    }

    public static final class attr {
        private attr() { }

        public static final int imgly_background_color = 0x7f040375;
        public static final int imgly_editor_bounding_snap_indicator_color = 0x7f040382;
        public static final int imgly_editor_position_snap_indicator_color = 0x7f040383;
        public static final int imgly_editor_rotation_snap_indicator_color = 0x7f040384;
        public static final int imgly_transform_background_color = 0x7f0403a8;
        public static final int imgly_icon_color_disabled = 0x7f04038d;
    }

    public static final class color {
        private color() {
        }

        public static final int imgly_background_color = 0x7f0600a1;

        public static final int imgly_crop_mask_color = 0x7f0600bb;

        public static final int imgly_editor_bounding_snap_indicator_color = 0x7f0600be;

        public static final int imgly_editor_position_snap_indicator_color = 0x7f0600c0;

        public static final int imgly_editor_rotation_snap_indicator_color = 0x7f0600c2;

        public static final int imgly_sprite_handle_line_color = 0x7f0600ed;

        public static final int imgly_sprite_handle_thumb_color = 0x7f0600ee;

        public static final int imgly_transform_background_color = 0x7f06010b;
    }

    public static final class drawable {
        private drawable() { }

        public static final int imgly_broken_or_missing_file = 0x7f080259;

        public static final int imgly_dct_table_lut = 0x7f08026a;

        public static final int imgly_filter_preview_photo = 0x7f08026f;

        public static final int imgly_layer_element_color_pipette = 0x7f080376;

        public static final int imgly_layer_element_color_pipette_mask = 0x7f080377;

        public static final int imgly_icon_wait = 0x7f080367;

        public static final int imgly_transparent_identity = 0x7f08045e;

        public static final int imgly_transparent_identity_image_bg = 0x7f080461;
    }

    public static final class id {
        private id() { }

        public static final int editorImageView = 0x7f090182;

        public static final int glGroundView = 0x7f0901e7;

        public static final int confirmCancelDialogId = 0x7f090132;

        public static final int confirmDialogId = 0x7f090133;
    }

    public static final class string {
        private string() {
        }

        public static final int imgly_hour_unit = 0x7f120101;
        public static final int imgly_micros_unit = 0x7f120102;
        public static final int imgly_millis_unit = 0x7f120103;
        public static final int imgly_minute_unit = 0x7f120104;
        public static final int imgly_nanos_unit = 0x7f120105;
        public static final int imgly_no_gallery_found = 0x7f120106;
        public static final int imgly_pesdk_license_path = 0x7f120107;
        public static final int imgly_pesdk_module_package = 0x7f120108;
        public static final int imgly_second_unit = 0x7f120109;
        public static final int imgly_unknown_source_from_gallery = 0x7f12015b;
        public static final int imgly_vesdk_license_path = 0x7f12015c;
    }

}

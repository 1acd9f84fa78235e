package ly.img.android.pesdk.ui.camera;

/**
 * Class for accessing the compile-time generated resources.
 */
public final class R {
    public static final class dimen {
        public static final int gallery_button_height = 2131165373;
        public static final int gallery_button_width = 2131165374;

        private dimen() {
        } /** Not instantiable. */
    }

    public static final class drawable {
        public static final int imgly_button_shutter_pressed_animation = 2131231337;
        public static final int imgly_icon_camera_flash = 2131231385;
        public static final int imgly_icon_camera_roll = 2131231386;
        public static final int imgly_icon_camera_switch = 2131231387;
        public static final int imgly_icon_show_filter = 2131231542;

        public static final int imgly_icon_camera = 2131231384;

        public static final int imgly_button_shutter_animation_frame_00001 = 2131231327;

        public static final int imgly_button_shutter_animation_frame_00002 = 2131231328;

        public static final int imgly_button_shutter_animation_frame_00003 = 2131231329;

        public static final int imgly_button_shutter_animation_frame_00004 = 2131231330;

        public static final int imgly_button_shutter_animation_frame_00005 = 2131231331;

        public static final int imgly_button_shutter_animation_frame_00006 = 2131231332;

        public static final int imgly_button_shutter_animation_frame_00007 = 2131231333;

        public static final int imgly_button_shutter_animation_frame_00008 = 2131231334;

        public static final int imgly_button_shutter_animation_frame_00009 = 2131231335;

        public static final int imgly_button_shutter_animation_frame_00010 = 2131231336;



        private drawable() {
        } /** Not instantiable. */
    }

    public static final class id {
        public static final int rootView = 2131297310;
        public static final int seekBar = 2131297361;
        public static final int cameraView = 2131296493;
        public static final int expandableView = 2131296695;
        public static final int filterList = 2131296709;
        public static final int flashButton = 2131296722;
        public static final int flashButtonIcon = 2131296723;
        public static final int flashButtonLabel = 2131296724;
        public static final int galleryButton = 2131296740;
        public static final int hdrButton = 2131296757;
        public static final int switchCameraButton = 2131297432;

        public static final int FocusView = 2131296261;

        public static final int cameraHolder = 2131296491;

        public static final int cameraUi = 2131296492;

        public static final int filterBar = 2131296708;

        public static final int footer = 2131296733;

        public static final int imglyActionBar = 2131296780;

        public static final int show_filter_button = 2131297380;

        public static final int shutterButton = 2131297381;


        private id() {
        } /** Not instantiable. */
    }

    public static final class layout {
        public static final int imgly_activity_camera_preview = 2131493066;

        private layout() {
        } /** Not instantiable. */
    }

    public static final class string {
        public static final int pesdk_camera_button_flashAuto = 2131887227;
        public static final int pesdk_camera_button_flashOff = 2131887228;
        public static final int pesdk_camera_button_flashOn = 2131887229;
        public static final int pesdk_camera_button_hdrOff = 2131887230;
        public static final int pesdk_camera_button_hdrOn = 2131887231;
        public static final int pesdk_issue_gallery_not_found = 2131887380;

        private string() {
        } /** Not instantiable. */
    }

    public static final class style {
        public static final int Imgly_PESDK_Camera = 2131951909;
        public static final int Imgly_PESDK_Camera_CameraPreview = 2131951910;
        public static final int Imgly_PESDK_Camera_CameraPreview_Focus = 2131951911;
        public static final int Imgly_PESDK_Camera_CameraPreview_Surface = 2131951912;
        public static final int Imgly_PESDK_Camera_UI = 2131951913;
        public static final int Imgly_PESDK_Camera_UI_Footer = 2131951914;
        public static final int Imgly_PESDK_Camera_UI_Footer_Button_FilterButton = 2131951916;
        public static final int Imgly_PESDK_Camera_UI_Footer_Button_GalleryButton = 2131951917;
        public static final int Imgly_PESDK_Camera_UI_Footer_Button_ShutterButton = 2131951918;
        public static final int Imgly_PESDK_Camera_UI_Footer_Container = 2131951919;
        public static final int Imgly_PESDK_Camera_UI_Footer_ExpandableContainer = 2131951920;
        public static final int Imgly_PESDK_Camera_UI_Footer_ExpandableContainer_FilterList = 2131951921;

        public static final int Imgly_PESDK_Camera_UI_Footer_SeekSlider_Transparent = 2131951923;
        public static final int Imgly_PESDK_Camera_UI_Header = 2131951924;
        public static final int Imgly_PESDK_Camera_UI_Header_Button = 2131951925;
        public static final int Imgly_PESDK_Camera_UI_Header_Button_FlashButton = 2131951926;
        public static final int Imgly_PESDK_Camera_UI_Header_Button_FlashButton_Icon = 2131951927;
        public static final int Imgly_PESDK_Camera_UI_Header_Button_FlashButton_Label = 2131951928;
        public static final int Imgly_PESDK_Camera_UI_Header_Button_HDRButton = 2131951929;
        public static final int Imgly_PESDK_Camera_UI_Header_Button_SwitchCameraButton = 2131951930;


        private style() {
        } /** Not instantiable. */
    }

    private R() {
    } /** Not instantiable. */
}

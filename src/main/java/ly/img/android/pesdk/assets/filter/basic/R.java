package ly.img.android.pesdk.assets.filter.basic;

public final class R {

    private R() { }

    public static final class drawable {
        private drawable() {}

        public static final int imgly_lut_ad1920_5_5_128 = 0x7f08037d;
        public static final int imgly_lut_ancient_5_5_128 = 0x7f08037e;
        public static final int imgly_lut_bleached_5_5_128 = 0x7f08037f;
        public static final int imgly_lut_bleachedblue_5_5_128 = 0x7f080380;
        public static final int imgly_lut_blues_5_5_128 = 0x7f080381;
        public static final int imgly_lut_blueshadows_5_5_128 = 0x7f080382;
        public static final int imgly_lut_breeze_5_5_128 = 0x7f080383;
        public static final int imgly_lut_bw_5_5_128 = 0x7f080384;
        public static final int imgly_lut_celsius = 0x7f080385;
        public static final int imgly_lut_chest = 0x7f080386;
        public static final int imgly_lut_classic_5_5_128 = 0x7f080387;
        public static final int imgly_lut_colorful_5_5_128 = 0x7f080388;
        public static final int imgly_lut_cool_5_5_128 = 0x7f080389;
        public static final int imgly_lut_cottoncandy_5_5_128 = 0x7f08038a;
        public static final int imgly_lut_creamy_5_5_128 = 0x7f08038b;
        public static final int imgly_lut_eighties_5_5_128 = 0x7f08038c;
        public static final int imgly_lut_elder_5_5_128 = 0x7f08038d;
        public static final int imgly_lut_evening_5_5_128 = 0x7f08038e;
        public static final int imgly_lut_fall_5_5_128 = 0x7f08038f;
        public static final int imgly_lut_fixie = 0x7f080390;
        public static final int imgly_lut_food_5_5_128 = 0x7f080391;
        public static final int imgly_lut_fridge = 0x7f080392;
        public static final int imgly_lut_front = 0x7f080393;
        public static final int imgly_lut_glam_5_5_128 = 0x7f080394;
        public static final int imgly_lut_gobblin_5_5_128 = 0x7f080395;
        public static final int imgly_lut_highcarb_5_5_128 = 0x7f080396;
        public static final int imgly_lut_highcontrast_5_5_128 = 0x7f080397;
        public static final int imgly_lut_k1_5_5_128 = 0x7f080398;
        public static final int imgly_lut_k2 = 0x7f080399;
        public static final int imgly_lut_k6_5_5_128 = 0x7f08039a;
        public static final int imgly_lut_kdynamic_5_5_128 = 0x7f08039b;
        public static final int imgly_lut_keen_5_5_128 = 0x7f08039c;
        public static final int imgly_lut_lenin_5_5_128 = 0x7f08039d;
        public static final int imgly_lut_litho_5_5_128 = 0x7f08039e;
        public static final int imgly_lut_lomo = 0x7f08039f;
        public static final int imgly_lut_lomo100_5_5_128 = 0x7f0803a0;
        public static final int imgly_lut_lucid_5_5_128 = 0x7f0803a1;
        public static final int imgly_lut_mellow = 0x7f0803a2;
        public static final int imgly_lut_neat_5_5_128 = 0x7f0803a3;
        public static final int imgly_lut_nogreen_5_5_128 = 0x7f0803a4;
        public static final int imgly_lut_orchid_5_5_128 = 0x7f0803a5;
        public static final int imgly_lut_pale_5_5_128 = 0x7f0803a6;
        public static final int imgly_lut_pitched_5_5_128 = 0x7f0803a7;
        public static final int imgly_lut_plate_5_5_128 = 0x7f0803a8;
        public static final int imgly_lut_pola669_5_5_128 = 0x7f0803a9;
        public static final int imgly_lut_polasx_5_5_128 = 0x7f0803aa;
        public static final int imgly_lut_pro400_5_5_128 = 0x7f0803ab;
        public static final int imgly_lut_quozi_5_5_128 = 0x7f0803ac;
        public static final int imgly_lut_sepiahigh_5_5_128 = 0x7f0803ad;
        public static final int imgly_lut_settled_5_5_128 = 0x7f0803ae;
        public static final int imgly_lut_seventies_5_5_128 = 0x7f0803af;
        public static final int imgly_lut_sin = 0x7f0803b0;
        public static final int imgly_lut_soft_5_5_128 = 0x7f0803b1;
        public static final int imgly_lut_steel_5_5_128 = 0x7f0803b2;
        public static final int imgly_lut_summer_5_5_128 = 0x7f0803b3;
        public static final int imgly_lut_sunset_5_5_128 = 0x7f0803b4;
        public static final int imgly_lut_tender_5_5_128 = 0x7f0803b5;
        public static final int imgly_lut_texas = 0x7f0803b6;
        public static final int imgly_lut_twilight_5_5_128 = 0x7f0803b7;
        public static final int imgly_lut_winter_5_5_128 = 0x7f0803b8;
        public static final int imgly_lut_x400_5_5_128 = 0x7f0803b9;

        public static final int pesdk_filter_category_b_w = 0x7f0804c5;
        public static final int pesdk_filter_category_cold = 0x7f0804c6;
        public static final int pesdk_filter_category_duotone = 0x7f0804c7;
        public static final int pesdk_filter_category_legacy = 0x7f0804c8;
        public static final int pesdk_filter_category_smooth = 0x7f0804c9;
        public static final int pesdk_filter_category_vintage = 0x7f0804ca;
        public static final int pesdk_filter_category_warm = 0x7f0804cb;

    }

    public static final class string {
        private string() {}

        public static final int pesdk_filter_asset_identity = 0x7f1204d9;

        public static final int pesdk_filter_asset_bw = 0x7f1204bd;
        public static final int pesdk_filter_asset_noGreen = 0x7f1204e5;
        public static final int pesdk_filter_asset_pitched = 0x7f1204e9;
        public static final int pesdk_filter_asset_sin = 0x7f1204ef;

        public static final int pesdk_filter_asset_669 = 0x7f1204b3;
        public static final int pesdk_filter_asset_70s = 0x7f1204b4;
        public static final int pesdk_filter_asset_80s = 0x7f1204b5;
        public static final int pesdk_filter_asset_ad1920 = 0x7f1204b6;
        public static final int pesdk_filter_asset_ancient = 0x7f1204b7;
        public static final int pesdk_filter_asset_bBlue = 0x7f1204b8;
        public static final int pesdk_filter_asset_bleached = 0x7f1204b9;
        public static final int pesdk_filter_asset_blueShade = 0x7f1204ba;
        public static final int pesdk_filter_asset_blues = 0x7f1204bb;
        public static final int pesdk_filter_asset_breeze = 0x7f1204bc;
        public static final int pesdk_filter_asset_candy = 0x7f1204be;
        public static final int pesdk_filter_asset_carb = 0x7f1204bf;
        public static final int pesdk_filter_asset_celsius = 0x7f1204c0;
        public static final int pesdk_filter_asset_chest = 0x7f1204c1;
        public static final int pesdk_filter_asset_classic = 0x7f1204c2;
        public static final int pesdk_filter_asset_colorful = 0x7f1204c3;
        public static final int pesdk_filter_asset_cool = 0x7f1204c4;
        public static final int pesdk_filter_asset_creamy = 0x7f1204c5;
        public static final int pesdk_filter_asset_duotoneBreezy = 0x7f1204c6;
        public static final int pesdk_filter_asset_duotoneClash = 0x7f1204c7;
        public static final int pesdk_filter_asset_duotoneDeepBlue = 0x7f1204c8;
        public static final int pesdk_filter_asset_duotoneDesert = 0x7f1204c9;
        public static final int pesdk_filter_asset_duotoneFrog = 0x7f1204ca;
        public static final int pesdk_filter_asset_duotonePeach = 0x7f1204cb;
        public static final int pesdk_filter_asset_duotonePlum = 0x7f1204cc;
        public static final int pesdk_filter_asset_duotoneSunset = 0x7f1204cd;
        public static final int pesdk_filter_asset_dynamic = 0x7f1204ce;
        public static final int pesdk_filter_asset_elder = 0x7f1204cf;
        public static final int pesdk_filter_asset_evening = 0x7f1204d0;
        public static final int pesdk_filter_asset_fall = 0x7f1204d1;
        public static final int pesdk_filter_asset_fixie = 0x7f1204d2;
        public static final int pesdk_filter_asset_food = 0x7f1204d3;
        public static final int pesdk_filter_asset_fridge = 0x7f1204d4;
        public static final int pesdk_filter_asset_front = 0x7f1204d5;
        public static final int pesdk_filter_asset_glam = 0x7f1204d6;
        public static final int pesdk_filter_asset_goblin = 0x7f1204d7;
        public static final int pesdk_filter_asset_hicon = 0x7f1204d8;
        public static final int pesdk_filter_asset_k1 = 0x7f1204da;
        public static final int pesdk_filter_asset_k2 = 0x7f1204db;
        public static final int pesdk_filter_asset_k6 = 0x7f1204dc;
        public static final int pesdk_filter_asset_keen = 0x7f1204dd;
        public static final int pesdk_filter_asset_lenin = 0x7f1204de;
        public static final int pesdk_filter_asset_litho = 0x7f1204df;
        public static final int pesdk_filter_asset_lomo = 0x7f1204e0;
        public static final int pesdk_filter_asset_lomo100 = 0x7f1204e1;
        public static final int pesdk_filter_asset_lucid = 0x7f1204e2;
        public static final int pesdk_filter_asset_mellow = 0x7f1204e3;
        public static final int pesdk_filter_asset_neat = 0x7f1204e4;
        public static final int pesdk_filter_asset_none = 0x7f1204e6;
        public static final int pesdk_filter_asset_orchid = 0x7f1204e7;
        public static final int pesdk_filter_asset_pale = 0x7f1204e8;
        public static final int pesdk_filter_asset_plate = 0x7f1204ea;
        public static final int pesdk_filter_asset_pro400 = 0x7f1204eb;
        public static final int pesdk_filter_asset_quozi = 0x7f1204ec;
        public static final int pesdk_filter_asset_sepiaHigh = 0x7f1204ed;
        public static final int pesdk_filter_asset_settled = 0x7f1204ee;
        public static final int pesdk_filter_asset_soft = 0x7f1204f0;
        public static final int pesdk_filter_asset_steel = 0x7f1204f1;
        public static final int pesdk_filter_asset_summer = 0x7f1204f2;
        public static final int pesdk_filter_asset_sunset = 0x7f1204f3;
        public static final int pesdk_filter_asset_sx = 0x7f1204f4;
        public static final int pesdk_filter_asset_tender = 0x7f1204f5;
        public static final int pesdk_filter_asset_texas = 0x7f1204f6;
        public static final int pesdk_filter_asset_twilight = 0x7f1204f7;
        public static final int pesdk_filter_asset_winter = 0x7f1204f8;
        public static final int pesdk_filter_asset_x400 = 0x7f1204f9;

        public static final int pesdk_filter_folder_b_and_w = 0x7f1204fa;
        public static final int pesdk_filter_folder_cold = 0x7f1204fb;
        public static final int pesdk_filter_folder_duotone = 0x7f1204fc;
        public static final int pesdk_filter_folder_legacy = 0x7f1204fd;
        public static final int pesdk_filter_folder_smooth = 0x7f1204fe;
        public static final int pesdk_filter_folder_vintage = 0x7f1204ff;
        public static final int pesdk_filter_folder_warm = 0x7f120500;
    }
}

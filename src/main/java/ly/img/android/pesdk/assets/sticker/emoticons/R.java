package ly.img.android.pesdk.assets.sticker.emoticons;

/**
 * The main android resource holder
 */
public final class R {
    private R() {

    }

    public static final class drawable {
        public static final int imgly_sticker_emoticons_alien = 2131231697;
        public static final int imgly_sticker_emoticons_angel = 2131231698;
        public static final int imgly_sticker_emoticons_angry = 2131231699;
        public static final int imgly_sticker_emoticons_anxious = 2131231700;
        public static final int imgly_sticker_emoticons_asleep = 2131231701;
        public static final int imgly_sticker_emoticons_attention = 2131231702;
        public static final int imgly_sticker_emoticons_baby_chicken = 2131231703;
        public static final int imgly_sticker_emoticons_batman = 2131231704;
        public static final int imgly_sticker_emoticons_beer = 2131231705;
        public static final int imgly_sticker_emoticons_blush = 2131231706;
        public static final int imgly_sticker_emoticons_boxer = 2131231707;
        public static final int imgly_sticker_emoticons_business = 2131231708;
        public static final int imgly_sticker_emoticons_chicken = 2131231709;
        public static final int imgly_sticker_emoticons_cool = 2131231710;
        public static final int imgly_sticker_emoticons_cry = 2131231711;
        public static final int imgly_sticker_emoticons_deceased = 2131231712;
        public static final int imgly_sticker_emoticons_devil = 2131231713;
        public static final int imgly_sticker_emoticons_duckface = 2131231714;
        public static final int imgly_sticker_emoticons_furious = 2131231715;
        public static final int imgly_sticker_emoticons_grin = 2131231716;
        public static final int imgly_sticker_emoticons_guitar = 2131231717;
        public static final int imgly_sticker_emoticons_harry_potter = 2131231718;
        public static final int imgly_sticker_emoticons_hippie = 2131231719;
        public static final int imgly_sticker_emoticons_hitman = 2131231720;
        public static final int imgly_sticker_emoticons_humourous = 2131231721;
        public static final int imgly_sticker_emoticons_idea = 2131231722;
        public static final int imgly_sticker_emoticons_impatient = 2131231723;
        public static final int imgly_sticker_emoticons_kiss = 2131231724;
        public static final int imgly_sticker_emoticons_kisses = 2131231725;
        public static final int imgly_sticker_emoticons_laugh = 2131231726;
        public static final int imgly_sticker_emoticons_loud_cry = 2131231727;
        public static final int imgly_sticker_emoticons_loving = 2131231728;
        public static final int imgly_sticker_emoticons_masked = 2131231729;
        public static final int imgly_sticker_emoticons_music = 2131231730;
        public static final int imgly_sticker_emoticons_nerd = 2131231731;
        public static final int imgly_sticker_emoticons_ninja = 2131231732;
        public static final int imgly_sticker_emoticons_not_speaking_to_you = 2131231733;
        public static final int imgly_sticker_emoticons_pig = 2131231734;
        public static final int imgly_sticker_emoticons_pumpkin = 2131231735;
        public static final int imgly_sticker_emoticons_question = 2131231736;
        public static final int imgly_sticker_emoticons_rabbit = 2131231737;
        public static final int imgly_sticker_emoticons_sad = 2131231738;
        public static final int imgly_sticker_emoticons_sick = 2131231739;
        public static final int imgly_sticker_emoticons_skateboard = 2131231740;
        public static final int imgly_sticker_emoticons_skull = 2131231741;
        public static final int imgly_sticker_emoticons_sleepy = 2131231742;
        public static final int imgly_sticker_emoticons_smile = 2131231743;
        public static final int imgly_sticker_emoticons_smoking = 2131231744;
        public static final int imgly_sticker_emoticons_sobbing = 2131231745;
        public static final int imgly_sticker_emoticons_star = 2131231746;
        public static final int imgly_sticker_emoticons_steaming_furious = 2131231747;
        public static final int imgly_sticker_emoticons_sunbathing = 2131231748;
        public static final int imgly_sticker_emoticons_tired = 2131231749;
        public static final int imgly_sticker_emoticons_tongue_out_wink = 2131231750;
        public static final int imgly_sticker_emoticons_wave = 2131231751;
        public static final int imgly_sticker_emoticons_wide_grin = 2131231752;
        public static final int imgly_sticker_emoticons_wink = 2131231753;
        public static final int imgly_sticker_emoticons_wrestler = 2131231754;

        private drawable() {
        }
    }

    public static final class string {
        public static final int imgly_sticker_category_name_emoticons = 2131886347;
        public static final int imgly_sticker_name_emoticons_alien = 2131886349;
        public static final int imgly_sticker_name_emoticons_angel = 2131886350;
        public static final int imgly_sticker_name_emoticons_angry = 2131886351;
        public static final int imgly_sticker_name_emoticons_anxious = 2131886352;
        public static final int imgly_sticker_name_emoticons_asleep = 2131886353;
        public static final int imgly_sticker_name_emoticons_attention = 2131886354;
        public static final int imgly_sticker_name_emoticons_baby_chicken = 2131886355;
        public static final int imgly_sticker_name_emoticons_batman = 2131886356;
        public static final int imgly_sticker_name_emoticons_beer = 2131886357;
        public static final int imgly_sticker_name_emoticons_blush = 2131886358;
        public static final int imgly_sticker_name_emoticons_boxer = 2131886359;
        public static final int imgly_sticker_name_emoticons_business = 2131886360;
        public static final int imgly_sticker_name_emoticons_chicken = 2131886361;
        public static final int imgly_sticker_name_emoticons_cool = 2131886362;
        public static final int imgly_sticker_name_emoticons_cry = 2131886363;
        public static final int imgly_sticker_name_emoticons_deceased = 2131886364;
        public static final int imgly_sticker_name_emoticons_devil = 2131886365;
        public static final int imgly_sticker_name_emoticons_duckface = 2131886366;
        public static final int imgly_sticker_name_emoticons_furious = 2131886367;
        public static final int imgly_sticker_name_emoticons_grin = 2131886368;
        public static final int imgly_sticker_name_emoticons_guitar = 2131886369;
        public static final int imgly_sticker_name_emoticons_harry_potter = 2131886370;
        public static final int imgly_sticker_name_emoticons_hippie = 2131886371;
        public static final int imgly_sticker_name_emoticons_hitman = 2131886372;
        public static final int imgly_sticker_name_emoticons_humourous = 2131886373;
        public static final int imgly_sticker_name_emoticons_idea = 2131886374;
        public static final int imgly_sticker_name_emoticons_impatient = 2131886375;
        public static final int imgly_sticker_name_emoticons_kiss = 2131886376;
        public static final int imgly_sticker_name_emoticons_kisses = 2131886377;
        public static final int imgly_sticker_name_emoticons_laugh = 2131886378;
        public static final int imgly_sticker_name_emoticons_loud_cry = 2131886379;
        public static final int imgly_sticker_name_emoticons_loving = 2131886380;
        public static final int imgly_sticker_name_emoticons_masked = 2131886381;
        public static final int imgly_sticker_name_emoticons_music = 2131886382;
        public static final int imgly_sticker_name_emoticons_nerd = 2131886383;
        public static final int imgly_sticker_name_emoticons_ninja = 2131886384;
        public static final int imgly_sticker_name_emoticons_not_speaking_to_you = 2131886385;
        public static final int imgly_sticker_name_emoticons_pig = 2131886386;
        public static final int imgly_sticker_name_emoticons_pumpkin = 2131886387;
        public static final int imgly_sticker_name_emoticons_question = 2131886388;
        public static final int imgly_sticker_name_emoticons_rabbit = 2131886389;
        public static final int imgly_sticker_name_emoticons_sad = 2131886390;
        public static final int imgly_sticker_name_emoticons_sick = 2131886391;
        public static final int imgly_sticker_name_emoticons_skateboard = 2131886392;
        public static final int imgly_sticker_name_emoticons_skull = 2131886393;
        public static final int imgly_sticker_name_emoticons_sleepy = 2131886394;
        public static final int imgly_sticker_name_emoticons_smile = 2131886395;
        public static final int imgly_sticker_name_emoticons_smoking = 2131886396;
        public static final int imgly_sticker_name_emoticons_sobbing = 2131886397;
        public static final int imgly_sticker_name_emoticons_star = 2131886398;
        public static final int imgly_sticker_name_emoticons_steaming_furious = 2131886399;
        public static final int imgly_sticker_name_emoticons_sunbathing = 2131886400;
        public static final int imgly_sticker_name_emoticons_tired = 2131886401;
        public static final int imgly_sticker_name_emoticons_tongue_out_wink = 2131886402;
        public static final int imgly_sticker_name_emoticons_wave = 2131886403;
        public static final int imgly_sticker_name_emoticons_wide_grin = 2131886404;
        public static final int imgly_sticker_name_emoticons_wink = 2131886405;
        public static final int imgly_sticker_name_emoticons_wrestler = 2131886406;

        private string() {
        }
    }
}

package com.zenmeza.brainteasers;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class color {
        public static final int black = 2131361792;
        public static final int blue2 = 2131361793;
        public static final int blue25 = 2131361794;
        public static final int common_google_signin_btn_text_dark = 2131361818;
        public static final int common_google_signin_btn_text_dark_default = 2131361795;
        public static final int common_google_signin_btn_text_dark_disabled = 2131361796;
        public static final int common_google_signin_btn_text_dark_focused = 2131361797;
        public static final int common_google_signin_btn_text_dark_pressed = 2131361798;
        public static final int common_google_signin_btn_text_light = 2131361819;
        public static final int common_google_signin_btn_text_light_default = 2131361799;
        public static final int common_google_signin_btn_text_light_disabled = 2131361800;
        public static final int common_google_signin_btn_text_light_focused = 2131361801;
        public static final int common_google_signin_btn_text_light_pressed = 2131361802;
        public static final int common_plus_signin_btn_text_dark = 2131361820;
        public static final int common_plus_signin_btn_text_dark_default = 2131361803;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131361804;
        public static final int common_plus_signin_btn_text_dark_focused = 2131361805;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131361806;
        public static final int common_plus_signin_btn_text_light = 2131361821;
        public static final int common_plus_signin_btn_text_light_default = 2131361807;
        public static final int common_plus_signin_btn_text_light_disabled = 2131361808;
        public static final int common_plus_signin_btn_text_light_focused = 2131361809;
        public static final int common_plus_signin_btn_text_light_pressed = 2131361810;
        public static final int grey05 = 2131361811;
        public static final int orange4 = 2131361812;
        public static final int orange5 = 2131361813;
        public static final int white1 = 2131361814;
        public static final int white2 = 2131361815;
        public static final int yellow1 = 2131361816;
        public static final int yellow2 = 2131361817;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class drawable {
        public static final int aadu = 2130837504;
        public static final int apple_red = 2130837505;
        public static final int back_1 = 2130837506;
        public static final int back_2 = 2130837507;
        public static final int banana = 2130837508;
        public static final int bery = 2130837509;
        public static final int blank = 2130837510;
        public static final int button_green = 2130837511;
        public static final int button_icon_2 = 2130837512;
        public static final int button_icons = 2130837513;
        public static final int button_parrotgreen = 2130837514;
        public static final int button_select_orange = 2130837515;
        public static final int cancel11 = 2130837516;
        public static final int clean = 2130837517;
        public static final int coconut = 2130837518;
        public static final int common_full_open_on_phone = 2130837519;
        public static final int common_google_signin_btn_icon_dark = 2130837520;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837521;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837522;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837523;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837524;
        public static final int common_google_signin_btn_icon_light = 2130837525;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837526;
        public static final int common_google_signin_btn_icon_light_focused = 2130837527;
        public static final int common_google_signin_btn_icon_light_normal = 2130837528;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837529;
        public static final int common_google_signin_btn_text_dark = 2130837530;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837531;
        public static final int common_google_signin_btn_text_dark_focused = 2130837532;
        public static final int common_google_signin_btn_text_dark_normal = 2130837533;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837534;
        public static final int common_google_signin_btn_text_light = 2130837535;
        public static final int common_google_signin_btn_text_light_disabled = 2130837536;
        public static final int common_google_signin_btn_text_light_focused = 2130837537;
        public static final int common_google_signin_btn_text_light_normal = 2130837538;
        public static final int common_google_signin_btn_text_light_pressed = 2130837539;
        public static final int common_ic_googleplayservices = 2130837540;
        public static final int common_plus_signin_btn_icon_dark = 2130837541;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837542;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837543;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837544;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837545;
        public static final int common_plus_signin_btn_icon_light = 2130837546;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837547;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837548;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837549;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837550;
        public static final int common_plus_signin_btn_text_dark = 2130837551;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837552;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837553;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837554;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837555;
        public static final int common_plus_signin_btn_text_light = 2130837556;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837557;
        public static final int common_plus_signin_btn_text_light_focused = 2130837558;
        public static final int common_plus_signin_btn_text_light_normal = 2130837559;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837560;
        public static final int custom_button = 2130837561;
        public static final int delete = 2130837562;
        public static final int easy = 2130837563;
        public static final int go_to_home = 2130837564;
        public static final int graph_black = 2130837565;
        public static final int graphe_green = 2130837566;
        public static final int green = 2130837567;
        public static final int guava = 2130837568;
        public static final int hard = 2130837569;
        public static final int high_score = 2130837570;
        public static final int highlight_animation = 2130837571;
        public static final int how_toplay = 2130837572;
        public static final int ic_launcher = 2130837573;
        public static final int invite_grn_btn = 2130837574;
        public static final int mango = 2130837575;
        public static final int medium = 2130837576;
        public static final int melon = 2130837577;
        public static final int orange = 2130837578;
        public static final int papaya = 2130837579;
        public static final int pear = 2130837580;
        public static final int pineapple = 2130837581;
        public static final int pomgranate = 2130837582;
        public static final int radial_gradient = 2130837583;
        public static final int rateus = 2130837584;
        public static final int red = 2130837585;
        public static final int round4 = 2130837586;
        public static final int small_circle = 2130837587;
        public static final int smiley = 2130837588;
        public static final int smiley_sad = 2130837589;
        public static final int sound = 2130837590;
        public static final int start = 2130837591;
        public static final int wave = 2130837592;
        public static final int yellow = 2130837593;
    }

    public static final class id {
        public static final int CheckBox01 = 2131492894;
        public static final int adView = 2131492887;
        public static final int adjust_height = 2131492864;
        public static final int adjust_width = 2131492865;
        public static final int aniImageView = 2131492884;
        public static final int auto = 2131492870;
        public static final int bHigh = 2131492930;
        public static final int bHow = 2131492928;
        public static final int bRate = 2131492931;
        public static final int bSettings = 2131492929;
        public static final int bStart = 2131492927;
        public static final int button1 = 2131492890;
        public static final int cancel = 2131492933;
        public static final int childlayout = 2131492886;
        public static final int content_frame = 2131492906;
        public static final int current_score_easy = 2131492917;
        public static final int current_score_hard = 2131492919;
        public static final int current_score_heading = 2131492916;
        public static final int current_score_medium = 2131492918;
        public static final int dark = 2131492871;
        public static final int dialog_main_layout = 2131492932;
        public static final int etFinal = 2131492888;
        public static final int first_layout = 2131492874;
        public static final int fotter = 2131492907;
        public static final int header = 2131492896;
        public static final int heading = 2131492920;
        public static final int high_score_easy = 2131492913;
        public static final int high_score_hard = 2131492915;
        public static final int high_score_heading = 2131492912;
        public static final int high_score_medium = 2131492914;
        public static final int hint = 2131492937;
        public static final int icon_only = 2131492867;
        public static final int imageView1 = 2131492878;
        public static final int imageView2 = 2131492879;
        public static final int imageView3 = 2131492880;
        public static final int imageView4 = 2131492881;
        public static final int inner_content = 2131492895;
        public static final int layout_score = 2131492903;
        public static final int level_no = 2131492876;
        public static final int light = 2131492872;
        public static final int mainBackground = 2131492891;
        public static final int mainListView = 2131492883;
        public static final int main_back_layout = 2131492885;
        public static final int next_game = 2131492909;
        public static final int none = 2131492866;
        public static final int play_again = 2131492908;
        public static final int radio0 = 2131492899;
        public static final int radio1 = 2131492900;
        public static final int radio2 = 2131492901;
        public static final int radio3 = 2131492902;
        public static final int radioGroup1 = 2131492898;
        public static final int relativeLayout1 = 2131492882;
        public static final int relativeLayout2 = 2131492873;
        public static final int rowImageView = 2131492893;
        public static final int rowTextView = 2131492892;
        public static final int score = 2131492904;
        public static final int score2 = 2131492905;
        public static final int scoreLayout = 2131492911;
        public static final int scrollview = 2131492926;
        public static final int selected = 2131492941;
        public static final int standard = 2131492868;
        public static final int target = 2131492877;
        public static final int target_notification = 2131492875;
        public static final int textView1 = 2131492934;
        public static final int textView2 = 2131492935;
        public static final int textView3 = 2131492936;
        public static final int timer = 2131492897;
        public static final int tvFinalResult = 2131492889;
        public static final int tvLevel1 = 2131492921;
        public static final int tvLevel2 = 2131492922;
        public static final int tvLevel3 = 2131492923;
        public static final int tvLevel4 = 2131492924;
        public static final int txt_easy = 2131492938;
        public static final int txt_hard = 2131492940;
        public static final int txt_high = 2131492910;
        public static final int txt_med = 2131492939;
        public static final int txt_puzzle = 2131492925;
        public static final int wide = 2131492869;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int ani_image_view = 2130903041;
        public static final int animated_image_view = 2130903042;
        public static final int final_result = 2130903043;
        public static final int grid_item_layout = 2130903044;
        public static final int header = 2130903045;
        public static final int highscore_page = 2130903046;
        public static final int how_to_play = 2130903047;
        public static final int my_home = 2130903048;
        public static final int opendialog = 2130903049;
        public static final int select_game_level = 2130903050;
    }

    public static final class raw {
        public static final int background_music = 2131099648;
        public static final int button_lucky = 2131099649;
        public static final int disluck = 2131099650;
        public static final int gtm_analytics = 2131099651;
        public static final int projectmusic = 2131099652;
        public static final int results_score_1 = 2131099653;
        public static final int short_beep = 2131099654;
    }

    public static final class string {
        public static final int accept = 2131165227;
        public static final int action_settings = 2131165204;
        public static final int allthebest = 2131165205;
        public static final int app_name = 2131165206;
        public static final int common_google_play_services_enable_button = 2131165184;
        public static final int common_google_play_services_enable_text = 2131165185;
        public static final int common_google_play_services_enable_title = 2131165186;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165188;
        public static final int common_google_play_services_install_text_tablet = 2131165189;
        public static final int common_google_play_services_install_title = 2131165190;
        public static final int common_google_play_services_notification_ticker = 2131165191;
        public static final int common_google_play_services_unknown_issue = 2131165192;
        public static final int common_google_play_services_unsupported_text = 2131165193;
        public static final int common_google_play_services_unsupported_title = 2131165194;
        public static final int common_google_play_services_update_button = 2131165195;
        public static final int common_google_play_services_update_text = 2131165196;
        public static final int common_google_play_services_update_title = 2131165197;
        public static final int common_google_play_services_updating_text = 2131165198;
        public static final int common_google_play_services_updating_title = 2131165199;
        public static final int common_google_play_services_wear_update_text = 2131165200;
        public static final int common_open_on_phone = 2131165201;
        public static final int common_signin_button_text = 2131165202;
        public static final int common_signin_button_text_long = 2131165203;
        public static final int create_calendar_message = 2131165228;
        public static final int create_calendar_title = 2131165229;
        public static final int decline = 2131165230;
        public static final int easy = 2131165231;
        public static final int go_to_home = 2131165207;
        public static final int hard = 2131165232;
        public static final int heading = 2131165208;
        public static final int heading_text = 2131165209;
        public static final int hello_world = 2131165210;
        public static final int high_score = 2131165211;
        public static final int home = 2131165233;
        public static final int how_to_play = 2131165212;
        public static final int how_to_play_txt = 2131165213;
        public static final int level = 2131165214;
        public static final int medium = 2131165234;
        public static final int more_apps = 2131165235;
        public static final int next_level = 2131165215;
        public static final int on = 2131165216;
        public static final int play_again = 2131165217;
        public static final int please_clean1_1 = 2131165236;
        public static final int please_clean1_2 = 2131165237;
        public static final int please_clean2_1 = 2131165238;
        public static final int please_clean2_2 = 2131165239;
        public static final int rate_us = 2131165218;
        public static final int result = 2131165219;
        public static final int score = 2131165220;
        public static final int sound = 2131165221;
        public static final int start = 2131165222;
        public static final int startapp_appid = 2131165240;
        public static final int startapp_devid = 2131165241;
        public static final int store_picture_message = 2131165242;
        public static final int store_picture_title = 2131165243;
        public static final int view_score = 2131165244;
        public static final int your_cscr = 2131165223;
        public static final int your_hscr = 2131165224;
        public static final int your_scr = 2131165225;
        public static final int your_target = 2131165226;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int PreferencesTheme = 2131296258;
        public static final int Theme_IAPTheme = 2131296259;
    }

    public static final class xml {
        public static final int settings = 2131034112;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130771971, 2130771972, 2130771973};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {2130771974, 2130771975, 2130771976};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class anim {
        public static final int blink = 2130968576;
        public static final int blink1 = 2130968577;
        public static final int blink3 = 2130968578;
        public static final int bounce = 2130968579;
        public static final int fadein = 2130968580;
        public static final int fadeout = 2130968581;
        public static final int no_animation = 2130968582;
        public static final int rotate = 2130968583;
        public static final int rotate_clockwise = 2130968584;
        public static final int scale = 2130968585;
        public static final int sequentai_animation = 2130968586;
        public static final int sequential = 2130968587;
        public static final int slide_left = 2130968588;
        public static final int zoom_in = 2130968589;
        public static final int zoom_in_one = 2130968590;
        public static final int zoom_out = 2130968591;
        public static final int zoomin = 2130968592;
        public static final int zoomout = 2130968593;
    }
}

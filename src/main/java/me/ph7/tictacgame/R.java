package me.ph7.tictacgame;

public final class R {

    private R() {
    }

    public static final class style {
        public static final int AppBaseTheme = 2131820552;
        public static final int AppTheme = 2131820553;
        public static final int AppTheme_AppBarOverlay = 2131820554;
        public static final int AppTheme_PopupOverlay = 2131820555;
        public static final int Button_Accent = 2131820780;
        public static final int Button_Accent_Borderless = 2131820781;
        public static final int Button_Accent_Borderless_WhiteText = 2131820782;
        public static final int Button_CurveGradient = 2131820783;
        public static final int Button_Primary = 2131820784;
        public static final int Button_Primary_Borderless = 2131820785;
        public static final int Button_White_Accent = 2131820786;
        public static final int Button_White_Primary = 2131820787;
        public static final int Button_White_TextDark = 2131820788;
        public static final int DrawerArrowStyle = 2131820795;
        public static final int Drawer_text = 2131820796;
        public static final int MyToolbarTheme = 2131820809;
        public static final int SCBSwitch = 2131820842;
        public static final int Theme_AppTheme = 2131821034;
        public static final int drawerimages = 2131821347;
        public static final int helvet_12_black = 2131821348;
        public static final int helvet_12_white = 2131821349;
        public static final int helvet_14_black = 2131821350;
        public static final int helvet_14_white = 2131821351;
        public static final int helvet_16_bold_black = 2131821352;
        public static final int helvet_16_bold_white = 2131821353;
        public static final int helvet_18_bold_black = 2131821354;
        public static final int helvet_18_bold_white = 2131821355;
        public static final int personal_collapsed_title = 2131821356;
        public static final int personal_expanded_title = 2131821357;

        private style() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558403;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_main_tik_toe = 2131492896;

        private layout() {
        }
    }

    public static final class id {
        public static final int btn1 = 2131296390;
        public static final int btn2 = 2131296391;
        public static final int btn3 = 2131296392;
        public static final int btn4 = 2131296393;
        public static final int btn5 = 2131296394;
        public static final int btn6 = 2131296395;
        public static final int btn7 = 2131296396;
        public static final int btn8 = 2131296397;
        public static final int btn9 = 2131296398;
        public static final int refresh = 2131296742;
        public static final int textView = 2131296864;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ic_baseline_refresh_24 = 2131165388;
        public static final int ic_launcher_background = 2131165403;
        public static final int ic_launcher_foreground = 2131165404;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;

        private string() {
        }
    }

    public static final class color {
        public static final int black = 2131034147;
        public static final int blue = 2131034149;
        public static final int blue_4856B0_50 = 2131034151;
        public static final int colorAccent = 2131034170;
        public static final int colorPrimary = 2131034171;
        public static final int colorPrimaryDark = 2131034172;
        public static final int colorPrimaryclick1 = 2131034173;
        public static final int color_FC466B = 2131034175;
        public static final int colordark = 2131034177;
        public static final int colorprimarlight = 2131034178;
        public static final int gradient = 2131034237;
        public static final int green = 2131034243;
        public static final int light_blue = 2131034248;
        public static final int light_grey = 2131034250;
        public static final int light_primary = 2131034251;
        public static final int purple_200 = 2131034351;
        public static final int purple_500 = 2131034352;
        public static final int purple_700 = 2131034353;
        public static final int red = 2131034355;
        public static final int sky = 2131034363;
        public static final int teal_200 = 2131034371;
        public static final int teal_700 = 2131034372;
        public static final int text_color = 2131034375;
        public static final int trans_white = 2131034379;
        public static final int transparent = 2131034380;
        public static final int white = 2131034381;
        public static final int yellow = 2131034385;
        public static final int yellowcolor = 2131034386;

        private color() {
        }
    }
}

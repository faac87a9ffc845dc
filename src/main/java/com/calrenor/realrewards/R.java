package com.calrenor.realrewards;

public final class R {

    public static final class anim {
        public static final int alpha_anim = 2130903052;
        public static final int bottom_to_top_animation = 2130903053;
        public static final int left_to_right_animation = 2130903071;
        public static final int right_to_left_animation = 2130903077;
        public static final int spinrotate = 2130903079;
        public static final int top_to_bottom_animation = 2130903080;
        public static final int translate_left_side = 2130903081;
        public static final int translate_right_side = 2130903082;

        private anim() {
        }
    }

    public static final class attr {
        public static final int OtpCursorColor = 2130771968;
        public static final int OtpCursorWidth = 2130771969;
        public static final int OtpHideLineWhenFilled = 2130771970;
        public static final int OtpItemCount = 2130771971;
        public static final int OtpItemHeight = 2130771972;
        public static final int OtpItemRadius = 2130771973;
        public static final int OtpItemSpacing = 2130771974;
        public static final int OtpItemWidth = 2130771975;
        public static final int OtpLineColor = 2130771976;
        public static final int OtpLineWidth = 2130771977;
        public static final int OtpMaskingChar = 2130771978;
        public static final int OtpRtlTextDirection = 2130771979;
        public static final int OtpState_filled = 2130771980;
        public static final int OtpViewType = 2130771981;
        public static final int endColor = 2130772317;
        public static final int icon_imageview_actionBackgroundAlpha = 2130772428;
        public static final int icon_imageview_changeSize = 2130772429;
        public static final int icon_imageview_color = 2130772430;
        public static final int icon_imageview_fitImage = 2130772431;
        public static final int icon_imageview_isAction = 2130772432;
        public static final int icon_imageview_isBitmap = 2130772433;
        public static final int icon_imageview_resource = 2130772434;
        public static final int icon_imageview_size = 2130772435;
        public static final int icon_imageview_useColor = 2130772436;
        public static final int isVertical = 2130772458;
        public static final int lkwBackgroundColor = 2130772583;
        public static final int lkwCenterImage = 2130772584;
        public static final int lkwCursor = 2130772585;
        public static final int lkwEdgeColor = 2130772586;
        public static final int lkwEdgeWidth = 2130772587;
        public static final int lkwSecondaryTextSize = 2130772588;
        public static final int lkwTopTextColor = 2130772589;
        public static final int lkwTopTextPadding = 2130772590;
        public static final int lkwTopTextSize = 2130772591;
        public static final int otpViewStyle = 2130772723;
        public static final int ss_backgroundBottomColor = 2130772853;
        public static final int ss_circleColor = 2130772854;
        public static final int ss_countBackgroundColor = 2130772855;
        public static final int ss_countTextColor = 2130772856;
        public static final int ss_countTypeface = 2130772857;
        public static final int ss_iconTextColor = 2130772858;
        public static final int ss_iconTextSize = 2130772859;
        public static final int ss_iconTextTypeface = 2130772860;
        public static final int ss_rippleColor = 2130772861;
        public static final int ss_selectedIconTextColor = 2130772862;
        public static final int ss_shadowColor = 2130772863;
        public static final int ss_waveHeight = 2130772864;
        public static final int startColor = 2130772867;

        private attr() {
        }
    }

    public static final class color {
        public static final int  black = 2131034147;
        public static final int  blue = 2131034149;
        public static final int  blue_4856B0_50 = 2131034151;
        public static final int  colorAccent = 2131034170;
        public static final int  colorPrimary = 2131034171;
        public static final int  colorPrimaryDark = 2131034172;
        public static final int  colorPrimaryclick1 = 2131034173;
        public static final int  color_FC466B = 2131034175;
        public static final int  colorbg = 2131034176;
        public static final int  colordark = 2131034177;
        public static final int  colorprimarlight = 2131034178;
        public static final int  gradient = 2131034237;
        public static final int  gray = 2131034238;
        public static final int  green = 2131034243;
        public static final int  ic_launcher_background = 2131034246;
        public static final int  light_blue = 2131034248;
        public static final int  light_grey = 2131034250;
        public static final int  light_primary = 2131034251;
        public static final int  purple_200 = 2131034351;
        public static final int  purple_500 = 2131034352;
        public static final int  purple_700 = 2131034353;
        public static final int  red = 2131034355;
        public static final int  selector = 2131034362;
        public static final int  sky = 2131034363;
        public static final int  teal_200 = 2131034371;
        public static final int  teal_700 = 2131034372;
        public static final int  text_color = 2131034375;
        public static final int  trans_white = 2131034379;
        public static final int  transparent = 2131034380;
        public static final int  white = 2131034381;
        public static final int  yellow = 2131034385;
        public static final int  yellowcolor = 2131034386;

        private color() {
        }
    }

    public static final class drawable {
        public static final int  add = 2131165307;
        public static final int  add_coin = 2131165308;
        public static final int  add_deposite_button = 2131165309;
        public static final int  arrow = 2131165310;
        public static final int  background_card = 2131165314;
        public static final int  background_light_blue_save_button = 2131165315;
        public static final int  background_oval_shape1 = 2131165316;
        public static final int  background_oval_shape3 = 2131165317;
        public static final int  background_white = 2131165318;
        public static final int  backgroung_button_design = 2131165319;
        public static final int  bank = 2131165320;
        public static final int  baseline_currency_rupee_24 = 2131165321;
        public static final int  baseline_local_phone_24 = 2131165322;
        public static final int  baseline_person_24 = 2131165323;
        public static final int  bg_navigation_view = 2131165327;
        public static final int  button_corner_bg = 2131165340;
        public static final int  cancel_button = 2131165342;
        public static final int  card_box_selectore = 2131165343;
        public static final int  card_round_corner_edt = 2131165344;
        public static final int  cb = 2131165345;
        public static final int  copy_corner_10_bg = 2131165367;
        public static final int  dash_bg = 2131165369;
        public static final int  deposite = 2131165370;
        public static final int  gradient_wallet_bg = 2131165380;
        public static final int  gray_border = 2131165381;
        public static final int  home = 2131165382;
        public static final int  ic_back = 2131165386;
        public static final int  ic_baseline_cancel = 2131165387;
        public static final int  ic_copy = 2131165396;
        public static final int  ic_cursor = 2131165397;
        public static final int  ic_curve_arrow = 2131165398;
        public static final int  ic_get_reward = 2131165399;
        public static final int  ic_join_match = 2131165401;
        public static final int  ic_launcher_background = 2131165403;
        public static final int  ic_launcher_foreground = 2131165404;
        public static final int  ic_refer_and_earn = 2131165413;
        public static final int  ic_user_register = 2131165417;
        public static final int  icon_exit = 2131165418;
        public static final int  img_2 = 2131165419;
        public static final int  login_icon = 2131165422;
        public static final int  logo = 2131165423;
        public static final int  logout = 2131165424;
        public static final int  main_gradient_10_bg = 2131165425;
        public static final int  paytm = 2131165460;
        public static final int  planradiobg = 2131165464;
        public static final int  policy = 2131165465;
        public static final int  primary_btn = 2131165466;
        public static final int  raound_editetext = 2131165468;
        public static final int  referral = 2131165469;
        public static final int  reward = 2131165470;
        public static final int  rounded_button = 2131165471;
        public static final int  rounded_wallet = 2131165472;
        public static final int  rupee = 2131165473;
        public static final int  spin_arrow_img_1 = 2131165474;
        public static final int  spin_center = 2131165475;
        public static final int  spin_wheel1 = 2131165476;
        public static final int  spin_wheel_border = 2131165477;
        public static final int  spin_win = 2131165478;
        public static final int  stand = 2131165479;
        public static final int  term = 2131165480;
        public static final int  upi = 2131165487;
        public static final int  wheel2 = 2131165488;
        public static final int  withdrawal = 2131165489;

        private drawable() {
        }
    }

    public static final class font {
        public static final int  aileron_black = 2131230720;
        public static final int  aileron_bold = 2131230721;
        public static final int  aileron_heavy = 2131230722;
        public static final int  aileron_light = 2131230723;
        public static final int  aileron_regular = 2131230724;
        public static final int  albertus_bold = 2131230725;
        public static final int  app_font = 2131230726;
        public static final int  avenir_medium = 2131230727;
        public static final int  calibri = 2131230728;
        public static final int  helvetica_neue_cyr = 2131230729;
        public static final int  helvetica_neue_cyr_bold = 2131230730;

        private font() {
        }
    }

    public static final class id {
        public static final int  account_number = 2131296319;
        public static final int  add = 2131296343;
        public static final int  add_coin = 2131296344;
        public static final int  add_deposite = 2131296345;
        public static final int  address = 2131296346;
        public static final int  admount = 2131296349;
        public static final int  amount = 2131296355;
        public static final int  back_button = 2131296370;
        public static final int  bank_name = 2131296371;
        public static final int  bankdetailll = 2131296372;
        public static final int  btn_exit = 2131296399;
        public static final int  btn_exit_cancel = 2131296400;
        public static final int  btn_spin_more = 2131296401;
        public static final int  card_anim_new_busi = 2131296410;
        public static final int  close_img = 2131296436;
        public static final int  content = 2131296442;
        public static final int  copyCode = 2131296447;
        public static final int  cursorView = 2131296451;
        public static final int  deposite = 2131296464;
        public static final int  description = 2131296465;
        public static final int  drawer_layout = 2131296487;
        public static final int  ed_ac_number = 2131296496;
        public static final int  ed_ifsc = 2131296497;
        public static final int  ed_name = 2131296498;
        public static final int  ed_paytmnum = 2131296499;
        public static final int  edupiid = 2131296502;
        public static final int  email = 2131296504;
        public static final int  f_save = 2131296516;
        public static final int  framelayout = 2131296528;
        public static final int  get_refferel = 2131296531;
        public static final int  heading = 2131296543;
        public static final int  holder_name = 2131296545;
        public static final int  id_progress = 2131296553;
        public static final int  ifsc = 2131296555;
        public static final int  imagepreview = 2131296560;
        public static final int  img_logo = 2131296562;
        public static final int  inviteRefer = 2131296570;
        public static final int  line = 2131296583;
        public static final int  ll_home = 2131296589;
        public static final int  lldatas = 2131296593;
        public static final int  lnr_root = 2131296594;
        public static final int  login = 2131296595;
        public static final int  logout = 2131296596;
        public static final int  lost = 2131296597;
        public static final int  lottie_main = 2131296599;
        public static final int  luckyWheel = 2131296600;
        public static final int  mWebViewId = 2131296601;
        public static final int  mainlayout = 2131296603;
        public static final int  mainll = 2131296604;
        public static final int  mark = 2131296605;
        public static final int  marks = 2131296606;
        public static final int  middle_layout = 2131296632;
        public static final int  minworning = 2131296634;
        public static final int  more_spin = 2131296642;
        public static final int  nav_view = 2131296668;
        public static final int  none = 2131296682;
        public static final int  number = 2131296688;
        public static final int  offer_rv = 2131296690;
        public static final int  packet_oil_layout = 2131296705;
        public static final int  paytmdetailll = 2131296714;
        public static final int  petrol_details_layout1 = 2131296717;
        public static final int  pieView = 2131296718;
        public static final int  play = 2131296720;
        public static final int  policy = 2131296721;
        public static final int  progressBarpayment = 2131296725;
        public static final int  progress_bar = 2131296726;
        public static final int  progressbar = 2131296729;
        public static final int  purchaseNow = 2131296730;
        public static final int  rd_banking = 2131296733;
        public static final int  rd_paytm = 2131296734;
        public static final int  rd_upi = 2131296735;
        public static final int  rectangle = 2131296736;
        public static final int  referCode = 2131296739;
        public static final int  referNow = 2131296740;
        public static final int  referral = 2131296741;
        public static final int  rl_header = 2131296751;
        public static final int  rrheader = 2131296760;
        public static final int  sing_in_button = 2131296792;
        public static final int  skip = 2131296793;
        public static final int  spinBtn = 2131296805;
        public static final int  spinCenter = 2131296806;
        public static final int  spinWheel = 2131296807;
        public static final int  spin_layout = 2131296808;
        public static final int  spinll = 2131296809;
        public static final int  spinnerLayout = 2131296810;
        public static final int  spinwin_btn = 2131296811;
        public static final int  standImage = 2131296821;
        public static final int  submit = 2131296834;
        public static final int  terms_condition = 2131296851;
        public static final int  text1 = 2131296857;
        public static final int  text2 = 2131296858;
        public static final int  text_sample = 2131296869;
        public static final int  title = 2131296877;
        public static final int  titlesa = 2131296880;
        public static final int  toolbar = 2131296882;
        public static final int  top_image = 2131296885;
        public static final int  tv_email = 2131296904;
        public static final int  tv_name = 2131296911;
        public static final int  txt_msg = 2131296922;
        public static final int  txt_wel = 2131296923;
        public static final int  upidetailll = 2131296928;
        public static final int  user_photo = 2131296930;
        public static final int  webviewpayment = 2131296941;
        public static final int  winning = 2131296944;
        public static final int  withdraw = 2131296946;
        public static final int  withdraw_ll = 2131296947;
        public static final int  won = 2131296949;

        private id() {
        }
    }

    public static final class layout {
        public static final int  activity_informative = 2131492893;
        public static final int  activity_login = 2131492894;
        public static final int  activity_main = 2131492895;
        public static final int  activity_payment_view = 2131492897;
        public static final int  activity_privacy_policy = 2131492898;
        public static final int  activity_refer_and_earn = 2131492899;
        public static final int  activity_splash = 2131492900;
        public static final int  activity_wallet = 2131492902;
        public static final int  design_offers = 2131492921;
        public static final int  dialog_add_deposite = 2131492924;
        public static final int  dialog_add_function = 2131492925;
        public static final int  dialog_deposite_more = 2131492926;
        public static final int  dialog_design_for_remove_ad = 2131492927;
        public static final int  dialog_spin_won = 2131492928;
        public static final int  exit_dialog = 2131492931;
        public static final int  fragment_add_depostire = 2131492932;
        public static final int  fragment_spin = 2131492933;
        public static final int  fragment_withdrawal = 2131492934;
        public static final int  layout_progress_dialog = 2131492937;
        public static final int  lucky_wheel_layout = 2131492938;
        public static final int  navigation_view = 2131492982;
        public static final int  other_diolouge = 2131493000;
        public static final int  toolbar_blue_layout = 2131493022;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int  ic_launcher = 2131558400;
        public static final int  ic_launcher_background = 2131558401;
        public static final int  ic_launcher_foreground = 2131558402;
        public static final int  ic_launcher_round = 2131558403;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int  spin_sound = 2131689480;
        public static final int  spin_sound1 = 2131689481;
        public static final int  winner = 2131689482;

        private raw() {
        }
    }

    public static final class string {
        public static final int  app_name = 2131755036;
        public static final int  default_web_client_id = 2131755065;
        public static final int  gcm_defaultSenderId = 2131755083;
        public static final int  google_api_key = 2131755084;
        public static final int  google_app_id = 2131755085;
        public static final int  google_crash_reporting_api_key = 2131755086;
        public static final int  google_storage_bucket = 2131755087;
        public static final int  hello_blank_fragment = 2131755088;
        public static final int  navigation_drawer_close = 2131755155;
        public static final int  navigation_drawer_open = 2131755156;
        public static final int  onesignal_app_id = 2131755161;
        public static final int  project_id = 2131755175;

        private string() {
        }
    }

    public static final class style {
        public static final int  AppBaseTheme = 2131820552;
        public static final int  AppTheme = 2131820553;
        public static final int  AppTheme_AppBarOverlay = 2131820554;
        public static final int  AppTheme_PopupOverlay = 2131820555;
        public static final int  Button_Accent = 2131820780;
        public static final int  Button_Accent_Borderless = 2131820781;
        public static final int  Button_Accent_Borderless_WhiteText = 2131820782;
        public static final int  Button_CurveGradient = 2131820783;
        public static final int  Button_Primary = 2131820784;
        public static final int  Button_Primary_Borderless = 2131820785;
        public static final int  Button_White_Accent = 2131820786;
        public static final int  Button_White_Primary = 2131820787;
        public static final int  Button_White_TextDark = 2131820788;
        public static final int  CustomBottomSheetDialogTheme = 2131820793;
        public static final int  CustomBottomSheetStyle = 2131820794;
        public static final int  DrawerArrowStyle = 2131820795;
        public static final int  Drawer_text = 2131820796;
        public static final int  MyToolbarTheme = 2131820809;
        public static final int  SCBSwitch = 2131820842;
        public static final int  Theme_AppTheme = 2131821034;
        public static final int  drawerimages = 2131821347;
        public static final int  helvet_12_black = 2131821348;
        public static final int  helvet_12_white = 2131821349;
        public static final int  helvet_14_black = 2131821350;
        public static final int  helvet_14_white = 2131821351;
        public static final int  helvet_16_bold_black = 2131821352;
        public static final int  helvet_16_bold_white = 2131821353;
        public static final int  helvet_18_bold_black = 2131821354;
        public static final int  helvet_18_bold_white = 2131821355;
        public static final int  personal_collapsed_title = 2131821356;
        public static final int  personal_expanded_title = 2131821357;

        private style() {
        }
    }

    public static final class styleable {
        public static final int  CellImageView_icon_imageview_actionBackgroundAlpha = 0;
        public static final int  CellImageView_icon_imageview_changeSize = 1;
        public static final int  CellImageView_icon_imageview_color = 2;
        public static final int  CellImageView_icon_imageview_fitImage = 3;
        public static final int  CellImageView_icon_imageview_isAction = 4;
        public static final int  CellImageView_icon_imageview_isBitmap = 5;
        public static final int  CellImageView_icon_imageview_resource = 6;
        public static final int  CellImageView_icon_imageview_size = 7;
        public static final int  CellImageView_icon_imageview_useColor = 8;
        public static final int  GradientTextView_endColor = 0;
        public static final int  GradientTextView_isVertical = 1;
        public static final int  GradientTextView_startColor = 2;
        public static final int  LuckyWheelView_lkwBackgroundColor = 0;
        public static final int  LuckyWheelView_lkwCenterImage = 1;
        public static final int  LuckyWheelView_lkwCursor = 2;
        public static final int  LuckyWheelView_lkwEdgeColor = 3;
        public static final int  LuckyWheelView_lkwEdgeWidth = 4;
        public static final int  LuckyWheelView_lkwSecondaryTextSize = 5;
        public static final int  LuckyWheelView_lkwTopTextColor = 6;
        public static final int  LuckyWheelView_lkwTopTextPadding = 7;
        public static final int  LuckyWheelView_lkwTopTextSize = 8;
        public static final int  OtpViewTheme_otpViewStyle = 0;
        public static final int  OtpView_OtpCursorColor = 3;
        public static final int  OtpView_OtpCursorWidth = 4;
        public static final int  OtpView_OtpHideLineWhenFilled = 5;
        public static final int  OtpView_OtpItemCount = 6;
        public static final int  OtpView_OtpItemHeight = 7;
        public static final int  OtpView_OtpItemRadius = 8;
        public static final int  OtpView_OtpItemSpacing = 9;
        public static final int  OtpView_OtpItemWidth = 10;
        public static final int  OtpView_OtpLineColor = 11;
        public static final int  OtpView_OtpLineWidth = 12;
        public static final int  OtpView_OtpMaskingChar = 13;
        public static final int  OtpView_OtpRtlTextDirection = 14;
        public static final int  OtpView_OtpState_filled = 15;
        public static final int  OtpView_OtpViewType = 16;
        public static final int  OtpView_android_cursorVisible = 1;
        public static final int  OtpView_android_itemBackground = 0;
        public static final int  OtpView_android_textAllCaps = 2;
        public static final int  SSCustomBottomNavigation_ss_backgroundBottomColor = 0;
        public static final int  SSCustomBottomNavigation_ss_circleColor = 1;
        public static final int  SSCustomBottomNavigation_ss_countBackgroundColor = 2;
        public static final int  SSCustomBottomNavigation_ss_countTextColor = 3;
        public static final int  SSCustomBottomNavigation_ss_countTypeface = 4;
        public static final int  SSCustomBottomNavigation_ss_iconTextColor = 5;
        public static final int  SSCustomBottomNavigation_ss_iconTextSize = 6;
        public static final int  SSCustomBottomNavigation_ss_iconTextTypeface = 7;
        public static final int  SSCustomBottomNavigation_ss_rippleColor = 8;
        public static final int  SSCustomBottomNavigation_ss_selectedIconTextColor = 9;
        public static final int  SSCustomBottomNavigation_ss_shadowColor = 10;
        public static final int  SSCustomBottomNavigation_ss_waveHeight = 11;
        public static final int[] CellImageView = {2130772428, 2130772429, 2130772430, 2130772431, 2130772432, 2130772433, 2130772434, 2130772435, 2130772436};
        public static final int[] GradientTextView = {2130772317, 2130772458, 2130772867};
        public static final int[] LuckyWheelView = {2130772583, 2130772584, 2130772585, 2130772586, 2130772587, 2130772588, 2130772589, 2130772590, 2130772591};
        public static final int[] OtpView = {16843056, 16843090, 16843660, 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981};
        public static final int[] OtpViewTheme = {2130772723};
        public static final int[] SSCustomBottomNavigation = {2130772853, 2130772854, 2130772855, 2130772856, 2130772857, 2130772858, 2130772859, 2130772860, 2130772861, 2130772862, 2130772863, 2130772864};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int  network_security_config = 2131951616;

        private xml() {
        }
    }

    private R() {
    }
}

package com.example.gemdungeon;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int anim_rotate_left = 2130771994;

    public static final int anim_rotate_right = 2130771995;

    public static final int dialog_enter = 2130772027;

    public static final int dialog_out = 2130772030;
  }

  public static final class array {
    private array() {}

    public static final int colors = 2130903040;

    public static final int icons = 2130903041;

    public static final int names = 2130903042;
  }

  public static final class attr {
    private attr() {}

    public static final int BackgroundColor = 2130968576;

    public static final int Easy_centerAlignBottom = 2130968577;

    public static final int Easy_centerAsFragment = 2130968578;

    public static final int Easy_centerIconSize = 2130968579;

    public static final int Easy_centerLayoutBottomMargin = 2130968580;

    public static final int Easy_centerLayoutHeight = 2130968581;

    public static final int Easy_centerLayoutRule = 2130968582;

    public static final int Easy_centerNormalTextColor = 2130968583;

    public static final int Easy_centerSelectTextColor = 2130968584;

    public static final int Easy_centerTextSize = 2130968585;

    public static final int Easy_centerTextTopMargin = 2130968586;

    public static final int Easy_hasPadding = 2130968587;

    public static final int Easy_hintPointLeft = 2130968588;

    public static final int Easy_hintPointSize = 2130968589;

    public static final int Easy_hintPointTop = 2130968590;

    public static final int Easy_lineColor = 2130968591;

    public static final int Easy_lineHeight = 2130968592;

    public static final int Easy_msgPointColor = 2130968593;

    public static final int Easy_msgPointLeft = 2130968594;

    public static final int Easy_msgPointMoreHeight = 2130968595;

    public static final int Easy_msgPointMoreRadius = 2130968596;

    public static final int Easy_msgPointMoreWidth = 2130968597;

    public static final int Easy_msgPointSize = 2130968598;

    public static final int Easy_msgPointTextSize = 2130968599;

    public static final int Easy_msgPointTop = 2130968600;

    public static final int Easy_navigationBackground = 2130968601;

    public static final int Easy_navigationHeight = 2130968602;

    public static final int Easy_scaleType = 2130968603;

    public static final int Easy_tabIconSize = 2130968604;

    public static final int Easy_tabNormalColor = 2130968605;

    public static final int Easy_tabSelectColor = 2130968606;

    public static final int Easy_tabTextSize = 2130968607;

    public static final int Easy_tabTextTop = 2130968608;

    public static final int Easy_textSizeType = 2130968609;

    public static final int TextColor = 2130968612;

    public static final int TextSize = 2130968613;

    public static final int aboveViewId = 2130968614;

    public static final int autoMargin = 2130968676;

    public static final int autoType = 2130968684;

    public static final int border_color = 2130968722;

    public static final int border_width = 2130968723;

    public static final int bottomViewIds = 2130968730;

    public static final int chainStyle = 2130968775;

    public static final int checkType = 2130968780;

    public static final int colors = 2130968884;

    public static final int columnNumbers = 2130968885;

    public static final int corner_bottom_left_radius = 2130968924;

    public static final int corner_bottom_right_radius = 2130968925;

    public static final int corner_radius = 2130968926;

    public static final int corner_top_left_radius = 2130968927;

    public static final int corner_top_right_radius = 2130968928;

    public static final int cursorDrawable = 2130968937;

    public static final int defaultColor = 2130968955;

    public static final int deses = 2130968963;

    public static final int divideSpace = 2130968969;

    public static final int dividerColor = 2130968971;

    public static final int fastScrollAutoHide = 2130969050;

    public static final int fastScrollAutoHideDelay = 2130969051;

    public static final int fastScrollEnableThumbInactiveColor = 2130969052;

    public static final int fastScrollPopupBackgroundSize = 2130969056;

    public static final int fastScrollPopupBgColor = 2130969057;

    public static final int fastScrollPopupPosition = 2130969058;

    public static final int fastScrollPopupTextColor = 2130969059;

    public static final int fastScrollPopupTextSize = 2130969060;

    public static final int fastScrollPopupTextVerticalAlignmentMode = 2130969061;

    public static final int fastScrollThumbColor = 2130969062;

    public static final int fastScrollThumbEnabled = 2130969063;

    public static final int fastScrollThumbInactiveColor = 2130969064;

    public static final int fastScrollThumbWidth = 2130969065;

    public static final int fastScrollTrackColor = 2130969066;

    public static final int fastScrollTrackWidth = 2130969067;

    public static final int focusColor = 2130969100;

    public static final int goImg = 2130969119;

    public static final int huanImg = 2130969143;

    public static final int icons = 2130969154;

    public static final int inner_border_color = 2130969170;

    public static final int inner_border_width = 2130969171;

    public static final int inputCount = 2130969172;

    public static final int inputSpace = 2130969173;

    public static final int is_circle = 2130969180;

    public static final int is_cover_src = 2130969181;

    public static final int lineAlign = 2130969396;

    public static final int mTextSize = 2130969420;

    public static final int mainImg = 2130969421;

    public static final int mask_color = 2130969426;

    public static final int minTimes = 2130969490;

    public static final int rowNumbers = 2130969629;

    public static final int rv_backgroundColor = 2130969630;

    public static final int rv_backgroundPressColor = 2130969631;

    public static final int rv_cornerRadius = 2130969632;

    public static final int rv_cornerRadius_BL = 2130969633;

    public static final int rv_cornerRadius_BR = 2130969634;

    public static final int rv_cornerRadius_TL = 2130969635;

    public static final int rv_cornerRadius_TR = 2130969636;

    public static final int rv_gradientEndColor = 2130969637;

    public static final int rv_gradientOrientation = 2130969638;

    public static final int rv_gradientStartColor = 2130969639;

    public static final int rv_isRadiusHalfHeight = 2130969640;

    public static final int rv_isRippleEnable = 2130969641;

    public static final int rv_isWidthHeightEqual = 2130969642;

    public static final int rv_strokeColor = 2130969643;

    public static final int rv_strokePressColor = 2130969644;

    public static final int rv_strokeWidth = 2130969645;

    public static final int rv_textPressColor = 2130969646;

    public static final int textColor = 2130969983;

    public static final int textSize = 2130970001;

    public static final int type = 2130970083;

    public static final int typenum = 2130970084;

    public static final int underlineHeight = 2130970085;

    public static final int underlineSpace = 2130970086;

    public static final int vartime = 2130970092;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131099681;

    public static final int capture_text_cover_bg = 2131099705;

    public static final int coin_color = 2131099711;

    public static final int colorDefault = 2131099713;

    public static final int colorFocus = 2131099714;

    public static final int color_009eff = 2131099717;

    public static final int color_1d055b = 2131099718;

    public static final int color_313233 = 2131099719;

    public static final int color_33ffffff = 2131099721;

    public static final int color_8a8a8a = 2131099724;

    public static final int color_919399 = 2131099725;

    public static final int color_ccffffff = 2131099727;

    public static final int color_ce = 2131099728;

    public static final int color_d02757 = 2131099729;

    public static final int color_e73435 = 2131099730;

    public static final int color_e82050 = 2131099731;

    public static final int color_eb0a09 = 2131099732;

    public static final int color_f44c7c = 2131099734;

    public static final int color_f5f5f5 = 2131099735;

    public static final int color_ff5722 = 2131099736;

    public static final int color_main = 2131099737;

    public static final int contents_text = 2131099738;

    public static final int encode_view = 2131099789;

    public static final int possible_result_points = 2131100311;

    public static final int purple_200 = 2131100320;

    public static final int purple_500 = 2131100321;

    public static final int purple_700 = 2131100322;

    public static final int result_minor_text = 2131100324;

    public static final int result_points = 2131100325;

    public static final int result_text = 2131100326;

    public static final int result_view = 2131100327;

    public static final int seek_bar_text = 2131100334;

    public static final int status_text = 2131100336;

    public static final int teal_200 = 2131100343;

    public static final int teal_700 = 2131100344;

    public static final int transparent = 2131100350;

    public static final int viewfinder_laser = 2131100366;

    public static final int viewfinder_mask = 2131100367;

    public static final int white = 2131100368;
  }

  public static final class drawable {
    private drawable() {}

    public static final int arrow_right = 2131230806;

    public static final int bg_default = 2131230809;

    public static final int bg_trans_white = 2131230812;

    public static final int bg_white = 2131230813;

    public static final int btn_address = 2131230814;

    public static final int btn_bg_type_3 = 2131230815;

    public static final int btn_bg_type_4 = 2131230816;

    public static final int btn_bg_type_5 = 2131230817;

    public static final int btn_bg_type_6 = 2131230818;

    public static final int btn_bg_type_7 = 2131230819;

    public static final int btn_blue = 2131230820;

    public static final int btn_login = 2131230825;

    public static final int btn_register = 2131230830;

    public static final int destory_user = 2131230839;

    public static final int dialog_item_bg_selector_white_left_bottom = 2131230840;

    public static final int dialog_item_bg_selector_white_left_right_bottom = 2131230841;

    public static final int dialog_item_bg_selector_white_right_bottom = 2131230842;

    public static final int edit_cursor_shape = 2131230843;

    public static final int game_warning = 2131230846;

    public static final int ic_cb_yellow_checked = 2131230903;

    public static final int ic_cb_yellow_normal = 2131230904;

    public static final int ic_launcher_background = 2131230907;

    public static final int ic_launcher_foreground = 2131230908;

    public static final int icon = 2131230916;

    public static final int icon_address = 2131230917;

    public static final int icon_arrow = 2131230918;

    public static final int icon_coin_arrow = 2131230919;

    public static final int icon_gray_arrow = 2131230920;

    public static final int icon_indemnity = 2131230921;

    public static final int icon_lottery_btn = 2131230924;

    public static final int icon_lottery_result_bg_2 = 2131230925;

    public static final int icon_lottery_title_2 = 2131230926;

    public static final int icon_old_year_sixteen = 2131230927;

    public static final int icon_pop_close_btn = 2131230928;

    public static final int icon_refresh = 2131230929;

    public static final int icon_splash_bg = 2131230930;

    public static final int icon_wheel_background_bg_2 = 2131230931;

    public static final int icon_wheel_bg_2 = 2131230932;

    public static final int icon_wheel_btn = 2131230933;

    public static final int icon_wheel_btn_2 = 2131230934;

    public static final int icon_wheel_coin = 2131230935;

    public static final int icon_wheel_smile = 2131230936;

    public static final int join_game_bg = 2131230937;

    public static final int light_orange_button_round = 2131231143;

    public static final int link_bg = 2131231144;

    public static final int node = 2131231174;

    public static final int oval_red = 2131231187;

    public static final int privacy_selector = 2131231188;

    public static final int pwd_eye_drawable = 2131231189;

    public static final int register_drawable = 2131231206;

    public static final int round_background = 2131231208;

    public static final int scan_corner_bottom_left = 2131231209;

    public static final int scan_corner_bottom_right = 2131231210;

    public static final int scan_corner_top_left = 2131231211;

    public static final int scan_corner_top_right = 2131231212;

    public static final int scan_fail = 2131231213;

    public static final int scan_flashlight = 2131231214;

    public static final int scan_flashlight_normal = 2131231215;

    public static final int scan_flashlight_pressed = 2131231216;

    public static final int scan_history = 2131231217;

    public static final int scan_history_normal = 2131231218;

    public static final int scan_history_pressed = 2131231219;

    public static final int scan_laser = 2131231220;

    public static final int scan_photo = 2131231221;

    public static final int scan_photo_normal = 2131231222;

    public static final int scan_photo_pressed = 2131231223;

    public static final int seekbar_bg = 2131231224;

    public static final int seekbar_style = 2131231225;

    public static final int shape_btn_border_fc8680 = 2131231227;

    public static final int shape_btn_border_ff721e = 2131231228;

    public static final int shape_btn_border_white = 2131231229;

    public static final int shape_btn_round_42c6a6 = 2131231230;

    public static final int shape_btn_round_4c92f0 = 2131231231;

    public static final int shape_btn_round_e23932 = 2131231232;

    public static final int shape_btn_round_fe8b80 = 2131231233;

    public static final int shape_btn_round_ff721e = 2131231234;

    public static final int shape_btn_round_gray = 2131231235;

    public static final int shape_btn_round_white = 2131231236;

    public static final int shape_corners_14pt_ffffff = 2131231237;

    public static final int shape_edittext_cursor = 2131231238;

    public static final int splash_bg = 2131231239;

    public static final int thumb_unfocus = 2131231242;

    public static final int white_round_shape = 2131231295;

    public static final int xieyi_drawable = 2131231296;

    public static final int yuanhuan = 2131231297;
  }

  public static final class id {
    private id() {}

    public static final int add_rl = 2131296361;

    public static final int add_view_ll = 2131296362;

    public static final int addressChild_back = 2131296363;

    public static final int addressChild_default = 2131296364;

    public static final int addressChild_des = 2131296365;

    public static final int addressChild_edDes = 2131296366;

    public static final int addressChild_edName = 2131296367;

    public static final int addressChild_edPhone = 2131296368;

    public static final int addressChild_name = 2131296369;

    public static final int addressChild_phone = 2131296370;

    public static final int addressChild_save = 2131296371;

    public static final int addressChild_title = 2131296372;

    public static final int addressChild_titleGroup = 2131296373;

    public static final int addressChild_top = 2131296374;

    public static final int addressChild_tvDefaultTitle = 2131296375;

    public static final int addressChild_tvDefaultWaring = 2131296376;

    public static final int addressChild_tvDes = 2131296377;

    public static final int addressChild_tvName = 2131296378;

    public static final int addressChild_tvPhone = 2131296379;

    public static final int address_add = 2131296380;

    public static final int address_back = 2131296381;

    public static final int address_check = 2131296382;

    public static final int address_default = 2131296383;

    public static final int address_des = 2131296384;

    public static final int address_group = 2131296385;

    public static final int address_name = 2131296386;

    public static final int address_phone = 2131296387;

    public static final int address_rv = 2131296388;

    public static final int address_title = 2131296389;

    public static final int address_top = 2131296390;

    public static final int address_witch = 2131296391;

    public static final int adjacent = 2131296392;

    public static final int appInfo_tv = 2131296413;

    public static final int auto_focus = 2131296426;

    public static final int back = 2131296429;

    public static final int banner = 2131296431;

    public static final int btn = 2131296465;

    public static final int btn_cancel = 2131296466;

    public static final int btn_join = 2131296468;

    public static final int btn_login = 2131296472;

    public static final int btn_modify = 2131296473;

    public static final int btn_watch = 2131296480;

    public static final int cancel = 2131296489;

    public static final int capture_flashlight = 2131296494;

    public static final int capture_frame = 2131296495;

    public static final int capture_preview_view = 2131296496;

    public static final int capture_scan_photo = 2131296497;

    public static final int capture_top_hint = 2131296498;

    public static final int capture_viewfinder_view = 2131296499;

    public static final int center = 2131296501;

    public static final int code = 2131296523;

    public static final int coin_native = 2131296524;

    public static final int coin_tvContent = 2131296525;

    public static final int coin_tvEnsure = 2131296526;

    public static final int coin_tvTitle = 2131296527;

    public static final int common_horizontal_line = 2131296530;

    public static final int confirm_tvCancel = 2131296536;

    public static final int confirm_tvContent = 2131296537;

    public static final int confirm_tvEnsure = 2131296538;

    public static final int confirm_tvTitle = 2131296539;

    public static final int confirm_viewLineBot = 2131296541;

    public static final int decode = 2131296562;

    public static final int decode_failed = 2131296563;

    public static final int decode_succeeded = 2131296564;

    public static final int develop_fragment_top = 2131296575;

    public static final int empty_line = 2131296612;

    public static final int empty_tv = 2131296613;

    public static final int error_iv = 2131296618;

    public static final int error_tvDes = 2131296619;

    public static final int error_tvName = 2131296620;

    public static final int et_link = 2131296622;

    public static final int et_phone = 2131296624;

    public static final int et_pwd = 2131296625;

    public static final int et_pwd_again = 2131296626;

    public static final int exchangeMy_iv = 2131296627;

    public static final int exchangeMy_tvDeliveryName = 2131296628;

    public static final int exchangeMy_tvDeliveryNo = 2131296629;

    public static final int exchangeMy_tvName = 2131296630;

    public static final int exchangeMy_tvReceiveAddress = 2131296631;

    public static final int exchangeMy_tvReceiveName = 2131296632;

    public static final int exchangeMy_tvReceiveNumber = 2131296633;

    public static final int exchangeMy_tvReceiveTel = 2131296634;

    public static final int exchangeMy_tvStatus = 2131296635;

    public static final int exchangeMy_tvTime = 2131296636;

    public static final int exchange_fragment_addNumber = 2131296637;

    public static final int exchange_fragment_address = 2131296638;

    public static final int exchange_fragment_btnBack = 2131296639;

    public static final int exchange_fragment_btnSave = 2131296640;

    public static final int exchange_fragment_changeNumber = 2131296641;

    public static final int exchange_fragment_container = 2131296642;

    public static final int exchange_fragment_exchangeValue = 2131296643;

    public static final int exchange_fragment_goodsContent = 2131296644;

    public static final int exchange_fragment_goodsName = 2131296645;

    public static final int exchange_fragment_goodsNum = 2131296646;

    public static final int exchange_fragment_image = 2131296647;

    public static final int exchange_fragment_isDefault = 2131296648;

    public static final int exchange_fragment_lessNumber = 2131296649;

    public static final int exchange_fragment_name = 2131296650;

    public static final int exchange_fragment_number = 2131296651;

    public static final int exchange_fragment_phone = 2131296652;

    public static final int exchange_fragment_price = 2131296653;

    public static final int exchange_fragment_priceTitle = 2131296654;

    public static final int exchange_fragment_rlAddress = 2131296655;

    public static final int exchange_fragment_rlAddressEmpty = 2131296656;

    public static final int exchange_fragment_rlAddressSelect = 2131296657;

    public static final int exchange_fragment_rlGoodsInfoSelect = 2131296658;

    public static final int exchange_fragment_rlGoodsPriceSelect = 2131296659;

    public static final int exchange_fragment_rlPayTypeSelect = 2131296660;

    public static final int exchange_fragment_top = 2131296661;

    public static final int exchange_fragment_topLayout = 2131296662;

    public static final int exchange_iv = 2131296663;

    public static final int exchange_tvName = 2131296664;

    public static final int exchange_tvTerm = 2131296665;

    public static final int fileName = 2131296671;

    public static final int font_metrics = 2131296684;

    public static final int gameFragment = 2131296689;

    public static final int game_fragment_host = 2131296690;

    public static final int game_navigation = 2131296691;

    public static final int game_web = 2131296692;

    public static final int get_code = 2131296693;

    public static final int invite_fragment_rv = 2131296730;

    public static final int item_develop_state = 2131296733;

    public static final int item_develop_title = 2131296734;

    public static final int item_invite_list_phone = 2131296735;

    public static final int item_invite_list_time = 2131296736;

    public static final int iv_avatar = 2131296739;

    public static final int iv_back = 2131296740;

    public static final int iv_bg = 2131296741;

    public static final int iv_close = 2131296742;

    public static final int iv_copy = 2131296743;

    public static final int iv_del = 2131296744;

    public static final int iv_erweima = 2131296746;

    public static final int iv_eye = 2131296747;

    public static final int iv_eye_again = 2131296748;

    public static final int iv_head_bg = 2131296749;

    public static final int iv_icon = 2131296750;

    public static final int iv_method2 = 2131296760;

    public static final int iv_privacy = 2131296761;

    public static final int iv_refresh = 2131296763;

    public static final int iv_revive = 2131296764;

    public static final int launch_adContainer = 2131297348;

    public static final int launch_addicted = 2131297349;

    public static final int launch_bg = 2131297350;

    public static final int launch_product_query = 2131297351;

    public static final int launch_year = 2131297352;

    public static final int left = 2131297355;

    public static final int line1 = 2131297359;

    public static final int ll_address = 2131297365;

    public static final int ll_dayTask = 2131297368;

    public static final int ll_destory = 2131297369;

    public static final int ll_exchange = 2131297371;

    public static final int ll_exit = 2131297372;

    public static final int ll_function = 2131297374;

    public static final int ll_head = 2131297375;

    public static final int ll_invite = 2131297377;

    public static final int ll_list = 2131297379;

    public static final int ll_lucky = 2131297380;

    public static final int ll_modifyPwd = 2131297381;

    public static final int ll_notice = 2131297382;

    public static final int ll_privacy = 2131297383;

    public static final int ll_progress = 2131297384;

    public static final int ll_realname = 2131297385;

    public static final int ll_service = 2131297386;

    public static final int ll_tab_content = 2131297388;

    public static final int login_btCode = 2131297398;

    public static final int login_btLogin = 2131297399;

    public static final int login_edCode = 2131297400;

    public static final int login_edPhone = 2131297401;

    public static final int login_eye = 2131297402;

    public static final int login_forget = 2131297403;

    public static final int login_ivSelect = 2131297404;

    public static final int login_pwd = 2131297405;

    public static final int login_pwd_btLogin = 2131297406;

    public static final int login_pwd_btRegister = 2131297407;

    public static final int login_pwd_edPhone = 2131297408;

    public static final int login_pwd_ivSelect = 2131297409;

    public static final int login_pwd_title = 2131297410;

    public static final int login_pwd_tvPrivacy = 2131297411;

    public static final int login_pwd_wx = 2131297412;

    public static final int login_title = 2131297413;

    public static final int login_tvPrivacy = 2131297414;

    public static final int login_wx = 2131297415;

    public static final int loginy_pwd = 2131297416;

    public static final int modify_btPwd = 2131297447;

    public static final int modify_edCode = 2131297448;

    public static final int modify_edPhone = 2131297449;

    public static final int modify_eye = 2131297450;

    public static final int modify_newpwd = 2131297451;

    public static final int msg_point_tv = 2131297461;

    public static final int multi = 2131297485;

    public static final int native_container = 2131297487;

    public static final int native_parent = 2131297488;

    public static final int navigationBar = 2131297491;

    public static final int navigation_ll = 2131297499;

    public static final int next_time = 2131297503;

    public static final int none = 2131297507;

    public static final int packed = 2131297531;

    public static final int privacy_tvAgree = 2131297547;

    public static final int privacy_tvDeny = 2131297548;

    public static final int privacy_tvTitle = 2131297549;

    public static final int privacy_webview = 2131297550;

    public static final int progress = 2131297551;

    public static final int progressView = 2131297552;

    public static final int quit = 2131297558;

    public static final int rate = 2131297570;

    public static final int realName_btLogin = 2131297572;

    public static final int realName_edCode = 2131297573;

    public static final int realName_edPhone = 2131297574;

    public static final int realName_title = 2131297575;

    public static final int recyclerView = 2131297577;

    public static final int red_point = 2131297578;

    public static final int restart_preview = 2131297582;

    public static final int return_scan_result = 2131297583;

    public static final int right = 2131297585;

    public static final int rl_container = 2131297591;

    public static final int rl_link = 2131297592;

    public static final int rl_method1 = 2131297593;

    public static final int search_book_contents_failed = 2131297611;

    public static final int search_book_contents_succeeded = 2131297612;

    public static final int service_web = 2131297625;

    public static final int single = 2131297633;

    public static final int spread = 2131297662;

    public static final int spreadInside = 2131297663;

    public static final int tab_icon_iv = 2131297699;

    public static final int tab_line = 2131297700;

    public static final int tab_text_tv = 2131297701;

    public static final int tab_title_iv = 2131297702;

    public static final int tablayout = 2131297703;

    public static final int tag_view_position = 2131297716;

    public static final int text_bounds = 2131297732;

    public static final int top = 2131297760;

    public static final int tv_agent = 2131297790;

    public static final int tv_btn1 = 2131297796;

    public static final int tv_btn2 = 2131297797;

    public static final int tv_cancel = 2131297798;

    public static final int tv_code = 2131297800;

    public static final int tv_coin = 2131297801;

    public static final int tv_coinNo = 2131297802;

    public static final int tv_coined = 2131297803;

    public static final int tv_content = 2131297805;

    public static final int tv_countDown = 2131297806;

    public static final int tv_empty = 2131297808;

    public static final int tv_ensure = 2131297809;

    public static final int tv_list = 2131297815;

    public static final int tv_msg = 2131297819;

    public static final int tv_name = 2131297820;

    public static final int tv_phone = 2131297824;

    public static final int tv_privacy = 2131297825;

    public static final int tv_pwd = 2131297829;

    public static final int tv_title = 2131297835;

    public static final int tv_update = 2131297836;

    public static final int tv_version = 2131297837;

    public static final int view_line = 2131297875;

    public static final int viewpager2 = 2131297884;

    public static final int vp_layout = 2131297887;

    public static final int wheelReward_bg = 2131297891;

    public static final int wheelReward_close = 2131297892;

    public static final int wheelReward_tv = 2131297893;

    public static final int wheel_back = 2131297894;

    public static final int wheel_banner = 2131297895;

    public static final int wheel_bg = 2131297896;

    public static final int wheel_surf = 2131297897;

    public static final int wheel_tvLotteryNum = 2131297898;

    public static final int wheel_tvLuckyTime = 2131297899;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_code = 2131492892;

    public static final int activity_exchange = 2131492893;

    public static final int activity_forget_pwd = 2131492894;

    public static final int activity_game = 2131492895;

    public static final int activity_home = 2131492896;

    public static final int activity_invite = 2131492897;

    public static final int activity_launch = 2131492898;

    public static final int activity_register = 2131492899;

    public static final int activity_service = 2131492900;

    public static final int activity_update = 2131492901;

    public static final int activity_update_background = 2131492902;

    public static final int activity_update_type10 = 2131492903;

    public static final int activity_update_type11 = 2131492904;

    public static final int activity_update_type12 = 2131492905;

    public static final int activity_update_type2 = 2131492906;

    public static final int activity_update_type3 = 2131492907;

    public static final int activity_update_type4 = 2131492908;

    public static final int activity_update_type5 = 2131492909;

    public static final int activity_update_type6 = 2131492910;

    public static final int activity_update_type7 = 2131492911;

    public static final int activity_update_type8 = 2131492912;

    public static final int activity_update_type9 = 2131492913;

    public static final int activity_wheel = 2131492914;

    public static final int capture = 2131492920;

    public static final int container_layout = 2131492921;

    public static final int dialog_coin = 2131492938;

    public static final int dialog_confirm = 2131492939;

    public static final int dialog_gift = 2131492940;

    public static final int dialog_landscape_coin = 2131492941;

    public static final int dialog_login = 2131492942;

    public static final int dialog_modifypwd = 2131492943;

    public static final int dialog_next_time = 2131492944;

    public static final int dialog_privacy = 2131492945;

    public static final int dialog_pwdlogin = 2131492946;

    public static final int dialog_real_name = 2131492947;

    public static final int dialog_revive = 2131492948;

    public static final int dialog_wheel_reward = 2131492949;

    public static final int download_dialog = 2131492950;

    public static final int download_dialog_super = 2131492951;

    public static final int filemgr = 2131492954;

    public static final int fragment_address = 2131492956;

    public static final int fragment_appinfo = 2131492957;

    public static final int fragment_child_address = 2131492958;

    public static final int fragment_develop = 2131492959;

    public static final int fragment_error = 2131492960;

    public static final int fragment_exchange = 2131492961;

    public static final int fragment_game = 2131492962;

    public static final int fragment_home = 2131492963;

    public static final int fragment_item = 2131492964;

    public static final int fragment_login = 2131492965;

    public static final int fragment_my = 2131492966;

    public static final int fragment_register = 2131492967;

    public static final int item_address = 2131492989;

    public static final int item_develop = 2131492990;

    public static final int item_exchange = 2131492993;

    public static final int item_exchange_my = 2131492994;

    public static final int item_invite_list = 2131492995;

    public static final int layout_notification = 2131493159;

    public static final int layout_tab = 2131493160;

    public static final int layout_tab_exchange = 2131493161;

    public static final int navigation_tab_layout = 2131493210;

    public static final int new_download_dialog = 2131493211;

    public static final int view_native = 2131493281;

    public static final int viewpager = 2131493284;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int arrow_right = 2131558400;

    public static final int bg_my = 2131558401;

    public static final int dialog_bg = 2131558402;

    public static final int dialog_bg_type_10 = 2131558403;

    public static final int dialog_bg_type_11 = 2131558404;

    public static final int dialog_bg_type_12 = 2131558405;

    public static final int dialog_bg_type_3 = 2131558406;

    public static final int dialog_bg_type_4 = 2131558407;

    public static final int dialog_bg_type_5 = 2131558408;

    public static final int dialog_bg_type_6 = 2131558409;

    public static final int dialog_bg_type_7 = 2131558410;

    public static final int dialog_bg_type_8 = 2131558411;

    public static final int dialog_bg_type_9 = 2131558412;

    public static final int dialog_update_bg = 2131558413;

    public static final int exchange_bg = 2131558414;

    public static final int exchange_head_bg = 2131558415;

    public static final int general_ad_bg = 2131558416;

    public static final int ic_avatar_default = 2131558417;

    public static final int ic_launcher = 2131558418;

    public static final int ic_launcher1 = 2131558419;

    public static final int ic_launcher_round = 2131558420;

    public static final int icon_add = 2131558424;

    public static final int icon_address = 2131558425;

    public static final int icon_arrow_down = 2131558426;

    public static final int icon_back = 2131558427;

    public static final int icon_bottom_check_game = 2131558428;

    public static final int icon_bottom_check_reward = 2131558429;

    public static final int icon_bottom_check_user = 2131558430;

    public static final int icon_bottom_uncheck_game = 2131558431;

    public static final int icon_bottom_uncheck_reward = 2131558432;

    public static final int icon_bottom_uncheck_user = 2131558433;

    public static final int icon_cancel = 2131558434;

    public static final int icon_copy = 2131558435;

    public static final int icon_daytask = 2131558436;

    public static final int icon_delete = 2131558437;

    public static final int icon_download = 2131558438;

    public static final int icon_exchange = 2131558439;

    public static final int icon_exit = 2131558440;

    public static final int icon_eye_hide = 2131558441;

    public static final int icon_eye_show = 2131558442;

    public static final int icon_id = 2131558443;

    public static final int icon_invite = 2131558444;

    public static final int icon_less = 2131558445;

    public static final int icon_lucky = 2131558446;

    public static final int icon_message = 2131558447;

    public static final int icon_modifypwd = 2131558448;

    public static final int icon_old_year_sixteen = 2131558449;

    public static final int icon_realname = 2131558450;

    public static final int icon_refresh = 2131558451;

    public static final int icon_right_arrow = 2131558452;

    public static final int icon_right_arrow_gray = 2131558453;

    public static final int icon_service = 2131558454;

    public static final int icon_setting = 2131558455;

    public static final int icon_wx = 2131558456;

    public static final int icon_wx_unlogin = 2131558457;

    public static final int img = 2131558458;

    public static final int img_1 = 2131558459;

    public static final int invite_bg = 2131558465;

    public static final int invite_copy_bg = 2131558466;

    public static final int invite_head_bg = 2131558467;

    public static final int invite_list_bg = 2131558468;

    public static final int invite_method1_bg = 2131558469;

    public static final int invite_method2_bg = 2131558470;

    public static final int join_game_bg = 2131558471;

    public static final int launch_bg = 2131558472;

    public static final int login_bg = 2131558473;

    public static final int mine_exchange_serive = 2131558474;

    public static final int mine_head_bg = 2131558475;

    public static final int progress = 2131558476;

    public static final int progress_tips = 2131558477;

    public static final int splash_text = 2131558478;

    public static final int tab_bg = 2131558479;

    public static final int update_close = 2131558496;

    public static final int update_close_img = 2131558497;
  }

  public static final class navigation {
    private navigation() {}

    public static final int game_navigation = 2131623936;
  }

  public static final class raw {
    private raw() {}

    public static final int beep = 2131755008;
  }

  public static final class string {
    private string() {}

    public static final int _86 = 2131820544;

    public static final int add_address = 2131820572;

    public static final int addressChild_title = 2131820573;

    public static final int address_mine = 2131820574;

    public static final int address_title = 2131820575;

    public static final int again_input_pwd = 2131820576;

    public static final int agency_hint = 2131820577;

    public static final int agree = 2131820605;

    public static final int announcement = 2131820608;

    public static final int apk_file_download_fail = 2131820609;

    public static final int app_name = 2131820610;

    public static final int bind_wx = 2131820612;

    public static final int bottom_hint = 2131820613;

    public static final int btn_cancel_update = 2131820620;

    public static final int btn_update_now = 2131820621;

    public static final int button_ok = 2131820622;

    public static final int cancel = 2131820623;

    public static final int change_pwd = 2131820624;

    public static final int check_risk = 2131820628;

    public static final int code_login = 2131820631;

    public static final int coin = 2131820632;

    public static final int coinNo = 2131820633;

    public static final int coined = 2131820634;

    public static final int commodity_coin = 2131820635;

    public static final int common_function = 2131820636;

    public static final int complete = 2131820682;

    public static final int complete_register = 2131820683;

    public static final int confirm = 2131820684;

    public static final int consignee = 2131820685;

    public static final int copy = 2131820686;

    public static final int create = 2131820688;

    public static final int dayTask = 2131820689;

    public static final int deliver_goods_not_back = 2131820692;

    public static final int destory_account = 2131820693;

    public static final int destory_user_hint1 = 2131820694;

    public static final int destory_user_hint2 = 2131820695;

    public static final int destory_user_title = 2131820696;

    public static final int detail_address = 2131820697;

    public static final int detail_address_full = 2131820698;

    public static final int develop_title = 2131820699;

    public static final int download_fail = 2131820700;

    public static final int downloading = 2131820701;

    public static final int exchange_condition = 2131820703;

    public static final int exchange_default_address = 2131820704;

    public static final int exchange_hint = 2131820705;

    public static final int exchange_mine = 2131820706;

    public static final int exchange_mode = 2131820707;

    public static final int exchange_number = 2131820708;

    public static final int exchange_title = 2131820709;

    public static final int exit_login = 2131820710;

    public static final int fontScale_title = 2131820717;

    public static final int forget_pwd = 2131820718;

    public static final int gain = 2131820719;

    public static final int gain_code = 2131820720;

    public static final int get_coin = 2131820721;

    public static final int go_to = 2131820722;

    public static final int gromore_permisson_hint = 2131820723;

    public static final int has_download = 2131820724;

    public static final int has_realname = 2131820725;

    public static final int hello_blank_fragment = 2131820726;

    public static final int id_effect = 2131820750;

    public static final int input_code = 2131820751;

    public static final int input_consignee = 2131820752;

    public static final int input_name = 2131820753;

    public static final int input_new_pwd = 2131820754;

    public static final int input_phone = 2131820755;

    public static final int input_phone_number = 2131820756;

    public static final int input_real_id = 2131820757;

    public static final int install = 2131820758;

    public static final int installing = 2131820759;

    public static final int invite_list = 2131820760;

    public static final int invite_mine = 2131820761;

    public static final int invite_not_data = 2131820762;

    public static final int invite_phone_number = 2131820763;

    public static final int invite_time = 2131820764;

    public static final int invite_title = 2131820765;

    public static final int invitehint1 = 2131820766;

    public static final int invitehint2 = 2131820767;

    public static final int is_default = 2131820768;

    public static final int join_game = 2131820770;

    public static final int know = 2131820771;

    public static final int login = 2131820808;

    public static final int login_input_phone = 2131820809;

    public static final int login_privacy = 2131820810;

    public static final int lucky_mine = 2131820811;

    public static final int message_mine = 2131820847;

    public static final int modify_pwd = 2131820848;

    public static final int msg_camera_framework_bug = 2131820849;

    public static final int name = 2131820886;

    public static final int network_not_coin = 2131820887;

    public static final int network_service = 2131820888;

    public static final int next_lucky_hint = 2131820889;

    public static final int notAd_hint = 2131820890;

    public static final int not_data = 2131820891;

    public static final int number_one = 2131820892;

    public static final int ok = 2131820893;

    public static final int permission_to_store = 2131820899;

    public static final int phone = 2131820900;

    public static final int phone_number = 2131820901;

    public static final int placeHolder = 2131820902;

    public static final int please_input_code = 2131820903;

    public static final int please_input_pwd = 2131820904;

    public static final int pwd_format = 2131820905;

    public static final int read_and_agree = 2131820906;

    public static final int realname = 2131820907;

    public static final int refuse = 2131820908;

    public static final int remaining = 2131820909;

    public static final int root_hint = 2131820910;

    public static final int save = 2131820911;

    public static final int scan_failed = 2131820912;

    public static final int seekbar_add = 2131820914;

    public static final int seekbar_minus = 2131820915;

    public static final int select_address = 2131820916;

    public static final int set_default = 2131820917;

    public static final int set_default_hint = 2131820918;

    public static final int setting_title = 2131820919;

    public static final int submit_exchange_applyfor = 2131820938;

    public static final int submit_message = 2131820939;

    public static final int sweet_hint = 2131820940;

    public static final int tips = 2131820941;

    public static final int tips_new_version = 2131820942;

    public static final int today_lucky_hint = 2131820943;

    public static final int top_hint = 2131820944;

    public static final int usb_hint = 2131821012;

    public static final int user_privacy = 2131821013;

    public static final int vpn_hint = 2131821014;

    public static final int watch = 2131821015;

    public static final int watch_ad_gift = 2131821016;

    public static final int watch_ad_revive = 2131821017;

    public static final int wifi_tips = 2131821018;

    public static final int zero_coin = 2131821019;
  }

  public static final class style {
    private style() {}

    public static final int AlertDialog = 2131886081;

    public static final int DialogActivityTheme = 2131886363;

    public static final int LaunchTheme = 2131886383;

    public static final int OnePointActivityStyle = 2131886403;

    public static final int Theme_Gemdungeon = 2131886649;

    public static final int dialog = 2131887179;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] AutoKeyboardLayout = {
      2130968614, 2130968676, 2130968684, 2130968730
    };

    public static final int AutoKeyboardLayout_aboveViewId = 0;

    public static final int AutoKeyboardLayout_autoMargin = 1;

    public static final int AutoKeyboardLayout_autoType = 2;

    public static final int AutoKeyboardLayout_bottomViewIds = 3;

    public static final int[] EasyNavigationBar = {
      2130968577, 2130968578, 2130968579, 2130968580, 
      2130968581, 2130968582, 2130968583, 2130968584, 
      2130968585, 2130968586, 2130968587, 2130968588, 
      2130968589, 2130968590, 2130968591, 2130968592, 
      2130968593, 2130968594, 2130968595, 2130968596, 
      2130968597, 2130968598, 2130968599, 2130968600, 
      2130968601, 2130968602, 2130968603, 2130968604, 
      2130968605, 2130968606, 2130968607, 2130968608, 
      2130968609
    };

    public static final int EasyNavigationBar_Easy_centerAlignBottom = 0;

    public static final int EasyNavigationBar_Easy_centerAsFragment = 1;

    public static final int EasyNavigationBar_Easy_centerIconSize = 2;

    public static final int EasyNavigationBar_Easy_centerLayoutBottomMargin = 3;

    public static final int EasyNavigationBar_Easy_centerLayoutHeight = 4;

    public static final int EasyNavigationBar_Easy_centerLayoutRule = 5;

    public static final int EasyNavigationBar_Easy_centerNormalTextColor = 6;

    public static final int EasyNavigationBar_Easy_centerSelectTextColor = 7;

    public static final int EasyNavigationBar_Easy_centerTextSize = 8;

    public static final int EasyNavigationBar_Easy_centerTextTopMargin = 9;

    public static final int EasyNavigationBar_Easy_hasPadding = 10;

    public static final int EasyNavigationBar_Easy_hintPointLeft = 11;

    public static final int EasyNavigationBar_Easy_hintPointSize = 12;

    public static final int EasyNavigationBar_Easy_hintPointTop = 13;

    public static final int EasyNavigationBar_Easy_lineColor = 14;

    public static final int EasyNavigationBar_Easy_lineHeight = 15;

    public static final int EasyNavigationBar_Easy_msgPointColor = 16;

    public static final int EasyNavigationBar_Easy_msgPointLeft = 17;

    public static final int EasyNavigationBar_Easy_msgPointMoreHeight = 18;

    public static final int EasyNavigationBar_Easy_msgPointMoreRadius = 19;

    public static final int EasyNavigationBar_Easy_msgPointMoreWidth = 20;

    public static final int EasyNavigationBar_Easy_msgPointSize = 21;

    public static final int EasyNavigationBar_Easy_msgPointTextSize = 22;

    public static final int EasyNavigationBar_Easy_msgPointTop = 23;

    public static final int EasyNavigationBar_Easy_navigationBackground = 24;

    public static final int EasyNavigationBar_Easy_navigationHeight = 25;

    public static final int EasyNavigationBar_Easy_scaleType = 26;

    public static final int EasyNavigationBar_Easy_tabIconSize = 27;

    public static final int EasyNavigationBar_Easy_tabNormalColor = 28;

    public static final int EasyNavigationBar_Easy_tabSelectColor = 29;

    public static final int EasyNavigationBar_Easy_tabTextSize = 30;

    public static final int EasyNavigationBar_Easy_tabTextTop = 31;

    public static final int EasyNavigationBar_Easy_textSizeType = 32;

    public static final int[] EditTextWithDel = {
      16842901, 16842904, 16842906, 16842907, 
      16842923, 16842927, 16842928, 16843087, 
      16843088, 16843090, 16843091, 16843104, 
      16843120, 16843121, 16843296, 16843364
    };

    public static final int EditTextWithDel_android_autoLink = 6;

    public static final int EditTextWithDel_android_cursorVisible = 9;

    public static final int EditTextWithDel_android_drawablePadding = 13;

    public static final int EditTextWithDel_android_drawableRight = 12;

    public static final int EditTextWithDel_android_ellipsize = 4;

    public static final int EditTextWithDel_android_gravity = 5;

    public static final int EditTextWithDel_android_hint = 8;

    public static final int EditTextWithDel_android_imeOptions = 15;

    public static final int EditTextWithDel_android_inputType = 14;

    public static final int EditTextWithDel_android_maxLength = 11;

    public static final int EditTextWithDel_android_maxLines = 10;

    public static final int EditTextWithDel_android_text = 7;

    public static final int EditTextWithDel_android_textColor = 1;

    public static final int EditTextWithDel_android_textColorHint = 2;

    public static final int EditTextWithDel_android_textColorLink = 3;

    public static final int EditTextWithDel_android_textSize = 0;

    public static final int[] FastIndexBar = {
      2130968576, 2130968612, 2130968613
    };

    public static final int FastIndexBar_BackgroundColor = 0;

    public static final int FastIndexBar_TextColor = 1;

    public static final int FastIndexBar_TextSize = 2;

    public static final int[] FastScrollRecyclerView = {
      2130969050, 2130969051, 2130969052, 2130969056, 
      2130969057, 2130969058, 2130969059, 2130969060, 
      2130969061, 2130969062, 2130969063, 2130969064, 
      2130969065, 2130969066, 2130969067
    };

    public static final int FastScrollRecyclerView_fastScrollAutoHide = 0;

    public static final int FastScrollRecyclerView_fastScrollAutoHideDelay = 1;

    public static final int FastScrollRecyclerView_fastScrollEnableThumbInactiveColor = 2;

    public static final int FastScrollRecyclerView_fastScrollPopupBackgroundSize = 3;

    public static final int FastScrollRecyclerView_fastScrollPopupBgColor = 4;

    public static final int FastScrollRecyclerView_fastScrollPopupPosition = 5;

    public static final int FastScrollRecyclerView_fastScrollPopupTextColor = 6;

    public static final int FastScrollRecyclerView_fastScrollPopupTextSize = 7;

    public static final int FastScrollRecyclerView_fastScrollPopupTextVerticalAlignmentMode = 8;

    public static final int FastScrollRecyclerView_fastScrollThumbColor = 9;

    public static final int FastScrollRecyclerView_fastScrollThumbEnabled = 10;

    public static final int FastScrollRecyclerView_fastScrollThumbInactiveColor = 11;

    public static final int FastScrollRecyclerView_fastScrollThumbWidth = 12;

    public static final int FastScrollRecyclerView_fastScrollTrackColor = 13;

    public static final int FastScrollRecyclerView_fastScrollTrackWidth = 14;

    public static final int[] FlowLayout = {
      2130968775, 2130968780, 2130968885, 2130968969, 
      2130968971, 2130969203, 2130969396, 2130969398, 
      2130969629
    };

    public static final int FlowLayout_chainStyle = 0;

    public static final int FlowLayout_checkType = 1;

    public static final int FlowLayout_columnNumbers = 2;

    public static final int FlowLayout_divideSpace = 3;

    public static final int FlowLayout_dividerColor = 4;

    public static final int FlowLayout_itemSpacing = 5;

    public static final int FlowLayout_lineAlign = 6;

    public static final int FlowLayout_lineSpacing = 7;

    public static final int FlowLayout_rowNumbers = 8;

    public static final int[] NiceImageView = {
      2130968722, 2130968723, 2130968924, 2130968925, 
      2130968926, 2130968927, 2130968928, 2130969170, 
      2130969171, 2130969180, 2130969181, 2130969426
    };

    public static final int NiceImageView_border_color = 0;

    public static final int NiceImageView_border_width = 1;

    public static final int NiceImageView_corner_bottom_left_radius = 2;

    public static final int NiceImageView_corner_bottom_right_radius = 3;

    public static final int NiceImageView_corner_radius = 4;

    public static final int NiceImageView_corner_top_left_radius = 5;

    public static final int NiceImageView_corner_top_right_radius = 6;

    public static final int NiceImageView_inner_border_color = 7;

    public static final int NiceImageView_inner_border_width = 8;

    public static final int NiceImageView_is_circle = 9;

    public static final int NiceImageView_is_cover_src = 10;

    public static final int NiceImageView_mask_color = 11;

    public static final int[] RoundTextView = {
      2130969630, 2130969631, 2130969632, 2130969633, 
      2130969634, 2130969635, 2130969636, 2130969637, 
      2130969638, 2130969639, 2130969640, 2130969641, 
      2130969642, 2130969643, 2130969644, 2130969645, 
      2130969646
    };

    public static final int RoundTextView_rv_backgroundColor = 0;

    public static final int RoundTextView_rv_backgroundPressColor = 1;

    public static final int RoundTextView_rv_cornerRadius = 2;

    public static final int RoundTextView_rv_cornerRadius_BL = 3;

    public static final int RoundTextView_rv_cornerRadius_BR = 4;

    public static final int RoundTextView_rv_cornerRadius_TL = 5;

    public static final int RoundTextView_rv_cornerRadius_TR = 6;

    public static final int RoundTextView_rv_gradientEndColor = 7;

    public static final int RoundTextView_rv_gradientOrientation = 8;

    public static final int RoundTextView_rv_gradientStartColor = 9;

    public static final int RoundTextView_rv_isRadiusHalfHeight = 10;

    public static final int RoundTextView_rv_isRippleEnable = 11;

    public static final int RoundTextView_rv_isWidthHeightEqual = 12;

    public static final int RoundTextView_rv_strokeColor = 13;

    public static final int RoundTextView_rv_strokePressColor = 14;

    public static final int RoundTextView_rv_strokeWidth = 15;

    public static final int RoundTextView_rv_textPressColor = 16;

    public static final int[] VerifyEditText = {
      2130968937, 2130968955, 2130969100, 2130969172, 
      2130969173, 2130969420, 2130970085, 2130970086
    };

    public static final int VerifyEditText_cursorDrawable = 0;

    public static final int VerifyEditText_defaultColor = 1;

    public static final int VerifyEditText_focusColor = 2;

    public static final int VerifyEditText_inputCount = 3;

    public static final int VerifyEditText_inputSpace = 4;

    public static final int VerifyEditText_mTextSize = 5;

    public static final int VerifyEditText_underlineHeight = 6;

    public static final int VerifyEditText_underlineSpace = 7;

    public static final int[] wheelSurfView = {
      2130968884, 2130968963, 2130969119, 2130969143, 
      2130969154, 2130969421, 2130969490, 2130969983, 
      2130970001, 2130970083, 2130970084, 2130970092
    };

    public static final int wheelSurfView_colors = 0;

    public static final int wheelSurfView_deses = 1;

    public static final int wheelSurfView_goImg = 2;

    public static final int wheelSurfView_huanImg = 3;

    public static final int wheelSurfView_icons = 4;

    public static final int wheelSurfView_mainImg = 5;

    public static final int wheelSurfView_minTimes = 6;

    public static final int wheelSurfView_textColor = 7;

    public static final int wheelSurfView_textSize = 8;

    public static final int wheelSurfView_type = 9;

    public static final int wheelSurfView_typenum = 10;

    public static final int wheelSurfView_vartime = 11;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    public static final int gdt_file_path = 2132017155;

    public static final int install_file = 2132017157;

    public static final int network_config = 2132017159;

    public static final int pangle_file_paths = 2132017161;
  }
}

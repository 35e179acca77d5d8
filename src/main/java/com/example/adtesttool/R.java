package com.example.adtesttool;

public final class R {
  private R() {}

  public static final class color {
    public static final int ttt_callback_color_selector = 2131100360;

    public static final int ttt_color_333 = 2131100361;

    public static final int ttt_color_666 = 2131100362;

    public static final int ttt_color_999 = 2131100363;

    public static final int ttt_color_title = 2131100364;

    public static final int ttt_load_status_color_selector = 2131100365;

    private color() {}
  }

  public static final class drawable {
    public static final int ttt_ad_cover_btn_begin_bg = 2131231263;

    public static final int ttt_ad_load_bg_selector = 2131231264;

    public static final int ttt_ad_load_btn_bg_shape = 2131231265;

    public static final int ttt_ad_load_fail_bg_shape = 2131231266;

    public static final int ttt_ad_load_success_bg_shape = 2131231267;

    public static final int ttt_ad_unload_bg_shape = 2131231268;

    public static final int ttt_alert_selector = 2131231269;

    public static final int ttt_arrow_selector = 2131231270;

    public static final int ttt_btn_bg_blue = 2131231271;

    public static final int ttt_btn_bg_creative = 2131231272;

    public static final int ttt_btn_bg_red = 2131231273;

    public static final int ttt_card_bg = 2131231274;

    public static final int ttt_dialog_bg_shape = 2131231275;

    public static final int ttt_dislike_icon = 2131231276;

    public static final int ttt_mediation_card_bg = 2131231277;

    public static final int ttt_mute = 2131231278;

    public static final int ttt_rit_bidding_bg_shape = 2131231279;

    private drawable() {}
  }

  public static final class id {
    public static final int ad_contentPanel = 2131296347;

    public static final int ad_id = 2131296348;

    public static final int ad_id_tv = 2131296349;

    public static final int ad_list = 2131296350;

    public static final int ad_load_btn = 2131296351;

    public static final int ad_load_desc = 2131296352;

    public static final int ad_load_status = 2131296353;

    public static final int ad_load_title = 2131296354;

    public static final int ad_title_creative_btn_layout = 2131296355;

    public static final int ad_type = 2131296356;

    public static final int adapter_no_fit = 2131296357;

    public static final int adapter_status = 2131296358;

    public static final int adapter_version = 2131296359;

    public static final int adn_icon = 2131296393;

    public static final int adn_info = 2131296394;

    public static final int adn_layout = 2131296395;

    public static final int adn_list = 2131296396;

    public static final int adn_name = 2131296397;

    public static final int adn_no_fit = 2131296398;

    public static final int adn_num = 2131296399;

    public static final int adn_type = 2131296400;

    public static final int adn_version = 2131296401;

    public static final int adns_info = 2131296402;

    public static final int app_id = 2131296414;

    public static final int app_key = 2131296415;

    public static final int back_view = 2131296430;

    public static final int banner_container = 2131296432;

    public static final int bidding_ad = 2131296439;

    public static final int btn_listitem_creative = 2131296469;

    public static final int btn_listitem_remove = 2131296470;

    public static final int btn_listitem_stop = 2131296471;

    public static final int callback_content = 2131296484;

    public static final int callback_info_layout = 2131296485;

    public static final int callback_layout = 2131296486;

    public static final int callback_list = 2131296487;

    public static final int callback_name = 2131296488;

    public static final int cancel_btn = 2131296490;

    public static final int config_is_load = 2131296532;

    public static final int confirm_btn = 2131296533;

    public static final int detail = 2131296574;

    public static final int device_id = 2131296576;

    public static final int draw_container = 2131296599;

    public static final int feed_container = 2131296670;

    public static final int icon_source_layout = 2131296713;

    public static final int iv_listitem_dislike = 2131296751;

    public static final int iv_listitem_dislike_layout = 2131296752;

    public static final int iv_listitem_express = 2131296753;

    public static final int iv_listitem_icon = 2131296754;

    public static final int iv_listitem_image = 2131296755;

    public static final int iv_listitem_image1 = 2131296756;

    public static final int iv_listitem_image2 = 2131296757;

    public static final int iv_listitem_image3 = 2131296758;

    public static final int iv_listitem_video = 2131296759;

    public static final int layout_image_group = 2131297354;

    public static final int manifest_status = 2131297419;

    public static final int msdk_version = 2131297460;

    public static final int orientation_info = 2131297523;

    public static final int orientation_layout = 2131297524;

    public static final int orientation_type = 2131297525;

    public static final int orientation_type_edit = 2131297526;

    public static final int os = 2131297527;

    public static final int progress_bar = 2131297553;

    public static final int progress_text = 2131297557;

    public static final int radio_express1 = 2131297564;

    public static final int radio_express2 = 2131297565;

    public static final int radio_group = 2131297566;

    public static final int radio_horizontal = 2131297567;

    public static final int radio_native = 2131297568;

    public static final int radio_vertical = 2131297569;

    public static final int render_info = 2131297579;

    public static final int render_type = 2131297580;

    public static final int render_type_edit = 2131297581;

    public static final int right_arrow = 2131297587;

    public static final int rit_id = 2131297590;

    public static final int sdk_status = 2131297608;

    public static final int slot_id = 2131297637;

    public static final int slot_id_info = 2131297638;

    public static final int slot_id_tv = 2131297639;

    public static final int slot_layout = 2131297640;

    public static final int slot_list = 2131297641;

    public static final int slot_load_status = 2131297642;

    public static final int space_bottom = 2131297650;

    public static final int space_top = 2131297653;

    public static final int splash_container = 2131297656;

    public static final int test_app_name = 2131297718;

    public static final int title = 2131297745;

    public static final int title_desc = 2131297755;

    public static final int title_layout = 2131297756;

    public static final int tt_ad_logo = 2131297771;

    public static final int tv_content = 2131297805;

    public static final int tv_listitem_ad_desc = 2131297816;

    public static final int tv_listitem_ad_source = 2131297817;

    public static final int tv_listitem_ad_title = 2131297818;

    public static final int tv_source_desc_layout = 2131297830;

    public static final int type_info = 2131297848;

    private id() {}
  }

  public static final class layout {
    public static final int ttt_activity_ad_rit = 2131493248;

    public static final int ttt_activity_ad_slot = 2131493249;

    public static final int ttt_activity_adn_detail = 2131493250;

    public static final int ttt_activity_adn_main = 2131493251;

    public static final int ttt_activity_base = 2131493252;

    public static final int ttt_activity_base_header = 2131493253;

    public static final int ttt_activity_test = 2131493254;

    public static final int ttt_activity_test_main = 2131493255;

    public static final int ttt_ad_list_child_item = 2131493256;

    public static final int ttt_ad_list_group_item = 2131493257;

    public static final int ttt_adn_list_item = 2131493258;

    public static final int ttt_callback_list_item = 2131493259;

    public static final int ttt_dialog_orientation_select = 2131493260;

    public static final int ttt_dialog_render_select = 2131493261;

    public static final int ttt_listitem_ad_download_btn_layout = 2131493262;

    public static final int ttt_listitem_ad_group_pic = 2131493263;

    public static final int ttt_listitem_ad_icon_source_layout = 2131493264;

    public static final int ttt_listitem_ad_large_pic = 2131493265;

    public static final int ttt_listitem_ad_large_video = 2131493266;

    public static final int ttt_listitem_ad_native_express = 2131493267;

    public static final int ttt_listitem_ad_small_pic = 2131493268;

    public static final int ttt_listitem_ad_title_creative_btn_layout = 2131493269;

    public static final int ttt_listitem_ad_vertical_pic = 2131493270;

    public static final int ttt_msdk_info_layout = 2131493271;

    public static final int ttt_rit_info_layout = 2131493272;

    public static final int ttt_slot_info_layout = 2131493273;

    public static final int ttt_slot_list_item = 2131493274;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ttt_alert_error = 2131558480;

    public static final int ttt_alert_success = 2131558481;

    public static final int ttt_alert_warning = 2131558482;

    public static final int ttt_arrow_down = 2131558483;

    public static final int ttt_arrow_right = 2131558484;

    public static final int ttt_back_icon = 2131558485;

    public static final int ttt_icon_admob = 2131558486;

    public static final int ttt_icon_baidu = 2131558487;

    public static final int ttt_icon_custom = 2131558488;

    public static final int ttt_icon_gdt = 2131558489;

    public static final int ttt_icon_klevin = 2131558490;

    public static final int ttt_icon_ks = 2131558491;

    public static final int ttt_icon_mintegral = 2131558492;

    public static final int ttt_icon_pangle = 2131558493;

    public static final int ttt_icon_sigmob = 2131558494;

    public static final int ttt_icon_unity = 2131558495;

    private mipmap() {}
  }
}

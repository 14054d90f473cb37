package com.ixvotix.sdk;

public final  class R {

    public static final class attr {
        public static final int alpha = 2130968615;
        public static final int buttonSize = 2130968674;
        public static final int circleCrop = 2130968697;
        public static final int colorScheme = 2130968714;
        public static final int font = 2130968794;
        public static final int fontProviderAuthority = 2130968796;
        public static final int fontProviderCerts = 2130968797;
        public static final int fontProviderFetchStrategy = 2130968798;
        public static final int fontProviderFetchTimeout = 2130968799;
        public static final int fontProviderPackage = 2130968800;
        public static final int fontProviderQuery = 2130968801;
        public static final int fontStyle = 2130968802;
        public static final int fontWeight = 2130968803;
        public static final int imageAspectRatio = 2130968825;
        public static final int imageAspectRatioAdjust = 2130968826;
        public static final int keylines = 2130968839;
        public static final int layout_anchor = 2130968892;
        public static final int layout_anchorGravity = 2130968893;
        public static final int layout_behavior = 2130968894;
        public static final int layout_dodgeInsetEdges = 2130968938;
        public static final int layout_insetEdge = 2130968947;
        public static final int layout_keyline = 2130968948;
        public static final int scopeUris = 2130969022;
        public static final int statusBarBackground = 2130969056;

        private attr() {
        }
    }

    public static final class color {
        public static final int collect_translucent_black = 2131099710;
        public static final int colorAccent = 2131099711;
        public static final int colorPrimary = 2131099712;
        public static final int colorPrimaryDark = 2131099713;
        public static final int common_google_signin_btn_text_dark = 2131099736;
        public static final int common_google_signin_btn_text_dark_default = 2131099737;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099738;
        public static final int common_google_signin_btn_text_dark_focused = 2131099739;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099740;
        public static final int common_google_signin_btn_text_light = 2131099741;
        public static final int common_google_signin_btn_text_light_default = 2131099742;
        public static final int common_google_signin_btn_text_light_disabled = 2131099743;
        public static final int common_google_signin_btn_text_light_focused = 2131099744;
        public static final int common_google_signin_btn_text_light_pressed = 2131099745;
        public static final int common_google_signin_btn_tint = 2131099746;
        public static final int notification_action_color_filter = 2131099829;
        public static final int notification_icon_bg_color = 2131099830;
        public static final int notification_material_background_media_default_color = 2131099831;
        public static final int primary_text_default_material_dark = 2131099836;
        public static final int ripple_material_light = 2131099841;
        public static final int secondary_text_default_material_dark = 2131099842;
        public static final int secondary_text_default_material_light = 2131099843;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165263;
        public static final int compat_button_inset_vertical_material = 2131165264;
        public static final int compat_button_padding_horizontal_material = 2131165265;
        public static final int compat_button_padding_vertical_material = 2131165266;
        public static final int compat_control_corner_material = 2131165267;
        public static final int notification_action_icon_size = 2131165387;
        public static final int notification_action_text_size = 2131165388;
        public static final int notification_big_circle_margin = 2131165389;
        public static final int notification_content_margin_start = 2131165390;
        public static final int notification_large_icon_height = 2131165391;
        public static final int notification_large_icon_width = 2131165392;
        public static final int notification_main_column_padding_top = 2131165393;
        public static final int notification_media_narrow_margin = 2131165394;
        public static final int notification_right_icon_size = 2131165395;
        public static final int notification_right_side_padding_top = 2131165396;
        public static final int notification_small_icon_background_padding = 2131165397;
        public static final int notification_small_icon_size_as_large = 2131165398;
        public static final int notification_subtext_size = 2131165399;
        public static final int notification_top_pad = 2131165400;
        public static final int notification_top_pad_large_text = 2131165401;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int collect_bg_text_splash_timer = 2131230888;
        public static final int collect_defaule_icon_close = 2131230889;
        public static final int collect_default_icon_logo = 2131230890;
        public static final int collect_default_logo_1 = 2131230891;
        public static final int collect_default_picture = 2131230892;
        public static final int collect_default_picture_1 = 2131230893;
        public static final int collect_dislike_icon = 2131230894;
        public static final int collect_rect_text_ring_bg = 2131230895;
        public static final int collect_rect_text_solid_bg_1 = 2131230896;
        public static final int collect_rect_text_solid_grey = 2131230897;
        public static final int collect_selected_transparent = 2131230898;
        public static final int collect_vector_close = 2131230899;
        public static final int common_full_open_on_phone = 2131230900;
        public static final int common_google_signin_btn_icon_dark = 2131230901;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230902;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230903;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230904;
        public static final int common_google_signin_btn_icon_disabled = 2131230905;
        public static final int common_google_signin_btn_icon_light = 2131230906;
        public static final int common_google_signin_btn_icon_light_focused = 2131230907;
        public static final int common_google_signin_btn_icon_light_normal = 2131230908;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230909;
        public static final int common_google_signin_btn_text_dark = 2131230910;
        public static final int common_google_signin_btn_text_dark_focused = 2131230911;
        public static final int common_google_signin_btn_text_dark_normal = 2131230912;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230913;
        public static final int common_google_signin_btn_text_disabled = 2131230914;
        public static final int common_google_signin_btn_text_light = 2131230915;
        public static final int common_google_signin_btn_text_light_focused = 2131230916;
        public static final int common_google_signin_btn_text_light_normal = 2131230917;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230918;
        public static final int googleg_disabled_color_18 = 2131231149;
        public static final int googleg_standard_color_18 = 2131231150;
        public static final int notification_action_background = 2131231727;
        public static final int notification_bg = 2131231728;
        public static final int notification_bg_low = 2131231729;
        public static final int notification_bg_low_normal = 2131231730;
        public static final int notification_bg_low_pressed = 2131231731;
        public static final int notification_bg_normal = 2131231732;
        public static final int notification_bg_normal_pressed = 2131231733;
        public static final int notification_icon_background = 2131231734;
        public static final int notification_template_icon_bg = 2131231735;
        public static final int notification_template_icon_low_bg = 2131231736;
        public static final int notification_tile_bg = 2131231737;
        public static final int notify_panel_notification_icon_bg = 2131231738;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296270;
        public static final int action_container = 2131296278;
        public static final int action_divider = 2131296280;
        public static final int action_image = 2131296281;
        public static final int action_text = 2131296287;
        public static final int actions = 2131296288;
        public static final int ad_close = 2131296293;
        public static final int ad_container = 2131296294;
        public static final int ad_iv = 2131296300;
        public static final int ad_lb = 2131296302;
        public static final int ad_rb = 2131296304;
        public static final int adjust_height = 2131296317;
        public static final int adjust_width = 2131296318;
        public static final int async = 2131296368;
        public static final int auto = 2131296369;
        public static final int banner_close = 2131296380;
        public static final int banner_iv = 2131296383;
        public static final int banner_root = 2131296384;
        public static final int banner_text_container = 2131296385;
        public static final int blocking = 2131296416;
        public static final int bottom = 2131296418;
        public static final int cancel_action = 2131296437;
        public static final int chronometer = 2131296455;
        public static final int click_bn = 2131296459;
        public static final int close_iv = 2131296467;
        public static final int compress_container = 2131296495;
        public static final int dark = 2131296538;
        public static final int debug_label = 2131296539;
        public static final int debug_status = 2131296540;
        public static final int debug_switch = 2131296541;
        public static final int desc_tv = 2131296555;
        public static final int download_label = 2131296610;
        public static final int download_status = 2131296612;
        public static final int download_switch = 2131296616;
        public static final int end = 2131296629;
        public static final int end_padder = 2131296630;
        public static final int extend_0 = 2131296648;
        public static final int extend_1 = 2131296649;
        public static final int extend_2 = 2131296650;
        public static final int extend_3 = 2131296651;
        public static final int extend_container = 2131296652;
        public static final int forever = 2131296667;
        public static final int full_container = 2131296668;
        public static final int icon = 2131296718;
        public static final int icon_group = 2131296720;
        public static final int icon_iv = 2131296722;
        public static final int icon_only = 2131296723;
        public static final int img_iv = 2131296778;
        public static final int info = 2131296783;
        public static final int italic = 2131296789;
        public static final int left = 2131297548;
        public static final int light = 2131297553;
        public static final int line1 = 2131297555;
        public static final int line3 = 2131297556;
        public static final int logo_iv = 2131297661;
        public static final int media_actions = 2131297684;
        public static final int native_ad_container = 2131297728;
        public static final int none = 2131297772;
        public static final int normal = 2131297773;
        public static final int notification_background = 2131297780;
        public static final int notification_main_column = 2131297781;
        public static final int notification_main_column_container = 2131297782;
        public static final int right = 2131297901;
        public static final int right_icon = 2131297903;
        public static final int right_side = 2131297906;
        public static final int sdk_ver = 2131297971;
        public static final int setting_btn0 = 2131297986;
        public static final int setting_debug = 2131297987;
        public static final int setting_download = 2131297988;
        public static final int splash_iv = 2131298056;
        public static final int splash_skipped = 2131298057;
        public static final int splash_skipped_container = 2131298058;
        public static final int standard = 2131298068;
        public static final int start = 2131298069;
        public static final int status_bar_latest_event_content = 2131298071;
        public static final int text = 2131298097;
        public static final int text2 = 2131298098;
        public static final int time = 2131298113;
        public static final int title = 2131298122;
        public static final int title_tv = 2131298128;
        public static final int top = 2131298133;
        public static final int top_rl = 2131298139;
        public static final int wide = 2131298527;
        public static final int zmt_ad_image_layout4 = 2131298556;
        public static final int zmt_item_ad_RelativeLayout1 = 2131298558;
        public static final int zmt_item_ad_RelativeLayout2 = 2131298559;
        public static final int zmt_item_ad_RelativeLayout3 = 2131298560;
        public static final int zmt_item_ad_click_RelativeLayout = 2131298561;
        public static final int zmt_item_ad_container2 = 2131298562;
        public static final int zmt_item_ad_des_textView1 = 2131298563;
        public static final int zmt_item_ad_des_textView2 = 2131298564;
        public static final int zmt_item_ad_des_textView3 = 2131298565;
        public static final int zmt_item_ad_des_textView4 = 2131298566;
        public static final int zmt_item_ad_des_textView5 = 2131298567;
        public static final int zmt_item_ad_imageView1 = 2131298568;
        public static final int zmt_item_ad_imageView2 = 2131298569;
        public static final int zmt_item_ad_imageView3 = 2131298570;
        public static final int zmt_item_ad_title_textView1 = 2131298574;
        public static final int zmt_item_ad_title_textView2 = 2131298575;
        public static final int zmt_item_ad_title_textView3 = 2131298576;
        public static final int zmt_item_ad_title_textView4 = 2131298577;
        public static final int zmt_item_ad_title_textView5 = 2131298578;
        public static final int zmt_item_ad_video5 = 2131298579;
        public static final int zmt_item_advertising_textView1 = 2131298580;
        public static final int zmt_item_advertising_textView2 = 2131298581;
        public static final int zmt_item_advertising_textView3 = 2131298582;
        public static final int zmt_item_advertising_textView4 = 2131298583;
        public static final int zmt_item_advertising_textView5 = 2131298584;
        public static final int zmt_item_close_imageView1 = 2131298585;
        public static final int zmt_item_close_imageView2 = 2131298586;
        public static final int zmt_item_close_imageView3 = 2131298587;
        public static final int zmt_item_close_imageView4 = 2131298588;
        public static final int zmt_item_close_imageView5 = 2131298589;
        public static final int zmt_item_logo_imageView1 = 2131298590;
        public static final int zmt_item_logo_imageView2 = 2131298591;
        public static final int zmt_item_logo_imageView3 = 2131298592;
        public static final int zmt_item_logo_imageView4 = 2131298593;
        public static final int zmt_item_logo_imageView5 = 2131298594;
        public static final int zmt_webView = 2131298595;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361799;
        public static final int status_bar_notification_info_maxnum = 2131361803;

        private integer() {
        }
    }

    public static final class layout {
        public static final int adapter_dialog_interstitial_zmt = 2131427403;
        public static final int adapter_float_view_download_status = 2131427404;
        public static final int collect_activity_oppo_tools = 2131427413;
        public static final int collect_activity_setting = 2131427414;
        public static final int collect_adapter_item_ad_style1 = 2131427415;
        public static final int collect_adapter_item_ad_style2 = 2131427416;
        public static final int collect_adapter_item_ad_style3 = 2131427417;
        public static final int collect_adapter_item_ad_style4 = 2131427418;
        public static final int collect_adapter_item_ad_style5 = 2131427419;
        public static final int collect_splash_bottom_area = 2131427420;
        public static final int collect_view_banner_package_empty = 2131427421;
        public static final int collect_view_banner_zmt = 2131427422;
        public static final int collect_view_feed_ui = 2131427423;
        public static final int collect_view_float_window = 2131427424;
        public static final int collect_view_full_package_empty = 2131427425;
        public static final int collect_view_splash_zmt = 2131427426;
        public static final int notification_action = 2131427870;
        public static final int notification_action_tombstone = 2131427871;
        public static final int notification_media_action = 2131427872;
        public static final int notification_media_cancel_action = 2131427873;
        public static final int notification_template_big_media = 2131427874;
        public static final int notification_template_big_media_custom = 2131427875;
        public static final int notification_template_big_media_narrow = 2131427876;
        public static final int notification_template_big_media_narrow_custom = 2131427877;
        public static final int notification_template_custom_big = 2131427878;
        public static final int notification_template_icon_group = 2131427879;
        public static final int notification_template_lines_media = 2131427880;
        public static final int notification_template_media = 2131427881;
        public static final int notification_template_media_custom = 2131427882;
        public static final int notification_template_part_chronometer = 2131427883;
        public static final int notification_template_part_time = 2131427884;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131624050;
        public static final int common_google_play_services_enable_text = 2131624051;
        public static final int common_google_play_services_enable_title = 2131624052;
        public static final int common_google_play_services_install_button = 2131624053;
        public static final int common_google_play_services_install_text = 2131624054;
        public static final int common_google_play_services_install_title = 2131624055;
        public static final int common_google_play_services_notification_channel_name = 2131624056;
        public static final int common_google_play_services_notification_ticker = 2131624057;
        public static final int common_google_play_services_unknown_issue = 2131624058;
        public static final int common_google_play_services_unsupported_text = 2131624059;
        public static final int common_google_play_services_update_button = 2131624060;
        public static final int common_google_play_services_update_text = 2131624061;
        public static final int common_google_play_services_update_title = 2131624062;
        public static final int common_google_play_services_updating_text = 2131624063;
        public static final int common_google_play_services_wear_update_text = 2131624064;
        public static final int common_open_on_phone = 2131624065;
        public static final int common_signin_button_text = 2131624066;
        public static final int common_signin_button_text_long = 2131624067;
        public static final int status_bar_notification_info_overflow = 2131624248;

        private string() {
        }
    }

    public static final class style {
        public static final int CollectAppTheme = 2131689652;
        public static final int CollectOppoTheme = 2131689653;
        public static final int CollectSplashTheme = 2131689654;
        public static final int CollectTransparentDialog = 2131689655;
        public static final int TextAppearance_Compat_Notification = 2131689751;
        public static final int TextAppearance_Compat_Notification_Info = 2131689752;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689753;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689754;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689755;
        public static final int TextAppearance_Compat_Notification_Media = 2131689756;
        public static final int TextAppearance_Compat_Notification_Time = 2131689757;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689758;
        public static final int TextAppearance_Compat_Notification_Title = 2131689759;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689760;
        public static final int Widget_Compat_NotificationActionContainer = 2131689883;
        public static final int Widget_Compat_NotificationActionText = 2131689884;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {16843173, 16843551, R.attr.alpha};
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_alpha = 2;
        public static final int[] CoordinatorLayout = {R.attr.keylines, R.attr.statusBarBackground};
        public static final int[] CoordinatorLayout_Layout = {16842931, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = {R.attr.font, R.attr.fontStyle, R.attr.fontWeight};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2131820552;

        private xml() {
        }
    }
}

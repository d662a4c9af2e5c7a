package com.ralvirex.taxibooker.kingkabs.chester;

public final class R {
  private R() {}

  public static final class bool {
    private bool() {}

    public static int extensionAutocodePackage = 2131034116;

    public static int google_pay_enabled = 2131034117;

    public static int pickupLaterButtonAvailable = 2131034119;

    public static int productionEnv = 2131034120;
  }

  public static final class color {
    private color() {}

    public static int booking_details_options_date_button_bg = 2131099718;

    public static int booking_details_options_date_button_pressed_bg = 2131099719;

    public static int bottom_button_bg = 2131099744;

    public static int bottom_button_pressed_bg = 2131099746;

    public static int confirm_job_button_individual = 2131099789;

    public static int confirm_job_button_individual_disabled = 2131099790;

    public static int confirm_job_button_individual_placeholder = 2131099791;

    public static int confirm_job_button_individual_pressed = 2131099792;

    public static int confirm_job_button_subtext_corporate_color = 2131099793;

    public static int confirm_job_button_subtext_individual_color = 2131099794;

    public static int confirm_pickup_button_date_corporate_color = 2131099796;

    public static int confirm_pickup_button_date_individual_color = 2131099797;

    public static int confirm_pickup_button_disabled_bg = 2131099798;

    public static int confirm_pickup_button_text_color = 2131099802;

    public static int confirm_pickup_now_button_corporate_color = 2131099805;

    public static int confirm_pickup_now_button_individual_color = 2131099806;

    public static int corporate_booking_details_add_stop_icon_color = 2131099813;

    public static int corporate_city_background_color = 2131099816;

    public static int corporate_city_front_color = 2131099817;

    public static int corporate_city_middle_color = 2131099818;

    public static int corporate_city_profile_header_bottom_gradient_start_color = 2131099819;

    public static int corporate_city_profile_header_image_shadow_color = 2131099820;

    public static int corporate_city_sky_color = 2131099822;

    public static int corporate_confirm_pickup_button_bg = 2131099824;

    public static int corporate_confirm_pickup_button_pressed_bg = 2131099825;

    public static int corporate_confirm_success_booking_button_bg = 2131099826;

    public static int corporate_confirm_success_booking_button_pressed_bg = 2131099827;

    public static int corporate_dialog_header_bg = 2131099832;

    public static int corporate_journey_rating_filled = 2131099834;

    public static int corporate_pickup_circuit_lock_box_bg = 2131099840;

    public static int corporate_pickup_circuit_lock_text_color = 2131099841;

    public static int corporate_plain_color = 2131099842;

    public static int corporate_price_info_layout_color = 2131099843;

    public static int corporate_primary_color = 2131099844;

    public static int corporate_primary_color_pressed = 2131099845;

    public static int corporate_primary_navigation_menu_gradient_bottom_color = 2131099846;

    public static int corporate_primary_navigation_menu_gradient_start_color = 2131099847;

    public static int corporate_primary_shadow_color = 2131099848;

    public static int corporate_primary_text_color = 2131099849;

    public static int corporate_progress_bar_color = 2131099850;

    public static int corporate_toolbar_bg = 2131099852;

    public static int corporate_toolbar_navigation_button_color = 2131099855;

    public static int corporate_toolbar_text_color = 2131099856;

    public static int current_position_pin_bg = 2131099861;

    public static int current_position_pin_ring_end_color = 2131099867;

    public static int current_position_pin_ring_start_color = 2131099868;

    public static int customer_type_corporate_button_bg = 2131099878;

    public static int customer_type_corporate_button_icon_tint = 2131099879;

    public static int customer_type_corporate_button_pressed_bg = 2131099880;

    public static int customer_type_individual_button_bg = 2131099881;

    public static int customer_type_individual_button_icon_tint = 2131099882;

    public static int customer_type_individual_button_pressed_bg = 2131099883;

    public static int delivery_activity_back_button_color = 2131099895;

    public static int delivery_activity_confirm_button_icon_color = 2131099896;

    public static int discount_indicator_bg = 2131099978;

    public static int discount_indicator_value_bg = 2131099979;

    public static int favorite_addresses_list_empty_holder_button_text_color_corporate = 2131099999;

    public static int favorite_addresses_list_empty_holder_button_text_color_individual = 2131100000;

    public static int favorite_addresses_list_empty_holder_color_corporate = 2131100001;

    public static int favorite_addresses_list_empty_holder_color_individual = 2131100002;

    public static int favorite_addresses_list_empty_holder_sidebar_logo_bg_corporate = 2131100007;

    public static int favorite_addresses_list_empty_holder_sidebar_logo_bg_individual = 2131100008;

    public static int favorite_addresses_list_empty_holder_toolbar_button_color_corporate = 2131100009;

    public static int favorite_addresses_list_empty_holder_toolbar_button_color_individual = 2131100010;

    public static int favorite_addresses_list_empty_menu_color = 2131100013;

    public static int history_item_action_button_bg = 2131100050;

    public static int history_item_action_button_pressed_bg = 2131100051;

    public static int history_item_activity_action_button_icon_corporate_color = 2131100053;

    public static int history_item_activity_action_button_icon_individual_color = 2131100054;

    public static int history_item_delivery_toolbar_icon_color = 2131100065;

    public static int ic_launcher_background = 2131100081;

    public static int individual_booking_details_add_stop_icon_color = 2131100086;

    public static int individual_city_background_color = 2131100089;

    public static int individual_city_front_color = 2131100090;

    public static int individual_city_middle_color = 2131100091;

    public static int individual_city_profile_header_bottom_gradient_start_color = 2131100092;

    public static int individual_city_profile_header_image_shadow_color = 2131100093;

    public static int individual_city_sky_color = 2131100095;

    public static int individual_confirm_pickup_button_bg = 2131100097;

    public static int individual_confirm_pickup_button_pressed_bg = 2131100098;

    public static int individual_confirm_success_booking_button_bg = 2131100099;

    public static int individual_confirm_success_booking_button_pressed_bg = 2131100100;

    public static int individual_dialog_header_bg = 2131100105;

    public static int individual_journey_rating_filled = 2131100108;

    public static int individual_pickup_circuit_lock_box_bg = 2131100112;

    public static int individual_pickup_circuit_lock_text_color = 2131100113;

    public static int individual_plain_color = 2131100114;

    public static int individual_price_info_layout_color = 2131100115;

    public static int individual_primary_color = 2131100116;

    public static int individual_primary_color_pressed = 2131100117;

    public static int individual_primary_navigation_menu_gradient_bottom_color = 2131100118;

    public static int individual_primary_navigation_menu_gradient_start_color = 2131100119;

    public static int individual_primary_shadow_color = 2131100120;

    public static int individual_primary_text_color = 2131100121;

    public static int individual_progress_bar_color = 2131100125;

    public static int individual_toolbar_bg = 2131100128;

    public static int individual_toolbar_navigation_button_color = 2131100131;

    public static int individual_toolbar_text_color = 2131100132;

    public static int item_address_search_hint_color = 2131100134;

    public static int item_address_search_text_color = 2131100135;

    public static int item_address_search_text_cursor_color = 2131100136;

    public static int item_address_select_icon_arrow_color = 2131100137;

    public static int kingkabs_black = 2131100150;

    public static int kingkabs_yellow = 2131100151;

    public static int kingkabs_yellow_disabled = 2131100152;

    public static int kingkabs_yellow_pressed = 2131100153;

    public static int map_pin_color = 2131100789;

    public static int my_address_toolbar_search_address_edit_text_corporate_bg = 2131101018;

    public static int my_address_toolbar_search_address_edit_text_individual_bg = 2131101019;

    public static int navigation_menu_bg = 2131101021;

    public static int navigation_menu_item_divider_color = 2131101023;

    public static int navigation_menu_item_icon_bg = 2131101024;

    public static int navigation_menu_item_pressed_bg = 2131101025;

    public static int navigation_menu_item_text_color = 2131101026;

    public static int navigation_menu_profile_name_text_color = 2131101028;

    public static int navigation_menu_switch_account_bg = 2131101029;

    public static int navigation_menu_switch_account_pressed_bg = 2131101030;

    public static int navigation_menu_switch_icon_bg = 2131101031;

    public static int navigation_menu_switch_text_color = 2131101032;

    public static int password_digit_bg = 2131101038;

    public static int pickup_later_button_subtext_color = 2131101052;

    public static int pickup_later_button_text_color = 2131101053;

    public static int pickup_now_button_subtext_color = 2131101054;

    public static int pickup_now_button_text_color = 2131101055;

    public static int primary_text = 2131101066;

    public static int progress_layout_corporate_bg = 2131101082;

    public static int progress_layout_individual_bg = 2131101083;

    public static int progress_reveal_bg_corporate = 2131101086;

    public static int progress_reveal_bg_individual = 2131101087;

    public static int recent_address_marker_default_color = 2131101095;

    public static int recent_address_marker_info_view_bg = 2131101096;

    public static int search_address_edit_text_corporate_bg = 2131101118;

    public static int search_address_edit_text_individual_bg = 2131101120;

    public static int service_carousel_item_delay_text_bg = 2131101163;

    public static int service_default_color = 2131101170;

    public static int submit_modal_dialog_negative_button_bg = 2131101285;

    public static int submit_modal_dialog_negative_button_pressed_bg = 2131101290;

    public static int submit_modal_dialog_positive_button_corporate_bg = 2131101291;

    public static int submit_modal_dialog_positive_button_corporate_icon = 2131101292;

    public static int submit_modal_dialog_positive_button_corporate_pressed_bg = 2131101293;

    public static int submit_modal_dialog_positive_button_corporate_text = 2131101294;

    public static int submit_modal_dialog_positive_button_individual_bg = 2131101295;

    public static int submit_modal_dialog_positive_button_individual_icon = 2131101296;

    public static int submit_modal_dialog_positive_button_individual_pressed_bg = 2131101297;

    public static int submit_modal_dialog_positive_button_individual_text = 2131101298;

    public static int submit_modal_dialog_positive_button_progress_color = 2131101299;

    public static int success_registration_button = 2131101304;

    public static int success_registration_button_disabled = 2131101305;

    public static int success_registration_button_icon_tint = 2131101306;

    public static int success_registration_button_pressed = 2131101307;

    public static int terms_conditions_button_icon_tint = 2131101318;

    public static int welcome_city_gradient_start_color = 2131101343;

    public static int welcome_transition_corporate_layout_bg = 2131101354;

    public static int welcome_transition_individual_layout_bg = 2131101355;
  }

  public static final class dimen {
    private dimen() {}

    public static int history_details_fragment_delivery_height = 2131165362;

    public static int history_details_fragment_height = 2131165363;

    public static int history_item_map_fragment_layout_margin_bottom = 2131165366;

    public static int history_item_map_passenger_location_layout_margin_bottom = 2131165367;
  }

  public static final class drawable {
    private drawable() {}

    public static int company_logo = 2131230965;

    public static int ic_notification_app_icon = 2131231272;

    public static int ic_profile_account_info_main_image_individual_kingkabs = 2131231303;

    public static int menu_company_logo = 2131231477;
  }

  public static final class font {
    private font() {}

    public static int bold = 2131296256;

    public static int italic = 2131296258;

    public static int light = 2131296259;

    public static int regular = 2131296260;

    public static int semibold = 2131296261;
  }

  public static final class integer {
    private integer() {}

    public static int pickupLaterButtonWeight = 2131492939;

    public static int pickupNowButtonWeight = 2131492940;

    public static int welcomeScreenBackgroundMode = 2131492952;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131820544;

    public static int ic_launcher_foreground = 2131820545;

    public static int ic_launcher_round = 2131820546;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2132082796;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132082922;

    public static int com_google_firebase_crashlytics_version_control_info = 2132082923;

    public static int defaultCountryCode = 2132083005;

    public static int default_map_location_latitude = 2132083007;

    public static int default_map_location_longitude = 2132083008;

    public static int gcm_defaultSenderId = 2132083072;

    public static int google_api_key = 2132083081;

    public static int google_app_id = 2132083082;

    public static int google_crash_reporting_api_key = 2132083083;

    public static int google_maps_key = 2132083084;

    public static int google_storage_bucket = 2132083085;

    public static int project_id = 2132083528;

    public static int serverUri = 2132083611;
  }

  public static final class style {
    private style() {}

    public static int baseTextView = 2132149553;

    public static int navigationMenuImage = 2132149566;

    public static int welcomeActivity_companyLogo = 2132149584;
  }
}

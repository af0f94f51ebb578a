/*
 * Maps each string resource name to a distinct int id, so that code can refer to text through a
 * constant rather than a literal. The class holds no state and has no behavior: it has 427 public
 * static final int fields. Their values rise by exactly one per field, from 2131755008 to
 * 2131755434, in character-code order of the field names. Nothing needs to be called first, and no
 * field depends on another at run time.
 */
package net.sollelor.app;

public final class R$string {
  /**
   * The only constructor is private and empty, so no code outside this class can create an
   * instance. Together with the final class modifier, this makes the type purely a namespace for
   * the constants below, reached as R$string.name without an object.
   */
  private R$string() {}

  /**
   * Allow holds the lowest value in the class, 2131755008, which is 0x7F100000 in hexadecimal. The
   * last field, zip, is 0x7F1001AA, so across all 427 fields only the last three hex digits
   * change. A field's position can be recovered by subtraction: its value minus 2131755008 gives
   * its zero-based index in the list.
   */
  public static final int Allow = 2131755008;

  /**
   * Each field is a static final int with a constant initializer, so the Java compiler copies the
   * number itself into every class that reads it instead of loading it from here at run time. A
   * changed value here therefore has no effect on already compiled callers until they are
   * recompiled; until then they keep the old number.
   */
  public static final int Audio_filter = 2131755009;

  public static final int Change_filters = 2131755010;

  /**
   * Because these fields are compile-time constants, they may also serve as case labels in a
   * switch over an int. No two fields in this class share a value, so switching over several of
   * them cannot cause a duplicate-label error.
   */
  public static final int Copy_complete = 2131755011;

  /**
   * Reading a value by name at run time through reflection, as
   * R$string.class.getField("Deny").getInt(null), returns 2131755012, the same number the compiler
   * would inline.
   */
  public static final int Deny = 2131755012;

  public static final int Document_filter = 2131755013;

  public static final int Extract_selected_file = 2131755014;

  /**
   * Filtering (2131755015) comes just before Filters_not_changed (2131755016). The names agree up
   * to "Filter", and at the next character 'i' ranks below 's', so Filtering gets the lower id.
   */
  public static final int Filtering = 2131755015;

  public static final int Filters_not_changed = 2131755016;

  public static final int Large = 2131755017;

  public static final int Medium = 2131755018;

  public static final int Open = 2131755019;

  public static final int Photo_filter = 2131755020;

  /**
   * Worked index example: Quit is 2131755021, and 2131755021 minus 2131755008 is 13, so it is the
   * fourteenth field. Counting from Allow through Photo_filter gives the thirteen fields before
   * it.
   */
  public static final int Quit = 2131755021;

  public static final int Restore_up_to_10 = 2131755022;

  public static final int Settings = 2131755023;

  /**
   * Large, Medium and Small are not adjacent: Open, Photo_filter, Quit, Restore_up_to_10 and
   * Settings fall between Medium (2131755018) and Small (2131755024). Related names get
   * neighbouring ids only when they also sort together.
   */
  public static final int Small = 2131755024;

  public static final int Storage_deniedForever_message = 2131755025;

  public static final int Terms_of_Service = 2131755026;

  /**
   * Terms_of_Service_link directly follows Terms_of_Service, one higher, because when one name is
   * a prefix of another the shorter name sorts first. The same rule puts network_error before
   * network_error2 further down.
   */
  public static final int Terms_of_Service_link = 2131755027;

  /**
   * Zip_filter, 2131755028, is the last name beginning with a capital letter. The very next id
   * goes to abc_action_bar_home_description, because every capital letter has a lower character
   * code than every lowercase one, so all 21 capitalised names occupy the first 21 values.
   */
  public static final int Zip_filter = 2131755028;

  /**
   * The names starting with abc_ form one unbroken run of 27 ids, 2131755029 through 2131755055,
   * since nothing else sorts between them. Any id in that range within this class belongs to one
   * of these names.
   */
  public static final int abc_action_bar_home_description = 2131755029;

  public static final int abc_action_bar_up_description = 2131755030;

  public static final int abc_action_menu_overflow_description = 2131755031;

  public static final int abc_action_mode_done = 2131755032;

  public static final int abc_activity_chooser_view_see_all = 2131755033;

  public static final int abc_activitychooserview_choose_application = 2131755034;

  public static final int abc_capital_off = 2131755035;

  public static final int abc_capital_on = 2131755036;

  public static final int abc_menu_alt_shortcut_label = 2131755037;

  public static final int abc_menu_ctrl_shortcut_label = 2131755038;

  public static final int abc_menu_delete_shortcut_label = 2131755039;

  public static final int abc_menu_enter_shortcut_label = 2131755040;

  public static final int abc_menu_function_shortcut_label = 2131755041;

  public static final int abc_menu_meta_shortcut_label = 2131755042;

  public static final int abc_menu_shift_shortcut_label = 2131755043;

  public static final int abc_menu_space_shortcut_label = 2131755044;

  public static final int abc_menu_sym_shortcut_label = 2131755045;

  public static final int abc_prepend_shortcut_label = 2131755046;

  public static final int abc_search_hint = 2131755047;

  public static final int abc_searchview_description_clear = 2131755048;

  public static final int abc_searchview_description_query = 2131755049;

  public static final int abc_searchview_description_search = 2131755050;

  public static final int abc_searchview_description_submit = 2131755051;

  public static final int abc_searchview_description_voice = 2131755052;

  public static final int abc_shareactionprovider_share_with = 2131755053;

  public static final int abc_shareactionprovider_share_with_application = 2131755054;

  public static final int abc_toolbar_collapse_description = 2131755055;

  /**
   * action_goto takes 2131755056, immediately after the abc_ run ends at 2131755055, because at
   * the second character 'b' ranks below 'c'.
   */
  public static final int action_goto = 2131755056;

  public static final int action_recover = 2131755057;

  public static final int action_stop_searching = 2131755058;

  public static final int adLoading = 2131755059;

  public static final int add_to = 2131755060;

  public static final int admob_app_id = 2131755061;

  public static final int agentweb_camera = 2131755062;

  public static final int agentweb_cancel = 2131755063;

  public static final int agentweb_click_open = 2131755064;

  public static final int agentweb_coming_soon_download = 2131755065;

  public static final int agentweb_continue = 2131755066;

  public static final int agentweb_current_downloaded_length = 2131755067;

  public static final int agentweb_current_downloading_progress = 2131755068;

  public static final int agentweb_default_page_error = 2131755069;

  public static final int agentweb_download = 2131755070;

  public static final int agentweb_download_fail = 2131755071;

  public static final int agentweb_download_task_has_been_exist = 2131755072;

  public static final int agentweb_file_chooser = 2131755073;

  public static final int agentweb_file_download = 2131755074;

  public static final int agentweb_honeycomblow = 2131755075;

  public static final int agentweb_leave = 2131755076;

  public static final int agentweb_leave_app_and_go_other_page = 2131755077;

  public static final int agentweb_loading = 2131755078;

  public static final int agentweb_max_file_length_limit = 2131755079;

  public static final int agentweb_message_show_continue = 2131755080;

  public static final int agentweb_message_show_ssl_error = 2131755081;

  public static final int agentweb_message_show_ssl_expired = 2131755082;

  public static final int agentweb_message_show_ssl_hostname_mismatch = 2131755083;

  public static final int agentweb_message_show_ssl_not_yet_valid = 2131755084;

  public static final int agentweb_message_show_ssl_untrusted = 2131755085;

  public static final int agentweb_tips = 2131755086;

  public static final int agentweb_title_ssl_error = 2131755087;

  public static final int agentweb_trickter = 2131755088;

  public static final int ago = 2131755089;

  public static final int album = 2131755090;

  public static final int all = 2131755091;

  public static final int all_files_copied_vault = 2131755092;

  public static final int ando_str_all_file_size = 2131755093;

  public static final int ando_str_count_max = 2131755094;

  public static final int ando_str_count_min = 2131755095;

  public static final int ando_str_single_file_size = 2131755096;

  public static final int ando_str_single_file_type_mismatch = 2131755097;

  public static final int androidx_startup = 2131755098;

  public static final int app_exit = 2131755099;

  /**
   * app_exit is followed by its longer relatives app_exit_desc through app_exit_title: nine ids,
   * 2131755100 to 2131755108. The base name comes first under the prefix rule, and the suffixes
   * then follow their own order: desc before keep, before quit, before scan, before title.
   */
  public static final int app_exit_desc = 2131755100;

  public static final int app_exit_desc_no_scan = 2131755101;

  public static final int app_exit_desc_no_scan_files = 2131755102;

  public static final int app_exit_desc_no_scan_photo = 2131755103;

  public static final int app_exit_desc_no_scan_video = 2131755104;

  public static final int app_exit_keep_protection = 2131755105;

  public static final int app_exit_quit_completely = 2131755106;

  public static final int app_exit_scan_now = 2131755107;

  public static final int app_exit_title = 2131755108;

  /**
   * app_name (2131755109) follows app_exit_title (2131755108) because 'e' ranks below 'n'.
   * appbar_scrolling_view_behavior comes after app_name, not before it, because the underscore
   * code 0x5F is below lowercase 'b' at 0x62, so every "app_" name precedes "appbar".
   */
  public static final int app_name = 2131755109;

  public static final int appbar_scrolling_view_behavior = 2131755110;

  public static final int audio = 2131755111;

  public static final int back_to_previous_directory = 2131755112;

  public static final int blurry_photo = 2131755113;

  public static final int bottom_sheet_behavior = 2131755114;

  public static final int bottomsheet_action_expand_halfway = 2131755115;

  public static final int cancel = 2131755116;

  public static final int character_counter_content_description = 2131755117;

  public static final int character_counter_overflowed_content_description = 2131755118;

  public static final int character_counter_pattern = 2131755119;

  public static final int chip_text = 2131755120;

  public static final int cleanup = 2131755121;

  public static final int clear_search_history = 2131755122;

  public static final int clear_text_end_icon_content_description = 2131755123;

  public static final int click_to_view = 2131755124;

  /**
   * The common_ names take seventeen consecutive ids, 2131755125 through 2131755141. Their order
   * is set only by the text after the shared prefix: enable, install, notification, unknown,
   * unsupported, update, updating, wear, then open and signin.
   */
  public static final int common_google_play_services_enable_button = 2131755125;

  public static final int common_google_play_services_enable_text = 2131755126;

  public static final int common_google_play_services_enable_title = 2131755127;

  public static final int common_google_play_services_install_button = 2131755128;

  public static final int common_google_play_services_install_text = 2131755129;

  public static final int common_google_play_services_install_title = 2131755130;

  public static final int common_google_play_services_notification_channel_name = 2131755131;

  public static final int common_google_play_services_notification_ticker = 2131755132;

  public static final int common_google_play_services_unknown_issue = 2131755133;

  public static final int common_google_play_services_unsupported_text = 2131755134;

  public static final int common_google_play_services_update_button = 2131755135;

  public static final int common_google_play_services_update_text = 2131755136;

  public static final int common_google_play_services_update_title = 2131755137;

  public static final int common_google_play_services_updating_text = 2131755138;

  public static final int common_google_play_services_wear_update_text = 2131755139;

  public static final int common_open_on_phone = 2131755140;

  public static final int common_signin_button_text = 2131755141;

  public static final int common_signin_button_text_long = 2131755142;

  public static final int copy_to_vault = 2131755143;

  public static final int copy_toast_msg = 2131755144;

  public static final int count_min = 2131755145;

  /**
   * count_min, count_month and count_years sit at 2131755145 to 2131755147. Their order follows
   * from "mi" ranking below "mo", and 'm' below 'y'.
   */
  public static final int count_month = 2131755146;

  public static final int count_years = 2131755147;

  public static final int current_protection_period = 2131755148;

  public static final int day = 2131755149;

  public static final int decompressing = 2131755150;

  public static final int default_web_client_id = 2131755151;

  public static final int delete = 2131755152;

  public static final int desc_file_location = 2131755153;

  public static final int desc_file_size = 2131755154;

  public static final int desc_recover_date = 2131755155;

  public static final int developer_email = 2131755156;

  public static final int dkplayer_continue_play = 2131755157;

  public static final int dkplayer_error_message = 2131755158;

  public static final int dkplayer_lock_tip = 2131755159;

  public static final int dkplayer_locked = 2131755160;

  public static final int dkplayer_replay = 2131755161;

  public static final int dkplayer_retry = 2131755162;

  public static final int dkplayer_unlocked = 2131755163;

  public static final int dkplayer_wifi_tip = 2131755164;

  public static final int document = 2131755165;

  public static final int error_icon_content_description = 2131755166;

  public static final int exit_before_scanning = 2131755167;

  public static final int export_to_document_folder = 2131755168;

  public static final int export_to_music_folder = 2131755169;

  public static final int export_to_photo_Album = 2131755170;

  public static final int exposed_dropdown_menu_content_description = 2131755171;

  public static final int fab_transformation_scrim_behavior = 2131755172;

  public static final int fab_transformation_sheet_behavior = 2131755173;

  public static final int fallback_menu_item_copy_link = 2131755174;

  public static final int fallback_menu_item_open_in_browser = 2131755175;

  public static final int fallback_menu_item_share_link = 2131755176;

  public static final int fce_desc = 2131755177;

  public static final int fce_title = 2131755178;

  public static final int feedback = 2131755179;

  public static final int feedback_email_subject = 2131755180;

  public static final int file = 2131755181;

  public static final int file_protected_period = 2131755182;

  public static final int file_protection = 2131755183;

  public static final int file_protection_desc = 2131755184;

  public static final int file_protection_is_close = 2131755185;

  public static final int file_protection_is_enable = 2131755186;

  public static final int file_scan = 2131755187;

  public static final int file_vault = 2131755188;

  public static final int files_found_scan_done = 2131755189;

  public static final int filter_tips = 2131755190;

  public static final int find_and_assent = 2131755191;

  public static final int full_screen = 2131755192;

  public static final int gcm_defaultSenderId = 2131755193;

  public static final int gcm_fallback_notification_channel_label = 2131755194;

  public static final int give_good_comment = 2131755195;

  public static final int go_recycle_bin = 2131755196;

  public static final int go_setting = 2131755197;

  public static final int google_api_key = 2131755198;

  public static final int google_app_id = 2131755199;

  public static final int google_crash_reporting_api_key = 2131755200;

  public static final int google_storage_bucket = 2131755201;

  /**
   * The guide_ names fill twenty consecutive ids, 2131755202 through 2131755221, grouped by their
   * second word: file, get, message, privacy, recycle, step, title.
   */
  public static final int guide_file_protection = 2131755202;

  public static final int guide_file_scan = 2131755203;

  public static final int guide_get_start = 2131755204;

  public static final int guide_message_clean = 2131755205;

  public static final int guide_message_deep = 2131755206;

  public static final int guide_message_free = 2131755207;

  public static final int guide_message_security = 2131755208;

  public static final int guide_message_vault = 2131755209;

  public static final int guide_privacy_policy = 2131755210;

  public static final int guide_privacy_policy_keyword = 2131755211;

  public static final int guide_recycle_bin = 2131755212;

  public static final int guide_step_initializing = 2131755213;

  public static final int guide_step_preparing = 2131755214;

  public static final int guide_step_ready = 2131755215;

  public static final int guide_step_starting = 2131755216;

  public static final int guide_title_clean = 2131755217;

  public static final int guide_title_deep = 2131755218;

  public static final int guide_title_free = 2131755219;

  public static final int guide_title_security = 2131755220;

  public static final int guide_title_vault = 2131755221;

  public static final int hide_bottom_view_on_scroll_behavior = 2131755222;

  public static final int hide_date = 2131755223;

  public static final int history_in_3_months = 2131755224;

  public static final int hour = 2131755225;

  public static final int icon_content_description = 2131755226;

  public static final int in_recycle_bin = 2131755227;

  public static final int input_the_password = 2131755228;

  public static final int install = 2131755229;

  public static final int item_view_role_description = 2131755230;

  public static final int just_now = 2131755231;

  public static final int label = 2131755232;

  public static final int label_file_created = 2131755233;

  public static final int label_file_name = 2131755234;

  public static final int label_file_path = 2131755235;

  public static final int label_file_size = 2131755236;

  public static final int label_file_type = 2131755237;

  public static final int later = 2131755238;

  public static final int loading_please_wait = 2131755239;

  public static final int longest_period_warring = 2131755240;

  /**
   * The m3_ names, fifteen ids from 2131755241 to 2131755255, sort ahead of mail_us because the
   * digit '3' has a lower character code than any letter. mail_us therefore receives 2131755256.
   */
  public static final int m3_ref_typeface_brand_medium = 2131755241;

  public static final int m3_ref_typeface_brand_regular = 2131755242;

  public static final int m3_ref_typeface_plain_medium = 2131755243;

  public static final int m3_ref_typeface_plain_regular = 2131755244;

  public static final int m3_sys_motion_easing_emphasized = 2131755245;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131755246;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131755247;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131755248;

  public static final int m3_sys_motion_easing_legacy = 2131755249;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131755250;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131755251;

  public static final int m3_sys_motion_easing_linear = 2131755252;

  public static final int m3_sys_motion_easing_standard = 2131755253;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131755254;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131755255;

  public static final int mail_us = 2131755256;

  public static final int material_clock_display_divider = 2131755257;

  public static final int material_clock_toggle_content_description = 2131755258;

  public static final int material_hour_selection = 2131755259;

  public static final int material_hour_suffix = 2131755260;

  public static final int material_minute_selection = 2131755261;

  public static final int material_minute_suffix = 2131755262;

  public static final int material_motion_easing_accelerated = 2131755263;

  public static final int material_motion_easing_decelerated = 2131755264;

  public static final int material_motion_easing_emphasized = 2131755265;

  public static final int material_motion_easing_linear = 2131755266;

  public static final int material_motion_easing_standard = 2131755267;

  public static final int material_slider_range_end = 2131755268;

  public static final int material_slider_range_start = 2131755269;

  public static final int material_timepicker_am = 2131755270;

  public static final int material_timepicker_clock_mode_description = 2131755271;

  public static final int material_timepicker_hour = 2131755272;

  public static final int material_timepicker_minute = 2131755273;

  public static final int material_timepicker_pm = 2131755274;

  public static final int material_timepicker_select_time = 2131755275;

  public static final int material_timepicker_text_input_mode_description = 2131755276;

  public static final int maybe_later = 2131755277;

  public static final int minute = 2131755278;

  public static final int move_in_vault = 2131755279;

  public static final int move_out_vault = 2131755280;

  public static final int moving = 2131755281;

  public static final int moving_out = 2131755282;

  /**
   * The mtrl_ names span 36 ids, 2131755283 through 2131755318. The 31 mtrl_picker_ names inside
   * that span run unbroken from 2131755287 to 2131755317.
   */
  public static final int mtrl_badge_numberless_content_description = 2131755283;

  public static final int mtrl_chip_close_icon_content_description = 2131755284;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131755285;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131755286;

  public static final int mtrl_picker_a11y_next_month = 2131755287;

  public static final int mtrl_picker_a11y_prev_month = 2131755288;

  public static final int mtrl_picker_announce_current_selection = 2131755289;

  public static final int mtrl_picker_cancel = 2131755290;

  public static final int mtrl_picker_confirm = 2131755291;

  public static final int mtrl_picker_date_header_selected = 2131755292;

  public static final int mtrl_picker_date_header_title = 2131755293;

  public static final int mtrl_picker_date_header_unselected = 2131755294;

  public static final int mtrl_picker_day_of_week_column_header = 2131755295;

  public static final int mtrl_picker_invalid_format = 2131755296;

  public static final int mtrl_picker_invalid_format_example = 2131755297;

  public static final int mtrl_picker_invalid_format_use = 2131755298;

  public static final int mtrl_picker_invalid_range = 2131755299;

  public static final int mtrl_picker_navigate_to_year_description = 2131755300;

  public static final int mtrl_picker_out_of_range = 2131755301;

  public static final int mtrl_picker_range_header_only_end_selected = 2131755302;

  public static final int mtrl_picker_range_header_only_start_selected = 2131755303;

  public static final int mtrl_picker_range_header_selected = 2131755304;

  public static final int mtrl_picker_range_header_title = 2131755305;

  public static final int mtrl_picker_range_header_unselected = 2131755306;

  public static final int mtrl_picker_save = 2131755307;

  public static final int mtrl_picker_text_input_date_hint = 2131755308;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131755309;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131755310;

  public static final int mtrl_picker_text_input_day_abbr = 2131755311;

  public static final int mtrl_picker_text_input_month_abbr = 2131755312;

  public static final int mtrl_picker_text_input_year_abbr = 2131755313;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755314;

  public static final int mtrl_picker_toggle_to_day_selection = 2131755315;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131755316;

  public static final int mtrl_picker_toggle_to_year_selection = 2131755317;

  public static final int mtrl_timepicker_confirm = 2131755318;

  public static final int native_body = 2131755319;

  public static final int native_headline = 2131755320;

  public static final int native_media_view = 2131755321;

  public static final int network_error = 2131755322;

  public static final int network_error2 = 2131755323;

  /**
   * no_RewardedAd_msg (2131755324) precedes no_earned_msg (2131755325) because 'R' (0x52) is below
   * 'e' (0x65). The ordering is therefore by raw, case-sensitive character code, not by a
   * case-insensitive alphabetical order.
   */
  public static final int no_RewardedAd_msg = 2131755324;

  public static final int no_earned_msg = 2131755325;

  public static final int no_email_app = 2131755326;

  public static final int no_file_found = 2131755327;

  public static final int no_matching_content = 2131755328;

  public static final int no_protected_file = 2131755329;

  public static final int no_recover_file = 2131755330;

  public static final int no_search_word = 2131755331;

  public static final int num_files = 2131755332;

  public static final int offline_notification_text = 2131755333;

  public static final int offline_notification_title = 2131755334;

  public static final int offline_opt_in_confirm = 2131755335;

  public static final int offline_opt_in_confirmation = 2131755336;

  public static final int offline_opt_in_decline = 2131755337;

  public static final int offline_opt_in_message = 2131755338;

  public static final int offline_opt_in_title = 2131755339;

  public static final int ok = 2131755340;

  public static final int other = 2131755341;

  public static final int parsing = 2131755342;

  public static final int password_toggle_content_description = 2131755343;

  public static final int path_password_eye = 2131755344;

  public static final int path_password_eye_mask_strike_through = 2131755345;

  public static final int path_password_eye_mask_visible = 2131755346;

  public static final int path_password_strike_through = 2131755347;

  public static final int permissions_enable_now = 2131755348;

  public static final int photo = 2131755349;

  public static final int please_enter_password = 2131755350;

  public static final int please_rate_stars = 2131755351;

  public static final int privacy_policy = 2131755352;

  public static final int privacy_policy_link = 2131755353;

  public static final int project_id = 2131755354;

  public static final int protect_file_notice_text = 2131755355;

  public static final int protected_period_tips = 2131755356;

  public static final int protection = 2131755357;

  public static final int protection_on = 2131755358;

  public static final int protection_period_is_set_successfully = 2131755359;

  /**
   * ratingUs (2131755360) sorts before rating_dialog_details (2131755361) because capital 'U' is
   * 0x55 and the underscore is 0x5F.
   */
  public static final int ratingUs = 2131755360;

  public static final int rating_dialog_details = 2131755361;

  public static final int recent_files = 2131755362;

  public static final int recover = 2131755363;

  public static final int recover_num = 2131755364;

  /**
   * recoverable_files comes after recover_num: at the eighth character the underscore (0x5F) ranks
   * below 'a' (0x61).
   */
  public static final int recoverable_files = 2131755365;

  public static final int recovering = 2131755366;

  public static final int recovery_complete = 2131755367;

  public static final int recovery_fail = 2131755368;

  /**
   * recovery_succeeded (2131755369) and recovery_successful (2131755370) share "recovery_succe"
   * and split at the next character, where 'e' ranks below 's'.
   */
  public static final int recovery_succeeded = 2131755369;

  public static final int recovery_successful = 2131755370;

  public static final int recycle_bin = 2131755371;

  public static final int requires_manage_all_files = 2131755372;

  public static final int restart_scan = 2131755373;

  public static final int restart_scanning = 2131755374;

  public static final int restriction_of_character = 2131755375;

  /**
   * s1 through s7 take seven consecutive values, 2131755376 to 2131755382. Digits sort before
   * letters, so save follows s7 at 2131755383.
   */
  public static final int s1 = 2131755376;

  public static final int s2 = 2131755377;

  public static final int s3 = 2131755378;

  public static final int s4 = 2131755379;

  public static final int s5 = 2131755380;

  public static final int s6 = 2131755381;

  public static final int s7 = 2131755382;

  public static final int save = 2131755383;

  public static final int save_important_files = 2131755384;

  public static final int save_recovered_files = 2131755385;

  public static final int scan = 2131755386;

  public static final int scan_complete = 2131755387;

  public static final int scanned_result = 2131755388;

  public static final int scanned_time = 2131755389;

  public static final int scanning = 2131755390;

  public static final int search_description_detail = 2131755391;

  public static final int search_description_title = 2131755392;

  public static final int search_files_found = 2131755393;

  public static final int search_hint = 2131755394;

  public static final int search_hint_input = 2131755395;

  public static final int search_history = 2131755396;

  public static final int search_menu_title = 2131755397;

  public static final int search_specific_content = 2131755398;

  public static final int searching_progress = 2131755399;

  public static final int seconds = 2131755400;

  public static final int selected_file = 2131755401;

  public static final int show_password = 2131755402;

  public static final int similar_photo = 2131755403;

  public static final int simple_notification_message = 2131755404;

  public static final int simple_notification_title = 2131755405;

  public static final int splash_desc_text = 2131755406;

  public static final int state_not_scanned = 2131755407;

  public static final int state_stopped = 2131755408;

  public static final int status_bar_notification_info_overflow = 2131755409;

  public static final int storage = 2131755410;

  public static final int storage_access = 2131755411;

  public static final int storage_denied_msg = 2131755412;

  public static final int subject_shareapp = 2131755413;

  public static final int submit = 2131755414;

  public static final int suspicious = 2131755415;

  public static final int tap_again_to_exit = 2131755416;

  public static final int tell_to_friend = 2131755417;

  public static final int text_shareapp = 2131755418;

  public static final int thank_you = 2131755419;

  public static final int title_recover_file = 2131755420;

  public static final int title_shareapp = 2131755421;

  public static final int to_grant_storage_permission = 2131755422;

  public static final int toast_error = 2131755423;

  public static final int total_count_scanned = 2131755424;

  public static final int unzip_file = 2131755425;

  public static final int update = 2131755426;

  public static final int upgrade_msg = 2131755427;

  public static final int vault = 2131755428;

  /**
   * vaultPromotion, vaultWarning and vault_copying come in that order because 'P' is 0x50, 'W' is
   * 0x57 and '_' is 0x5F. The bare name vault precedes all three at 2131755428 under the prefix
   * rule.
   */
  public static final int vaultPromotion = 2131755429;

  public static final int vaultWarning = 2131755430;

  public static final int vault_copying = 2131755431;

  public static final int video = 2131755432;

  public static final int video_filter = 2131755433;

  /**
   * zip holds the highest value, 2131755434. That is 426 above Allow, confirming 427 fields with
   * no gaps. The other resource classes start at 2131951616 and 2132017152, so the three classes'
   * ranges do not overlap.
   */
  public static final int zip = 2131755434;
}

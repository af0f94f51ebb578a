/*
 * Declares one int constant per drawable name, forming a fixed table of handles that other code
 * passes wherever the Android platform expects a drawable resource ID. The class has no behaviour
 * and no state beyond these constants, so there is no call order to respect. All values share the
 * same upper bits, and their lower bits rise by exactly one per entry in name order. That makes
 * the table a dense, sorted index from 0x7f070006 to 0x7f070178. Code that reads a value sees only
 * the int, so each name must keep a distinct value.
 */
package net.sollelor.app;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Access happens only through the static fields. Each field is a static final int
 * set to a literal, which makes it a compile-time constant in Java. Callers therefore copy the
 * value into their own code when they are compiled, and editing a value here has no effect on code
 * compiled earlier until that code is rebuilt. Being constants, the fields can also serve as case
 * labels in a switch over a resource ID.
 */
public final class R$drawable {
  /**
   * This is the smallest value in the table: 0x7f070006 is 2131165190 in decimal, which is the
   * form it takes when an ID is printed as a plain int. Every value lies below 0x80000000, so all
   * of them are positive ints and compare or sort as plain numbers without sign surprises.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  /**
   * Names are ordered character by character, not by number. The suffixes 000 and 015 sort
   * correctly only because they have the same width, so abc_btn_check_to_on_mtrl_000 gets
   * 0x7f07000b and the _015 entry gets the next value, 0x7f07000c.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  /**
   * The zero-padded suffixes keep text order equal to numeric order. 00001 precedes 00012 both as
   * text and as numbers, so these two take 0x7f070013 and 0x7f070014 in that order. An unpadded 1
   * and 12 would still sort the same way here, but a 2 would then land after 12.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  /**
   * The abc_ block covers 79 consecutive names, running from 0x7f070006 to 0x7f070054 (0x54 - 0x06
   * = 78, plus one). Every name in it shares the prefix, so the block sits together at the start
   * of the alphabetical order.
   */
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_voice_search_api_material = 0x7f070027;
  public static final int abc_item_background_holo_dark = 0x7f070028;
  public static final int abc_item_background_holo_light = 0x7f070029;
  public static final int abc_list_divider_material = 0x7f07002a;
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
  public static final int abc_list_focused_holo = 0x7f07002c;
  public static final int abc_list_longpressed_holo = 0x7f07002d;
  public static final int abc_list_pressed_holo_dark = 0x7f07002e;
  public static final int abc_list_pressed_holo_light = 0x7f07002f;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
  public static final int abc_list_selector_holo_dark = 0x7f070034;
  public static final int abc_list_selector_holo_light = 0x7f070035;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
  public static final int abc_popup_background_mtrl_mult = 0x7f070037;
  public static final int abc_ratingbar_indicator_material = 0x7f070038;
  public static final int abc_ratingbar_material = 0x7f070039;
  public static final int abc_ratingbar_small_material = 0x7f07003a;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
  public static final int abc_seekbar_thumb_material = 0x7f070040;
  public static final int abc_seekbar_tick_mark_material = 0x7f070041;
  public static final int abc_seekbar_track_material = 0x7f070042;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
  public static final int abc_spinner_textfield_background_material = 0x7f070044;
  public static final int abc_star_black_48dp = 0x7f070045;
  public static final int abc_star_half_black_48dp = 0x7f070046;
  public static final int abc_switch_thumb_material = 0x7f070047;
  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
  public static final int abc_tab_indicator_material = 0x7f070049;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
  public static final int abc_text_cursor_material = 0x7f07004b;
  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
  public static final int abc_textfield_search_material = 0x7f070053;
  /**
   * abc_vector_test closes the abc_ block at 0x7f070054. Like every other entry, it is a regular
   * constant and has no special meaning in this class.
   */
  public static final int abc_vector_test = 0x7f070054;
  /**
   * ad_ follows abc_ because the second characters compare as 'd' after 'b'. The sequence
   * continues without a gap: the last abc_ value, 0x54, is followed directly by 0x55.
   */
  public static final int ad_action_normal = 0x7f070055;
  public static final int ad_action_pressed = 0x7f070056;
  public static final int ad_action_selector = 0x7f070057;
  public static final int admob_close_button_black_circle_white_cross = 0x7f070058;
  public static final int admob_close_button_white_circle_black_cross = 0x7f070059;
  public static final int avd_hide_password = 0x7f07005a;
  public static final int avd_show_password = 0x7f07005b;
  /**
   * A name that is a prefix of another sorts first. bg_ad (0x7f07005c) therefore comes before
   * bg_ad_loading (0x7f07005d) and bg_ad_text (0x7f07005e), and the underscore, which sorts before
   * lowercase letters, keeps all three ahead of bg_authority_dialog.
   */
  public static final int bg_ad = 0x7f07005c;
  public static final int bg_ad_loading = 0x7f07005d;
  public static final int bg_ad_text = 0x7f07005e;
  public static final int bg_authority_dialog = 0x7f07005f;
  public static final int bg_back_dir = 0x7f070060;
  public static final int bg_btn = 0x7f070061;
  public static final int bg_btn_selector = 0x7f070062;
  public static final int bg_button = 0x7f070063;
  public static final int bg_button_grey = 0x7f070064;
  public static final int bg_button_white = 0x7f070065;
  /**
   * The seven bg_card_ names take 0x7f070066 through 0x7f07006c, one per entry. Each is a separate
   * value, so choosing between them is a plain int choice with no arithmetic linking them.
   */
  public static final int bg_card_audio_scan = 0x7f070066;
  public static final int bg_card_doc_scan = 0x7f070067;
  public static final int bg_card_file_vault = 0x7f070068;
  public static final int bg_card_photo_scan = 0x7f070069;
  public static final int bg_card_recycle_bin = 0x7f07006a;
  public static final int bg_card_video_scan = 0x7f07006b;
  public static final int bg_card_zip_scan = 0x7f07006c;
  public static final int bg_delete_button = 0x7f07006d;
  public static final int bg_dialog_bottom_style = 0x7f07006e;
  public static final int bg_edittext_cursor = 0x7f07006f;
  public static final int bg_feedback_edittext = 0x7f070070;
  public static final int bg_file_check = 0x7f070071;
  public static final int bg_file_filter_dialog_style = 0x7f070072;
  public static final int bg_file_group_checked = 0x7f070073;
  public static final int bg_file_item_bottom = 0x7f070074;
  /**
   * bg_filer_text and bg_filter_text_enable are different names with different values, 0x7f070075
   * and 0x7f070076. Use each exactly as spelled, because swapping one for the other selects a
   * different drawable without any compile error.
   */
  public static final int bg_filer_text = 0x7f070075;
  public static final int bg_filter_text_enable = 0x7f070076;
  public static final int bg_filter_text_un_enable = 0x7f070077;
  public static final int bg_guide_start = 0x7f070078;
  public static final int bg_home_ad_content = 0x7f070079;
  public static final int bg_home_button_blue = 0x7f07007a;
  public static final int bg_home_button_fce = 0x7f07007b;
  public static final int bg_home_button_fce_jb = 0x7f07007c;
  public static final int bg_home_button_scan = 0x7f07007d;
  public static final int bg_home_search = 0x7f07007e;
  public static final int bg_home_top = 0x7f07007f;
  public static final int bg_rating_star_check = 0x7f070080;
  public static final int bg_recover_ok_go_rybin = 0x7f070081;
  public static final int bg_recovering = 0x7f070082;
  public static final int bg_scan_complete_file_count = 0x7f070083;
  public static final int bg_scan_control = 0x7f070084;
  public static final int bg_search_item_thumbnail = 0x7f070085;
  public static final int bg_splash = 0x7f070086;
  public static final int bg_text_protected_period = 0x7f070087;
  public static final int bg_vault_add = 0x7f070088;
  public static final int bg_vault_audio = 0x7f070089;
  public static final int bg_vault_copying_complete = 0x7f07008a;
  public static final int bg_vault_file = 0x7f07008b;
  /**
   * bg_vault_item (0x7f07008c) comes before bg_vault_item2 (0x7f07008d) because the shorter name
   * is a prefix of the longer one. Both are independent IDs rather than variants derived from each
   * other.
   */
  public static final int bg_vault_item = 0x7f07008c;
  public static final int bg_vault_item2 = 0x7f07008d;
  public static final int bg_vault_line = 0x7f07008e;
  public static final int bg_vault_photo = 0x7f07008f;
  public static final int bg_vault_video = 0x7f070090;
  public static final int bg_vault_warning = 0x7f070091;
  /**
   * The bga_ entries sort after every bg_ name, since 'a' follows '_' in character order. They
   * occupy 0x7f070092 through 0x7f070095.
   */
  public static final int bga_banner_point_disabled = 0x7f070092;
  public static final int bga_banner_point_enabled = 0x7f070093;
  public static final int bga_banner_selector_point_hollow = 0x7f070094;
  public static final int bga_banner_selector_point_solid = 0x7f070095;
  /**
   * btn_ sorts after bga_ because 't' follows 'g' at the second character. The four checkbox and
   * four radio names follow each other, from 0x7f070096 to 0x7f07009d.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070096;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070097;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070098;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070099;
  public static final int btn_radio_off_mtrl = 0x7f07009a;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07009b;
  public static final int btn_radio_on_mtrl = 0x7f07009c;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07009d;
  public static final int common_full_open_on_phone = 0x7f07009e;
  /**
   * The common_google_signin_ names occupy 18 consecutive values, 0x7f07009f through 0x7f0700b0.
   * Dark, light, focused, normal and disabled forms each have their own ID, so code that switches
   * appearance must pick the matching constant itself.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f07009f;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700a0;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700a1;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700a2;
  public static final int common_google_signin_btn_icon_disabled = 0x7f0700a3;
  public static final int common_google_signin_btn_icon_light = 0x7f0700a4;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f0700a5;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f0700a6;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700a7;
  public static final int common_google_signin_btn_text_dark = 0x7f0700a8;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0700a9;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f0700aa;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700ab;
  public static final int common_google_signin_btn_text_disabled = 0x7f0700ac;
  public static final int common_google_signin_btn_text_light = 0x7f0700ad;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0700ae;
  public static final int common_google_signin_btn_text_light_normal = 0x7f0700af;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700b0;
  public static final int cus_progress = 0x7f0700b1;
  public static final int day_add_selector = 0x7f0700b2;
  public static final int day_reduce_selector = 0x7f0700b3;
  public static final int design_fab_background = 0x7f0700b4;
  public static final int design_ic_visibility = 0x7f0700b5;
  public static final int design_ic_visibility_off = 0x7f0700b6;
  public static final int design_password_eye = 0x7f0700b7;
  public static final int design_snackbar_background = 0x7f0700b8;
  /**
   * filer_text_state (0x7f0700b9) is its own entry, separate from the bg_filer_text and
   * bg_filter_text_ entries declared earlier. The three prefixes sort apart, so related names can
   * end up far from each other in the table.
   */
  public static final int filer_text_state = 0x7f0700b9;
  public static final int googleg_disabled_color_18 = 0x7f0700ba;
  public static final int googleg_standard_color_18 = 0x7f0700bb;
  public static final int guide_selector_point = 0x7f0700bc;
  /**
   * The ic_ block is the largest run here: 125 names from 0x7f0700bd to 0x7f070139 (0x139 - 0xbd =
   * 124, plus one). Its icons for file types, scanning, vault and settings are interleaved purely
   * by spelling.
   */
  public static final int ic_ad_close = 0x7f0700bd;
  public static final int ic_ad_flag = 0x7f0700be;
  public static final int ic_ad_flag_blue = 0x7f0700bf;
  public static final int ic_ad_flag_white = 0x7f0700c0;
  public static final int ic_back = 0x7f0700c1;
  public static final int ic_back_white = 0x7f0700c2;
  public static final int ic_big_file = 0x7f0700c3;
  public static final int ic_blurry = 0x7f0700c4;
  public static final int ic_clear = 0x7f0700c5;
  public static final int ic_clock_black_24dp = 0x7f0700c6;
  public static final int ic_close = 0x7f0700c7;
  public static final int ic_day_add = 0x7f0700c8;
  public static final int ic_day_add_un_enable = 0x7f0700c9;
  public static final int ic_day_reduce = 0x7f0700ca;
  public static final int ic_day_reduce_un_enable = 0x7f0700cb;
  public static final int ic_default_photo = 0x7f0700cc;
  public static final int ic_dir_jt = 0x7f0700cd;
  public static final int ic_directory = 0x7f0700ce;
  public static final int ic_fce = 0x7f0700cf;
  public static final int ic_fce_allow = 0x7f0700d0;
  /**
   * The 29 ic_file_ names form a contiguous run from 0x7f0700d1 (ic_file_apk) to 0x7f0700ed
   * (ic_file_zip). Contiguity is a by-product of alphabetical order, not a rule, so indexing into
   * the run by offset would break as soon as a name sorting inside it were added.
   */
  public static final int ic_file_apk = 0x7f0700d1;
  public static final int ic_file_avi = 0x7f0700d2;
  public static final int ic_file_csv = 0x7f0700d3;
  public static final int ic_file_documents = 0x7f0700d4;
  public static final int ic_file_excel = 0x7f0700d5;
  public static final int ic_file_exe = 0x7f0700d6;
  public static final int ic_file_flv = 0x7f0700d7;
  public static final int ic_file_folder = 0x7f0700d8;
  public static final int ic_file_gif = 0x7f0700d9;
  public static final int ic_file_image = 0x7f0700da;
  public static final int ic_file_jpeg = 0x7f0700db;
  public static final int ic_file_movie = 0x7f0700dc;
  public static final int ic_file_mp3 = 0x7f0700dd;
  public static final int ic_file_pdf = 0x7f0700de;
  public static final int ic_file_png = 0x7f0700df;
  public static final int ic_file_ppt = 0x7f0700e0;
  public static final int ic_file_protect = 0x7f0700e1;
  public static final int ic_file_rtf = 0x7f0700e2;
  public static final int ic_file_txt = 0x7f0700e3;
  public static final int ic_file_type_audio = 0x7f0700e4;
  public static final int ic_file_type_document = 0x7f0700e5;
  public static final int ic_file_type_photo = 0x7f0700e6;
  /**
   * ic_file_type_unknow (0x7f0700e7) and ic_file_unknown (0x7f0700e9) are two distinct constants
   * whose names differ in more than spelling. The ic_file_type_ group sorts before ic_file_unknown
   * because 't' precedes 'u'.
   */
  public static final int ic_file_type_unknow = 0x7f0700e7;
  public static final int ic_file_type_video = 0x7f0700e8;
  public static final int ic_file_unknown = 0x7f0700e9;
  public static final int ic_file_vault = 0x7f0700ea;
  public static final int ic_file_wav = 0x7f0700eb;
  public static final int ic_file_word = 0x7f0700ec;
  public static final int ic_file_zip = 0x7f0700ed;
  public static final int ic_filter = 0x7f0700ee;
  public static final int ic_folder = 0x7f0700ef;
  public static final int ic_fullscreen = 0x7f0700f0;
  public static final int ic_guide_cleanup = 0x7f0700f1;
  public static final int ic_guide_deep = 0x7f0700f2;
  public static final int ic_guide_point = 0x7f0700f3;
  public static final int ic_guide_point_selected = 0x7f0700f4;
  public static final int ic_guide_protection = 0x7f0700f5;
  public static final int ic_guide_security = 0x7f0700f6;
  public static final int ic_hide = 0x7f0700f7;
  public static final int ic_history = 0x7f0700f8;
  public static final int ic_image_audio = 0x7f0700f9;
  public static final int ic_image_documents = 0x7f0700fa;
  public static final int ic_image_photo = 0x7f0700fb;
  public static final int ic_image_video = 0x7f0700fc;
  public static final int ic_image_zip = 0x7f0700fd;
  public static final int ic_info = 0x7f0700fe;
  public static final int ic_jiantou = 0x7f0700ff;
  public static final int ic_keyboard_black_24dp = 0x7f070100;
  public static final int ic_launcher_background = 0x7f070101;
  public static final int ic_loading = 0x7f070102;
  public static final int ic_m3_chip_check = 0x7f070103;
  public static final int ic_m3_chip_checked_circle = 0x7f070104;
  public static final int ic_m3_chip_close = 0x7f070105;
  public static final int ic_mail_us = 0x7f070106;
  public static final int ic_mask = 0x7f070107;
  public static final int ic_mtrl_checked_circle = 0x7f070108;
  public static final int ic_mtrl_chip_checked_black = 0x7f070109;
  public static final int ic_mtrl_chip_checked_circle = 0x7f07010a;
  public static final int ic_mtrl_chip_close_circle = 0x7f07010b;
  public static final int ic_next = 0x7f07010c;
  public static final int ic_no_network = 0x7f07010d;
  public static final int ic_notification = 0x7f07010e;
  public static final int ic_open_file = 0x7f07010f;
  public static final int ic_photo_optimization = 0x7f070110;
  public static final int ic_photo_similar = 0x7f070111;
  public static final int ic_play = 0x7f070112;
  public static final int ic_privacy_policy = 0x7f070113;
  public static final int ic_protect_period = 0x7f070114;
  public static final int ic_quit = 0x7f070115;
  public static final int ic_rating_star = 0x7f070116;
  public static final int ic_rating_star_gray = 0x7f070117;
  public static final int ic_rating_us = 0x7f070118;
  public static final int ic_recover_ok_close = 0x7f070119;
  public static final int ic_recovery_ok = 0x7f07011a;
  public static final int ic_recycle_bin_horn = 0x7f07011b;
  public static final int ic_recycle_bin_menu = 0x7f07011c;
  public static final int ic_recycle_bin_small = 0x7f07011d;
  public static final int ic_scan_audio = 0x7f07011e;
  public static final int ic_scan_complete = 0x7f07011f;
  public static final int ic_scan_continue = 0x7f070120;
  public static final int ic_scan_document = 0x7f070121;
  public static final int ic_scan_pause = 0x7f070122;
  public static final int ic_scan_photo = 0x7f070123;
  public static final int ic_scan_progress = 0x7f070124;
  public static final int ic_scan_video = 0x7f070125;
  public static final int ic_scan_zip = 0x7f070126;
  public static final int ic_screenshot = 0x7f070127;
  public static final int ic_search = 0x7f070128;
  public static final int ic_search_clean = 0x7f070129;
  public static final int ic_search_delete = 0x7f07012a;
  /**
   * ic_selected (0x7f07012b) and ic_un_selected (0x7f070132) are far apart because the second name
   * sorts under "un". No numeric relation between a selected and an unselected ID can be relied
   * on.
   */
  public static final int ic_selected = 0x7f07012b;
  public static final int ic_setting_file_protection = 0x7f07012c;
  public static final int ic_settings = 0x7f07012d;
  public static final int ic_share = 0x7f07012e;
  public static final int ic_small_vault = 0x7f07012f;
  public static final int ic_splash_logo = 0x7f070130;
  public static final int ic_terms_of_service = 0x7f070131;
  public static final int ic_un_selected = 0x7f070132;
  /**
   * The seven ic_vault_ names run from 0x7f070133 to 0x7f070139, and ic_vault_warning at
   * 0x7f070139 ends the ic_ block. The matching bg_vault_ names sit much earlier, at 0x7f070088 to
   * 0x7f070091.
   */
  public static final int ic_vault_add = 0x7f070133;
  public static final int ic_vault_audio = 0x7f070134;
  public static final int ic_vault_copying_arrow = 0x7f070135;
  public static final int ic_vault_file = 0x7f070136;
  public static final int ic_vault_photo = 0x7f070137;
  public static final int ic_vault_video = 0x7f070138;
  public static final int ic_vault_warning = 0x7f070139;
  public static final int icon_back_dir = 0x7f07013a;
  public static final int image_audio = 0x7f07013b;
  public static final int image_documents = 0x7f07013c;
  public static final int image_photo = 0x7f07013d;
  public static final int image_video = 0x7f07013e;
  public static final int kprogresshud_spinner = 0x7f07013f;
  /**
   * The m3_, material_ and mtrl_ prefixes form three separate blocks: m3_ has 8 names (0x7f070140
   * to 0x7f070147), material_ has 10 (0x7f070148 to 0x7f070151), and mtrl_ has 10 (0x7f070152 to
   * 0x7f07015b). Digits sort before letters, which places m3_ ahead of the other two.
   */
  public static final int m3_appbar_background = 0x7f070140;
  public static final int m3_popupmenu_background_overlay = 0x7f070141;
  public static final int m3_radiobutton_ripple = 0x7f070142;
  public static final int m3_selection_control_ripple = 0x7f070143;
  public static final int m3_tabs_background = 0x7f070144;
  public static final int m3_tabs_line_indicator = 0x7f070145;
  public static final int m3_tabs_rounded_line_indicator = 0x7f070146;
  public static final int m3_tabs_transparent_background = 0x7f070147;
  public static final int material_cursor_drawable = 0x7f070148;
  public static final int material_ic_calendar_black_24dp = 0x7f070149;
  public static final int material_ic_clear_black_24dp = 0x7f07014a;
  public static final int material_ic_edit_black_24dp = 0x7f07014b;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07014c;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07014d;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07014e;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07014f;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070150;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070151;
  public static final int mtrl_dialog_background = 0x7f070152;
  public static final int mtrl_dropdown_arrow = 0x7f070153;
  public static final int mtrl_ic_arrow_drop_down = 0x7f070154;
  public static final int mtrl_ic_arrow_drop_up = 0x7f070155;
  public static final int mtrl_ic_cancel = 0x7f070156;
  public static final int mtrl_ic_error = 0x7f070157;
  public static final int mtrl_navigation_bar_item_background = 0x7f070158;
  public static final int mtrl_popupmenu_background = 0x7f070159;
  public static final int mtrl_popupmenu_background_overlay = 0x7f07015a;
  public static final int mtrl_tabs_default_indicator = 0x7f07015b;
  public static final int native_banner_bg_shape_outline = 0x7f07015c;
  public static final int navigation_empty_icon = 0x7f07015d;
  public static final int no_data = 0x7f07015e;
  /**
   * The eleven notification_ names take 0x7f07015f through 0x7f070169.
   * notify_panel_notification_icon_bg sorts just after them, at 0x7f07016a, because "notify"
   * follows "notification" at the fifth character.
   */
  public static final int notification_action_background = 0x7f07015f;
  public static final int notification_bg = 0x7f070160;
  public static final int notification_bg_low = 0x7f070161;
  public static final int notification_bg_low_normal = 0x7f070162;
  public static final int notification_bg_low_pressed = 0x7f070163;
  public static final int notification_bg_normal = 0x7f070164;
  public static final int notification_bg_normal_pressed = 0x7f070165;
  public static final int notification_icon_background = 0x7f070166;
  public static final int notification_template_icon_bg = 0x7f070167;
  public static final int notification_template_icon_low_bg = 0x7f070168;
  public static final int notification_tile_bg = 0x7f070169;
  public static final int notify_panel_notification_icon_bg = 0x7f07016a;
  /**
   * progress_bar_horizontal and progress_bar_unzip are adjacent, at 0x7f07016b and 0x7f07016c.
   * Each is used on its own, and one does not stand in for the other.
   */
  public static final int progress_bar_horizontal = 0x7f07016b;
  public static final int progress_bar_unzip = 0x7f07016c;
  public static final int rating_bar = 0x7f07016d;
  public static final int rating_img = 0x7f07016e;
  public static final int rating_star = 0x7f07016f;
  public static final int rating_star_no = 0x7f070170;
  public static final int rounded_corners_shape = 0x7f070171;
  public static final int scan_file_progress = 0x7f070172;
  public static final int shape_tab_indicator = 0x7f070173;
  /**
   * The test_ names are regular entries inside the sequence (0x7f070174 and 0x7f070175). Removing
   * them by hand would leave a gap, and renumbering the later entries would change the values that
   * callers copied when they were compiled.
   */
  public static final int test_custom_background = 0x7f070174;
  public static final int test_level_drawable = 0x7f070175;
  public static final int tooltip_frame_dark = 0x7f070176;
  public static final int tooltip_frame_light = 0x7f070177;
  /**
   * This is the largest value: 0x7f070178 is 2131165560 in decimal. The table holds 371 names,
   * which matches 0x178 - 0x006 = 370 steps, plus one, so no value is repeated or skipped between
   * the first and last entries.
   */
  public static final int utils_toast_bg = 0x7f070178;

  /**
   * Keeping the constructor private prevents any instance from being created. Since the class
   * carries only static constants, an instance would hold nothing, and callers should refer to the
   * fields through the class name.
   */
  private R$drawable() {}
}

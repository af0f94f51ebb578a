/*
 * Maps drawable resource names to fixed int IDs. Callers pass these IDs to Android resource
 * lookups such as Context or Resources drawable getters, or refer to them from code that picks a
 * drawable by name. The class holds only static constants and shares no mutable state, so no call
 * order matters. Each field is a compile-time constant, and Java copies its value into every class
 * that reads it. If a value here changes, any class compiled against the old value keeps the old
 * number until it is recompiled too.
 */
package com.google.android.material;

/**
 * Final with only constants, so it works purely as a namespace of IDs. Because each field is a
 * static final int with a constant initializer, it can serve as a switch case label or an
 * annotation argument.
 */
public final class R$drawable
{
  /**
   * Fields are listed in name order, and their values rise strictly in the same order, so no two
   * names share an ID. Treat each value as an opaque key: compare it for equality and pass it to
   * resource APIs, but never do arithmetic on it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
  public static final int abc_action_bar_item_background_material = 2131165191;
  public static final int abc_btn_borderless_material = 2131165192;
  public static final int abc_btn_check_material = 2131165193;
  public static final int abc_btn_check_material_anim = 2131165194;
  /**
   * Sibling names that differ only in a trailing number, like this pair, do not have adjacent IDs
   * by rule. Here they happen to differ by one (2131165195 and 2131165196), but later gaps show
   * that neighbours can be further apart.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
  public static final int abc_btn_colored_material = 2131165197;
  public static final int abc_btn_default_mtrl_shape = 2131165198;
  public static final int abc_btn_radio_material = 2131165199;
  public static final int abc_btn_radio_material_anim = 2131165200;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
  /**
   * Two names that differ only in a numeric suffix are still separate keys. Code that needs one of
   * them must name that field directly rather than build it from the other.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
  public static final int abc_cab_background_internal_bg = 2131165205;
  public static final int abc_cab_background_top_material = 2131165206;
  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
  public static final int abc_control_background_material = 2131165208;
  public static final int abc_dialog_material_background = 2131165209;
  public static final int abc_edit_text_material = 2131165210;
  public static final int abc_ic_ab_back_material = 2131165211;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
  public static final int abc_ic_clear_material = 2131165213;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
  public static final int abc_ic_go_search_api_material = 2131165215;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
  public static final int abc_ic_menu_overflow_material = 2131165218;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
  public static final int abc_ic_search_api_material = 2131165222;
  public static final int abc_ic_voice_search_api_material = 2131165223;
  public static final int abc_item_background_holo_dark = 2131165224;
  public static final int abc_item_background_holo_light = 2131165225;
  public static final int abc_list_divider_material = 2131165226;
  public static final int abc_list_divider_mtrl_alpha = 2131165227;
  public static final int abc_list_focused_holo = 2131165228;
  public static final int abc_list_longpressed_holo = 2131165229;
  public static final int abc_list_pressed_holo_dark = 2131165230;
  public static final int abc_list_pressed_holo_light = 2131165231;
  public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
  public static final int abc_list_selector_background_transition_holo_light = 2131165233;
  public static final int abc_list_selector_disabled_holo_dark = 2131165234;
  public static final int abc_list_selector_disabled_holo_light = 2131165235;
  public static final int abc_list_selector_holo_dark = 2131165236;
  public static final int abc_list_selector_holo_light = 2131165237;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
  public static final int abc_popup_background_mtrl_mult = 2131165239;
  public static final int abc_ratingbar_indicator_material = 2131165240;
  public static final int abc_ratingbar_material = 2131165241;
  public static final int abc_ratingbar_small_material = 2131165242;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
  public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
  public static final int abc_seekbar_thumb_material = 2131165248;
  public static final int abc_seekbar_tick_mark_material = 2131165249;
  public static final int abc_seekbar_track_material = 2131165250;
  public static final int abc_spinner_mtrl_am_alpha = 2131165251;
  public static final int abc_spinner_textfield_background_material = 2131165252;
  /**
   * First gap in the sequence: the previous value is 2131165252 and this one is 2131165255, a step
   * of three. Computing an ID as "previous plus one" would land on 2131165253, which matches no
   * field in this class.
   */
  public static final int abc_switch_thumb_material = 2131165255;
  public static final int abc_switch_track_mtrl_alpha = 2131165256;
  public static final int abc_tab_indicator_material = 2131165257;
  public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
  public static final int abc_text_cursor_material = 2131165259;
  /**
   * Another gap: 2131165259 jumps to 2131165263, a step of four. Even within one name prefix, the
   * IDs are not a contiguous range that can be looped over.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
  public static final int abc_textfield_default_mtrl_alpha = 2131165264;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
  public static final int abc_textfield_search_material = 2131165267;
  public static final int abc_vector_test = 2131165268;
  /**
   * The value rises from 2131165268 to 2131165274 here, a step of six. Any table that indexes
   * drawables by subtracting the first ID would hold unused slots.
   */
  public static final int avd_hide_password = 2131165274;
  public static final int avd_show_password = 2131165275;
  /**
   * Largest gap in the class: 2131165275 to 2131165334, a step of fifty-nine. Code must not assume
   * these IDs are dense.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165334;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165335;
  public static final int btn_checkbox_unchecked_mtrl = 2131165336;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165337;
  public static final int btn_radio_off_mtrl = 2131165338;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165339;
  public static final int btn_radio_on_mtrl = 2131165340;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165341;
  /**
   * Values are about 2.13 billion, close to Integer.MAX_VALUE (2147483647) yet still positive.
   * Sums or products of two IDs would overflow int, which is one more reason to use them only as
   * keys.
   */
  public static final int design_fab_background = 2131165364;
  public static final int design_ic_visibility = 2131165365;
  public static final int design_ic_visibility_off = 2131165366;
  public static final int design_password_eye = 2131165367;
  public static final int design_snackbar_background = 2131165368;
  public static final int ic_clock_black_24dp = 2131165382;
  public static final int ic_keyboard_black_24dp = 2131165440;
  public static final int ic_m3_chip_check = 2131165443;
  public static final int ic_m3_chip_checked_circle = 2131165444;
  public static final int ic_m3_chip_close = 2131165445;
  public static final int ic_mtrl_checked_circle = 2131165448;
  public static final int ic_mtrl_chip_checked_black = 2131165449;
  public static final int ic_mtrl_chip_checked_circle = 2131165450;
  public static final int ic_mtrl_chip_close_circle = 2131165451;
  /**
   * Jump from 2131165451 to 2131165504, a step of fifty-three, between the previous field and this
   * one.
   */
  public static final int m3_appbar_background = 2131165504;
  public static final int m3_popupmenu_background_overlay = 2131165505;
  public static final int m3_radiobutton_ripple = 2131165506;
  public static final int m3_selection_control_ripple = 2131165507;
  public static final int m3_tabs_background = 2131165508;
  public static final int m3_tabs_line_indicator = 2131165509;
  public static final int m3_tabs_rounded_line_indicator = 2131165510;
  public static final int m3_tabs_transparent_background = 2131165511;
  /**
   * Resumes steps of one from 2131165512 through 2131165531, so fields in this stretch happen to
   * be consecutive. That holds only for this stretch and must not be assumed elsewhere.
   */
  public static final int material_cursor_drawable = 2131165512;
  public static final int material_ic_calendar_black_24dp = 2131165513;
  public static final int material_ic_clear_black_24dp = 2131165514;
  public static final int material_ic_edit_black_24dp = 2131165515;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165516;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165517;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165518;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165519;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131165520;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131165521;
  public static final int mtrl_dialog_background = 2131165522;
  public static final int mtrl_dropdown_arrow = 2131165523;
  public static final int mtrl_ic_arrow_drop_down = 2131165524;
  public static final int mtrl_ic_arrow_drop_up = 2131165525;
  public static final int mtrl_ic_cancel = 2131165526;
  public static final int mtrl_ic_error = 2131165527;
  public static final int mtrl_navigation_bar_item_background = 2131165528;
  public static final int mtrl_popupmenu_background = 2131165529;
  public static final int mtrl_popupmenu_background_overlay = 2131165530;
  public static final int mtrl_tabs_default_indicator = 2131165531;
  /**
   * Skips one value: 2131165531 is followed by 2131165533.
   */
  public static final int navigation_empty_icon = 2131165533;
  /**
   * From here through 2131165546 the values again rise by one per field.
   */
  public static final int notification_action_background = 2131165535;
  public static final int notification_bg = 2131165536;
  public static final int notification_bg_low = 2131165537;
  public static final int notification_bg_low_normal = 2131165538;
  public static final int notification_bg_low_pressed = 2131165539;
  public static final int notification_bg_normal = 2131165540;
  public static final int notification_bg_normal_pressed = 2131165541;
  public static final int notification_icon_background = 2131165542;
  public static final int notification_template_icon_bg = 2131165543;
  public static final int notification_template_icon_low_bg = 2131165544;
  public static final int notification_tile_bg = 2131165545;
  public static final int notify_panel_notification_icon_bg = 2131165546;
  /**
   * Step of ten from 2131165546. This field is a constant like the others, and reading it has no
   * side effects.
   */
  public static final int test_custom_background = 2131165556;
  /**
   * Here 2131165556 is followed by 2131165558, skipping one value. The two tooltip fields that
   * follow are then adjacent.
   */
  public static final int tooltip_frame_dark = 2131165558;
  public static final int tooltip_frame_light = 2131165559;

  /**
   * Private constructor blocks instantiation. Together with the final class, this means the
   * constants can only be read statically, for example R$drawable.design_fab_background, and never
   * through an instance or subclass.
   */
  private R$drawable() {}
}

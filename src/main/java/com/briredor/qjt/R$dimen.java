/*
 * Maps named dimension resources to the int IDs that Android resource lookups take, so code can
 * write a name such as font_normal instead of a raw number and pass it to methods like
 * Resources.getDimension or getDimensionPixelSize. Every field is an independent public static
 * final int; there is no state, no method and no call order. The 248 fields hold the 248
 * consecutive values 0x7f090000 through 0x7f0900f7, each used once, so every name resolves to its
 * own entry. The value is only a key: the actual size lives in the app's resource files and can
 * differ per screen configuration.
 */
package com.briredor.qjt;

/**
 * Declared final and holding only constant fields, so it serves purely as a namespace that callers
 * read statically and never need to instantiate. Because each field is a compile-time constant,
 * javac copies its value into every class that reads it, so a changed value here reaches other
 * classes only once they are rebuilt too.
 */
public final class R$dimen {
    /**
     * Fields are sorted by name, but their IDs do not follow that order throughout: the first four
     * fields hold 0x0d, 0x01, 0x0e and 0x0f, and the fifth jumps to 0x1a. Every ID shares the high
     * part 0x7f09 and differs only in the low byte, so a lookup with a value outside
     * 0x7f090000..0x7f0900f7 matches none of these entries.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f09000d;
    public static final int abc_action_bar_default_height_material = 0x7f090001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f09000e;
    public static final int abc_action_bar_default_padding_start_material = 0x7f09000f;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09001a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f09001b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f09001c;
    public static final int abc_action_bar_progress_bar_size = 0x7f090002;
    public static final int abc_action_bar_stacked_max_height = 0x7f09001d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f09001e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09001f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090020;
    public static final int abc_action_button_min_height_material = 0x7f090021;
    public static final int abc_action_button_min_width_material = 0x7f090022;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090023;
    /**
     * Holds the lowest value of the table, 0x7f090000, although it sits mid-list by name. The low
     * values 0x00 through 0x19 are spread over a subset of fields, such as 0x01 on
     * abc_action_bar_default_height_material, 0x10 on design_navigation_max_width and 0x19 on
     * activity_horizontal_margin, while every other field counts upward in name order. Changing
     * one of these numbers by hand would make its name point at another dimension or at none.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
    public static final int abc_button_inset_horizontal_material = 0x7f090024;
    public static final int abc_button_inset_vertical_material = 0x7f090025;
    public static final int abc_button_padding_horizontal_material = 0x7f090026;
    public static final int abc_button_padding_vertical_material = 0x7f090027;
    public static final int abc_config_prefDialogWidth = 0x7f090005;
    public static final int abc_control_corner_material = 0x7f090028;
    public static final int abc_control_inset_material = 0x7f090029;
    public static final int abc_control_padding_material = 0x7f09002a;
    public static final int abc_dialog_fixed_height_major = 0x7f090006;
    public static final int abc_dialog_fixed_height_minor = 0x7f090007;
    public static final int abc_dialog_fixed_width_major = 0x7f090008;
    public static final int abc_dialog_fixed_width_minor = 0x7f090009;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f09002b;
    public static final int abc_dialog_min_width_major = 0x7f09000a;
    public static final int abc_dialog_min_width_minor = 0x7f09000b;
    public static final int abc_dialog_padding_material = 0x7f09002c;
    public static final int abc_dialog_padding_top_material = 0x7f09002d;
    /**
     * These abc_disabled_alpha fields and the unprefixed disabled_alpha_material_dark and
     * disabled_alpha_material_light further down (0x7d and 0x7e) are separate entries with
     * separate IDs, so a lookup through one never yields the other's value.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f09002e;
    public static final int abc_disabled_alpha_material_light = 0x7f09002f;
    public static final int abc_dropdownitem_icon_width = 0x7f090030;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090031;
    public static final int abc_dropdownitem_text_padding_right = 0x7f090032;
    public static final int abc_edit_text_inset_bottom_material = 0x7f090033;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f090034;
    public static final int abc_edit_text_inset_top_material = 0x7f090035;
    public static final int abc_floating_window_z = 0x7f090036;
    public static final int abc_list_item_padding_horizontal_material = 0x7f090037;
    public static final int abc_panel_menu_list_width = 0x7f090038;
    public static final int abc_search_view_preferred_width = 0x7f090039;
    public static final int abc_search_view_text_min_width = 0x7f09000c;
    public static final int abc_seekbar_track_background_height_material = 0x7f09003a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f09003b;
    public static final int abc_select_dialog_padding_start_material = 0x7f09003c;
    /**
     * Carries 0x7f090018 from the low range, yet its neighbours run on without a gap:
     * abc_select_dialog_padding_start_material is 0x3c and abc_text_size_body_1_material is 0x3d.
     * Low values are taken out of the name-ordered run rather than inserted into it.
     */
    public static final int abc_switch_padding = 0x7f090018;
    public static final int abc_text_size_body_1_material = 0x7f09003d;
    public static final int abc_text_size_body_2_material = 0x7f09003e;
    public static final int abc_text_size_button_material = 0x7f09003f;
    public static final int abc_text_size_caption_material = 0x7f090040;
    public static final int abc_text_size_display_1_material = 0x7f090041;
    public static final int abc_text_size_display_2_material = 0x7f090042;
    public static final int abc_text_size_display_3_material = 0x7f090043;
    public static final int abc_text_size_display_4_material = 0x7f090044;
    public static final int abc_text_size_headline_material = 0x7f090045;
    public static final int abc_text_size_large_material = 0x7f090046;
    public static final int abc_text_size_medium_material = 0x7f090047;
    public static final int abc_text_size_menu_material = 0x7f090048;
    public static final int abc_text_size_small_material = 0x7f090049;
    public static final int abc_text_size_subhead_material = 0x7f09004a;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
    public static final int abc_text_size_title_material = 0x7f09004b;
    public static final int abc_text_size_title_material_toolbar = 0x7f090004;
    /**
     * Holds 0x7f090019, the highest of the low-range values, while the next field,
     * activity_vertical_margin, is 0x7f09004c, carrying on the run right after
     * abc_text_size_title_material at 0x4b; the two margins are therefore not adjacent IDs and
     * nothing should assume they are.
     */
    public static final int activity_horizontal_margin = 0x7f090019;
    public static final int activity_vertical_margin = 0x7f09004c;
    /**
     * Skipping the few design_ fields below that hold low-range values, each field from here on
     * has an ID exactly one greater than the one before, from 0x4d here to 0xf7 at the end, so
     * within that run a field's place in the list fixes its value.
     */
    public static final int bank_card_confirm_button_radius = 0x7f09004d;
    public static final int bank_card_process_bg_radius = 0x7f09004e;
    public static final int bank_card_process_bg_stroke = 0x7f09004f;
    public static final int bank_card_process_margin = 0x7f090050;
    public static final int bank_card_process_marker_line_size = 0x7f090051;
    public static final int bank_card_process_marker_padding_top = 0x7f090052;
    public static final int bank_card_process_marker_size = 0x7f090053;
    public static final int bank_card_process_padding_end = 0x7f090054;
    public static final int bank_card_process_padding_margin = 0x7f090055;
    public static final int bank_card_process_padding_start = 0x7f090056;
    public static final int bank_card_step_1_bank_description_margin_top = 0x7f090057;
    public static final int categories_fragment_width = 0x7f090058;
    public static final int category_highlighted_stroke_left = 0x7f090059;
    public static final int category_level_one_height = 0x7f09005a;
    public static final int category_level_three_height = 0x7f09005b;
    public static final int category_level_two_height = 0x7f09005c;
    public static final int category_stroke = 0x7f09005d;
    public static final int checkbox = 0x7f09005e;
    public static final int contract_preview_image = 0x7f09005f;
    public static final int dashboard_area_diver_margin = 0x7f090060;
    public static final int dashboard_banner_height = 0x7f090061;
    public static final int dashboard_channel_text_size = 0x7f090062;
    public static final int dashboard_news_text_height = 0x7f090063;
    public static final int dashboard_subject_width = 0x7f090064;
    public static final int dashboard_text_height = 0x7f090065;
    public static final int design_appbar_elevation = 0x7f090066;
    public static final int design_bottom_sheet_modal_elevation = 0x7f090067;
    public static final int design_bottom_sheet_modal_peek_height = 0x7f090068;
    public static final int design_fab_border_width = 0x7f090069;
    public static final int design_fab_elevation = 0x7f09006a;
    public static final int design_fab_image_size = 0x7f09006b;
    public static final int design_fab_size_mini = 0x7f09006c;
    public static final int design_fab_size_normal = 0x7f09006d;
    public static final int design_fab_translation_z_pressed = 0x7f09006e;
    public static final int design_navigation_elevation = 0x7f09006f;
    public static final int design_navigation_icon_padding = 0x7f090070;
    public static final int design_navigation_icon_size = 0x7f090071;
    /**
     * Takes 0x10 from the low range, so the surrounding run steps over it:
     * design_navigation_icon_size is 0x71 and design_navigation_padding_bottom is 0x72. The
     * design_snackbar and design_tab fields that follow mix the same way, with 0x11 through 0x17
     * interleaved among 0x74 through 0x7a.
     */
    public static final int design_navigation_max_width = 0x7f090010;
    public static final int design_navigation_padding_bottom = 0x7f090072;
    public static final int design_navigation_separator_vertical_padding = 0x7f090073;
    public static final int design_snackbar_action_inline_max_width = 0x7f090011;
    public static final int design_snackbar_background_corner_radius = 0x7f090012;
    public static final int design_snackbar_elevation = 0x7f090074;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f090013;
    public static final int design_snackbar_max_width = 0x7f090014;
    public static final int design_snackbar_min_width = 0x7f090015;
    public static final int design_snackbar_padding_horizontal = 0x7f090075;
    public static final int design_snackbar_padding_vertical = 0x7f090076;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f090016;
    public static final int design_snackbar_text_size = 0x7f090077;
    public static final int design_tab_max_width = 0x7f090078;
    public static final int design_tab_scrollable_min_width = 0x7f090017;
    public static final int design_tab_text_size = 0x7f090079;
    public static final int design_tab_text_size_2line = 0x7f09007a;
    public static final int dialog_action_size = 0x7f09007b;
    public static final int dialog_actionbar_height = 0x7f09007c;
    public static final int disabled_alpha_material_dark = 0x7f09007d;
    public static final int disabled_alpha_material_light = 0x7f09007e;
    public static final int divider = 0x7f09007f;
    public static final int drawable_padding_v = 0x7f090080;
    public static final int edit_text_padding = 0x7f090081;
    public static final int edit_text_row_radius = 0x7f090082;
    public static final int edit_text_row_stroke = 0x7f090083;
    public static final int empty_view_indicator = 0x7f090084;
    public static final int filter_primary_button_radius = 0x7f090085;
    /**
     * The font_ fields are sorted as text, not by size, so font_micro comes after font_biggest and
     * font_tinier before font_tiny. Their IDs, 0x86 through 0x8f, follow that same text order and
     * say nothing about which size is larger.
     */
    public static final int font_big = 0x7f090086;
    public static final int font_bigger = 0x7f090087;
    public static final int font_biggest = 0x7f090088;
    public static final int font_micro = 0x7f090089;
    public static final int font_normal = 0x7f09008a;
    public static final int font_small = 0x7f09008b;
    public static final int font_smaller = 0x7f09008c;
    public static final int font_tinier = 0x7f09008d;
    public static final int font_tiny = 0x7f09008e;
    public static final int font_toolbar_title = 0x7f09008f;
    public static final int header_footer_left_right_padding = 0x7f090090;
    public static final int header_footer_top_bottom_padding = 0x7f090091;
    public static final int header_tip = 0x7f090092;
    public static final int highlight_alpha_material_colored = 0x7f090093;
    public static final int highlight_alpha_material_dark = 0x7f090094;
    public static final int highlight_alpha_material_light = 0x7f090095;
    public static final int home_banner_height = 0x7f090096;
    public static final int home_content_padding = 0x7f090097;
    public static final int home_dashboard_activities_container_top_margin = 0x7f090098;
    public static final int home_dashboard_activities_text_margin_top = 0x7f090099;
    public static final int home_dashboard_image_size = 0x7f09009a;
    public static final int home_dock_drawable_padding = 0x7f09009b;
    public static final int home_title_height = 0x7f09009c;
    public static final int home_title_icon_padding = 0x7f09009d;
    public static final int home_title_margin = 0x7f09009e;
    public static final int home_title_margin_left = 0x7f09009f;
    public static final int horizontal_margin = 0x7f0900a0;
    public static final int hot_words_button_clear_history = 0x7f0900a1;
    public static final int hot_words_history_listview_bottom = 0x7f0900a2;
    public static final int hot_words_title_padding = 0x7f0900a3;
    public static final int indicator_corner_radius = 0x7f0900a4;
    public static final int indicator_internal_padding = 0x7f0900a5;
    public static final int indicator_right_padding = 0x7f0900a6;
    public static final int item_count_badge_height = 0x7f0900a7;
    public static final int item_detail_popup_image = 0x7f0900a8;
    public static final int item_home_content_img = 0x7f0900a9;
    public static final int item_home_content_margin = 0x7f0900aa;
    public static final int item_preview_image = 0x7f0900ab;
    public static final int item_row_padding = 0x7f0900ac;
    /**
     * Several names in this table describe speeds or alpha values rather than lengths, yet each
     * field is still only an ID. The number read back depends on the Resources method used:
     * getDimension returns a float, getDimensionPixelOffset truncates to whole pixels, and
     * getDimensionPixelSize rounds, giving at least one pixel for a non-zero size.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900ad;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0900ae;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0900af;
    public static final int item_verify_code_margin_top = 0x7f0900b0;
    public static final int list_item_drawable_padding_normal = 0x7f0900b1;
    public static final int list_item_horizontal_gap = 0x7f0900b2;
    public static final int list_item_horizontal_gap_small = 0x7f0900b3;
    public static final int list_item_vertical_gap = 0x7f0900b4;
    public static final int list_item_vertical_gap_small = 0x7f0900b5;
    public static final int list_item_vertical_gap_smaller = 0x7f0900b6;
    public static final int login_bottom_button_margin_top = 0x7f0900b7;
    public static final int login_button_height = 0x7f0900b8;
    public static final int login_button_margin_top = 0x7f0900b9;
    public static final int login_count_down_margin = 0x7f0900ba;
    public static final int login_item_captcha_height = 0x7f0900bb;
    public static final int login_item_margin_top = 0x7f0900bc;
    public static final int login_margin = 0x7f0900bd;
    public static final int login_text_row_height = 0x7f0900be;
    public static final int mine_settings_margin_top = 0x7f0900bf;
    public static final int modify_password_field_gap = 0x7f0900c0;
    public static final int mq_audio_edge = 0x7f0900c1;
    public static final int mq_audio_textSize = 0x7f0900c2;
    public static final int mq_chat_box_height = 0x7f0900c3;
    public static final int mq_custom_keyboard_height = 0x7f0900c4;
    public static final int mq_size_level1 = 0x7f0900c5;
    /**
     * Sits between mq_size_level1 and mq_size_level2 because names are compared as text, and its
     * ID, 0x7f0900c6, follows that text order. The number in a level name is therefore not its
     * offset in the table; stepping from level1's ID by one reaches level10, not level2.
     */
    public static final int mq_size_level10 = 0x7f0900c6;
    public static final int mq_size_level2 = 0x7f0900c7;
    public static final int mq_size_level3 = 0x7f0900c8;
    public static final int mq_size_level4 = 0x7f0900c9;
    public static final int mq_size_level5 = 0x7f0900ca;
    public static final int mq_size_level6 = 0x7f0900cb;
    public static final int mq_size_level7 = 0x7f0900cc;
    public static final int mq_size_level8 = 0x7f0900cd;
    public static final int mq_size_level9 = 0x7f0900ce;
    public static final int mq_textSize_level1 = 0x7f0900cf;
    public static final int mq_textSize_level2 = 0x7f0900d0;
    public static final int mq_textSize_rich_text = 0x7f0900d1;
    public static final int mq_title_height = 0x7f0900d2;
    public static final int mq_title_left_right_textSize = 0x7f0900d3;
    public static final int mq_titlebar_textSize = 0x7f0900d4;
    public static final int mq_top_tip_height = 0x7f0900d5;
    public static final int notification_large_icon_height = 0x7f0900d6;
    public static final int notification_large_icon_width = 0x7f0900d7;
    public static final int notification_subtext_size = 0x7f0900d8;
    public static final int order_address_container_height = 0x7f0900d9;
    public static final int pick_width = 0x7f0900da;
    public static final int primary_button_height = 0x7f0900db;
    public static final int primary_button_radius = 0x7f0900dc;
    /**
     * profile_avatar and profile_avatar_diameter are two different entries, 0xdd and 0xde, so each
     * needs its own resource value, and reading one never returns the other's size.
     */
    public static final int profile_avatar = 0x7f0900dd;
    public static final int profile_avatar_diameter = 0x7f0900de;
    public static final int profile_item_padding_end = 0x7f0900df;
    public static final int profile_item_padding_start = 0x7f0900e0;
    public static final int profile_section_gap = 0x7f0900e1;
    public static final int pull_to_refresh_header_height = 0x7f0900e2;
    public static final int radius = 0x7f0900e3;
    public static final int radius_huge = 0x7f0900e4;
    public static final int radius_profile_sign = 0x7f0900e5;
    public static final int radius_tiny = 0x7f0900e6;
    public static final int register_available_bottom_button_margin_top = 0x7f0900e7;
    public static final int row_height = 0x7f0900e8;
    public static final int row_height_narrow = 0x7f0900e9;
    public static final int settings_edit_text_height = 0x7f0900ea;
    public static final int settings_row_drawable_padding = 0x7f0900eb;
    public static final int settings_row_height = 0x7f0900ec;
    public static final int settings_section_gap = 0x7f0900ed;
    public static final int shadow_height = 0x7f0900ee;
    public static final int shopping_cart_section_margin = 0x7f0900ef;
    public static final int shopping_cart_shadow_height = 0x7f0900f0;
    public static final int shopping_cart_title_margin = 0x7f0900f1;
    public static final int small_radius = 0x7f0900f2;
    public static final int symbol_margin = 0x7f0900f3;
    public static final int tab_cart_container_height = 0x7f0900f4;
    public static final int text_button_padding = 0x7f0900f5;
    public static final int textview_item_arrow_padding = 0x7f0900f6;
    /**
     * Closes the table at 0x7f0900f7, the largest ID. Since 0xf7 is 247, counting from 0x00 gives
     * 248 values for the 248 fields, with none missing between. Callers should always refer to
     * these by field name rather than copying the numbers, since the name is what ties a caller to
     * its dimension.
     */
    public static final int threshold_radius = 0x7f0900f7;
}

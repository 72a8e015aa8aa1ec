/*
 * Maps color resource names to fixed int identifiers, one public static final field per name, with
 * no methods beyond an empty constructor. Most fields are listed alphabetically and numbered in
 * one ascending run, from 2131492864 up to 2131493071. A smaller set of 22 names is numbered from
 * 2131493072 to 2131493093, so those values sit apart from their alphabetical neighbours. Because
 * each field is a compile-time constant, code that reads these names gets the literal value copied
 * in when it is compiled. Changing a number here therefore only reaches other classes once they
 * are rebuilt.
 */
package com.briredor.qjt;

/**
 * The class is final and holds only static constants, so it has no instance state and cannot be
 * subclassed. Callers read the fields directly by name and need no object.
 */
public final class R$color
{
    /**
     * This is the first of the 22 later-numbered fields. Its value 2131493072 is one above yellow
     * (2131493071), the highest value in the alphabetical run. The light variant that follows
     * takes 2131493073.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131493072;
    public static final int abc_background_cache_hint_selector_material_light = 2131493073;
    public static final int abc_color_highlight_material = 2131493074;
    /**
     * This field holds the lowest value in the class, 2131492864, and opens the main ascending
     * run, even though it appears after three higher-numbered abc_ entries.
     */
    public static final int abc_input_method_navigation_guard = 2131492864;
    public static final int abc_primary_text_disable_only_material_dark = 2131493075;
    public static final int abc_primary_text_disable_only_material_light = 2131493076;
    /**
     * The two primary_text_material fields and the two disable_only fields above them are also in
     * the later group (2131493075 to 2131493078). Sorting by value therefore does not follow the
     * order in which the names are listed.
     */
    public static final int abc_primary_text_material_dark = 2131493077;
    public static final int abc_primary_text_material_light = 2131493078;
    /**
     * abc_search_url_text gets 2131493079 from the later group. Its _normal, _pressed and
     * _selected siblings below take 2131492865 to 2131492867 from the main run, so a shared prefix
     * does not mean neighbouring numbers.
     */
    public static final int abc_search_url_text = 2131493079;
    public static final int abc_search_url_text_normal = 2131492865;
    public static final int abc_search_url_text_pressed = 2131492866;
    public static final int abc_search_url_text_selected = 2131492867;
    public static final int abc_secondary_text_material_dark = 2131493080;
    public static final int abc_secondary_text_material_light = 2131493081;
    /**
     * The main run resumes here: accent_material_dark takes 2131492868, the value right after
     * abc_search_url_text_selected. From this point each alphabetical entry in the run is one
     * higher than the last run entry before it.
     */
    public static final int accent_material_dark = 2131492868;
    public static final int accent_material_light = 2131492869;
    public static final int background_dark = 2131492870;
    public static final int background_dark_disabled = 2131492871;
    public static final int background_dark_gray = 2131492872;
    public static final int background_dark_pressed = 2131492873;
    public static final int background_dim = 2131492874;
    public static final int background_floating_material_dark = 2131492875;
    public static final int background_floating_material_light = 2131492876;
    public static final int background_gray = 2131492877;
    public static final int background_gray_dark = 2131492878;
    public static final int background_gray_pressed = 2131492879;
    public static final int background_light = 2131492880;
    public static final int background_light_pressed = 2131492881;
    public static final int background_light_pressed_alpha = 2131492882;
    public static final int background_material_dark = 2131492883;
    public static final int background_material_light = 2131492884;
    public static final int background_stroke = 2131492885;
    public static final int background_transparent = 2131492886;
    /**
     * The seven bank_card_ fields use consecutive values 2131492887 through 2131492893, so code
     * relying on their order sees them ascend by name.
     */
    public static final int bank_card_bank_remark_text = 2131492887;
    public static final int bank_card_confirm_button_disable = 2131492888;
    public static final int bank_card_confirm_button_disable_bg = 2131492889;
    public static final int bank_card_process_error = 2131492890;
    public static final int bank_card_process_page_bg = 2131492891;
    public static final int bank_card_process_solid = 2131492892;
    public static final int bank_card_process_stroke = 2131492893;
    public static final int black = 2131492894;
    public static final int blue = 2131492895;
    public static final int blue_green = 2131492896;
    public static final int bottom_settle_bar_background = 2131492897;
    public static final int bright_foreground_disabled_material_dark = 2131492898;
    public static final int bright_foreground_disabled_material_light = 2131492899;
    public static final int bright_foreground_inverse_material_dark = 2131492900;
    public static final int bright_foreground_inverse_material_light = 2131492901;
    public static final int bright_foreground_material_dark = 2131492902;
    public static final int bright_foreground_material_light = 2131492903;
    public static final int brown = 2131492904;
    public static final int button_material_dark = 2131492905;
    public static final int button_material_light = 2131492906;
    public static final int category_stroke = 2131492907;
    public static final int dark_gray = 2131492908;
    public static final int dark_gray_alpha = 2131492909;
    /**
     * The design_ fields run from 2131492910 (design_fab_shadow_end_color) to 2131492919
     * (design_textinput_error_color_light). They follow the same name-sorted numbering as
     * everything around them.
     */
    public static final int design_fab_shadow_end_color = 2131492910;
    public static final int design_fab_shadow_mid_color = 2131492911;
    public static final int design_fab_shadow_start_color = 2131492912;
    public static final int design_fab_stroke_end_inner_color = 2131492913;
    public static final int design_fab_stroke_end_outer_color = 2131492914;
    public static final int design_fab_stroke_top_inner_color = 2131492915;
    public static final int design_fab_stroke_top_outer_color = 2131492916;
    public static final int design_snackbar_background_color = 2131492917;
    public static final int design_textinput_error_color_dark = 2131492918;
    public static final int design_textinput_error_color_light = 2131492919;
    public static final int dialog_actionbar_background = 2131492920;
    public static final int dim_foreground_disabled_material_dark = 2131492921;
    public static final int dim_foreground_disabled_material_light = 2131492922;
    public static final int dim_foreground_material_dark = 2131492923;
    public static final int dim_foreground_material_light = 2131492924;
    public static final int dim_gray = 2131492925;
    public static final int divider = 2131492926;
    public static final int divider_light = 2131492927;
    public static final int divider_white = 2131492928;
    public static final int edit_text_background = 2131492929;
    public static final int edit_text_solid = 2131492930;
    public static final int edit_text_stroke = 2131492931;
    public static final int foreground_material_dark = 2131492932;
    public static final int foreground_material_light = 2131492933;
    public static final int forty_percent_transparent = 2131492934;
    public static final int gray = 2131492935;
    public static final int gray_light = 2131492936;
    public static final int highlighted_text_material_dark = 2131492937;
    public static final int highlighted_text_material_light = 2131492938;
    public static final int hint_foreground_material_dark = 2131492939;
    public static final int hint_foreground_material_light = 2131492940;
    public static final int item_groupon = 2131492941;
    public static final int light_black = 2131492942;
    public static final int light_black_alpha = 2131492943;
    public static final int light_gray = 2131492944;
    public static final int light_red = 2131492945;
    public static final int light_smoke = 2131492946;
    public static final int lighter_gray = 2131492947;
    public static final int link_text_dark = 2131492948;
    public static final int link_text_dark_pressed = 2131492949;
    /**
     * Names are ordered as text, not by their numeric suffix. material_grey_100 takes 2131492955,
     * material_grey_300 takes 2131492956 and material_grey_50 takes 2131492957. So the suffix 50
     * sorts after 300, and its value follows that order.
     */
    public static final int material_blue_grey_800 = 2131492950;
    public static final int material_blue_grey_900 = 2131492951;
    public static final int material_blue_grey_950 = 2131492952;
    public static final int material_deep_teal_200 = 2131492953;
    public static final int material_deep_teal_500 = 2131492954;
    public static final int material_grey_100 = 2131492955;
    public static final int material_grey_300 = 2131492956;
    public static final int material_grey_50 = 2131492957;
    public static final int material_grey_600 = 2131492958;
    public static final int material_grey_800 = 2131492959;
    public static final int material_grey_850 = 2131492960;
    public static final int material_grey_900 = 2131492961;
    /**
     * The mq_ block spans 2131492962 (mq_activity_bg) to 2131493011 (mq_white). The one exception
     * is mq_selector_evaluate_button, which is numbered in the later group.
     */
    public static final int mq_activity_bg = 2131492962;
    public static final int mq_activity_title_bg = 2131492963;
    public static final int mq_activity_title_textColor = 2131492964;
    public static final int mq_chat_audio_recorder_icon = 2131492965;
    public static final int mq_chat_audio_recorder_tip_textColor = 2131492966;
    public static final int mq_chat_direct_agent_nickname_textColor = 2131492967;
    public static final int mq_chat_et_textColor = 2131492968;
    public static final int mq_chat_event_gray = 2131492969;
    public static final int mq_chat_left_bubble = 2131492970;
    public static final int mq_chat_left_bubble_final = 2131492971;
    public static final int mq_chat_left_link_textColor = 2131492972;
    public static final int mq_chat_left_textColor = 2131492973;
    public static final int mq_chat_right_bubble = 2131492974;
    public static final int mq_chat_right_bubble_final = 2131492975;
    public static final int mq_chat_right_link_textColor = 2131492976;
    public static final int mq_chat_right_textColor = 2131492977;
    public static final int mq_chat_robot_evaluate_textColor = 2131492978;
    public static final int mq_chat_robot_menu_item_textColor = 2131492979;
    public static final int mq_chat_robot_menu_tip_textColor = 2131492980;
    public static final int mq_chat_unread_circle_bg = 2131492981;
    public static final int mq_circle_progress_bg = 2131492982;
    public static final int mq_circle_progress_color = 2131492983;
    public static final int mq_colorPrimary = 2131492984;
    public static final int mq_colorPrimaryDark = 2131492985;
    public static final int mq_evaluate_bad = 2131492986;
    public static final int mq_evaluate_enabled = 2131492987;
    public static final int mq_evaluate_good = 2131492988;
    public static final int mq_evaluate_hint = 2131492989;
    public static final int mq_evaluate_medium = 2131492990;
    public static final int mq_evaluate_not_enabled = 2131492991;
    public static final int mq_form_et_bg_focus = 2131492992;
    public static final int mq_form_et_bg_normal = 2131492993;
    public static final int mq_form_et_textColor = 2131492994;
    public static final int mq_form_et_textColorHint = 2131492995;
    public static final int mq_form_tip_textColor = 2131492996;
    public static final int mq_gray = 2131492997;
    public static final int mq_indicator_normal = 2131492998;
    public static final int mq_indicator_selected = 2131492999;
    public static final int mq_item_normal = 2131493000;
    public static final int mq_item_pressed = 2131493001;
    public static final int mq_loading_progress_centerColor = 2131493002;
    public static final int mq_loading_progress_endColor = 2131493003;
    public static final int mq_loading_progress_startColor = 2131493004;
    public static final int mq_photo_activity_bg = 2131493005;
    public static final int mq_photo_selected_color = 2131493006;
    public static final int mq_photo_send_disabled = 2131493007;
    public static final int mq_photo_send_enabled = 2131493008;
    public static final int mq_photo_title_bg = 2131493009;
    /**
     * mq_selector_evaluate_button holds 2131493082, well above mq_top_pop_tip_bg (2131493010) on
     * the next line. It is the first of the later-group entries that sit among the mq_ and
     * selector_ names.
     */
    public static final int mq_selector_evaluate_button = 2131493082;
    public static final int mq_top_pop_tip_bg = 2131493010;
    public static final int mq_white = 2131493011;
    public static final int online_service_help = 2131493012;
    public static final int orange_dark = 2131493013;
    public static final int orange_light = 2131493014;
    public static final int orange_light_alpha = 2131493015;
    public static final int orange_stroke = 2131493016;
    public static final int primary_dark_material_dark = 2131493017;
    public static final int primary_dark_material_light = 2131493018;
    public static final int primary_material_dark = 2131493019;
    public static final int primary_material_light = 2131493020;
    public static final int primary_text_default_material_dark = 2131493021;
    public static final int primary_text_default_material_light = 2131493022;
    public static final int primary_text_disabled_material_dark = 2131493023;
    public static final int primary_text_disabled_material_light = 2131493024;
    public static final int red = 2131493025;
    public static final int ripple_material_dark = 2131493026;
    public static final int ripple_material_light = 2131493027;
    /**
     * The name safe is a plain constant like the rest, so callers use it only as an identifier.
     * text_safe further down is a separate field with its own value, 2131493062.
     */
    public static final int safe = 2131493028;
    public static final int secondary_text_default_material_dark = 2131493029;
    public static final int secondary_text_default_material_light = 2131493030;
    public static final int secondary_text_disabled_material_dark = 2131493031;
    public static final int secondary_text_disabled_material_light = 2131493032;
    /**
     * The nine selector_ fields take consecutive later-group values, 2131493083 to 2131493091. The
     * main run continues around them, with secondary_text_disabled_material_light at 2131493032
     * just before and seventy_percent_transparent at 2131493033 just after.
     */
    public static final int selector_bank_confirm_button_text_color = 2131493083;
    public static final int selector_bank_step2_text_color = 2131493084;
    public static final int selector_cert_step_title_text_color = 2131493085;
    public static final int selector_checkbox = 2131493086;
    public static final int selector_dark_button = 2131493087;
    public static final int selector_link_light = 2131493088;
    public static final int selector_price_text_color = 2131493089;
    public static final int selector_sort_label = 2131493090;
    public static final int selector_text_button = 2131493091;
    /**
     * Both percent-named fields, forty_percent_transparent (2131492934) and this one (2131493033),
     * are ordinary entries in the main run. They are numbered by their sorted names, not by the
     * percentage they mention.
     */
    public static final int seventy_percent_transparent = 2131493033;
    public static final int shallow_divider = 2131493034;
    public static final int shallow_light_gray = 2131493035;
    public static final int shopping_cart_dashboard_text_dark = 2131493036;
    public static final int solid_light = 2131493037;
    /**
     * The step2_ and step3_ fields use values 2131493038 through 2131493042 in name order, so each
     * enabled/disabled pair is numbered disabled first.
     */
    public static final int step2_disabled_bg = 2131493038;
    public static final int step2_enabled_bg = 2131493039;
    public static final int step3_disabled_bg = 2131493040;
    public static final int step3_enabled_bg = 2131493041;
    public static final int step3_succeed_notice = 2131493042;
    public static final int stroke_dark = 2131493043;
    public static final int stroke_gray = 2131493044;
    public static final int stroke_light = 2131493045;
    /**
     * The switch_thumb names mix both ranges. The disabled and normal variants take main-run
     * values (2131493046, 2131493047, 2131493048, 2131493049), while switch_thumb_material_dark
     * and _light on the next lines take the last two later-group values.
     */
    public static final int switch_thumb_disabled_material_dark = 2131493046;
    public static final int switch_thumb_disabled_material_light = 2131493047;
    public static final int switch_thumb_material_dark = 2131493092;
    /**
     * switch_thumb_material_light holds 2131493093, the highest value in the class. Counting from
     * 2131493072 gives 22 later-group values, one for each such field.
     */
    public static final int switch_thumb_material_light = 2131493093;
    public static final int switch_thumb_normal_material_dark = 2131493048;
    public static final int switch_thumb_normal_material_light = 2131493049;
    /**
     * The text_ fields occupy 2131493050 to 2131493063 in name order. Their values do not link to
     * the same-named base colors above; text_brown (2131493051) and brown (2131492904) are
     * independent constants.
     */
    public static final int text_blue_green = 2131493050;
    public static final int text_brown = 2131493051;
    public static final int text_dark = 2131493052;
    public static final int text_dark_alpha = 2131493053;
    public static final int text_dim_gray = 2131493054;
    public static final int text_direct_tips = 2131493055;
    public static final int text_gray = 2131493056;
    public static final int text_gray_alpha = 2131493057;
    public static final int text_gray_dark = 2131493058;
    public static final int text_gray_light = 2131493059;
    public static final int text_light = 2131493060;
    public static final int text_primary = 2131493061;
    public static final int text_safe = 2131493062;
    public static final int text_smoke = 2131493063;
    public static final int tip = 2131493064;
    public static final int transparent = 2131493065;
    public static final int wheel_item_background = 2131493066;
    public static final int wheel_view_background = 2131493067;
    public static final int white = 2131493068;
    public static final int white_smoke = 2131493069;
    public static final int white_smoke_dark = 2131493070;
    /**
     * yellow closes the main run at 2131493071. Together with the first value, 2131492864, this
     * gives 208 values, matching the 208 fields outside the later group. Every constant in the
     * class therefore has a different value.
     */
    public static final int yellow = 2131493071;

    /**
     * The public constructor has an empty body and sets nothing. An instance carries no data, and
     * all access goes through the static fields.
     */
    public R$color()
    {
    }
}

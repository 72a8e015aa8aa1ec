/*
 * Gives each named id an int value, as one public static final int field per name on a single
 * final class with no methods and no instance state. The 1068 constants all lie between 2131558400
 * and 2131559467, and that span holds exactly 1068 numbers. Fields are listed roughly by name, not
 * by value. Ids with related names often hold consecutive numbers even when they are declared far
 * apart. Every field is a compile-time constant, so a class that reads one gets the number copied
 * into itself when it is compiled, and there is no call order or shared run-time state to manage.
 */
package com.briredor.qjt;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. An
 * instance would carry nothing, because every member is static. The dollar sign is an ordinary
 * identifier character, so source elsewhere must spell the type as R$id. Reading one of these
 * constants does not trigger class initialization, because access to a constant variable is
 * resolved at compile time. A static block added here would therefore not run just because a
 * constant was read.
 */
public final class R$id {
    /**
     * action0 is declared first but holds 2131559386, near the top of the range, while the field
     * after it holds 2131558530, so declaration order says nothing about value order. Its value
     * opens a run of thirteen consecutive numbers, 2131559386 through 2131559398. In value order
     * the run is action0, cancel_action, status_bar_latest_event_content, media_actions,
     * action_divider, line1, time, chronometer, text2, line3, text, info and end_padder.
     */
    public static final int action0 = 2131559386;
    public static final int action_bar = 2131558530;
    /**
     * This holds 2131558400, the smallest value here. The lowest 35 values, 2131558400 to
     * 2131558434, go to names that rise by name as the numbers rise, from this one through
     * action_bar_spinner (401) and action_menu_divider (402) up to viewpager (433) and webview
     * (434). Across the rest of the table the numbers no longer follow the alphabet, so a name's
     * place in this list does not predict its value.
     */
    public static final int action_bar_activity_content = 2131558400;
    public static final int action_bar_container = 2131558529;
    public static final int action_bar_root = 2131558525;
    public static final int action_bar_spinner = 2131558401;
    public static final int action_bar_subtitle = 2131558499;
    public static final int action_bar_title = 2131558498;
    /**
     * The action_* names from action_new to action_search take the top eleven values. In value
     * order they are action_new 2131559457, action_show_supported_banks 458, action_coupons_help
     * 459, action_more 460, action_online_support 461, action_home 462, action_help 463, this
     * field 464, action_done 465, action_login 466 and action_search 467. Listed by name they read
     * clear, coupons_help, done, help, home, login, more, new, online_support, search,
     * show_supported_banks, so the two orders disagree almost everywhere.
     */
    public static final int action_clear = 2131559464;
    public static final int action_context_bar = 2131558531;
    public static final int action_coupons_help = 2131559459;
    public static final int action_divider = 2131559390;
    public static final int action_done = 2131559465;
    public static final int action_help = 2131559463;
    public static final int action_home = 2131559462;
    public static final int action_login = 2131559466;
    public static final int action_menu_divider = 2131558402;
    public static final int action_menu_presenter = 2131558403;
    public static final int action_mode_bar = 2131558527;
    public static final int action_mode_bar_stub = 2131558526;
    public static final int action_mode_close_button = 2131558500;
    public static final int action_more = 2131559460;
    public static final int action_new = 2131559457;
    public static final int action_online_support = 2131559461;
    /**
     * 2131559467 is the largest value in the class, 15924180 below the int maximum of 2147483647.
     * Every value here is positive, so a caller's 0 or -1 "no id" marker cannot equal any of these
     * constants.
     */
    public static final int action_search = 2131559467;
    public static final int action_show_supported_banks = 2131559458;
    /**
     * The activity_* ids mostly sit in one stretch: activity_container 2131558547, this one 548,
     * then the activity_get_image_* root, take_photo, file and cancel at 549 to 552,
     * activity_image_pick_grid 553 and activity_item_detail_container 554. The bare name container
     * interrupts the stretch at 555, before activity_main_tabs at 556. A prefix search for
     * "activity_" would therefore miss a value that lies inside the run.
     */
    public static final int activity_albums_list = 2131558548;
    public static final int activity_chooser_view_content = 2131558501;
    public static final int activity_container = 2131558547;
    public static final int activity_get_image_from_cancel = 2131558552;
    public static final int activity_get_image_from_file = 2131558551;
    public static final int activity_get_image_root = 2131558549;
    public static final int activity_get_image_take_photo = 2131558550;
    public static final int activity_image_pick_grid = 2131558553;
    public static final int activity_item_detail_container = 2131558554;
    /**
     * activity_main_tabs holds 2131558556. The fields declared from here as cart, divider, home,
     * items, me, pager and quick_shopping have values in a different order: home 557, items 558,
     * quick_shopping 559, cart 560, me 561, divider 562 and pager 563. Sorting the five tab-like
     * names by value gives home, items, quick_shopping, cart, me, while sorting them by name gives
     * cart, home, items, me, quick_shopping.
     */
    public static final int activity_main_cart = 2131558560;
    public static final int activity_main_divider = 2131558562;
    public static final int activity_main_home = 2131558557;
    public static final int activity_main_items = 2131558558;
    public static final int activity_main_me = 2131558561;
    public static final int activity_main_pager = 2131558563;
    public static final int activity_main_quick_shopping = 2131558559;
    public static final int activity_main_tabs = 2131558556;
    public static final int activity_pay_container = 2131558564;
    public static final int activity_search_container = 2131558565;
    public static final int activity_search_results_container = 2131558566;
    public static final int activity_shopping_cart_container = 2131558567;
    public static final int activity_splash_container = 2131558568;
    public static final int activity_supported_bank_list = 2131558569;
    /**
     * The web-view ids straddle an unrelated name. activity_supported_bank_list is 2131558569,
     * toolbar_divider is 570, activity_web_view_progress is 571 and activity_web_view_container is
     * 572. Neighbouring numbers do not imply neighbouring prefixes.
     */
    public static final int activity_web_view_container = 2131558572;
    public static final int activity_web_view_progress = 2131558571;
    /**
     * address_list_empty_view is 2131558573. items_empty_view_image and items_empty_view_title
     * follow at 574 and 575, but items_empty_view itself is 2131558686, more than a hundred
     * higher. So parts of one name family can sit in widely separate places.
     */
    public static final int address_list_empty_view = 2131558573;
    public static final int albums_item_image = 2131559096;
    public static final int albums_item_name_and_count = 2131559097;
    /**
     * alertTitle sits in a run from buttonPanel 2131558508 to radio 2131558524. That run mixes
     * camel-case names (buttonPanel, parentPanel, topPanel, contentPanel, scrollIndicatorUp,
     * scrollView, textSpacerNoButtons, scrollIndicatorDown, customPanel) with underscore names
     * (title_template 512, expanded_menu 521). Identifiers here must be written with their exact
     * case and separators, because Java treats spellings that differ only in case as different
     * fields.
     */
    public static final int alertTitle = 2131558513;
    /**
     * The names from beginning at 2131558480 through scrollable at 2131558497 form one consecutive
     * block. It runs beginning, middle, always, collapseActionView, ifRoom, never, withText, both,
     * disabled, manualOnly, the four pull* names at 490 to 493, flip, rotate, fixed, scrollable.
     * These are still only int constants, and the class sets no rule that ties any two of them
     * together beyond their numbers.
     */
    public static final int always = 2131558482;
    public static final int arrow_iv = 2131559316;
    public static final int auto_focus = 2131558404;
    public static final int back_iv = 2131559278;
    public static final int back_rl = 2131559277;
    public static final int back_tv = 2131559279;
    public static final int beginning = 2131558480;
    public static final int both = 2131558487;
    /**
     * Ten placement-like names fill 2131558453 through 2131558462: bottom, center,
     * center_horizontal, center_vertical, end, fill_vertical, left, right, start, top.
     * fill_vertical is in this block at 458, but fill and fill_horizontal sit apart at 470 and
     * 471, next to clip_horizontal 468, clip_vertical 469 and mini 472.
     */
    public static final int bottom = 2131558453;
    public static final int buttonPanel = 2131558508;
    public static final int camera_select_btn = 2131559294;
    public static final int camera_select_iv = 2131559295;
    public static final int cancel_action = 2131559387;
    public static final int cbLoopViewPager = 2131559080;
    public static final int cb_item_tag = 2131558405;
    public static final int center = 2131558454;
    /**
     * centerCrop, centerInside, fitCenter, fitEnd, fitStart, fitXY and focusCrop hold the seven
     * consecutive values 2131558473 to 2131558479. Just below them, multiply, screen, src_atop,
     * src_in and src_over take 463 to 467. Between those two groups lie clip_horizontal through
     * mini at 468 to 472.
     */
    public static final int centerCrop = 2131558473;
    public static final int centerInside = 2131558474;
    public static final int center_horizontal = 2131558455;
    public static final int center_vertical = 2131558456;
    /**
     * chat_body_rl at 2131559282 lies inside a run of 110 values, from title_rl at 2131559276 to
     * content_lv at 2131559385. That run covers the back_*, input_*, picture_*, delete_*,
     * *_select_*, evaluate, robot, redirect-queue, mq_* and keyboard-layout names. Short suffixes
     * such as rl, ll, tv, iv, et, lv, gv, hvp and siv are part of the identifiers and must be kept
     * exactly as written when referencing them.
     */
    public static final int chat_body_rl = 2131559282;
    public static final int chat_box = 2131559336;
    public static final int chat_foot_ll = 2131559283;
    public static final int checkbox = 2131558522;
    public static final int choose_rl = 2131559319;
    public static final int choose_tv = 2131559320;
    public static final int chronometer = 2131559393;
    public static final int clip_horizontal = 2131558468;
    public static final int clip_vertical = 2131558469;
    public static final int collapseActionView = 2131558483;
    /**
     * The confirm_dialog_* ids do not form a solid run. confirm_dialog_root is 2131558639, but 640
     * and 641 belong to dialog_carts_items_title and dialog_carts_items_delete. The remaining
     * confirm_dialog names then follow as message 642, pivot 643, cancel 644 and ok 645, just
     * before dialog_title at 646.
     */
    public static final int confirm_dialog_cancel = 2131558644;
    public static final int confirm_dialog_message = 2131558642;
    public static final int confirm_dialog_ok = 2131558645;
    public static final int confirm_dialog_pivot = 2131558643;
    public static final int confirm_dialog_root = 2131558639;
    /**
     * The bare field container holds 2131558555, between activity_item_detail_container 554 and
     * activity_main_tabs 556. It is a separate constant from activity_container 547 and from every
     * *_container field. A text search for "container" matches many of those, so the exact field
     * name matters.
     */
    public static final int container = 2131558555;
    public static final int contentPanel = 2131558514;
    public static final int content_et = 2131559381;
    public static final int content_gv = 2131559317;
    public static final int content_hvp = 2131559318;
    /**
     * content_lv at 2131559385 closes the 110-value run that began at title_rl, and the very next
     * number, 2131559386, belongs to action0. So the boundary between two families here is one
     * step apart. Nothing in the class marks such a boundary apart from the names.
     */
    public static final int content_lv = 2131559385;
    public static final int content_pic = 2131559338;
    public static final int content_pic_iv = 2131559364;
    public static final int content_summary_tv = 2131559365;
    public static final int content_text = 2131559337;
    public static final int content_tv = 2131559334;
    public static final int conversation_voice_img = 2131559297;
    public static final int conversation_voice_indicator = 2131559298;
    public static final int count_tv = 2131559360;
    public static final int custom = 2131558520;
    public static final int customKeyboardLayout = 2131559301;
    public static final int customPanel = 2131558519;
    /**
     * decode, decode_failed and decode_succeeded hold 2131558406, 407 and 408. Like every field
     * here they are plain ints, and nothing in their type sets them apart from the layout-looking
     * names around them. Passing one where another was meant compiles without complaint and shows
     * up only in behavior.
     */
    public static final int decode = 2131558406;
    public static final int decode_failed = 2131558407;
    public static final int decode_succeeded = 2131558408;
    public static final int decor_content_parent = 2131558528;
    public static final int default_activity_button = 2131558504;
    public static final int delete_one_iv = 2131559308;
    public static final int delete_three_iv = 2131559314;
    public static final int delete_two_iv = 2131559311;
    /**
     * The design_* names share a block of nine with their neighbours. touch_outside is 2131558630,
     * design_bottom_sheet 631, snackbar_text 632, snackbar_action 633, navigation_header_container
     * 634, design_navigation_view 635, design_menu_item_text 636,
     * design_menu_item_action_area_stub 637 and design_menu_item_action_area 638.
     */
    public static final int design_bottom_sheet = 2131558631;
    public static final int design_menu_item_action_area = 2131558638;
    public static final int design_menu_item_action_area_stub = 2131558637;
    public static final int design_menu_item_text = 2131558636;
    public static final int design_navigation_view = 2131558635;
    public static final int dialog_cancel = 2131558648;
    public static final int dialog_carts_items_delete = 2131558641;
    public static final int dialog_carts_items_title = 2131558640;
    public static final int dialog_login_out_line = 2131558647;
    public static final int dialog_manifest_items_delete = 2131558651;
    public static final int dialog_manifest_items_title = 2131558650;
    public static final int dialog_out = 2131558649;
    public static final int dialog_pay_cancel_cancel = 2131558655;
    public static final int dialog_pay_cancel_enter = 2131558656;
    public static final int dialog_pay_cancel_line = 2131558654;
    public static final int dialog_pay_cancel_tips = 2131558653;
    public static final int dialog_pay_cancel_title = 2131558652;
    /**
     * The seventeen dialog_pay_* ids fill 2131558917 through 2131558933 with no gap. Examples are
     * title_container 917, title 918, inform 919, times 920, close 921, order_id 922,
     * open_bank_container 926, container 929, hand_fee 932 and commit 933. Listed by name they
     * start with close and end with title_container, so declaration order and value order differ
     * throughout the group.
     */
    public static final int dialog_pay_close = 2131558921;
    public static final int dialog_pay_commit = 2131558933;
    public static final int dialog_pay_container = 2131558929;
    public static final int dialog_pay_inform = 2131558919;
    public static final int dialog_pay_open_bank_container = 2131558926;
    public static final int dialog_pay_open_bank_stauts = 2131558927;
    public static final int dialog_pay_open_bank_tips = 2131558928;
    public static final int dialog_pay_order_hand_fee = 2131558932;
    public static final int dialog_pay_order_id = 2131558922;
    public static final int dialog_pay_order_id_text = 2131558923;
    public static final int dialog_pay_order_price = 2131558924;
    public static final int dialog_pay_order_price_text = 2131558925;
    public static final int dialog_pay_order_should_pay_price = 2131558930;
    public static final int dialog_pay_order_total_price = 2131558931;
    public static final int dialog_pay_times = 2131558920;
    public static final int dialog_pay_title = 2131558918;
    public static final int dialog_pay_title_container = 2131558917;
    public static final int dialog_phone_call = 2131558660;
    public static final int dialog_phone_cancel = 2131558659;
    public static final int dialog_phone_line = 2131558658;
    public static final int dialog_phone_number = 2131558657;
    /**
     * The selector dialog ids occupy 2131558661 to 2131558681, and the families interleave.
     * dialog_select_stock 661 and its actionbar 662 are followed by the district cancel 663 and
     * finish 664, then dialog_select_stock_wheels at 665. The district wheels for province, city
     * and district take 666 to 668, the province names take 669 to 674, and the time names take
     * 675 to 681.
     */
    public static final int dialog_select_district_cancel = 2131558663;
    public static final int dialog_select_district_finish = 2131558664;
    public static final int dialog_select_district_wheel_city = 2131558667;
    public static final int dialog_select_district_wheel_district = 2131558668;
    public static final int dialog_select_district_wheel_province = 2131558666;
    public static final int dialog_select_province = 2131558669;
    public static final int dialog_select_province_actionbar = 2131558670;
    public static final int dialog_select_province_cancel = 2131558671;
    public static final int dialog_select_province_finish = 2131558672;
    public static final int dialog_select_province_wheel_province = 2131558674;
    public static final int dialog_select_province_wheels = 2131558673;
    public static final int dialog_select_stock = 2131558661;
    public static final int dialog_select_stock_actionbar = 2131558662;
    public static final int dialog_select_stock_wheels = 2131558665;
    public static final int dialog_select_time = 2131558675;
    public static final int dialog_select_time_actionbar = 2131558676;
    public static final int dialog_select_time_cancel = 2131558677;
    public static final int dialog_select_time_finish = 2131558678;
    public static final int dialog_select_time_wheel_day = 2131558680;
    public static final int dialog_select_time_wheel_hour = 2131558681;
    public static final int dialog_select_time_wheels = 2131558679;
    public static final int dialog_title = 2131558646;
    public static final int disableHome = 2131558438;
    public static final int disabled = 2131558488;
    /**
     * The discount_* fields are numbered inside the item_coupons block. item_coupons_layout is
     * 2131559111 and item_coupons_left_bg is 112. discount_amount, description, scope and date
     * follow at 113 to 116, then item_coupons_right_bg 117, discount_status 118,
     * discount_status_describe 119 and front_coupons_consume 120. So the whole coupon row spans
     * ten consecutive values.
     */
    public static final int discount_amount = 2131559113;
    public static final int discount_date = 2131559116;
    public static final int discount_description = 2131559114;
    public static final int discount_scope = 2131559115;
    public static final int discount_status = 2131559118;
    public static final int discount_status_describe = 2131559119;
    public static final int divider = 2131558546;
    public static final int download_iv = 2131559321;
    public static final int edit_query = 2131558532;
    public static final int emoji_select_btn = 2131559289;
    public static final int emoji_select_img = 2131559290;
    public static final int emoji_select_indicator = 2131559291;
    public static final int emotionKeyboardLayout = 2131559377;
    /**
     * Seven empty-view ids from different families share 2131558682 to 2131558688:
     * empty_view_blank_root 682, fragment_item_detail_empty_view 683,
     * fragment_histories_empty_view_image 684, its title 685, items_empty_view 686,
     * empty_view_load_content_failed_root 687 and its try_again 688.
     */
    public static final int empty_view_blank_root = 2131558682;
    public static final int empty_view_load_content_failed_root = 2131558687;
    public static final int empty_view_load_content_failed_try_again = 2131558688;
    public static final int end = 2131558457;
    public static final int end_padder = 2131559398;
    public static final int enterAlways = 2131558445;
    public static final int enterAlwaysCollapsed = 2131558446;
    public static final int et_evaluate_content = 2131559331;
    public static final int evaluate_select_btn = 2131559299;
    public static final int evaluate_select_iv = 2131559300;
    public static final int exitUntilCollapsed = 2131558447;
    public static final int expand_activities_button = 2131558502;
    public static final int expanded_menu = 2131558521;
    public static final int file_container = 2131559342;
    public static final int fill = 2131558470;
    public static final int fill_horizontal = 2131558471;
    public static final int fill_vertical = 2131558458;
    public static final int fish_eyes = 2131559273;
    public static final int fitCenter = 2131558475;
    public static final int fitEnd = 2131558476;
    public static final int fitStart = 2131558477;
    public static final int fitXY = 2131558478;
    public static final int fixed = 2131558496;
    public static final int fl_inner = 2131559443;
    public static final int flag_iv = 2131559375;
    public static final int flip = 2131558494;
    public static final int focusCrop = 2131558479;
    public static final int folder_ll = 2131559315;
    public static final int fragment_address_area = 2131558691;
    public static final int fragment_address_area_container = 2131558690;
    public static final int fragment_address_name = 2131558689;
    public static final int fragment_address_phone = 2131558693;
    public static final int fragment_address_save = 2131558696;
    public static final int fragment_address_set_as_default = 2131558695;
    public static final int fragment_address_set_as_default_container = 2131558694;
    public static final int fragment_address_street = 2131558692;
    public static final int fragment_addresses_list = 2131558697;
    /**
     * The fragment_bank_card_* step ids run from step_1_marker at 2131558576 to step_4_bottom_line
     * at 2131558620, 45 consecutive values. fragment_bank_card_online_service_bar sits apart at
     * 2131558698. So a range check over 576 to 620 would leave one bank_card name out.
     */
    public static final int fragment_bank_card_account = 2131558598;
    public static final int fragment_bank_card_account_title = 2131558597;
    public static final int fragment_bank_card_bank_remark = 2131558610;
    public static final int fragment_bank_card_choose_photo = 2131558594;
    public static final int fragment_bank_card_download_contract = 2131558584;
    public static final int fragment_bank_card_id = 2131558603;
    public static final int fragment_bank_card_id_entry = 2131558601;
    public static final int fragment_bank_card_id_title = 2131558602;
    public static final int fragment_bank_card_name = 2131558596;
    public static final int fragment_bank_card_name_title = 2131558595;
    public static final int fragment_bank_card_online_service_bar = 2131558698;
    public static final int fragment_bank_card_other_bank = 2131558609;
    public static final int fragment_bank_card_other_bank_entry = 2131558607;
    public static final int fragment_bank_card_other_bank_title = 2131558608;
    public static final int fragment_bank_card_province = 2131558606;
    public static final int fragment_bank_card_province_entry = 2131558604;
    public static final int fragment_bank_card_province_title = 2131558605;
    public static final int fragment_bank_card_select_bank = 2131558600;
    public static final int fragment_bank_card_select_bank_title = 2131558599;
    public static final int fragment_bank_card_step_1_bottom_line = 2131558577;
    public static final int fragment_bank_card_step_1_ccb_description = 2131558582;
    public static final int fragment_bank_card_step_1_detail = 2131558581;
    public static final int fragment_bank_card_step_1_marker = 2131558576;
    public static final int fragment_bank_card_step_1_others_description = 2131558583;
    public static final int fragment_bank_card_step_1_show_template = 2131558579;
    public static final int fragment_bank_card_step_1_title = 2131558580;
    public static final int fragment_bank_card_step_1_title_bar = 2131558578;
    public static final int fragment_bank_card_step_2_bottom_line = 2131558586;
    public static final int fragment_bank_card_step_2_confirm = 2131558611;
    public static final int fragment_bank_card_step_2_detail = 2131558589;
    public static final int fragment_bank_card_step_2_edit = 2131558591;
    public static final int fragment_bank_card_step_2_error = 2131558590;
    public static final int fragment_bank_card_step_2_instruction = 2131558592;
    public static final int fragment_bank_card_step_2_marker = 2131558585;
    public static final int fragment_bank_card_step_2_re_upload = 2131558593;
    public static final int fragment_bank_card_step_2_title = 2131558588;
    public static final int fragment_bank_card_step_2_title_bar = 2131558587;
    public static final int fragment_bank_card_step_3_bottom_line = 2131558613;
    public static final int fragment_bank_card_step_3_marker = 2131558612;
    public static final int fragment_bank_card_step_3_title = 2131558615;
    public static final int fragment_bank_card_step_3_title_bar = 2131558614;
    public static final int fragment_bank_card_step_4_bottom_line = 2131558620;
    public static final int fragment_bank_card_step_4_detail = 2131558619;
    public static final int fragment_bank_card_step_4_marker = 2131558616;
    public static final int fragment_bank_card_step_4_title = 2131558618;
    public static final int fragment_bank_card_step_4_title_bar = 2131558617;
    public static final int fragment_categories_list = 2131558699;
    public static final int fragment_certificate_address = 2131558707;
    /**
     * The certificate-apply screen spans 2131558719 (fragment_certificate_apply_tips) to
     * 2131558759 (step_3_retry). In the middle, 732 to 741 belong to the
     * fragment_certification_apply_* names. The two prefixes fragment_certificate_ and
     * fragment_certification_ are different identifiers and cannot stand in for each other. The
     * step titles and dividers alternate, for example step_1_title 721 and step_1_divider 722,
     * while the three arrows take 728 to 730.
     */
    public static final int fragment_certificate_apply_step_1_arrow = 2131558728;
    public static final int fragment_certificate_apply_step_1_divider = 2131558722;
    public static final int fragment_certificate_apply_step_1_next_step = 2131558742;
    public static final int fragment_certificate_apply_step_1_title = 2131558721;
    public static final int fragment_certificate_apply_step_2_arrow = 2131558729;
    public static final int fragment_certificate_apply_step_2_divider = 2131558724;
    public static final int fragment_certificate_apply_step_2_id_card_back = 2131558747;
    public static final int fragment_certificate_apply_step_2_id_card_back_preview = 2131558748;
    public static final int fragment_certificate_apply_step_2_id_card_front = 2131558745;
    public static final int fragment_certificate_apply_step_2_id_card_front_preview = 2131558746;
    public static final int fragment_certificate_apply_step_2_section_1 = 2131558744;
    public static final int fragment_certificate_apply_step_2_section_2 = 2131558750;
    public static final int fragment_certificate_apply_step_2_submit = 2131558752;
    public static final int fragment_certificate_apply_step_2_title = 2131558723;
    public static final int fragment_certificate_apply_step_2_upload_id_title = 2131558743;
    public static final int fragment_certificate_apply_step_2_upload_license = 2131558751;
    public static final int fragment_certificate_apply_step_2_upload_license_title = 2131558749;
    public static final int fragment_certificate_apply_step_3_arrow = 2131558730;
    public static final int fragment_certificate_apply_step_3_divider = 2131558726;
    public static final int fragment_certificate_apply_step_3_failed_notice = 2131558757;
    public static final int fragment_certificate_apply_step_3_failed_reason = 2131558758;
    public static final int fragment_certificate_apply_step_3_go_home = 2131558756;
    public static final int fragment_certificate_apply_step_3_main_notice = 2131558754;
    public static final int fragment_certificate_apply_step_3_retry = 2131558759;
    public static final int fragment_certificate_apply_step_3_status_image = 2131558753;
    public static final int fragment_certificate_apply_step_3_submitted_notice = 2131558755;
    public static final int fragment_certificate_apply_step_3_title = 2131558725;
    public static final int fragment_certificate_apply_step_container = 2131558727;
    public static final int fragment_certificate_apply_step_indicator = 2131558720;
    public static final int fragment_certificate_apply_table = 2131558731;
    public static final int fragment_certificate_apply_tips = 2131558719;
    /**
     * The fragment_certificate_* display fields, without "apply", fill 2131558700 (table) to
     * 2131558718 (support), nineteen values. They are declared alphabetically, so registration_id
     * at 705 is listed before company_name at 701. The matching id-card and license fields of the
     * apply screen have different numbers, such as id_card_front 711 here against 745 there.
     */
    public static final int fragment_certificate_business_license_registration_id = 2131558705;
    public static final int fragment_certificate_business_license_registration_title = 2131558704;
    public static final int fragment_certificate_company_name = 2131558701;
    public static final int fragment_certificate_contact_phone = 2131558706;
    public static final int fragment_certificate_id_card_back = 2131558713;
    public static final int fragment_certificate_id_card_back_preview = 2131558714;
    public static final int fragment_certificate_id_card_front = 2131558711;
    public static final int fragment_certificate_id_card_front_preview = 2131558712;
    public static final int fragment_certificate_legal_person_identity = 2131558703;
    public static final int fragment_certificate_legal_person_identity_title = 2131558702;
    public static final int fragment_certificate_license_preview = 2131558717;
    public static final int fragment_certificate_license_title = 2131558715;
    public static final int fragment_certificate_section_1 = 2131558710;
    public static final int fragment_certificate_section_2 = 2131558716;
    public static final int fragment_certificate_status = 2131558708;
    public static final int fragment_certificate_support = 2131558718;
    public static final int fragment_certificate_table = 2131558700;
    public static final int fragment_certificate_upload_id_title = 2131558709;
    public static final int fragment_certification_apply_area_selector_list = 2131558738;
    public static final int fragment_certification_apply_business_license_registration_id = 2131558736;
    public static final int fragment_certification_apply_business_license_registration_title = 2131558735;
    public static final int fragment_certification_apply_company_name = 2131558732;
    public static final int fragment_certification_apply_contact_phone = 2131558737;
    public static final int fragment_certification_apply_invite_code = 2131558741;
    public static final int fragment_certification_apply_legal_person_identity = 2131558734;
    public static final int fragment_certification_apply_legal_person_identity_title = 2131558733;
    public static final int fragment_certification_apply_select_district = 2131558739;
    public static final int fragment_certification_apply_street = 2131558740;
    /**
     * The change-phone screens take 2131558760 to 2131558770. Step one is old 760, pwd 761, new
     * 762 and done 763. Step two is tip 764, verify_code 765, code 766, send 767 and done 768.
     * Success is phone 769 and done 770. So the two done fields are different constants, 763 and
     * 768.
     */
    public static final int fragment_change_phone_step_one_done = 2131558763;
    public static final int fragment_change_phone_step_one_new = 2131558762;
    public static final int fragment_change_phone_step_one_old = 2131558760;
    public static final int fragment_change_phone_step_one_pwd = 2131558761;
    public static final int fragment_change_phone_step_two_code = 2131558766;
    public static final int fragment_change_phone_step_two_done = 2131558768;
    public static final int fragment_change_phone_step_two_send = 2131558767;
    public static final int fragment_change_phone_step_two_tip = 2131558764;
    public static final int fragment_change_phone_step_two_verify_code = 2131558765;
    public static final int fragment_change_phone_success_done = 2131558770;
    public static final int fragment_change_phone_success_phone = 2131558769;
    /**
     * The confirm-order fields run from submit_container at 2131558771 to discount_result_minus at
     * 815. The following number, 816, belongs to fragment_confirm_discount_result_amount, whose
     * name lacks "order". A search by the prefix fragment_confirm_order_ therefore finds 45 of the
     * 46 consecutive values in this run.
     */
    public static final int fragment_confirm_discount_result_amount = 2131558816;
    public static final int fragment_confirm_order_add_address = 2131558780;
    public static final int fragment_confirm_order_add_pick_location = 2131558781;
    public static final int fragment_confirm_order_address_container = 2131558782;
    public static final int fragment_confirm_order_address_icon = 2131558783;
    public static final int fragment_confirm_order_address_next = 2131558784;
    public static final int fragment_confirm_order_address_root_container = 2131558779;
    public static final int fragment_confirm_order_amount = 2131558810;
    public static final int fragment_confirm_order_check = 2131558772;
    public static final int fragment_confirm_order_comment = 2131558801;
    public static final int fragment_confirm_order_coupon_container = 2131558803;
    public static final int fragment_confirm_order_coupon_count = 2131558805;
    public static final int fragment_confirm_order_discount_code = 2131558808;
    public static final int fragment_confirm_order_discount_code_cancel = 2131558807;
    public static final int fragment_confirm_order_discount_result_container = 2131558813;
    public static final int fragment_confirm_order_discount_result_label = 2131558814;
    public static final int fragment_confirm_order_discount_result_minus = 2131558815;
    public static final int fragment_confirm_order_dock_detail = 2131558797;
    public static final int fragment_confirm_order_express_detail = 2131558787;
    public static final int fragment_confirm_order_express_name = 2131558785;
    public static final int fragment_confirm_order_express_phone = 2131558786;
    public static final int fragment_confirm_order_freightage = 2131558812;
    public static final int fragment_confirm_order_items = 2131558802;
    public static final int fragment_confirm_order_label_amount = 2131558809;
    public static final int fragment_confirm_order_label_discount_code = 2131558806;
    public static final int fragment_confirm_order_label_freightage = 2131558811;
    public static final int fragment_confirm_order_label_groupon = 2131558804;
    public static final int fragment_confirm_order_label_pay = 2131558773;
    public static final int fragment_confirm_order_pay_amount = 2131558774;
    public static final int fragment_confirm_order_pay_container = 2131558798;
    public static final int fragment_confirm_order_pay_online = 2131558799;
    public static final int fragment_confirm_order_pay_when_received = 2131558800;
    public static final int fragment_confirm_order_pick = 2131558777;
    public static final int fragment_confirm_order_pick_container = 2131558788;
    public static final int fragment_confirm_order_pick_dock_name = 2131558796;
    public static final int fragment_confirm_order_pick_icon = 2131558795;
    public static final int fragment_confirm_order_pick_name = 2131558792;
    public static final int fragment_confirm_order_pick_name_container = 2131558790;
    public static final int fragment_confirm_order_pick_name_icon = 2131558791;
    public static final int fragment_confirm_order_pick_next = 2131558789;
    public static final int fragment_confirm_order_pick_phone = 2131558793;
    public static final int fragment_confirm_order_pick_time = 2131558794;
    public static final int fragment_confirm_order_pick_type_container = 2131558776;
    public static final int fragment_confirm_order_post = 2131558778;
    public static final int fragment_confirm_order_submit_container = 2131558771;
    public static final int fragment_confirm_order_submit_divider = 2131558775;
    /**
     * Coupons, filters and following share one stretch. fragment_coupons_tips is 2131558817,
     * container 818 and empty 819. The filters names take category 820 through ok 826, and
     * fragment_following_list and its empty-view pieces take 827 to 830.
     */
    public static final int fragment_coupons_container = 2131558818;
    public static final int fragment_coupons_empty = 2131558819;
    public static final int fragment_coupons_tips = 2131558817;
    public static final int fragment_filters_attribute = 2131558822;
    public static final int fragment_filters_attribute_label = 2131558823;
    public static final int fragment_filters_attribute_value = 2131558824;
    public static final int fragment_filters_category = 2131558820;
    public static final int fragment_filters_category_value = 2131558821;
    public static final int fragment_filters_clear = 2131558825;
    public static final int fragment_filters_ok = 2131558826;
    public static final int fragment_following_empty_view = 2131558828;
    public static final int fragment_following_empty_view_image = 2131558829;
    public static final int fragment_following_empty_view_title = 2131558830;
    /**
     * fragment_following_header_text_view is 2131559079, far above the other fragment_following_*
     * values at 2131558827 to 2131558830. It lies between fragment_wholesale_tab_cart_container
     * 078 and cbLoopViewPager 080. Its name matches its family, but its number does not.
     */
    public static final int fragment_following_header_text_view = 2131559079;
    public static final int fragment_following_list = 2131558827;
    /**
     * fragment_histories_empty_view is 2131558832 and fragment_histories_list is 831. The empty
     * view's image and title are 2131558684 and 685, in the shared empty-view block. So the
     * container and its children are about 150 apart.
     */
    public static final int fragment_histories_empty_view = 2131558832;
    public static final int fragment_histories_empty_view_image = 2131558684;
    public static final int fragment_histories_empty_view_title = 2131558685;
    public static final int fragment_histories_list = 2131558831;
    /**
     * The history-search ids fill 2131558833 to 2131558839: hot_words_tips 833,
     * horizontal_scrollview 834, hot_words_layout 835, then view_bold_split 836 under an unrelated
     * name, then tips 837, item_listview 838 and clear_history 839.
     */
    public static final int fragment_history_search_clear_history = 2131558839;
    public static final int fragment_history_search_horizontal_scrollview = 2131558834;
    public static final int fragment_history_search_hot_words_layout = 2131558835;
    public static final int fragment_history_search_hot_words_tips = 2131558833;
    public static final int fragment_history_search_item_listview = 2131558838;
    public static final int fragment_history_search_tips = 2131558837;
    /**
     * The home-screen ids run from fragment_home_refresh_container at 2131558840 through
     * fragment_home_load_more at 847. The two fragment_hot_words_* fields follow at 848 and 849.
     * Within home, title, title_message and title_search are 844, 845 and 846.
     */
    public static final int fragment_home_dock = 2131558843;
    public static final int fragment_home_item_container = 2131558841;
    public static final int fragment_home_load_more = 2131558847;
    public static final int fragment_home_refresh_container = 2131558840;
    public static final int fragment_home_title = 2131558844;
    public static final int fragment_home_title_message = 2131558845;
    public static final int fragment_home_title_search = 2131558846;
    public static final int fragment_home_transaction_bar = 2131558842;
    public static final int fragment_hot_words_flow_layout = 2131558849;
    public static final int fragment_hot_words_textView = 2131558848;
    /**
     * The item-detail ids come in two separate blocks. The first runs from root, toolbar and
     * bottom_bar at 2131558850 to 852 through the popup fields up to popup_list at 878. The second
     * runs from banner at 2131559121 to toolbar_title at 2131559153 and also holds
     * fragment_item_promotion_type_indicator at 131. fragment_item_detail_empty_view adds a third
     * location at 2131558683.
     */
    public static final int fragment_item_detail_add_to_cart = 2131558855;
    public static final int fragment_item_detail_attribute_label = 2131559142;
    public static final int fragment_item_detail_back = 2131559148;
    public static final int fragment_item_detail_banner = 2131559121;
    public static final int fragment_item_detail_bottom_bar = 2131558852;
    public static final int fragment_item_detail_bottom_bar_divider = 2131558856;
    public static final int fragment_item_detail_buy = 2131558854;
    public static final int fragment_item_detail_cart = 2131559151;
    public static final int fragment_item_detail_cart_container = 2131559150;
    public static final int fragment_item_detail_cart_count = 2131559152;
    public static final int fragment_item_detail_certificated = 2131559140;
    public static final int fragment_item_detail_certificated_label = 2131559141;
    public static final int fragment_item_detail_dock = 2131559137;
    public static final int fragment_item_detail_empty_view = 2131558683;
    public static final int fragment_item_detail_favorite = 2131558853;
    public static final int fragment_item_detail_image = 2131558859;
    public static final int fragment_item_detail_load_detail_label = 2131559143;
    public static final int fragment_item_detail_origin_price = 2131559136;
    public static final int fragment_item_detail_out_of_stock = 2131559132;
    public static final int fragment_item_detail_popup_add_to_cart = 2131558864;
    public static final int fragment_item_detail_popup_attribute_label = 2131558872;
    public static final int fragment_item_detail_popup_attributes_divider = 2131558877;
    public static final int fragment_item_detail_popup_buy = 2131558863;
    public static final int fragment_item_detail_popup_cart_container = 2131558862;
    public static final int fragment_item_detail_popup_cart_divider = 2131558866;
    public static final int fragment_item_detail_popup_close = 2131558868;
    public static final int fragment_item_detail_popup_confirm = 2131558865;
    public static final int fragment_item_detail_popup_container = 2131558858;
    public static final int fragment_item_detail_popup_count = 2131558876;
    public static final int fragment_item_detail_popup_count_container = 2131558874;
    public static final int fragment_item_detail_popup_image_divider = 2131558873;
    public static final int fragment_item_detail_popup_list = 2131558878;
    public static final int fragment_item_detail_popup_picker = 2131558875;
    public static final int fragment_item_detail_popup_placeholder = 2131558861;
    public static final int fragment_item_detail_popup_price_container = 2131558867;
    public static final int fragment_item_detail_popup_sell_price = 2131558869;
    public static final int fragment_item_detail_popup_stock_count = 2131558871;
    public static final int fragment_item_detail_popup_stock_count_label = 2131558870;
    public static final int fragment_item_detail_promotion_condition = 2131559129;
    public static final int fragment_item_detail_promotion_condition_header = 2131559128;
    public static final int fragment_item_detail_promotion_condition_tail = 2131559130;
    public static final int fragment_item_detail_promotion_container = 2131559124;
    public static final int fragment_item_detail_promotion_countdown = 2131559127;
    public static final int fragment_item_detail_promotion_countdown_label = 2131559126;
    public static final int fragment_item_detail_promotion_title = 2131559125;
    public static final int fragment_item_detail_root = 2131558850;
    public static final int fragment_item_detail_sale_count = 2131559139;
    public static final int fragment_item_detail_scrollview = 2131558857;
    public static final int fragment_item_detail_sell_price = 2131559135;
    public static final int fragment_item_detail_spec_list = 2131559147;
    public static final int fragment_item_detail_stock_count = 2131559138;
    public static final int fragment_item_detail_subtitle = 2131559123;
    public static final int fragment_item_detail_tab = 2131559145;
    public static final int fragment_item_detail_tabs_content_container = 2131559144;
    public static final int fragment_item_detail_threshold = 2131559133;
    public static final int fragment_item_detail_threshold_label = 2131559134;
    public static final int fragment_item_detail_title = 2131559122;
    public static final int fragment_item_detail_title_more = 2131559149;
    public static final int fragment_item_detail_to_top = 2131558860;
    public static final int fragment_item_detail_toolbar = 2131558851;
    public static final int fragment_item_detail_toolbar_title = 2131559153;
    public static final int fragment_item_detail_webview = 2131559146;
    public static final int fragment_item_promotion_type_indicator = 2131559131;
    /**
     * The items-tab fields take support 2131558879, search 880, divider 881, categories 882 and
     * sort_container 883. Then fragment_spu_tab_divider appears at 884, before
     * fragment_items_tab_items at 885. A differently named field thus splits the tab's run.
     */
    public static final int fragment_items_tab_categories = 2131558882;
    public static final int fragment_items_tab_divider = 2131558881;
    public static final int fragment_items_tab_items = 2131558885;
    public static final int fragment_items_tab_search = 2131558880;
    public static final int fragment_items_tab_sort_container = 2131558883;
    public static final int fragment_items_tab_support = 2131558879;
    /**
     * Two prefixes interleave in 2131558886 to 2131558896. fragment_login_phone_layout is 886,
     * login_fragment_phone 887, fragment_login_divider 888, fragment_login_password_layout 889,
     * login_fragment_password 890, and the remaining login_fragment_* names take 891 to 896. Both
     * word orders are in use and they are separate identifiers.
     */
    public static final int fragment_login_divider = 2131558888;
    public static final int fragment_login_password_layout = 2131558889;
    public static final int fragment_login_phone_layout = 2131558886;
    /**
     * The manifest fields use fourteen consecutive values, from check at 2131558897 to items_list
     * at 2131558910. They are declared alphabetically, starting with badge_container at 900, so
     * the first field listed here is neither the lowest nor the highest of the group.
     */
    public static final int fragment_manifest_badge_container = 2131558900;
    public static final int fragment_manifest_billing_label = 2131558899;
    public static final int fragment_manifest_check = 2131558897;
    public static final int fragment_manifest_count = 2131558903;
    public static final int fragment_manifest_header_container = 2131558905;
    public static final int fragment_manifest_icon = 2131558902;
    public static final int fragment_manifest_indicator = 2131558907;
    public static final int fragment_manifest_items_cancel = 2131558906;
    public static final int fragment_manifest_items_divider = 2131558909;
    public static final int fragment_manifest_items_label = 2131558908;
    public static final int fragment_manifest_items_list = 2131558910;
    public static final int fragment_manifest_items_placeholder = 2131558904;
    public static final int fragment_manifest_pivot = 2131558901;
    public static final int fragment_manifest_price = 2131558898;
    /**
     * Password modification takes old 2131558911, new 912, repeat 913 and done 914. The two
     * online-service-bar fields, call 915 and talk 916, follow straight after and run into
     * dialog_pay_title_container at 917.
     */
    public static final int fragment_modify_login_password_done = 2131558914;
    public static final int fragment_modify_login_password_new = 2131558912;
    public static final int fragment_modify_login_password_old = 2131558911;
    public static final int fragment_modify_login_password_repeat = 2131558913;
    public static final int fragment_online_service_bar_call = 2131558915;
    public static final int fragment_online_service_bar_talk = 2131558916;
    /**
     * The overview screen spans 2131559399 (bank_cards_container) to 2131559438 (support_phone),
     * forty values. The three order-status entries each use four in a row, ordered container,
     * icon, value, badge: orders at 415 to 418, pending_payments at 419 to 422 and
     * pending_receipts at 423 to 426. The followed and viewed entries use three each, ordered
     * container, value, label.
     */
    public static final int fragment_overview_avatar = 2131559408;
    public static final int fragment_overview_bank_cards = 2131559400;
    public static final int fragment_overview_bank_cards_container = 2131559399;
    public static final int fragment_overview_certificate_container = 2131559401;
    public static final int fragment_overview_complete_certification = 2131559403;
    public static final int fragment_overview_contract = 2131559404;
    public static final int fragment_overview_coupons = 2131559406;
    public static final int fragment_overview_coupons_container = 2131559405;
    public static final int fragment_overview_faq = 2131559414;
    public static final int fragment_overview_header_next = 2131559409;
    public static final int fragment_overview_item_followed = 2131559432;
    public static final int fragment_overview_item_followed_container = 2131559431;
    public static final int fragment_overview_item_followed_label = 2131559433;
    public static final int fragment_overview_item_viewed = 2131559435;
    public static final int fragment_overview_item_viewed_container = 2131559434;
    public static final int fragment_overview_item_viewed_label = 2131559436;
    public static final int fragment_overview_login = 2131559413;
    public static final int fragment_overview_login_container = 2131559412;
    public static final int fragment_overview_name = 2131559411;
    public static final int fragment_overview_name_container = 2131559410;
    public static final int fragment_overview_orders = 2131559417;
    public static final int fragment_overview_orders_badge = 2131559418;
    public static final int fragment_overview_orders_container = 2131559415;
    public static final int fragment_overview_orders_icon = 2131559416;
    public static final int fragment_overview_pending_payments = 2131559421;
    public static final int fragment_overview_pending_payments_badge = 2131559422;
    public static final int fragment_overview_pending_payments_container = 2131559419;
    public static final int fragment_overview_pending_payments_icon = 2131559420;
    public static final int fragment_overview_pending_receipts = 2131559425;
    public static final int fragment_overview_pending_receipts_badge = 2131559426;
    public static final int fragment_overview_pending_receipts_container = 2131559423;
    public static final int fragment_overview_pending_receipts_icon = 2131559424;
    public static final int fragment_overview_proxies = 2131559427;
    public static final int fragment_overview_quick_supply = 2131559429;
    public static final int fragment_overview_quick_supply_container = 2131559428;
    public static final int fragment_overview_quick_supply_label = 2131559430;
    public static final int fragment_overview_support_container = 2131559437;
    public static final int fragment_overview_support_phone = 2131559438;
    public static final int fragment_overview_toolbar = 2131559407;
    public static final int fragment_overview_verify_tip = 2131559402;
    /**
     * Pay-result fields take 2131558934 (icon) to 939 (tips), with reason 935, price 936, to_index
     * 937 and default 938. The phone_available_fragment_* names follow at 940 to 944, and the
     * pick-categories names at 945 to 948.
     */
    public static final int fragment_pay_result_default = 2131558938;
    public static final int fragment_pay_result_icon = 2131558934;
    public static final int fragment_pay_result_price = 2131558936;
    public static final int fragment_pay_result_reason = 2131558935;
    public static final int fragment_pay_result_tips = 2131558939;
    public static final int fragment_pay_result_to_index = 2131558937;
    public static final int fragment_pick_categories_confirm_container = 2131558945;
    public static final int fragment_pick_categories_container = 2131558948;
    public static final int fragment_pick_categories_divider = 2131558947;
    public static final int fragment_pick_categories_done = 2131558946;
    /**
     * The profile fields fill 2131558949 to 2131558959: avatar 949, name 950, v 951, unauth_v 952,
     * avatar_camera 953, addresses 954, address_tip 955, phone 956, phone_tip 957, certificate 958
     * and certificate_tip 959. Each *_tip holds the number right after its partner.
     */
    public static final int fragment_profile_address_tip = 2131558955;
    public static final int fragment_profile_addresses = 2131558954;
    public static final int fragment_profile_avatar = 2131558949;
    public static final int fragment_profile_avatar_camera = 2131558953;
    public static final int fragment_profile_certificate = 2131558958;
    public static final int fragment_profile_certificate_tip = 2131558959;
    public static final int fragment_profile_name = 2131558950;
    public static final int fragment_profile_phone = 2131558956;
    public static final int fragment_profile_phone_tip = 2131558957;
    public static final int fragment_profile_unauth_v = 2131558952;
    public static final int fragment_profile_v = 2131558951;
    /**
     * Proxies take back 2131558960, tab 961, apply 962, remind 963 and content 964. The
     * registration names follow at 965 to 974, ending with the success fields user_phone 972,
     * submit_certification 973 and skip 974.
     */
    public static final int fragment_proxies_apply = 2131558962;
    public static final int fragment_proxies_back = 2131558960;
    public static final int fragment_proxies_content = 2131558964;
    public static final int fragment_proxies_remind = 2131558963;
    public static final int fragment_proxies_tab = 2131558961;
    public static final int fragment_register_success_skip = 2131558974;
    public static final int fragment_register_success_submit_certification = 2131558973;
    public static final int fragment_register_success_user_phone = 2131558972;
    public static final int fragment_register_verify_login_password_tips = 2131558969;
    public static final int fragment_register_verify_phone_count_down = 2131558968;
    public static final int fragment_register_verify_phone_next_done = 2131558971;
    public static final int fragment_register_verify_phone_password = 2131558970;
    public static final int fragment_register_verify_phone_phone = 2131558966;
    public static final int fragment_register_verify_phone_verify_code = 2131558967;
    public static final int fragment_register_verify_tips = 2131558965;
    /**
     * The replenishment ids run from empty_view at 2131558975 to list at 985. Its image and title
     * are at 976 and 977, and container, count, count_label, check, price_symbol, price and
     * divider take 978 to 984.
     */
    public static final int fragment_replenishment_check = 2131558981;
    public static final int fragment_replenishment_container = 2131558978;
    public static final int fragment_replenishment_count = 2131558979;
    public static final int fragment_replenishment_count_label = 2131558980;
    public static final int fragment_replenishment_divider = 2131558984;
    public static final int fragment_replenishment_empty_view = 2131558975;
    public static final int fragment_replenishment_empty_view_image = 2131558976;
    public static final int fragment_replenishment_empty_view_title = 2131558977;
    public static final int fragment_replenishment_list = 2131558985;
    public static final int fragment_replenishment_price = 2131558983;
    public static final int fragment_replenishment_price_symbol = 2131558982;
    /**
     * Password reset spans 2131558986 to 996, and two reset_password_success_* fields sit inside
     * it. After phone 986 and next_down 987 comes reset_password_success_user_phone at 988. Then
     * come fragment_reset_password_five_second_goto 989 and reset_password_success_go_home 990
     * before the step_two fields at 991 to 996.
     */
    public static final int fragment_reset_password_five_second_goto = 2131558989;
    public static final int fragment_reset_password_next_down = 2131558987;
    public static final int fragment_reset_password_phone = 2131558986;
    public static final int fragment_reset_password_step_two_count_down = 2131558994;
    public static final int fragment_reset_password_step_two_new_password = 2131558995;
    public static final int fragment_reset_password_step_two_next_done = 2131558996;
    public static final int fragment_reset_password_step_two_phone = 2131558992;
    public static final int fragment_reset_password_step_two_tips = 2131558991;
    public static final int fragment_reset_password_step_two_verify_code = 2131558993;
    /**
     * The select-stock ids cross a thousand boundary in their digits. top_divider 2131558997, bar
     * 998 and title 999 are followed by selected_stock at 2131559000. Then
     * pick_attributes_container 001, list_layout 002 and fragment_selector_attribute_ok 003
     * continue the run without a gap.
     */
    public static final int fragment_select_stock_bar = 2131558998;
    public static final int fragment_select_stock_selected_stock = 2131559000;
    public static final int fragment_select_stock_title = 2131558999;
    public static final int fragment_select_stock_top_divider = 2131558997;
    public static final int fragment_selector_attribute_ok = 2131559003;
    /**
     * The self-pick screen fills 2131559004 to 2131559017. item_self_pick_address_icon, an item_*
     * name, holds 009, between dock_row 008 and self_pick_name 010. The other
     * item_self_pick_address_* fields are much higher, at 2131559227 to 233.
     */
    public static final int fragment_self_pick_confirm = 2131559017;
    public static final int fragment_self_pick_contact_title = 2131559006;
    public static final int fragment_self_pick_dock_right = 2131559011;
    public static final int fragment_self_pick_dock_row = 2131559008;
    public static final int fragment_self_pick_name = 2131559005;
    public static final int fragment_self_pick_phone = 2131559007;
    public static final int fragment_self_pick_receiver_title = 2131559004;
    public static final int fragment_self_pick_self_pick_address = 2131559012;
    public static final int fragment_self_pick_self_pick_name = 2131559010;
    public static final int fragment_self_pick_time = 2131559015;
    public static final int fragment_self_pick_time_right = 2131559016;
    public static final int fragment_self_pick_time_row = 2131559013;
    public static final int fragment_self_pick_time_title = 2131559014;
    /**
     * The settings fields take 2131559018 to 030, starting with modify_login_password_divider 018
     * and modify_login_password 019. They end with logout_container 029 and logout 030, so each of
     * these containers precedes its content by one.
     */
    public static final int fragment_settings_about = 2131559024;
    public static final int fragment_settings_arrow = 2131559027;
    public static final int fragment_settings_cache_container = 2131559020;
    public static final int fragment_settings_cache_size = 2131559021;
    public static final int fragment_settings_eula = 2131559023;
    public static final int fragment_settings_introduction = 2131559022;
    public static final int fragment_settings_logout = 2131559030;
    public static final int fragment_settings_logout_container = 2131559029;
    public static final int fragment_settings_modify_login_password = 2131559019;
    public static final int fragment_settings_modify_login_password_divider = 2131559018;
    public static final int fragment_settings_new_version = 2131559028;
    public static final int fragment_settings_version_checking = 2131559025;
    public static final int fragment_settings_version_name = 2131559026;
    /**
     * The shopping-cart fragment ids are split. back, support, editor and title take 2131558621 to
     * 624, directly after the bank-card steps. The rest run from refresh_container at 2131559031
     * to dashboard_billing_label at 044. A range check over either block alone misses the other.
     */
    public static final int fragment_shopping_cart_back = 2131558621;
    public static final int fragment_shopping_cart_container = 2131559033;
    public static final int fragment_shopping_cart_dashboard = 2131559032;
    public static final int fragment_shopping_cart_dashboard_billing_label = 2131559044;
    public static final int fragment_shopping_cart_dashboard_checkbox = 2131559038;
    public static final int fragment_shopping_cart_dashboard_divider = 2131559039;
    public static final int fragment_shopping_cart_dashboard_price = 2131559043;
    public static final int fragment_shopping_cart_dashboard_price_symbol = 2131559042;
    public static final int fragment_shopping_cart_dashboard_settle = 2131559040;
    public static final int fragment_shopping_cart_dashboard_total = 2131559041;
    public static final int fragment_shopping_cart_disconnected_network = 2131559035;
    public static final int fragment_shopping_cart_editor = 2131558623;
    public static final int fragment_shopping_cart_manifest = 2131559034;
    public static final int fragment_shopping_cart_no_shopping = 2131559037;
    public static final int fragment_shopping_cart_refresh_container = 2131559031;
    public static final int fragment_shopping_cart_retry = 2131559036;
    public static final int fragment_shopping_cart_support = 2131558622;
    public static final int fragment_shopping_cart_title = 2131558624;
    /**
     * signatured, signature_pad, clear and complete take 2131559045 to 048. The sku ids follow at
     * 049 to 055, and fragment_spu_items_filter_container takes 056 under an spu prefix before the
     * sort fields begin at 057.
     */
    public static final int fragment_signature_clear = 2131559047;
    public static final int fragment_signature_complete = 2131559048;
    public static final int fragment_signature_signature_pad = 2131559046;
    public static final int fragment_signature_signatured = 2131559045;
    public static final int fragment_sku_items_list = 2131559049;
    public static final int fragment_sku_search_results_cart_container = 2131559055;
    public static final int fragment_sku_search_results_items = 2131559053;
    public static final int fragment_sku_search_results_manifest_items = 2131559054;
    public static final int fragment_sku_search_results_sort_container = 2131559051;
    public static final int fragment_sku_search_results_sort_divider = 2131559052;
    public static final int fragment_sku_search_results_stub = 2131559050;
    /**
     * The sort fields pair a container with its value: sale_container 2131559058 and sale 059,
     * price_container 060 and price 061, filter_container 062 and filter 063. by_default at 057
     * has no container.
     */
    public static final int fragment_sort_by_default = 2131559057;
    public static final int fragment_sort_by_price = 2131559061;
    public static final int fragment_sort_by_price_container = 2131559060;
    public static final int fragment_sort_by_sale = 2131559059;
    public static final int fragment_sort_by_sale_container = 2131559058;
    public static final int fragment_sort_filter = 2131559063;
    public static final int fragment_sort_filter_container = 2131559062;
    /**
     * From fragment_splash_pager at 2131559064 the run goes through the spu search results (065 to
     * 068), the view_images pager and counter (069, 070), the eight wholesale-tab fields (071 to
     * 078) and the following header (079). It ends with cbLoopViewPager 080 and loPageTurningPoint
     * 081.
     */
    public static final int fragment_splash_pager = 2131559064;
    public static final int fragment_spu_items_filter_container = 2131559056;
    public static final int fragment_spu_items_list = 2131559065;
    public static final int fragment_spu_search_results_divider = 2131559067;
    public static final int fragment_spu_search_results_items = 2131559068;
    public static final int fragment_spu_search_results_sort_container = 2131559066;
    public static final int fragment_spu_tab_divider = 2131558884;
    public static final int fragment_view_images_current_and_total = 2131559070;
    public static final int fragment_view_images_pager = 2131559069;
    public static final int fragment_wholesale_tab_cart_container = 2131559078;
    public static final int fragment_wholesale_tab_categories = 2131559074;
    public static final int fragment_wholesale_tab_items = 2131559076;
    public static final int fragment_wholesale_tab_manifest_items = 2131559077;
    public static final int fragment_wholesale_tab_search = 2131559072;
    public static final int fragment_wholesale_tab_sort_container = 2131559075;
    public static final int fragment_wholesale_tab_stub = 2131559073;
    public static final int fragment_wholesale_tab_support = 2131559071;
    public static final int front_coupons_consume = 2131559120;
    public static final int gridview = 2131558409;
    public static final int home = 2131558410;
    public static final int homeAsUp = 2131558439;
    public static final int ic_msg_evaluate_level = 2131559354;
    public static final int icon = 2131558506;
    public static final int ifRoom = 2131558484;
    public static final int image = 2131558503;
    public static final int image_pick_item_check = 2131559200;
    public static final int image_pick_item_hack = 2131559198;
    public static final int image_pick_item_image = 2131559199;
    public static final int images_item_image = 2131559271;
    public static final int info = 2131559397;
    public static final int input_container_ll = 2131559305;
    public static final int input_et = 2131559287;
    /**
     * The address-row ids fill 2131559082 (area_container) to 2131559095 (name_container),
     * fourteen values. albums_item_image and albums_item_name_and_count take 096 and 097 right
     * after them.
     */
    public static final int item_address_area = 2131559087;
    public static final int item_address_area_container = 2131559082;
    public static final int item_address_delete = 2131559085;
    public static final int item_address_divider = 2131559088;
    public static final int item_address_edit = 2131559091;
    public static final int item_address_edit_container = 2131559089;
    public static final int item_address_is_default = 2131559090;
    public static final int item_address_list_bottom_divider = 2131559093;
    public static final int item_address_list_divider = 2131559092;
    public static final int item_address_name = 2131559083;
    public static final int item_address_name_container = 2131559095;
    public static final int item_address_phone = 2131559084;
    public static final int item_address_selected = 2131559094;
    public static final int item_address_tips = 2131559086;
    public static final int item_attribute_name = 2131559098;
    public static final int item_attribute_value_container = 2131559099;
    public static final int item_attribute_value_text = 2131559100;
    /**
     * Bank rows take icon 2131559101, name_remark_layout 102, name 103 and remark 104. Category
     * rows follow with name_container 105, level_one_indicator 106, name 107, badge 108,
     * shadow_top 109 and shadow_bottom 110. Here each layout holder comes before the fields it
     * names.
     */
    public static final int item_bank_icon = 2131559101;
    public static final int item_bank_name = 2131559103;
    public static final int item_bank_name_remark_layout = 2131559102;
    public static final int item_bank_remark = 2131559104;
    public static final int item_category_badge = 2131559108;
    public static final int item_category_level_one_indicator = 2131559106;
    public static final int item_category_name = 2131559107;
    public static final int item_category_name_container = 2131559105;
    public static final int item_category_shadow_bottom = 2131559110;
    public static final int item_category_shadow_top = 2131559109;
    public static final int item_coupons_layout = 2131559111;
    public static final int item_coupons_left_bg = 2131559112;
    public static final int item_coupons_right_bg = 2131559117;
    public static final int item_dock_name = 2131559154;
    public static final int item_filter_category_attribute = 2131559155;
    public static final int item_filter_category_title = 2131559157;
    public static final int item_filter_category_values_container = 2131559156;
    public static final int item_following_image = 2131559158;
    public static final int item_following_name = 2131559159;
    public static final int item_following_no_stock = 2131559164;
    public static final int item_following_price = 2131559162;
    public static final int item_following_price_layout = 2131559160;
    public static final int item_following_price_reduced = 2131559163;
    public static final int item_following_symbol = 2131559161;
    public static final int item_history_item_image = 2131559165;
    public static final int item_history_item_name = 2131559166;
    public static final int item_history_item_price = 2131559169;
    public static final int item_history_item_price_layout = 2131559167;
    public static final int item_history_item_symbol = 2131559168;
    public static final int item_history_search_name = 2131559170;
    /**
     * The home content and dashboard ids run from 2131559171 to 197, and the banners are spread
     * out. banner_one is 189, banner_two 192 and banner_three 195, with the hots pair at 190 and
     * 191 and the best_sellers pair at 193 and 194 between them. By name the banners are listed
     * one, three, two.
     */
    public static final int item_home_content_image = 2131559171;
    public static final int item_home_content_name = 2131559172;
    public static final int item_home_content_original_price = 2131559174;
    public static final int item_home_content_price = 2131559173;
    public static final int item_home_dashboard_banner = 2131559175;
    public static final int item_home_dashboard_banner_one = 2131559189;
    public static final int item_home_dashboard_banner_three = 2131559195;
    public static final int item_home_dashboard_banner_two = 2131559192;
    public static final int item_home_dashboard_best_sellers_a_container = 2131559193;
    public static final int item_home_dashboard_best_sellers_b_container = 2131559194;
    public static final int item_home_dashboard_channels = 2131559176;
    public static final int item_home_dashboard_channels_a_container = 2131559184;
    public static final int item_home_dashboard_channels_b_container = 2131559185;
    public static final int item_home_dashboard_channels_b_show_price_list = 2131559186;
    public static final int item_home_dashboard_featured_a_container = 2131559187;
    public static final int item_home_dashboard_featured_b_container = 2131559188;
    public static final int item_home_dashboard_group = 2131559177;
    public static final int item_home_dashboard_headlines_bar = 2131559181;
    public static final int item_home_dashboard_headlines_bar_divider = 2131559183;
    public static final int item_home_dashboard_hots_a_container = 2131559190;
    public static final int item_home_dashboard_hots_b_container = 2131559191;
    public static final int item_home_dashboard_hurry = 2131559180;
    public static final int item_home_dashboard_new_phone = 2131559178;
    public static final int item_home_dashboard_quick = 2131559179;
    public static final int item_home_dashboard_subjects_a_container = 2131559196;
    public static final int item_home_dashboard_subjects_b_horizontal_container = 2131559197;
    public static final int item_home_dashboard_text_news = 2131559182;
    public static final int item_manifest_name = 2131559201;
    public static final int item_manifest_name_container = 2131559202;
    public static final int item_manifest_picker = 2131559204;
    public static final int item_manifest_price = 2131559203;
    /**
     * The order-sku row has count 2131559205, price 206 and name 207, while they are listed by
     * name as count, name, price. The order-spu row follows at 208 (image) to 212 (count).
     */
    public static final int item_order_sku_count = 2131559205;
    public static final int item_order_sku_name = 2131559207;
    public static final int item_order_sku_price = 2131559206;
    public static final int item_order_spu_attribute_label = 2131559210;
    public static final int item_order_spu_count = 2131559212;
    public static final int item_order_spu_image = 2131559208;
    public static final int item_order_spu_name = 2131559209;
    public static final int item_order_spu_price = 2131559211;
    /**
     * The pay-method row uses seven consecutive values: icon 2131559213, name 214, check 215,
     * hand_fee 216, input_container 217, vcode 218 and get_code 219.
     */
    public static final int item_pay_bank_get_code = 2131559219;
    public static final int item_pay_bank_input_container = 2131559217;
    public static final int item_pay_bank_vcode = 2131559218;
    public static final int item_pay_check = 2131559215;
    public static final int item_pay_hand_fee = 2131559216;
    public static final int item_pay_icon = 2131559213;
    public static final int item_pay_name = 2131559214;
    public static final int item_replenishment_count = 2131559222;
    public static final int item_replenishment_label = 2131559223;
    public static final int item_replenishment_name = 2131559221;
    public static final int item_replenishment_picker = 2131559226;
    public static final int item_replenishment_price = 2131559224;
    public static final int item_replenishment_selected = 2131559220;
    public static final int item_replenishment_tip = 2131559225;
    public static final int item_self_pick_address_address = 2131559229;
    public static final int item_self_pick_address_business_time = 2131559232;
    public static final int item_self_pick_address_director = 2131559233;
    public static final int item_self_pick_address_icon = 2131559009;
    public static final int item_self_pick_address_more_detail = 2131559230;
    public static final int item_self_pick_address_name = 2131559227;
    public static final int item_self_pick_address_telephone = 2131559231;
    public static final int item_self_pick_address_toggle_detail = 2131559228;
    /**
     * The cart-row ids take 2131559234 (dock_top_margin) to 247 (bottom_full_width_divider).
     * item_shopping_cart_product_image and its image_state sit apart at 274 and 275, next to
     * fish_eyes 273 and title_rl 276.
     */
    public static final int item_shopping_cart_dock_checkbox = 2131559235;
    public static final int item_shopping_cart_dock_top_margin = 2131559234;
    public static final int item_shopping_cart_items_layout = 2131559237;
    public static final int item_shopping_cart_product_amount = 2131559246;
    public static final int item_shopping_cart_product_amount_picker = 2131559245;
    public static final int item_shopping_cart_product_attribute_description = 2131559239;
    public static final int item_shopping_cart_product_bottom_full_width_divider = 2131559247;
    public static final int item_shopping_cart_product_bottom_layout = 2131559240;
    public static final int item_shopping_cart_product_checkbox = 2131559236;
    public static final int item_shopping_cart_product_image = 2131559274;
    public static final int item_shopping_cart_product_image_state = 2131559275;
    public static final int item_shopping_cart_product_name = 2131559238;
    public static final int item_shopping_cart_product_origin_price = 2131559243;
    public static final int item_shopping_cart_product_sell_price = 2131559242;
    public static final int item_shopping_cart_product_sell_prices_indicator = 2131559241;
    public static final int item_shopping_cart_product_status = 2131559244;
    /**
     * The sku-row ids go name 2131559248, ladders_container 249, picker 250, add 251, threshold
     * 252, threshold_label 253, sell_price_symbol 254, sell_price 255, origin_price 256, tip 257.
     * The symbol comes one before its price.
     */
    public static final int item_sku_add = 2131559251;
    public static final int item_sku_ladders_container = 2131559249;
    public static final int item_sku_name = 2131559248;
    public static final int item_sku_origin_price = 2131559256;
    public static final int item_sku_picker = 2131559250;
    public static final int item_sku_sell_price = 2131559255;
    public static final int item_sku_sell_price_symbol = 2131559254;
    public static final int item_sku_threshold = 2131559252;
    public static final int item_sku_threshold_label = 2131559253;
    public static final int item_sku_tip = 2131559257;
    public static final int item_specifications_name = 2131559258;
    public static final int item_specifications_value = 2131559259;
    public static final int item_splash_image = 2131559260;
    /**
     * The spu-row fields fill 2131559261 (image_container) to 270 (tip). image_container precedes
     * image at 262, and the values then run type, sold_out, name, sell_price, origin_price, dock
     * and sale_count.
     */
    public static final int item_spu_dock = 2131559268;
    public static final int item_spu_image = 2131559262;
    public static final int item_spu_image_container = 2131559261;
    public static final int item_spu_name = 2131559265;
    public static final int item_spu_origin_price = 2131559267;
    public static final int item_spu_sale_count = 2131559269;
    public static final int item_spu_sell_price = 2131559266;
    public static final int item_spu_sold_out = 2131559264;
    public static final int item_spu_tip = 2131559270;
    public static final int item_spu_type = 2131559263;
    public static final int item_touch_helper_previous_elevation = 2131558411;
    public static final int items_empty_view = 2131558686;
    public static final int items_empty_view_image = 2131558574;
    public static final int items_empty_view_title = 2131558575;
    public static final int iv_item_emotion_keyboard_icon = 2131559346;
    public static final int iv_recorder_keyboard_anim = 2131559383;
    public static final int iv_redirect_queue_anim = 2131559361;
    public static final int iv_robot_avatar = 2131559366;
    public static final int iv_voice_anim = 2131559341;
    public static final int launch_product_query = 2131558412;
    public static final int left = 2131558459;
    public static final int lin_body = 2131558413;
    public static final int lin_title = 2131558414;
    public static final int line1 = 2131559391;
    public static final int line3 = 2131559395;
    public static final int listMode = 2131558435;
    public static final int list_item = 2131558505;
    public static final int list_layout = 2131559002;
    public static final int llBody = 2131558415;
    public static final int llTitle = 2131558416;
    public static final int ll_emotion_keyboard_indicator = 2131559380;
    public static final int ll_robot_container = 2131559367;
    public static final int ll_robot_content = 2131559368;
    public static final int ll_robot_evaluate = 2131559370;
    public static final int loPageTurningPoint = 2131559081;
    public static final int login_fragment_captcha_code = 2131558892;
    public static final int login_fragment_done = 2131558894;
    public static final int login_fragment_password = 2131558890;
    public static final int login_fragment_phone = 2131558887;
    public static final int login_fragment_phone_register = 2131558896;
    public static final int login_fragment_resend_captcha_code = 2131558893;
    public static final int login_fragment_reset_password = 2131558895;
    public static final int login_fragment_verification_code_line = 2131558891;
    public static final int manualOnly = 2131558489;
    public static final int media_actions = 2131559389;
    public static final int message_tip_tv = 2131559304;
    public static final int messages_lv = 2131559285;
    public static final int mic_select_btn = 2131559296;
    public static final int middle = 2131558481;
    public static final int mini = 2131558472;
    public static final int mq_file_iv = 2131559348;
    public static final int mq_file_sub_title_tv = 2131559350;
    public static final int mq_file_title_tv = 2131559349;
    public static final int mq_right_iv = 2131559351;
    public static final int multiply = 2131558463;
    public static final int name_tv = 2131559359;
    public static final int navigation_header_container = 2131558634;
    public static final int never = 2131558485;
    public static final int none = 2131558440;
    public static final int normal = 2131558436;
    public static final int parallax = 2131558451;
    public static final int parentPanel = 2131558510;
    public static final int password = 2131559272;
    public static final int phone_available_fragment_done = 2131558942;
    public static final int phone_available_fragment_layout = 2131558940;
    public static final int phone_available_fragment_login_done = 2131558944;
    public static final int phone_available_fragment_phone = 2131558941;
    public static final int phone_available_fragment_register_agreement = 2131558943;
    public static final int photo_iv = 2131559358;
    public static final int photo_select_btn = 2131559292;
    public static final int photo_select_iv = 2131559293;
    public static final int pick_attributes_container = 2131559001;
    /**
     * The three picture slots use a stride of three. picture_one_rl is 2131559306, picture_one_siv
     * 307 and delete_one_iv 308. Slot two is 309, 310 and 311, and slot three is 312, 313 and 314.
     * folder_ll comes next at 315.
     */
    public static final int picture_one_rl = 2131559306;
    public static final int picture_one_siv = 2131559307;
    public static final int picture_three_rl = 2131559312;
    public static final int picture_three_siv = 2131559313;
    public static final int picture_two_rl = 2131559309;
    public static final int picture_two_siv = 2131559310;
    public static final int pin = 2131558452;
    public static final int popup_window_help = 2131559441;
    public static final int popup_window_home = 2131559440;
    public static final int popup_window_online_server = 2131559439;
    public static final int progressBar1 = 2131559442;
    /**
     * Five similar names hold five different values: progressbar 2131559302, progress_bar
     * 2131559344, progress_circular 2131558417, progress_horizontal 2131558418 and progressBar1
     * 2131559442. They are separate fields, so choosing the wrong spelling compiles and yields
     * another number.
     */
    public static final int progress_bar = 2131559344;
    public static final int progress_circular = 2131558417;
    public static final int progress_horizontal = 2131558418;
    public static final int progressbar = 2131559302;
    public static final int ptr_classic_header_rotate_view = 2131558628;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131558627;
    public static final int ptr_classic_header_rotate_view_header_text = 2131558625;
    public static final int ptr_classic_header_rotate_view_header_title = 2131558626;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131558629;
    public static final int pullDownFromTop = 2131558490;
    public static final int pullFromEnd = 2131558491;
    public static final int pullFromStart = 2131558492;
    public static final int pullUpFromBottom = 2131558493;
    /**
     * The pull-to-refresh fields fill 2131559444 to 453: image, progress, text, sub_text,
     * bar_center_anchor, box, truck, refreshing_gif, slogan and title_refresh_status. The
     * search_toolbar_* fields take 454 to 456 right after them.
     */
    public static final int pull_to_refresh_bar_center_anchor = 2131559448;
    public static final int pull_to_refresh_box = 2131559449;
    public static final int pull_to_refresh_image = 2131559444;
    public static final int pull_to_refresh_progress = 2131559445;
    public static final int pull_to_refresh_refreshing_gif = 2131559451;
    public static final int pull_to_refresh_slogan = 2131559452;
    public static final int pull_to_refresh_sub_text = 2131559447;
    public static final int pull_to_refresh_text = 2131559446;
    public static final int pull_to_refresh_title_refresh_status = 2131559453;
    public static final int pull_to_refresh_truck = 2131559450;
    public static final int quit = 2131558419;
    public static final int radio = 2131558524;
    /**
     * The three rating choices are good 2131559328, medium 329 and bad 330, under
     * rg_evaluate_content at 327. They are declared bad, good, medium, so value order and listing
     * order differ. et_evaluate_content, tv_evaluate_cancel and tv_evaluate_confirm follow at 331
     * to 333.
     */
    public static final int rb_evaluate_bad = 2131559330;
    public static final int rb_evaluate_good = 2131559328;
    public static final int rb_evaluate_medium = 2131559329;
    public static final int recorderKeyboardLayout = 2131559378;
    public static final int redirect_human_tv = 2131559281;
    public static final int reset_password_success_go_home = 2131558990;
    public static final int reset_password_success_user_phone = 2131558988;
    public static final int restart_preview = 2131558420;
    public static final int return_scan_result = 2131558421;
    public static final int rg_evaluate_content = 2131559327;
    public static final int right = 2131558460;
    public static final int rlThumb = 2131558422;
    public static final int rl_thumb = 2131558423;
    public static final int rl_voice_container = 2131559339;
    public static final int root = 2131559347;
    public static final int root_ll = 2131559384;
    public static final int rotate = 2131558495;
    public static final int screen = 2131558464;
    public static final int scroll = 2131558448;
    public static final int scrollIndicatorDown = 2131558518;
    public static final int scrollIndicatorUp = 2131558515;
    /**
     * scrollView (2131558516) and scrollview (2131558424) differ only by case and are separate
     * constants. The same holds for rlThumb 422 and rl_thumb 423, and for llBody 415 against
     * lin_body 413, and llTitle 416 against lin_title 414. Java resolves each spelling to its own
     * field.
     */
    public static final int scrollView = 2131558516;
    public static final int scrollable = 2131558497;
    public static final int scrollview = 2131558424;
    /**
     * search_book_contents_failed and search_book_contents_succeeded are listed before
     * search_badge but hold 2131558425 and 426, in the lowest run. The other search_* fields run
     * from search_bar 2131558533 to search_voice_btn 543, with search_badge at 534.
     */
    public static final int search_book_contents_failed = 2131558425;
    public static final int search_book_contents_succeeded = 2131558426;
    public static final int search_badge = 2131558534;
    public static final int search_bar = 2131558533;
    public static final int search_button = 2131558535;
    public static final int search_close_btn = 2131558540;
    public static final int search_edit_frame = 2131558536;
    public static final int search_go_btn = 2131558542;
    public static final int search_mag_icon = 2131558537;
    public static final int search_plate = 2131558538;
    public static final int search_src_text = 2131558539;
    public static final int search_toolbar_container = 2131559454;
    public static final int search_toolbar_edit_text = 2131559455;
    public static final int search_toolbar_options = 2131559456;
    public static final int search_voice_btn = 2131558543;
    public static final int select_dialog_listview = 2131558544;
    public static final int send_state = 2131559345;
    public static final int send_text_btn = 2131559288;
    public static final int shortcut = 2131558523;
    public static final int showCustom = 2131558441;
    public static final int showHome = 2131558442;
    public static final int showTitle = 2131558443;
    public static final int snackbar_action = 2131558633;
    public static final int snackbar_text = 2131558632;
    public static final int snap = 2131558449;
    public static final int spacer = 2131558509;
    public static final int split_action_bar = 2131558427;
    public static final int src_atop = 2131558465;
    public static final int src_in = 2131558466;
    public static final int src_over = 2131558467;
    public static final int start = 2131558461;
    public static final int status_bar_latest_event_content = 2131559388;
    public static final int submit_area = 2131558541;
    public static final int submit_tv = 2131559303;
    public static final int swipe_refresh_layout = 2131559284;
    public static final int tabMode = 2131558437;
    public static final int tag_column = 2131558428;
    public static final int tag_row = 2131558429;
    public static final int tag_type_view = 2131558430;
    public static final int text = 2131559396;
    public static final int text2 = 2131559394;
    public static final int textSpacerNoButtons = 2131558517;
    public static final int time = 2131559392;
    public static final int timeTv = 2131559353;
    public static final int tip_tv = 2131559374;
    public static final int title = 2131558507;
    public static final int title_rl = 2131559276;
    public static final int title_template = 2131558512;
    public static final int title_tip_tv = 2131559286;
    public static final int title_tv = 2131559280;
    public static final int toolbar = 2131558545;
    public static final int toolbar_divider = 2131558570;
    public static final int top = 2131558462;
    public static final int topPanel = 2131558511;
    public static final int touch_outside = 2131558630;
    /**
     * tv_comfirm_title 2131559322, tv_comfirm_content 323, tv_confirm_cancel 324 and
     * tv_confirm_confirm 325 form one consecutive run under two spellings of the prefix. Each must
     * be referenced with the spelling shown, since the compiler matches names exactly.
     */
    public static final int tv_comfirm_content = 2131559323;
    public static final int tv_comfirm_title = 2131559322;
    public static final int tv_confirm_cancel = 2131559324;
    public static final int tv_confirm_confirm = 2131559325;
    public static final int tv_evaluate_cancel = 2131559332;
    public static final int tv_evaluate_confirm = 2131559333;
    public static final int tv_evaluate_tip = 2131559326;
    public static final int tv_msg_evaluate_content = 2131559356;
    public static final int tv_msg_evaluate_level = 2131559355;
    public static final int tv_no_agent_leave_msg = 2131559357;
    public static final int tv_recorder_keyboard_status = 2131559382;
    public static final int tv_redirect_queue_leave_msg = 2131559363;
    public static final int tv_redirect_queue_tip = 2131559362;
    public static final int tv_robot_already_feedback = 2131559373;
    public static final int tv_robot_menu_tip = 2131559369;
    public static final int tv_robot_useful = 2131559372;
    public static final int tv_robot_useless = 2131559371;
    public static final int tv_useless_redirect_redirect_human = 2131559376;
    public static final int tv_voice_content = 2131559340;
    public static final int unread_view = 2131559343;
    public static final int up = 2131558431;
    public static final int us_avatar_iv = 2131559335;
    public static final int useLogo = 2131558444;
    public static final int view_bold_split = 2131558836;
    public static final int view_msg_evaluate_level = 2131559352;
    public static final int view_offset_helper = 2131558432;
    public static final int viewpager = 2131558433;
    public static final int vp_emotion_keyboard_content = 2131559379;
    public static final int webview = 2131558434;
    public static final int withText = 2131558486;
    /**
     * wrap_content is the last field listed but holds 2131558450. That places it between
     * exitUntilCollapsed-adjacent names (scroll 448, snap 449) and parallax 451, low in the range.
     * So a new constant appended at the end of the list says nothing about where its number must
     * fall.
     */
    public static final int wrap_content = 2131558450;
}

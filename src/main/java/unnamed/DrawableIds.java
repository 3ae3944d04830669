/*
 * Holds drawable resource ids as public static ints, grouped by name prefix. Every entry up to
 * tooltip_frame_light is an integer literal. The entries from ic_google_sign on copy their value
 * from the generated R.drawable class when this class is initialised. Only the R-backed entries
 * follow the build's resource numbering; a literal keeps the number written here even if the
 * drawable is renumbered. No field is final, so readers see any value assigned later at run time.
 */
package unnamed;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {
    /**
     * The abc_ entries run from here to abc_vector_test, and every one of them is a literal.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131231565;
    public static int abc_action_bar_item_background_material = 2131231566;
    public static int abc_btn_borderless_material = 2131231567;
    public static int abc_btn_check_material = 2131231568;
    public static int abc_btn_check_material_anim = 2131231569;
    public static int abc_btn_check_to_on_mtrl_000 = 2131231570;
    public static int abc_btn_check_to_on_mtrl_015 = 2131231571;
    public static int abc_btn_colored_material = 2131231572;
    public static int abc_btn_default_mtrl_shape = 2131231573;
    public static int abc_btn_radio_material = 2131231574;
    public static int abc_btn_radio_material_anim = 2131231575;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131231576;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131231577;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131231578;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131231579;
    public static int abc_cab_background_internal_bg = 2131231580;
    public static int abc_cab_background_top_material = 2131231581;
    public static int abc_cab_background_top_mtrl_alpha = 2131231582;
    public static int abc_control_background_material = 2131231583;
    public static int abc_dialog_material_background = 2131231584;
    public static int abc_edit_text_material = 2131231585;
    public static int abc_ic_ab_back_material = 2131231586;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131231587;
    /**
     * This is two higher than the entry before it. The literals rise in declaration order but skip
     * values, so an id cannot be found by adding one to its neighbour.
     */
    public static int abc_ic_clear_material = 2131231589;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131231590;
    public static int abc_ic_go_search_api_material = 2131231591;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131231592;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131231593;
    public static int abc_ic_menu_overflow_material = 2131231594;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131231595;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131231596;
    public static int abc_ic_menu_share_mtrl_alpha = 2131231597;
    public static int abc_ic_search_api_material = 2131231599;
    public static int abc_ic_voice_search_api_material = 2131231600;
    public static int abc_item_background_holo_dark = 2131231601;
    public static int abc_item_background_holo_light = 2131231602;
    public static int abc_list_divider_material = 2131231603;
    public static int abc_list_divider_mtrl_alpha = 2131231604;
    public static int abc_list_focused_holo = 2131231605;
    public static int abc_list_longpressed_holo = 2131231606;
    public static int abc_list_pressed_holo_dark = 2131231607;
    public static int abc_list_pressed_holo_light = 2131231608;
    public static int abc_list_selector_background_transition_holo_dark = 2131231609;
    public static int abc_list_selector_background_transition_holo_light = 2131231610;
    public static int abc_list_selector_disabled_holo_dark = 2131231611;
    public static int abc_list_selector_disabled_holo_light = 2131231612;
    public static int abc_list_selector_holo_dark = 2131231613;
    public static int abc_list_selector_holo_light = 2131231614;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131231615;
    public static int abc_popup_background_mtrl_mult = 2131231616;
    public static int abc_ratingbar_indicator_material = 2131231617;
    public static int abc_ratingbar_material = 2131231618;
    public static int abc_ratingbar_small_material = 2131231619;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131231620;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131231621;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131231622;
    public static int abc_scrubber_primary_mtrl_alpha = 2131231623;
    public static int abc_scrubber_track_mtrl_alpha = 2131231624;
    public static int abc_seekbar_thumb_material = 2131231625;
    public static int abc_seekbar_tick_mark_material = 2131231626;
    public static int abc_seekbar_track_material = 2131231627;
    public static int abc_spinner_mtrl_am_alpha = 2131231628;
    public static int abc_spinner_textfield_background_material = 2131231629;
    /**
     * Jumps three past abc_spinner_textfield_background_material, another gap in the run.
     */
    public static int abc_switch_thumb_material = 2131231632;
    public static int abc_switch_track_mtrl_alpha = 2131231633;
    public static int abc_tab_indicator_material = 2131231634;
    public static int abc_tab_indicator_mtrl_alpha = 2131231635;
    public static int abc_text_cursor_material = 2131231636;
    /**
     * Four past abc_text_cursor_material; the values keep rising, but not by one.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131231640;
    public static int abc_textfield_default_mtrl_alpha = 2131231641;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131231642;
    public static int abc_textfield_search_default_mtrl_alpha = 2131231643;
    public static int abc_textfield_search_material = 2131231644;
    public static int abc_vector_test = 2131231645;
    /**
     * The btn_ entries start a separate, higher literal range, where each _mtrl entry is followed
     * by its _animation entry.
     */
    public static int btn_checkbox_checked_mtrl = 2131232004;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232005;
    public static int btn_checkbox_unchecked_mtrl = 2131232006;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232007;
    /**
     * Moves from the checkbox entries to the radio entries, skipping two numbers between them.
     */
    public static int btn_radio_off_mtrl = 2131232010;
    public static int btn_radio_off_to_on_mtrl_animation = 2131232011;
    public static int btn_radio_on_mtrl = 2131232012;
    public static int btn_radio_on_to_off_mtrl_animation = 2131232013;
    /**
     * Entries with the kwai_network prefix form their own consecutive literal run, each one higher
     * than the last.
     */
    public static int kwai_network_ads_close_32 = 2131232594;
    public static int kwai_network_ads_no_data = 2131232595;
    public static int kwai_network_ads_no_sound = 2131232596;
    public static int kwai_network_ads_with_sound = 2131232597;
    public static int kwai_network_bg_tv_quit = 2131232598;
    public static int kwai_network_interstitial_quit_bg = 2131232599;
    public static int kwai_network_reward_coin_toast_bg = 2131232600;
    public static int kwai_network_reward_quit_bg = 2131232601;
    public static int kwai_network_riaid_icon_link_black = 2131232602;
    /**
     * The notification entries mostly count up by one, but notification_icon_background and
     * notification_template_icon_bg each skip a number.
     */
    public static int notification_action_background = 2131232903;
    public static int notification_bg = 2131232904;
    public static int notification_bg_low = 2131232905;
    public static int notification_bg_low_normal = 2131232906;
    public static int notification_bg_low_pressed = 2131232907;
    public static int notification_bg_normal = 2131232908;
    public static int notification_bg_normal_pressed = 2131232909;
    public static int notification_icon_background = 2131232911;
    public static int notification_template_icon_bg = 2131232913;
    public static int notification_template_icon_low_bg = 2131232914;
    public static int notification_tile_bg = 2131232915;
    public static int notify_panel_notification_icon_bg = 2131232916;
    /**
     * The two tooltip frames are the last literal entries; every field after them is read from
     * R.drawable.
     */
    public static int tooltip_frame_dark = 2131233328;
    public static int tooltip_frame_light = 2131233329;
    /**
     * From here on, each value is whatever the generated R.drawable constant holds, so these
     * fields track the build's numbering, unlike the literals above.
     */
    public static int ic_google_sign = R.drawable.ic_google_sign;
    public static int bg_wall_window = R.drawable.bg_wall_window;
    public static int ic_bible_checkin = R.drawable.ic_bible_checkin;
    public static int ic_bible_no_checkin = R.drawable.ic_bible_no_checkin;
    public static int ic_bible_overtime_no_checkin = R.drawable.ic_bible_overtime_no_checkin;
    public static int ic_read_play = R.drawable.ic_read_play;
    public static int ic_play = R.drawable.ic_play;
    public static int ic_pause = R.drawable.ic_pause;
    public static int ic_delete_color = R.drawable.ic_delete_color;
    public static int ic_bible_sort_up = R.drawable.ic_bible_sort_up;
    public static int ic_bible_sort_down = R.drawable.ic_bible_sort_down;
    /**
     * Each field name repeats its R.drawable name exactly, so a field can be found from the
     * resource name alone.
     */
    public static int corner_82431a = R.drawable.corner_82431a;
    public static int corner_fff4ed_to_fff0d6 = R.drawable.corner_fff4ed_to_fff0d6;
    public static int corner_fdeb92_stroke_9e5d32 = R.drawable.corner_fdeb92_stroke_9e5d32;
    public static int corner_9efa82_stroke_222222_tr10 = R.drawable.corner_9efa82_stroke_222222_tr10;
    public static int corner_9ce5ff_stroke_222222_tr10 = R.drawable.corner_9ce5ff_stroke_222222_tr10;
    public static int corner_f0fe8b_stroke_222222_tr10 = R.drawable.corner_f0fe8b_stroke_222222_tr10;
    public static int corner_8bfeeb_stroke_222222_tr10 = R.drawable.corner_8bfeeb_stroke_222222_tr10;
    public static int corner_f08bfe_stroke_222222_tr10 = R.drawable.corner_f08bfe_stroke_222222_tr10;
    public static int corner_fe8b8d_stroke_222222_tr10 = R.drawable.corner_fe8b8d_stroke_222222_tr10;
    /**
     * The last group also comes from R.drawable. Adding a field here needs a drawable of that
     * name, or the R reference will not compile.
     */
    public static int ic_back_white = R.drawable.ic_back_white;
    public static int ic_flashlight_on = R.drawable.ic_flashlight_on;
    public static int ic_flashlight_off = R.drawable.ic_flashlight_off;
    public static int img_flashlight_light_on = R.drawable.img_flashlight_light_on;
    public static int img_flashlight_light_off = R.drawable.img_flashlight_light_off;
}

/*
 * Holds layout resource ids as public static ints. The entries from abc_action_bar_title_item
 * through support_simple_spinner_dropdown_item are integer literals. wp_ad_msg and the entries
 * after it copy their value from the generated R.layout class when this class is initialised, so
 * only those follow the build's resource numbering. No field is final, so readers see any value
 * assigned at run time.
 */
package unnamed;

/**
 * Layout resource ids.
 */
public abstract class LayoutIds {
    /**
     * The abc_ entries form one consecutive literal run, each one higher than the last, ending at
     * abc_tooltip.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_slice_permission_request = 2131558427;
    public static int abc_tooltip = 2131558428;
    /**
     * From custom_dialog on, the literals leave that run; they still rise, but they skip values.
     */
    public static int custom_dialog = 2131558692;
    public static int notification_action = 2131558995;
    /**
     * The next entry, notification_template_custom_big, is twelve higher than this one, and the
     * chronometer entry is four above the icon group.
     */
    public static int notification_action_tombstone = 2131558996;
    public static int notification_template_custom_big = 2131559008;
    public static int notification_template_icon_group = 2131559009;
    public static int notification_template_part_chronometer = 2131559013;
    public static int notification_template_part_time = 2131559014;
    /**
     * The select_dialog entries are consecutive. support_simple_spinner_dropdown_item, four higher
     * than the last of them, is the final literal.
     */
    public static int select_dialog_item_material = 2131559209;
    public static int select_dialog_multichoice_material = 2131559210;
    public static int select_dialog_singlechoice_material = 2131559211;
    public static int support_simple_spinner_dropdown_item = 2131559215;
    // Native ad message layout (AdMessageView); no number of its own is known, aapt gives it one.
    public static int wp_ad_msg = R.layout.wp_ad_msg;
    /**
     * Like wp_ad_msg, each remaining field mirrors R.layout under the same name. Renaming a layout
     * file means changing the R reference here too, or the build fails to compile.
     */
    public static int activity_common_setting_page = R.layout.activity_common_setting_page;
    public static int activity_default_launcher_tips = R.layout.activity_default_launcher_tips;
    public static int activity_language_arch = R.layout.activity_language_arch;
    public static int common_dialog_checker_launcher = R.layout.common_dialog_checker_launcher;
    public static int dialog_loading = R.layout.dialog_loading;
    public static int dialog_request_permission = R.layout.dialog_request_permission;
    public static int dialog_unlock_screen_news = R.layout.dialog_unlock_screen_news;
    public static int dialog_unlock_screen_picture_card = R.layout.dialog_unlock_screen_picture_card;
    public static int fragment_language_default = R.layout.fragment_language_default;
    public static int item_latest_news = R.layout.item_latest_news;
    public static int item_rv_language_select = R.layout.item_rv_language_select;
    public static int item_rv_bible_setting_page = R.layout.item_rv_bible_setting_page;
    public static int item_rv_bible_setting_sign = R.layout.item_rv_bible_setting_sign;
    public static int item_alarm_setting = R.layout.item_alarm_setting;
    public static int w_title_bar = R.layout.w_title_bar;
    public static int view_bible_player_controller = R.layout.view_bible_player_controller;
    public static int bib_layout_card_banner1 = R.layout.bib_layout_card_banner1;
    public static int bib_layout_card_zero1 = R.layout.bib_layout_card_zero1;
    public static int activity_web_arch = R.layout.activity_web_arch;
}

/*
 * Holds two Compose composition locals, each private and reached only through a static getter,
 * plus a long run of public static int constants. The first constants are literals and the last
 * are copies of R.string fields. Every member is static, so no instance is needed to use any of
 * them. None of the int fields is final, so javac does not inline them into callers: every use
 * reads the field as it stands at that moment. The R.string copies are assigned once, while this
 * class is being initialized.
 */
package unnamed;

/**
 * The class is abstract but has no abstract methods and only static members. The modifier's one
 * effect here is that new StringResources() does not compile; a subclass could still be written.
 */
public abstract class StringResources {
  /**
   * There is one instance, shared by every caller of localKey(). A provider and a reader only
   * reach each other through this same object, so a second local created here would keep them
   * apart. A static local does not track each read, so changing the provided value recomposes the
   * whole subtree under the provider. With no provider above a reader, current falls back to the
   * lambda's default.
   */
  private static final androidx.compose.runtime.ProvidableCompositionLocal<String> LOCAL_KEY =
      androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> "");

  /** The route of the screen being shown (AppPickerKt's AppListScreen provides it). */
  public static androidx.compose.runtime.ProvidableCompositionLocal<String> localKey() {
    // Returns the field itself, not a new local, so the identity stays the same across calls and
    // composables.
    return LOCAL_KEY;
  }

    /**
     * Each literal below is larger than the one before it, from 2131886081 up to 2131887687 at
     * x_by_y, so no two are equal. The values are not consecutive: abandoned_search at 2131886084
     * is followed by about_label at 2131886119. A value therefore cannot be worked out from its
     * neighbour's. Since the fields are not final, any code can assign one, and every later read
     * sees the new value.
     */
    public static int abandoned_clean_this = 2131886081;
    public static int abandoned_promise_explanation = 2131886082;
    public static int abandoned_promises_title = 2131886083;
    public static int abandoned_search = 2131886084;
    /**
     * The run restarts after a jump of 35. From about_label through activity_not_found the values
     * climb by one each, 2131886119 to 2131886145.
     */
    public static int about_label = 2131886119;
    public static int about_us = 2131886120;
    public static int accent_color = 2131886121;
    public static int accessibility_app_usage_settings = 2131886122;
    public static int accessibility_close = 2131886123;
    public static int accessibility_recent_apps = 2131886124;
    public static int acknowledgements = 2131886125;
    public static int action_add_to_workspace = 2131886126;
    public static int action_copy = 2131886127;
    public static int action_copy_link = 2131886128;
    public static int action_decrease_height = 2131886129;
    public static int action_decrease_width = 2131886130;
    public static int action_deep_shortcut = 2131886131;
    public static int action_dismiss_notification = 2131886132;
    public static int action_increase_height = 2131886133;
    public static int action_increase_width = 2131886134;
    public static int action_lens = 2131886135;
    public static int action_move = 2131886136;
    public static int action_move_here = 2131886137;
    public static int action_move_to_workspace = 2131886138;
    public static int action_resize = 2131886139;
    public static int action_screenshot = 2131886140;
    public static int action_share = 2131886141;
    public static int action_upload = 2131886142;
    public static int action_upload_error = 2131886143;
    public static int activity_not_available = 2131886144;
    public static int activity_not_found = 2131886145;
    public static int adaptive_icon_background_description = 2131886149;
    public static int adaptive_icons = 2131886150;
    public static int add_item_request_drag_hint = 2131886151;
    public static int add_to_folder = 2131886152;
    public static int add_to_folder_with_app = 2131886153;
    public static int add_to_home_screen = 2131886154;
    public static int added_to_folder = 2131886155;
    public static int added_to_home_screen_accessibility_text = 2131886156;
    /**
     * Here the gap is small: added_to_home_screen_accessibility_text holds 2131886156 and all_apps
     * picks up at 2131886160.
     */
    public static int all_apps = 2131886160;
    public static int all_apps_button_label = 2131886161;
    public static int all_apps_button_personal_label = 2131886162;
    public static int all_apps_button_work_label = 2131886163;
    public static int all_apps_device_search_hint = 2131886164;
    public static int all_apps_label = 2131886165;
    public static int all_apps_loading_message = 2131886166;
    public static int all_apps_no_search_results = 2131886167;
    public static int all_apps_personal_tab = 2131886168;
    public static int all_apps_prediction_tip = 2131886169;
    public static int all_apps_search_bar_hint = 2131886170;
    public static int all_apps_search_market_message = 2131886171;
    public static int all_apps_work_tab = 2131886172;
    public static int allow_rotation_desc = 2131886174;
    public static int allow_rotation_title = 2131886175;
    public static int allset_description = 2131886176;
    public static int allset_hint = 2131886177;
    public static int allset_navigation_settings = 2131886178;
    public static int allset_title = 2131886179;
    public static int always_open_website_description = 2131886180;
    public static int always_open_website_label = 2131886181;
    public static int app_downloading_title = 2131886186;
    public static int app_drawer_columns = 2131886187;
    public static int app_drawer_description = 2131886188;
    public static int app_drawer_label = 2131886189;
    public static int app_filter_class = 2131886190;
    public static int app_info_drop_target_label = 2131886191;
    public static int app_installing_title = 2131886192;
    public static int app_launch_tracker_class = 2131886193;
    public static int app_name = 2131886194;
    public static int app_name2 = 2131886195;
    public static int app_name_hash = 2131886196;
    public static int app_settings_name = 2131886198;
    public static int app_title_label = 2131886199;
    public static int app_waiting_download_title = 2131886201;
    public static int apply_accent_color_label = 2131886215;
    public static int apply_grid = 2131886216;
    public static int assistant_gesture_feedback_swipe_not_diagonal = 2131886218;
    public static int assistant_gesture_feedback_swipe_not_long_enough = 2131886219;
    public static int assistant_gesture_feedback_swipe_too_far_from_corner = 2131886220;
    public static int assistant_gesture_tutorial_playground_subtitle = 2131886221;
    public static int assistant_gesture_tutorial_playground_title = 2131886222;
    public static int auto_adaptive_icons_description = 2131886223;
    public static int auto_adaptive_icons_label = 2131886224;
    public static int auto_add_shortcuts_description = 2131886225;
    public static int auto_add_shortcuts_label = 2131886226;
    public static int back_gesture_feedback_cancelled = 2131886228;
    public static int back_gesture_feedback_complete_with_overview_follow_up = 2131886233;
    public static int back_gesture_feedback_complete_without_follow_up = 2131886234;
    public static int back_gesture_feedback_swipe_in_nav_bar = 2131886235;
    public static int back_gesture_feedback_swipe_too_far_from_edge = 2131886236;
    public static int back_gesture_intro_subtitle = 2131886239;
    public static int back_gesture_intro_title = 2131886240;
    public static int back_gesture_tutorial_confirm_subtitle = 2131886241;
    public static int background_lightness_label = 2131886242;
    public static int background_opacity = 2131886243;
    /**
     * The ascending order continues, but with a wide jump from 2131886243 just above to
     * 2131886297.
     */
    public static int blocked_by_policy = 2131886297;
    public static int bridge_version = 2131886300;
    public static int bugreport_channel_name = 2131886305;
    public static int bugreport_group_summary = 2131886306;
    public static int bugreport_group_summary_multiple = 2131886307;
    public static int calendar_component_name = 2131886309;
    public static int change_default_launcher_tx = 2131886320;
    public static int clear_all_as_action_label = 2131886325;
    public static int clock_component_name = 2131886327;
    public static int color_generator_class = 2131886330;
    public static int colors = 2131886331;
    public static int columns = 2131886332;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886333;
    public static int com_google_firebase_crashlytics_version_control_info = 2131886334;
    public static int config_default_icon_shape = 2131886356;
    public static int config_default_qsb_search_provider_id = 2131886357;
    public static int contact_us = 2131886359;
    public static int contact_us_tip = 2131886360;
    public static int copied_toast = 2131886361;
    public static int corner_radius_label = 2131886364;
    public static int coupons_name = 2131886365;
    public static int crash_report_notif_title = 2131886366;
    public static int create_folder_with = 2131886367;
    public static int custom = 2131886368;
    public static int customize_button_text = 2131886369;
    public static int dark_status_bar_label = 2131886370;
    public static int debug_restart_launcher = 2131886373;
    public static int default_scroll_format = 2131886379;
    public static int delete_package_intent = 2131886381;
    public static int derived_app_name = 2131886382;
    public static int design_and_development = 2131886383;
    public static int developer_options_filter_hint = 2131886384;
    public static int development = 2131886385;
    public static int devops = 2131886386;
    public static int disabled_app_label = 2131886388;
    public static int discord = 2131886389;
    public static int dismiss_prediction_label = 2131886390;
    public static int dock_description = 2131886394;
    public static int dock_icons = 2131886395;
    public static int dock_label = 2131886396;
    public static int dogbin_uploading = 2131886397;
    public static int done = 2131886398;
    public static int dt2s_a11y_hint = 2131886400;
    public static int dt2s_a11y_hint_title = 2131886401;
    public static int dt2s_admin_hint = 2131886402;
    public static int dt2s_admin_hint_title = 2131886403;
    public static int dt2s_admin_warning = 2131886404;
    public static int dt2s_warning_open_settings = 2131886405;
    public static int dynamic = 2131886423;
    /**
     * Another jump, from dynamic at 2131886423 to 2131886481. Nothing links these neighbours
     * beyond their order.
     */
    public static int experimental_features_label = 2131886481;
    public static int flashlight_name = 2131886497;
    public static int folder_closed = 2131886498;
    public static int folder_created = 2131886499;
    public static int folder_hint_text = 2131886500;
    public static int folder_name_format_exact = 2131886501;
    public static int folder_name_format_overflow = 2131886502;
    public static int folder_name_provider_class = 2131886503;
    public static int folder_opened = 2131886504;
    public static int folder_preview_bg_opacity_label = 2131886505;
    public static int folder_renamed = 2131886506;
    public static int folder_tap_to_close = 2131886507;
    public static int folder_tap_to_rename = 2131886508;
    public static int folders_description = 2131886509;
    public static int folders_label = 2131886510;
    /**
     * From font_label through font_weight_thin the values run without a gap, 2131886511 to
     * 2131886523, across thirteen fields.
     */
    public static int font_label = 2131886511;
    public static int font_picker_description = 2131886512;
    public static int font_picker_label = 2131886513;
    public static int font_variant_italic = 2131886514;
    public static int font_weight_bold = 2131886515;
    public static int font_weight_extra_black = 2131886516;
    public static int font_weight_extra_bold = 2131886517;
    public static int font_weight_extra_light = 2131886518;
    public static int font_weight_light = 2131886519;
    public static int font_weight_medium = 2131886520;
    public static int font_weight_regular = 2131886521;
    public static int font_weight_semi_bold = 2131886522;
    public static int font_weight_thin = 2131886523;
    public static int force_rounded_widgets = 2131886524;
    public static int fuzzy_search_desc = 2131886546;
    public static int fuzzy_search_title = 2131886547;
    public static int gadget_error_text = 2131886548;
    public static int gadget_setup_text = 2131886549;
    public static int game_center_name = 2131886550;
    public static int gcm_defaultSenderId = 2131886551;
    public static int general_description = 2131886552;
    public static int general_label = 2131886553;
    public static int gesture_tutorial_action_button_label = 2131886557;
    public static int gesture_tutorial_action_button_label_cancel = 2131886558;
    public static int gesture_tutorial_action_button_label_settings = 2131886561;
    public static int gesture_tutorial_action_button_label_skip = 2131886562;
    public static int gesture_tutorial_close_button_content_description = 2131886563;
    public static int gesture_tutorial_confirm_title = 2131886564;
    public static int gesture_tutorial_nice = 2131886565;
    public static int gesture_tutorial_step = 2131886566;
    public static int gesture_tutorial_try_again = 2131886567;
    public static int gg_bc_type = 2131886568;
    public static int gg_cc_type = 2131886569;
    public static int gg_life_type = 2131886570;
    public static int gg_solar_type = 2131886571;
    public static int gg_source_type = 2131886572;
    public static int github = 2131886573;
    public static int google_api_key = 2131886578;
    public static int google_app_id = 2131886579;
    public static int google_crash_reporting_api_key = 2131886580;
    public static int google_storage_bucket = 2131886581;
    public static int grid = 2131886582;
    public static int help_desc = 2131886585;
    public static int help_label = 2131886586;
    public static int help_title = 2131886587;
    public static int hidden_apps_label = 2131886588;
    public static int hidden_apps_label_with_count = 2131886589;
    public static int hide_from_drawer = 2131886591;
    public static int home_gesture_feedback_complete_with_follow_up = 2131886593;
    public static int home_gesture_feedback_complete_without_follow_up = 2131886594;
    public static int home_gesture_feedback_overview_detected = 2131886595;
    public static int home_gesture_feedback_swipe_too_far_from_edge = 2131886596;
    public static int home_gesture_feedback_wrong_swipe_direction = 2131886597;
    public static int home_gesture_intro_subtitle = 2131886598;
    public static int home_gesture_intro_title = 2131886599;
    public static int home_screen = 2131886600;
    public static int home_screen_description = 2131886602;
    public static int home_screen_grid = 2131886603;
    public static int home_screen_label = 2131886604;
    public static int home_screen_rotation_label = 2131886605;
    public static int home_screen_rotaton_description = 2131886606;
    public static int hotsaet_tip_prediction_disabled = 2131886608;
    public static int hotsaet_tip_prediction_enabled = 2131886609;
    public static int hotseat_auto_enrolled = 2131886610;
    public static int hotseat_edu_accept = 2131886611;
    public static int hotseat_edu_dismiss = 2131886612;
    public static int hotseat_edu_message_migrate = 2131886613;
    public static int hotseat_edu_message_migrate_alt = 2131886614;
    public static int hotseat_edu_message_migrate_landscape = 2131886615;
    public static int hotseat_edu_title_migrate = 2131886616;
    public static int hotseat_edu_title_migrate_landscape = 2131886617;
    public static int hotseat_out_of_space = 2131886618;
    public static int hotseat_prediction_content_description = 2131886619;
    public static int hotseat_prediction_settings = 2131886620;
    public static int hotseat_qsb_label = 2131886621;
    public static int hotseat_tip_gaps_filled = 2131886622;
    public static int hotseat_tip_no_empty_slots = 2131886623;
    /**
     * After hotseat_tip_no_empty_slots at 2131886623 the sequence jumps to 2131886635. It then
     * skips 2131886636 before icon_pack.
     */
    public static int iconPackPackageDefault = 2131886635;
    public static int icon_pack = 2131886637;
    public static int icon_pack_external_picker = 2131886638;
    public static int icon_picker_default_category = 2131886639;
    public static int icon_picker_description = 2131886640;
    public static int icon_picker_label = 2131886641;
    public static int icon_picker_reset_to_default = 2131886642;
    /**
     * The nine icon_shape fields run consecutively, 2131886643 through 2131886651. icon_size and
     * icons then continue to 2131886654.
     */
    public static int icon_shape_circle = 2131886643;
    public static int icon_shape_cupertino = 2131886644;
    public static int icon_shape_cylinder = 2131886645;
    public static int icon_shape_label = 2131886646;
    public static int icon_shape_rounded_square = 2131886647;
    public static int icon_shape_sammy = 2131886648;
    public static int icon_shape_square = 2131886649;
    public static int icon_shape_squircle = 2131886650;
    public static int icon_shape_system = 2131886651;
    public static int icon_shape_teardrop = 2131886652;
    public static int icon_size = 2131886653;
    public static int icons = 2131886654;
    public static int install_drop_target_label = 2131886658;
    public static int instant_app_resolver_class = 2131886659;
    public static int item_added_to_workspace = 2131886664;
    public static int item_moved = 2131886665;
    public static int item_removed = 2131886666;
    public static int label = 2131886669;
    public static int label_application = 2131886670;
    public static int label_lens = 2131886671;
    public static int label_search = 2131886672;
    public static int label_size = 2131886673;
    public static int label_voice_search = 2131886674;
    public static int launcher_activity_logic_class = 2131886677;
    public static int launcher_common = 2131886678;
    public static int launcher_component = 2131886679;
    public static int launcher_recent_apps = 2131886689;
    public static int launcher_search_local_apps_web = 2131886690;
    /**
     * Value order, not name order, places this field. Its 2131886691 falls between
     * launcher_search_local_apps_web at 2131886690 and lawnicons_not_installed_description at
     * 2131886692.
     */
    public static int torritor_bug_report = 2131886691;
    public static int lawnicons_not_installed_description = 2131886692;
    public static int loading = 2131886693;
    public static int local_colors_extraction_class = 2131886694;
    public static int long_accessible_way_to_add = 2131886697;
    public static int long_accessible_way_to_add_shortcut = 2131886698;
    public static int long_press_shortcut_to_add = 2131886699;
    public static int long_press_widget_to_add = 2131886700;
    /**
     * A jump of 79, from long_press_widget_to_add at 2131886700 to 2131886779.
     */
    public static int main_process_initializer_class = 2131886779;
    public static int market_search_intent = 2131886780;
    public static int max_folder_columns = 2131886801;
    public static int max_folder_rows = 2131886802;
    public static int minus_one_enable = 2131886855;
    public static int minus_one_unavailable = 2131886856;
    public static int missing_notification_access_description = 2131886858;
    public static int missing_notification_access_label = 2131886859;
    public static int model_delegate_class = 2131886860;
    public static int move_to_empty_cell = 2131886896;
    public static int move_to_hotseat_position = 2131886897;
    public static int move_to_position = 2131886898;
    public static int msg_disabled_by_admin = 2131886899;
    public static int msg_missing_notification_access = 2131886900;
    public static int msg_no_phone_permission = 2131886901;
    public static int n_percent = 2131886938;
    public static int news = 2131886943;
    public static int news_name = 2131886944;
    public static int no_search_results = 2131886946;
    public static int no_widgets_available = 2131886948;
    public static int notification_dismissed = 2131886952;
    public static int notification_dots = 2131886953;
    public static int notification_dots_desc_off = 2131886954;
    public static int notification_dots_desc_on = 2131886955;
    public static int notification_dots_service_title = 2131886956;
    public static int notification_dots_title = 2131886957;
    public static int notifications_header = 2131886960;
    public static int out_of_space = 2131886973;
    public static int override_window_corner_radius_label = 2131886974;
    public static int overscroll_plugin_factory_class = 2131886975;
    public static int overview_gesture_feedback_complete_with_follow_up = 2131886977;
    public static int overview_gesture_feedback_complete_without_follow_up = 2131886978;
    public static int overview_gesture_feedback_home_detected = 2131886979;
    public static int overview_gesture_feedback_swipe_too_far_from_edge = 2131886980;
    public static int overview_gesture_feedback_wrong_swipe_direction = 2131886981;
    public static int overview_gesture_intro_subtitle = 2131886982;
    public static int overview_gesture_intro_title = 2131886983;
    public static int package_state_unknown = 2131886984;
    public static int permdesc_install_shortcut = 2131886996;
    public static int permdesc_read_settings = 2131886997;
    public static int permdesc_write_settings = 2131886998;
    public static int permlab_install_shortcut = 2131886999;
    /**
     * The values pass from 2131886999 to 2131887000 here. That is an ordinary step of one, as the
     * neighbours show.
     */
    public static int permlab_read_settings = 2131887000;
    public static int permlab_write_settings = 2131887001;
    public static int pick_icon_from_label = 2131887002;
    public static int pin_prediction = 2131887003;
    public static int popup_container_iterate_children = 2131887010;
    public static int pref_category_search = 2131887011;
    public static int pref_fonts_missing_font = 2131887012;
    public static int pref_search_auto_show_keyboard = 2131887013;
    public static int prepareing_your_app_label = 2131887015;
    public static int presets = 2131887016;
    public static int privacy_policy = 2131887017;
    public static int product = 2131887018;
    public static int project_id = 2131887019;
    public static int quickstep_description = 2131887021;
    public static int quickstep_label = 2131887022;
    public static int quickswitch_maintenance = 2131887023;
    public static int recent_task_option_freeform = 2131887026;
    public static int recent_task_option_pin = 2131887027;
    public static int recent_task_option_split_screen = 2131887028;
    public static int recents_actions_label = 2131887029;
    public static int recents_clear_all = 2131887030;
    public static int recents_empty_message = 2131887031;
    public static int reconfigurable_widget_education_tip = 2131887032;
    public static int remote_action_failed = 2131887033;
    public static int remove_drop_target_label = 2131887034;
    public static int reset_font = 2131887035;
    public static int reset_homescreen_a1_tx = 2131887036;
    public static int reset_homescreen_a2_tx = 2131887037;
    public static int reset_homescreen_a3_tx = 2131887038;
    public static int reset_homescreen_label = 2131887039;
    public static int reset_homescreen_q1_tx = 2131887040;
    public static int reset_homescreen_q2_tx = 2131887041;
    public static int reset_homescreen_q3_tx = 2131887042;
    public static int reset_homescreen_title_tx = 2131887043;
    public static int row_height_label = 2131887044;
    public static int rows = 2131887045;
    public static int safemode_shortcut_error = 2131887053;
    public static int safemode_widget_error = 2131887054;
    public static int sandbox_mode_assistant_gesture_feedback_successful = 2131887055;
    public static int sandbox_mode_back_gesture_feedback_successful = 2131887056;
    public static int sandbox_mode_back_gesture_feedback_swipe_too_far_from_edge = 2131887057;
    public static int sandbox_mode_home_gesture_feedback_successful = 2131887058;
    public static int sandbox_mode_overview_gesture_feedback_successful = 2131887059;
    public static int sandbox_mode_subtitle = 2131887060;
    public static int sandbox_mode_title = 2131887061;
    public static int scan_code_name = 2131887062;
    /**
     * This is the widest gap in the block: scan_code_name holds 2131887062 and search_bar_label
     * resumes at 2131887251.
     */
    public static int search_bar_label = 2131887251;
    public static int search_input_action_clear_results = 2131887252;
    public static int search_pref_result_people_title = 2131887254;
    public static int search_pref_result_shortcuts_title = 2131887255;
    public static int search_pref_result_tips_title = 2131887256;
    public static int search_provider = 2131887257;
    public static int search_provider_app_search = 2131887258;
    public static int search_provider_duckduckgo = 2131887259;
    public static int search_provider_google = 2131887260;
    public static int search_provider_google_go = 2131887261;
    public static int settings = 2131887267;
    public static int settings_button_text = 2131887268;
    public static int settings_fragment_name = 2131887269;
    public static int shortcut_not_available = 2131887270;
    public static int shortcuts_menu_with_notifications_description = 2131887271;
    public static int shorter_duration_less_than_one_minute = 2131887272;
    public static int show_app_search_bar = 2131887273;
    public static int show_home_labels = 2131887274;
    public static int show_search_result_types = 2131887275;
    public static int show_status_bar = 2131887276;
    public static int show_sys_ui_scrim = 2131887277;
    public static int skip_tutorial_dialog_subtitle = 2131887278;
    public static int skip_tutorial_dialog_title = 2131887279;
    public static int smart_space_enable = 2131887283;
    public static int smartspace_preferences = 2131887284;
    public static int split_screen_position_left = 2131887286;
    public static int split_screen_position_right = 2131887287;
    public static int split_screen_position_top = 2131887288;
    public static int stats_log_manager_class = 2131887292;
    public static int status_bar_label = 2131887293;
    public static int status_channel_name = 2131887295;
    public static int styles_wallpaper_button_text = 2131887296;
    public static int suggestion_pref_screen_title = 2131887297;
    public static int support = 2131887299;
    public static int support_and_pr = 2131887300;
    public static int system = 2131887302;
    public static int system_icons = 2131887303;
    public static int task_contents_description_with_remaining_time = 2131887305;
    public static int task_overlay_factory_class = 2131887306;
    /**
     * Another wide jump, from task_overlay_factory_class at 2131887306 to 2131887433.
     */
    public static int test_information_handler_class = 2131887433;
    public static int text_hide_icon = 2131887434;
    public static int theme_dark = 2131887435;
    public static int theme_follow_wallpaper = 2131887436;
    public static int theme_label = 2131887437;
    public static int theme_light = 2131887438;
    public static int theme_system_default = 2131887439;
    public static int themed_icon_title = 2131887440;
    public static int time_left_for_app = 2131887473;
    public static int title_app_suggestions = 2131887474;
    public static int title_change_settings = 2131887475;
    public static int title_missing_notification_access = 2131887476;
    public static int translate = 2131887479;
    /**
     * After translate at 2131887479 the values jump to 2131887624. From here to the end the gaps
     * are short.
     */
    public static int twitter = 2131887624;
    public static int undo = 2131887625;
    public static int uninstall_drop_target_label = 2131887626;
    public static int uninstall_system_app_text = 2131887627;
    public static int wallpaper = 2131887642;
    public static int wallpaper_button_text = 2131887643;
    public static int wallpaper_name = 2131887644;
    public static int wallpaper_picker_package = 2131887645;
    public static int wallpaper_scrolling_label = 2131887646;
    public static int weather_name = 2131887648;
    public static int wellbeing_provider_pkg = 2131887649;
    public static int what_to_show = 2131887650;
    public static int widget_accessible_dims_format = 2131887651;
    public static int widget_button_text = 2131887652;
    public static int widget_category_conversations = 2131887653;
    public static int widget_dims_format = 2131887654;
    public static int widget_education_close_button = 2131887655;
    public static int widget_education_content = 2131887656;
    public static int widget_education_header = 2131887657;
    public static int widget_preview_context_description = 2131887658;
    public static int widget_reconfigure_button_content_description = 2131887659;
    public static int widget_resized = 2131887660;
    public static int widgets_and_shortcuts_count = 2131887661;
    public static int widgets_full_sheet_cancel_button_description = 2131887662;
    public static int widgets_full_sheet_personal_tab = 2131887663;
    public static int widgets_full_sheet_search_bar_hint = 2131887664;
    public static int widgets_full_sheet_work_tab = 2131887665;
    public static int widgets_list = 2131887666;
    public static int widgets_list_closed = 2131887667;
    public static int window_corner_radius_description = 2131887668;
    public static int window_corner_radius_label = 2131887669;
    public static int work_apps_enable_btn_text = 2131887670;
    public static int work_apps_pause_btn_text = 2131887671;
    public static int work_apps_paused_body = 2131887672;
    public static int work_apps_paused_content_description = 2131887673;
    public static int work_apps_paused_edu_accept = 2131887674;
    public static int work_apps_paused_edu_banner = 2131887675;
    public static int work_apps_paused_title = 2131887676;
    public static int work_folder_name = 2131887677;
    public static int work_profile_edu_accept = 2131887678;
    public static int work_profile_edu_work_apps = 2131887681;
    public static int work_profile_toggle_label = 2131887682;
    public static int workspace_dt2s = 2131887684;
    public static int workspace_new_page = 2131887685;
    public static int workspace_scroll_format = 2131887686;
    /**
     * This is the last literal, and 2131887687 is the largest value in the block. Every field
     * after it takes its value from R.string rather than from a literal.
     */
    public static int x_by_y = 2131887687;

    // The launcher prompt's and the notification prompt's texts (no first-commit numbers: the generated ids)
    public static int setting_thank_rate = R.string.setting_thank_rate;

    /**
     * Like the other R.string copies, this is a plain assignment run during class initialization.
     * The field holds whatever R.string.notification_weight held at that moment, not a literal
     * fixed in this file.
     */
    public static int notification_weight = R.string.notification_weight;

    public static int notification_weight_permission_desc = R.string.notification_weight_permission_desc;

    /**
     * These copies run in the order they are written. Each is a separate static field, so reading
     * it here and reading R.string directly give the same number only while neither field has been
     * reassigned.
     */
    public static int zb_launcher_ok = R.string.zb_launcher_ok;

    public static int zb_select_app_name = R.string.zb_select_app_name;

    public static int zb_set_theme = R.string.zb_set_theme;

    public static int zb_work_best_when_set_as_default = R.string.zb_work_best_when_set_as_default;

    // The common settings page's and the launcher tip's texts (no first-commit numbers: the generated ids)
    public static int setting_setting = R.string.setting_setting;

    /**
     * Copied from R.string at class initialization, the same way as the fields above it.
     */
    public static int setting_rate_us = R.string.setting_rate_us;

    public static int bl_splash_desc_privacy = R.string.bl_splash_desc_privacy;

    public static int zb_only_find = R.string.zb_only_find;

    /**
     * This is the last int field. Its copy from R.string is taken during the same initialization
     * that assigns the literals.
     */
    public static int zb_only_turn_it = R.string.zb_only_turn_it;

    /** The title of the settings page being shown (provided by the page's destination). */
    private static final androidx.compose.runtime.ProvidableCompositionLocal<String> LocalTitle =
            androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> "");

    /**
     * Returns the same private instance on every call, so the code providing a title and a page
     * reading it must both go through this object. Because the local is static, a new provided
     * title recomposes everything under the provider. A read with no provider above it gets the
     * default from the factory lambda.
     */
    public static androidx.compose.runtime.ProvidableCompositionLocal<String> getLocalTitle() {
        return LocalTitle;
    }
}

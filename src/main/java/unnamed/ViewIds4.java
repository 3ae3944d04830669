/*
 * Holds one public static int per name and has no methods. The values climb strictly as the names
 * go down in plain character order, in which digits and uppercase letters sort before underscore
 * and lowercase. Because the fields are not final, they are not compile-time constants: they
 * cannot serve as switch case labels, reads are not inlined into callers, and any assignment
 * changes the value every later reader sees.
 */
package unnamed;

/**
 * Being abstract, the class can't be created with new; it serves only as a holder of static
 * fields.
 */
public abstract class ViewIds4 {
   public static int accessibility_action_clickable_span = 2131361814;
   /**
    * The custom action names sort as text, not as numbers, so the value after _1 belongs to _10,
    * and _2 comes only after _19; for example, _10 is 2131361817 while _2 is 2131361827.
    */
   public static int accessibility_custom_action_0 = 2131361815;
   public static int accessibility_custom_action_1 = 2131361816;
   public static int accessibility_custom_action_10 = 2131361817;
   public static int accessibility_custom_action_11 = 2131361818;
   public static int accessibility_custom_action_12 = 2131361819;
   public static int accessibility_custom_action_13 = 2131361820;
   public static int accessibility_custom_action_14 = 2131361821;
   public static int accessibility_custom_action_15 = 2131361822;
   public static int accessibility_custom_action_16 = 2131361823;
   public static int accessibility_custom_action_17 = 2131361824;
   public static int accessibility_custom_action_18 = 2131361825;
   public static int accessibility_custom_action_19 = 2131361826;
   /**
    * Each accessibility_custom_action field must be read by name rather than computed from
    * accessibility_custom_action_0 plus an index, since _0 plus 2 gives 2131361817, the value of
    * _10.
    */
   public static int accessibility_custom_action_2 = 2131361827;
   public static int accessibility_custom_action_20 = 2131361828;
   public static int accessibility_custom_action_21 = 2131361829;
   public static int accessibility_custom_action_22 = 2131361830;
   public static int accessibility_custom_action_23 = 2131361831;
   public static int accessibility_custom_action_24 = 2131361832;
   public static int accessibility_custom_action_25 = 2131361833;
   public static int accessibility_custom_action_26 = 2131361834;
   public static int accessibility_custom_action_27 = 2131361835;
   public static int accessibility_custom_action_28 = 2131361836;
   public static int accessibility_custom_action_29 = 2131361837;
   public static int accessibility_custom_action_3 = 2131361838;
   public static int accessibility_custom_action_30 = 2131361839;
   public static int accessibility_custom_action_31 = 2131361840;
   public static int accessibility_custom_action_4 = 2131361841;
   public static int accessibility_custom_action_5 = 2131361842;
   public static int accessibility_custom_action_6 = 2131361843;
   public static int accessibility_custom_action_7 = 2131361844;
   public static int accessibility_custom_action_8 = 2131361845;
   public static int accessibility_custom_action_9 = 2131361846;
   /**
    * The sequence jumps from 2131361846 to 2131361853 here; values strictly increase but are not
    * contiguous, so no field's value can be derived from its neighbor's.
    */
   public static int action_bar = 2131361853;
   public static int action_bar_activity_content = 2131361854;
   public static int action_bar_container = 2131361855;
   public static int action_bar_root = 2131361856;
   public static int action_bar_spinner = 2131361857;
   public static int action_bar_subtitle = 2131361858;
   public static int action_bar_title = 2131361859;
   public static int action_container = 2131361863;
   public static int action_context_bar = 2131361864;
   public static int action_divider = 2131361868;
   public static int action_image = 2131361869;
   public static int action_menu_divider = 2131361871;
   public static int action_menu_presenter = 2131361872;
   public static int action_mode_bar = 2131361873;
   public static int action_mode_bar_stub = 2131361874;
   public static int action_mode_close_button = 2131361875;
   /**
    * action_text follows action_mode_close_button with a step of fourteen, another place where a
    * value can't be guessed from the line before it.
    */
   public static int action_text = 2131361889;
   public static int actions = 2131361891;
   public static int activity_chooser_view_content = 2131361892;
   public static int add = 2131361904;
   public static int alertTitle = 2131361918;
   public static int async = 2131361975;
   public static int blocking = 2131362074;
   public static int buttonPanel = 2131362110;
   public static int checkbox = 2131362134;
   public static int checked = 2131362135;
   public static int chronometer = 2131362141;
   public static int content = 2131362195;
   public static int contentPanel = 2131362197;
   public static int custom = 2131362214;
   public static int customPanel = 2131362215;
   public static int decor_content_parent = 2131362225;
   public static int default_activity_button = 2131362227;
   public static int dialog_button = 2131362241;
   public static int edit_query = 2131362289;
   public static int expand_activities_button = 2131362360;
   public static int expanded_menu = 2131362361;
   public static int forever = 2131362431;
   public static int fragment_container_view_tag = 2131362432;
   public static int glide_custom_view_target_tag = 2131362461;
   public static int group_divider = 2131362467;
   public static int home = 2131362487;
   public static int icon = 2131362541;
   public static int icon_group = 2131362546;
   public static int image = 2131362558;
   public static int info = 2131362573;
   public static int italic = 2131362797;
   public static int line1 = 2131362896;
   public static int line3 = 2131362897;
   public static int listMode = 2131362901;
   public static int list_item = 2131362903;
   public static int message = 2131363159;
   public static int multiply = 2131363203;
   public static int none = 2131363235;
   public static int normal = 2131363236;
   public static int notification_background = 2131363238;
   public static int notification_main_column = 2131363244;
   public static int notification_main_column_container = 2131363245;
   public static int off = 2131363251;
   public static int on = 2131363255;
   public static int parentPanel = 2131363272;
   public static int progress_circular = 2131363315;
   public static int progress_horizontal = 2131363316;
   public static int radio = 2131363338;
   public static int right_icon = 2131363379;
   public static int right_side = 2131363381;
   public static int screen = 2131363403;
   public static int scrollIndicatorDown = 2131363406;
   public static int scrollIndicatorUp = 2131363407;
   public static int scrollView = 2131363408;
   /**
    * search_badge jumps 407 past scrollView, showing how far apart neighbors by name can be.
    */
   public static int search_badge = 2131363815;
   public static int search_bar = 2131363816;
   public static int search_button = 2131363818;
   public static int search_close_btn = 2131363819;
   public static int search_edit_frame = 2131363823;
   public static int search_go_btn = 2131363824;
   public static int search_mag_icon = 2131363825;
   public static int search_plate = 2131363827;
   public static int search_src_text = 2131363831;
   public static int search_voice_btn = 2131363832;
   public static int select_dialog_listview = 2131363842;
   public static int shortcut = 2131363854;
   public static int spacer = 2131363885;
   public static int special_effects_controller_view_tag = 2131363886;
   public static int split_action_bar = 2131363906;
   public static int src_atop = 2131363918;
   public static int src_in = 2131363919;
   public static int src_over = 2131363920;
   public static int submenuarrow = 2131363932;
   public static int submit_area = 2131363933;
   public static int tabMode = 2131363947;
   /**
    * The tag_ fields run one apart from 2131363955 through 2131363966, then skip 2131363967 before
    * tag_window_insets_animation_callback, so even a consecutive run can break.
    */
   public static int tag_accessibility_actions = 2131363955;
   public static int tag_accessibility_clickable_spans = 2131363956;
   public static int tag_accessibility_heading = 2131363957;
   public static int tag_accessibility_pane_title = 2131363958;
   public static int tag_on_apply_window_listener = 2131363959;
   public static int tag_on_receive_content_listener = 2131363960;
   public static int tag_on_receive_content_mime_types = 2131363961;
   public static int tag_screen_reader_focusable = 2131363962;
   public static int tag_state_description = 2131363963;
   public static int tag_transition_group = 2131363964;
   public static int tag_unhandled_key_event_manager = 2131363965;
   public static int tag_unhandled_key_listeners = 2131363966;
   public static int tag_window_insets_animation_callback = 2131363968;
   /**
    * text sorts before text2 because a shorter prefix comes first, and text2 sorts before
    * textSpacerNoButtons because the digit 2 sorts below uppercase S.
    */
   public static int text = 2131363990;
   public static int text2 = 2131363992;
   public static int textSpacerNoButtons = 2131363994;
   public static int textSpacerNoTitle = 2131363995;
   public static int time = 2131364108;
   /**
    * title, titleDividerNoCustom and title_template show uppercase D sorting before underscore,
    * which matches String.compareTo order rather than a case-insensitive one.
    */
   public static int title = 2131364123;
   public static int titleDividerNoCustom = 2131364124;
   public static int title_template = 2131364127;
   public static int topPanel = 2131364143;
   public static int unchecked = 2131364206;
   public static int uniform = 2131364207;
   public static int up = 2131364211;
   /**
    * The three view_tree_ names hold 2131364239, 2131364241 and 2131364242; the step of two and
    * then one is another reason to read each field rather than count from the first.
    */
   public static int view_tree_lifecycle_owner = 2131364239;
   public static int view_tree_saved_state_registry_owner = 2131364241;
   public static int view_tree_view_model_store_owner = 2131364242;
   public static int visible_removing_fragment_view_tag = 2131364249;
   /**
    * wrap_content sorts last and holds the highest value, 2131364304, closing the range that
    * starts at 2131361814.
    */
   public static int wrap_content = 2131364304;
}

/*
 * Holds integer view ids as static final ints in the nested ViewIds class; nothing here computes
 * or looks up anything. Names are declared in ASCII order, with uppercase before lowercase and
 * digits and capitals before the underscore. The values rise by exactly one per name, from
 * 2131296256 to 2131296581, with no gaps or repeats. Most fields are set where they are declared,
 * which makes them compile-time constants. Seventeen are blank finals filled in by the static
 * block at the end of ViewIds, which changes how callers may use them.
 */
package com.mideza.presentation;

/** Resource IDs are thrown in here. */
public final class ResourceIds {
  /** Android view ids are thrown in here. */
  public static final class ViewIds {
    /**
     * A compile-time constant: other classes get this value inlined when they are compiled, so a
     * change here reaches them only once they are recompiled. The six uppercase names, ALT through
     * SYM, sort ahead of every lowercase name.
     */
    public static final int ALT = 2131296256;

    public static final int CTRL = 2131296257;

    public static final int FUNCTION = 2131296258;

    public static final int META = 2131296259;

    public static final int SHIFT = 2131296260;

    public static final int SYM = 2131296261;

    /**
     * The lowercase names begin one past SYM. The digit '0' sorts before '_', so action0 comes
     * ahead of action_bar.
     */
    public static final int action0 = 2131296262;

    public static final int action_bar = 2131296263;

    public static final int action_bar_activity_content = 2131296264;

    public static final int action_bar_container = 2131296265;

    public static final int action_bar_root = 2131296266;

    public static final int action_bar_spinner = 2131296267;

    public static final int action_bar_subtitle = 2131296268;

    public static final int action_bar_title = 2131296269;

    public static final int action_container = 2131296270;

    public static final int action_context_bar = 2131296271;

    public static final int action_divider = 2131296272;

    public static final int action_image = 2131296273;

    public static final int action_licenses = 2131296274;

    public static final int action_menu_divider = 2131296275;

    public static final int action_menu_presenter = 2131296276;

    public static final int action_mode_bar = 2131296277;

    public static final int action_mode_bar_stub = 2131296278;

    public static final int action_mode_close_button = 2131296279;

    public static final int action_search = 2131296280;

    public static final int action_text = 2131296281;

    public static final int actions = 2131296282;

    public static final int activity_chooser_view_content = 2131296283;

    public static final int add = 2131296284;

    public static final int adjust_height = 2131296285;

    public static final int adjust_width = 2131296286;

    public static final int alertTitle = 2131296287;

    public static final int all = 2131296288;

    public static final int always = 2131296289;

    public static final int announce_bottomsheet_layout = 2131296290;

    /**
     * No initialiser here; the static block sets it to 2131296291. That is one above
     * announce_bottomsheet_layout (2131296290) and one below appCompatImageView (2131296292).
     * Because it is not a compile-time constant, it cannot be used as a switch case label.
     */
    public static final int announce_viewpager;

    /**
     * 'C' sorts before '_', so appCompatImageView and appCompatTextView come ahead of app_bar.
     */
    public static final int appCompatImageView = 2131296292;

    public static final int appCompatTextView = 2131296293;

    public static final int app_bar = 2131296294;

    public static final int application_tv = 2131296295;

    public static final int async = 2131296296;

    public static final int auto = 2131296297;

    public static final int barrier = 2131296298;

    public static final int beginning = 2131296299;

    public static final int blocking = 2131296300;

    public static final int bottom = 2131296301;

    public static final int bottom_sheet_bus_detail_layout = 2131296302;

    public static final int bottom_sheet_bus_line_layout = 2131296303;

    public static final int bottom_sheet_bus_station_layout = 2131296304;

    public static final int browser_actions_header_text = 2131296305;

    public static final int browser_actions_menu_item_icon = 2131296306;

    public static final int browser_actions_menu_item_text = 2131296307;

    public static final int browser_actions_menu_items = 2131296308;

    public static final int browser_actions_menu_view = 2131296309;

    public static final int bus_capacity_iv = 2131296310;

    /**
     * Assigned 2131296311 in the static block, between bus_capacity_iv (2131296310) and bus_iv
     * (2131296312). Other classes read this value at run time instead of an inlined copy.
     */
    public static final int bus_detail_bs;

    public static final int bus_iv = 2131296312;

    /**
     * Set in the static block to 2131296313. Together with bus_line_recycler it fills the
     * two-number run between bus_iv (2131296312) and bus_line_tv (2131296315).
     */
    public static final int bus_line_bs;

    /**
     * Gets 2131296314 from the static block, the second of the two blank ids before bus_line_tv.
     */
    public static final int bus_line_recycler;

    public static final int bus_line_tv = 2131296315;

    /**
     * Its static block value is 2131296316, and bus_status_recycler_view follows at 2131296317.
     * These two blank fields cover the run from bus_line_tv (2131296315) to bus_status_tv
     * (2131296318).
     */
    public static final int bus_station_bs;

    /**
     * Receives 2131296317 in the static block. Because it is a blank final, a case label naming it
     * would not compile.
     */
    public static final int bus_status_recycler_view;

    public static final int bus_status_tv = 2131296318;

    public static final int buttonPanel = 2131296319;

    public static final int cancel_action = 2131296320;

    public static final int center = 2131296321;

    public static final int center_horizontal = 2131296322;

    public static final int center_vertical = 2131296323;

    public static final int chains = 2131296324;

    public static final int checkbox = 2131296325;

    public static final int chronometer = 2131296326;

    public static final int circular = 2131296327;

    public static final int clip_horizontal = 2131296328;

    public static final int clip_vertical = 2131296329;

    public static final int collaboration_tv = 2131296330;

    public static final int collapseActionView = 2131296331;

    public static final int color = 2131296332;

    public static final int constraint_layout = 2131296333;

    public static final int container = 2131296334;

    public static final int content = 2131296335;

    public static final int contentPanel = 2131296336;

    public static final int coordinator = 2131296337;

    public static final int custom = 2131296338;

    public static final int customPanel = 2131296339;

    public static final int dark = 2131296340;

    public static final int dataBinding = 2131296341;

    public static final int date_text_tv = 2131296342;

    public static final int date_tv = 2131296343;

    public static final int decor_content_parent = 2131296344;

    public static final int default_activity_button = 2131296345;

    public static final int design_bottom_sheet = 2131296346;

    public static final int design_menu_item_action_area = 2131296347;

    public static final int design_menu_item_action_area_stub = 2131296348;

    public static final int design_menu_item_text = 2131296349;

    public static final int design_navigation_view = 2131296350;

    public static final int detail_text_tv = 2131296351;

    public static final int detail_tv = 2131296352;

    public static final int dimensions = 2131296353;

    public static final int direct = 2131296354;

    public static final int disableHome = 2131296355;

    public static final int divider_frame_layout = 2131296356;

    /**
     * A blank final assigned 2131296357 in the static block, between divider_frame_layout
     * (2131296356) and drop (2131296358).
     */
    public static final int drawer_layout;

    public static final int drop = 2131296358;

    public static final int dtc_logo_iv = 2131296359;

    public static final int dynamic = 2131296360;

    /**
     * The static block sets 2131296361, between dynamic (2131296360) and edit_query (2131296362).
     */
    public static final int edit_progress_bar;

    public static final int edit_query = 2131296362;

    public static final int end = 2131296363;

    public static final int end_padder = 2131296364;

    public static final int enterAlways = 2131296365;

    public static final int enterAlwaysCollapsed = 2131296366;

    public static final int evt_logo_iv = 2131296367;

    public static final int exitUntilCollapsed = 2131296368;

    public static final int expand_activities_button = 2131296369;

    public static final int expanded_menu = 2131296370;

    /**
     * Set to 2131296371 in the static block; expanded_menu is 2131296370 and facebook_iv is
     * 2131296372.
     */
    public static final int fab;

    public static final int facebook_iv = 2131296372;

    public static final int fill = 2131296373;

    public static final int fill_horizontal = 2131296374;

    public static final int fill_vertical = 2131296375;

    public static final int filled = 2131296376;

    public static final int fixed = 2131296377;

    public static final int forever = 2131296378;

    public static final int frameLayout2 = 2131296379;

    public static final int ghost_view = 2131296380;

    public static final int gone = 2131296381;

    public static final int group_divider = 2131296382;

    public static final int home = 2131296383;

    public static final int homeAsUp = 2131296384;

    public static final int horizontal = 2131296385;

    public static final int hybrid = 2131296386;

    public static final int icon = 2131296387;

    public static final int icon_group = 2131296388;

    public static final int icon_only = 2131296389;

    public static final int ifRoom = 2131296390;

    public static final int image = 2131296391;

    public static final int imageView = 2131296392;

    public static final int imageView3 = 2131296393;

    public static final int info = 2131296394;

    public static final int invisible = 2131296395;

    public static final int italic = 2131296396;

    public static final int item_touch_helper_previous_elevation = 2131296397;

    public static final int labeled = 2131296398;

    public static final int largeLabel = 2131296399;

    public static final int left = 2131296400;

    public static final int left_guideline = 2131296401;

    public static final int license = 2131296402;

    public static final int license_activity_scrollview = 2131296403;

    public static final int license_activity_textview = 2131296404;

    public static final int license_list = 2131296405;

    public static final int light = 2131296406;

    /**
     * line3 directly follows line1 with no line2 declared, and the value still rises by only one,
     * from 2131296407 to 2131296408.
     */
    public static final int line1 = 2131296407;

    public static final int line3 = 2131296408;

    public static final int line_iv = 2131296409;

    public static final int line_tv = 2131296410;

    public static final int listMode = 2131296411;

    public static final int list_item = 2131296412;

    public static final int map = 2131296413;

    public static final int masked = 2131296414;

    public static final int md_buttonDefaultNegative = 2131296415;

    public static final int md_buttonDefaultNeutral = 2131296416;

    public static final int md_buttonDefaultPositive = 2131296417;

    public static final int md_content = 2131296418;

    public static final int md_contentListViewFrame = 2131296419;

    public static final int md_contentRecyclerView = 2131296420;

    public static final int md_contentScrollView = 2131296421;

    public static final int md_control = 2131296422;

    public static final int md_customViewFrame = 2131296423;

    public static final int md_icon = 2131296424;

    public static final int md_label = 2131296425;

    public static final int md_minMax = 2131296426;

    public static final int md_promptCheckbox = 2131296427;

    public static final int md_root = 2131296428;

    public static final int md_title = 2131296429;

    public static final int md_titleFrame = 2131296430;

    public static final int media_actions = 2131296431;

    public static final int message = 2131296432;

    public static final int mid_guideline = 2131296433;

    public static final int middle = 2131296434;

    public static final int mini = 2131296435;

    public static final int mtrl_child_content_container = 2131296436;

    public static final int mtrl_internal_children_alpha_tag = 2131296437;

    public static final int multiply = 2131296438;

    public static final int my_location_tv = 2131296439;

    /**
     * The five nav_ names declared here run from 2131296440 to 2131296444. nav_view, set in the
     * static block, continues at 2131296445.
     */
    public static final int nav_about_us = 2131296440;

    public static final int nav_announcement = 2131296441;

    public static final int nav_feedback = 2131296442;

    public static final int nav_schedule = 2131296443;

    public static final int nav_setting = 2131296444;

    /**
     * Its static block value is 2131296445. '_' sorts before 'i', so nav_view comes ahead of
     * navigation_header_container (2131296446).
     */
    public static final int nav_view;

    public static final int navigation_header_container = 2131296446;

    public static final int never = 2131296447;

    public static final int no_licenses_text = 2131296448;

    public static final int none = 2131296449;

    public static final int normal = 2131296450;

    public static final int notification_background = 2131296451;

    public static final int notification_main_column = 2131296452;

    public static final int notification_main_column_container = 2131296453;

    public static final int off = 2131296454;

    public static final int on = 2131296455;

    public static final int onAttachStateChangeListener = 2131296456;

    public static final int onDateChanged = 2131296457;

    public static final int os_bgimage_notif_bgimage = 2131296458;

    public static final int os_bgimage_notif_bgimage_align_layout = 2131296459;

    public static final int os_bgimage_notif_bgimage_right_aligned = 2131296460;

    public static final int os_bgimage_notif_body = 2131296461;

    public static final int os_bgimage_notif_title = 2131296462;

    public static final int outline = 2131296463;

    public static final int packed = 2131296464;

    /**
     * Assigned 2131296465 in the static block, between packed (2131296464) and parallax
     * (2131296466).
     */
    public static final int pager_indicator;

    public static final int parallax = 2131296466;

    public static final int parent = 2131296467;

    public static final int parentPanel = 2131296468;

    public static final int parent_matrix = 2131296469;

    public static final int percent = 2131296470;

    public static final int pin = 2131296471;

    /**
     * Gets 2131296472 in the static block, between pin (2131296471) and progress_circular
     * (2131296473).
     */
    public static final int progress_bar;

    public static final int progress_circular = 2131296473;

    public static final int progress_horizontal = 2131296474;

    public static final int radio = 2131296475;

    /**
     * Takes 2131296476 from the static block, after radio (2131296475) and before right
     * (2131296477).
     */
    public static final int recycler_view;

    public static final int right = 2131296477;

    public static final int right_icon = 2131296478;

    public static final int right_side = 2131296479;

    public static final int satellite = 2131296480;

    public static final int save_image_matrix = 2131296481;

    public static final int save_non_transition_alpha = 2131296482;

    public static final int save_scale_type = 2131296483;

    public static final int scale = 2131296484;

    public static final int scale_down = 2131296485;

    /**
     * The static block gives it 2131296486, and schedule_progress_bar gets 2131296487 next.
     * Together they fill the run between scale_down (2131296485) and screen (2131296488).
     */
    public static final int schedule_iv;

    /**
     * The second of the two blank schedule ids, set to 2131296487. Like every field assigned in
     * the static block, it is read at run time, not inlined.
     */
    public static final int schedule_progress_bar;

    public static final int screen = 2131296488;

    public static final int scroll = 2131296489;

    public static final int scrollIndicatorDown = 2131296490;

    public static final int scrollIndicatorUp = 2131296491;

    public static final int scrollView = 2131296492;

    public static final int scrollable = 2131296493;

    public static final int search_badge = 2131296494;

    public static final int search_bar = 2131296495;

    public static final int search_button = 2131296496;

    public static final int search_close_btn = 2131296497;

    public static final int search_edit_frame = 2131296498;

    public static final int search_go_btn = 2131296499;

    public static final int search_mag_icon = 2131296500;

    public static final int search_plate = 2131296501;

    public static final int search_src_text = 2131296502;

    public static final int search_voice_btn = 2131296503;

    public static final int select_dialog_listview = 2131296504;

    public static final int selected = 2131296505;

    public static final int shortcut = 2131296506;

    public static final int showCustom = 2131296507;

    public static final int showHome = 2131296508;

    public static final int showTitle = 2131296509;

    public static final int slide = 2131296510;

    public static final int smallLabel = 2131296511;

    public static final int snackbar_action = 2131296512;

    public static final int snackbar_text = 2131296513;

    public static final int snap = 2131296514;

    public static final int snapMargins = 2131296515;

    public static final int spacer = 2131296516;

    public static final int split_action_bar = 2131296517;

    public static final int spread = 2131296518;

    public static final int spread_inside = 2131296519;

    public static final int src_atop = 2131296520;

    public static final int src_in = 2131296521;

    public static final int src_over = 2131296522;

    public static final int standard = 2131296523;

    public static final int start = 2131296524;

    public static final int station_name_tv = 2131296525;

    public static final int station_tv = 2131296526;

    public static final int status_bar_latest_event_content = 2131296527;

    public static final int stretch = 2131296528;

    public static final int submenuarrow = 2131296529;

    public static final int submit_area = 2131296530;

    public static final int swap = 2131296531;

    public static final int tabMode = 2131296532;

    public static final int tag_transition_group = 2131296533;

    public static final int tag_unhandled_key_event_manager = 2131296534;

    public static final int tag_unhandled_key_listeners = 2131296535;

    public static final int terrain = 2131296536;

    public static final int text = 2131296537;

    public static final int text2 = 2131296538;

    public static final int textSpacerNoButtons = 2131296539;

    public static final int textSpacerNoTitle = 2131296540;

    public static final int textStart = 2131296541;

    public static final int textView6 = 2131296542;

    public static final int textView7 = 2131296543;

    public static final int textView8 = 2131296544;

    public static final int textWatcher = 2131296545;

    /**
     * '_' sorts before 'i', so text_input_password_toggle comes ahead of textinput_counter even
     * though both start with text.
     */
    public static final int text_input_password_toggle = 2131296546;

    public static final int textinput_counter = 2131296547;

    public static final int textinput_error = 2131296548;

    public static final int textinput_helper_text = 2131296549;

    public static final int thinWorm = 2131296550;

    public static final int thinc_logo_iv = 2131296551;

    public static final int time = 2131296552;

    public static final int title = 2131296553;

    public static final int titleDividerNoCustom = 2131296554;

    public static final int title_template = 2131296555;

    public static final int title_tv = 2131296556;

    /**
     * Assigned 2131296557 in the static block, between title_tv (2131296556) and toolbar_layout
     * (2131296558).
     */
    public static final int toolbar;

    public static final int toolbar_layout = 2131296558;

    public static final int top = 2131296559;

    public static final int topPanel = 2131296560;

    public static final int top_guideline = 2131296561;

    public static final int touch_outside = 2131296562;

    public static final int traffic_iv = 2131296563;

    public static final int transition_current_scene = 2131296564;

    public static final int transition_layout_save = 2131296565;

    public static final int transition_position = 2131296566;

    public static final int transition_scene_layoutid_cache = 2131296567;

    public static final int transition_transform = 2131296568;

    public static final int uniform = 2131296569;

    public static final int unlabeled = 2131296570;

    public static final int up = 2131296571;

    public static final int useLogo = 2131296572;

    /**
     * Set to 2131296573 in the static block, after useLogo (2131296572) and before vertical
     * (2131296574). It is the last blank final in declaration order.
     */
    public static final int version_tv;

    public static final int vertical = 2131296574;

    public static final int view_offset_helper = 2131296575;

    public static final int visible = 2131296576;

    public static final int wide = 2131296577;

    public static final int withText = 2131296578;

    public static final int worm = 2131296579;

    public static final int wrap = 2131296580;

    /**
     * The last and highest id. Counting from ALT at 2131296256, the range holds 326 values, one
     * for each field declared in ViewIds.
     */
    public static final int wrap_content = 2131296581;

    static {
      // Each blank final declared above must be assigned exactly once, here, or the class does not
      // compile. The values follow the declaration order, and each fills the one-number gap left
      // between its neighbours. Reading any of these from another class forces ViewIds to
      // initialise, which reading the inlined constant fields does not.
      announce_viewpager = 2131296291;
      bus_detail_bs = 2131296311;
      bus_line_bs = 2131296313;
      bus_line_recycler = 2131296314;
      bus_station_bs = 2131296316;
      bus_status_recycler_view = 2131296317;
      drawer_layout = 2131296357;
      edit_progress_bar = 2131296361;
      fab = 2131296371;
      nav_view = 2131296445;
      pager_indicator = 2131296465;
      progress_bar = 2131296472;
      recycler_view = 2131296476;
      schedule_iv = 2131296486;
      schedule_progress_bar = 2131296487;
      toolbar = 2131296557;
      version_tv = 2131296573;
    }
  }
}

/*
 * Defines a flat table of int constants, one per name, whose values run without gaps from
 * 0x7f080000 to 0x7f080371 in the character order of the names. Nothing here holds state or runs
 * code. The class cannot be instantiated or subclassed, and every field is a compile-time
 * constant, so a reader gets the number copied into its own class file instead of fetching it from
 * here at run time. Every value shares the top bytes 0x7f and 0x08 of the standard Android packed
 * resource identifier, so any two fields differ only in their low 16 bits. No call order matters,
 * because there are no calls.
 */
package net.sollelor.app;

/**
 * The class is final and holds only static members, which closes off subclassing. With the private
 * constructor at the bottom, this means the fields are reached only through the class name, as
 * R$id.NAME. The class has 882 public fields and no methods. Any change to the set of names shifts
 * the values of every field that sorts after the change.
 */
public final class R$id {

    /**
     * The entry index of any field is its value minus 0x7f080000. Here that index is 0. The last
     * field, zoomStack at 0x7f080371, gives 0x371 = 881. So the table holds 882 ids in one
     * unbroken run, and each value is exactly one more than the value on the line before it.
     */
    public static final int ALT = 0x7f080000;
    public static final int BOTTOM_END = 0x7f080001;
    public static final int BOTTOM_START = 0x7f080002;
    /**
     * Names are case-sensitive. BtnCancel (0x7f080003) and btnCancel further down (0x7f08009d) are
     * two distinct ids. Passing one where the other is meant still compiles, but it names a
     * different entry. This one sorts near the top because every uppercase letter comes before
     * every lowercase letter in character order.
     */
    public static final int BtnCancel = 0x7f080003;
    public static final int BtnEnable = 0x7f080004;
    /**
     * These are plain ids, not bit masks, so they must not be combined with bitwise or. For
     * example, CTRL 0x7f080005 | META 0x7f080009 gives 0x7f08000d, which is exactly SHIFT. An
     * or-combined value can therefore land silently on another valid id instead of failing.
     * Compare these ids only with equality.
     */
    public static final int CTRL = 0x7f080005;
    public static final int FUNCTION = 0x7f080006;
    public static final int LB = 0x7f080007;
    public static final int LT = 0x7f080008;
    public static final int META = 0x7f080009;
    public static final int NO_DEBUG = 0x7f08000a;
    public static final int RB = 0x7f08000b;
    public static final int RT = 0x7f08000c;
    public static final int SHIFT = 0x7f08000d;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the consecutive values 0x0e, 0x0f and 0x10 in the
     * low bits. Their relative size comes from spelling alone and carries no ranking. As with the
     * other capitalised ids, 0x7f08000e | 0x7f08000f gives 0x7f08000f, another real id, so mixing
     * them with bit operations gives a misleading result.
     */
    public static final int SHOW_ALL = 0x7f08000e;
    public static final int SHOW_PATH = 0x7f08000f;
    public static final int SHOW_PROGRESS = 0x7f080010;
    public static final int SYM = 0x7f080011;
    /**
     * ScanVp sorts among the capitalised names because 'S' (0x53) precedes every lowercase letter.
     * It therefore gets index 0x12. The lowercase scan names, from scanAudio through
     * scanningLottie, sit far away at 0x26a and after. Sharing a prefix does not put two names
     * near each other in value.
     */
    public static final int ScanVp = 0x7f080012;
    public static final int TOP_END = 0x7f080013;
    public static final int TOP_START = 0x7f080014;
    /**
     * This is the first lowercase name. Its index, 0x15, follows directly after TOP_START at 0x14.
     * The values stay contiguous across the case boundary, so code that walks the values by range
     * sees no gap where the capitalised block ends.
     */
    public static final int accelerate = 0x7f080015;
    /**
     * Every field is a constant expression, so any of them can serve as a case label in a switch.
     * A switch that listed the same value twice would be rejected at compile time. Because no two
     * fields here share a value, listing any set of distinct names in one switch can never produce
     * that error.
     */
    public static final int accessibility_action_clickable_span = 0x7f080016;
    /**
     * The numbered custom-action names run from _0 through _31, which is thirty-two fields with
     * values 0x17 to 0x36. The order is by character, not by number: _0 and _1 come first, then
     * _10 through _19, and only then _2. An id therefore cannot be computed by adding the suffix
     * number to the value of _0.
     */
    public static final int accessibility_custom_action_0 = 0x7f080017;
    public static final int accessibility_custom_action_1 = 0x7f080018;
    public static final int accessibility_custom_action_10 = 0x7f080019;
    public static final int accessibility_custom_action_11 = 0x7f08001a;
    public static final int accessibility_custom_action_12 = 0x7f08001b;
    public static final int accessibility_custom_action_13 = 0x7f08001c;
    public static final int accessibility_custom_action_14 = 0x7f08001d;
    public static final int accessibility_custom_action_15 = 0x7f08001e;
    public static final int accessibility_custom_action_16 = 0x7f08001f;
    public static final int accessibility_custom_action_17 = 0x7f080020;
    public static final int accessibility_custom_action_18 = 0x7f080021;
    public static final int accessibility_custom_action_19 = 0x7f080022;
    /**
     * Here is a worked case of that character ordering. _0 is 0x7f080017 and _2 is 0x7f080023. The
     * difference is 0x23 - 0x17 = 12, not 2, because the ten names _10 to _19 sit between _1 and
     * _2. Adding 2 to the _0 value would land on _11 (0x7f080019 + 2 = 0x7f08001b).
     */
    public static final int accessibility_custom_action_2 = 0x7f080023;
    public static final int accessibility_custom_action_20 = 0x7f080024;
    public static final int accessibility_custom_action_21 = 0x7f080025;
    public static final int accessibility_custom_action_22 = 0x7f080026;
    public static final int accessibility_custom_action_23 = 0x7f080027;
    public static final int accessibility_custom_action_24 = 0x7f080028;
    public static final int accessibility_custom_action_25 = 0x7f080029;
    public static final int accessibility_custom_action_26 = 0x7f08002a;
    public static final int accessibility_custom_action_27 = 0x7f08002b;
    public static final int accessibility_custom_action_28 = 0x7f08002c;
    public static final int accessibility_custom_action_29 = 0x7f08002d;
    public static final int accessibility_custom_action_3 = 0x7f08002e;
    /**
     * After _3 come _30 and _31, and only then _4. So _31 has value 0x7f080030 while _9 closes the
     * run at 0x7f080036. Mapping a suffix number to its id needs an explicit listing of the names,
     * because no arithmetic on a single base value gives the right field for every suffix.
     */
    public static final int accessibility_custom_action_30 = 0x7f08002f;
    public static final int accessibility_custom_action_31 = 0x7f080030;
    public static final int accessibility_custom_action_4 = 0x7f080031;
    public static final int accessibility_custom_action_5 = 0x7f080032;
    public static final int accessibility_custom_action_6 = 0x7f080033;
    public static final int accessibility_custom_action_7 = 0x7f080034;
    public static final int accessibility_custom_action_8 = 0x7f080035;
    public static final int accessibility_custom_action_9 = 0x7f080036;
    public static final int accordion = 0x7f080037;
    /**
     * Digits sort before uppercase letters, uppercase before underscore, and underscore before
     * lowercase. That is why action0 (0x38) leads, actionDown through actionUp follow (0x39 to
     * 0x3e), and the action_ names start at action_bar (0x3f). The single name actions comes last
     * at 0x50.
     */
    public static final int action0 = 0x7f080038;
    public static final int actionDown = 0x7f080039;
    public static final int actionDownUp = 0x7f08003a;
    public static final int actionFilter = 0x7f08003b;
    public static final int actionMore = 0x7f08003c;
    public static final int actionRb = 0x7f08003d;
    public static final int actionUp = 0x7f08003e;
    public static final int action_bar = 0x7f08003f;
    public static final int action_bar_activity_content = 0x7f080040;
    public static final int action_bar_container = 0x7f080041;
    public static final int action_bar_root = 0x7f080042;
    public static final int action_bar_spinner = 0x7f080043;
    public static final int action_bar_subtitle = 0x7f080044;
    public static final int action_bar_title = 0x7f080045;
    public static final int action_container = 0x7f080046;
    public static final int action_context_bar = 0x7f080047;
    public static final int action_divider = 0x7f080048;
    public static final int action_image = 0x7f080049;
    public static final int action_menu_divider = 0x7f08004a;
    public static final int action_menu_presenter = 0x7f08004b;
    public static final int action_mode_bar = 0x7f08004c;
    public static final int action_mode_bar_stub = 0x7f08004d;
    public static final int action_mode_close_button = 0x7f08004e;
    public static final int action_text = 0x7f08004f;
    /**
     * actions follows every action_ name because lowercase 's' (0x73) outranks '_' (0x5f). It sits
     * at index 0x50, right after action_text at 0x4f. The shared prefix with action0 does not keep
     * the two close: they lie 0x18 apart.
     */
    public static final int actions = 0x7f080050;
    public static final int activity_chooser_view_content = 0x7f080051;
    public static final int adContainer = 0x7f080052;
    public static final int adLabel = 0x7f080053;
    public static final int adLoading = 0x7f080054;
    public static final int adLoadingView = 0x7f080055;
    public static final int ad_advertiser = 0x7f080056;
    public static final int ad_app_icon = 0x7f080057;
    public static final int ad_body = 0x7f080058;
    public static final int ad_call_to_action = 0x7f080059;
    public static final int ad_flag = 0x7f08005a;
    public static final int ad_headline = 0x7f08005b;
    public static final int ad_media = 0x7f08005c;
    public static final int ad_price = 0x7f08005d;
    public static final int ad_stars = 0x7f08005e;
    public static final int ad_store = 0x7f08005f;
    public static final int add = 0x7f080060;
    public static final int addTo = 0x7f080061;
    public static final int adjust_height = 0x7f080062;
    public static final int adjust_width = 0x7f080063;
    public static final int agentweb_webview_id = 0x7f080064;
    public static final int alertTitle = 0x7f080065;
    public static final int aligned = 0x7f080066;
    public static final int all = 0x7f080067;
    public static final int allStates = 0x7f080068;
    public static final int alpha = 0x7f080069;
    /**
     * Every value has top byte 0x7f, which is below 0x80. So all fields are positive as Java ints,
     * and signed comparisons, sorting or subtraction between them never flip sign. The largest
     * difference between two fields, 0x371, cannot overflow.
     */
    public static final int always = 0x7f08006a;
    public static final int animateToEnd = 0x7f08006b;
    public static final int animateToStart = 0x7f08006c;
    public static final int antiClockwise = 0x7f08006d;
    public static final int anticipate = 0x7f08006e;
    public static final int appSize = 0x7f08006f;
    public static final int appbar = 0x7f080070;
    public static final int arc = 0x7f080071;
    public static final int asConfigured = 0x7f080072;
    public static final int async = 0x7f080073;
    public static final int auto = 0x7f080074;
    public static final int autoComplete = 0x7f080075;
    public static final int autoCompleteToEnd = 0x7f080076;
    public static final int autoCompleteToStart = 0x7f080077;
    public static final int automatic = 0x7f080078;
    public static final int b1 = 0x7f080079;
    public static final int b2 = 0x7f08007a;
    public static final int b3 = 0x7f08007b;
    public static final int b4 = 0x7f08007c;
    public static final int b5 = 0x7f08007d;
    public static final int b6 = 0x7f08007e;
    public static final int b7 = 0x7f08007f;
    public static final int back = 0x7f080080;
    public static final int background = 0x7f080081;
    /**
     * The five ball_ names are sorted by the spelled-out word, not by the number it names. five,
     * four, one, three and two receive 0x82 to 0x86 in that order. So ball_one is the third value
     * of the group, not the smallest, and stepping through the group by value does not follow
     * counting order.
     */
    public static final int ball_five = 0x7f080082;
    public static final int ball_four = 0x7f080083;
    public static final int ball_one = 0x7f080084;
    public static final int ball_three = 0x7f080085;
    public static final int ball_two = 0x7f080086;
    public static final int bannerAdContainer = 0x7f080087;
    public static final int banner_indicatorId = 0x7f080088;
    public static final int barrier = 0x7f080089;
    public static final int baseline = 0x7f08008a;
    public static final int beginOnFirstDraw = 0x7f08008b;
    public static final int beginning = 0x7f08008c;
    public static final int bestChoice = 0x7f08008d;
    public static final int blocking = 0x7f08008e;
    public static final int bodyView = 0x7f08008f;
    public static final int bottom = 0x7f080090;
    public static final int bottomView = 0x7f080091;
    public static final int bounce = 0x7f080092;
    public static final int bounceBoth = 0x7f080093;
    public static final int bounceEnd = 0x7f080094;
    public static final int bounceStart = 0x7f080095;
    public static final int browser_actions_header_text = 0x7f080096;
    public static final int browser_actions_menu_item_icon = 0x7f080097;
    public static final int browser_actions_menu_item_text = 0x7f080098;
    public static final int browser_actions_menu_items = 0x7f080099;
    public static final int browser_actions_menu_view = 0x7f08009a;
    /**
     * btn (0x9b) comes before btnBackDir (0x9c) because a string that is a prefix of another sorts
     * first. The two are still separate ids with no link between them. Changing one name can move
     * the other's value if the change crosses it in sort order.
     */
    public static final int btn = 0x7f08009b;
    public static final int btnBackDir = 0x7f08009c;
    public static final int btnCancel = 0x7f08009d;
    public static final int btnClose = 0x7f08009e;
    public static final int btnDelete = 0x7f08009f;
    public static final int btnDir = 0x7f0800a0;
    public static final int btnMoveIn = 0x7f0800a1;
    public static final int btnOk = 0x7f0800a2;
    public static final int btnRecent = 0x7f0800a3;
    public static final int btnRecover = 0x7f0800a4;
    public static final int btnRecycleBin = 0x7f0800a5;
    public static final int btnSave = 0x7f0800a6;
    public static final int btnStopExtract = 0x7f0800a7;
    public static final int btnUnzip = 0x7f0800a8;
    /**
     * The btn_ group follows btnUnzip because '_' sorts after every uppercase letter. So
     * btn_mailUs is 0xa9, while btnUnzip before it is 0xa8. The names btns3 and btns4 come after
     * all btn_ names, at 0xae and 0xaf, since lowercase 's' outranks '_'.
     */
    public static final int btn_mailUs = 0x7f0800a9;
    public static final int btn_privacyPolicy = 0x7f0800aa;
    public static final int btn_ratingUs = 0x7f0800ab;
    public static final int btn_share = 0x7f0800ac;
    public static final int btn_termsOfService = 0x7f0800ad;
    public static final int btns3 = 0x7f0800ae;
    public static final int btns4 = 0x7f0800af;
    public static final int buttonPanel = 0x7f0800b0;
    public static final int cache_measures = 0x7f0800b1;
    public static final int callMeasure = 0x7f0800b2;
    public static final int cancel_action = 0x7f0800b3;
    public static final int cancel_button = 0x7f0800b4;
    public static final int carryVelocity = 0x7f0800b5;
    /**
     * The seven cat names, from catAll to catZip, hold 0xb6 to 0xbc in alphabetical order of their
     * suffix. Their relative size says nothing about the categories they name. Comparisons between
     * them are meaningful only as equality.
     */
    public static final int catAll = 0x7f0800b6;
    public static final int catAudio = 0x7f0800b7;
    public static final int catDocument = 0x7f0800b8;
    public static final int catPhoto = 0x7f0800b9;
    public static final int catRoot = 0x7f0800ba;
    public static final int catVideo = 0x7f0800bb;
    public static final int catZip = 0x7f0800bc;
    public static final int cb = 0x7f0800bd;
    public static final int cbShowPassword = 0x7f0800be;
    public static final int center = 0x7f0800bf;
    public static final int centerCrop = 0x7f0800c0;
    public static final int centerInside = 0x7f0800c1;
    public static final int center_horizontal = 0x7f0800c2;
    public static final int center_vertical = 0x7f0800c3;
    /**
     * chain, chain2 and chains take 0xc4, 0xc5 and 0xc6. The bare prefix sorts first, the digit
     * next, and the lowercase letter last. The same rule decides every place where one name
     * extends another.
     */
    public static final int chain = 0x7f0800c4;
    public static final int chain2 = 0x7f0800c5;
    public static final int chains = 0x7f0800c6;
    public static final int checkAll = 0x7f0800c7;
    public static final int checkbox = 0x7f0800c8;
    public static final int checked = 0x7f0800c9;
    public static final int chip = 0x7f0800ca;
    public static final int chip1 = 0x7f0800cb;
    public static final int chip2 = 0x7f0800cc;
    public static final int chip3 = 0x7f0800cd;
    public static final int chip_group = 0x7f0800ce;
    public static final int chronometer = 0x7f0800cf;
    public static final int circle_center = 0x7f0800d0;
    /**
     * The camel-case cl names (clEmpty to clSearchDescription, 0xd1 to 0xd4) all precede the cl_
     * names, which start at 0xd5, because uppercase letters sort before '_'. A name like clSearch
     * and a name like cl_similar are unrelated ids despite the shared start.
     */
    public static final int clEmpty = 0x7f0800d1;
    public static final int clHistory = 0x7f0800d2;
    public static final int clSearch = 0x7f0800d3;
    public static final int clSearchDescription = 0x7f0800d4;
    public static final int cl_bigfile = 0x7f0800d5;
    public static final int cl_blurry = 0x7f0800d6;
    public static final int cl_image = 0x7f0800d7;
    public static final int cl_optimize = 0x7f0800d8;
    public static final int cl_screenshot = 0x7f0800d9;
    public static final int cl_similar = 0x7f0800da;
    public static final int cl_start_container = 0x7f0800db;
    public static final int cl_title = 0x7f0800dc;
    public static final int cleanKeyword = 0x7f0800dd;
    public static final int clearHistory = 0x7f0800de;
    public static final int clear_text = 0x7f0800df;
    public static final int clickToExit = 0x7f0800e0;
    public static final int clip_horizontal = 0x7f0800e1;
    public static final int clip_vertical = 0x7f0800e2;
    public static final int clockwise = 0x7f0800e3;
    public static final int close = 0x7f0800e4;
    public static final int closeDialog = 0x7f0800e5;
    public static final int closest = 0x7f0800e6;
    public static final int collapseActionView = 0x7f0800e7;
    public static final int color = 0x7f0800e8;
    public static final int compress = 0x7f0800e9;
    public static final int confirm_button = 0x7f0800ea;
    public static final int constraint = 0x7f0800eb;
    /**
     * View.generateViewId hands out values no higher than 0x00FFFFFF. Every constant here is at
     * least 0x7f080000. So an id created at run time by that call can never equal any field in
     * this table, and views given such ids cannot be mistaken for ones looked up by these names.
     */
    public static final int container = 0x7f0800ec;
    /**
     * This field, like every other one, is a compile-time constant. A class that reads content
     * gets 0x7f0800ed copied into its own bytecode. If the value here changes, classes compiled
     * against the old value keep using the old number until they are recompiled.
     */
    public static final int content = 0x7f0800ed;
    public static final int contentPanel = 0x7f0800ee;
    public static final int contiguous = 0x7f0800ef;
    public static final int continuousVelocity = 0x7f0800f0;
    public static final int coordinator = 0x7f0800f1;
    public static final int cos = 0x7f0800f2;
    public static final int counterclockwise = 0x7f0800f3;
    public static final int cube = 0x7f0800f4;
    public static final int currentState = 0x7f0800f5;
    public static final int custom = 0x7f0800f6;
    public static final int customPanel = 0x7f0800f7;
    public static final int cut = 0x7f0800f8;
    public static final int cvSearching = 0x7f0800f9;
    public static final int dark = 0x7f0800fa;
    public static final int dateTitle = 0x7f0800fb;
    public static final int date_picker_actions = 0x7f0800fc;
    public static final int dayAdd = 0x7f0800fd;
    public static final int dayReduce = 0x7f0800fe;
    public static final int decelerate = 0x7f0800ff;
    public static final int decelerateAndComplete = 0x7f080100;
    public static final int decor_content_parent = 0x7f080101;
    public static final int defaultEffect = 0x7f080102;
    public static final int default_activity_button = 0x7f080103;
    public static final int deleteTime = 0x7f080104;
    public static final int deltaRelative = 0x7f080105;
    public static final int dependency_ordering = 0x7f080106;
    public static final int depth = 0x7f080107;
    public static final int desc = 0x7f080108;
    public static final int design_bottom_sheet = 0x7f080109;
    public static final int design_menu_item_action_area = 0x7f08010a;
    public static final int design_menu_item_action_area_stub = 0x7f08010b;
    public static final int design_menu_item_text = 0x7f08010c;
    public static final int design_navigation_view = 0x7f08010d;
    public static final int details_label = 0x7f08010e;
    public static final int dialog_button = 0x7f08010f;
    public static final int dialog_rating_rating_view = 0x7f080110;
    public static final int dimensions = 0x7f080111;
    public static final int dirJt = 0x7f080112;
    public static final int direct = 0x7f080113;
    public static final int disableHome = 0x7f080114;
    public static final int disableIntraAutoTransition = 0x7f080115;
    public static final int disablePostScroll = 0x7f080116;
    public static final int disableScroll = 0x7f080117;
    public static final int disjoint = 0x7f080118;
    public static final int divider = 0x7f080119;
    public static final int dragAnticlockwise = 0x7f08011a;
    public static final int dragClockwise = 0x7f08011b;
    public static final int dragDown = 0x7f08011c;
    public static final int dragEnd = 0x7f08011d;
    public static final int dragLeft = 0x7f08011e;
    public static final int dragRight = 0x7f08011f;
    public static final int dragStart = 0x7f080120;
    public static final int dragUp = 0x7f080121;
    public static final int drop = 0x7f080122;
    public static final int dropdown_editable = 0x7f080123;
    public static final int dropdown_menu = 0x7f080124;
    public static final int dropdown_noneditable = 0x7f080125;
    public static final int easeIn = 0x7f080126;
    public static final int easeInOut = 0x7f080127;
    public static final int easeOut = 0x7f080128;
    public static final int east = 0x7f080129;
    public static final int edit_query = 0x7f08012a;
    public static final int edittext_dropdown_editable = 0x7f08012b;
    public static final int edittext_dropdown_noneditable = 0x7f08012c;
    public static final int elastic = 0x7f08012d;
    public static final int end = 0x7f08012e;
    public static final int endToStart = 0x7f08012f;
    public static final int end_padder = 0x7f080130;
    public static final int enterAlways = 0x7f080131;
    public static final int enterAlwaysCollapsed = 0x7f080132;
    /**
     * findViewById with one of these ids yields null when the searched view hierarchy holds no
     * view with that id. The number alone does not guarantee that any particular layout contains
     * the view. Callers must be ready for the lookup to fail.
     */
    public static final int errorMsg = 0x7f080133;
    public static final int etFeedback = 0x7f080134;
    public static final int etPassword = 0x7f080135;
    public static final int et_search_view = 0x7f080136;
    public static final int exitAppAdContainer = 0x7f080137;
    public static final int exitAppSpace = 0x7f080138;
    public static final int exitUntilCollapsed = 0x7f080139;
    public static final int expand_activities_button = 0x7f08013a;
    public static final int expanded_menu = 0x7f08013b;
    public static final int fade = 0x7f08013c;
    public static final int fceDesc = 0x7f08013d;
    public static final int fceTitle = 0x7f08013e;
    public static final int fileCleanupExpert = 0x7f08013f;
    public static final int fileCount = 0x7f080140;
    public static final int fileIc = 0x7f080141;
    public static final int fileLocation = 0x7f080142;
    /**
     * No value here is 0, which Resources.getIdentifier returns for an unknown name. No value is
     * -1 either, which View uses as NO_ID. So a zero or negative id met at run time cannot have
     * come from this table, and the two sentinel checks never match a field here.
     */
    public static final int fileName = 0x7f080143;
    public static final int fileRoot = 0x7f080144;
    public static final int fileSize = 0x7f080145;
    public static final int fileVault = 0x7f080146;
    public static final int fill = 0x7f080147;
    public static final int fill_horizontal = 0x7f080148;
    public static final int fill_vertical = 0x7f080149;
    public static final int filled = 0x7f08014a;
    public static final int filterTips = 0x7f08014b;
    public static final int filterTitle = 0x7f08014c;
    public static final int fitCenter = 0x7f08014d;
    public static final int fitEnd = 0x7f08014e;
    public static final int fitStart = 0x7f08014f;
    public static final int fitToContents = 0x7f080150;
    public static final int fitXY = 0x7f080151;
    public static final int fixed = 0x7f080152;
    public static final int fl_btn = 0x7f080153;
    public static final int fl_content = 0x7f080154;
    public static final int flip = 0x7f080155;
    public static final int floating = 0x7f080156;
    public static final int forever = 0x7f080157;
    public static final int foundCount = 0x7f080158;
    public static final int fragmentContainer = 0x7f080159;
    /**
     * Each value has a top byte of 0x7f. View.setTag(int, Object) rejects keys whose top byte is
     * below 2, so every field here is accepted as a tag key. Ids made by generateViewId, whose top
     * byte is 0, would be refused.
     */
    public static final int fragment_container_view_tag = 0x7f08015a;
    public static final int frost = 0x7f08015b;
    public static final int fullscreen_header = 0x7f08015c;
    public static final int ghost_view = 0x7f08015d;
    public static final int ghost_view_holder = 0x7f08015e;
    public static final int glide_custom_view_target_tag = 0x7f08015f;
    public static final int goRecycleBin = 0x7f080160;
    public static final int gone = 0x7f080161;
    public static final int graph = 0x7f080162;
    public static final int graph_wrap = 0x7f080163;
    public static final int group_divider = 0x7f080164;
    public static final int grouping = 0x7f080165;
    public static final int groups = 0x7f080166;
    public static final int guideContent = 0x7f080167;
    public static final int guideline = 0x7f080168;
    public static final int hardware = 0x7f080169;
    public static final int header_title = 0x7f08016a;
    public static final int hideable = 0x7f08016b;
    public static final int home = 0x7f08016c;
    public static final int homeAsUp = 0x7f08016d;
    public static final int honorRequest = 0x7f08016e;
    public static final int horizontal = 0x7f08016f;
    public static final int horizontal_only = 0x7f080170;
    public static final int icBack = 0x7f080171;
    public static final int icPlay = 0x7f080172;
    public static final int icon = 0x7f080173;
    public static final int icon_group = 0x7f080174;
    public static final int icon_only = 0x7f080175;
    public static final int ifRoom = 0x7f080176;
    public static final int ignore = 0x7f080177;
    public static final int ignoreRequest = 0x7f080178;
    public static final int image = 0x7f080179;
    public static final int immediateStop = 0x7f08017a;
    public static final int immersion_fits_layout_overlap = 0x7f08017b;
    public static final int immersion_navigation_bar_view = 0x7f08017c;
    public static final int immersion_status_bar_view = 0x7f08017d;
    public static final int included = 0x7f08017e;
    public static final int info = 0x7f08017f;
    public static final int invisible = 0x7f080180;
    public static final int inward = 0x7f080181;
    public static final int italic = 0x7f080182;
    public static final int item_touch_helper_previous_elevation = 0x7f080183;
    public static final int ivDisguise = 0x7f080184;
    /**
     * ivEmpty (0x185) and iv_empty (0x18f) are distinct ids, as are ivIcon (0x188) and iv_icon
     * (0x191). The spellings differ only by case or underscore, which the compiler treats as
     * entirely different names. Using the wrong one compiles without complaint.
     */
    public static final int ivEmpty = 0x7f080185;
    public static final int ivFileVault = 0x7f080186;
    public static final int ivHidden = 0x7f080187;
    public static final int ivIcon = 0x7f080188;
    public static final int ivOpen = 0x7f080189;
    public static final int ivSearch = 0x7f08018a;
    public static final int iv_bigfile = 0x7f08018b;
    public static final int iv_bigfile_next = 0x7f08018c;
    public static final int iv_blurry = 0x7f08018d;
    public static final int iv_blurry_next = 0x7f08018e;
    public static final int iv_empty = 0x7f08018f;
    public static final int iv_hidden = 0x7f080190;
    public static final int iv_icon = 0x7f080191;
    public static final int iv_image = 0x7f080192;
    public static final int iv_mask = 0x7f080193;
    public static final int iv_next = 0x7f080194;
    public static final int iv_optimize = 0x7f080195;
    public static final int iv_quit = 0x7f080196;
    public static final int iv_rating = 0x7f080197;
    public static final int iv_screenshot = 0x7f080198;
    public static final int iv_screenshot_next = 0x7f080199;
    public static final int iv_search = 0x7f08019a;
    public static final int iv_settings = 0x7f08019b;
    public static final int iv_similar = 0x7f08019c;
    public static final int iv_similar_next = 0x7f08019d;
    public static final int iv_stop = 0x7f08019e;
    public static final int iv_thumbnail = 0x7f08019f;
    public static final int jumpToEnd = 0x7f0801a0;
    public static final int jumpToStart = 0x7f0801a1;
    public static final int label = 0x7f0801a2;
    public static final int labeled = 0x7f0801a3;
    public static final int layout = 0x7f0801a4;
    public static final int left = 0x7f0801a5;
    public static final int leftToRight = 0x7f0801a6;
    public static final int legacy = 0x7f0801a7;
    public static final int light = 0x7f0801a8;
    public static final int line = 0x7f0801a9;
    /**
     * line1 and line3 are 0x1aa and 0x1ab, adjacent in value. The values stay contiguous whatever
     * names exist. The digit in a name therefore never predicts a value, and an arithmetic step
     * from one of these ids to another would land on the wrong field.
     */
    public static final int line1 = 0x7f0801aa;
    public static final int line3 = 0x7f0801ab;
    public static final int linear = 0x7f0801ac;
    public static final int listMode = 0x7f0801ad;
    public static final int list_item = 0x7f0801ae;
    public static final int ll_directory = 0x7f0801af;
    public static final int ll_emptyDataRoot = 0x7f0801b0;
    public static final int ll_fullscreen = 0x7f0801b1;
    public static final int ll_title = 0x7f0801b2;
    public static final int loadingBar = 0x7f0801b3;
    public static final int loadingView = 0x7f0801b4;
    public static final int loadingViewRoot = 0x7f0801b5;
    public static final int lottieDecompressing = 0x7f0801b6;
    public static final int lottieParsing = 0x7f0801b7;
    public static final int lottieRecover_ok = 0x7f0801b8;
    public static final int lottieRecovering = 0x7f0801b9;
    public static final int lottieRecoveringRoot = 0x7f0801ba;
    public static final int lottieRoot = 0x7f0801bb;
    public static final int lottie_layer_name = 0x7f0801bc;
    public static final int lottie_view = 0x7f0801bd;
    public static final int mainPhoto = 0x7f0801be;
    public static final int mainframe_error_container_id = 0x7f0801bf;
    public static final int mainframe_error_viewsub_id = 0x7f0801c0;
    public static final int masked = 0x7f0801c1;
    public static final int match_constraint = 0x7f0801c2;
    public static final int match_parent = 0x7f0801c3;
    public static final int material_clock_display = 0x7f0801c4;
    public static final int material_clock_face = 0x7f0801c5;
    public static final int material_clock_hand = 0x7f0801c6;
    public static final int material_clock_period_am_button = 0x7f0801c7;
    public static final int material_clock_period_pm_button = 0x7f0801c8;
    public static final int material_clock_period_toggle = 0x7f0801c9;
    public static final int material_hour_text_input = 0x7f0801ca;
    public static final int material_hour_tv = 0x7f0801cb;
    public static final int material_label = 0x7f0801cc;
    public static final int material_minute_text_input = 0x7f0801cd;
    public static final int material_minute_tv = 0x7f0801ce;
    public static final int material_textinput_timepicker = 0x7f0801cf;
    public static final int material_timepicker_cancel_button = 0x7f0801d0;
    public static final int material_timepicker_container = 0x7f0801d1;
    public static final int material_timepicker_edit_text = 0x7f0801d2;
    public static final int material_timepicker_mode_button = 0x7f0801d3;
    public static final int material_timepicker_ok_button = 0x7f0801d4;
    public static final int material_timepicker_view = 0x7f0801d5;
    public static final int material_value_index = 0x7f0801d6;
    public static final int matrix = 0x7f0801d7;
    public static final int media_actions = 0x7f0801d8;
    public static final int message = 0x7f0801d9;
    public static final int middle = 0x7f0801da;
    public static final int mini = 0x7f0801db;
    /**
     * mode_forever (0x1dc) and mode_once (0x1dd) are ordinary distinct ids. Their order comes from
     * 'f' preceding 'o'. Code telling them apart must compare for equality, since neither value
     * encodes a count or a duration.
     */
    public static final int mode_forever = 0x7f0801dc;
    public static final int mode_once = 0x7f0801dd;
    public static final int month_grid = 0x7f0801de;
    public static final int month_navigation_bar = 0x7f0801df;
    public static final int month_navigation_fragment_toggle = 0x7f0801e0;
    public static final int month_navigation_next = 0x7f0801e1;
    public static final int month_navigation_previous = 0x7f0801e2;
    public static final int month_title = 0x7f0801e3;
    public static final int motion_base = 0x7f0801e4;
    public static final int moveInCount = 0x7f0801e5;
    public static final int moveOut = 0x7f0801e6;
    public static final int movingView = 0x7f0801e7;
    public static final int mtrl_anchor_parent = 0x7f0801e8;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0801e9;
    public static final int mtrl_calendar_days_of_week = 0x7f0801ea;
    public static final int mtrl_calendar_frame = 0x7f0801eb;
    public static final int mtrl_calendar_main_pane = 0x7f0801ec;
    public static final int mtrl_calendar_months = 0x7f0801ed;
    public static final int mtrl_calendar_selection_frame = 0x7f0801ee;
    public static final int mtrl_calendar_text_input_frame = 0x7f0801ef;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0801f0;
    public static final int mtrl_card_checked_layer_id = 0x7f0801f1;
    public static final int mtrl_child_content_container = 0x7f0801f2;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0801f3;
    public static final int mtrl_motion_snapshot_view = 0x7f0801f4;
    public static final int mtrl_picker_fullscreen = 0x7f0801f5;
    public static final int mtrl_picker_header = 0x7f0801f6;
    public static final int mtrl_picker_header_selection_text = 0x7f0801f7;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0801f8;
    public static final int mtrl_picker_header_toggle = 0x7f0801f9;
    public static final int mtrl_picker_text_input_date = 0x7f0801fa;
    public static final int mtrl_picker_text_input_range_end = 0x7f0801fb;
    public static final int mtrl_picker_text_input_range_start = 0x7f0801fc;
    public static final int mtrl_picker_title_text = 0x7f0801fd;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0801fe;
    public static final int multiply = 0x7f0801ff;
    /**
     * name sits at 0x7f080200, entry index 0x200, which is 512. This is only a position in the
     * sorted list. It shows that the low 16 bits comfortably hold all 882 entries, since the
     * largest index, 0x371, is far below 0xFFFF.
     */
    public static final int name = 0x7f080200;
    public static final int nativeInsertContainer = 0x7f080201;
    public static final int native_ad_view = 0x7f080202;
    public static final int navigation_bar_item_active_indicator_view = 0x7f080203;
    public static final int navigation_bar_item_icon_container = 0x7f080204;
    public static final int navigation_bar_item_icon_view = 0x7f080205;
    public static final int navigation_bar_item_labels_group = 0x7f080206;
    public static final int navigation_bar_item_large_label_view = 0x7f080207;
    public static final int navigation_bar_item_small_label_view = 0x7f080208;
    public static final int navigation_header_container = 0x7f080209;
    public static final int never = 0x7f08020a;
    public static final int neverCompleteToEnd = 0x7f08020b;
    public static final int neverCompleteToStart = 0x7f08020c;
    public static final int noBottomCorner = 0x7f08020d;
    public static final int noDataView = 0x7f08020e;
    public static final int noLT_RBCorner = 0x7f08020f;
    public static final int noLeftCorner = 0x7f080210;
    public static final int noRT_LBCorner = 0x7f080211;
    public static final int noRightCorner = 0x7f080212;
    public static final int noScroll = 0x7f080213;
    public static final int noState = 0x7f080214;
    public static final int noTopCorner = 0x7f080215;
    public static final int none = 0x7f080216;
    public static final int normal = 0x7f080217;
    public static final int north = 0x7f080218;
    public static final int notification_background = 0x7f080219;
    public static final int notification_main_column = 0x7f08021a;
    public static final int notification_main_column_container = 0x7f08021b;
    public static final int off = 0x7f08021c;
    public static final int okPage = 0x7f08021d;
    public static final int on = 0x7f08021e;
    public static final int onInterceptTouchReturnSwipe = 0x7f08021f;
    public static final int open = 0x7f080220;
    public static final int otherResource = 0x7f080221;
    public static final int otherResourceRoot = 0x7f080222;
    public static final int outline = 0x7f080223;
    public static final int outward = 0x7f080224;
    public static final int overshoot = 0x7f080225;
    public static final int packed = 0x7f080226;
    public static final int pageIndicatorView = 0x7f080227;
    public static final int pager_holder_id = 0x7f080228;
    public static final int parallax = 0x7f080229;
    public static final int parent = 0x7f08022a;
    public static final int parentPanel = 0x7f08022b;
    public static final int parentRelative = 0x7f08022c;
    public static final int parent_matrix = 0x7f08022d;
    public static final int parsingView = 0x7f08022e;
    public static final int password_toggle = 0x7f08022f;
    public static final int path = 0x7f080230;
    public static final int pathRelative = 0x7f080231;
    public static final int pb1 = 0x7f080232;
    public static final int pb2 = 0x7f080233;
    public static final int pbSearching = 0x7f080234;
    public static final int pb_loading = 0x7f080235;
    public static final int peekHeight = 0x7f080236;
    public static final int percent = 0x7f080237;
    public static final int periodDay = 0x7f080238;
    public static final int periodTips = 0x7f080239;
    public static final int photoName = 0x7f08023a;
    public static final int photoResource = 0x7f08023b;
    public static final int pin = 0x7f08023c;
    public static final int pkg = 0x7f08023d;
    public static final int position = 0x7f08023e;
    public static final int postLayout = 0x7f08023f;
    public static final int progressBar = 0x7f080240;
    public static final int progressView = 0x7f080241;
    public static final int progress_circular = 0x7f080242;
    public static final int progress_horizontal = 0x7f080243;
    public static final int protectedPeriod = 0x7f080244;
    public static final int putInVault = 0x7f080245;
    public static final int radio = 0x7f080246;
    /**
     * Unlike the ball_ group, these suffixes are single digits, so they sort in numeric order.
     * ratingStar1 to ratingStar5 are 0x247 to 0x24b, and for n from 1 to 5 ratingStar(n) equals
     * ratingStar1 + n - 1. For example, ratingStar4 = 0x7f080247 + 3 = 0x7f08024a.
     */
    public static final int ratingStar1 = 0x7f080247;
    public static final int ratingStar2 = 0x7f080248;
    public static final int ratingStar3 = 0x7f080249;
    public static final int ratingStar4 = 0x7f08024a;
    public static final int ratingStar5 = 0x7f08024b;
    public static final int ratio = 0x7f08024c;
    public static final int recoverCountDesc = 0x7f08024d;
    public static final int recoverTime = 0x7f08024e;
    public static final int recoveringView = 0x7f08024f;
    public static final int rectangles = 0x7f080250;
    public static final int recyclerView = 0x7f080251;
    public static final int resource = 0x7f080252;
    public static final int restart = 0x7f080253;
    public static final int reverse = 0x7f080254;
    public static final int reverseSawtooth = 0x7f080255;
    public static final int right = 0x7f080256;
    public static final int rightToLeft = 0x7f080257;
    public static final int right_icon = 0x7f080258;
    public static final int right_side = 0x7f080259;
    public static final int rl_noticeRootView = 0x7f08025a;
    public static final int rl_title = 0x7f08025b;
    public static final int rotate = 0x7f08025c;
    public static final int rotateLoading = 0x7f08025d;
    public static final int rounded = 0x7f08025e;
    public static final int row_index_key = 0x7f08025f;
    public static final int rv = 0x7f080260;
    public static final int rvSearchItems = 0x7f080261;
    public static final int rvVaultFiles = 0x7f080262;
    public static final int rv_recent_files = 0x7f080263;
    public static final int savePeiZhi = 0x7f080264;
    public static final int save_non_transition_alpha = 0x7f080265;
    public static final int save_overlay_view = 0x7f080266;
    public static final int sawtooth = 0x7f080267;
    public static final int scale = 0x7f080268;
    public static final int scale_down = 0x7f080269;
    public static final int scanAudio = 0x7f08026a;
    public static final int scanCompleteView = 0x7f08026b;
    public static final int scanControl = 0x7f08026c;
    public static final int scanDocuments = 0x7f08026d;
    public static final int scanPhoto = 0x7f08026e;
    public static final int scanState = 0x7f08026f;
    public static final int scanVideo = 0x7f080270;
    public static final int scanZip = 0x7f080271;
    public static final int scanningLottie = 0x7f080272;
    public static final int screen = 0x7f080273;
    public static final int scroll = 0x7f080274;
    public static final int scrollIndicatorDown = 0x7f080275;
    public static final int scrollIndicatorUp = 0x7f080276;
    public static final int scrollView = 0x7f080277;
    public static final int scrollable = 0x7f080278;
    public static final int searchDoneTips = 0x7f080279;
    public static final int search_badge = 0x7f08027a;
    public static final int search_bar = 0x7f08027b;
    public static final int search_button = 0x7f08027c;
    public static final int search_close_btn = 0x7f08027d;
    public static final int search_edit_frame = 0x7f08027e;
    public static final int search_go_btn = 0x7f08027f;
    public static final int search_mag_icon = 0x7f080280;
    public static final int search_plate = 0x7f080281;
    public static final int search_src_text = 0x7f080282;
    public static final int search_voice_btn = 0x7f080283;
    public static final int select = 0x7f080284;
    public static final int selectAll = 0x7f080285;
    public static final int select_dialog_listview = 0x7f080286;
    public static final int selected = 0x7f080287;
    public static final int selection_type = 0x7f080288;
    public static final int setNull = 0x7f080289;
    public static final int sfRv = 0x7f08028a;
    public static final int sharedValueSet = 0x7f08028b;
    public static final int sharedValueUnset = 0x7f08028c;
    public static final int shimmer_container = 0x7f08028d;
    public static final int shortcut = 0x7f08028e;
    public static final int showCustom = 0x7f08028f;
    public static final int showHome = 0x7f080290;
    public static final int showTitle = 0x7f080291;
    public static final int sin = 0x7f080292;
    public static final int skeletonContainer = 0x7f080293;
    public static final int skipCollapsed = 0x7f080294;
    public static final int skipped = 0x7f080295;
    public static final int slide = 0x7f080296;
    public static final int snackbar_action = 0x7f080297;
    public static final int snackbar_text = 0x7f080298;
    public static final int snap = 0x7f080299;
    public static final int snapMargins = 0x7f08029a;
    public static final int software = 0x7f08029b;
    public static final int south = 0x7f08029c;
    public static final int spacer = 0x7f08029d;
    public static final int special_effects_controller_view_tag = 0x7f08029e;
    public static final int spline = 0x7f08029f;
    public static final int split_action_bar = 0x7f0802a0;
    public static final int spread = 0x7f0802a1;
    public static final int spread_inside = 0x7f0802a2;
    public static final int spring = 0x7f0802a3;
    public static final int square = 0x7f0802a4;
    public static final int src_atop = 0x7f0802a5;
    public static final int src_in = 0x7f0802a6;
    public static final int src_over = 0x7f0802a7;
    public static final int stack = 0x7f0802a8;
    public static final int standard = 0x7f0802a9;
    public static final int start = 0x7f0802aa;
    public static final int startHorizontal = 0x7f0802ab;
    public static final int startToEnd = 0x7f0802ac;
    public static final int startVertical = 0x7f0802ad;
    public static final int state = 0x7f0802ae;
    public static final int staticLayout = 0x7f0802af;
    public static final int staticPostLayout = 0x7f0802b0;
    public static final int status_bar_latest_event_content = 0x7f0802b1;
    public static final int stop = 0x7f0802b2;
    public static final int stretch = 0x7f0802b3;
    public static final int submenuarrow = 0x7f0802b4;
    public static final int submit = 0x7f0802b5;
    public static final int submitFeedback = 0x7f0802b6;
    public static final int submit_area = 0x7f0802b7;
    public static final int supportScrollUp = 0x7f0802b8;
    public static final int sv_content = 0x7f0802b9;
    public static final int sv_details = 0x7f0802ba;
    public static final int sv_directory = 0x7f0802bb;
    public static final int swap = 0x7f0802bc;
    public static final int switchFileProtect = 0x7f0802bd;
    public static final int tabMode = 0x7f0802be;
    /**
     * The tag_ names hold 0x2bf to 0x2cb. Each has a top byte of 0x7f, so View.setTag(int, Object)
     * accepts them as keys. Two different keys here keep separate tag slots on the same view,
     * because their values never coincide.
     */
    public static final int tag_accessibility_actions = 0x7f0802bf;
    public static final int tag_accessibility_clickable_spans = 0x7f0802c0;
    public static final int tag_accessibility_heading = 0x7f0802c1;
    public static final int tag_accessibility_pane_title = 0x7f0802c2;
    public static final int tag_on_apply_window_listener = 0x7f0802c3;
    public static final int tag_on_receive_content_listener = 0x7f0802c4;
    public static final int tag_on_receive_content_mime_types = 0x7f0802c5;
    public static final int tag_screen_reader_focusable = 0x7f0802c6;
    public static final int tag_state_description = 0x7f0802c7;
    public static final int tag_transition_group = 0x7f0802c8;
    public static final int tag_unhandled_key_event_manager = 0x7f0802c9;
    public static final int tag_unhandled_key_listeners = 0x7f0802ca;
    public static final int tag_window_insets_animation_callback = 0x7f0802cb;
    public static final int test_checkbox_android_button_tint = 0x7f0802cc;
    public static final int test_checkbox_app_button_tint = 0x7f0802cd;
    public static final int test_radiobutton_android_button_tint = 0x7f0802ce;
    public static final int test_radiobutton_app_button_tint = 0x7f0802cf;
    public static final int text = 0x7f0802d0;
    public static final int text2 = 0x7f0802d1;
    public static final int textEnd = 0x7f0802d2;
    public static final int textSpacerNoButtons = 0x7f0802d3;
    public static final int textSpacerNoTitle = 0x7f0802d4;
    public static final int textStart = 0x7f0802d5;
    public static final int textTop = 0x7f0802d6;
    public static final int text_input_end_icon = 0x7f0802d7;
    public static final int text_input_error_icon = 0x7f0802d8;
    public static final int text_input_start_icon = 0x7f0802d9;
    public static final int textinput_counter = 0x7f0802da;
    public static final int textinput_error = 0x7f0802db;
    public static final int textinput_helper_text = 0x7f0802dc;
    public static final int textinput_placeholder = 0x7f0802dd;
    public static final int textinput_prefix_text = 0x7f0802de;
    public static final int textinput_suffix_text = 0x7f0802df;
    public static final int tgHistory = 0x7f0802e0;
    public static final int thinWorm = 0x7f0802e1;
    public static final int time = 0x7f0802e2;
    public static final int title = 0x7f0802e3;
    public static final int titleDividerNoCustom = 0x7f0802e4;
    public static final int title_template = 0x7f0802e5;
    public static final int toggle = 0x7f0802e6;
    public static final int toolbar = 0x7f0802e7;
    public static final int top = 0x7f0802e8;
    public static final int topPanel = 0x7f0802e9;
    public static final int topTab = 0x7f0802ea;
    public static final int touch_outside = 0x7f0802eb;
    public static final int transitionToEnd = 0x7f0802ec;
    public static final int transitionToStart = 0x7f0802ed;
    public static final int transition_current_scene = 0x7f0802ee;
    public static final int transition_layout_save = 0x7f0802ef;
    public static final int transition_position = 0x7f0802f0;
    public static final int transition_scene_layoutid_cache = 0x7f0802f1;
    public static final int transition_transform = 0x7f0802f2;
    public static final int triangle = 0x7f0802f3;
    /**
     * A name sorts right before any longer name that starts with it. tvAudio and tvAudioState are
     * therefore neighbours at 0x2f4 and 0x2f5. The same pairing holds for tvDoc and tvDocState,
     * tvPhoto and tvPhotoState, and tvZip and tvZipState. Even so, no field's value is derived
     * from another's.
     */
    public static final int tvAudio = 0x7f0802f4;
    public static final int tvAudioState = 0x7f0802f5;
    public static final int tvClearHistory = 0x7f0802f6;
    public static final int tvDisguise = 0x7f0802f7;
    public static final int tvDisguiseDetail = 0x7f0802f8;
    public static final int tvDoc = 0x7f0802f9;
    public static final int tvDocState = 0x7f0802fa;
    public static final int tvEmpty = 0x7f0802fb;
    public static final int tvFileFault = 0x7f0802fc;
    public static final int tvFileFaultState = 0x7f0802fd;
    public static final int tvHidden = 0x7f0802fe;
    public static final int tvHiddenDetail = 0x7f0802ff;
    public static final int tvHistoryTitle = 0x7f080300;
    public static final int tvOpen = 0x7f080301;
    public static final int tvPhoto = 0x7f080302;
    public static final int tvPhotoState = 0x7f080303;
    public static final int tvRecent = 0x7f080304;
    public static final int tvRecentState = 0x7f080305;
    public static final int tvRecycleBin = 0x7f080306;
    public static final int tvRecycleBinState = 0x7f080307;
    public static final int tvSearchAction = 0x7f080308;
    public static final int tvSearchDetails = 0x7f080309;
    public static final int tvSearchHint = 0x7f08030a;
    public static final int tvSearchTitle = 0x7f08030b;
    public static final int tvSearching = 0x7f08030c;
    public static final int tvTitle = 0x7f08030d;
    public static final int tvVideo = 0x7f08030e;
    public static final int tvVideoState = 0x7f08030f;
    public static final int tvWarning = 0x7f080310;
    public static final int tvZip = 0x7f080311;
    public static final int tvZipState = 0x7f080312;
    /**
     * The tv_ names begin at 0x313, after every camel-case tv name has ended at tvZipState
     * (0x312), because '_' sorts after uppercase letters. tvTitle (0x30d) and tv_title (0x330) are
     * therefore two unrelated ids about 0x23 apart.
     */
    public static final int tv_action = 0x7f080313;
    public static final int tv_bigfile_subtitle = 0x7f080314;
    public static final int tv_bigfile_title = 0x7f080315;
    public static final int tv_blurry_subtitle = 0x7f080316;
    public static final int tv_blurry_title = 0x7f080317;
    public static final int tv_emptyDataText = 0x7f080318;
    public static final int tv_file_path = 0x7f080319;
    public static final int tv_file_size = 0x7f08031a;
    public static final int tv_file_time = 0x7f08031b;
    public static final int tv_file_type = 0x7f08031c;
    public static final int tv_label_file_path = 0x7f08031d;
    public static final int tv_label_file_size = 0x7f08031e;
    public static final int tv_label_file_time = 0x7f08031f;
    public static final int tv_label_file_type = 0x7f080320;
    public static final int tv_label_name = 0x7f080321;
    public static final int tv_message = 0x7f080322;
    public static final int tv_name = 0x7f080323;
    public static final int tv_noticeTitle = 0x7f080324;
    public static final int tv_optimization_subtitle = 0x7f080325;
    public static final int tv_optimization_title = 0x7f080326;
    public static final int tv_path = 0x7f080327;
    public static final int tv_privacy = 0x7f080328;
    public static final int tv_screen_subtitle = 0x7f080329;
    public static final int tv_screenshot_title = 0x7f08032a;
    public static final int tv_similar_subtitle = 0x7f08032b;
    public static final int tv_similar_title = 0x7f08032c;
    public static final int tv_size = 0x7f08032d;
    public static final int tv_start = 0x7f08032e;
    public static final int tv_time = 0x7f08032f;
    public static final int tv_title = 0x7f080330;
    public static final int typeIcon = 0x7f080331;
    public static final int unchecked = 0x7f080332;
    public static final int uniform = 0x7f080333;
    public static final int unlabeled = 0x7f080334;
    public static final int up = 0x7f080335;
    public static final int useLogo = 0x7f080336;
    public static final int utvBottomIconView = 0x7f080337;
    public static final int utvLeftIconView = 0x7f080338;
    public static final int utvRightIconView = 0x7f080339;
    public static final int utvTopIconView = 0x7f08033a;
    /**
     * Ordering is by character, so v10 and v11 fall between v1 and v2. v1 is 0x33b and v2 is
     * 0x33e, three above it, not one. Stepping from one of these to the next by adding 1 would
     * yield the wrong field for every step past v1.
     */
    public static final int v1 = 0x7f08033b;
    public static final int v10 = 0x7f08033c;
    public static final int v11 = 0x7f08033d;
    public static final int v2 = 0x7f08033e;
    public static final int v3 = 0x7f08033f;
    public static final int v4 = 0x7f080340;
    public static final int v5 = 0x7f080341;
    public static final int v6 = 0x7f080342;
    public static final int v7 = 0x7f080343;
    public static final int v8 = 0x7f080344;
    public static final int v9 = 0x7f080345;
    /**
     * The vault names run from vaultAudio at 0x346 to vaultVideo at 0x34c. Their order comes from
     * the second word, so vaultCompleteDesc and vaultCopyText sit between vaultAudio and
     * vaultFile. Only equality tells them apart.
     */
    public static final int vaultAudio = 0x7f080346;
    public static final int vaultCompleteDesc = 0x7f080347;
    public static final int vaultCopyText = 0x7f080348;
    public static final int vaultCopyingArrow = 0x7f080349;
    public static final int vaultFile = 0x7f08034a;
    public static final int vaultPhoto = 0x7f08034b;
    public static final int vaultVideo = 0x7f08034c;
    public static final int vertical = 0x7f08034d;
    public static final int vertical_only = 0x7f08034e;
    public static final int view_bottom = 0x7f08034f;
    public static final int view_bottom_bigfile = 0x7f080350;
    public static final int view_bottom_blurry = 0x7f080351;
    public static final int view_bottom_screenshot = 0x7f080352;
    public static final int view_bottom_similar = 0x7f080353;
    public static final int view_offset_helper = 0x7f080354;
    public static final int view_top = 0x7f080355;
    public static final int view_top_bigfile = 0x7f080356;
    public static final int view_top_blurry = 0x7f080357;
    public static final int view_top_screenshot = 0x7f080358;
    public static final int view_top_similar = 0x7f080359;
    public static final int view_transition = 0x7f08035a;
    public static final int view_tree_lifecycle_owner = 0x7f08035b;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f08035c;
    public static final int view_tree_saved_state_registry_owner = 0x7f08035d;
    public static final int view_tree_view_model_store_owner = 0x7f08035e;
    public static final int visible = 0x7f08035f;
    public static final int visible_removing_fragment_view_tag = 0x7f080360;
    public static final int vp_guide_viewpager = 0x7f080361;
    public static final int web_parent_layout_id = 0x7f080362;
    public static final int west = 0x7f080363;
    public static final int wide = 0x7f080364;
    public static final int withText = 0x7f080365;
    public static final int withinBounds = 0x7f080366;
    public static final int worm = 0x7f080367;
    public static final int wrap = 0x7f080368;
    public static final int wrap_content = 0x7f080369;
    public static final int wrap_content_constrained = 0x7f08036a;
    /**
     * x_left and x_right, at 0x36b and 0x36c, close the x names. Like every pair here that differs
     * only in suffix, they share nothing but the high bytes 0x7f08 common to the whole table.
     */
    public static final int x_left = 0x7f08036b;
    public static final int x_right = 0x7f08036c;
    public static final int zero_corner_chip = 0x7f08036d;
    public static final int zoom = 0x7f08036e;
    public static final int zoomCenter = 0x7f08036f;
    public static final int zoomFade = 0x7f080370;
    /**
     * This is the final entry, at 0x7f080371. The next value would be 0x7f080372, and no field
     * here holds it. Any value above this one, or below 0x7f080000, did not come from this table.
     */
    public static final int zoomStack = 0x7f080371;

    /**
     * The constructor is private and empty, so code outside the class cannot create an instance.
     * None is needed, since every member is static. The only way to obtain an object of this type
     * would be through reflection.
     */
    private R$id() {
    }
}

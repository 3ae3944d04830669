/*
 * Holds view ids as public static int fields, most written as literal numbers and the last ten
 * copied from R.id when the class initializes. None is final, so none is a compile-time constant:
 * callers read the current value at run time, these fields cannot serve as switch case labels, and
 * any assignment changes the id for every reader. Within the literal block, each value is larger
 * than the one declared before it.
 */
package unnamed;

public abstract class ViewIds5 {

    /**
     * Because the literal values rise strictly from here down to whatsAppView, no two literal
     * fields share an id; a literal inserted between two neighbours keeps that order only if its
     * value falls strictly between theirs.
     */
    public static int action_next = 2131361880;

    public static int adContainer = 2131361893;

    public static int amenBtn = 2131361929;

    public static int appBarLayout = 2131361937;

    public static int banner = 2131361984;

    public static int bar = 2131361991;

    public static int bgTitleView = 2131362000;

    /**
     * bgTitleView and the three bible fields take the consecutive values 2131362000 to 2131362003,
     * while bold jumps to 2131362082.
     */
    public static int bibleBookView = 2131362001;

    public static int bibleDescView = 2131362002;

    public static int bibleReadLayout = 2131362003;

    public static int bold = 2131362082;

    public static int bookNameView = 2131362083;

    public static int bottomLayout = 2131362085;

    public static int btnPrayer = 2131362100;

    public static int carouselLayout = 2131362120;

    public static int chapterTitle = 2131362131;

    public static int chapterView = 2131362132;

    public static int chaptersRvView = 2131362133;

    public static int clDod = 2131362144;

    public static int clMood = 2131362145;

    public static int clMoodContent = 2131362146;

    public static int clPrayer = 2131362147;

    public static int clSetting = 2131362148;

    public static int cl_app = 2131362149;

    public static int closeView = 2131362165;

    /**
     * color1View to color7View are the consecutive values 2131362173 to 2131362179, and
     * colorLayout takes the next one, 2131362180.
     */
    public static int color1View = 2131362173;

    public static int color2View = 2131362174;

    public static int color3View = 2131362175;

    public static int color4View = 2131362176;

    public static int color5View = 2131362177;

    public static int color6View = 2131362178;

    public static int color7View = 2131362179;

    public static int colorLayout = 2131362180;

    public static int confirm = 2131362187;

    public static int confirmButton = 2131362188;

    public static int container = 2131362192;

    public static int content = 2131362195;

    public static int contentLayout = 2131362196;

    public static int contentTextView = 2131362199;

    public static int copyView = 2131362207;

    public static int curTimeView = 2131362212;

    public static int desc = 2131362232;

    public static int dialogItem = 2131362240;

    public static int eyeCareThemeView = 2131362362;

    public static int facebookView = 2131362363;

    public static int femaleButton = 2131362372;

    public static int flContainer = 2131362399;

    public static int flLoading = 2131362401;

    public static int flMoodContainer = 2131362402;

    public static int flRoot = 2131362403;

    public static int flipBookView = 2131362412;

    public static int fontBigView = 2131362420;

    public static int fontSettingView = 2131362421;

    public static int fontSizeLayout = 2131362422;

    public static int fontSmallView = 2131362423;

    public static int fontTitleView = 2131362424;

    public static int google_sign_in = 2131362463;

    public static int guide = 2131362470;

    public static int guideHead = 2131362471;

    public static int header = 2131362476;

    public static int horizontal = 2131362490;

    public static int hourPickerView = 2131362498;

    public static int ic_next = 2131362540;

    public static int iconView = 2131362543;

    public static int indicator = 2131362571;

    public static int indicatorContainer = 2131362572;

    public static int italic = 2131362797;

    public static int itemFaith = 2131362799;

    public static int itemHappy = 2131362800;

    public static int itemLife = 2131362802;

    public static int itemLook = 2131362803;

    public static int itemSad = 2131362804;

    /**
     * item_alarm_1 to item_alarm_3 hold 2131362807 to 2131362809, one apart, directly after
     * itemSad at 2131362804 with a gap of two between.
     */
    public static int item_alarm_1 = 2131362807;

    public static int item_alarm_2 = 2131362808;

    public static int item_alarm_3 = 2131362809;

    public static int ivAmen = 2131362824;

    public static int ivArrow = 2131362825;

    public static int ivBack = 2131362826;

    public static int ivClose = 2131362827;

    public static int ivDod = 2131362828;

    public static int ivDodArrow = 2131362829;

    public static int ivDodBg = 2131362830;

    public static int ivHeadBg = 2131362832;

    public static int ivHomeFlag = 2131362833;

    public static int ivIcon = 2131362834;

    public static int ivMood = 2131362835;

    public static int ivMoodArrow = 2131362836;

    public static int ivMoodBg = 2131362837;

    public static int ivMoodIcon = 2131362838;

    public static int ivPlayBtn = 2131362839;

    public static int ivPrayerBtn = 2131362840;

    public static int ivSetting = 2131362842;

    public static int ivSettingArrow = 2131362843;

    public static int ivStatus = 2131362844;

    /**
     * iv_close and ivClose are separate fields, 2131362847 and 2131362827, and closeView is a
     * third, 2131362165; a check against one does not match the others.
     */
    public static int iv_close = 2131362847;

    public static int leftTopToRightBottom = 2131362887;

    public static int lightThemeView = 2131362894;

    public static int llHead = 2131362904;

    public static int llItem = 2131362905;

    public static int llSelect = 2131362906;

    public static int loading_morning = 2131362917;

    public static int loading_night = 2131362918;

    public static int logo = 2131362923;

    public static int lottiePrayer = 2131362925;

    public static int lottieRefresh = 2131362926;

    public static int mainController = 2131362931;

    public static int maleButton = 2131362933;

    public static int markAsReadView = 2131362935;

    /**
     * The literal step is not fixed: markAsReadView is 2131362935 but menuLayout jumps to
     * 2131363154, so no id here can be derived by adding an offset to another.
     */
    public static int menuLayout = 2131363154;

    public static int messageView = 2131363160;

    public static int minutePickerView = 2131363165;

    public static int moreView = 2131363174;

    public static int nameView = 2131363204;

    public static int negative = 2131363222;

    public static int newsContentLayout = 2131363228;

    public static int nextView = 2131363229;

    public static int nightThemeView = 2131363230;

    public static int normal = 2131363236;

    public static int operationLayout = 2131363261;

    public static int pic = 2131363281;

    public static int playNextView = 2131363285;

    public static int playOrPauseView = 2131363286;

    public static int playPreView = 2131363287;

    public static int playSeekBar = 2131363288;

    public static int playView = 2131363289;

    /**
     * policy_1 to policy_3 hold 2131363290 to 2131363292, continuing straight on from playView at
     * 2131363289.
     */
    public static int policy_1 = 2131363290;

    public static int policy_2 = 2131363291;

    public static int policy_3 = 2131363292;

    public static int previousView = 2131363308;

    public static int progress = 2131363312;

    public static int progressLayout = 2131363313;

    public static int progressView = 2131363314;

    public static int ratingContainer = 2131363340;

    public static int readNextView = 2131363344;

    public static int reciterCloseView = 2131363347;

    public static int reciterController = 2131363348;

    public static int reciterGroupView = 2131363349;

    public static int reciterView = 2131363350;

    public static int recyclerView = 2131363353;

    public static int referenceView = 2131363359;

    public static int retain = 2131363366;

    public static int rightTopToLeftBottom = 2131363378;

    public static int rootClickView = 2131363384;

    public static int rootLayout = 2131363385;

    public static int rvCheckIn = 2131363391;

    public static int rvSetting = 2131363393;

    public static int rvView = 2131363394;

    public static int scroll = 2131363405;

    public static int seekBar = 2131363839;

    public static int setting = 2131363848;

    public static int shareLayout = 2131363850;

    public static int shareView = 2131363851;

    public static int slogan = 2131363874;

    /**
     * The ten speed fields run without a gap from 2131363887 to 2131363896; speed075Button is
     * declared after speed05Button and takes the larger value.
     */
    public static int speed05Button = 2131363887;

    public static int speed075Button = 2131363888;

    public static int speed125Button = 2131363889;

    public static int speed15Button = 2131363890;

    public static int speed1Button = 2131363891;

    public static int speed2Button = 2131363892;

    public static int speedCloseView = 2131363893;

    public static int speedController = 2131363894;

    public static int speedGroupView = 2131363895;

    public static int speedView = 2131363896;

    public static int splash = 2131363899;

    public static int splashBackground = 2131363900;

    public static int switchButton = 2131363940;

    public static int tabBible = 2131363945;

    public static int tabLayout = 2131363946;

    public static int tabToday = 2131363948;

    public static int termsAndPolicy = 2131363985;

    /**
     * time10MButton to time30MButton take 2131364109 to 2131364112; no field here holds
     * 2131364113, and the time fields resume at 2131364114 with timeCloseTimerButton.
     */
    public static int time10MButton = 2131364109;

    public static int time15MButton = 2131364110;

    public static int time1HButton = 2131364111;

    public static int time30MButton = 2131364112;

    public static int timeCloseTimerButton = 2131364114;

    public static int timeCloseView = 2131364115;

    public static int timeController = 2131364116;

    public static int timeEndChapterButton = 2131364117;

    public static int timeGroupView = 2131364118;

    public static int timeSlotPickerView = 2131364119;

    public static int timeView = 2131364120;

    public static int title = 2131364123;

    public static int titleView = 2131364125;

    /**
     * toolBar and toolbar differ only in letter case; Java names are case-sensitive, so they are
     * distinct fields with distinct values, 2131364132 and 2131364136, and reading one never
     * yields the other.
     */
    public static int toolBar = 2131364132;

    public static int toolbar = 2131364136;

    public static int topLayout = 2131364142;

    public static int totalTimeView = 2131364145;

    /**
     * The tv fields form a dense run from 2131364164 to 2131364197, skipping only 2131364168,
     * 2131364169, 2131364178 and 2131364189.
     */
    public static int tvAnswer = 2131364164;

    public static int tvBibleTitle = 2131364165;

    public static int tvBibleVerse = 2131364166;

    public static int tvChangeMood = 2131364167;

    public static int tvContinue = 2131364170;

    public static int tvDaily = 2131364171;

    public static int tvDailySource = 2131364172;

    public static int tvDate = 2131364173;

    public static int tvDod = 2131364174;

    public static int tvDodSubtitle = 2131364175;

    public static int tvHowFeeling = 2131364176;

    public static int tvInspirContent = 2131364177;

    public static int tvLoadMore = 2131364179;

    public static int tvMood = 2131364180;

    public static int tvMoodDesc = 2131364181;

    public static int tvMoodSubtitle = 2131364182;

    public static int tvNotNow = 2131364183;

    public static int tvPrayer = 2131364184;

    public static int tvPrayerContent = 2131364185;

    public static int tvPrayerStatus = 2131364186;

    public static int tvQuestion = 2131364187;

    public static int tvQuoteContent = 2131364188;

    public static int tvSettingSubtitle = 2131364190;

    public static int tvSettingTitle = 2131364191;

    public static int tvShare = 2131364192;

    public static int tvSign = 2131364193;

    public static int tvSkip = 2131364194;

    public static int tvText = 2131364195;

    public static int tvTitle = 2131364196;

    public static int tvWeek = 2131364197;

    public static int tv_policy = 2131364202;

    public static int verseContainer = 2131364219;

    public static int verseNumberView = 2131364220;

    public static int verseRoot = 2131364221;

    public static int verseView = 2131364222;

    public static int versesRvView = 2131364223;

    public static int versesView = 2131364224;

    public static int vertical = 2131364225;

    public static int view_more = 2131364235;

    public static int vpRead = 2131364250;

    /**
     * whatsAppView is the last and largest literal, 2131364267.
     */
    public static int whatsAppView = 2131364267;
    /**
     * From here on each field copies its R.id counterpart during class initialization, so its
     * value follows the generated R class rather than a number fixed in this file, and the strict
     * ordering of the literal block says nothing about these ten. Static initializers run top to
     * bottom, so until they finish, a field below the point being initialized still reads 0.
     */
    public static int imageView = R.id.imageView;
    public static int leftIcon = R.id.leftIcon;
    public static int llTitle = R.id.llTitle;
    /**
     * loading is a field of its own, apart from loading_morning and loading_night, and its value
     * comes from R.id.loading rather than sitting beside their literals 2131362917 and 2131362918.
     */
    public static int loading = R.id.loading;
    public static int rightIcon = R.id.rightIcon;
    public static int rvLanguage = R.id.rvLanguage;
    public static int titleText = R.id.titleText;
    public static int tvSave = R.id.tvSave;
    public static int webview = R.id.webview;
    public static int view_bg = R.id.view_bg;
}

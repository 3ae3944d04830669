/*
 * Holds attribute id arrays for custom views and XML elements, each paired with index constants
 * that name a position in that array, as used when reading a TypedArray obtained with the array.
 * Index fields without an initializer are 0, so the first attribute of a group usually has no
 * explicit value. Every field is public static and read directly by callers.
 */
package unnamed;

public abstract class StyleableIds {
    /**
     * AllSetLinkSpan: fontFamily reads index 1 and textSize index 0, so the index order need not
     * follow the declaration order.
     */
    public static int AllSetLinkSpan_android_fontFamily = 1;

    public static int AllSetLinkSpan_android_textSize;

    public static int[] AllSetLinkSpan = {
            16842901, 16843692
    };

    /**
     * BubbleTextView indexes 0 to 3 match the four ids in order: centerVertically, iconDisplay,
     * iconSizeOverride, layoutHorizontal.
     */
    public static int BubbleTextView_centerVertically;

    public static int BubbleTextView_iconDisplay = 1;

    public static int BubbleTextView_iconSizeOverride = 2;

    public static int BubbleTextView_layoutHorizontal = 3;

    public static int[] BubbleTextView = {
            2130968854, 2130969304, 2130969311, 2130969399
    };

    public static int CellLayout_containerType;

    public static int[] CellLayout = {
            2130968978
    };

    /**
     * CustomFont: textAppearance is 0, customFontType 1 and customFontWeight 2.
     */
    public static int CustomFont_android_textAppearance;

    public static int CustomFont_customFontType = 1;

    public static int CustomFont_customFontWeight = 2;

    public static int[] CustomFont = {
            16842804, 2130969042, 2130969043
    };

    /**
     * CustomSeekBarPreference: asPercentages 0, maxValue 1, minValue 2, snapEvery 3, one per id in
     * the array below.
     */
    public static int CustomSeekBarPreference_asPercentages;

    public static int CustomSeekBarPreference_maxValue = 1;

    public static int CustomSeekBarPreference_minValue = 2;

    public static int CustomSeekBarPreference_snapEvery = 3;

    public static int[] CustomSeekBarPreference = {
            2130968659, 2130969574, 2130969600, 2130969914
    };

    /**
     * CustomTextView, ExtendedEditText and FallbackSearchInputView each hold the single id that
     * CustomFont keeps at index 1, so the same attribute is read at index 0 through these arrays
     * and at index 1 through CustomFont.
     */
    public static int CustomTextView_customFontType;

    public static int[] CustomTextView = {
            2130969042
    };

    public static int DevicePadding_maxEmptySpace;

    public static int[] DevicePadding = {
            2130969570
    };

    /**
     * DevicePaddingFormula maps a, b and c to 0, 1 and 2.
     */
    public static int DevicePaddingFormula_a;

    public static int DevicePaddingFormula_b = 1;

    public static int DevicePaddingFormula_c = 2;

    public static int[] DevicePaddingFormula = {
            2130968578, 2130968671, 2130968817
    };

    public static int ExtendedEditText_customFontType;

    public static int[] ExtendedEditText = {
            2130969042
    };

    /**
     * Extra: key is 0 and value is 1.
     */
    public static int Extra_key;

    public static int Extra_value = 1;

    public static int[] Extra = {
            2130969379, 2130970170
    };

    public static int FallbackSearchInputView_customFontType;

    public static int[] FallbackSearchInputView = {
            2130969042
    };

    /**
     * Favorite indexes run from className at 0 to y at 10, in declaration order.
     */
    public static int Favorite_className;

    public static int Favorite_container = 1;

    public static int Favorite_icon = 2;

    public static int Favorite_packageName = 3;

    public static int Favorite_screen = 4;

    public static int Favorite_spanX = 5;

    public static int Favorite_spanY = 6;

    public static int Favorite_title = 7;

    public static int Favorite_uri = 8;

    public static int Favorite_x = 9;

    public static int Favorite_y = 10;

    public static int[] Favorite = {};

    /**
     * FolderIconPreview: dot color 0, fill color 1, border color 2.
     */
    public static int FolderIconPreview_folderDotColor;

    public static int FolderIconPreview_folderFillColor = 1;

    public static int FolderIconPreview_folderIconBorderColor = 2;

    public static int[] FolderIconPreview = {
            2130969233, 2130969234, 2130969236
    };

    /**
     * GSwipeLayout: autoClose 0, designer 1, initialScreen 2, preview 3.
     */
    public static int GSwipeLayout_autoClose;

    public static int GSwipeLayout_designer = 1;

    public static int GSwipeLayout_initialScreen = 2;

    public static int GSwipeLayout_preview = 3;

    public static int[] GSwipeLayout = {
            2130968661, 2130969078, 2130969339, 2130969791
    };

    /**
     * GridDisplayOption indexes run from dbFile at 0 to numRows at 13, in declaration order.
     */
    public static int GridDisplayOption_dbFile;

    public static int GridDisplayOption_defaultLayoutId = 1;

    public static int GridDisplayOption_demoModeLayoutId = 2;

    public static int GridDisplayOption_devicePaddingId = 3;

    public static int GridDisplayOption_isScalable = 4;

    public static int GridDisplayOption_name = 5;

    public static int GridDisplayOption_numAllAppsColumns = 6;

    public static int GridDisplayOption_numColumns = 7;

    public static int GridDisplayOption_numExtendedAllAppsColumns = 8;

    public static int GridDisplayOption_numExtendedHotseatIcons = 9;

    public static int GridDisplayOption_numFolderColumns = 10;

    public static int GridDisplayOption_numFolderRows = 11;

    public static int GridDisplayOption_numHotseatIcons = 12;

    public static int GridDisplayOption_numRows = 13;

    public static int[] GridDisplayOption = {};

    /**
     * Include: folderItems 0, workspace 1.
     */
    public static int Include_folderItems;

    public static int Include_workspace = 1;

    public static int[] Include = {
            2130969238, 2130970243
    };

    /**
     * Single-id groups such as this, PagedView, RecyclerViewFastScroller and WidgetsListRowHeader
     * read their one attribute at index 0.
     */
    public static int InsettableFrameLayout_Layout_layout_ignoreInsets;

    public static int[] InsettableFrameLayout_Layout = {
            2130969462
    };

    /**
     * LoggablePref: key is 0 and defaultValue 1, followed by logIdOff at 2 and logIdOn at 3.
     */
    public static int LoggablePref_android_defaultValue = 1;

    public static int LoggablePref_android_key;

    public static int LoggablePref_logIdOff = 2;

    public static int LoggablePref_logIdOn = 3;

    public static int[] LoggablePref = {16843240, 16843245,
            2130969493, 2130969494};

    public static int PagedView_pageIndicator;

    public static int[] PagedView = {2130969728};

    /**
     * PreviewFragment: name reads index 0 and id index 1, again opposite to the declaration order.
     */
    public static int PreviewFragment_android_id = 1;

    public static int PreviewFragment_android_name;

    public static int[] PreviewFragment = {16842755, 16842960};

    /**
     * ProfileDisplayOption indexes run from allAppsIconSize at 0 to name at 12.
     */
    public static int ProfileDisplayOption_allAppsIconSize;

    public static int ProfileDisplayOption_allAppsIconTextSize = 1;

    public static int ProfileDisplayOption_borderSpacingDps = 2;

    public static int ProfileDisplayOption_canBeDefault = 3;

    public static int ProfileDisplayOption_iconImageSize = 4;

    public static int ProfileDisplayOption_iconTextSize = 5;

    public static int ProfileDisplayOption_landscapeIconSize = 6;

    public static int ProfileDisplayOption_landscapeIconTextSize = 7;

    public static int ProfileDisplayOption_minCellHeightDps = 8;

    public static int ProfileDisplayOption_minCellWidthDps = 9;

    public static int ProfileDisplayOption_minHeightDps = 10;

    public static int ProfileDisplayOption_minWidthDps = 11;

    public static int ProfileDisplayOption_name = 12;

    public static int[] ProfileDisplayOption = {};

    public static int RecyclerViewFastScroller_canThumbDetach;

    public static int[] RecyclerViewFastScroller = {
            2130968834
    };

    /**
     * SearchResultSuggestion: customIcon 0, matchTextInsetWithQuery 1.
     */
    public static int SearchResultSuggestion_customIcon;

    public static int SearchResultSuggestion_matchTextInsetWithQuery = 1;

    public static int[] SearchResultSuggestion = {
            2130969044, 2130969528
    };

    /**
     * ShadowDrawable: src is 0, shadowColor 1, elevation 2 and darkTintColor 3, matching the four
     * ids below.
     */
    public static int ShadowDrawable_android_elevation = 2;

    public static int ShadowDrawable_android_shadowColor = 1;

    public static int ShadowDrawable_android_src;

    public static int ShadowDrawable_darkTintColor = 3;

    public static int[] ShadowDrawable = {
            16843033, 16843105, 16843840,
            2130969050
    };

    /**
     * ShadowInfo: ambient blur and color at 0 and 1, then key shadow blur, color, offsetX and
     * offsetY at 2 to 5.
     */
    public static int ShadowInfo_ambientShadowBlur;

    public static int ShadowInfo_ambientShadowColor = 1;

    public static int ShadowInfo_keyShadowBlur = 2;

    public static int ShadowInfo_keyShadowColor = 3;

    public static int ShadowInfo_keyShadowOffsetX = 4;

    public static int ShadowInfo_keyShadowOffsetY = 5;

    public static int[] ShadowInfo = {
            2130968645, 2130968646, 2130969381,
            2130969382, 2130969383, 2130969384
    };

    public static int WidgetsListRowHeader_appIconSize;

    public static int[] WidgetsListRowHeader = {
            2130968652
    };

    /**
     * Unlike the groups above, TempLineView and its indexes are copied from R.styleable when this
     * class is initialised instead of being literals, so they follow the generated resource
     * values.
     */
    public static int[] TempLineView = R.styleable.TempLineView;

    public static int TempLineView_highTempColor = R.styleable.TempLineView_highTempColor;

    public static int TempLineView_lowTempColor = R.styleable.TempLineView_lowTempColor;

    public static int TempLineView_pointRadius = R.styleable.TempLineView_pointRadius;

    public static int TempLineView_pointXStep = R.styleable.TempLineView_pointXStep;
}

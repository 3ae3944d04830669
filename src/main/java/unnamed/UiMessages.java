/*
 * Holds user-facing Chinese message strings, such as notices for empty page data and for ads
 * already shown.
 */
package unnamed;

public abstract class UiMessages {
    public static String pageEmptyNotice = "页面数据为空";
    public static String emptyText = "";
    public static String blankText = "";
    public static String adShownNotice = "广告已经展示过，就不能再次使用了";
    public static String templateMismatchNotice = "联盟下发的模版数据不匹配";
}

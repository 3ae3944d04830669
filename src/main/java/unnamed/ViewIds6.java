/*
 * Holds view ID constants as mutable static int fields. The first block uses literal numbers, and
 * the rest take their values from the generated R.id class.
 */
package unnamed;

public abstract class ViewIds6 {
   /**
    * The literal numbers stay fixed even when resources are regenerated, so they must match the
    * resource table the layouts were built with. Because no field is final, any code can reassign
    * an ID, and readers see whatever value is current.
    */
   public static int resultTitleView = 2131363364;
   public static int failedLayout = 2131362365;
   public static int copyView = 2131362207;
   public static int second = 2131363835;
   public static int flashlightSB = 2131362408;
   public static int successfulLayout = 2131363937;
   public static int resultView = 2131363365;
   public static int contentLayout = 2131362196;
   public static int adContentLayout = 2131361894;
   public static int first = 2131362386;
   public static int retryView = 2131363368;
   public static int previewView = 2131363307;
   public static int addView = 2131361905;
   public static int compass = 2131362181;
   public static int topLayout = 2131364142;
   public static int coordinator = 2131362206;
   public static int third = 2131364107;
   public static int scanSuccessAnimView = 2131363400;
   public static int scanningLayout = 2131363402;
   public static int scanningAnimView = 2131363401;
   public static int viewfinderView = 2131364247;
   public static int seekBar = 2131363839;
   public static int flashlightState = 2131362410;
   public static int flashlightSBRoot = 2131362409;
   public static int ivFlashlight = 2131362831;
   public static int compassPointer = 2131362183;
   public static int flashlightCtrl = 2131362407;
   public static int reduceView = 2131363358;
   public static int openView = 2131363260;
   public static int shareView = 2131363851;
   public static int functionRoot = 2131362437;
   public static int title = 2131364123;
   public static int compassDegrees = 2131362182;
   // The search screen's and search bar's views take aapt's numbers: the code names them nowhere by number.
   public static int appIconView = R.id.appIconView;
   /**
    * Each of these fields gets its value from R.id when this class is initialized.
    */
   public static int appNameView = R.id.appNameView;
   public static int backView = R.id.backView;
   public static int inputView = R.id.inputView;
   public static int clearInputView = R.id.clearInputView;
   public static int webProgressBar = R.id.webProgressBar;
   public static int beforeSearchLayout = R.id.beforeSearchLayout;
   public static int recentAppsRecyclerView = R.id.recentAppsRecyclerView;
   public static int adContentLayout2 = R.id.adContentLayout2;
   public static int ll_search_bar = R.id.ll_search_bar;
}

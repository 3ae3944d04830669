/*
 * Holds string resource ids, some as fixed ints and some read from R.string.
 */
package unnamed;

public abstract class StringIds {
   public static int cache_db_name = 2131886308;
   public static int calendar_component_name = 2131886309;
   public static int clock_component_name = 2131886327;
   public static int mb_magnifier = R.string.mb_magnifier;
   public static int mb_magnifier_permission_tip = R.string.mb_magnifier_permission_tip;
}

/*
 * Holds two drawable resource IDs as mutable static int fields.
 */
package unnamed;

public abstract class DrawableIds6 {
   public static int ic_instant_app_badge = 2131232454;
   public static int adaptive_icon_drawable_wrapper = 2131231646;
}

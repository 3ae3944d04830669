/*
 * Five public static int values keyed by name; they are not final, so they are not compile-time
 * constants and can be reassigned.
 */
package unnamed;

public abstract class DimenIds {
   public static int language_column = 2131427360;
   public static int language_space_horizontal = 2131427361;
   public static int language_space_vertical = 2131427362;
   public static int settings_space_horizontal = 2131427427;
   public static int settings_space_vertical = 2131427428;
}

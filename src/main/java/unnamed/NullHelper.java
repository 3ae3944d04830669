/*
 * Holds orNull, which ignores its argument and always returns null.
 */
package unnamed;

public abstract class NullHelper {

   public static final Object orNull(Object nonNull) {
      return null;
   }
}

/*
 * Throws CheckFailedException when the given condition is false, and does nothing otherwise.
 */
package unnamed;

public abstract class Preconditions3 {

   public static void checkState(boolean value) {
      if (!value) {
         throw new CheckFailedException();
      }
   }
}

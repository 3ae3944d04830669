/*
 * Returns the largest of any number of doubles, or 0.0 when none are given.
 */
package unnamed;

public abstract class MathUtils2 {
   public static double max(double... values) {
      if (values.length == 0) {
         return 0.0;
      } else {
         double max = values[0];

         for (double d : values) {
            if (d > max) {
               max = d;
            }
         }

         return max;
      }
   }
}

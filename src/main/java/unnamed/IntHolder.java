/*
 * Abstract base that stores one int, fixed at construction.
 */
package unnamed;

public abstract class IntHolder {
   public final int value;

   public IntHolder(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}

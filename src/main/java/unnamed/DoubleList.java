/*
 * Growable list of primitive doubles in which only the first size slots of data hold elements.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleList extends PrimitiveList {
   public double[] data;
   public int size;

   public DoubleList(double[] data) {
      this.data = data;
      this.size = data.length;
      // A 3-element array keeps size 3 but is replaced by a 10-slot copy, so the caller's array is
      // no longer written.
      this.ensureCapacity(10);
   }

   @Override
   public void ensureCapacity(int minCapacity) {
      double[] current = this.data;
      if(current.length < minCapacity) {
         // Grows to at least double; for example, length 10 with minCapacity 11 becomes 20.
         this.data = Arrays.copyOf(current, kotlin.ranges.RangesKt.coerceAtLeast(minCapacity, current.length * 2));
      }

   }

   @Override
   public int size() {
      return this.size;
   }

   public final void add(double x) {
      PrimitiveList.ensureCapacityDefault(this, 0, 1, (Object)null);
      double[] target = this.data;
      int index = this.size();
      this.size = index + 1;
      target[index] = x;
   }

   @Override
   public double[] toArray() {
      return Arrays.copyOf(this.data, this.size());
   }

}

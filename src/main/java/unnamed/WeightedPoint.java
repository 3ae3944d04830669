/*
 * ZXing result point that also carries an estimated size (weight) and a count of detections merged
 * into it, so repeated sightings can be matched and averaged.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class WeightedPoint extends ResultPoint {
   public final float weight;
   public final int count;

   public WeightedPoint(float x, float y, float weight) {
      this(x, y, weight, 1);
   }

   public WeightedPoint(float x, float y, float weight, int count) {
      super(x, y);
      this.weight = weight;
      this.count = count;
   }

   /**
    * Parameter order is size, y, x. Returns true when both coordinates lie within size, and size
    * differs from weight by at most 1 or by at most weight itself.
    */
   public boolean isNear(float size, float y, float x) {
      boolean near;
      if(Math.abs(y - this.getY()) <= size && Math.abs(x - this.getX()) <= size && (Math.abs(size - this.weight) <= 1.0F || Math.abs(size - this.weight) <= this.weight)) {
         near = true;
      } else {
         near = false;
      }

      return near;
   }

   /**
    * Count-weighted mean of position and weight: count 1 at (10,20) with weight 4, merged with y
    * 22, x 12 and weight 6, gives (11,21), weight 5 and count 2.
    */
   public WeightedPoint mergeWith(float y, float x, float newWeight) {
      int newCount = this.count + 1;
      x += this.count * this.getX();
      float combinedY = (this.count * this.getY() + y) / newCount;
      newWeight = (this.count * this.weight + newWeight) / newCount;
      return new WeightedPoint(x / newCount, combinedY, newWeight, newCount);
   }

   public int getCount() {
      return this.count;
   }

   public float getWeight() {
      return this.weight;
   }
}

/*
 * Tracks a left and a right margin that are set either as absolute values or as start/end values
 * resolved through the layout direction. Integer.MIN_VALUE means a side is unset. The absolute
 * values are kept as explicitLeft and explicitRight, and setRtl falls back to them when a relative
 * side is unset. isRelative records which style was set last, and setRtl uses it to rebuild left
 * and right.
 */
package unnamed;

public class RelativeMargins {
   public int left = 0;
   public int right = 0;
   /**
    * Integer.MIN_VALUE marks start or end as unset.
    */
   public int startMargin = Integer.MIN_VALUE;
   public int endMargin = Integer.MIN_VALUE;
   public int explicitLeft = 0;
   public int explicitRight = 0;
   public boolean isRtl = false;
   public boolean isRelative = false;

   public int getLeft() {
      return this.isRtl ? this.left : this.right;
   }

   public int getRawLeft() {
      return this.left;
   }

   public int getRawRight() {
      return this.right;
   }

   public int getRight() {
      return this.isRtl ? this.right : this.left;
   }

   /**
    * A MIN_VALUE argument leaves that side unchanged; any other value becomes both the current
    * value and the fallback used by setRtl.
    */
   public void setAbsolute(int left, int right) {
      this.isRelative = false;
      if (left != Integer.MIN_VALUE) {
         this.explicitLeft = left;
         this.left = left;
      }

      if (right != Integer.MIN_VALUE) {
         this.explicitRight = right;
         this.right = right;
      }

   }

   /**
    * Does nothing when the direction is unchanged. Example: start=8, end unset, explicitLeft=2;
    * switching to RTL gives left=2 from the fallback and right=8.
    */
   public void setRtl(boolean isRtl) {
      if (isRtl != this.isRtl) {
         this.isRtl = isRtl;
         if (this.isRelative) {
            if (isRtl) {
               this.left = this.endMargin == Integer.MIN_VALUE ? this.explicitLeft : this.endMargin;
               this.right = this.startMargin == Integer.MIN_VALUE ? this.explicitRight : this.startMargin;
            } else {
               this.left = this.startMargin == Integer.MIN_VALUE ? this.explicitLeft : this.startMargin;
               this.right = this.endMargin == Integer.MIN_VALUE ? this.explicitRight : this.endMargin;
            }
         } else {
            this.left = this.explicitLeft;
            this.right = this.explicitRight;
         }

      }
   }

   /**
    * Unlike setRtl, an unset side here keeps its current value instead of falling back to the
    * explicit one.
    */
   public void setRelative(int start, int end) {
      this.startMargin = start;
      this.endMargin = end;
      this.isRelative = true;
      if (this.isRtl) {
         if (end != Integer.MIN_VALUE) {
            this.left = end;
         }

         if (start != Integer.MIN_VALUE) {
            this.right = start;
         }
      } else {
         if (start != Integer.MIN_VALUE) {
            this.left = start;
         }

         if (end != Integer.MIN_VALUE) {
            this.right = end;
         }
      }

   }
}

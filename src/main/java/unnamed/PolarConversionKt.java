/*
 * Polar and Cartesian views of color points: getX and getY project Lch chroma at its hue in
 * degrees, while angleDegrees and getRadius give the angle and length of a Lab point's a, b pair.
 */
package unnamed;

import dev.kdrag0n.colorkt.ucs.lab.Lab;
import dev.kdrag0n.colorkt.ucs.lch.Lch;

public abstract class PolarConversionKt {
   public static final double getX(Lch point) {
      return point.getChroma() * Math.cos(Math.toRadians(point.getHue()));
   }

   public static final double getY(Lch point) {
      return point.getChroma() * Math.sin(Math.toRadians(point.getHue()));
   }

   public static final double angleDegrees(Lab color) {
      double degrees = Math.toDegrees(Math.atan2(color.getB(), color.getA()));
      // Moves atan2's negative angles up by 360, so -90 becomes 270.
      return degrees < 0.0 ? degrees + 360 : degrees;
   }

   public static final double getRadius(Lab color) {
      double color2 = color.getA();
      double color3 = color.getB();
      return Math.sqrt(color2 * color2 + color3 * color3);
   }
}

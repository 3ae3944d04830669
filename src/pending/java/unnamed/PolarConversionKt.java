package unnamed;

public abstract class PolarConversionKt {
   public static final double getX(PolarPoint point) {
      // The angle is taken in degrees and converted before cos and sin.
      return point.getAxis1() * Math.cos(AngleMath.toRadians(point.getAngle()));
   }

   public static final double getY(PolarPoint point) {
      return point.getAxis1() * Math.sin(AngleMath.toRadians(point.getAngle()));
   }

   public static final double angleDegrees(ColorModel color) {
      double degrees = AngleMath.toDegrees(Math.atan2(color.getColor3(), color.getColor2()));
      // atan2 gives -180 to 180 degrees; negatives shift into 0-360, e.g. -90 becomes 270.
      return degrees < 0.0 ? degrees + 360 : degrees;
   }

   public static final double getRadius(ColorModel color) {
      double color2 = color.getColor2();
      double color3 = color.getColor3();
      return Math.sqrt(color2 * color2 + color3 * color3);
   }
}

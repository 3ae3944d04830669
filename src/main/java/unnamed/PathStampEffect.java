/*
 * Stretches a template path along any segment. setPattern moves the template so it starts at the
 * origin and ends at (1, 0). getPath then scales it by the segment length, rotates it to the
 * segment's angle and moves it to the segment's start. The matrix is scratch state that each call
 * rewrites.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

public class PathStampEffect extends PathProvider {
   public final Matrix matrix = new Matrix();
   public Path pattern;
   public final Path transformedPattern = new Path();

   public PathStampEffect(Path pattern) {
      this.setPattern(pattern);
   }

   public static float hypot(float x, float y) {
      return (float)Math.sqrt((double)(x * x + y * y));
   }

   @Override
   public Path getPath(float startX, float startY, float endX, float endY) {
      endX -= startX;
      endY -= startY;
      float length = hypot(endX, endY);
      double angle = Math.atan2((double)endY, (double)endX);
      // setScale resets the matrix, so nothing from setPattern carries over. For a segment from
      // (10, 10) to (10, 13), scale 3 and a 90 degree turn take (1, 0) to (10, 13).
      this.matrix.setScale(length, length);
      this.matrix.postRotate((float)Math.toDegrees(angle));
      this.matrix.postTranslate(startX, startY);
      Path path = new Path();
      this.transformedPattern.transform(this.matrix, path);
      return path;
   }

   public void setPattern(Path pattern) {
      PathMeasure measure = new PathMeasure(pattern, false);
      float endX = measure.getLength();
      float[] position = new float[2];
      measure.getPosTan(endX, position, (float[])null);
      endX = position[0];
      float endY = position[1];
      measure.getPosTan(0.0F, position, (float[])null);
      float startX = position[0];
      float startY = position[1];
      // A pattern that ends where it starts is rejected, because its zero span would make the
      // scale infinite.
      if (startX != endX || startY != endY) {
         this.matrix.setTranslate(-startX, -startY);
         endY -= startY;
         endX -= startX;
         float scale = 1.0F / hypot(endX, endY);
         this.matrix.postScale(scale, scale);
         double angle = Math.atan2((double)endY, (double)endX);
         this.matrix.postRotate((float)Math.toDegrees(-angle));
         pattern.transform(this.matrix, this.transformedPattern);
         this.pattern = pattern;
      } else {
         throw new IllegalArgumentException("pattern must not end at the starting point");
      }
   }
}

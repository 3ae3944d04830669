/*
 * Holds a float progress that can be read, reset or moved to a position, with trySetPosition
 * returning a boolean.
 */
package unnamed;

public interface ProgressTracker {
   float getProgress();

   void reset();

   boolean trySetPosition(float position);
}

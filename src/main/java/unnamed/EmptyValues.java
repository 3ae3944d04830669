package unnamed;

import androidx.collection.MutableIntSet;

public abstract class EmptyValues {
  public static final MutableIntSet defaultSpec = new MutableIntSet(0);

  public static final int[] emptyIntArray = new int[0];

  public static final int[] getEmptyIntArray() {
    return emptyIntArray;
  }

  public static final MutableIntSet createSpec() {
    return new MutableIntSet();
  }

  /** The distance in density-independent pixels of a distance in pixels on a screen of the density. */
  public static float damp(float distance, int densityDpi) {
    return distance * 160f / densityDpi;
  }
}

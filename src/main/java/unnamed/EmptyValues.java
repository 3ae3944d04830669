package unnamed;

import androidx.collection.MutableIntSet;

public abstract class EmptyValues {
  public static final MutableIntSet defaultSpec = new MutableIntSet(0);

  public static final int[] emptyIntArray = new int[0];

  public static final int[] getEmptyIntArray() {
    return emptyIntArray;
  }

  /** The text without leading and trailing white space, non-breaking spaces included (Launcher3's trim). */
  public static final String trim(CharSequence text) {
    return text == null ? null : text.toString().replaceAll("^[\\s\u00a0]+|[\\s\u00a0]+$", "");
  }

  public static final MutableIntSet createSpec() {
    return new MutableIntSet();
  }

  /** Whether the platform gives the system colour palette (Android 12+: the system_accent and system_neutral colours). */
  public static final boolean isEnabled = android.os.Build.VERSION.SDK_INT >= 31;

  /** Whether windows can blur what lies behind them (Android 12+). */
  public static final boolean blurSupported = android.os.Build.VERSION.SDK_INT >= 31;

  /** Whether the platform tells windows when blur behind them turns on or off (Android 12+). */
  public static final boolean crossWindowBlurSupported = android.os.Build.VERSION.SDK_INT >= 31;

  public static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }

  /** The distance in density-independent pixels of a distance in pixels on a screen of the density. */
  public static float damp(float distance, int densityDpi) {
    return distance * 160f / densityDpi;
  }
}

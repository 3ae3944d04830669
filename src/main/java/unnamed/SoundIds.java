/*
 * One public static, non-final int keyed by name.
 */
package unnamed;

public abstract class SoundIds {
   public static int camera_scan_beep = 2131820548;
}

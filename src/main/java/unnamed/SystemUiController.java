package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * The window's light status and navigation bars, asked for by several parts (Launcher3's SystemUiController):
 * the lowest-numbered part that asks wins.
 */
public class SystemUiController {
    private static final int FLAG_LIGHT = 1;
    private static final int FLAG_DARK = 2;

    private final Window window;
    private final int[] states = new int[5];

    public SystemUiController(Window window) {
        this.window = window;
    }

    /** Part [part] asks for light (dark-text) bars, or for dark (light-text) ones. */
    public void updateLightBars(int part, boolean lightBars) {
        resetFlags(part, lightBars ? FLAG_LIGHT : FLAG_DARK);
    }

    /** Sets part [part]'s request; 0 withdraws it. */
    public void resetFlags(int part, int flags) {
        states[part] = flags;
        int applied = 0;
        for (int state : states) {
            if (state != 0) {
                applied = state;
                break;
            }
        }
        if (applied != 0) {
            WindowInsetsControllerCompat controller =
                    new WindowInsetsControllerCompat(window, window.getDecorView());
            controller.setAppearanceLightStatusBars(applied == FLAG_LIGHT);
            controller.setAppearanceLightNavigationBars(applied == FLAG_LIGHT);
        }
    }
}

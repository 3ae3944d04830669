package unnamed;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;

import java.util.ArrayList;
import java.util.List;

/** The device quirks Camera2 detects on this device, as far as the given quirk settings enable them. */
public final class QuirksLoader {
    private QuirksLoader() {
    }

    public static List<Quirk> loadQuirks(QuirkSettings settings) {
        List<Quirk> quirks = new ArrayList<>();
        for (Quirk quirk : DeviceQuirks.getAll().getAll(Quirk.class)) {
            if (settings.shouldEnableQuirk(quirk.getClass(), true)) {
                quirks.add(quirk);
            }
        }
        return quirks;
    }
}

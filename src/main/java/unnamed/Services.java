/*
 * Keeps a process-wide registry of camera quirks, rebuilt on each quirk-settings change, and looks
 * quirks up in it by exact class.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

public abstract class Services {
    public static volatile TypedItemList registry = null;

    static {
        // The direct executor runs this on the notifying thread, and the volatile field makes each
        // new registry visible to readers on other threads.
        QuirkSettingsHolder.instance().observe(CameraXExecutors.directExecutor(), settings -> {
            Services.registry = new TypedItemList(QuirksLoader.loadQuirks(settings));
            Logger2.debug("DeviceQuirks", "view DeviceQuirks = " + TypedItemList.describe(Services.registry));
        });
    }

    public static Quirk getService(Class cls) {
        return registry.findByExactType(cls);
    }
}

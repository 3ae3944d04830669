/*
 * Implements the activity observer and component-callback interfaces with empty handlers. The one
 * exception is low memory, which is passed to onTrimMemory at the UI-hidden trim level.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class ActivityChangeListener implements ActivityObserver, ComponentCallbacks2 {

    @Override
    public void onActivityChanged(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }

    @Override
    public void onTrimMemory(int level) {

    }
}

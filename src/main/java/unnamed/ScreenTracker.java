package unnamed;

import android.app.Activity;

import java.util.Collections;

/** Reports that a screen was shown, through the app's event tracking, named by the screen's class. */
public final class ScreenTracker {
    public static final ScreenTracker INSTANCE = new ScreenTracker();

    private ScreenTracker() {
    }

    public void trackScreen(Activity activity, String screenName) {
        DelegatingAdsFacade.INSTANCE.trackEvent(screenName,
                Collections.singletonMap("screen", activity.getClass().getSimpleName()));
    }
}

package unnamed;

import android.app.Application;

/** Holds the app for the recent-apps row: there is none until the app has started (AppContext.init). */
public final class RecentsStateGuard {
    public static final Companion companion = new Companion();

    private final Application application;

    private RecentsStateGuard(Application application) {
        this.application = application;
    }

    /** Whether the app has started, so the recent-apps row can be shown. */
    public static boolean isActive() {
        return companion.getInstance() != null;
    }

    public Application getApplication() {
        return application;
    }

    public static final class Companion {
        public RecentsStateGuard getInstance() {
            try {
                return new RecentsStateGuard(AppContext.INSTANCE.getApplication());
            } catch (kotlin.UninitializedPropertyAccessException e) {
                return null;
            }
        }
    }
}

package unnamed;

import android.app.Activity;

/** Told when the activity it follows changes (ActivityChangeListener implements it). */
public interface ActivityObserver {
    void onActivityChanged(Activity activity);
}

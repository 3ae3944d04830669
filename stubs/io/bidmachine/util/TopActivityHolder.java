// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity last in front, held weakly. */
public final class TopActivityHolder {
    public static final TopActivityHolder INSTANCE = new TopActivityHolder();
    private WeakReference<Activity> top = new WeakReference<>(null);

    public Activity getTopActivity() {
        return top.get();
    }

    public void setTopActivity(Activity activity) {
        top = new WeakReference<>(activity);
    }
}

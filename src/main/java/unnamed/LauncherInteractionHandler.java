/*
 * Handles taps inside widget views. It finds the enclosing widget host, takes launch options from
 * the launcher's transition manager, and starts the tapped PendingIntent through
 * RemoteViews.startPendingIntent. When remote animation is enabled and the intent does not start
 * an activity, a remote animation is registered first; only activity launches are logged as taps.
 * The new-task flag, splash style and any LauncherItem data on the host's tag are all applied to
 * the launcher's options before the intent starts.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.ActivityTaskManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetHostView;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.RemoteViews;

import com.android.launcher3.logging.StatsLogManager;

/**
 * Interaction handler that launches widget pending intents with the
 * launcher's launch options.
 */
class LauncherInteractionHandler implements RemoteViews.InteractionHandler {

    private static final String TAG = XorCipher.decodeToString(
        new byte[] {  },
        new byte[] {  }
    );

    private final com.android.launcher3.o launcher;

    public LauncherInteractionHandler(com.android.launcher3.o launcher) {
        this.launcher = launcher;
    }

    /**
     * Returns v itself or its nearest ancestor that is an instance of
     * com.android.launcher3.widget.e, or null once the parent chain runs out.
     */
    private com.android.launcher3.widget.e findHostView(View v) {
        View current = v;
        while (current != null) {
            if (current instanceof com.android.launcher3.widget.e)
                return (com.android.launcher3.widget.e) current;
            current = (View) current.getParent();
        }
        return null;
    }

    /**
     * The tag is passed to the logger only when it is a LauncherItem; the event is logged either
     * way.
     */
    private void logTapEvent(Object tag) {
        StatsLogManager.d statsLog = launcher.j0().c();
        if (tag instanceof LauncherItem) {
            statsLog.h((LauncherItem) tag);
        }
        statsLog.k(StatsLogManager.c.Z);
    }

    @Override
    public boolean onInteraction(View view, PendingIntent pendingIntent,
                                 RemoteViews.RemoteResponse response) {
        AppWidgetHostView hostView = findHostView(view);

        // Without a host view, an error is logged and the intent is still started, using only the
        // response's own launch options.
        if (hostView == null) {
            Log.e(
                XorCipher.decodeToString(
                    new byte[] {  },
                    new byte[] {  }
                ),
                XorCipher.decodeToString(
                    new byte[] {  },
                    new byte[] {  }
                )
            );
            return RemoteViews.startPendingIntent(
                hostView, pendingIntent, response.getLaunchOptions(view));
        }

        // Only the intent half of this pair is reused; its ActivityOptions are replaced by the
        // launcher's options below.
        Pair<Intent, ActivityOptions> options = response.getLaunchOptions(view);

        LaunchState launchState = launcher.getTransitionManager().getLaunchOptions(hostView);

        // Register the launch animation for intents that do not start an activity
        if (Handlers.remoteAnimationEnabled && !pendingIntent.isActivity()) {
            // A failed registration is swallowed, so the launch continues without the animation.
            try {
                ActivityTaskManager.getService()
                    .registerRemoteAnimationForNextActivityStart(
                        pendingIntent.getCreatorPackage(),
                        launchState.options.getRemoteAnimationAdapter(), null);
            } catch (android.os.RemoteException e) {
                // Ignore remote error
            }
        }

        // These settings go into launchState.options before that object is paired with the intent,
        // so they take effect in the final launch.
        launchState.options.setPendingIntentLaunchFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchState.options.setSplashScreenStyle(1);

        // The host's tag is read once and used both to adjust the options and to decide what gets
        // logged.
        final Object tag = hostView.getTag();
        if (tag instanceof LauncherItem) {
            launcher.applyItemToOptions((LauncherItem) tag, launchState.options);
        }

        // Combine the response's fill-in intent with the launcher's options
        Pair<Intent, ActivityOptions> mergedOptions = Pair.create(options.first, launchState.options);

        if (pendingIntent.isActivity()) {
            // The tap is logged only for activity launches
            logTapEvent(tag);
        }

        return RemoteViews.startPendingIntent(hostView, pendingIntent, mergedOptions);
    }
}

/*
 * Stores a context, and optionally a parent view, through weak references, so the provider never
 * keeps them from being collected; both getters return null once they are. The ViewGroup
 * constructor takes its context from the parent itself, while the Context constructor leaves the
 * parent empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** Where an ad is shown: the activity (found from a context) and, for a banner, its parent view. */
public class ActivityProvider {
    private final WeakReference<Context> context;
    private final WeakReference<ViewGroup> parent;

    public ActivityProvider(Context context) {
        this.context = new WeakReference<>(context);
        this.parent = new WeakReference<>(null);
    }

    public ActivityProvider(ViewGroup parent) {
        this.context = new WeakReference<>(parent.getContext());
        this.parent = new WeakReference<>(parent);
    }

    public final Context getContext() {
        return context.get();
    }

    public final ViewGroup getParent() {
        return parent.get();
    }

    public final Activity getActivity() {
        Context current = context.get();
        // Unwraps ContextWrapper layers until an Activity appears; a collected context, or an
        // application context that wraps no activity, ends the loop with null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}

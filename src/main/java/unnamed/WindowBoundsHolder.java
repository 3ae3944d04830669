/*
 * A process-wide singleton that caches the current WindowBounds and notifies registered listeners
 * when the bounds change. On first use, getBounds computes a default from the window manager's
 * maximum window metrics, which need API 30. Later calls return the cached value whatever context
 * is passed. setBounds replaces the cache and calls every listener, but only when the new bounds
 * differ from the cached ones.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.R)
public class WindowBoundsHolder {
    public static final WindowBoundsHolder INSTANCE = new WindowBoundsHolder();
    private final ArrayList<BoundsListener> listeners = new ArrayList<>();
    @Nullable
    private WindowBounds cachedBounds;

    private WindowBoundsHolder() {
    }

    private static WindowBounds computeDefaultBounds(Context context) {
        // Compute the default state based on the max bounds of the window
        WindowManager wm = context.getSystemService(WindowManager.class);
        WindowBounds maxBounds = WindowBounds.from(wm.getMaximumWindowMetrics());
        int defaultSplit = com.android.launcher3.util.a.h0.c(context).g().c;
        // Half of the divider dimension is added past the midpoint of the window.
        int dividerBarSize = context.getResources().getDimensionPixelSize(R.dimen.multi_window_task_divider_size)
                / 2;
        // Keep the second half of the window, past the divider
        if (defaultSplit != 0 && defaultSplit != 2) {
            // Example: with second.left 0, size.x 1080 and a divider of 20, dividerBarSize is 10
            // and first.left becomes 550. The else branch does the same vertically with size.y and
            // top.
            maxBounds.first.left = maxBounds.second.left + maxBounds.size.x / 2 + dividerBarSize;
            maxBounds.second.left = 0;
        } else {
            maxBounds.first.top = maxBounds.second.top + maxBounds.size.y / 2 + dividerBarSize;
            maxBounds.second.top = 0;
        }
        return new WindowBounds(maxBounds.first, maxBounds.second);
    }

    public void addListener(BoundsListener listener) {
        listeners.add(listener);
    }

    @NonNull
    public WindowBounds getBounds(Context context) {
        if (cachedBounds == null) {
            cachedBounds = computeDefaultBounds(context);
        }
        return cachedBounds;
    }

    public void removeListener(BoundsListener listener) {
        listeners.remove(listener);
    }

    public void setBounds(@NonNull WindowBounds bounds) {
        if (!bounds.equals(cachedBounds)) {
            cachedBounds = bounds;
            // The count is read before the loop, so a listener added during a callback is not
            // called in this round.
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                BoundsListener listener = listeners.get(i);
                i++;
                listener.onBoundsChanged();
            }
        }
    }

    public interface BoundsListener {
        void onBoundsChanged();
    }
}

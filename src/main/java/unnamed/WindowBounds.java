/*
 * Wraps a window's bounds and its system-bar insets, both held as Rect, and derives the size once
 * from the bounds; from builds one out of WindowMetrics. Equality and hashing use only the two
 * Rects, so size never adds a difference of its own.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import java.util.Objects;

/**
 * A window's bounds (first), the insets of the system bars within it (second) and its size.
 */
public class WindowBounds {
    public final Rect first;
    /**
     * Holds the four inset thicknesses in Rect's left, top, right and bottom slots, so its width()
     * and height() mean nothing: insets 0, 63, 0, 126 give right minus left = 0.
     */
    public final Rect second;
    public final Point size;

    public WindowBounds(Rect first, Rect second) {
        this.first = first;
        this.second = second;
        // The size is read once here, so later changes made through the public first Rect leave it
        // stale.
        this.size = new Point(first.width(), first.height());
    }

    public static WindowBounds from(WindowMetrics metrics) {
        Insets insets = metrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());
        return new WindowBounds(new Rect(metrics.getBounds()),
                new Rect(insets.left, insets.top, insets.right, insets.bottom));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowBounds && ((WindowBounds) other).first.equals(first)
                && ((WindowBounds) other).second.equals(second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}

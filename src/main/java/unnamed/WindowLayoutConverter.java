/*
 * Converts WindowManager extension layout info into the public androidx.window.layout types.
 * convertWindowLayout walks the display features, keeps only extension FoldingFeatures, and lets
 * convertFoldingFeature drop any with an unknown type or state or with bounds that isValidBounds
 * rejects for the current window. The result holds only the converted folding features.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import androidx.window.core.Bounds;
import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.HardwareFoldingFeature;
import androidx.window.layout.WindowMetricsCalculatorCompat;

import java.util.ArrayList;
import java.util.List;

public final class WindowLayoutConverter {
    public static final WindowLayoutConverter instance = new WindowLayoutConverter();

    public final androidx.window.layout.FoldingFeature convertFoldingFeature(Activity activity, FoldingFeature foldingFeature) {
        HardwareFoldingFeature.Type featureType = null;
        // Type 1 maps to FOLD and 2 to HINGE; any other value drops the feature.
        int type = foldingFeature.getType();
        if (type != 1) {
            if (type != 2) {
                return null;
            }

            featureType = HardwareFoldingFeature.Type.Companion.getHINGE();
        } else {
            featureType = HardwareFoldingFeature.Type.Companion.getFOLD();
        }
        androidx.window.layout.FoldingFeature.State posture = null;
        // State 1 maps to FLAT and 2 to HALF_OPENED; any other value drops the feature.
        int state = foldingFeature.getState();
        if (state != 1) {
            if (state != 2) {
                return null;
            }

            posture = androidx.window.layout.FoldingFeature.State.HALF_OPENED;
        } else {
            posture = androidx.window.layout.FoldingFeature.State.FLAT;
        }
        if (!isValidBounds(activity, new Bounds(foldingFeature.getBounds()))) {
            return null;
        }

        return new HardwareFoldingFeature(new Bounds(foldingFeature.getBounds()), featureType, posture);
    }

    public final androidx.window.layout.WindowLayoutInfo convertWindowLayout(Activity activity, WindowLayoutInfo windowLayoutInfo) {
        List desc = windowLayoutInfo.getDisplayFeatures();
        ArrayList features = new ArrayList();
        for (Object obj : desc) {
            androidx.window.layout.FoldingFeature converted = (obj instanceof FoldingFeature) ? instance.convertFoldingFeature(activity, (FoldingFeature) obj) : null;
            if (converted != null) {
                features.add(converted);
            }
        }

        return new androidx.window.layout.WindowLayoutInfo(features);
    }

    /**
     * Accepts bounds that match the window along exactly one axis: for a 1080x2000 window, 1080x40
     * passes, 500x40 fails the first check, and 1080x2000 fails the last because it covers the
     * whole window.
     */
    public final boolean isValidBounds(Activity activity, Bounds rect) {
        Rect windowBounds = WindowMetricsCalculatorCompat.INSTANCE.computeCurrentWindowMetrics(activity).getBounds();
        if (rect.isZero()) {
            return false;
        }

        if (rect.getWidth() != windowBounds.width() && rect.getHeight() != windowBounds.height()) {
            return false;
        }
        // Rejects bounds smaller than the window in both directions.
        if (rect.getWidth() < windowBounds.width() && rect.getHeight() < windowBounds.height()) {
            return false;
        }
        if (rect.getWidth() == windowBounds.width() && rect.getHeight() == windowBounds.height()) {
            return false;
        }
        return true;
    }

}

package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.List;

public final class WindowLayoutConverter {
    public static final WindowLayoutConverter instance = new WindowLayoutConverter();

    public final DisplayFeatureInfo convertFoldingFeature(Activity activity, FoldingFeature foldingFeature) {
        FoldFeature.Type featureType = null;
        int type = foldingFeature.getType();
        if (type != 1) {
            if (type != 2) {
                return null;
            }

            featureType = FoldFeature.Type.Companion.getHinge();
        } else {
            featureType = FoldFeature.Type.Companion.getFold();
        }
        DisplayFeatureInfo.FoldState posture = null;
        int state = foldingFeature.getState();
        if (state != 1) {
            if (state != 2) {
                return null;
            }

            posture = DisplayFeatureInfo.FoldState.HALF_OPENED;
        } else {
            posture = DisplayFeatureInfo.FoldState.FLAT;
        }
        if (!isValidBounds(activity, new FeatureBounds(foldingFeature.getBounds()))) {
            return null;
        }

        return new FoldFeature(new FeatureBounds(foldingFeature.getBounds()), featureType, posture);
    }

    public final LayoutInfo convertWindowLayout(Activity activity, WindowLayoutInfo windowLayoutInfo) {
        List desc = windowLayoutInfo.getDisplayFeatures();
        ArrayList features = new ArrayList();
        for (Object obj : desc) {
            DisplayFeatureInfo converted = (obj instanceof FoldingFeature) ? instance.convertFoldingFeature(activity, (FoldingFeature) obj) : null;
            if (converted != null) {
                features.add(converted);
            }
        }

        return new LayoutInfo(features);
    }

    public final boolean isValidBounds(Activity activity, FeatureBounds rect) {
        Rect windowBounds = WindowMetricsProvider.INSTANCE.computeCurrentMetrics(activity).getBounds();
        if (rect.isEmpty()) {
            return false;
        }

        if (rect.getWidth() != windowBounds.width() && rect.getHeight() != windowBounds.height()) {
            return false;
        }
        if (rect.getWidth() < windowBounds.width() && rect.getHeight() < windowBounds.height()) {
            return false;
        }
        if (rect.getWidth() == windowBounds.width() && rect.getHeight() == windowBounds.height()) {
            return false;
        }
        return true;
    }

}

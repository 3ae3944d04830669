/*
 * Extends the camera scan base, typed for zxing Result decoding, with zoom control. zoomTo and
 * setZoom clamp the ratio to the camera's current zoom range, apply it through the camera control
 * and can report it to a ZoomListener.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;

import com.google.zxing.Result;
import com.king.camera.scan.BaseCameraScan;

public class PreviewZoomController extends BaseCameraScan<Result> implements CameraController {
    public ZoomListener zoomListener;

    public void setZoomListener(ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }
    public PreviewZoomController(ComponentActivity activity, PreviewView previewView) {
        super(activity, previewView);
    }

    /** Whether the frames are analysed; the magnifier's plain preview turns it off. */
    @Override
    public void setEnabled(boolean enabled) {
        setAnalyzeImage(enabled);
    }

    @Override
    public void zoomTo(float f) {
        // Always notifies the listener when one is set.
        setZoom(f, true);
    }

    public void setZoom(float value, boolean notifyListener) {
        // Null when no camera is bound or its zoom state has no value yet, and the request is then
        // dropped silently.
        ZoomState range = getZoomState();
        if (range != null) {
            float maxZoom = range.getMaxZoomRatio();
            float minZoom = range.getMinZoomRatio();
            // Clamps the value into the range from min to max: with a range of 1 to 8, 10 becomes
            // 8 and 0.5 becomes 1.
            value = Math.max(Math.min(value, maxZoom), minZoom);
            getCamera().getCameraControl().setZoomRatio(value);
            if (notifyListener &&  zoomListener != null) {
                zoomListener.onZoomChanged(value);
            }
        }
    }

    public ZoomState getZoomState() {
        if (getCamera() != null) {
            return getCamera().getCameraInfo().getZoomState().getValue();
        }
        return null;
    }

    public interface ZoomListener {
        void onZoomChanged(float factor);
    }
}

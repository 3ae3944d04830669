package unnamed;

import androidx.activity.ComponentActivity;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;

public class PreviewZoomController extends CameraPreviewController {
    public ZoomListener zoomListener;

    public void setZoomListener(ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }
    public PreviewZoomController(ComponentActivity activity, PreviewView previewView) {
        super(activity, previewView);
    }

    @Override
    public void onZoom(float f) {
        setZoom(f, true);
    }

    public void setZoom(float value, boolean notifyListener) {
        ZoomState range = getZoomState();
        if (range != null) {
            float maxZoom = range.getMaxZoomRatio();
            float minZoom = range.getMinZoomRatio();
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

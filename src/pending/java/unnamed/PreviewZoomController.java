package unnamed;

import androidx.activity.ComponentActivity;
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
        FloatQuad range = getZoomState();
        if (range != null) {
            float maxZoom = range.getLeft();
            float minZoom = range.getRight();
            value = Math.max(Math.min(value, maxZoom), minZoom);
            getCamera().getCameraControl().setZoomRatio(value);
            if (notifyListener &&  zoomListener != null) {
                zoomListener.onZoomChanged(value);
            }
        }
    }

    public FloatQuad getZoomState() {
        if (getCamera() != null) {
            return (FloatQuad) getCamera().getCameraInfo().getZoomState().getValue();
        }
        return null;
    }

    public interface ZoomListener {
        void onZoomChanged(float factor);
    }
}

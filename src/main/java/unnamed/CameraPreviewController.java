package unnamed;

import android.annotation.SuppressLint;
import android.view.ScaleGestureDetector;

import androidx.activity.ComponentActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs the back camera on a PreviewView for the activity's lifetime (CameraX), and zooms on a pinch.
 */
public class CameraPreviewController implements CameraController {
    private final ComponentActivity activity;
    private final PreviewView previewView;
    private Camera camera;
    private ProcessCameraProvider provider;
    private boolean enabled = true;

    @SuppressLint("ClickableViewAccessibility")
    public CameraPreviewController(ComponentActivity activity, PreviewView previewView) {
        this.activity = activity;
        this.previewView = previewView;
        ScaleGestureDetector pinch = new ScaleGestureDetector(activity,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        ZoomState zoom = camera != null ? camera.getCameraInfo().getZoomState().getValue() : null;
                        if (zoom != null) onZoom(zoom.getZoomRatio() * detector.getScaleFactor());
                        return true;
                    }
                });
        previewView.setOnTouchListener((v, event) -> pinch.onTouchEvent(event));
    }

    @Override
    public void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        future.addListener(() -> {
            try {
                provider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                provider.unbindAll();
                camera = provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview);
            } catch (Exception e) {
                Logger2.w(XorCipher.decodeToString(new byte[0], new byte[0]), e.getMessage(), e);
            }
        }, ContextCompat.getMainExecutor(activity));
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** A zoom ratio asked for by a pinch or a button. */
    public void onZoom(float ratio) {
        if (camera != null) camera.getCameraControl().setZoomRatio(ratio);
    }

    public void zoomTo(float ratio) {
        onZoom(ratio);
    }

    @Override
    public void release() {
        if (provider != null) provider.unbindAll();
        camera = null;
    }
}

package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

/**
 * Base of the camera screens: shows the screen's layout, then runs the screen's camera controller on the
 * layout's preview (previewView).
 */
public abstract class CameraActivity extends AppCompatActivity {
    private CameraController cameraController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    public abstract int getLayoutId();

    /** Creates the controller on the preview, lets the screen set it up and starts the camera. */
    public void initViews() {
        PreviewView previewView = findViewById(ViewIds6.previewView);
        cameraController = createCameraController(previewView);
        configureController(cameraController);
        cameraController.startCamera();
    }

    public CameraController getCameraController() {
        return cameraController;
    }

    public abstract CameraController createCameraController(PreviewView previewView);

    public void configureController(CameraController controller) {
    }

    public abstract void onScanResultCallback(ScanResult scanResult);

    @Override
    protected void onDestroy() {
        if (cameraController != null) cameraController.release();
        super.onDestroy();
    }
}

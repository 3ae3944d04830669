package unnamed;

import androidx.camera.core.CameraIdentifier;
import androidx.lifecycle.LifecycleOwner;

/** CameraX's LifecycleCameraRepository (package-private in androidx.camera.lifecycle), as far as its key goes. */
public final class CameraRegistry {
    private CameraRegistry() {
    }

    /** A lifecycle camera's key: the lifecycle owner and the camera id. */
    public abstract static class Key {
        public abstract CameraIdentifier getCameraId();

        public abstract LifecycleOwner getLifecycleOwner();
    }
}

// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): binds use cases to a camera for a lifecycle. This host has no camera device: the camera it binds is a
// back camera with a 1x-4x digital zoom and no flash unit, that keeps the zoom and torch state its controls set
// and delivers no frames of its own (ImageAnalysis.deliver hands it one).
package androidx.camera.lifecycle;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ResolutionInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void unbindAll() {
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase.getResolutionSelector() != null && useCase.getResolutionSelector().getResolutionStrategy() != null) {
                Size size = useCase.getResolutionSelector().getResolutionStrategy().getBoundSize();
                useCase.setResolutionInfo(new ResolutionInfo(size));
            }
        }
        return new BoundCamera();
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM;
        }

        @Override
        public float getLinearZoom() {
            return (ratio - MIN_ZOOM) / (MAX_ZOOM - MIN_ZOOM);
        }
    }

    private static final class BoundCamera implements Camera, CameraControl, CameraInfo {
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(new Zoom(MIN_ZOOM));
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(0);

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean on) {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            zoom.postValue(new Zoom(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, ratio))));
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            return setZoomRatio(MIN_ZOOM + linearZoom * (MAX_ZOOM - MIN_ZOOM));
        }

        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateFuture(new FocusMeteringResult());
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public boolean hasFlashUnit() {
            return false;
        }

        @Override
        public boolean isFocusMeteringSupported(FocusMeteringAction action) {
            return false;
        }
    }
}

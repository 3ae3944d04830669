/*
 * Describes a handle to a camera capture session: burst, repeating-request, stop and abort calls,
 * open and close, and the state callback it reports through. StateCallback groups the lifecycle
 * hooks and SessionFactory the session creation calls. SessionParameters holds the executors,
 * handler, clock and timeouts from which it builds a CaptureSessionImpl.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public interface CaptureSessionHandle {
    void abortCaptures() throws CameraAccessException;

    StateCallback getStateCallback();

    CaptureSessionWrapper getSessionProcessor();

    void setCaptureState(int state);

    CameraDevice getDevice();

    void close();

    ListenableFuture getOpenFuture();

    int captureBurst(List requests, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

    void stopRepeating() throws CameraAccessException;

    int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException;

    void finishClose();

    /**
     * Subclasses must implement configured, configure-failed, closed and closing; the active,
     * surface-prepared, idle and ready hooks do nothing unless overridden.
     */
    public abstract class StateCallback {
        public void onActive(CaptureSessionHandle captureSession) {
        }

        public void onSurfacePrepared(CaptureSessionHandle captureSession, Surface surface) {
        }

        public void onSessionIdle(CaptureSessionHandle captureSession) {
        }

        public void onReady(CaptureSessionHandle captureSession) {
        }

        public abstract void onConfigured(CaptureSessionHandle captureSession);

        public abstract void onConfigureFailed(CaptureSessionHandle captureSession);

        public abstract void onClosed(CaptureSessionHandle captureSession);

        public abstract void onSessionClosing(CaptureSessionHandle captureSession);
    }

    public interface SessionFactory {
        Executor getExecutor();

        boolean stop();

        ListenableFuture captureWithTimeout(List requests, long timeoutMillis);

        CaptureSessionConfig createSession(int sessionNumber, List requests, StateCallback stateCallback);

        ListenableFuture openCameraSession(CameraDevice cameraDevice, CaptureSessionConfig sessionConfig,
                List targets);
    }

    /**
     * Bundles what a CaptureSessionImpl needs; every field is final and set once in the
     * constructor.
     */
    public class SessionParameters {
        public final Executor executor;
        public final FrameClock frameClock;
        public final Handler handler;
        public final TypedItemList closeTimeout;
        public final TypedItemList openTimeout;
        public final ScheduledExecutorService scheduledExecutor;

        public SessionParameters(Executor executor, ScheduledExecutorService scheduledExecutorService,
                Handler handler, FrameClock frameClock, TypedItemList list, TypedItemList list2) {
            this.executor = executor;
            this.scheduledExecutor = scheduledExecutorService;
            this.handler = handler;
            this.frameClock = frameClock;
            // The fifth argument is the open timeout and the sixth the close timeout; swapping
            // them at a call site would swap the two timeouts without any error.
            this.openTimeout = list;
            this.closeTimeout = list2;
        }

        public SessionFactory createSession() {
            // Each call builds a new CaptureSessionImpl from the same parameters, passing the open
            // timeout before the close timeout.
            return new CaptureSessionImpl(openTimeout, closeTimeout, frameClock, executor,
                    scheduledExecutor, handler);
        }
    }
}

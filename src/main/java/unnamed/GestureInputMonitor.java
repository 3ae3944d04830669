package unnamed;

import android.hardware.input.InputManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.BatchedInputEventReceiver.SimpleBatchedInputEventReceiver;
import android.view.Choreographer;
import android.view.InputMonitor;

public class GestureInputMonitor {

    /**
     * Owned by this wrapper; dispose() releases it.
     */
    private final InputMonitor mInputMonitor;

    /**
     * Creates an input monitor to listen to the gesture events within the display.
     * @param name Input channel name
     * @param displayId Display to monitor
     */
    public GestureInputMonitor(String name, int displayId) {
        this(InputManager.getInstance().monitorGestureInput(name, displayId));
    }

    private GestureInputMonitor(InputMonitor inputMonitor) {
        this.mInputMonitor = inputMonitor;
    }

    /**
     * Wraps the input monitor stored in the bundle under the given key.
     */
    public static GestureInputMonitor fromBundle(Bundle b, String key) {
        // getParcelable returns null when the key is absent. Every later call on the wrapper would
        // then throw NullPointerException.
        InputMonitor monitor = b.getParcelable(key);
        return new GestureInputMonitor(monitor);
    }

    /**
     * Dispose the input monitor.
     */
    public void dispose() {
        mInputMonitor.dispose();
    }

    /**
     * Creates an event receiver that receives events from the input channel owned by this object.
     *
     * @param looper Specifies the looper to use when invoking callbacks.
     * @param choreographer The choreographer used for vsync synchronization.
     * @param eventHandler The event handler
     */
    public SimpleBatchedInputEventReceiver createReceiver(Looper looper, Choreographer choreographer, SimpleBatchedInputEventReceiver.InputEventListener eventHandler) {
        // Each call creates a new receiver on the same input channel.
        return new SimpleBatchedInputEventReceiver(mInputMonitor.getInputChannel(), looper, choreographer, eventHandler);
    }

    /**
     * Takes all the pointers that are reported by this InputMonitor.
     */
    public void stealPointers() {
        mInputMonitor.pilferPointers();
    }
}

/*
 * No-op base for item event callbacks; subclasses override only the notifications they need.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureResult;

public abstract class EventCallback {
    public void onSelected(int i) {
    }

    public void onItemAdded(int i, CameraCaptureResult itemInfo) {
    }

    public void onItemRemoved(int i, ErrorHolder errorHolder) {
    }

    public void onItemMoved(int i) {
    }
}

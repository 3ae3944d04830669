/*
 * An immutable key that pairs a LifecycleOwner with a CameraIdentifier and serves as a
 * CameraRegistry.Key. The constructor rejects null for either field, so equals, hashCode and
 * toString can use both fields without checks. Equality compares against any CameraRegistry.Key
 * through its getters, not only against this class.
 */
package unnamed;

import androidx.camera.core.CameraIdentifier;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraKey extends CameraRegistry.Key {

    public final LifecycleOwner lifecycleOwner;

    public final CameraIdentifier cameraId;

    public LifecycleCameraKey(LifecycleOwner lifecycleOwner, CameraIdentifier cameraId) {
        if (lifecycleOwner == null) {
            throw new NullPointerException("Null lifecycleOwner");
        }
        this.lifecycleOwner = lifecycleOwner;
        if (cameraId == null) {
            throw new NullPointerException("Null cameraId");
        }
        this.cameraId = cameraId;
    }

    @Override
    public CameraIdentifier getCameraId() {
        return cameraId;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Key implementation whose getters return equal values counts as equal, so such
        // implementations must produce matching hash codes.
        if (o instanceof CameraRegistry.Key) {
            CameraRegistry.Key that = (CameraRegistry.Key) o;
            return this.lifecycleOwner.equals(that.getLifecycleOwner()) && this.cameraId.equals(that.getCameraId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Starting from 1, the value is multiplied by 1000003 and the next field's hash is XORed
        // in, once per field.
        h *= 1000003;
        h ^= lifecycleOwner.hashCode();
        h *= 1000003;
        h ^= cameraId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Key{" +
                "lifecycleOwner=" + lifecycleOwner +
                ", cameraId=" + cameraId +
                "}";
    }

}

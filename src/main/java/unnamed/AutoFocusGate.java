/*
 * Screens camera frames by their capture metadata before pooling: onImage reads each frame's
 * capture result and hands the frame to the ObjectPool's recycle only when autofocus has settled
 * and exposure and white balance have converged. Any other frame goes to the onEvict callback
 * instead.
 */
package unnamed;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraCaptureResults;

public final class AutoFocusGate extends ObjectPool {
   // focus must be locked or passively focused and both other states converged
   public final boolean isAutoFocusConverged(ImageInfo frameInfo) {
      CameraCaptureResult metadata = CameraCaptureResults.retrieveCameraCaptureResult(frameInfo);
      // Only these two focus states count as settled; any other state, such as a scan still in
      // progress, rejects the frame at once.
      if (metadata.getAfState() != AfState.LOCKED_FOCUSED && metadata.getAfState() != AfState.PASSIVE_FOCUSED) {
         return false;
      } else {
         if (metadata.getAeState() != AeState.CONVERGED) {
            return false;
         }

         if (metadata.getAwbState() == AwbState.CONVERGED) {
            return true;
         } else {
            return false;
         }
      }
   }
   public AutoFocusGate(int capacity, EvictionCallback evictCallback) {
      super(capacity, evictCallback);
   }

   /**
    * Each frame takes exactly one of the two paths, so either the pool or the eviction callback
    * ends up owning it.
    */
   public void onImage(ImageProxy image) {
      if (this.isAutoFocusConverged(image.getImageInfo())) {
         super.recycle(image);
      } else {
         this.onEvict.onEvicted(image);
      }

   }
}

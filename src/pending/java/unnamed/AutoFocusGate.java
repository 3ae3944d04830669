package unnamed;

public final class AutoFocusGate extends ObjectPool {
   // focus must be locked or passively focused and both other states converged
   public final boolean isAutoFocusConverged(FrameInfo frameInfo) {
      CaptureMetadata metadata = CaptureMetadatas.from(frameInfo);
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
   public AutoFocusGate(int capacity, EvictCallback evictCallback) {
      super(capacity, evictCallback);
   }

   public void onImage(androidx.camera.core.h image) {
      if (this.isAutoFocusConverged(image.I())) {
         super.recycle(image);
      } else {
         this.onEvict.accept(image);
      }

   }
}

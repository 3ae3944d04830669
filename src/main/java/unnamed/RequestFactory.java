/*
 * Builds an ImageLoadRequest by passing all eight arguments straight to its constructor, adding no
 * checks or defaults.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import java.util.Map;

public class RequestFactory {
   public ImageLoadRequest create(Object model, KeySignature signature, int width, int height, Map transformations, Class resourceClass, Class transcodeClass, Options options) {
      return new ImageLoadRequest(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
   }
}

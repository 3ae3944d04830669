package unnamed;

import java.util.Map;

public class RequestFactory {
   /**
    * Passes every argument unchanged, in order, to the request constructor.
    */
   public ImageLoadRequest create(Object model, KeySignature signature, int width, int height, Map transformations, Class resourceClass, Class transcodeClass, DecodeOptions options) {
      return new ImageLoadRequest(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
   }
}

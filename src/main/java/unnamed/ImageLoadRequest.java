package unnamed;

import com.bumptech.glide.load.Options;
import java.util.Map;

/** One image load as RequestFactory makes it (Glide's EngineKey, package-private in Glide): what is loaded, at what size, how. */
public final class ImageLoadRequest {
    public final Object model;
    public final KeySignature signature;
    public final int width;
    public final int height;
    public final Map transformations;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final Options options;

    public ImageLoadRequest(Object model, KeySignature signature, int width, int height, Map transformations, Class resourceClass, Class transcodeClass, Options options) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformations = transformations;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.options = options;
    }
}

/*
 * A Glide cache Key that also turns a resource into another one for a target width and height,
 * using the given context.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

abstract public interface ResourceTransformation extends Key {
    abstract public Resource transform(Context context, Resource resource, int width, int height);
}

/*
 * Glide resource decoder that, by default, accepts every Drawable source and hands it back wrapped
 * in a DrawableResource without reading, decoding or scaling it.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

/**
 * A decoder that wraps a {@link Drawable} source as a resource without decoding it.
 */
public class DrawableDecoder implements ResourceDecoder {
    @Override
    public Resource decode(Object source, int width, int height,
            Options options) {
        // The untyped ResourceDecoder entry point casts the source and defers to decodeDrawable,
        // so an override of decodeDrawable changes the result here too.
        return this.decodeDrawable((Drawable) source, width, height, options);
    }

    @Override
    public boolean handles(Object source, Options options) {
        return this.acceptsDrawable((Drawable) source, options);
    }

    public Resource decodeDrawable(Drawable source, int width, int height,
            Options options) {
        // Width, height and options are ignored; the drawable is wrapped exactly as given.
        return DrawableResource.wrap(source);
    }

    public boolean acceptsDrawable(Drawable source, Options options) {
        return true;
    }
}

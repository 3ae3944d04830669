package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A decoder that wraps a {@link Drawable} source as a resource without decoding it.
 */
public class DrawableDecoder implements ResourceDecoder {
    @Override
    public DecodedResource decode(Object source, int width, int height,
            DecodeOptions options) {
        return this.decodeDrawable((Drawable) source, width, height, options);
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        return this.acceptsDrawable((Drawable) source, options);
    }

    public DecodedResource decodeDrawable(Drawable source, int width, int height,
            DecodeOptions options) {
        return DrawableResource.wrap(source);
    }

    public boolean acceptsDrawable(Drawable source, DecodeOptions options) {
        return true;
    }
}

/*
 * A media3 decoder output buffer that also carries a public Bitmap field.
 */
package unnamed;

import androidx.media3.decoder.DecoderOutputBuffer;

import android.graphics.Bitmap;

public abstract class ImageItemBase extends DecoderOutputBuffer {
    public Bitmap bitmap;
}

/*
 * Holds a decoder input buffer and a format between uses; reset drops both references back to
 * null.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.decoder.DecoderInputBuffer;

public final class ReusableHolder {
    public DecoderInputBuffer noSamplesBuffer;
    public Format format;

    public ReusableHolder() {
    }

    public void reset() {
        this.noSamplesBuffer = null;
        this.format = null;
    }
}

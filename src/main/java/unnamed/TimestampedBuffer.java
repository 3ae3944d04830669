/*
 * DecoderInputBuffer subclass that carries one extra mutable timestampUs field.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public class TimestampedBuffer extends DecoderInputBuffer {
    public long timestampUs;

    public TimestampedBuffer() {
        super(1);
    }
}

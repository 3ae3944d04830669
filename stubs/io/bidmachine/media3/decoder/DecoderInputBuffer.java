// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.decoder.DecoderInputBuffer: androidx.media3's DecoderInputBuffer.
package io.bidmachine.media3.decoder;

public class DecoderInputBuffer extends androidx.media3.decoder.DecoderInputBuffer {
    public DecoderInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}

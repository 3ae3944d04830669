// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.extractor.SeekMap: androidx.media3's SeekMap.
package io.bidmachine.media3.extractor;

public interface SeekMap extends androidx.media3.extractor.SeekMap {
}

// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.extractor.text.Subtitle: androidx.media3's Subtitle.
package io.bidmachine.media3.extractor.text;

public interface Subtitle extends androidx.media3.extractor.text.Subtitle {
}

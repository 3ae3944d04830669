// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.extractor.ExtractorInput: androidx.media3's ExtractorInput.
package io.bidmachine.media3.extractor;

public interface ExtractorInput extends androidx.media3.extractor.ExtractorInput {
}

// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.extractor.ts.TsExtractor: androidx.media3's TS
// packet size.
package io.bidmachine.media3.extractor.ts;

public final class TsExtractor {
    public static final int TS_PACKET_SIZE = androidx.media3.extractor.ts.TsExtractor.TS_PACKET_SIZE;

    private TsExtractor() {
    }
}

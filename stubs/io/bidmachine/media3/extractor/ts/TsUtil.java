// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.extractor.ts.TsUtil: hands on to androidx.media3's
// TsUtil.
package io.bidmachine.media3.extractor.ts;

import io.bidmachine.media3.common.util.ParsableByteArray;

public final class TsUtil {
    private TsUtil() {
    }

    public static int findSyncBytePosition(byte[] data, int startPosition, int limitPosition) {
        return androidx.media3.extractor.ts.TsUtil.findSyncBytePosition(data, startPosition, limitPosition);
    }

    public static long readPcrFromPacket(ParsableByteArray packetBuffer, int startOfPacket, int pcrPid) {
        return androidx.media3.extractor.ts.TsUtil.readPcrFromPacket(packetBuffer.array, startOfPacket, pcrPid);
    }
}

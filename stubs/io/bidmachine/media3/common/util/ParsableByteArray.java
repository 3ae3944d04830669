// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.common.util.ParsableByteArray: hands on to the
// androidx.media3 ParsableByteArray it holds.
package io.bidmachine.media3.common.util;

public final class ParsableByteArray {
    public final androidx.media3.common.util.ParsableByteArray array = new androidx.media3.common.util.ParsableByteArray();

    public int bytesLeft() {
        return array.bytesLeft();
    }

    public String readString(int length) {
        return array.readString(length);
    }
}

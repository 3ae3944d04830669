// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.common.util.ParsableByteArray: hands on to the
// androidx.media3 ParsableByteArray it holds.
package io.bidmachine.media3.common.util;

public final class ParsableByteArray {
    /**
     * Starts empty; unlike media3, no constructor takes a size or bytes: use reset.
     */
    public final androidx.media3.common.util.ParsableByteArray array = new androidx.media3.common.util.ParsableByteArray();

    public int bytesLeft() {
        return array.bytesLeft();
    }

    public String readString(int length) {
        return array.readString(length);
    }

    public void reset(int limit) {
        array.reset(limit);
    }

    public void reset(byte[] data) {
        array.reset(data);
    }

    public byte[] getData() {
        return array.getData();
    }

    public int limit() {
        return array.limit();
    }

    public int getPosition() {
        return array.getPosition();
    }

    public void setPosition(int position) {
        array.setPosition(position);
    }
}

// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.common.C: androidx.media3's constants.
package io.bidmachine.media3.common;

public final class C {
    public static final long TIME_UNSET = androidx.media3.common.C.TIME_UNSET;
    public static final int LENGTH_UNSET = androidx.media3.common.C.LENGTH_UNSET;
    public static final int POSITION_UNSET = androidx.media3.common.C.INDEX_UNSET;
    public static final int RESULT_END_OF_INPUT = androidx.media3.common.C.RESULT_END_OF_INPUT;
    public static final long MICROS_PER_SECOND = androidx.media3.common.C.MICROS_PER_SECOND;
    public static final int BUFFER_FLAG_KEY_FRAME = androidx.media3.common.C.BUFFER_FLAG_KEY_FRAME;

    private C() {
    }
}

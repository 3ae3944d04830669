// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.common.util.Util: hands on to androidx.media3's Util.
package io.bidmachine.media3.common.util;

public final class Util {
    public static final byte[] EMPTY_BYTE_ARRAY = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;

    private Util() {
    }

    public static String formatInvariant(String format, Object... args) {
        return androidx.media3.common.util.Util.formatInvariant(format, args);
    }

    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return androidx.media3.common.util.Util.binarySearchCeil(array, value, inclusive, stayInBounds);
    }

    public static <T> T castNonNull(T value) {
        return androidx.media3.common.util.Util.castNonNull(value);
    }
}

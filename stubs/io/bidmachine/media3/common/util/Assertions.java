// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.common.util.Assertions: hands on to androidx.media3's.
package io.bidmachine.media3.common.util;

public final class Assertions {
    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }

    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }

    public static <T> T checkNotNull(T reference) {
        return androidx.media3.common.util.Assertions.checkNotNull(reference);
    }

    public static <T> T checkStateNotNull(T reference) {
        return androidx.media3.common.util.Assertions.checkStateNotNull(reference);
    }
}

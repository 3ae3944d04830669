// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.common.util.Consumer: androidx.media3's Consumer.
package io.bidmachine.media3.common.util;

public interface Consumer<T> extends androidx.media3.common.util.Consumer<T> {
}

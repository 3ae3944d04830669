// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.common.util.HandlerWrapper: androidx.media3's HandlerWrapper.
package io.bidmachine.media3.common.util;

public interface HandlerWrapper extends androidx.media3.common.util.HandlerWrapper {
}

// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.datasource.TransferListener: androidx.media3's listener.
package io.bidmachine.media3.datasource;

public interface TransferListener extends androidx.media3.datasource.TransferListener {
}

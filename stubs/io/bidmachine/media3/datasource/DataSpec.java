// Stands in for BidMachine's repackaged media3 io.bidmachine.media3.datasource.DataSpec: carries the androidx.media3 DataSpec it stands for.
package io.bidmachine.media3.datasource;

public final class DataSpec {
    public final androidx.media3.datasource.DataSpec spec;

    public DataSpec(androidx.media3.datasource.DataSpec spec) {
        this.spec = spec;
    }
}

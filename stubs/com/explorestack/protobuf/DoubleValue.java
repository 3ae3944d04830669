// Stands in for BidMachine's repackaged protobuf runtime (com.explorestack.protobuf), which no registry serves:
// only the members the app calls; the work is handed on to the served com.google.protobuf:protobuf-java.
package com.explorestack.protobuf;

/** The well-known DoubleValue wrapper message. */
public final class DoubleValue {
    private final com.google.protobuf.DoubleValue message;

    private DoubleValue(com.google.protobuf.DoubleValue message) {
        this.message = message;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final com.google.protobuf.DoubleValue.Builder builder = com.google.protobuf.DoubleValue.newBuilder();

        public Builder setValue(double value) {
            builder.setValue(value);
            return this;
        }

        public DoubleValue build() {
            return new DoubleValue(builder.build());
        }
    }
}

// Stands in for BidMachine's repackaged protobuf runtime (com.explorestack.protobuf), which no registry serves:
// only the members the app calls; the work is handed on to the served com.google.protobuf:protobuf-java.
package com.explorestack.protobuf;

/** The well-known UInt32Value wrapper message. */
public final class UInt32Value {
    private final com.google.protobuf.UInt32Value message;

    private UInt32Value(com.google.protobuf.UInt32Value message) {
        this.message = message;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final com.google.protobuf.UInt32Value.Builder builder = com.google.protobuf.UInt32Value.newBuilder();

        public Builder setValue(int value) {
            builder.setValue(value);
            return this;
        }

        public UInt32Value build() {
            return new UInt32Value(builder.build());
        }
    }
}

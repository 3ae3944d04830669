// Stands in for BidMachine's repackaged protobuf runtime (com.explorestack.protobuf), which no registry serves:
// only the members the app calls; the work is handed on to the served com.google.protobuf:protobuf-java.
package com.explorestack.protobuf;

/** The well-known StringValue wrapper message. */
public final class StringValue {
    private final com.google.protobuf.StringValue message;

    private StringValue(com.google.protobuf.StringValue message) {
        this.message = message;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final com.google.protobuf.StringValue.Builder builder = com.google.protobuf.StringValue.newBuilder();

        public Builder setValue(String value) {
            builder.setValue(value);
            return this;
        }

        public StringValue build() {
            return new StringValue(builder.build());
        }
    }
}

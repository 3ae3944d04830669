// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;

import java.util.Map;

/** BidMachine's waterfall messages: a GAM ad unit's request settings and a result's estimated price. */
public final class Waterfall {
    private Waterfall() {
    }

    public static final class Configuration {
        public static final class AdUnit {
            private final String requestAgent;
            private final Map<String, String> customTargeting;

            public AdUnit(String requestAgent, Map<String, String> customTargeting) {
                this.requestAgent = requestAgent;
                this.customTargeting = customTargeting;
            }

            public String getRequestAgent() {
                return requestAgent;
            }

            /**
             * Gives the map passed in, null included; a protobuf map getter never gives null.
             */
            public Map<String, String> getCustomTargetingMap() {
                return customTargeting;
            }
        }
    }

    public static final class Result {
        public static final class EstimatedPrice {
            private final DoubleValue value;
            private final StringValue currency;
            private final UInt32Value precision;

            private EstimatedPrice(Builder builder) {
                this.value = builder.value;
                this.currency = builder.currency;
                this.precision = builder.precision;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private DoubleValue value;
                private StringValue currency;
                private UInt32Value precision;

                /**
                 * Stores null as given; a generated protobuf builder setter throws
                 * NullPointerException on null.
                 */
                public Builder setValue(DoubleValue value) {
                    this.value = value;
                    return this;
                }

                public Builder setCurrency(StringValue currency) {
                    this.currency = currency;
                    return this;
                }

                public Builder setPrecision(UInt32Value precision) {
                    this.precision = precision;
                    return this;
                }

                public EstimatedPrice build() {
                    return new EstimatedPrice(this);
                }
            }
        }
    }
}

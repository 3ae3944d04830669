// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.init;

/** Why an init fetch failed. */
public abstract class InitFailure {
    public static final class HttpFailure extends InitFailure {
        private final int statusCode;

        public HttpFailure(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}

// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal;

/** A value or the error that stopped it. */
public abstract class Result {
    public static final class Failure extends Result {
        private final Object error;

        public Failure(Object error) {
            this.error = error;
        }

        public Object getError() {
            return error;
        }
    }
}

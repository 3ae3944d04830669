/*
 * Keeps a result's status, message and duration in final fields and returns them through
 * AuthResult's getters. Its Builder collects the same three values through chained setters, each
 * returning the builder, and build copies whatever has been set into a new immutable result.
 */
package unnamed;

/** AuthResult's value class: status, message and duration, set through its Builder. */
final class AuthResultImpl extends AuthResult {
    private final Status status;
    private final String message;
    private final long durationMs;

    private AuthResultImpl(Status status, String message, long durationMs) {
        this.status = status;
        this.message = message;
        this.durationMs = durationMs;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public long getDurationMs() {
        return durationMs;
    }

    static final class Builder extends AuthResult.Builder {
        private Status status;
        private String message;
        /**
         * Unset values stay at their defaults: build passes null for a missing status or message
         * and 0 for a missing duration, with no check.
         */
        private long durationMs;

        @Override
        public AuthResult.Builder setStatus(Status status) {
            this.status = status;
            return this;
        }

        @Override
        public AuthResult.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public AuthResult.Builder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        @Override
        public AuthResult build() {
            return new AuthResultImpl(status, message, durationMs);
        }
    }
}

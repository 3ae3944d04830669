// Stands in for Google Identity's sign-in request (play-services-auth, not served): the builder members the
// credential-request converter calls; the request only keeps its two switches, as nothing here signs in.
package com.google.android.gms.auth.api.identity;

public final class BeginSignInRequest {
    private final boolean autoSelectEnabled;
    private final boolean preferImmediatelyAvailableCredentials;

    private BeginSignInRequest(boolean autoSelectEnabled, boolean preferImmediatelyAvailableCredentials) {
        this.autoSelectEnabled = autoSelectEnabled;
        this.preferImmediatelyAvailableCredentials = preferImmediatelyAvailableCredentials;
    }

    public static final class Builder {
        private boolean autoSelectEnabled;
        private boolean preferImmediatelyAvailableCredentials;

        public Builder setAutoSelectEnabled(boolean enabled) {
            this.autoSelectEnabled = enabled;
            return this;
        }

        public Builder setPreferImmediatelyAvailableCredentials(boolean prefer) {
            this.preferImmediatelyAvailableCredentials = prefer;
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest(autoSelectEnabled, preferImmediatelyAvailableCredentials);
        }
    }
}

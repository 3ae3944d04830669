// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.publisher;

/** The mediation the publisher loads Moloco through. */
public final class MediationInfo {
    private final String name;

    public MediationInfo(String name) {
        this.name = name;
    }
}

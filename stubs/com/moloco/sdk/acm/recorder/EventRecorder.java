// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.acm.recorder;

/** Records the timing of one SDK operation. */
public interface EventRecorder {
}

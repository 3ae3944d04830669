/*
 * Defines, continuation-style, how init retries are timed: each method takes a Continuation and
 * returns an Object.
 */
package com.moloco.sdk.internal.services.init;

import unnamed.Continuation;

public interface BackoffScheduler {
    /**
     * Receives the failure and the number of the attempt that failed.
     */
    public Object scheduleRetry(InitFailure failure, long failedAttempt, Continuation continuation);

    public Object delay(long durationMs, Continuation continuation);
}

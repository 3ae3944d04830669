/*
 * Requests the SDK init response from an endpoint with mediation details, recording events and
 * finishing through a Continuation.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.EventRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import unnamed.Continuation;

/**
 * Fetches SDK init responses.
 */
public interface InitRequester {
    public Object requestInit(String endpoint, MediationInfo mediationInfo, EventRecorder closeableRecorder, Continuation continuation);
}

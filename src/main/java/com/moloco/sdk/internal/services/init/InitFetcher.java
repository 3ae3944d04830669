/*
 * Fetches the init response from a given endpoint with mediation details, or fetches the default
 * init, each continuation-style.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.publisher.MediationInfo;

import unnamed.Continuation;

/**
 * Fetches the SDK init response.
 */
public interface InitFetcher {
    public Object fetchInit(final String endpointUrl, MediationInfo mediationInfo, Continuation continuation);

    public Object fetchDefaultInit(Continuation continuation);
}

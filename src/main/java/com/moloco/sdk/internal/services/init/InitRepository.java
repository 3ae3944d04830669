/*
 * Loads, fetches and stores the SDK init response; every operation takes request parameters and an
 * event recorder where needed and finishes through a Continuation. Factory.create builds the
 * implementation from SharedPreferences, which holds the stored response, together with the IO
 * dispatcher.
 */
package com.moloco.sdk.internal.services.init;

import android.content.SharedPreferences;

import com.moloco.sdk.Init$SDKInitResponse;
import com.moloco.sdk.acm.recorder.EventRecorder;
import com.moloco.sdk.internal.scheduling.DispatcherProviders;

import unnamed.Continuation;

/**
 * SDK init repository exposing fetch, store, and load operations.
 */
public interface InitRepository {
    /**
     * Companion aliases the factory singleton so callers write
     * InitRepository.Companion.create(prefs).
     */
    Factory Companion = Factory.INSTANCE;

    public Object loadInitData(InitRequestParams initRequestParams, EventRecorder closeableRecorder, Continuation continuation);

    public Object loadStoredInit(Continuation continuation);

    public Object fetchInitData(InitRequestParams initRequestParams, EventRecorder closeableRecorder, Continuation continuation);

    /**
     * Takes the response to store together with the request parameters and recorder from the same
     * request.
     */
    public Object storeInitResponse(InitRequestParams initRequestParams, EventRecorder closeableRecorder, Init$SDKInitResponse sdkInitResponse, Continuation continuation);

    public final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final InitRepository create(SharedPreferences sharedPreferences) {
            // Runs repository work on the IO dispatcher from DispatcherProviders; each call
            // returns a new repository over the given preferences.
            return new InitRepositoryImpl(sharedPreferences, DispatcherProviders.get().getIo());
        }
    }
}

// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.init;

import android.content.SharedPreferences;

import com.moloco.sdk.Init$SDKInitResponse;
import com.moloco.sdk.acm.recorder.EventRecorder;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.Continuation;

/** Keeps the init response in the preferences; the stand-in fetches nothing, so there is none. */
public final class InitRepositoryImpl implements InitRepository {
    private final SharedPreferences preferences;
    private final CoroutineDispatcher dispatcher;

    public InitRepositoryImpl(SharedPreferences preferences, CoroutineDispatcher dispatcher) {
        this.preferences = preferences;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object loadInitData(InitRequestParams params, EventRecorder recorder, Continuation continuation) {
        return null;
    }

    @Override
    public Object loadStoredInit(Continuation continuation) {
        return null;
    }

    @Override
    public Object fetchInitData(InitRequestParams params, EventRecorder recorder, Continuation continuation) {
        return null;
    }

    @Override
    public Object storeInitResponse(InitRequestParams params, EventRecorder recorder, Init$SDKInitResponse response, Continuation continuation) {
        return null;
    }
}

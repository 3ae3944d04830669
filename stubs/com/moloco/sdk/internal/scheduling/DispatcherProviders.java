// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers the SDK runs its work on. */
public final class DispatcherProviders {
    private static final DispatcherProviders INSTANCE = new DispatcherProviders();

    public static DispatcherProviders get() {
        return INSTANCE;
    }

    public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }
}

// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.config.handlers;

import com.moloco.sdk.Init$SDKInitResponse;

/** Turns one part of the init response into the config object of its class. */
public interface ConfigHandler {
    Class getConfigClass();

    Object handle(Init$SDKInitResponse initResponse);
}

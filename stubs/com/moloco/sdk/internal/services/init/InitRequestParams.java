// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.init;

/** What an init request is made with. */
public final class InitRequestParams {
}

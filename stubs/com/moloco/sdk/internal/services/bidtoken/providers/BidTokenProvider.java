// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.bidtoken.providers;

/** One source of the signals a bid token carries. */
public interface BidTokenProvider {
}

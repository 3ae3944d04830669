// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.core.api;

/** What a network asks the app to confirm before a download; the stand-in asks nothing. */
public class TUNetworkConfirmInfo {
}

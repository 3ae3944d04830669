// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.splashad.api;

/** What the SDK tells of a splash ad's dismissal; the stand-in tells nothing more. */
public class TUSplashAdExtraInfo {
}

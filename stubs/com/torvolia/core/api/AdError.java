// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.core.api;

/** Why a load or a show failed: the network's code and its description. */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "code: " + code + ", desc: " + desc;
    }
}

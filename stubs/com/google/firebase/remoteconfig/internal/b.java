// Stand-in for Firebase Remote Config's ConfigContainer under the shrunk name the code calls (firebase-config is
// not served): a container made from its stored JSON (b(JSONObject)), written back as that JSON (toString()).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class b {
    private final JSONObject json;

    private b(JSONObject json) {
        this.json = json;
    }

    public static b b(JSONObject json) {
        return new b(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

/*
 * Supplies a Ktor HTTP client engine factory backed by the Android engine, shared as the single
 * INSTANCE; create applies the caller's settings to a new config and builds the engine from it.
 */
package unnamed;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.HttpClientEngineFactory;
import io.ktor.client.engine.android.AndroidClientEngine;
import io.ktor.client.engine.android.AndroidEngineConfig;
import kotlin.jvm.functions.Function1;

public final class AndroidPlatform implements HttpClientEngineFactory {
    public static final AndroidPlatform INSTANCE = new AndroidPlatform();

    @Override // io.ktor.client.engine.HttpClientEngineFactory
    public HttpClientEngine create(Function1 function1) {
        AndroidEngineConfig platformBuilder = new AndroidEngineConfig();
        // The caller's configuration block runs on a fresh AndroidEngineConfig before the engine
        // is constructed, so whatever it sets is in place when AndroidClientEngine reads the
        // config.
        function1.invoke(platformBuilder);
        return new AndroidClientEngine(platformBuilder);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AndroidPlatform;
    }

    public int hashCode() {
        // A fixed hash stays consistent with equals, which treats every AndroidPlatform as equal
        // to every other.
        return 885084173;
    }

    public String toString() {
        return "Android";
    }
}

/*
 * Holds two protobuf runtimes. The default one is built directly from q. The other is created
 * reflectively from p once, during class initialization, and is null if that fails. getRuntime
 * hands out the reflective one or throws.
 */
package unnamed;

import com.explorestack.protobuf.o;
import com.explorestack.protobuf.p;
import com.explorestack.protobuf.q;

public abstract class ProtobufRuntimes {
    public static final o DEFAULT_RUNTIME = new q();
    /**
     * Static fields initialize in order, so DEFAULT_RUNTIME exists before loadRuntime runs.
     */
    public static final o runtime = loadRuntime();

    public static o getRuntime() {
        o loaded = runtime;
        if (loaded != null) {
            return loaded;
        } else {
            // Reached only when loadRuntime returned null at class load.
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
    }

    public static o getDefaultRuntime() {
        return DEFAULT_RUNTIME;
    }

    public static o loadRuntime() {
        try {
            // reading the field makes sure class p is initialized first
            int ignored = p.b;
            o runtime = (o) p.class.getDeclaredConstructor().newInstance();
            return runtime;
        } catch (Exception e) {
            return null;
        }
    }
}

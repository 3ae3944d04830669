/*
 * Builds a ConfigSet by running a caller-supplied lambda on a new builder; empty ignores its layer
 * and returns the default LayerConfig.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class BuilderDsl {
    public static final LayerConfig empty(Layer layer) {
        return LayerConfig.defaultInstance();
    }

    public static final ConfigSet build(Function1 builder) {
        ConfigSet.Builder builder2 = new ConfigSet.Builder();
        builder.invoke(builder2);
        return builder2.build();
    }

}

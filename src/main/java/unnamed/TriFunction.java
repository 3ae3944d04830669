package unnamed;

import kotlin.jvm.functions.Function3;

// A three-argument function (a composable lambda with a receiver: scope, composer, changed flags).
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}

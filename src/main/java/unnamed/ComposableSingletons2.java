/*
 * Holds one composable lambda that the static initializer builds once from
 * ComposableSingletonsLambda1 with key 1941110855 and tracked set to false, so every caller shares
 * that same instance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();
    public static Function3 lambda1;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(
                1941110855,
                false,
                ComposableSingletonsLambda1.INSTANCE
        );
    }


    public final Function3 getLambda1() {
        return lambda1;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// The Compose runtime's composable lambdas (ComposableLambdaKt), as the project's Java Compose code names them; the
// lambda is handed back as the function type the receiving composable declares (a ComposableLambda is each of them).
@SuppressWarnings("unchecked")
public final class ComposableLambdas {
    public static <T> T composableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    public static <T> T composableLambdaInstance(int key, boolean tracked, Object block) {
        return (T) ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}

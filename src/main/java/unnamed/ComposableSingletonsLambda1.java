/*
 * Supplies the body of a composable lambda whose receiver is an AnimatedContentScope. invoke
 * unboxes its three arguments, calls Content and returns Unit.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposableSingletonsLambda1 implements Function3 {

    public static final ComposableSingletonsLambda1 INSTANCE = new ComposableSingletonsLambda1();

    public final void Content(AnimatedContentScope scope, Composer $composer, int $changed) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The lambda skips only when the change bits match and the composer allows skipping. For
        // example, $changed 16 gives 16 & 17 = 16, so it skips, while 17 gives 17 and the body
        // runs.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key is the same key that ComposableSingletons2 passes when it builds
                // the lambda.
                ComposerKt.traceEventStart(1941110855, $changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        this.Content((AnimatedContentScope) p0, (Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;

public final class ComposableSingletonsLambda1 implements ComposableBlock {

    public static final ComposableSingletonsLambda1 INSTANCE = new ComposableSingletonsLambda1();

    public final void Content(ContentScope scope, Composer $composer, int $changed) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (($changed & 17) == 16 && $composer.b()) {
            $composer.n();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1941110855, $changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        this.Content((ContentScope) p0, (Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }
}

/*
 * Emits one composable screen: when changed is 0 and restartComposer.b() is true, only n() is
 * called. Otherwise it applies the current MaterialTheme, obtains a no-op action held by the
 * composer and renders ActionContent with it, wrapped in trace events while tracing is active. In
 * both cases it registers recomposeScreen so later passes re-enter this function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ComposeScreens {
    public static final void ComposeScreen(Composer composer, int changed) {
        Composer restartComposer = composer.A(-291656120);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (changed == 0 && restartComposer.b()) {
            restartComposer.n();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-291656120, changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            MaterialThemeAccess.INSTANCE.current(restartComposer, MaterialThemeAccess.DEFAULT).apply();
            restartComposer.s(1849434622);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // A new no-op lambda is created only when M() returns the a_5.a() value; it is then
            // given to F, and later passes reuse what M() returns.
            Object cached = restartComposer.M();
            if (cached == Composer.a_5.a()) {
                cached = (Function0) ()
                        -> emptyAction();
                restartComposer.F(cached);
            }
            Function0 onAction = (Function0) cached;
            restartComposer.p();
            ActionContent.render(onAction, restartComposer, 6);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        ScopeUpdate scopeUpdate = restartComposer.C();
        if (scopeUpdate != null) {
            // The registered lambda captures the original changed value and forwards the new
            // composer and flags.
            scopeUpdate.updateScope((nextComposer, flags)
                    -> recomposeScreen(changed, (Composer) nextComposer, ((Integer) flags).intValue()));
        }
    }

    public static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    public static final Unit recomposeScreen(int changed, Composer composer, int flags) {
        // Sets bit 0 before updateChangedFlags runs; for example, changed 0 is passed in as 1.
        ComposeScreen(composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

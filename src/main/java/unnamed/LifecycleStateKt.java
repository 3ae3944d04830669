/*
 * Tracks the Android Lifecycle state inside Compose. rememberLifecycleState reads the lifecycle of
 * the LocalLifecycleOwner in scope and keeps its state in a remembered snapshot MutableState. A
 * DisposableEffect observer writes each event's target state into that MutableState, which
 * recomposes its readers. provideLifecycleState publishes the value through the
 * LocalLifecycleState composition local around a content lambda, and currentLifecycleState reads
 * it back; a read with no provider above it reaches missingLifecycleState, which throws.
 * findLifecycleOwner is a separate helper that walks ContextWrapper chains.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class LifecycleStateKt {
    /**
     * Structural equality means that providing an equal state again does not invalidate readers;
     * the default factory throws, so consumers must sit under provideLifecycleState.
     */
    public static final ProvidableCompositionLocal LocalLifecycleState = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), LifecycleStateKt::missingLifecycleState);

    public static final Lifecycle.State missingLifecycleState() {
        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}).toString());
    }

    public static final void provideLifecycleState(final Function2 content, Composer composer, final int changed) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Composer restartComposer = composer.startRestartGroup(-1413433645);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // When bits 1 and 2 of changed (mask 6) are clear, the composer is asked whether content
        // changed, and 4 (changed) or 2 (same) is recorded; e.g. changed 0 with the same content
        // gives dirty 2.
        int dirty = (changed & 6) == 0 ? (restartComposer.changedInstance(content) ? 4 : 2) | changed : changed;
        // The body is skipped only when the low two bits equal 2 (argument unchanged) and the
        // composer is skipping; e.g. dirty 2 while skipping goes to skipToGroupEnd.
        if ((dirty & 3) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1413433645, dirty, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // Content runs inside a remembered composable lambda, so the same lambda instance is
            // reused across recompositions while the provided lifecycle state changes.
            CompositionLocalKt.CompositionLocalProvider(LocalLifecycleState.provides(rememberLifecycleState(restartComposer, 0)), (Function2) ComposableLambdaKt.rememberComposableLambda(382368659, true, new Function2() {
                public final void invokeContent(Composer composer2, int changed2) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(382368659, changed2, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                        }
                        // Content receives changed flags 0 and so makes its own skip decision.
                        content.invoke(composer2, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer2.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invokeContent((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            // A non-null scope gets a restart lambda, so an invalidation reruns
            // provideLifecycleState with the same content and original flags.
            scopeUpdate.updateScope((composer2, changed2) -> provideLifecycleStateRecompose(content, changed, composer2, (int) changed2));
        }
    }

    public static final Unit provideLifecycleStateRecompose(Function2 content, int changed, Composer composer, int changed2) {
        // Bit 0 is ORed into the original flags before updateChangedFlags adjusts them for the
        // restart.
        provideLifecycleState(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reads the nearest provided LocalLifecycleState inside a replace group; with no provider in
     * scope, the local's default factory throws.
     */
    public static final Lifecycle.State currentLifecycleState(Composer composer, int changed) {
        composer.startReplaceGroup(-1960680280);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1960680280, changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Lifecycle.State state = (Lifecycle.State) composer.consume(LocalLifecycleState);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return state;
    }

    /**
     * Recursively unwraps ContextWrapper layers until it finds a context that is itself a
     * LifecycleOwner; it returns null for null, or for a chain that ends in a context that is
     * neither.
     */
    public static final LifecycleOwner findLifecycleOwner(Context context) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (context instanceof LifecycleOwner) {
            return (LifecycleOwner) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            return findLifecycleOwner(baseContext);
        }
        return null;
    }

    public static final Lifecycle.State rememberLifecycleState(Composer composer, int changed) {
        composer.startReplaceGroup(-1647267576);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1647267576, changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        ProvidableCompositionLocal<LifecycleOwner> localLifecycleOwner = AndroidCompositionLocals_androidKt.getLocalLifecycleOwner();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        final Lifecycle lifecycle = composer.consume(localLifecycleOwner).getLifecycle();
        composer.startReplaceGroup(5004770);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // A different lifecycle instance, or the first composition, replaces the remembered state;
        // it is seeded with getCurrentState so the first frame is right before any event arrives.
        boolean lifecycleChanged = composer.changed(lifecycle);
        Object remembered = composer.rememberedValue();
        if (lifecycleChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(lifecycle.getCurrentState(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        final MutableState state = (MutableState) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1633490746);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The effect lambda is rebuilt when either the state object or the lifecycle instance
        // changes, so it captures the current pair.
        boolean inputsChanged = composer.changed(state) | composer.changedInstance(lifecycle);
        Object effect = composer.rememberedValue();
        if (inputsChanged || effect == Composer.Companion.getEmpty()) {
            effect = (Function1<DisposableEffectScope, DisposableEffectResult>) scope -> observeLifecycle(lifecycle, state, scope);
            composer.updateRememberedValue(effect);
        }
        Function1 function = (Function1) effect;
        composer.endReplaceGroup();
        // Keyed on lifecycle: when the lifecycle changes or composition is left, the previous
        // ObserverDisposable removes the old observer before any new one is registered.
        EffectsKt.DisposableEffect(lifecycle, function, composer, 0);
        // Reading the snapshot value during composition subscribes this scope, so observer writes
        // trigger recomposition.
        Lifecycle.State current = getStateValue(state);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return current;
    }

    public static final Lifecycle.State getStateValue(MutableState state) {
        return (Lifecycle.State) state.getValue();
    }

    public static final void setStateValue(MutableState state, Lifecycle.State value) {
        state.setValue(value);
    }

    /**
     * addObserver dispatches catch-up events up to the lifecycle's current state, so the state is
     * brought in line at once; the returned disposable undoes this registration.
     */
    public static final DisposableEffectResult observeLifecycle(Lifecycle lifecycle, MutableState state, DisposableEffectScope scope) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        LifecycleEventObserver observer = (owner, event) -> onLifecycleEvent(state, owner, event);
        lifecycle.addObserver(observer);
        return new ObserverDisposable(lifecycle, observer);
    }

    public static final void onLifecycleEvent(MutableState state, LifecycleOwner owner, Lifecycle.Event event) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // getTargetState gives the state that an event leads into, e.g. ON_START gives STARTED,
        // ON_STOP gives CREATED, and ON_DESTROY gives DESTROYED.
        setStateValue(state, event.getTargetState());
    }
}

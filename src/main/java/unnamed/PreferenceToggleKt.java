/*
 * Two Compose helpers pass a value back through Navigation saved state. rememberToggleCallback
 * returns a remembered callback that stores its argument in the previous back stack entry's
 * SavedStateHandle and then pops the back stack. PreferenceToggle observes a key in the current
 * entry's SavedStateHandle as state. In a SideEffect after composition it passes a non-null value
 * to onToggle and removes the key. A remembered flag stops it from firing again while that state
 * lives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.lifecycle.SavedStateHandle;

import app.torritor.ui.preferences.PreferenceLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PreferenceToggleKt {
    public static final void PreferenceToggle(final Function1 onToggle, Composer composer, final int $changed) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        Composer $composer = composer.startRestartGroup(-1280647896);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        int $dirty = $changed;
        // When the caller gave no info in bits 2 and 4, record 4 for a new onToggle instance or 2
        // for the same one.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(onToggle) ? 4 : 2;
        }
        // Example: $changed 0 with the same instance gives dirty 2, and 2 & 3 == 2, so a skipping
        // composer jumps to the group end; a new instance gives 4 and the body runs.
        if (($dirty & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1280647896, $dirty, -1,
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // Updated state lets the remembered effect call the newest onToggle without being
            // rebuilt for it.
            State note = SnapshotStateKt.rememberUpdatedState(onToggle, $composer, $dirty & 14);
            $composer.startReplaceableGroup(1849434622);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Object it$iv = $composer.rememberedValue();
            Composer.Companion this_$iv = Composer.Companion;
            State uiPref = null;
            // On first composition the slot holds the Empty sentinel, so the handled flag starts
            // false and is remembered afterwards.
            if (it$iv == this_$iv.getEmpty()) {
                it$iv = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(it$iv);
            }
            MutableState this_$iv$iv = (MutableState) it$iv;
            $composer.endReplaceableGroup();
            CompositionLocal localNavController = PreferenceLocals.getLocalNavController();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // With no current back stack entry, handle and liveData stay null and nothing is ever
            // forwarded.
            NavBackStackEntry it = ((NavController) $composer.consume(localNavController)).getCurrentBackStackEntry();
            SavedStateHandle handle = it != null ? it.getSavedStateHandle() : null;
            MutableLiveData liveData = handle != null
                    ? handle.getLiveData(XorCipher.decodeToString(new byte[]{}, new byte[]{}))
                    : null;
            // This group keeps the slot layout stable whether or not observeAsState runs.
            $composer.startReplaceableGroup(1952995736);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            if (liveData != null) {
                uiPref = LiveDataStates.observeAsState(liveData, $composer, 0);
            }
            $composer.endReplaceableGroup();
            $composer.startReplaceableGroup(-1224400529);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // The lambda is rebuilt when the observed state, the callback holder or the handle
            // changes; using | instead of || makes every changed() call run, so each slot is
            // compared.
            boolean invalid$iv = $composer.changed(uiPref) | $composer.changed(note) | $composer.changedInstance(handle);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv || it$iv2 == this_$iv.getEmpty()) {
                State observed = uiPref;
                it$iv2 = (Function0) () -> PreferenceToggle$lambda$1$lambda$0(observed, note, handle, this_$iv$iv);
                $composer.updateRememberedValue(it$iv2);
            }
            Function0 onClick = (Function0) it$iv2;
            $composer.endReplaceableGroup();
            // SideEffect runs the lambda after each successful composition, never during
            // composition itself.
            EffectsKt.SideEffect(onClick, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, changed2) ->
                    PreferenceToggle$lambda$2(onToggle, $changed, (Composer) composer2, (Integer) changed2));
        }
    }

    public static final boolean PreferenceToggle$lambda$1$read(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    public static final void PreferenceToggle$lambda$1$write(MutableState mutableState, boolean it) {
        mutableState.setValue(it);
    }

    // Passes a pending result to the callback once, then clears it from the saved state.
    public static final Unit PreferenceToggle$lambda$1$lambda$0(
            State $uiPref, State note, SavedStateHandle $handle,
            MutableState $handled$delegate) {
        if ($uiPref != null) {
            Object value = $uiPref.getValue();
            if (value != null && !PreferenceToggle$lambda$1$read($handled$delegate)) {
                // The flag is set before the callback runs and is never reset, so later values are
                // not forwarded while this remembered state lives.
                PreferenceToggle$lambda$1$write($handled$delegate, true);
                ((Function1) note.getValue()).invoke(value);
                $handle.remove(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit PreferenceToggle$lambda$2(
            Function1 $onToggle, int $changed, Composer composer, int it) {
        // $changed | 1 sets the force bit, so the restarted call does not skip.
        PreferenceToggle($onToggle, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static final Function1 rememberToggleCallback(Composer composer, int $changed) {
        // Unlike PreferenceToggle, this function opens a plain replaceable group, closed just
        // before returning, and has no restart scope.
        composer.startReplaceableGroup(1191368034);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1191368034, $changed, -1,
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        CompositionLocal localNavController = PreferenceLocals.getLocalNavController();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        NavController note = (NavController) composer.consume(localNavController);
        composer.startReplaceableGroup(5004770);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The callback is rebuilt only when a different NavController instance is provided, so
        // callers otherwise get a stable function.
        boolean invalid$iv = composer.changedInstance(note);
        Object it = composer.rememberedValue();
        if (invalid$iv || it == Composer.Companion.getEmpty()) {
            it = (Function1) obj -> rememberToggleCallback$lambda$4$lambda$3(note, obj);
            composer.updateRememberedValue(it);
        }
        Function1 onToggle = (Function1) it;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return onToggle;
    }

    // Stores the value in the previous entry's saved state and navigates back.
    public static final Unit rememberToggleCallback$lambda$4$lambda$3(
            NavController $prefState, Object it) {
        SavedStateHandle editState;
        // With no previous entry the value is dropped, but the back stack is still popped.
        NavBackStackEntry note = $prefState.getPreviousBackStackEntry();
        if (note != null && (editState = note.getSavedStateHandle()) != null) {
            editState.set(XorCipher.decodeToString(new byte[]{}, new byte[]{}), it);
        }
        $prefState.popBackStack();
        return Unit.INSTANCE;
    }
}

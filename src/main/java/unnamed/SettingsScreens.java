/*
 * Compose screens for settings, plus a helper that opens the system app-details page.
 * SettingsScreen shows a content panel titled with the settings string over the background color,
 * with actions and content from ComposableSingletons. AppDetailsSettingsScreen reads the
 * preference state from a composition local and a visibility flow from the preference manager.
 * While the flag is true it adds an icon item that shows a message through the preference state,
 * and it always adds the toggle content. Each screen registers a restart lambda that re-enters it
 * through its wrapper with the caller's flags.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;

import app.torritor.TorritorLauncher;
import app.torritor.ui.preferences.ComposableSingletons;
import app.torritor.ui.preferences.PreferenceStores;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.BuildKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SettingsScreens {
    public static final void SettingsScreen(Composer composer, final int i) {
        Composer currentComposer = composer.startRestartGroup(-315373256);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // With no change flags and a composer that allows skipping, the previous output is kept
        // and the body does not run.
        if (i == 0 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            // Tracing calls run only while a trace is in progress, and start and end are paired on
            // the same path.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-315373256, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            String title = StringResources_androidKt.stringResource(StringResources.settings, currentComposer, 0);
            long Background2 = ColorUtils.ColorFactory.getBackground();
            ComposableSingletons singletons = ComposableSingletons.INSTANCE;
            ScrollableContentKt.ContentPanel(null, null, null, title, Background2, singletons.getActions(), false, null, singletons.getContent(), currentComposer, 102457344, 135);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null updater gets a lambda so that Compose can later rerun just this screen with
        // the same flags.
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer nextComposer, Integer force) {
                    return SettingsScreens.SettingsScreenWrapper(i, nextComposer, force.intValue());
                }
            });
        }
    }

    public static final Unit SettingsScreenWrapper(int changed, Composer composer, int changes) {
        // Sets the lowest change flag and normalizes the flags with updateChangedFlags before
        // rerunning the screen. AppDetailsSettingsScreenWrapper does the same.
        SettingsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void AppDetailsSettingsScreen(Composer composer, final int i) {
        Composer currentComposer = composer.startRestartGroup(-52333639);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // This is the same skip rule as in SettingsScreen, written as the condition for running
        // the body.
        if (i != 0 || !currentComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-52333639, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ProvidableCompositionLocal<PreferenceState> localPreferenceState = PreferenceStores.getLocalPreferenceState();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // The message lambda below captures this value, so the lambda must be rebuilt whenever
            // this instance changes.
            final PreferenceState preferenceState = (PreferenceState) currentComposer.consume(localPreferenceState);
            // The flow is collected as Compose state, so each new visibility value recomposes this
            // screen.
            State visibleState = SnapshotStateKt.collectAsState(PreferenceManagers.preferenceManager(currentComposer, 0).getVisibilityFlow(), null, currentComposer, 0, 1);
            ResourceStrings.lookupString(XorCipher.decodeToString(new byte[]{}, new byte[]{}), currentComposer, 6);
            // This replace group brackets the optional item so the composer tracks whether the
            // item is present.
            currentComposer.startReplaceGroup(1246988929);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            if (isTrue(visibleState)) {
                final String message = ResourceStrings.lookupString(XorCipher.decodeToString(new byte[]{}, new byte[]{}), currentComposer, 6);
                ImageVector bugFixing = BuildKt.getBuild(Icons.Rounded.INSTANCE);
                currentComposer.startReplaceGroup(-1633490746);
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                // The lambda is rebuilt only when the preference state instance or the message has
                // changed, or when nothing has been remembered yet. Otherwise the remembered
                // lambda is reused.
                boolean invalid = currentComposer.changedInstance(preferenceState) | currentComposer.changed(message);
                Object remembered = currentComposer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new Function0() {
                        @Override
                        public final Object invoke() {
                            return SettingsScreens.showMessage(preferenceState, message);
                        }
                    };
                    currentComposer.updateRememberedValue(remembered);
                }
                currentComposer.endReplaceGroup();
                LoadingIndicators.LoadingIndicator(bugFixing, (Function0) remembered, null, false, 0L, currentComposer, 0, 28);
            }
            currentComposer.endReplaceGroup();
            // The toggle content is shown whether or not the visibility flag is set.
            BooleanToggleKt.ToggleContent(ComposableSingletons.INSTANCE.getToggleContent(), currentComposer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            currentComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer nextComposer, Integer force) {
                    return SettingsScreens.AppDetailsSettingsScreenWrapper(i, nextComposer, force.intValue());
                }
            });
        }
    }

    /**
     * Unboxes the state's value, so a null value throws NullPointerException.
     */
    public static final boolean isTrue(State visibleState) {
        return (Boolean) visibleState.getValue();
    }

    /**
     * Shows the message with the other two arguments null.
     */
    public static final Unit showMessage(final PreferenceState preferenceState, final String str) {
        preferenceState.show(str, null, null);
        return Unit.INSTANCE;
    }

    public static final Unit AppDetailsSettingsScreenWrapper(int changed, Composer composer, int changes) {
        AppDetailsSettingsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void openAppDetails(final Context context) {
        openAppDetailsActivity(context);
    }

    /**
     * Opens the details page for this app's launcher activity component under the current user.
     * When no LauncherApps service comes back, nothing happens.
     */
    public static final void openAppDetailsActivity(Context context) {
        LauncherApps launcherApps = ContextColors2.getSystemService(context, LauncherApps.class);
        ComponentName componentName = new ComponentName(context, TorritorLauncher.class);
        if (launcherApps != null) {
            launcherApps.startAppDetailsActivity(componentName, android.os.Process.myUserHandle(), null, null);
        }
    }
}

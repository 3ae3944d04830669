package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;

import app.torritor.TorritorLauncher;
import app.torritor.ui.preferences.ComposableSingletons;
import app.torritor.ui.preferences.PreferenceStores;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SettingsScreens {
    public static final void SettingsScreen(Composer composer, final int i) {
        Composer currentComposer = composer.startRestartGroup(-315373256);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (i == 0 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(-315373256, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            String title = StringResources.stringResource(StringIds.settings, currentComposer, 0);
            long Background2 = ColorUtils.ColorFactory.getBackground();
            ComposableSingletons singletons = ComposableSingletons.INSTANCE;
            ScrollableContentKt.ContentPanel(null, null, null, title, Background2, singletons.getActions(), false, null, singletons.getContent(), currentComposer, 102457344, 135);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        }
        ScopeUpdater scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.updateScope(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    return SettingsScreens.SettingsScreenWrapper(i, (Composer) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    public static final Unit SettingsScreenWrapper(int changed, Composer composer, int changes) {
        SettingsScreen(composer, UpdateChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void AppDetailsSettingsScreen(Composer composer, final int i) {
        Composer currentComposer = composer.startRestartGroup(-52333639);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (i != 0 || !currentComposer.getSkipping()) {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(-52333639, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            CompositionLocalHolder localPreferenceState = PreferenceStores.getLocalPreferenceState();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            final PreferenceState preferenceState = (PreferenceState) currentComposer.consume(localPreferenceState);
            ValueState visibleState = StateCollectors.collectAsState(PreferenceManagers.preferenceManager(currentComposer, 0).getVisibilityFlow(), currentComposer, 0);
            ResourceStrings.lookupString(XorCipher.decodeToString(new byte[]{}, new byte[]{}), currentComposer, 6);
            currentComposer.startReplaceGroup(1246988929);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            if (isTrue(visibleState)) {
                final String message = ResourceStrings.lookupString(XorCipher.decodeToString(new byte[]{}, new byte[]{}), currentComposer, 6);
                VectorImage bugFixing = IconVectors.getIcon(SharedHolder.IconReceiver.INSTANCE);
                currentComposer.startReplaceGroup(-1633490746);
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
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
            BooleanToggleKt.ToggleContent(ComposableSingletons.INSTANCE.getToggleContent(), currentComposer, 6);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        } else {
            currentComposer.skipToGroupEnd();
        }
        ScopeUpdater scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.updateScope(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    return SettingsScreens.AppDetailsSettingsScreenWrapper(i, (Composer) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    public static final boolean isTrue(ValueState visibleState) {
        return (Boolean) visibleState.getValue();
    }

    public static final Unit showMessage(final PreferenceState preferenceState, final String str) {
        PreferenceState.show(preferenceState, str, null, null, 6, null);
        return Unit.INSTANCE;
    }

    public static final Unit AppDetailsSettingsScreenWrapper(int changed, Composer composer, int changes) {
        AppDetailsSettingsScreen(composer, UpdateChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void openAppDetails(final Context context) {
        openAppDetailsActivity(context);
    }

    public static final void openAppDetailsActivity(Context context) {
        LauncherApps launcherApps = ContextColors2.getSystemService(context, LauncherApps.class);
        ComponentName componentName = new ComponentName(context, TorritorLauncher.class);
        if (launcherApps != null) {
            launcherApps.startAppDetailsActivity(componentName, android.os.Process.myUserHandle(), null, null);
        }
    }
}

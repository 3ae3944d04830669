/*
 * Builds a Compose settings page and registers it as a navigation destination. SettingsScreen
 * draws a content panel with two sections. The first section holds two clickable rows: one opens
 * SettingsActivity with SettingsSearchFragment named in an extra, and the other throws. The second
 * section holds one switch for each entry from the SettingsSource and one switch for each of five
 * boolean preferences taken from the ServiceLocator. The preference list is built once per
 * composition slot and reused after that. showTitledPage adds a route that exposes the title
 * through a composition local and renders SettingsScreen. A restart scope lets Compose rerun
 * SettingsScreen on its own when state it read changes.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;

import com.android.launcher3.settings.SettingsActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static functions, and being abstract it cannot be instantiated.
 */
public abstract class SettingsScreenKt {
    /**
     * i is the Compose changed-flags bitmask. Callers outside recomposition pass 0.
     */
    public static final void SettingsScreen(Composer composer, int i) {
        // Opens the restart group that endRestartGroup closes at the end. The scope returned there
        // is what lets Compose rerun just this function.
        Composer restarted = composer.startRestartGroup(-361555976);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // With no flags set and a composer that allows skipping, the whole body is skipped and the
        // previously emitted UI is kept.
        if (i == 0 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(-361555976, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            final ServiceLocator serviceLocator = ServiceLocators.current(restarted, 0);
            final SettingsSource settingsSource = SettingsSources.current(restarted, 0);
            restarted.startReplaceGroup(1849434622);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Object tabs = restarted.rememberedValue();
            // The remembered slot is empty only on the first composition. No key is checked, so
            // later recompositions keep the first list even if serviceLocator changes.
            if (tabs == Composer.Companion.getEmpty()) {
                tabs = buildTabList(serviceLocator);
                restarted.updateRememberedValue(tabs);
            }
            final List list = (List) tabs;
            restarted.endReplaceGroup();
            ProvidableCompositionLocal<Context> contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // The hosting Android context is captured by the open-settings click lambda below.
            final Context context = restarted.consume(contextLocal);
            ScrollableContentKt.ContentPanel(null, null, null, XorCipher.decodeToString(new byte[]{}, new byte[]{}), 0L, null, false, null, ComposableLambdas.composableLambda(116370222, true, new TriFunction() {
                public final void renderPanel(ColumnScope ContentPanel, Composer composer2, int i2) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    // The test is true only when the lowest bit is clear and bit 4 is set. For
                    // example, i2 = 16 gives 16 & 17 = 16 and may skip, while i2 = 17 gives 17 and
                    // always runs.
                    if ((i2 & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart(116370222, i2, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    ComposeSections.ContentSection(null, false, null, false, false, 0.0f, 0.0f, 0, ComposableLambdas.composableLambda(-1373176739, true, new Function2() {
                        public final void invoke(Composer composer3, int i3) {
                            XorCipher.decodeToString(new byte[]{}, new byte[]{});
                            // i3 = 2 gives 2 & 3 = 2 and may skip. i3 = 3 or i3 = 0 runs the body.
                            if (!((i3 & 3) == 2 && composer3.getSkipping())) {
                                if (ComposeTrace.isTraceInProgress()) {
                                    ComposeTrace.traceEventStart(-1373176739, i3, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                                }
                                String str = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                                composer3.startReplaceGroup(5004770);
                                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                                boolean contextChanged = composer3.changed(context);
                                final Context context3 = context;
                                Object onOpenSettings = composer3.rememberedValue();
                                // The lambda is rebuilt only on first use or when the context
                                // changes. Otherwise the stored instance is reused, so
                                // ClickableSetting receives an equal callback and can itself skip.
                                if (contextChanged || onOpenSettings == Composer.Companion.getEmpty()) {
                                    onOpenSettings = (Function0) () -> {
                                        return openSettings(context3);
                                    };
                                    composer3.updateRememberedValue(onOpenSettings);
                                }
                                composer3.endReplaceGroup();
                                ClickableSettingKt.ClickableSetting(str, null, (Function0) onOpenSettings, false, composer3, 6, 10);
                                String str2 = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                                composer3.startReplaceGroup(1849434622);
                                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                                Object onThrow = composer3.rememberedValue();
                                // Stored once with no key, because throwError captures nothing.
                                if (onThrow == Composer.Companion.getEmpty()) {
                                    onThrow = (Function0) () -> {
                                        return throwError();
                                    };
                                    composer3.updateRememberedValue(onThrow);
                                }
                                composer3.endReplaceGroup();
                                // Clicking this row ends in the RuntimeException from throwError.
                                ClickableSettingKt.ClickableSetting(str2, null, (Function0) onThrow, false, composer3, 390, 10);
                                if (ComposeTrace.isTraceInProgress()) {
                                    ComposeTrace.traceEventEnd();
                                    return;
                                }
                                return;
                            }
                            composer3.skipToGroupEnd();
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            invoke((Composer) obj, ((Number) obj2).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer2, 54), composer2, 100663296, 255);
                    // The second, titled section lists the toggles.
                    ComposeSections.ContentSection(XorCipher.decodeToString(new byte[]{}, new byte[]{}), false, null, false, false, 0.0f, 0.0f, 0, ComposableLambdas.composableLambda(-1734399290, true, new Function2() {
                        public final void invoke(Composer composer3, int i3) {
                            XorCipher.decodeToString(new byte[]{}, new byte[]{});
                            if (!((i3 & 3) == 2 && composer3.getSkipping())) {
                                if (ComposeTrace.isTraceInProgress()) {
                                    ComposeTrace.traceEventStart(-1734399290, i3, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                                }
                                composer3.startReplaceGroup(-310405656);
                                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                                // getEntries fetches the source's entry again on each run of this
                                // block and yields one element, so exactly one switch comes from
                                // the settings source.
                                for (SettingsEntry entry : SettingsScreenKt.getEntries(settingsSource)) {
                                    // rememberEntryState keeps the switch state tied to this entry
                                    // across recompositions. The label comes from the entry's key.
                                    SwitchSettingKt.SwitchSetting(SettingStates.rememberEntryState(entry, composer3, 0), entry.getKey().getLabel(), null, false, false, composer3, 0, 28);
                                }
                                composer3.endReplaceGroup();
                                // Iterates the remembered five-element list in order, first flag
                                // to fifth. Each preference's key serves as its label.
                                Iterator iterator = ((Iterable) list).iterator();
                                while (iterator.hasNext()) {
                                    PreferenceStore2.BooleanPreference preference = (PreferenceStore2.BooleanPreference) iterator.next();
                                    SwitchSettingKt.SwitchSetting(SettingStates.rememberPreferenceState(preference, composer3, 0), preference.getKey(), null, false, false, composer3, 0, 28);
                                }
                                if (ComposeTrace.isTraceInProgress()) {
                                    ComposeTrace.traceEventEnd();
                                    return;
                                }
                                return;
                            }
                            composer3.skipToGroupEnd();
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            invoke((Composer) obj, ((Number) obj2).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer2, 54), composer2, 100663302, 254);
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    renderPanel((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, restarted, 54), restarted, 100666368, 247);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdater = restarted.endRestartGroup();
        // endRestartGroup returns null when nothing in the body can trigger recomposition.
        // Otherwise the lambda is registered so that Compose can call recomposeSettingsScreen with
        // the original flags.
        if (scopeUpdater != null) {
            scopeUpdater.updateScope((composer2, changed) -> {
                return recomposeSettingsScreen(i, (Composer) composer2, ((Number) changed).intValue());
            });
        }
    }

    public static final Unit recomposeSettingsScreen(int i, Composer composer, int i2) {
        // OR-ing in 1 sets the force bit. For example, i = 0 becomes 1, so the i == 0 skip test
        // fails and the body runs again.
        SettingsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit only so that the call fits the Function0 click callback.
     */
    public static final Unit openSettings(Context context3) {
        // The extra's value is the fully qualified class name of SettingsSearchFragment.
        context3.startActivity(new Intent(context3, SettingsActivity.class).putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), SettingsSearchFragment.class.getName()));
        return Unit.INSTANCE;
    }

    // Click handler that crashes the app on purpose.
    public static final Unit throwError() {
        // Never returns normally. The Unit return type only lets the method serve as a Function0
        // click handler.
        throw new RuntimeException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    /**
     * The title serves both as the route registered on the graph and as the value given to the
     * title composition local.
     */
    public static final void showTitledPage(NavGraphBuilder navigationController, final String title) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        new PageRoute(title);
        NavigationRoutes.addDestination(navigationController, title, null, null, null, null, null, null, null, ComposableLambdas.composableLambdaInstance(-1698798096, true, new QuadFunction() {
            public final void renderSection(AnimatedContentScope section, NavBackStackEntry it, Composer composer, int i) {
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventStart(-1698798096, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }
                // Descendants read the title through StringResources.getLocalTitle() for as long
                // as this provider wraps them.
                CompositionLocalKt.CompositionLocalProvider(StringResources.getLocalTitle().provides(title), (Function2) ComposableLambdas.composableLambda(1801771312, true, new Function2() {
                    public final void renderContent(Composer composer2, int i2) {
                        XorCipher.decodeToString(new byte[]{}, new byte[]{});
                        // Same skip test as the settings lambdas: i2 = 2 may skip, and i2 = 3
                        // runs.
                        if ((i2 & 3) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposeTrace.isTraceInProgress()) {
                            ComposeTrace.traceEventStart(1801771312, i2, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                        }
                        composer2.startReplaceGroup(1923537241);
                        XorCipher.decodeToString(new byte[]{}, new byte[]{});
                        // Passing 0 as the flags means the screen may skip when nothing it depends
                        // on has been invalidated.
                        SettingsScreenKt.SettingsScreen(composer2, 0);
                        composer2.endReplaceGroup();
                        if (ComposeTrace.isTraceInProgress()) {
                            ComposeTrace.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        renderContent((Composer) obj, ((Number) obj2).intValue());
                        return Unit.INSTANCE;
                    }
                }, composer, 54), composer, ProvidedValue.$stable | 0x30);
                if (ComposeTrace.isTraceInProgress()) {
                    ComposeTrace.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                renderSection((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        }), 254, null);
    }

    /**
     * Delegates to toEntryList, which has the same result.
     */
    public static final List<SettingsEntry> getEntries(SettingsSource settingsSource) {
        List<SettingsEntry> entryList;
        entryList = toEntryList(settingsSource);
        return entryList;
    }

    public static final List<SettingsEntry> toEntryList(SettingsSource settingsSource) {
        List<SettingsEntry> entries;
        SettingsEntry entry = settingsSource.getEntry();
        // Kotlin listOf with a single element gives a read-only one-element list, so the caller
        // always sees exactly one entry.
        entries = kotlin.collections.CollectionsKt.listOf(entry);
        return entries;
    }

    /**
     * Called once per composition slot from SettingsScreen, through the remember check.
     */
    public static final List<PreferenceStore2.BooleanPreference> buildTabList(ServiceLocator serviceLocator) {
        List<PreferenceStore2.BooleanPreference> o;
        PreferenceStore2.BooleanPreference[] booleanPreferenceArr = new PreferenceStore2.BooleanPreference[5];
        booleanPreferenceArr[0] = serviceLocator.getFirstFlag();
        booleanPreferenceArr[1] = serviceLocator.getSecondFlag();
        booleanPreferenceArr[2] = serviceLocator.getThirdFlag();
        booleanPreferenceArr[3] = serviceLocator.getFourthFlag();
        booleanPreferenceArr[4] = serviceLocator.getFifthFlag();
        // Kotlin listOf over an array returns a fixed-size list backed by that array, keeping the
        // order first to fifth.
        o = CollectionsKt.listOf(booleanPreferenceArr);
        return o;
    }
}

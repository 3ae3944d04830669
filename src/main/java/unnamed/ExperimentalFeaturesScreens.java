/*
 * Builds the experimental features settings screen and registers it as a navigation destination.
 * SettingsItemScreen adds a composable route named by title. The route's content provides title
 * through the screen-route composition local and shows ExperimentalFeaturesPreview, which calls
 * ExperimentalFeaturesScreen. That screen reads settings with SettingsRemember.rememberSettings
 * and draws a titled ContentPanel holding one ContentSection, whose body is FontAndIconPickers
 * bound to those settings. A restart group lets the composer rerun the screen through
 * restartExperimentalFeaturesScreen.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;

public abstract class ExperimentalFeaturesScreens {
    public static final void ExperimentalFeaturesScreen(Composer composer, final int i) {
        // The group key matches the trace id below, and endRestartGroup must close the group on
        // both the run and the skip branch.
        Composer startRestartGroup = composer.startRestartGroup(-230262196);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // With i = 0 and a skipping composer the body is skipped; any nonzero i, such as the
        // forced value from a restart, runs it.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-230262196, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // The same settings object is captured by the panel lambda and handed to
            // FontAndIconPickers, so both switches read from one instance.
            FontIconSettings rememberSettings = SettingsRemember.rememberSettings(startRestartGroup, 0);
            // Only the localized title and the content lambda carry real values here; the nulls,
            // 0L and false fill the remaining parameter slots.
            ScrollableContentKt.ContentPanel(null, null, null, StringResources_androidKt.stringResource(StringResources.experimental_features_label, startRestartGroup, 0), 0L, null, false, null, ComposableLambdaKt.rememberComposableLambda(1798906114, true, new Function3() {
                public final void content(ColumnScope contentScope, Composer composer, int i) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    // Masks the scope and force bits together: the body is skipped only when the
                    // masked flags equal 16 and the composer is skipping.
                    if ((i & 17) != 16 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1798906114, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                        }
                        // Key 264819953 matches the trace id used inside FontAndIconPickers, so
                        // the remembered lambda and its body share one identity.
                        ComposeSections.ContentSection(null, true, null, false, false, 0.0f, 0.0f, 0, (Function2) ComposableLambdaKt.rememberComposableLambda(264819953, true, new FontAndIconPickers(rememberSettings), composer, 54), composer, 100663344, 253);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), startRestartGroup, 100663296, 247);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart, and then no restart
        // lambda is stored.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Runs this screen again when its scope is invalidated
            endRestartGroup.updateScope((restartComposer, changed) -> restartExperimentalFeaturesScreen(i, restartComposer, changed));
        }
    }

    public static final Unit restartExperimentalFeaturesScreen(int i, Composer composer, int i2) {
        // ORs in the low force bit before updateChangedFlags adjusts the flags, so a restart does
        // not pass i = 0 again and skip the body.
        ExperimentalFeaturesScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static final void SettingsItemScreen(NavGraphBuilder navigator, String title) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        new ScreenRoute(title);
        // Registers route title with empty argument and deep-link lists and default transitions.
        // The content is built once with composableLambdaInstance because no composer exists at
        // graph-building time.
        NavGraphBuilderKt.composable(navigator, title, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1698798096, true, new Function4() {
            public final void content(AnimatedContentScope screenScope, NavBackStackEntry backStackEntry, Composer composer, int i) {
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                // This content does no skip check of its own; each time it runs it provides the
                // route and composes the preview.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1698798096, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }
                // Children can read title from the screen-route local. Key 1801771312 matches the
                // trace id inside ExperimentalFeaturesPreview.
                CompositionLocalKt.CompositionLocalProvider(ScreenRouteKt.getLocalScreenRoute().provides(title), (Function2) ComposableLambdaKt.rememberComposableLambda(1801771312, true, new ExperimentalFeaturesPreview(), composer, 54), composer, ProvidedValue.$stable | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                content((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        }));
    }
}

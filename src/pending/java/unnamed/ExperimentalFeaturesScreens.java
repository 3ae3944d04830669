package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ExperimentalFeaturesScreens {
    public static final void ExperimentalFeaturesScreen(Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(-230262196);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-230262196, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            FontIconSettings rememberSettings = SettingsRemember.rememberSettings(startRestartGroup, 0);
            ContentPanelKt.ContentPanel(null, null, null, Strings.stringResource(StringResources.experimental_features_label, startRestartGroup, 0), 0L, null, false, null, ComposableLambdaKt.composableLambda(1798906114, true, new TriFunction() {
                public final void content(ContentScope contentScope, Composer composer, int i) {
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    if ((i & 17) != 16 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1798906114, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                        }
                        ContentSectionKt.ContentSection(null, true, null, false, false, 0.0f, 0.0f, 0, ComposableLambdaKt.composableLambda(264819953, true, new FontAndIconPickers(rememberSettings), composer, 54), composer, 100663344, 253);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((ContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54), startRestartGroup, 100663296, 247);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Runs this screen again when its scope is invalidated
            endRestartGroup.updateScope((restartComposer, changed) -> restartExperimentalFeaturesScreen(i, restartComposer, (int) changed));
        }
    }

    public static final Unit restartExperimentalFeaturesScreen(int i, Composer composer, int i2) {
        ExperimentalFeaturesScreen(composer, BitUtils.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static final void SettingsItemScreen(NavigationController navigator, String title) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        new ItemKey(title);
        ScreenKt.Screen(navigator, title, null, null, null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(-1698798096, true, new QuadFunction() {
            public final void content(ScreenScope screenScope, BackStackEntry backStackEntry, Composer composer, int i) {
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                XorCipher.decodeToString(new byte[]{}, new byte[]{});
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1698798096, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }
                LocalProvider.provide(ItemTitleLocal.getLocal().provides(title), (Function2) ComposableLambdaKt.composableLambda(1801771312, true, new ExperimentalFeaturesPreview(), composer, 54), composer, ProvidedValueFlags.STABLE | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                content((ScreenScope) obj, (BackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        }), 254, null);
    }
}

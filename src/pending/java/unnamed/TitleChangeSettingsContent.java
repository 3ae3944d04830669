package unnamed;

import kotlin.Unit;

public final class TitleChangeSettingsContent implements ComposableFunction3 {
    public static final TitleChangeSettingsContent INSTANCE = new TitleChangeSettingsContent();

    @Override // unnamed.ComposableFunction3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((RowContentScope) obj, (UiComposer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(RowContentScope scope, UiComposer composer, int i) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Nothing changed and skipping is allowed: keep the previous content
        if ((i & 17) == 16 && composer.isSkipping()) {
            composer.skipGroup();
            return;
        }
        if (ComposerTracing.isTracing()) {
            ComposerTracing.traceStart(-1583106104, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        TextCore.text(StringLoader.load(StringResources.title_change_settings, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerTracing.isTracing()) {
            ComposerTracing.traceEnd();
        }
    }
}

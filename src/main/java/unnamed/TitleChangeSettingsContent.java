/*
 * Supplies row-scoped content that shows the change-settings title resource as text.
 * NotificationComposables wraps INSTANCE under key -1583106104, the key that render also passes to
 * traceEventStart. invoke casts its three untyped arguments and unboxes the flags before calling
 * render.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TitleChangeSettingsContent implements Function3 {
    public static final TitleChangeSettingsContent INSTANCE = new TitleChangeSettingsContent();

    @Override // unnamed.ComposableFunction3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(RowScope scope, Composer composer, int i) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Nothing changed and skipping is allowed: keep the previous content
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1583106104, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        TextCore.text(StringResources_androidKt.stringResource(StringResources.title_change_settings, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/*
 * Draws the missing-notification-access label resource as text in a composable block that takes
 * only the composer and its changed flags. NotificationComposables wraps INSTANCE under key
 * -1971151726, which render also reports to the trace while drawing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MissingAccessLabelContent implements Function2 {
    public static final MissingAccessLabelContent INSTANCE = new MissingAccessLabelContent();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The flags arrive boxed as a Number and are unboxed before render tests them.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Nothing changed and skipping is allowed: keep the previous content
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1971151726, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        TextCore.text(StringResources_androidKt.stringResource(StringResources.missing_notification_access_label, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/*
 * Draws the missing-notification-access message, formatted with the app-name resource, in a
 * composable block that takes only the composer and its flags. NotificationComposables wraps
 * INSTANCE under key 510022867, which matches the trace key used in render. invoke forwards the
 * composer and the unboxed flags into render.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MissingAccessMessageContent implements Function2 {
    public static final MissingAccessMessageContent INSTANCE = new MissingAccessMessageContent();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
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
            ComposerKt.traceEventStart(510022867, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        // The app name is resolved first so that it can fill the message's format argument. The
        // same composer is used for both lookups.
        Object[] args = {StringResources_androidKt.stringResource(StringResources.derived_app_name, composer, 0)};
        TextCore.text(StringResources_androidKt.stringResource(StringResources.msg_missing_notification_access, args, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

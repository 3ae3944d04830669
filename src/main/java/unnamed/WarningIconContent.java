/*
 * Draws a warning drawable as an icon with padding, a fixed size and a medium-alpha tint, in a
 * parameterless composable block. NotificationComposables wraps INSTANCE under key 505972774,
 * which matches render's trace key. invoke casts the composer and unboxes the flags before calling
 * render.
 */
package unnamed;

import androidx.compose.material.ContentAlpha;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WarningIconContent implements Function2 {
    public static final WarningIconContent INSTANCE = new WarningIconContent();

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
            ComposerKt.traceEventStart(505972774, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        // The padding of 8 is applied first and the size of 24 is chained onto that result.
        // Swapping the two calls changes which modifier wraps the other.
        Modifier modifier = DpModifiers.size(DpModifiers.padding(Modifier.Companion, 8f), 24f);
        // The tint's alpha comes from ContentAlpha's medium level for the current composition and
        // is passed through IconComposables.contentColor.
        IconComposables.icon(PainterResources_androidKt.painterResource(DrawableIds5.ic_warning, composer, 0), "", modifier, IconComposables.contentColor(ContentAlpha.INSTANCE.getMedium(composer, ContentAlpha.$stable), composer, 0), composer, 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

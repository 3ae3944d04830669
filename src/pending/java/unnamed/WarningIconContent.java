package unnamed;

import androidx.compose.foundation.layout.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WarningIconContent implements Function2 {
    public static final WarningIconContent INSTANCE = new WarningIconContent();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        render((UiComposer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(UiComposer composer, int i) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Nothing changed and skipping is allowed: keep the previous content
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
            return;
        }
        if (ComposerTracing.isTracing()) {
            ComposerTracing.traceStart(505972774, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        androidx.compose.ui.e modifier = androidx.compose.foundation.layout.r.q(o.h(androidx.compose.ui.e.a_5, Dimensions.dp(8)), Dimensions.dp(24));
        Icon2.draw(IconResources.painter(DrawableIds5.ic_warning, composer, 0), "", modifier, ColorValues.copy(AppTheme.INSTANCE.getColors(composer, AppTheme.STABILITY).getContentColor(), AlphaLevels.INSTANCE.getIconAlpha(composer, AlphaLevels.STABILITY), 0.0f, 0.0f, 0.0f, 14, null), composer, 432, 0);
        if (ComposerTracing.isTracing()) {
            ComposerTracing.traceEnd();
        }
    }
}

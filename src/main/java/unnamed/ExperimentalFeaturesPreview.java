/*
 * Composable lambda that draws ExperimentalFeaturesScreen inside a replace group;
 * SettingsItemScreen uses it as the content shown under the screen-route local.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExperimentalFeaturesPreview implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        Content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Skips when the low two changed bits equal 2 and the composer allows skipping. For
        // example, i = 2 while skipping goes to skipToGroupEnd, but i = 1 forces the body to run.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1801771312, i, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            // Start and end must pair around the screen call so the composer's group stack stays
            // balanced.
            composer.startReplaceGroup(1047626372);
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            ExperimentalFeaturesScreens.ExperimentalFeaturesScreen(composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}

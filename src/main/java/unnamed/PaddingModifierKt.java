/*
 * Composer-driven helper that returns a PaddedModifier wrapping the given modifier with four
 * paddings. The instance is remembered in the composer's slot, so later recompositions reuse it
 * until the base modifier or a padding changes. It opens two replace groups, records a trace event
 * while tracing is active, and closes both groups in reverse order before returning.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public abstract class PaddingModifierKt {
    /**
     * changed packs three bits per argument: modifier uses 0xe, then start 0x70, top 0x380, end
     * 0x1c00 and bottom 0xe000. defaults has one bit per padding, with 2 for start through 0x10
     * for bottom.
     */
    public static final Modifier padding(Modifier modifier, float start, float top, float end, float bottom,
            Composer composer, int changed, int defaults) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        composer.startReplaceGroup(406964609);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Arguments flagged in the defaults mask fall back to zero
        if ((defaults & 2) != 0) {
            start = 0f;
        }
        if ((defaults & 4) != 0) {
            top = 0f;
        }
        if ((defaults & 8) != 0) {
            end = 0f;
        }
        if ((defaults & 0x10) != 0) {
            bottom = 0f;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(406964609, changed, -1,
                    XorCipher.decodeToString(new byte[]{},
                    new byte[]{}));
        }
        composer.startReplaceGroup(-1224400529);
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        // The stored modifier is rebuilt when the base modifier or any of the paddings changed
        int invalid = ((((changed & 0x70) ^ 0x30) > 32 && composer.changed(start)) || (changed & 0x30) == 32 ? 1 : 0)
                | ((((changed & 0xe) ^ 0x6) > 4 && composer.changed(modifier)) || (changed & 0x6) == 4 ? 1 : 0)
                | ((((changed & 0x380) ^ 0x180) > 256 && composer.changed(top)) || (changed & 0x180) == 256 ? 1 : 0)
                | ((((changed & 0x1c00) ^ 0xc00) > 2048 && composer.changed(end)) || (changed & 0xc00) == 2048 ? 1 : 0)
                | ((((changed & 0xe000) ^ 0x6000) > 16384 && composer.changed(bottom)) || (changed & 0x6000) == 16384 ? 1 : 0);
        // For each argument, the change test is skipped when its bits mark it unchanged, forced
        // when they mark it changed, and otherwise left to composer.changed. For start: changed 0
        // gives 0x30 > 32, so the composer is asked; 0x20 forces a rebuild; 0x30 skips both tests.
        Object stored = composer.rememberedValue();
        // A fresh slot holds the empty marker, so the first composition always builds and stores
        // the modifier.
        if (invalid != 0 || stored == Composer.Companion.getEmpty()) {
            stored = new PaddedModifier(modifier, start, top, end, bottom);
            composer.updateRememberedValue(stored);
        }
        PaddedModifier result = (PaddedModifier) stored;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The outer group is closed only after tracing ends, mirroring the order in which the
        // groups were opened.
        composer.endReplaceGroup();
        return result;
    }
}

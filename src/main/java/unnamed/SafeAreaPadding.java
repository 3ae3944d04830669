/*
 * A composable modifier function that pads content by the window's safe-drawing insets on the
 * edges chosen at construction, merged with the IME insets through PaddingMerge.merge. invoke
 * unpacks the modifier, composer and change flags and calls applyPadding. applyPadding wraps its
 * work in a replace group and, while tracing is active, in a trace event.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function3;

public final class SafeAreaPadding implements Function3 {
    public final boolean includeTop;
    public final boolean includeBottom;
    public final boolean includeStart;
    public final boolean includeEnd;

    public SafeAreaPadding(boolean includeTop, boolean includeBottom, boolean includeStart, boolean includeEnd) {
        this.includeTop = includeTop;
        this.includeBottom = includeBottom;
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
    }

    public final Modifier applyPadding(Modifier $this$safePadding, Composer $composer, int $changed) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // This group must be matched by endReplaceGroup before returning, or the composer's group
        // structure breaks.
        $composer.startReplaceGroup(-2106043829);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2106043829, $changed, -1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }

        WindowInsets.Companion theme = WindowInsets.Companion;
        // IME insets are always applied, whatever the four edge flags say; only the safe-drawing
        // insets are filtered per edge.
        PaddingValues contentInsets = WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getIme(theme, $composer, 6), $composer, 0);
        PaddingValues safeAreaInsets = WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getSafeDrawing(theme, $composer, 6), $composer, 0);
        // An excluded edge contributes 0 dp from the safe-drawing insets; for example, includeTop
        // false with a 24 dp top inset leaves only the IME inset on top.
        float safeTop = this.includeTop ? DpModifiers.top(safeAreaInsets) : 0f;
        float safeBottom = this.includeBottom ? DpModifiers.bottom(safeAreaInsets) : 0f;
        // Start and end are resolved with a fixed left-to-right direction, so start is always the
        // left inset, even in right-to-left layouts.
        float safeStart = this.includeStart ? PaddingKt.calculateStartPadding(safeAreaInsets, LayoutDirection.Ltr) : 0f;
        float safeEnd = this.includeEnd ? PaddingKt.calculateEndPadding(safeAreaInsets, LayoutDirection.Ltr) : 0f;
        PaddingValues PAddValue = DpModifiers.paddingValues(safeStart, safeTop, safeEnd, safeBottom);
        Modifier modifier = PaddingKt.padding($this$safePadding, PaddingMerge.merge(contentInsets, PAddValue, $composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        $composer.endReplaceGroup();
        return modifier;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument arrives boxed as a Number and is unboxed into the change flags.
        return this.applyPadding((Modifier) p1, (Composer) p2, ((Number) p3).intValue());
    }
}

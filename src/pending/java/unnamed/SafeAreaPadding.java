package unnamed;

import androidx.compose.foundation.layout.o;

public final class SafeAreaPadding implements TriFunction {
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

    public final androidx.compose.ui.e applyPadding(androidx.compose.ui.e $this$safePadding, UiComposer $composer, int $changed) {
        StringCodec.decode(new byte[]{}, new byte[]{});
        $composer.startGroup(-2106043829);
        StringCodec.decode(new byte[]{}, new byte[]{});
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(-2106043829, $changed, -1, StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        WindowInsetSet.Companion theme = WindowInsetSet.Companion;
        PaddingSet contentInsets = InsetConversions.toPadding(InsetSources.content(theme, $composer, 6), $composer, 0);
        PaddingSet safeAreaInsets = InsetConversions.toPadding(InsetSources.safeArea(theme, $composer, 6), $composer, 0);
        float safeTop = this.includeTop ? safeAreaInsets.top() : Dimensions.dp(0);
        float safeBottom = this.includeBottom ? safeAreaInsets.bottom() : Dimensions.dp(0);
        float safeStart = this.includeStart ? o.f(safeAreaInsets, LayoutDir.Ltr) : Dimensions.dp(0);
        float safeEnd = this.includeEnd ? o.e(safeAreaInsets, LayoutDir.Ltr) : Dimensions.dp(0);
        PaddingSet PAddValue = o.d(safeStart, safeTop, safeEnd, safeBottom);
        androidx.compose.ui.e modifier = o.g($this$safePadding, PaddingMerge.merge(contentInsets, PAddValue, $composer, 0));
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd();
        }

        $composer.endGroup();
        return modifier;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return this.applyPadding((androidx.compose.ui.e) p1, (UiComposer) p2, ((Number) p3).intValue());
    }
}

package unnamed;

import androidx.compose.runtime.ComposerKt;

// The composition trace calls of the Compose runtime (ComposerKt), as the project's Java Compose code names them.
public final class ComposeTrace {
    public static boolean isTraceInProgress() {
        return ComposerKt.isTraceInProgress();
    }

    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void traceEventEnd() {
        ComposerKt.traceEventEnd();
    }
}

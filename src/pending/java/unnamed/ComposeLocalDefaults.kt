package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

internal object ComposeLocalDefaults {
    fun wrapOrDefault(
        local: ProvidableCompositionLocal<he6?> =
            staticCompositionLocalOf { null }
    ): ProvidableCompositionLocal<he6?> = local

    @Composable
    fun currentOrFallback(local: ProvidableCompositionLocal<he6?>): he6 =
        local.current
            ?: xd1.a(AndroidCompositionLocals_androidKt.g().current) // fallback when no value is provided
}

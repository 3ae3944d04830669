/*
 * Supplies a composition local for an optional ImageLoader and resolves it during composition,
 * falling back to Coil's app-wide loader when nothing was provided.
 */
package unnamed

import androidx.compose.runtime.Composable
import coil.Coil
import coil.ImageLoader
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

internal object ComposeLocalDefaults {
    /**
     * Each call without an argument creates a distinct local, so callers must keep the returned
     * instance to provide and read the same one.
     */
    fun wrapOrDefault(
        local: ProvidableCompositionLocal<ImageLoader?> =
            staticCompositionLocalOf { null }
    ): ProvidableCompositionLocal<ImageLoader?> = local

    @Composable
    fun currentOrFallback(local: ProvidableCompositionLocal<ImageLoader?>): ImageLoader =
        local.current
            ?: Coil.imageLoader(LocalContext.current) // fallback when no value is provided
}

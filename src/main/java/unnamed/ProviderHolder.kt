/*
 * Composition local for an optional Provider, with null as its default.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalProvider: ProvidableCompositionLocal<Provider?> = compositionLocalOf { null }

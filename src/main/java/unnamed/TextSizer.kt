/*
 * Declares a density-aware text scale factor and a readable description.
 */
package unnamed

import androidx.compose.ui.unit.Density

interface TextSizer {
    fun scaleForDensity(density: Density?): Float
    fun describe(): String
}

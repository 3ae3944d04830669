package unnamed

import androidx.compose.ui.unit.Density

/**
 * Implementation of [Density2] holding a density and a font scale.
 *
 * @property density The density
 * @property fontScale The font scaling factor
 */
internal data class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density

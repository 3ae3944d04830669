package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** material3's internal ColorSchemeKeyTokens: the colour-scheme roles ComponentTokens names. */
enum class ColorRole {
    OnSurface,
    OnSurfaceVariant,
    Surface,
    SurfaceTint,
}

/** material3's internal ElevationTokens: base() is Level0, no elevation. */
object ElevationLevels {
    fun base(): Dp = 0.0.dp
}

/** material3's internal ShapeKeyTokens: the shape roles ComponentTokens names. */
enum class ShapeRole {
    CornerNone,
}

/** material3's internal TypographyKeyTokens: the text-style roles ComponentTokens names. */
enum class TextStyleRole {
    HeadlineSmall,
}

/** Token sizes in Dp. */
object Dimensions {
    fun dp(value: Float): Dp = value.dp
}

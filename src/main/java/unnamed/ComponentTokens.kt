/*
 * Holds fixed design values for one component: colour, elevation, shape, text-style and icon
 * roles, plus sizes in dp. Only ContainerHeight is public, and IconColor reuses HeadlineColor.
 */
package unnamed

object ComponentTokens {
    private val ContainerColor = ColorRole.Surface
    private val ContainerElevation = ElevationLevels.base()
    val ContainerHeight = Dimensions.dp(112.0f)
    private val ContainerShape = ShapeRole.CornerNone
    private val SurfaceTintColor = ColorRole.SurfaceTint
    private val HeadlineColor = ColorRole.OnSurface
    private val HeadlineFont = TextStyleRole.HeadlineSmall
    private val IconColor = HeadlineColor
    private val IconSize = Dimensions.dp(24.0f)
    private val SupportingTextColor = ColorRole.OnSurfaceVariant
    private val TrailingIconSize = Dimensions.dp(24.0f)
}

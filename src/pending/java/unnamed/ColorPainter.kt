package unnamed

internal class ColorPainter(
  color: Color
) : Painter() {

  private var alpha: Float = 1.0f
  private val color: Color = color

  private var colorFilter: ColorFilterHolder? = null

  override val intrinsicSize: SizeKt = SizeKt.unspecified

  override fun applyAlpha(alpha: Float): Boolean {
    this.alpha = alpha
    return true
  }

  override fun applyColorFilter(colorFilterHolder: ColorFilterHolder?): Boolean {
    this.colorFilter = colorFilterHolder
    return true
  }

  override fun DrawScope.onDraw() {
    drawRect(color, alpha = alpha, colorFilter = colorFilter)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ColorPainter) return false
    if (color != other.color) return false
    return true
  }

  override fun hashCode(): Int {
    return color.hashCode()
  }

  override fun toString(): String = "ColorPainter(color=$color)"
}

/*
 * Fills its whole draw area with one solid color, keeping the alpha and color filter that Compose
 * passes through applyAlpha and applyColorFilter and using both in onDraw.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal class ColorPainter(
  color: Color
) : Painter() {

  private var alpha: Float = 1.0f
  private val color: Color = color

  private var colorFilter: ColorFilter? = null

  /**
   * An unspecified intrinsic size lets the painter take whatever bounds the layout gives it.
   */
  override val intrinsicSize: Size = Size.Unspecified

  /**
   * Returning true tells Painter that this class applies the alpha itself in onDraw.
   */
  override fun applyAlpha(alpha: Float): Boolean {
    this.alpha = alpha
    return true
  }

  override fun applyColorFilter(colorFilterHolder: ColorFilter?): Boolean {
    this.colorFilter = colorFilterHolder
    return true
  }

  override fun DrawScope.onDraw() {
    drawRect(color, alpha = alpha, colorFilter = colorFilter)
  }

  /**
   * Equality and hashCode compare color only, so painters with different alpha or filter still
   * count as equal.
   */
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

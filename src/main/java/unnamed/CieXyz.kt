/*
 * Models a CIE XYZ color and converts it to and from linear sRGB with the standard sRGB/D65 matrix
 * pair, each matrix the inverse of the other. The companion's private converters wrap these two
 * methods, and registerConverters adds them to ConversionGraph. The graph can route between the
 * two types only after that call. equals and hashCode compare a value by its three components.
 */
package unnamed

import dev.kdrag0n.colorkt.Color
import dev.kdrag0n.colorkt.conversion.ColorConverter
import dev.kdrag0n.colorkt.conversion.ConversionGraph
import dev.kdrag0n.colorkt.rgb.LinearSrgb

/**
 * CIE XYZ color value with the components `x`, `y` and `z`.
 *
 * The **y** component is the relative luminance of the color.
 */
class CieXyz(
  val x: Double,
  val y: Double,
  val z: Double
) : Color {

  /**
   * Converts this color value to [LinearSrgb].
   */
  fun toLinearRgb(): LinearSrgb {
    // Results are not clamped, so an XYZ color outside the sRGB gamut gives components below 0 or
    // above 1.
    return LinearSrgb(
      (3.2404541621141045 * x - 1.5371385127977162 * y - 0.4985314095560159 * z),
      (-0.969266030505187 * x + 1.8760108454466944 * y + 0.04155601753034983 * z),
      (0.05564343095911474 * x + -0.2040259135167538 * y + 1.0572251882231787 * z)
    );
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CieXyz) return false

    // Boxed comparison: NaN equals NaN, 0.0 differs from -0.0
    if (x.compareTo(other.x) != 0) return false
    if (y.compareTo(other.y) != 0) return false
    if (z.compareTo(other.z) != 0) return false

    return true
  }

  /**
   * Double.hashCode hashes the bit pattern, so it agrees with the compareTo-based equals,
   * including the NaN and signed-zero cases.
   */
  override fun hashCode(): Int {
    var result = x.hashCode()
    result = 31 * result + y.hashCode()
    result = 31 * result + z.hashCode()
    return result
  }

  override fun toString(): String {
    return "$x" + "$y" + "$z)"
  }

  companion object {
    /**
     * Each output is a weighted sum of r, g and b. The y row sums to 1, so white (1, 1, 1) gives y
     * = 1.0, with x ≈ 0.9505 and z ≈ 1.0888.
     */
    fun fromLinearRgb(rgb: LinearSrgb): CieXyz {
      return CieXyz(
        (rgb.r * 0.41245643908969226 + rgb.g * 0.357576077643909 + rgb.b * 0.18043748326639897),
        (rgb.r * 0.21267285140562256 + rgb.g * 0.715152155287818 + rgb.b * 0.07217499330655959),
        (rgb.r * 0.019333895582329303 + rgb.g * 0.11919202588130297 + rgb.b * 0.950304078536368)
      )
    }

    /**
     * Registers converters between [LinearSrgb] and [CieXyz].
     */
    fun registerConverters() {
      // Both directions are added so the graph can convert either way.
      ConversionGraph.add(LinearSrgb::class, CieXyz::class, RgbToXyzConverter())
      ConversionGraph.add(CieXyz::class, LinearSrgb::class, XyzToRgbConverter())
    }

    private class RgbToXyzConverter : ColorConverter<Color, Color> {
      override fun convert(value: Color): Color {
        // The cast throws ClassCastException when the graph passes any other Color type.
        return fromLinearRgb(value as LinearSrgb)
      }
    }

    private class XyzToRgbConverter : ColorConverter<Color, Color> {
      override fun convert(value: Color): Color {
        return (value as CieXyz).toLinearRgb()
      }
    }

  }
}

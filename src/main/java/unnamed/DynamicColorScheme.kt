package unnamed

import android.util.Log
import java.util.Objects
// The scheme's colours are colorkt's: ColorValue is its Color, Cam16 its absolute XYZ (what its ZCAM, Hct, reads).
import dev.kdrag0n.colorkt.Color as ColorValue
import dev.kdrag0n.colorkt.tristimulus.CieXyzAbs as Cam16

/**
 * Re-derives the five palettes of table from sourceColor. Equality and hash use only sourceColor,
 * contrast, colorSpec and isDark, not table.
 */
class DynamicColorScheme(
    table: BucketedValueTable,
    val sourceColor: ColorValue,
    val contrast: Double,
    val colorSpec: HctSpec,
    val isDark: Boolean,
) : BucketedValueTable() {

    companion object {}

    override val marginMap: Map<Int, ColorRgb>
        get() = primaryTones

    override val paddingMap: Map<Int, ColorRgb>
        get() = secondaryTones

    override val borderMap: Map<Int, ColorRgb>
        get() = tertiaryTones

    override val cornerMap: Map<Int, ColorRgb>
        get() = neutralTones

    override val shadowMap: Map<Int, ColorRgb>
        get() = neutralVariantTones

    /**
     * The source color in HCT with its chroma scaled by [contrast].
     */
    val lightScheme: Hct

    /**
     * The seed every palette is transformed against; the same value as [lightScheme].
     */
    val baseTone: Hct

    private val primaryTones: Map<Int, ColorRgb>

    private val secondaryTones: Map<Int, ColorRgb>

    private val tertiaryTones: Map<Int, ColorRgb>

    private val neutralTones: Map<Int, ColorRgb>

    private val neutralVariantTones: Map<Int, ColorRgb>

    /**
     * A color with no conversion path to CieXyz or ColorRgb throws ColorConversionException, so
     * construction fails rather than leaving the scheme half built.
     */
    init {
        val sourceCieXyz = sourceColor as? CieXyz ?: ColorConverter.convertTo(sourceColor, CieXyz::class)
            ?: throw ColorConversionException("No conversion path from ${sourceColor::class} to ${CieXyz::class}")
        val sourceColorCam16 = Cam16.fromXyzInViewingConditions(sourceCieXyz, colorSpec.viewingConditions.defaults())
        val sourceHct = Hct.fromCam16(sourceColorCam16, colorSpec, forceGamut = false)

        // contrast scales chroma only. For example, chroma 48 with contrast 0.5 gives 24, and
        // lightness and hue stay the same.
        lightScheme = sourceHct.copy(chroma = sourceHct.chroma * contrast)
        baseTone = lightScheme

        val sourceRgb = sourceColor as? ColorRgb ?: ColorConverter.convertTo(sourceColor, ColorRgb::class)
            ?: throw ColorConversionException("No conversion path from ${sourceColor::class} to ${ColorRgb::class}")
        Log.i("DynamicColorScheme", "Seed color: ${sourceRgb.toHex()} => $baseTone")

        // Primary, secondary and tertiary are measured against marginMap's chroma, and the two
        // neutral palettes against cornerMap's. Tertiary uses a seed whose hue is turned by 60.
        primaryTones = transformTones(table.marginMap, baseTone, table.marginMap)
        secondaryTones = transformTones(table.paddingMap, baseTone, table.marginMap)
        tertiaryTones = transformTones(table.borderMap, baseTone.copy(hue = baseTone.hue + 60), table.marginMap)
        neutralTones = transformTones(table.cornerMap, baseTone, table.cornerMap)
        neutralVariantTones = transformTones(table.shadowMap, baseTone, table.cornerMap)
    }

    /**
     * Keeps the palette lightness, takes the seed's hue, and scales chroma by how much of the reference
     * chroma the seed reaches. For example, reference 40, seed 20 and palette 30 give chroma 15. A
     * seed above 40 keeps 30, and a zero reference gives 0.
     */
    fun adjustTone(paletteColor: Hct, seedColor: Hct, referenceColor: Hct): ColorValue {
        // Share of the reference chroma that the seed reaches, clamped to [0, 1].
        val utilization = if (referenceColor.chroma != 0.0) seedColor.chroma.coerceIn(0.0, referenceColor.chroma) / referenceColor.chroma else 0.0
        val adjustedChroma = paletteColor.chroma * utilization

        val hue = seedColor.hue
        val adjustedColor = Hct(lightness = paletteColor.lightness, chroma = adjustedChroma, hue = hue, colorSpec = colorSpec)

        // Dark schemes preserve lightness when mapped into gamut. Light schemes use the adaptive
        // mode toward mid tones with 5.0 passed along.
        return if (isDark) {
            GamutMapper.mapColor(adjustedColor.zcam, GamutMapper.MappingMode.PRESERVE_LIGHTNESS, 0.05)
        } else {
            GamutMapper.mapColor(adjustedColor.zcam, GamutMapper.MappingMode.ADAPTIVE_TOWARDS_MID, 5.0)
        }
    }

    fun transformTones(table: Map<Int, ColorValue>, seedColor: Hct, references: Map<Int, ColorValue>): Map<Int, ColorRgb> {
        return table.map { (key, value) ->
            val paletteColor = value as? Hct ?: run {
                val cieXyz = value as? CieXyz ?: ColorConverter.convertTo(value, CieXyz::class)
                    ?: throw ColorConversionException("No conversion path from ${value::class} to ${CieXyz::class}")
                val cam16 = Cam16.fromXyzInViewingConditions(cieXyz, colorSpec.viewingConditions.defaults())
                Hct.fromCam16(cam16, colorSpec, forceGamut = false)
            }
            // Every key of table must also be in references, or the !! throws
            // NullPointerException.
            val referenceColor = references[key]!!.let { color ->
                color as? Hct ?: run {
                    val cieXyz = color as? CieXyz ?: ColorConverter.convertTo(color, CieXyz::class)
                        ?: throw ColorConversionException("No conversion path from ${color::class} to ${CieXyz::class}")
                    val cam16 = Cam16.fromXyzInViewingConditions(cieXyz, colorSpec.viewingConditions.defaults())
                    Hct.fromCam16(cam16, colorSpec, forceGamut = false)
                }
            }
            val adjustedColor = adjustTone(paletteColor, seedColor, referenceColor)
            val adjustedRgb = adjustedColor as? ColorRgb ?: ColorConverter.convertTo(adjustedColor, ColorRgb::class)
                ?: throw ColorConversionException("No conversion path from ${adjustedColor::class} to ${ColorRgb::class}")
            val adjustedHex = adjustedRgb.toHex()
            Log.d("DynamicColorScheme", "Transform: [$key] $paletteColor => $adjustedColor => $adjustedHex")
            key to adjustedRgb
        }.toMap()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is DynamicColorScheme) {
            other.sourceColor == sourceColor && other.contrast == contrast && other.colorSpec == colorSpec && other.isDark == isDark
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(sourceColor, contrast, colorSpec, isDark)
    }
}

package unnamed

import dev.kdrag0n.colorkt.cam.Zcam
import dev.kdrag0n.colorkt.cam.Zcam.Companion.toZcam
import dev.kdrag0n.colorkt.data.Illuminants
import dev.kdrag0n.colorkt.tristimulus.CieXyz
import dev.kdrag0n.colorkt.tristimulus.CieXyzAbs
import dev.kdrag0n.colorkt.tristimulus.CieXyzAbs.Companion.toAbs

/**
 * A colour in colorkt's ZCAM: [lightness] (Jz), [chroma] and [hue] (the hue angle; the scheme turns it by 60 for the
 * tertiary palette and keeps each palette's [lightness] for its shade); [colorSpec] holds the viewing conditions.
 */
data class Hct(val lightness: Double, val chroma: Double, val hue: Double, val colorSpec: HctSpec) : ColorValue2 {
    /** This colour as colorkt's Zcam, which GamutMapper maps into the sRGB gamut. */
    val zcam: Zcam
        get() = Zcam(lightness = lightness, chroma = chroma, hue = hue, viewingConditions = colorSpec.viewingConditions)

    companion object {
        /** The colour [xyz] (absolute) seen under [colorSpec]; [forceGamut] is passed on as colorkt's include2D. */
        fun fromCam16(xyz: CieXyzAbs, colorSpec: HctSpec, forceGamut: Boolean): Hct {
            val zcam = xyz.toZcam(colorSpec.viewingConditions, forceGamut)
            return Hct(zcam.lightness, zcam.chroma, zcam.hue, colorSpec)
        }
    }
}

/** The viewing conditions a DynamicColorScheme derives its colours under. */
typealias HctSpec = RenderStyle.Spec

object RenderStyle {
    /**
     * ZCAM viewing conditions (colorkt's Zcam.ViewingConditions) under DrawableCache's names: [zoomFactor] is the
     * surround factor (0.69: average), [weight] the adapting luminance, [backdropLuminance] the background's luminance
     * and [isDark] the reference white, in cd/m².
     */
    data class Spec(val zoomFactor: Double, val weight: Double, val backdropLuminance: Double, val isDark: CieXyzAbs) {
        val viewingConditions = Zcam.ViewingConditions(zoomFactor, weight, backdropLuminance, isDark)
    }
}

/** The luminance of these conditions' white: the scale relative XYZ colours are seen at. */
fun Zcam.ViewingConditions.defaults(): Double = referenceWhite.y

/** A relative XYZ colour ([xyz], white Y = 1) as absolute XYZ under a white of [whiteLuminance] cd/m². */
fun CieXyzAbs.Companion.fromXyzInViewingConditions(xyz: unnamed.CieXyz, whiteLuminance: Double): CieXyzAbs =
    CieXyzAbs(xyz.x * whiteLuminance, xyz.y * whiteLuminance, xyz.z * whiteLuminance)

/** Absolute XYZ from relative XYZ and a luminance. */
object ToneMapper {
    /** The white (or colour) [white] scaled to luminance [Y] cd/m². */
    fun fromY(white: CieXyz, Y: Double): CieXyzAbs = white.toAbs(Y)
}

/** Standard white points (colorkt's Illuminants). */
object CieWhitePoints {
    val d65: CieXyz = Illuminants.D65
}

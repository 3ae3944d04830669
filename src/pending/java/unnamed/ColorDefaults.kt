/*
 * Keeps a lookup table of precomputed color space connectors for the perceptual render intent. It
 * covers sRGB to sRGB (an identity connector), sRGB to Oklab and Oklab to sRGB.
 */
package unnamed

import androidx.collection.IntObjectMap
import androidx.collection.intObjectMapOf

/**
 * A lookup must build its key with the same shifts. The id fields are 6 bits wide, so an id above
 * 63 would spill into the neighbouring field.
 */
object ColorDefaults {

    // Keys pack the source id, the destination id (shifted by 6) and the render intent (shifted by 12).
    @JvmStatic
    val colors: IntObjectMap<ColorSpaceConnector> = intObjectMapOf(
        StandardColorSpaces.srgb.id or (StandardColorSpaces.srgb.id shl 6) or
                (ColorRenderIntent.Perceptual.value shl 12),
        ColorSpaceConnector.identity(StandardColorSpaces.srgb),
        StandardColorSpaces.srgb.id or (StandardColorSpaces.oklab.id shl 6) or
                (ColorRenderIntent.Perceptual.value shl 12),
        ColorSpaceConnector(
            StandardColorSpaces.srgb, StandardColorSpaces.oklab,
            ColorRenderIntent.Perceptual
        ),
        StandardColorSpaces.oklab.id or (StandardColorSpaces.srgb.id shl 6) or
                (ColorRenderIntent.Perceptual.value shl 12),
        ColorSpaceConnector(
            StandardColorSpaces.oklab, StandardColorSpaces.srgb,
            ColorRenderIntent.Perceptual
        )
    )
}

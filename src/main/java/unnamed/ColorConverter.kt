package unnamed

import dev.kdrag0n.colorkt.Color
import dev.kdrag0n.colorkt.conversion.ConversionGraph
import dev.kdrag0n.colorkt.conversion.UnsupportedConversionException
import dev.kdrag0n.colorkt.rgb.LinearSrgb
import dev.kdrag0n.colorkt.rgb.Srgb
import kotlin.reflect.KClass

/** An sRGB colour of a colour table: the table's value type, an ARGB int. */
typealias ColorRgb = IntWrapper

/** No conversion path between two colour types (colorkt's exception). */
typealias ColorConversionException = UnsupportedConversionException

/** The colour as "#rrggbb". */
fun IntWrapper.toHex(): String = Srgb(value).toHex()

/**
 * Converts colours along colorkt's conversion graph, which here also links the table types: IntWrapper (sRGB ARGB),
 * Hct (through GamutMapper) and the project's CieXyz.
 */
object ColorConverter {
    init {
        ConversionGraph.add<IntWrapper, Srgb> { Srgb(it.value) }
        ConversionGraph.add<Srgb, IntWrapper> { IntWrapper(it.toRgb8() or (0xff shl 24)) }
        ConversionGraph.add<Hct, LinearSrgb> { GamutMapper.mapColor(it.zcam, GamutMapper.MappingMode.PRESERVE_LIGHTNESS, 0.0) }
        CieXyz.registerConverters()
    }

    /** [value] as a [type], or null when no conversion path leads there. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Color> convertTo(value: Color, type: KClass<T>): T? = ConversionGraph.convert(value, type) as T?
}

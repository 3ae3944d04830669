package unnamed

import kotlin.reflect.KClass

/** A three-component colour (XyzColor). */
interface ColorModel {
    val y: Double
    val z: Double
}

/** Linear RGB components, what XyzColor converts to and from. */
data class LinearRgb(val r: Double, val g: Double, val b: Double)

/** Colour-model converters, registered by source and target class. */
object ConverterRegistry {
    private val converters = HashMap<Pair<KClass<*>, KClass<*>>, (Any) -> Any>()

    fun register(from: KClass<*>, to: KClass<*>, convert: (Any) -> Any) {
        converters[from to to] = convert
    }
}

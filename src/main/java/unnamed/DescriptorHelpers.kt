package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** A descriptor's kind: kotlinx.serialization's SerialKind. */
typealias DescriptorKind = SerialKind

/** The (element or type-parameter) descriptors as an array (an empty one for none). */
fun List<*>?.compactArray(): Array<SerialDescriptor> =
    if (isNullOrEmpty()) emptyArray() else Array(size) { this[it] as SerialDescriptor }

/** hashCode and toString of a class descriptor, from what SerialDescriptorImpl.equals compares. */
object DescriptorHelpers {
    /** From the serial name, the type parameters and each element's serial name and kind. */
    fun hashCodeOf(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        for (index in 0 until descriptor.elementsCount) {
            val element = descriptor.getElementDescriptor(index)
            result = 31 * result + element.serialName.hashCode()
            result = 31 * result + element.kind.hashCode()
        }
        return result
    }

    /** "name(element: elementType, ...)". */
    fun describe(descriptor: SerialDescriptor): String =
        (0 until descriptor.elementsCount).joinToString(", ", descriptor.serialName + "(", ")") {
            descriptor.getElementName(it) + ": " + descriptor.getElementDescriptor(it).serialName
        }
}

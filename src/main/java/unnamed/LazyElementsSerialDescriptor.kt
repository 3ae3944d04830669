/*
 * Builds an enum-kind serial descriptor whose per-element descriptors are created only on first
 * access. Element names come from the inherited getElementName. Each element gets an OBJECT-kind
 * descriptor named after the enum and the element. Equality and hashing look only at the serial
 * name and the element names, so this descriptor compares equal to any ENUM-kind descriptor with
 * the same name and the same set of names.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class LazyElementsSerialDescriptor(
  name: String,
  elementsCount: Int
) : PluginGeneratedSerialDescriptor(name, null, elementsCount) {
  override val kind: SerialKind = SerialKind.ENUM

  /**
   * Building is deferred until an element descriptor is first requested, so getElementName is only
   * read then; for name "Color" and element "RED" the descriptor is named "Color.RED".
   */
  private val elementDescriptorsHolder: Lazy<Array<SerialDescriptor>> = lazy {
    Array(elementsCount) { index ->
      buildSerialDescriptor("$name.${getElementName(index)}", StructureKind.OBJECT)
    }
  }

  @Suppress("UNCHECKED_CAST")
  val elementDescriptors: Array<SerialDescriptor>
    get() = elementDescriptorsHolder.value as Array<SerialDescriptor>

  override fun getElementDescriptor(index: Int): SerialDescriptor {
    return elementDescriptors[index]
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null) return false
    if (other !is SerialDescriptor) return false
    if (other.kind !== SerialKind.ENUM) return false
    if (serialName != other.serialName) return false
    // Names are compared as sets, so element order does not affect equality.
    if (elementNames.toSet() != other.elementNames.toSet()) return false

    return true
  }

  override fun hashCode(): Int {
    var result = serialName.hashCode()
    var elementsHash = 1
    // For names a and b, elementsHash is (1*31 + hash(a))*31 + hash(b); a null name adds 0.
    for (elementName in elementNames) {
      elementsHash = elementsHash * 31 + (elementName?.hashCode() ?: 0)
    }
    result = result * 31 + elementsHash

    return result
  }

  override fun toString(): String {
    return elementNames.joinToString(", ", serialName + "(", ")")
  }
}

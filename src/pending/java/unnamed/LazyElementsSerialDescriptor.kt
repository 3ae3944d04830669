package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class LazyElementsSerialDescriptor(
  name: String,
  elementsCount: Int
) : kt9(name, null, elementsCount) {
  override val kind: dkb = dkb.b

  private val elementDescriptorsHolder: gf7 = uf7.b {
    Array(elementsCount) { index ->
      yjb.e("$name.${f(index)}", nic.d)
    }
  }

  @Suppress("UNCHECKED_CAST")
  val elementDescriptors: Array<SerialDescriptor>
    get() = elementDescriptorsHolder.getValue() as Array<SerialDescriptor>

  override fun d(index: Int): SerialDescriptor {
    return elementDescriptors[index]
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null) return false
    if (other !is SerialDescriptor) return false
    if (other.kind !== dkb.b) return false
    if (h() != other.h()) return false
    if (vq9.a(this) != vq9.a(other)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = h().hashCode()
    var elementsHash = 1
    for (elementName in wjb.b(this)) {
      elementsHash = elementsHash * 31 + (elementName?.hashCode() ?: 0)
    }
    result = result * 31 + elementsHash

    return result
  }

  override fun toString(): String {
    return wjb.b(this).joinToString(", ", h() + "(", ")")
  }
}

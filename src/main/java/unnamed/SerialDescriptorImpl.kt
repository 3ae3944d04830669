/*
 * Builds a kotlinx.serialization SerialDescriptor from a DescriptorBuilder, copying element names,
 * descriptors, annotations and optional flags into arrays indexed by element position. A
 * name-to-index map serves lookups by name, and getKeys exposes the set of distinct names.
 * Equality compares the serial name, type parameters, element count, and each element's serial
 * name and kind. The hash is computed lazily on first use.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: DescriptorKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder,
) : SerialDescriptor, KeySetProvider {

    override val annotations: List<Annotation> = builder.annotations as List<Annotation>

    /**
     * Duplicate names collapse here, so this set can be smaller than elementsCount.
     */
    private val uniqueNames = builder.elementNames.toHashSet()

    override fun getKeys(): Set<*> = uniqueNames


    private val elementNames: Array<String> = (builder.elementNames as List<String>).toTypedArray()


    private val elementDescriptors: Array<SerialDescriptor> =
        builder.elementDescriptors.compactArray()


    private val elementAnnotations: Array<List<Annotation>> =
        (builder.elementAnnotations as List<List<Annotation>>).toTypedArray()


    private val elementOptional: BooleanArray = (builder.elementOptionals as List<Boolean>).toBooleanArray()


    /**
     * associate keeps the last index for a repeated name: for names [a, b, a], a maps to 2.
     */
    private val indices: Map<String, Int> =
        elementNames.withIndex().associate { it.value to it.index }


    private val typeParameterDescriptors: Array<SerialDescriptor> =
        typeParameters.compactArray()


    private fun computeHashCode() = DescriptorHelpers.hashCodeOf(this, typeParameterDescriptors)


    /**
     * Computed once on first access and then cached, since the descriptor does not change after
     * construction.
     */
    private val hashCodeLazy: LazyValue<Int> = LazyFactory.create { computeHashCode() }


    // -3 is returned for a name that is not an element of this descriptor
    override fun getElementIndex(name: String) = indices[name] ?: -3


    /**
     * Each accessor indexes its array directly, so an index outside the built elements throws.
     */
    override fun getElementName(index: Int) = elementNames[index]


    override fun getElementDescriptor(index: Int) = elementDescriptors[index]


    override fun getElementAnnotations(index: Int) = elementAnnotations[index]


    override fun isElementOptional(index: Int) = elementOptional[index]

    override fun toString(): String = DescriptorHelpers.describe(this)

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is SerialDescriptorImpl)
            return false

        if (serialName != other.serialName)
            return false

        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors))
            return false

        if (elementsCount != other.elementsCount)
            return false

        // Elements are compared shallowly, by the serial name and kind of each child descriptor
        // only. Element names, annotations and optional flags are not compared.
        val elementsCount = elementsCount
        for (index in 0..<elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName ||
                getElementDescriptor(index).kind != other.getElementDescriptor(index).kind
            ) return false
        }

        return true
    }


    override fun hashCode(): Int = hashCodeLazy.value
}

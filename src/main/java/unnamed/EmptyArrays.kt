package unnamed

/** androidx.collection's ContainerHelpers empty arrays (internal there). */
internal object EmptyArrays {
    @JvmField
    val OBJECTS: Array<Any?> = arrayOfNulls(0)
}

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.TaggedEncoder

/** kotlinx.serialization's TaggedEncoder over String tags: an element's tag is elementTag, lastTag() the innermost open tag. */
@OptIn(InternalSerializationApi::class)
abstract class TaggedCoderBase : TaggedEncoder<String>() {
    abstract fun elementTag(descriptor: SerialDescriptor, index: Int): String

    final override fun SerialDescriptor.getTag(index: Int): String = elementTag(this, index)

    fun lastTag(): Any? = currentTagOrNull
}

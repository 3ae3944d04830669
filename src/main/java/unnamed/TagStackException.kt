package unnamed

import kotlinx.serialization.SerializationException

/** kotlinx.serialization's tag-stack error (TaggedEncoder.popTag with no tag open): a SerializationException. */
class TagStackException(message: String) : SerializationException(message)

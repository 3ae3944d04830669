package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PhraseGroup(
    val label: String,
    val items: List<Item>,
    val tag: String
) {
    // The literal parts of the text are kept encoded.
    override fun toString(): String =
        XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        ) + label + XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        ) + items + XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        ) + tag + ")"

    /** One entry of the group: the verse locator ("Book chapter:verse") the mood page loads. */
    @Serializable
    data class Item(val value: String? = null)
}

package unnamed

import kotlinx.serialization.Serializable

/** One wallpaper of the feed: its id and the path of its image. */
@Serializable
data class CheckoutItem(
    val id: String,
    val path: String
)

package unnamed

import androidx.core.view.WindowInsetsCompat

/** The window insets Compose reads for a view, updated by ComposeInsetsAnimationCallback as insets apply and animate. */
interface InsetsHolder {
    /** Whether the insets are consumed once Compose has read them. */
    val consumes: Boolean

    fun update(insets: WindowInsetsCompat)

    /** The insets an animation starts from. */
    fun updateSource(insets: WindowInsetsCompat)

    /** The insets an animation ends at. */
    fun updateTarget(insets: WindowInsetsCompat)
}

package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Container and content colors of an app bar.
 *
 * @property containerColor the container color of this app bar
 * @property scrolledContainerColor the container color of this app bar when scrolled
 * @property navigationIconContentColor the content color of a navigation icon displayed in this
 * app bar
 * @property titleContentColor the content color of a title displayed in this app bar
 * @property actionIconContentColor the content color of an action icon displayed in this
 * app bar
 */
class AppBarColors internal constructor(
    val containerColor: Color,
    val scrolledContainerColor: Color,
    val navigationIconContentColor: Color,
    val titleContentColor: Color,
    val actionIconContentColor: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is AppBarColors) return false

        if (containerColor != other.containerColor) return false
        if (scrolledContainerColor != other.scrolledContainerColor) return false
        if (navigationIconContentColor != other.navigationIconContentColor) return false
        if (titleContentColor != other.titleContentColor) return false
        if (actionIconContentColor != other.actionIconContentColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + scrolledContainerColor.hashCode()
        result = 31 * result + navigationIconContentColor.hashCode()
        result = 31 * result + titleContentColor.hashCode()
        result = 31 * result + actionIconContentColor.hashCode()
        return result
    }
}

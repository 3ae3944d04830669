/*
 * Holds four button colors and picks the container or content color from the enabled flag. `copy`
 * builds a new instance in which any argument left as `Color.Unspecified` keeps this instance's
 * color. `equals` and `hashCode` both cover all four colors, so two instances built from the same
 * colors compare equal.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

class ButtonColors(
    private val containerColor: Color,
    private val contentColor: Color,
    private val disabledContainerColor: Color,
    private val disabledContentColor: Color,
) {
    fun containerColor(enabled: Boolean): Color =
        if (enabled) containerColor else disabledContainerColor

    fun contentColor(enabled: Boolean): Color =
        if (enabled) contentColor else disabledContentColor

    /**
     * Each argument falls back through `takeOrElse`, so `copy(contentColor = Color.Red)` replaces
     * only the enabled content color and keeps the other three; passing `Color.Unspecified`
     * explicitly cannot clear a color, it only means keep.
     */
    fun copy(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ) = ButtonColors(
        containerColor = containerColor.takeOrElse { this.containerColor },
        contentColor = contentColor.takeOrElse { this.contentColor },
        disabledContainerColor = disabledContainerColor.takeOrElse { this.disabledContainerColor },
        disabledContentColor = disabledContentColor.takeOrElse { this.disabledContentColor }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonColors) return false

        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false
        if (disabledContentColor != other.disabledContentColor) return false

        return true
    }

    /**
     * Folds the same four colors that `equals` compares, in declaration order with multiplier 31,
     * so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }
}

/*
 * Pairs a Compose FontWeight with integer min and max bounds.
 */
package unnamed

import androidx.annotation.Keep
import androidx.compose.ui.text.font.FontWeight

interface FontWeightSpec {
    val min: Int
    val max: Int
    val weight: FontWeight

    @Keep
    interface Tag
}

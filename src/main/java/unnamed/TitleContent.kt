/*
 * Renders the given title string as a single Text composable.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TitleContent(
    private val title: String
) {
    @Composable
    fun Content() {
        Text(title)
    }
}

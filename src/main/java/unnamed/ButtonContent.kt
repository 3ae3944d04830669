/*
 * Renders a button that, when clicked, reads the host's dismiss callback at that moment and
 * invokes it; its label is ButtonLabel.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

class ButtonContent(
    private val button: DialogHost
) {
    @Composable
    fun Content(scope: RowScope) {
        Button(
            onClick = {
                val callback = button.dismiss
                callback()
            }
        ) {
            ButtonLabel()
        }
    }
}

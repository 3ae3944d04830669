/*
 * Always yields a Color rebuilt from Color.Black's packed value, so it equals black.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal object TimeColorSupplier : () -> Color {
    private fun nowNanos(): Long = Color.Black.value.toLong()

    override fun invoke(): Color {
        return Color(nowNanos().toULong())
    }
}

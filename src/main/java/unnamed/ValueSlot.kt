/*
 * Holds a nullable PointerIcon that can be set directly or as a default.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerIcon

interface ValueSlot {
    fun setValue(value: PointerIcon?)
    fun setDefaultValue(value: PointerIcon?)
    val value: PointerIcon?
}

package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerType

/**
 * Holds the input information of a single pointer for one pointer input event.
 */
@OptIn(ExperimentalComposeUiApi::class)
class PointerInputEventData(
    /**
     * Identifies the pointer.
     */
    val id: PointerId,
    /**
     * Uptime of this event.
     */
    val uptime: Long,
    /**
     * Position of the pointer on the screen.
     */
    val positionOnScreen: Offset,

    /**
     * Position of the pointer.
     */
    val position: Offset,

    /**
     * If pressed down.
     */
    val down: Boolean,

    /**
     * The pressure of the contact with the surface.
     */
    val pressure: Float,

    /**
     * The type of pointing device that is used.
     */
    val type: PointerType,

    /**
     * If currently hovering.
     */
    val activeHover: Boolean,

    /**
     * Historical change points.
     */
    val historical: List<HistoricalChange>,

    /**
     * Amount of scroll of this pointer.
     */
    val scrollDelta: Offset,

    /**
     * Position of the pointer as given by the original event.
     */
    val originalEventPosition: Offset
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputEventData) return false
        if (id != other.id) return false
        if (uptime != other.uptime) return false
        if (positionOnScreen != other.positionOnScreen) return false
        if (position != other.position) return false
        if (down != other.down) return false
        if (pressure.compareTo(other.pressure) != 0) return false
        if (type != other.type) return false
        if (activeHover != other.activeHover) return false
        if (historical != other.historical) return false
        if (scrollDelta != other.scrollDelta) return false
        if (originalEventPosition != other.originalEventPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uptime.hashCode()
        result = 31 * result + positionOnScreen.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + down.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + activeHover.hashCode()
        result = 31 * result + historical.hashCode()
        result = 31 * result + scrollDelta.hashCode()
        result = 31 * result + originalEventPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "PointerInputEventData(" +
            "id=$id, " +
            "uptime=$uptime, " +
            "positionOnScreen=$positionOnScreen, " +
            "position=$position, " +
            "down=$down, " +
            "pressure=$pressure, " +
            "type=$type, " +
            "activeHover=$activeHover, " +
            "historical=$historical, " +
            "scrollDelta=$scrollDelta, " +
            "originalEventPosition=$originalEventPosition)"
    }
}

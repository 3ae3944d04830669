package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

interface ParentDataModifier : Modifier.Element {
    /**
     * Modifies the parent data.
     *
     * @param parentData The current parent data.
     *
     * @return The new parent data.
     */
    fun Density.modifyParentData(parentData: Any?): Any?
}

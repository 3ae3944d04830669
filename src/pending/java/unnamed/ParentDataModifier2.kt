package unnamed

import androidx.compose.ui.e

interface ParentDataModifier2 : e.b {

    fun Density2.modifyParentData(parentData: Any?): Any?
}

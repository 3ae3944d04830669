/*
 * Modifier element that maps incoming parent data to new parent data using Density.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density


interface ParentDataModifier2 : Modifier.Element {

    fun Density.modifyParentData(parentData: Any?): Any?
}

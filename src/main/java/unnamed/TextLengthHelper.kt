/*
 * Forwards a maximum text length to the given ViewStructure unchanged.
 */
package unnamed

import android.view.ViewStructure

object TextLengthHelper {
    fun setMaxTextLength(ext: ViewStructure, maxLength: Int) {
        ext.setMaxTextLength(maxLength)
    }
}

/*
 * Switches a canvas into or out of Z-ordered drawing, calling enableZ when the flag is true and
 * disableZ otherwise.
 */
package unnamed

import android.graphics.Canvas

/**
 * Helper object to invoke [android.graphics.Canvas.enableZ]/[android.graphics.Canvas.disableZ].
 */
internal object CanvasZHelper {

    fun setZEnabled(canvas: Canvas, enable: Boolean) {
        if (enable) {
            canvas.enableZ()
        } else {
            canvas.disableZ()
        }
    }
}

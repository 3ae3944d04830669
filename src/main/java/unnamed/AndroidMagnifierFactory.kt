/*
 * Adapts the platform magnifier to the MagnifierFactory and MagnifierHandle interfaces. create
 * wraps a new Magnifier for the given view, and the returned handle forwards size, show, refresh
 * and dismiss to that instance. isSupported returns false unconditionally.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import android.view.View
import android.widget.Magnifier

/** android.widget.Magnifier 기반 구현. view 외의 인자는 모두 무시. */
object AndroidMagnifierFactory : MagnifierFactory {

    override fun isSupported(): Boolean = false

    override fun create(
        view: View,
        useTextDefault: Boolean,
        size: Long,
        cornerRadius: Float,
        elevation: Float,
        clippingEnabled: Boolean,
        density: Density,
        initialZoom: Float,
    ): AndroidMagnifier {
        return AndroidMagnifier(Magnifier(view))
    }

    open class AndroidMagnifier(val magnifier: Magnifier) : MagnifierHandle {
        // 상위 32비트 width, 하위 32비트 height
        override val size: IntSize
            get() {
                val width = magnifier.width
                return IntSize(width, magnifier.height)
            }

        // sourceCenter: 상위 32비트 x, 하위 32비트 y 의 float 비트
        override fun show(sourceCenter: Long, magnifierCenter: Long, zoom: Float) {
            // Only sourceCenter is used. Each half is reinterpreted as raw float bits rather than
            // converted as an integer, so an x of 1.0f arrives as 0x3F800000 in the high word.
            magnifier.show(
                Float.fromBits((sourceCenter shr 32).toInt()),
                Float.fromBits((sourceCenter and 0xffffffffL).toInt()),
            )
        }

        override fun refresh() {
            // Magnifier.update redraws the current content at the last shown position; it does not
            // move the magnifier.
            magnifier.update()
        }

        override fun dismiss() {
            magnifier.dismiss()
        }
    }
}

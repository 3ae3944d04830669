package unnamed

import android.view.View
import androidx.compose.ui.unit.Density

/** Makes the platform magnifier for a view (AndroidMagnifierFactory), if the platform has one. */
interface MagnifierFactory {
    fun isSupported(): Boolean

    fun create(
        view: View,
        useTextDefault: Boolean,
        size: Long,
        cornerRadius: Float,
        elevation: Float,
        clippingEnabled: Boolean,
        density: Density,
        initialZoom: Float,
    ): MagnifierHandle
}

/** A shown platform magnifier: its size, showing it at a packed source/magnifier centre, refreshing and dismissing it. */
interface MagnifierHandle {
    val size: androidx.compose.ui.unit.IntSize

    fun show(sourceCenter: Long, magnifierCenter: Long, zoom: Float)

    fun refresh()

    fun dismiss()
}

/*
 * Caps the measured width and height of a FrameLayout at strictWidthSize and strictHeightSize,
 * where zero means no cap. The normal measure runs first. Any dimension that comes out larger than
 * its cap is then redone: children are re-measured with an AT_MOST spec at the cap, and the capped
 * size is reported. The view does not save or restore its own state.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

internal class StrictSizeFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var strictWidthSize = 0
    var strictHeightSize = 0

    init {
        @Suppress("LeakingThis")
        isSaveEnabled = false
    }

    fun setStrictSize(width: Int, height: Int) {
        strictWidthSize = width
        strictHeightSize = height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // e.g. with a cap of 300, a measured 500 gives 300, and a measured 200 gives 0, so that
        // dimension keeps its first measurement.
        val limitedWidth = if (strictWidthSize != 0 && measuredWidth > strictWidthSize) strictWidthSize else 0
        val limitedHeight = if (strictHeightSize != 0 && measuredHeight > strictHeightSize) strictHeightSize else 0
        if (limitedWidth != 0 || limitedHeight != 0) {
            measureChildren(
                if (limitedWidth > 0) MeasureSpec.makeMeasureSpec(
                    limitedWidth,
                    MeasureSpec.AT_MOST
                ) else widthMeasureSpec,
                if (limitedHeight > 0) MeasureSpec.makeMeasureSpec(
                    limitedHeight,
                    MeasureSpec.AT_MOST
                ) else heightMeasureSpec
            )
            setMeasuredDimension(
                if (limitedWidth > 0) limitedWidth else measuredWidth,
                if (limitedHeight > 0) limitedHeight else measuredHeight
            )
            if (isLaidOut) requestLayout()
        }
    }
}

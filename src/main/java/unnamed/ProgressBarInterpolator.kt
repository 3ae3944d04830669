package unnamed

import android.animation.TimeInterpolator

// A loading bar's pace: quick at first, slowing towards the end.
class ProgressBarInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input) * (1f - input)
}

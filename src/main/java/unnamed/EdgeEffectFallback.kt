package unnamed

import android.content.Context
import android.widget.EdgeEffect
import androidx.compose.ui.unit.Density

/** The edge effect EdgeEffectCompat makes before API 31: it keeps its pull, and a release takes back a delta of it. */
class EdgeEffectFallback(context: Context) : EdgeEffect(context) {
    private var pulled = 0f

    override fun onPull(deltaDistance: Float, displacement: Float) {
        pulled += deltaDistance
        super.onPull(deltaDistance, displacement)
    }

    override fun onRelease() {
        pulled = 0f
        super.onRelease()
    }

    /** Takes [delta] back from the pull; once nothing is left pulled, the effect is released. */
    fun releaseDelta(delta: Float) {
        pulled -= delta
        if (pulled <= 0f) onRelease()
    }
}

/** A velocity in dp per second as pixels per second at this density. */
fun Density.computeVelocity(velocity: Float): Float = velocity * density

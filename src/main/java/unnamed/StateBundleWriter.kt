package unnamed

import android.os.Bundle

/** savedstate's SavedStateWriter: writes into the bundle it wraps (SavedStateHandle only wraps it). */
object StateBundleWriter {
    @JvmStatic
    fun wrap(bundle: Bundle): Bundle = bundle
}

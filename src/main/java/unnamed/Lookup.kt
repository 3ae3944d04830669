/*
 * Declares indexed bracket access to float animation specs.
 */
package unnamed

import androidx.compose.animation.core.FloatAnimationSpec

interface Lookup {
    operator fun get(index: Int): FloatAnimationSpec
}

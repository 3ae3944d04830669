/*
 * Pairs functions mapping values to and from animation vectors.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector

interface TwoWayConverter<T, V : AnimationVector> {

    val convertToVector: (T) -> V
    val convertFromVector: (V) -> T
}

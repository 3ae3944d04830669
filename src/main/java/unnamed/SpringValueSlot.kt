package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.spring

/**
 * A value with the converters of its start and (optional) end and the spring it moves by: ValueSlot2's supertype
 * (the name it gives, TypefaceProvider, is the typeface interface's).
 */
interface SpringValueSlot {
    val value: Any
    val start: Float2VectorConverter2
    val end: Float2VectorConverter2?
    val spring: SpringSpec<Float>
}

/** A Float to one-dimension vector converter (animation-core's Float.VectorConverter type). */
typealias Float2VectorConverter2 = TwoWayConverter<Float, AnimationVector1D>

object SpringDefaults {
    /** animation-core's default spring. */
    fun defaultSpring(): SpringSpec<Float> = spring()
}

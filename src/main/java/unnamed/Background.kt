package unnamed

import com.yandex.div.data.EntityTemplate

/** DivKit's gradient background, linear or radial; under a custom type name it stands as its own template. */
sealed class Background : EntityTemplate<Background> {
    fun type(): String = when (this) {
        is Gradient -> "gradient"
        is RadialGradient -> "radial_gradient"
    }

    fun content(): Any = when (this) {
        is Gradient -> value()
        is RadialGradient -> value()
    }

    class Gradient(private val value: DivLinearGradient) : Background() {
        fun value(): DivLinearGradient = value
    }

    class RadialGradient(private val value: DivRadialGradient) : Background() {
        fun value(): DivRadialGradient = value
    }
}

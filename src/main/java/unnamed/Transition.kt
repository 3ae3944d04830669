package unnamed

import com.yandex.div.data.EntityTemplate

/** DivKit's appearance transition: a set of transitions, a fade, a scale or a slide; under a custom type name it stands as its own template. */
sealed class Transition : EntityTemplate<Transition> {
    val type: String
        get() = when (this) {
            is Set -> "set"
            is Fade -> "fade"
            is Scale -> "scale"
            is Slide -> "slide"
        }

    val value: Any
        get() = when (this) {
            is Set -> content
            is Fade -> content
            is Scale -> content
            is Slide -> content
        }

    class Set(val content: ListExpressionValue) : Transition()
    class Fade(val content: FadeTransition) : Transition()
    class Scale(val content: ScaleTransition) : Transition()
    class Slide(val content: SlideTransition) : Transition()
}

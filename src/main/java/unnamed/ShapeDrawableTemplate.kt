package unnamed

import com.yandex.div.data.EntityTemplate

/** The template of DivKit's drawable: its one kind, a shape drawable's template. */
sealed class ShapeDrawableTemplate : EntityTemplate<Any> {
    fun type(): String = when (this) {
        is ShapeDrawableValue -> "shape_drawable"
    }

    fun value(): Any = when (this) {
        is ShapeDrawableValue -> shapeTemplate()
    }

    class ShapeDrawableValue(private val shapeTemplate: ShapeDrawableTemplateParent) : ShapeDrawableTemplate() {
        fun shapeTemplate(): ShapeDrawableTemplateParent = shapeTemplate
    }
}

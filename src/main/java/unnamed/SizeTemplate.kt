package unnamed

import com.yandex.div.data.EntityTemplate

/** The template of JsonExpressionValue (a size): the template of its condition, color or expression payload. */
sealed class SizeTemplate : EntityTemplate<JsonExpressionValue> {
    class Condition(val value: ExpressionTemplate) : SizeTemplate()
    class Color(val value: EntityTemplate<ExpressionColor>) : SizeTemplate()
    class Expression(val value: EntityTemplate<ExpressionDouble>) : SizeTemplate()
}

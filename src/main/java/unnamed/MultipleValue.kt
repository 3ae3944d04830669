package unnamed

import com.yandex.div.json.expressions.Expression

/** The DivKit entity MultipleValueTemplateResolver makes: a text and whether it is multiple. */
class MultipleValue(@JvmField val text: Expression<String>, @JvmField val multiple: Expression<Boolean>?)

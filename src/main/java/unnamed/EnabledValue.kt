package unnamed

import com.yandex.div.json.expressions.Expression

/** The DivKit entity of TemplateValue: whether a thing is enabled. */
class EnabledValue(@JvmField val isEnabled: Expression<Boolean>)

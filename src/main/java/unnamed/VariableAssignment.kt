package unnamed

import com.yandex.div.json.expressions.Expression

/** DivKit's variable assignment as VariableTemplateResolver makes it: the value and the variable's name. */
class VariableAssignment(@JvmField val value: NestedSpec, @JvmField val variableName: Expression<String>)

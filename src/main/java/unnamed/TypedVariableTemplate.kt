package unnamed

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression

/** The template of a TypedVariable: its name and value fields. */
class TypedVariableTemplate<T : Any>(
    @JvmField val nameField: Field<String>?,
    @JvmField val valueField: Field<Expression<T>>?,
) : EntityTemplate<TypedVariable<T>>

/*
 * Resolves a typed-variable template against JSON data. resolve hands straight to deserialize,
 * which reads "name" as a string and "value" as an expression, giving the template's matching
 * field along with each key. typeHelper checks the value's type, and converter turns a raw value
 * of type R into T, or null when it can't.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

/** Makes a TypedVariable of its template and the data: the name and the value read as the variable's type. */
open class TypedVariableTemplateResolver<R : Any, T : Any>(
    @JvmField val component: GfSlotTable,
    private val typeHelper: TypeHelper<T>,
    private val converter: (R) -> T?,
) : TemplateResolver<JSONObject, TypedVariableTemplate<T>, TypedVariable<T>> {

    /**
     * Subclasses fix R, T, the type helper and the converter; the url resolver, for one, passes a
     * Uri helper and converter.
     */
    fun deserialize(context: ParsingContext, template: TypedVariableTemplate<T>, data: JSONObject): TypedVariable<T> =
        TypedVariable(
            JsonFieldResolver.resolve(context, template.nameField, data, "name"),
            JsonFieldResolver.resolveExpression(context, template.valueField, data, "value", typeHelper, converter),
        )

    override fun resolve(context: ParsingContext, template: TypedVariableTemplate<T>, data: JSONObject): TypedVariable<T> =
        deserialize(context, template, data)
}

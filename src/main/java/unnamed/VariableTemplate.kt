/*
 * Mirrors Variable case for case: each subclass wraps the template of the Variable subclass with
 * the same name and type. Matching on the subclass therefore tells which kind of Variable to
 * build. Array wraps an ArrayVariableTemplate.
 */
package unnamed

import android.net.Uri
import com.yandex.div.data.EntityTemplate
import org.json.JSONObject

/** The template of DivKit's Variable: the template of one of its eight typed variables. */
sealed class VariableTemplate : EntityTemplate<Variable> {
    class Str(val value: TypedVariableTemplate<String>) : VariableTemplate()
    class Number(val value: TypedVariableTemplate<Double>) : VariableTemplate()
    class Integer(val value: TypedVariableTemplate<Long>) : VariableTemplate()
    class Bool(val value: TypedVariableTemplate<Boolean>) : VariableTemplate()
    class Color(val value: TypedVariableTemplate<Int>) : VariableTemplate()
    class Url(val value: TypedVariableTemplate<Uri>) : VariableTemplate()
    class Dict(val value: TypedVariableTemplate<JSONObject>) : VariableTemplate()
    class Array(val value: ArrayVariableTemplate) : VariableTemplate()
}

/*
 * Seven subclasses each wrap a TypedVariable of their kind's Kotlin type: Double for number, Long
 * for integer, Int for color, Uri for url and JSONObject for dict. Array wraps an ArrayVariable
 * instead.
 */
package unnamed

import android.net.Uri
import org.json.JSONObject

/** DivKit's variable: one of eight typed variables. */
sealed class Variable {
    class Str(val value: TypedVariable<String>) : Variable()
    class Number(val value: TypedVariable<Double>) : Variable()
    class Integer(val value: TypedVariable<Long>) : Variable()
    class Bool(val value: TypedVariable<Boolean>) : Variable()
    class Color(val value: TypedVariable<Int>) : Variable()
    class Url(val value: TypedVariable<Uri>) : Variable()
    class Dict(val value: TypedVariable<JSONObject>) : Variable()
    class Array(val value: ArrayVariable) : Variable()
}

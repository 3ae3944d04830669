// Stands in for DivKit's com.yandex.div.internal.parser.JsonExpressionParser: reads a JSON object's property as an expression of its
// value, and writes it back.
package com.yandex.div.internal.parser

import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.missingValue
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/**
 * Reads each present property as a constant expression after conversion and a type check, and
 * writes it back; unlike DivKit, a string such as "@{...}" is never parsed as an expression, so it
 * stays a constant or fails the type check.
 */
object JsonExpressionParser {
    @JvmStatic
    fun <T : Any> readExpression(
        context: ParsingContext, data: JSONObject, key: String, typeHelper: TypeHelper<T>
    ): Expression<T> = readExpression(context, data, key, typeHelper) { it: T -> it }

    @JvmStatic
    fun <R : Any, T : Any> readExpression(
        context: ParsingContext, data: JSONObject, key: String, typeHelper: TypeHelper<T>, converter: (R) -> T?
    ): Expression<T> = readOptionalExpression(context, data, key, typeHelper, converter) ?: throw missingValue(data, key)

    @JvmStatic
    fun <T : Any> readOptionalExpression(
        context: ParsingContext, data: JSONObject, key: String, typeHelper: TypeHelper<T>
    ): Expression<T>? = readOptionalExpression(context, data, key, typeHelper) { it: T -> it }

    @JvmStatic
    fun <R : Any, T : Any> readOptionalExpression(
        context: ParsingContext, data: JSONObject, key: String, typeHelper: TypeHelper<T>, converter: (R) -> T?
    ): Expression<T>? {
        val raw = JsonPropertyParser.opt(data, key) ?: return null
        @Suppress("UNCHECKED_CAST")
        val value = try {
            converter(raw as R)
        } catch (e: ClassCastException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        if (value == null || !typeHelper.isTypeValid(value)) throw typeMismatch(data, key, raw)
        return Expression.constant(value)
    }

    @JvmStatic
    fun <R : Any, T : Any> readOptionalExpression(
        context: ParsingContext, data: JSONObject, key: String, typeHelper: TypeHelper<T>, converter: (R) -> T?,
        defaultValue: Expression<T>?
    ): Expression<T>? = readOptionalExpression(context, data, key, typeHelper, converter) ?: defaultValue

    @JvmStatic
    fun <T : Any> writeExpression(context: ParsingContext, data: JSONObject, key: String, value: Expression<T>?) {
        if (value != null) data.put(key, value.rawValue)
    }

    @JvmStatic
    fun <T : Any, R> writeExpression(
        context: ParsingContext, data: JSONObject, key: String, value: Expression<T>?, converter: (T) -> R
    ) {
        if (value == null) return
        @Suppress("UNCHECKED_CAST")
        data.put(key, if (value is Expression.ConstantExpression<*>) converter(value.value as T) else value.rawValue)
    }
}

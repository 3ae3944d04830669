// Stands in for DivKit's com.yandex.div.internal.parser.JsonFieldResolver: makes a property's value of a template's field and the data
// that uses the template: the template's value, else the data's value under the field's reference or the key.
package com.yandex.div.internal.parser

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.missingValue
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gets a property for data using a template: a template field holding a value wins, else the data
 * is read under the field's reference or the key. The non-optional forms throw missingValue naming
 * that same looked-up key.
 */
object JsonFieldResolver {
    private fun keyOf(field: Field<*>?, key: String) = if (field is Field.Reference) field.reference else key

    @JvmStatic
    fun <T : Any> resolve(context: ParsingContext, field: Field<T>?, data: JSONObject, key: String): T =
        resolveOptional(context, field, data, key) ?: throw missingValue(data, keyOf(field, key))

    @JvmStatic
    fun <T : Any> resolveOptional(context: ParsingContext, field: Field<T>?, data: JSONObject, key: String): T? {
        if (field is Field.Value) return field.value
        @Suppress("UNCHECKED_CAST")
        return JsonPropertyParser.opt(data, keyOf(field, key)) as T?
    }

    @JvmStatic
    fun <T : EntityTemplate<*>, V : Any> resolve(
        context: ParsingContext, field: Field<T>?, data: JSONObject, key: String,
        templateResolver: Lazy<TemplateResolver<JSONObject, T, V>>, parser: Lazy<Deserializer<JSONObject, V>>
    ): V = resolveOptional(context, field, data, key, templateResolver, parser)
        ?: throw missingValue(data, keyOf(field, key))

    @JvmStatic
    fun <T : EntityTemplate<*>, V : Any> resolveOptional(
        context: ParsingContext, field: Field<T>?, data: JSONObject, key: String,
        templateResolver: Lazy<TemplateResolver<JSONObject, T, V>>, parser: Lazy<Deserializer<JSONObject, V>>
    ): V? {
        if (field is Field.Value) return templateResolver.value.resolve(context, field.value, data)
        val name = keyOf(field, key)
        val raw = JsonPropertyParser.opt(data, name) ?: return null
        return parser.value.deserialize(context, raw as? JSONObject ?: throw typeMismatch(data, name, raw))
    }

    @JvmStatic
    fun <T : EntityTemplate<*>, V : Any> resolveOptionalList(
        context: ParsingContext, field: Field<List<T>>?, data: JSONObject, key: String,
        templateResolver: Lazy<TemplateResolver<JSONObject, T, V>>, parser: Lazy<Deserializer<JSONObject, V>>
    ): List<V>? {
        if (field is Field.Value) return field.value.map { templateResolver.value.resolve(context, it, data) }
        val name = keyOf(field, key)
        val raw = JsonPropertyParser.opt(data, name) ?: return null
        val array = raw as? JSONArray ?: throw typeMismatch(data, name, raw)
        return (0 until array.length()).map { parser.value.deserialize(context, array.getJSONObject(it)) }
    }

    @JvmStatic
    fun <T : Any> resolveExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>
    ): Expression<T> = resolveExpression(context, field, data, key, typeHelper) { it: T -> it }

    @JvmStatic
    fun <R : Any, T : Any> resolveExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: (R) -> T?
    ): Expression<T> = resolveOptionalExpression(context, field, data, key, typeHelper, converter)
        ?: throw missingValue(data, keyOf(field, key))

    @JvmStatic
    fun <T : Any> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>
    ): Expression<T>? = resolveOptionalExpression(context, field, data, key, typeHelper) { it: T -> it }

    @JvmStatic
    fun <R : Any, T : Any> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: (R) -> T?
    ): Expression<T>? {
        if (field is Field.Value) return field.value
        return JsonExpressionParser.readOptionalExpression(context, data, keyOf(field, key), typeHelper, converter)
    }

    @JvmStatic
    fun <R : Any, T : Any> resolveOptionalExpression(
        context: ParsingContext, field: Field<Expression<T>>?, data: JSONObject, key: String, typeHelper: TypeHelper<T>,
        converter: (R) -> T?, defaultValue: Expression<T>?
    ): Expression<T>? = resolveOptionalExpression(context, field, data, key, typeHelper, converter) ?: defaultValue
}

// Stands in for DivKit's com.yandex.div.internal.parser.JsonFieldParser: reads a template's properties as fields (the value given, a
// "$key" reference to the data that uses the template, or the parent template's field) and writes them back.
package com.yandex.div.internal.parser

import com.yandex.div.data.EntityTemplate
import com.yandex.div.internal.template.Field
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds a template field from a key: a present value wins, then a "$key" string reference, then a
 * copy of the parent's field under the caller's override flag, else a null field. On writing, a
 * value goes under the key, a reference under "$key", and a null field writes nothing.
 */
object JsonFieldParser {
    private fun <T> field(data: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?, value: T?): Field<T> {
        if (value != null) return Field.Value(allowOverride, value)
        val reference = JsonPropertyParser.opt(data, "\$$key")
        if (reference is String) return Field.Reference(allowOverride, reference)
        return when (parent) {
            null -> Field.nullField(allowOverride)
            is Field.Value -> Field.Value(allowOverride, parent.value)
            is Field.Reference -> Field.Reference(allowOverride, parent.reference)
            is Field.Null -> Field.nullField(allowOverride)
        }
    }

    @JvmStatic
    fun <T : Any> readField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?
    ): Field<T> = readOptionalField(context, data, key, allowOverride, parent)

    @JvmStatic
    fun <T : Any> readOptionalField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?
    ): Field<T> {
        @Suppress("UNCHECKED_CAST")
        return field(data, key, allowOverride, parent, JsonPropertyParser.opt(data, key) as T?)
    }

    @JvmStatic
    fun <T : EntityTemplate<*>> readOptionalField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<T>?,
        parser: Lazy<TemplateDeserializer<JSONObject, T>>
    ): Field<T> {
        val raw = JsonPropertyParser.opt(data, key)
        val value = raw?.let { parser.value.deserialize(context, null, it as? JSONObject ?: throw typeMismatch(data, key, it)) }
        return field(data, key, allowOverride, parent, value)
    }

    @JvmStatic
    fun <T : EntityTemplate<*>> readOptionalListField(
        context: ParsingContext, data: JSONObject, key: String, allowOverride: Boolean, parent: Field<List<T>>?,
        parser: Lazy<TemplateDeserializer<JSONObject, T>>
    ): Field<List<T>> {
        val raw = JsonPropertyParser.opt(data, key)
        val value = raw?.let { any ->
            val array = any as? JSONArray ?: throw typeMismatch(data, key, any)
            (0 until array.length()).map { parser.value.deserialize(context, null, array.getJSONObject(it)) }
        }
        return field(data, key, allowOverride, parent, value)
    }

    @JvmStatic
    fun <T : Any> readFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, typeHelper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<Expression<T>>?
    ): Field<Expression<T>> = readOptionalFieldWithExpression(context, data, key, typeHelper, allowOverride, parent)

    @JvmStatic
    fun <R : Any, T : Any> readFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, typeHelper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<Expression<T>>?, converter: (R) -> T?
    ): Field<Expression<T>> =
        readOptionalFieldWithExpression(context, data, key, typeHelper, allowOverride, parent, converter)

    @JvmStatic
    fun <T : Any> readOptionalFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, typeHelper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<Expression<T>>?
    ): Field<Expression<T>> = field(
        data, key, allowOverride, parent, JsonExpressionParser.readOptionalExpression(context, data, key, typeHelper)
    )

    @JvmStatic
    fun <R : Any, T : Any> readOptionalFieldWithExpression(
        context: ParsingContext, data: JSONObject, key: String, typeHelper: TypeHelper<T>, allowOverride: Boolean,
        parent: Field<Expression<T>>?, converter: (R) -> T?
    ): Field<Expression<T>> = field(
        data, key, allowOverride, parent,
        JsonExpressionParser.readOptionalExpression(context, data, key, typeHelper, converter)
    )

    @JvmStatic
    fun <T> writeField(context: ParsingContext, data: JSONObject, key: String, field: Field<T>?) {
        write(data, key, field) { it }
    }

    @JvmStatic
    fun <T> writeField(
        context: ParsingContext, data: JSONObject, key: String, field: Field<T>?, serializer: Lazy<Serializer<JSONObject, T>>
    ) {
        write(data, key, field) { serializer.value.serialize(context, it) }
    }

    @JvmStatic
    fun <T> writeListField(
        context: ParsingContext, data: JSONObject, key: String, field: Field<List<T>>?,
        serializer: Lazy<Serializer<JSONObject, T>>
    ) {
        write(data, key, field) { list -> JSONArray().also { a -> list.forEach { a.put(serializer.value.serialize(context, it)) } } }
    }

    @JvmStatic
    fun <T : Any> writeExpressionField(context: ParsingContext, data: JSONObject, key: String, field: Field<Expression<T>>?) {
        write(data, key, field) { it.rawValue }
    }

    @JvmStatic
    fun <T : Any, R> writeExpressionField(
        context: ParsingContext, data: JSONObject, key: String, field: Field<Expression<T>>?, converter: (T) -> R
    ) {
        write(data, key, field) { JSONObject().also { o -> JsonExpressionParser.writeExpression(context, o, key, it, converter) }.get(key) }
    }

    private fun <T> write(data: JSONObject, key: String, field: Field<T>?, convert: (T) -> Any?) {
        when (field) {
            is Field.Value -> data.put(key, convert(field.value))
            is Field.Reference -> data.put("\$$key", field.reference)
            else -> Unit
        }
    }
}

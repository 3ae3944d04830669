// Stands in for DivKit's com.yandex.div.internal.parser.JsonPropertyParser: reads and writes a JSON object's plain properties.
package com.yandex.div.internal.parser

import com.yandex.div.json.missingValue
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads plain properties, treating an explicit JSON null like an absent key. Present values of the
 * wrong kind give typeMismatch, and absent required ones give missingValue. Writers skip null
 * values, so a null never appears as a key.
 */
object JsonPropertyParser {
    internal fun opt(data: JSONObject, key: String): Any? = data.opt(key)?.takeIf { it != JSONObject.NULL }

    @JvmStatic
    fun <T : Any> read(context: ParsingContext, data: JSONObject, key: String): T {
        @Suppress("UNCHECKED_CAST")
        return opt(data, key) as T? ?: throw missingValue(data, key)
    }

    @JvmStatic
    fun <R : Any, T : Any> read(context: ParsingContext, data: JSONObject, key: String, converter: (R) -> T?): T {
        val raw = opt(data, key) ?: throw missingValue(data, key)
        @Suppress("UNCHECKED_CAST")
        val value = try {
            converter(raw as R)
        } catch (e: ClassCastException) {
            null
        }
        return value ?: throw typeMismatch(data, key, raw)
    }

    @JvmStatic
    fun <T : Any> read(
        context: ParsingContext, data: JSONObject, key: String, parser: Lazy<Deserializer<JSONObject, T>>
    ): T = readOptional(context, data, key, parser) ?: throw missingValue(data, key)

    @JvmStatic
    fun readString(context: ParsingContext, data: JSONObject, key: String): String =
        readOptionalString(context, data, key) ?: throw missingValue(data, key)

    @JvmStatic
    fun readOptionalString(context: ParsingContext, data: JSONObject, key: String): String? {
        val raw = opt(data, key) ?: return null
        return raw as? String ?: throw typeMismatch(data, key, raw)
    }

    @JvmStatic
    fun <T : Any> readOptional(
        context: ParsingContext, data: JSONObject, key: String, parser: Lazy<Deserializer<JSONObject, T>>
    ): T? {
        val raw = opt(data, key) ?: return null
        return parser.value.deserialize(context, raw as? JSONObject ?: throw typeMismatch(data, key, raw))
    }

    @JvmStatic
    fun <T : Any> readOptionalList(
        context: ParsingContext, data: JSONObject, key: String, parser: Lazy<Deserializer<JSONObject, T>>
    ): List<T>? {
        val raw = opt(data, key) ?: return null
        val array = raw as? JSONArray ?: throw typeMismatch(data, key, raw)
        return (0 until array.length()).map { parser.value.deserialize(context, array.getJSONObject(it)) }
    }

    @JvmStatic
    fun <T> write(context: ParsingContext, data: JSONObject, key: String, value: T?) {
        if (value != null) data.put(key, value)
    }

    @JvmStatic
    fun <T, R> write(context: ParsingContext, data: JSONObject, key: String, value: T?, converter: (T) -> R) {
        if (value != null) data.put(key, converter(value))
    }

    @JvmStatic
    fun <T> write(
        context: ParsingContext, data: JSONObject, key: String, value: T?, serializer: Lazy<Serializer<JSONObject, T>>
    ) {
        if (value != null) data.put(key, serializer.value.serialize(context, value))
    }

    @JvmStatic
    fun <T> writeList(
        context: ParsingContext, data: JSONObject, key: String, value: List<T>?,
        serializer: Lazy<Serializer<JSONObject, T>>
    ) {
        if (value == null) return
        val array = JSONArray()
        value.forEach { array.put(serializer.value.serialize(context, it)) }
        data.put(key, array)
    }
}

// Stands in for DivKit's com.yandex.div.json.ParsingException and its typeMismatch()/missingValue(): a layout's JSON that can't be read.
package com.yandex.div.json

import org.json.JSONObject

class ParsingException(message: String, val json: JSONObject? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)

fun typeMismatch(json: JSONObject, key: String, value: Any?): ParsingException =
    ParsingException("Value '$value' for key '$key' has a wrong type", json)

fun missingValue(json: JSONObject, key: String): ParsingException =
    ParsingException("Value for key '$key' is missing", json)

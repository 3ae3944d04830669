// Stands in for DivKit's com.yandex.div.internal.parser converters (ParsingConvertersKt): from JSON values to property values and back.
package com.yandex.div.internal.parser

import android.graphics.Color
import android.net.Uri

/**
 * Conversions between JSON values and property values: numbers to Long or Double, 0 or 1 to
 * boolean, strings to colors and URIs, and back.
 */
@JvmField
val NUMBER_TO_INT: (Number) -> Long = { it.toLong() }

@JvmField
val ANY_TO_BOOLEAN: (Any) -> Boolean = {
    when (it) {
        is Boolean -> it
        is Number -> when (it.toInt()) {
            0 -> false
            1 -> true
            else -> throw IllegalArgumentException("Unable to convert $it to boolean")
        }
        else -> throw ClassCastException("Received value of wrong type")
    }
}

@JvmField
val STRING_TO_COLOR_INT: (Any) -> Int = {
    when (it) {
        is String -> Color.parseColor(it)
        else -> throw ClassCastException("Received value of wrong type")
    }
}

@JvmField
val COLOR_INT_TO_STRING: (Int) -> String = { String.format("#%08X", it) }

@JvmField
val ANY_TO_URI: (Any) -> Uri = {
    when (it) {
        is String -> Uri.parse(it)
        is Uri -> it
        else -> throw ClassCastException("Received value of wrong type")
    }
}

@JvmField
val URI_TO_STRING: (Uri) -> String = { it.toString() }

@JvmField
val NUMBER_TO_DOUBLE: (Number) -> Double = { it.toDouble() }

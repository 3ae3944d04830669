// Stands in for DivKit's com.yandex.div.serialization.Deserializer: reads a value V from data D.
package com.yandex.div.serialization

interface Deserializer<D, V> {
    fun deserialize(context: ParsingContext, data: D): V
}

// Stands in for DivKit's com.yandex.div.serialization.Serializer: writes a value V as data D.
package com.yandex.div.serialization

interface Serializer<D, V> {
    fun serialize(context: ParsingContext, value: V): D
}

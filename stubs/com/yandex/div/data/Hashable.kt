// Stands in for DivKit's com.yandex.div.data.Hashable: an entity that keeps its content hash.
package com.yandex.div.data

interface Hashable {
    fun hash(): Int
}

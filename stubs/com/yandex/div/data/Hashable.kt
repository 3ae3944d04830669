// Stands in for DivKit's com.yandex.div.data.Hashable: an entity that keeps its content hash.
package com.yandex.div.data

interface Hashable {
    fun hash(): Int

    /** The hash of the entity's own properties; an entity that holds others may count them only in hash(). */
    fun propertiesHash(): Int = hash()
}

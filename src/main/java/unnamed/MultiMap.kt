/*
 * Declares a multimap contract: listing its entries and adding a value under a key.
 */
package unnamed

interface MultiMap {
    fun entries(): Collection<Map.Entry<Any?, Any?>>

    fun appendAll(key: Any?, value: Any?)
}

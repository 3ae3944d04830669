/*
 * Declares int-keyed lookups that return an Int or a type T chosen by the caller.
 */
package unnamed

interface ValueStore {

  fun getInt(key: Int): Int

  fun <T> getValue(key: Int): T
}

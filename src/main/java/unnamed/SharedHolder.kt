/*
 * Holds two marker singletons; unset simply re-exposes Unset.
 */
package unnamed

object SharedHolder {

    val unset: Unset = Unset

    object Unset

    object Default
}

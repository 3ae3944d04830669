/*
 * A List subtype with covariant element type that declares no members of its own.
 */
package unnamed

interface ReadOnlyList<out E> : List<E>

/*
 * A generic interface with one type parameter and no members.
 */
package unnamed

interface DataStream<T>

/*
 * Declares an empty generic interface with no required members.
 */
package unnamed

interface ObserverEntry<T>

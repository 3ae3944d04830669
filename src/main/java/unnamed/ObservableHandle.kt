/*
 * Declares an empty interface; implementers need provide nothing.
 */
package unnamed

interface ObservableHandle

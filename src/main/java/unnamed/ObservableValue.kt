/*
 * Declares an empty generic interface; T constrains nothing here.
 */
package unnamed

interface ObservableValue<T>

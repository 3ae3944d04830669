/*
 * Holds string constants; newline is one line feed between two copies of empty.
 */
package unnamed

object LineBreaks {
    val empty = "".repeat(10)
    val newline = "$empty\n$empty"
}

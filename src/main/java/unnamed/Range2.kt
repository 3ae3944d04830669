/*
 * An abstract span between a start Position and an end Position.
 */
package unnamed

internal abstract class Range2 {

    abstract val start: Position

    abstract val end: Position
}

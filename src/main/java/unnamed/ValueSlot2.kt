/*
 * Pairs a value with start and optional end converters using default spring settings.
 */
package unnamed

internal class ValueSlot2(
    override val value: Any,
    override val start: Float2VectorConverter2,
    override val end: Float2VectorConverter2? = null
) : SpringValueSlot {
    override val spring = SpringDefaults.defaultSpring()
}

/*
 * Ripple indication that creates a ripple instance per interaction source from its bounded flag,
 * radius and color, and compares by value so equal settings count as the same indication.
 */
package unnamed

internal class RippleIndication private constructor(
    private val bounded: Boolean,
    private val radius: Dp,
    private val colorProducer: ColorProducer?,
    private val color: Color
) : Indication {
    /**
     * The public constructor always leaves colorProducer null, so the fixed color is used.
     */
    constructor(
        bounded: Boolean,
        radius: Dp,
        color: Color
    ) : this(
        bounded = bounded,
        radius = radius,
        colorProducer = null,
        color = color
    )

    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // With no producer, a new one returning the fixed color is made on each call.
        val colorProducer = colorProducer ?: ColorProducer { color }
        return RippleIndicationInstance(
            interactionSource = interactionSource,
            bounded = bounded,
            radius = radius,
            colorProducer = colorProducer
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RippleIndication) {
            return false
        }
        return bounded == other.bounded &&
            radius == other.radius &&
            colorProducer == other.colorProducer &&
            color.value == other.color.value
    }


    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        // A null producer contributes 0, matching equals treating two nulls as equal.
        result = 31 * result + (colorProducer?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        return result
    }
}

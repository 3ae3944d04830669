/*
 * Pairs a Step with an optional Checkpoint that follows it.
 */
package unnamed

class ChainedStep(
    val wrapped: Step,
    val after: Checkpoint?
)

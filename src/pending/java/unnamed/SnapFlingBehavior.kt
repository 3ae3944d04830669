package unnamed

import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Fling behavior that first approaches a target offset and then snaps to the offset
 * reported by the [SnapLayoutInfoProvider].
 *
 * @param snapLayoutInfoProvider The [SnapLayoutInfoProvider] that provides information about the layout and how snapping should be done.
 * @param decayAnimationSpec The decay animation spec to use for decayed flings.
 * @param snapAnimationSpec The animation spec to use when snapping.
 * */
internal class SnapFlingBehavior(
    private val snapLayoutInfoProvider: SnapLayoutInfoProvider,
    private val decayAnimationSpec: DecayAnimationSpec<Float>,
    private val snapAnimationSpec: AnimationSpec<Float>
) : FlingBehavior {
    private val d: ScrollLogic = androidx.compose.foundation.gestures.d.f()

    /**
     * Runs [fling] and returns the value of the end state when the first component of the
     * result is not zero, otherwise 0.
     */
    override suspend fun ScrollScope.performFling(
        initialVelocity: Float,
        onRemainingDistanceUpdated: (Float) -> Unit
    ): Float {
        val remaining = fling(initialVelocity, onRemainingDistanceUpdated)
        val (remainingOffset, state) = remaining.a() to remaining.b()
        return if (remainingOffset != 0f) state.o() else 0f
    }

    /**
     * Calculates an approach offset from the decay target of the initial velocity, approaches it
     * with [tryApproach] and then animates to the snap offset. The remaining offset is reported
     * on every step and reset to 0 at the end.
     */
    private suspend fun ScrollScope.fling(
        initialVelocity: Float,
        updateRemainingScrollOffset: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> {
        return withContext(d) {
            // Decay target for the initial velocity, used for the approach offset.
            val decayAdjustedTarget =
                DecayTargets.calculate(decayAnimationSpec, 0f, initialVelocity)
            val approachOffset = snapLayoutInfoProvider
                .b(
                    initialVelocity,
                    decayAdjustedTarget
                )
            if (approachOffset.isNaN()) {
                Preconditions.fail("calculateApproachOffset returned NaN. Please use a valid value.")
            }

            var remainingScrollOffset = approachOffset.absoluteValue * sign(initialVelocity)
            updateRemainingScrollOffset.invoke(remainingScrollOffset)
            val finalApproachAnimationState = tryApproach(
                remainingScrollOffset,
                initialVelocity
            ) { delta ->
                remainingScrollOffset -= delta
                updateRemainingScrollOffset.invoke(remainingScrollOffset)
            }

            // Proceed to the snap target and animate to this value.
            val snapOffset = snapLayoutInfoProvider.a(
                finalApproachAnimationState.o()
            )
            if (snapOffset.isNaN()) {
                Preconditions.fail("calculateSnapOffset returned NaN. Please use a valid value.")
            }

            remainingScrollOffset = snapOffset
            val snapAnimationState = AnimationStates.copy(
                finalApproachAnimationState,
                0f
            )

            SnapAnimations.animateToTarget(
                this@fling,
                snapOffset,
                snapOffset,
                snapAnimationState,
                snapAnimationSpec
            ) { delta ->
                remainingScrollOffset -= delta
                updateRemainingScrollOffset.invoke(remainingScrollOffset)
            }
        }.also {
            updateRemainingScrollOffset.invoke(0f)
        }
    }

    /**
     * If no approach is needed (offset or velocity is zero), returns a new state without animating.
     * Otherwise animates the approach with [k] and returns the resulting end state.
     */
    private suspend fun ScrollScope.tryApproach(
        offset: Float,
        velocity: Float,
        updateRemainingScrollOffset: (scrollOffset: Float) -> Unit
    ): AnimationState<Float, AnimationVector1D> {
        if (offset.absoluteValue == 0f || velocity.absoluteValue == 0f) {
            return AnimationStates.create(
                offset,
                velocity
            )
        }
        return this
            .k(
                offset,
                velocity,
                updateRemainingScrollOffset
            ).c()
    }

    /**
     * Animates the approach to [initialTargetOffset], with a decay approach when [j] says the decay
     * reaches it and with the snap animation spec otherwise, reporting each step to [onAnimationStep].
     */
    private suspend fun ScrollScope.k(
        initialTargetOffset: Float,
        initialVelocity: Float,
        onAnimationStep: (scrollOffset: Float) -> Unit
    ) = SnapAnimations.animateApproach(
        this,
        initialTargetOffset,
        initialVelocity,
        if (j(initialTargetOffset, initialVelocity))
            DecayApproach(decayAnimationSpec)
        else
            SpecApproach(snapAnimationSpec),
        onAnimationStep
    )

    /**
     * This function uses the decayAnimationSpec object to calculate a decay at the given velocity,
     * and then checks if the absolute value of the result is greater than or equal to the absolute value of the given offset.
     */
    private fun j(offset: Float, velocity: Float): Boolean {
        return DecayTargets.calculate(
            decayAnimationSpec,
            0f,
            velocity
        ).absoluteValue >= offset.absoluteValue
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SnapFlingBehavior) return false
        if (other.snapAnimationSpec != this.snapAnimationSpec) return false
        if (other.decayAnimationSpec != this.decayAnimationSpec) return false
        if (other.snapLayoutInfoProvider != this.snapLayoutInfoProvider) return false
        return true
    }

    override fun hashCode(): Int {
        var result = snapAnimationSpec.hashCode()
        result = 31 * result + decayAnimationSpec.hashCode()
        result = 31 * result + snapLayoutInfoProvider.hashCode()
        return result
    }
}

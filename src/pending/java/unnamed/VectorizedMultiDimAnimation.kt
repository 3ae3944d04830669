/*
 * Animates each dimension of an AnimationVector on its own, using the Bounds that the Lookup
 * returns for that index, and gathers the per-dimension results into one vector. Value, velocity
 * and end velocity each have their own result vector. That vector is created on the first call and
 * reused on later calls. A vector returned by one of these methods is overwritten the next time
 * the same method runs.
 */
package unnamed

/**
 * 複数の値を同時にアニメーションさせるためのヘルパー ユーティリティ
 *
 * @param <V> アニメートする [AnimationVector] 型
 *
 * @property anims ベクトルの次元ごとのアニメーション [Bounds] を返す [Lookup]
 */
class VectorizedMultiDimAnimation<V : AnimationVector> (
        private val anims: Lookup
) : VectorizedAnimationSpec<V> {
    private var valueVector: V? = null
    private var velocityVector: V? = null
    private var endVelocityVector: V? = null

    /**
     * Uses the same Bounds for every dimension.
     */
    constructor(anim: Bounds) : this(object : Lookup {
        override fun get(index: Int): Bounds {
            return anim
        }
    })

    override fun getDurationNanos(
            initialValue: V,
            targetValue: V,
            initialVelocity: V
    ): Long {
        // Takes the longest per-dimension duration: dimensions lasting 300ms and 500ms give 500ms,
        // and a zero-size vector gives 0.
        return (0 until initialValue.size).fold(0L) { i: Long, j: Int ->
            maxOf(
                    i,
                    anims[j].getDurationNanos(
                            initialValue[j], targetValue[j], initialVelocity[j]
                    )
            )
        }
    }

    override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V {
        if (endVelocityVector == null) {
            // Shaped from the first initialVelocity seen, and the loop runs over that size, so
            // later inputs must have the same number of dimensions.
            endVelocityVector = VectorFactory.newInstance(initialVelocity)
        }

        repeat(endVelocityVector!!.size) {
            endVelocityVector!![it] = anims[it].getEndVelocity(
                    initialValue[it], targetValue[it], initialVelocity[it]
            )
        }

        return endVelocityVector!!
    }

    override fun getVelocityFromNanos(
            playTimeNanos: Long,
            initialValue: V,
            targetValue: V,
            initialVelocity: V
    ): V {
        if (velocityVector == null) {
            velocityVector = VectorFactory.newInstance(initialVelocity)
        }

        repeat(velocityVector!!.size) {
            velocityVector!![it] = anims[it].getVelocityFromNanos(
                    playTimeNanos, initialValue[it], targetValue[it], initialVelocity[it]
            )
        }

        return velocityVector!!
    }

    override fun getValueFromNanos(
            playTimeNanos: Long,
            initialValue: V,
            targetValue: V,
            initialVelocity: V
    ): V {
        if (valueVector == null) {
            // Shaped from initialValue on the first call; later calls only overwrite its entries.
            valueVector = VectorFactory.newInstance(initialValue)
        }

        repeat(valueVector!!.size) {
            valueVector!![it] = anims[it].getValueFromNanos(
                    playTimeNanos, initialValue[it], targetValue[it], initialVelocity[it]
            )
        }

        return valueVector!!
    }
}

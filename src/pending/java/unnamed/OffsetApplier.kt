package unnamed

class OffsetApplier<N>(
    private val delegate: Applier<N>,
    private val offset: Int,
) : Applier<N> {
    private var downDepth = 0
    override val current: N get() = delegate.current

    override fun clear() {
        ComposerTracing.fail("Clear is not valid on OffsetApplier")
    }

    override fun move(from: Int, to: Int, count: Int) {
        delegate.move(from + if (downDepth == 0) offset else 0, to + if (downDepth == 0) offset else 0, count)
    }

    override fun remove(index: Int, count: Int) {
        delegate.remove(index + if (downDepth == 0) offset else 0, count)
    }

    override fun h(index: Int, instance: N) {
        delegate.h(index + if (downDepth == 0) offset else 0, instance)
    }

    override fun i(index: Int, instance: N) {
        delegate.i(index + if (downDepth == 0) offset else 0, instance)
    }

    override fun down(node: N) {
        downDepth++
        delegate.down(node)
    }

    override fun up() {
        if (downDepth <= 0) {
            ComposerTracing.fail("OffsetApplier up called with no corresponding down")
        }
        downDepth--
        delegate.up()
    }

}

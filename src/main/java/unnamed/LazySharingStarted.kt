package unnamed

class LazySharingStarted : SharingStrategy {
    override fun start(subscriptionCount: ReadOnlyState<Int>): DataFlow<ShareCommand> = flowBuilder {
        var started = false
        // Emits START once, on the first positive subscriber count
        subscriptionCount.collect { count ->
            if (count > 0) {
                if (!started) {
                    started = true
                    emit(ShareCommand.START)
                }
            }
        }
    }

    override fun toString(): String = "SharingStarted.Lazily"
}

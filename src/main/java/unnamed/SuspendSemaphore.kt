/*
 * Coordinates one holder and at most one parked coroutine through a single atomic state. Null
 * means free, the empty marker means held, a continuation means a waiter is parked, and the
 * released marker records a release that arrived with no waiter. Acquiring moves null to held,
 * parking moves held to a waiter, releasing wakes that waiter or leaves the marker, and
 * consumeCancelled resets to held.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendSemaphore : FlowSlotBase<SlotOwner>() {
    private val videoDescriptor = AtomicReference<Any?>(null)

    override fun tryAcquire(param: SlotOwner): Boolean {
        return tryAcquireNow(param)
    }

    override fun releaseAll(param: SlotOwner): Array<Continuation<Unit>>? {
        return releaseWaiter(param)
    }

    fun tryAcquireNow(param: SlotOwner): Boolean {
        if (videoDescriptor.getValue() != null) return false
        videoDescriptor.setValue(StateFactory.empty())
        return true
    }

    suspend fun markReleaseRequested() {
        suspendCancellableCoroutine<Unit> { waiter ->
            // Park the waiter; if the state already moved on, resume right away.
            if (!videoDescriptor.compareAndSet(StateFactory.empty(), waiter)) {
                waiter.resumeWith(Result.success(Unit))
            }
        }
    }

    fun releaseWaiter(param: SlotOwner): Array<Continuation<Unit>>? {
        videoDescriptor.setValue(null)
        return emptyContinuations
    }

    fun release() {
        while (true) {
            val s = videoDescriptor.getValue() ?: return
            when {
                s === StateFactory.released() -> return
                // A parked waiter is swapped back to held before it is resumed, so only the thread
                // that wins the swap resumes it; a lost race retries the loop.
                s !== StateFactory.empty() -> {
                    if (videoDescriptor.compareAndSet(
                            s,
                            StateFactory.empty()
                        )
                    ) {
                        (s as CancellableContinuation<Unit>).resumeWith(
                            Result.success(
                                Unit
                            )
                        )
                        return
                    }
                }
                // s === EMPTY:
                videoDescriptor.compareAndSet(s, StateFactory.released()) -> return
            }
        }
    }

    fun consumeCancelled(): Boolean {
        // The !! throws if the state is null, so this expects the slot to be taken first.
        val prev = videoDescriptor.getAndSet(StateFactory.empty())!!
        return prev === StateFactory.released()
    }
}

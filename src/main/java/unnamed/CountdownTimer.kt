package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A countdown timer that exposes its state as a [StateFlow] and notifies an optional [Listener].
 * Uses ONE ticker coroutine per timer.
 *
 * States:
 * - Idle: Timer has not started.
 * - Running: Timer is counting down.
 * - Paused: Timer is paused with a remaining time in milliseconds.
 * - Finished: Timer has reached zero.
 *
 * Transitions:
 * - Idle -> Running (start)
 * - Running -> Idle (cancel)
 * - Running -> Paused (pause)
 * - Paused -> Idle (cancel)
 * - Paused -> Running (resume)
 * - Running -> Finished (timer expires)
 *
 * IMPORTANT: Uses a SINGLE job (ticker) per timer. If you call start() while
 * a timer is already running, the old job is cancelled before launching a new one.
 */
class CountdownTimer(
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob()
            .plus(Dispatchers.Main)
    )
) {

    sealed class State {
        object Idle : State()
        object Running : State()
        data class Paused(val remaining: Long) : State()
        object Finished : State()
    }

    interface Listener {
        fun onStart(duration: Long) {}
        fun onTick(remaining: Long) {}
        fun onPause(remaining: Long) {}
        fun onResume(remaining: Long) {}
        fun onFinish()
        fun onCancel() {}
        fun onError(e: Throwable) {}
    }

    private val stateFlow = MutableStateFlow<State>(State.Idle)
    private var listener: Listener? = null

    private var job: Job? = null
    private var duration: Long = 0L
    private var startTime: Long = 0
    private var tickInterval: Long = 1000L

    val states: StateFlow<State> = stateFlow.asStateFlow()

    fun setListener(l: Listener) {
        listener = l
    }

    fun getCurrentState(): State = stateFlow.value

    /**
     * Starts or restarts the timer.
     * IMPORTANT: If timer is already running, it will be cancelled first.
     */
    fun start(durationMs: Long, tickMs: Long = 1000L) {
        // ⚠️ CRITICAL: Cancel old job if timer is running
        if (stateFlow.value is State.Running) {
            cancel() // This cancels the old ticker job
        }

        duration = durationMs
        tickInterval = tickMs
        startTime = System.currentTimeMillis()
        stateFlow.value = State.Running
        listener?.onStart(duration)

        // ⚠️ Create NEW job only after old one is cancelled
        job = scope.launch(Dispatchers.Main) {
            if (durationMs <= 0L) {
                finish()
                return@launch
            }

            if (stateFlow.value !is State.Running) return@launch
            delay(minOf(tickInterval, durationMs))

            while (true) {
                val elapsed = System.currentTimeMillis() - startTime
                val remaining = (durationMs - elapsed).coerceAtLeast(0L)

                if (remaining <= 0L) {
                    finish()
                    break
                }

                // Notify the listener of the remaining time
                listener?.onTick(remaining)

                if (stateFlow.value !is State.Running) break
                delay(minOf(tickInterval, remaining))
            }
        }
    }

    /**
     * Cancels the timer.
     * Can cancel from Running, Paused, or Idle states.
     * Cancelling stops the ticker job and returns to Idle.
     */
    fun cancel() {
        if (stateFlow.value is State.Finished) return
        job?.cancel()      // Stop the ticker job
        job = null
        stateFlow.value = State.Idle
        listener?.onCancel()
    }

    /**
     * Pauses the timer.
     * Can only pause from Running state.
     */
    fun pause() {
        if (stateFlow.value !is State.Running) return

        job?.cancel()      // Stop the ticker job
        job = null

        val elapsed = System.currentTimeMillis() - startTime
        val remaining = (duration - elapsed).coerceAtLeast(0L)
        stateFlow.value = State.Paused(remaining)
        listener?.onPause(remaining)
    }

    /**
     * Resumes the timer from Paused state.
     * Creates a new start() call with the saved remaining time.
     */
    fun resume() {
        val paused = stateFlow.value
        if (paused is State.Paused) {
            start(paused.remaining, tickInterval)
            listener?.onResume(paused.remaining)
        }
    }

    private fun finish() {
        stateFlow.value = State.Finished
        listener?.onFinish()
    }
}

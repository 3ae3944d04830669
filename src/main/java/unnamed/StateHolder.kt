/*
 * Holds the latest lifecycle State in a StateFlow that callers can observe but not set directly.
 * The flow starts as null. The emit helpers build a State stamped with the current time, log it
 * under tag and publish it. reset logs and returns the flow to null.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object StateHolder {

    /**
     * Each variant's timestamp defaults to its creation time. Two Started values made in different
     * milliseconds are unequal, so both reach collectors. Two made in the same millisecond are
     * equal data classes, and StateFlow skips the second.
     */
    sealed interface State {
        data class Started(
            val timestamp: Long = System.currentTimeMillis()
        ) : State {
            override fun toString() =
                "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$timestamp)"
        }

        data class Paused(
            val timestamp: Long = System.currentTimeMillis()
        ) : State {
            override fun toString() =
                "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$timestamp)"
        }

        data class Stopped(
            val timestamp: Long = System.currentTimeMillis()
        ) : State {
            override fun toString() =
                "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$timestamp)"
        }

        data class Failed(
            val timestamp: Long = System.currentTimeMillis()
        ) : State {
            override fun toString() =
                "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$timestamp)"
        }
    }

    private val mutableState = MutableStateFlow<State?>(null)

    val state: StateFlow<State?> = mutableState.asStateFlow()

    private val tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    fun reset() {
        Logger2.debug(tag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        mutableState.value = null
    }

    fun emitStarted() {
        emit(State.Started())
    }

    fun emitPaused() {
        emit(State.Paused())
    }

    fun emitStopped() {
        emit(State.Stopped())
    }

    fun emitFailed() {
        emit(State.Failed())
    }

    fun emit(state: State) {
        Logger2.debug(
            tag,
            "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$state"
        )
        // StateFlow drops an assignment that equals its current value, so collectors see only
        // changes.
        mutableState.value = state
    }
}

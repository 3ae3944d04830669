package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows a host's message (ad) in its message view and refreshes it on a countdown that follows the host's
 * lifecycle: paused with it, dropped when it ends.
 */
abstract class BaseMessageController(private val config: AdHost) : DefaultLifecycleObserver {
    private var countdown: CountdownTimer? = null
    private var remaining: Long = -1L

    fun getConfig(): AdHost = config

    fun getTimer(): CountdownTimer? = countdown

    fun setTimer(timer: CountdownTimer?) {
        countdown = timer
    }

    /** Milliseconds left until the next showing, -1 when no countdown runs. */
    fun getRemainingTime(): Long = remaining

    fun setRemainingTime(time: Long) {
        remaining = time
    }

    /** Milliseconds between two showings: the host's refresh time. */
    fun getDefaultDelay(): Long = config.getRefreshTime()

    /** The host has a message view and its placement may show now. */
    fun canShow(): Boolean = config.getMsgView() != null && DelegatingAdsFacade.INSTANCE.canShow(config.getPosition())

    /** Follows the host's lifecycle. */
    fun prepare() {
        config.getOwnerLifecycle().addObserver(this)
    }

    /** Lets the message view appear by fading in. */
    fun fadeIn(): BaseMessageController {
        config.getMsgView()?.apply {
            alpha = 0f
            animate().alpha(1f).start()
        }
        return this
    }

    abstract fun start()

    override fun onDestroy(owner: LifecycleOwner) {
        countdown?.cancel()
        countdown = null
        owner.lifecycle.removeObserver(this)
    }
}

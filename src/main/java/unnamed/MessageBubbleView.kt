/*
 * Shows a message bubble after a countdown and ties that countdown to the lifecycle. start
 * prepares the base controller and runs a timer with delay 0. When the timer finishes, the
 * remaining time is reset to -1, pendingShow is set and showMessage tries to show the bubble. Once
 * the bubble reports back, the timer restarts with the default delay, so the cycle repeats.
 * Pausing cancels the timer. Resuming retries a pending show and restarts from the stored
 * remaining time unless that time is -1.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

class MessageBubbleView(
    config: AdHost,
    val dismissable: Boolean = false,
    val onDismiss: (() -> Unit)? = null
) :
    BaseMessageController(config) {

    companion object {
        private val TAG = XorCipher.decodeToString(byteArrayOf(51, 119, -86, -21, -35, -103, -76, 114), byteArrayOf(90, -57, 102, -64, 52))
        private const val MAX_LINES = 8
    }

    // Set when the countdown finished and the message still has to be shown
    private var pendingShow = false

    private fun showMessage() {
        if (!canShow()) {
            Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(24, -77, 113, 22, 75, 47, 30, 78, 123, -46, 45, 44, -115, -87, -76, -11, 4, -40, 103, 56, -37, 63, -101, 49, 62, 28, -19, -82, 110, 75, 4, 30, -27, 26, 5, -2, -105), byteArrayOf(-54, -76, 5, 123, -103, -102, -64, -71)))
            // Returns before pendingShow is cleared, which keeps the show queued.
            return
        }

        val msgView = getConfig().getMsgView()
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(42, -2, 11, 85, -120, -99, 82, 76, -11, -33), byteArrayOf(-87, 38, -21, -6, -29, 31, -82, 24)) + msgView)

        // With a null view nothing is shown, but pendingShow is still cleared below and no timer
        // is restarted.
        if (msgView != null) {
            MessageBubbles.show(
                anchorView = getConfig().getEntrance(),
                position = getConfig().getPosition(),
                msgView = msgView,
                viewRenderer = getConfig().getRender(),
                dismissable = dismissable,
                onDismiss = onDismiss
            ) {
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(13, -119, -100, -76, -5, -70, 84, 84, 35, -123, -95, -82, -1, -93, 13, 95, -90, 59, 72, 113, -110), byteArrayOf(99, 126, 13, -68, 66)) + it)
                // Restarts the countdown with the default delay after the bubble calls back. The
                // callback argument is only logged.
                startTimer()
            }
        }
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(-69, -92, 122, 40, 122, 3, 53, -91, 122, -101, -4, -75, -29, 16, 82, -41, -107, -45, -22, -96, -126, -60, 54, -68, -31), byteArrayOf(-14, 54, -26))
        )
        pendingShow = false
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Cancels the timer but keeps the last remaining time recorded by onTick, so onResume can
        // continue from that point.
        getTimer()?.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Retries a show that finished counting down while the controller could not show it.
        if (pendingShow) {
            showMessage()
        }

        // -1 marks that no countdown is in progress. For example, after a pause with 3000 ms left,
        // the timer restarts with 3000.
        if (getRemainingTime() != -1L) {
            startTimer(getRemainingTime())
        }
    }

    private fun startTimer(delay: Long = getDefaultDelay()) {
        Logger2.d(
            TAG,
            XorCipher.decodeToString(byteArrayOf(-90, -74, -75, -127, 105, -118, 66, 42, 110, -20, -101), byteArrayOf(36, 76)) + getRemainingTime() + XorCipher.decodeToString(byteArrayOf(24, -7, -4, -61, -96, 52, 65, -100, -6, 80, -11, 38, 73, -65, 99), byteArrayOf(90, 29)) + getDefaultDelay()
        )
        // Stores the full delay before any tick, so a pause before the first tick resumes with the
        // whole delay.
        setRemainingTime(delay)
        // Cancels any earlier timer so that only one countdown is running at a time.
        getTimer()?.cancel()
        setTimer(CountdownTimer().apply { setListener(object : CountdownTimer.Listener {
            override fun onFinish() {
                Logger2.d(TAG,
                    XorCipher.decodeToString(byteArrayOf(-9, 120, -90, -75, 82, -120, -12, -59, -71, 73, 83, 45, 75, -114, -85), byteArrayOf(-2, 31, 36, 116, -16, 57, 53, -92)) + delay + XorCipher.decodeToString(byteArrayOf(-86, -58, -77, 91, 108, 69, -107, -56, 60, 99, -75, 11, 96, 42, 67, -48, 52, 22, -104, -128, 47, 76, 61, -31, -46), byteArrayOf(-66, -105))
                            + this@MessageBubbleView + XorCipher.decodeToString(byteArrayOf(-5, -33, 32, -79, -75, -83, 94, 6, 38, -60, -127, -47, -21), byteArrayOf(-83, 91, 69, 60, 15, 4, -82, -68)) + getConfig()
                )
                // Clears the remaining time before showing, so a later resume does not start a
                // second countdown for this finish.
                setRemainingTime(-1)
                pendingShow = true
                showMessage()
            }

            override fun onTick(remaining: Long) {
                // Keeps the remaining time current so that onPause and onResume can carry it over.
                setRemainingTime(remaining)
            }

            override fun onError(e: Throwable) {
                // A failed countdown is treated like no countdown, so resuming does not restart
                // it.
                setRemainingTime(-1)
            }
        }); start(delay) })
    }

    override fun start() {
        // prepare runs first, then the countdown starts with delay 0.
        prepare()
        startTimer(0)
    }
}

package unnamed

/**
 * The signed-in session AnalyticsReceiverHelper checks before it forwards ad revenue: its end time, or 0 while no
 * one is signed in. The app has no sign-in, so it answers signed out.
 */
object AuthSessionManager {
    fun getEndTime(): Long = 0L
}

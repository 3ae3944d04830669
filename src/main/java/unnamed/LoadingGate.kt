package unnamed

/**
 * Gate of the push loading screen: a push opened while the app is already in front skips the loading screen
 * (and its ad), leaving the user where they are.
 */
object LoadingGate {
    @JvmStatic
    fun isBlocked(): Boolean = AppStateMonitor.getInstance().isForeground()
}

package unnamed

/** Runs, when the main screen opens, each Runnable that ServiceLocator2 holds for it (as StartupHooks does at app start). */
object HomeLaunchHook {
    fun run() {
        ServiceLocator2.getAll(Runnable::class.java).forEach { it.run() }
    }
}

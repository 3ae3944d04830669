package unnamed

/** Hears LocationTracker's answer once: 0 with the state when a place is known, -1 when none was found in time. */
abstract class LocationCallback {
    /** Set by the tracker when it has answered, so that the answer is given once. */
    var isFinished: Boolean = false

    abstract fun onResult(code: Int, state: LocationState)
}

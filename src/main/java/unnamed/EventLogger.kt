package unnamed

/** The app's own event log (DiagnosticsReporter): once initialized, each event is written to the app's log. */
object EventLogger {
    private var ready = false

    fun init() {
        ready = true
    }

    fun logEvent(name: String, params: Map<String, Any?>) {
        if (ready) Logger2.d("EventLogger", "$name $params")
    }
}

/**
 * What a DiagnosticsReporter listener decided for an event: Int.MAX_VALUE is no decision (the event goes to the
 * event log and to analytics); any other value (ExcludedEventFilter's 1) holds the event back from both.
 */
object DispatchResult {
    fun allowsEventLog(result: Int): Boolean = result == Int.MAX_VALUE

    fun allowsAnalytics(result: Int): Boolean = result == Int.MAX_VALUE
}

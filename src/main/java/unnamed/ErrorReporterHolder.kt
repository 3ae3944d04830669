package unnamed

/** What RemoteConfigManager is started with: the reporter that hears failed config checks, if any. */
interface ErrorReporterHolder {
    val reporter: ErrorReporter2?
}

/** Reports an event with its parameters (the failed config checks, ConfigLoader). */
fun interface ErrorReporter2 {
    fun report(event: String, params: Map<String, String>)
}

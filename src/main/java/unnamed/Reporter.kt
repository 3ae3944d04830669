package unnamed

/** Reports an analytics event with one optional parameter. */
object Reporter {
    @JvmStatic
    fun report(event: String, key: String, value: String) {
        DelegatingAdsFacade.INSTANCE.trackEvent(event, if (key.isEmpty()) emptyMap<String, String>() else mapOf(key to value))
    }
}

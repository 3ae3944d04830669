package unnamed

/** One analytics event, named and optionally labelled, sent through a Tracker. */
class EventBuilder private constructor(private val tracker: Tracker, private val name: String) {
    private val params = LinkedHashMap<String, Any?>()

    fun label(label: String): EventBuilder = apply { params[KEY_LABEL] = label }

    fun send() = tracker.trackEvent(name, params)

    companion object {
        private const val KEY_LABEL = "label"

        @JvmStatic
        fun create(tracker: Tracker, name: String): EventBuilder = EventBuilder(tracker, name)
    }
}

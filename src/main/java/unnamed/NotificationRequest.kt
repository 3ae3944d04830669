package unnamed

/** One news notice the sync hands to the swipe banner (SwipeBannerController), with whether it is to be shown. */
class NotificationRequest(val payload: EventPayload, private val show: Boolean = true) {
    fun shouldShow(): Boolean = show
}

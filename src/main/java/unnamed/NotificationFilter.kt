package unnamed

/** Holds back a news notice from the swipe banner: true keeps it from showing. */
fun interface NotificationFilter {
    fun apply(request: NotificationRequest): Boolean
}

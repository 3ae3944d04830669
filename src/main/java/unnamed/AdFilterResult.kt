package unnamed

/** An AdFilter's answer: blocked, with the reason. */
class AdFilterResult(val isBlocked: Boolean, val reason: String = "")

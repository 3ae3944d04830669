package unnamed

/** An AdFilter's answer: blocked, with the reason. */
class AdFilterResult(val isBlocked: Boolean, val reason: String = "") {
    companion object {
        /** An interceptor's answer that ends the chain (DnsCacheInterceptor: the cached entry serves). */
        fun stop(reason: String) = AdFilterResult(true, reason)

        /** An interceptor's answer that lets the chain go on. */
        fun proceed(reason: String) = AdFilterResult(false, reason)
    }
}

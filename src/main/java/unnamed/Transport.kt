package unnamed

/** Show limits the app hands the ad core: one set per ad type and one over all types (0 = no limit). */
interface Transport {
    fun firstTypeLimits(): Limits?
    fun secondTypeLimits(): Limits?
    fun thirdTypeLimits(): Limits?
    fun fourthTypeLimits(): Limits?
    fun fifthTypeLimits(): Limits?
    fun globalLimits(): Limits

    interface Limits {
        fun totalLimit(): Int
        fun dailyLimit(): Int
        fun secondaryTotalLimit(): Int
        fun secondaryDailyLimit(): Int
        fun minIntervalSeconds(): Int
    }

    /** No limits: what the core uses until the app sets a transport. */
    object Unlimited : Transport, Limits {
        override fun firstTypeLimits(): Limits? = null
        override fun secondTypeLimits(): Limits? = null
        override fun thirdTypeLimits(): Limits? = null
        override fun fourthTypeLimits(): Limits? = null
        override fun fifthTypeLimits(): Limits? = null
        override fun globalLimits(): Limits = this
        override fun totalLimit(): Int = 0
        override fun dailyLimit(): Int = 0
        override fun secondaryTotalLimit(): Int = 0
        override fun secondaryDailyLimit(): Int = 0
        override fun minIntervalSeconds(): Int = 0
    }
}

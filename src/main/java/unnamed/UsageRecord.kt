package unnamed

/** One use of the prayer screen: when it happened and the day it counts for. */
data class UsageRecord(val id: Long = 0L, val timestamp: Long, val dateKey: String)

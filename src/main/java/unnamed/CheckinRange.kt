package unnamed

/** One week, Monday to Sunday: each day's date key with its label, and the week's first and last millisecond. */
data class CheckinRange(
    val days: List<Pair<String, String>>,
    val startTime: Long,
    val endTime: Long,
)

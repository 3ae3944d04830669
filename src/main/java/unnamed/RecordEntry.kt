package unnamed

/** A stored entry (id, e.g. a chapter) and when it was recorded. */
data class RecordEntry(val id: Long, val timestamp: Long)

package unnamed

/** Where a loaded overlay came from: its load task's tag, its place in the placement's list, the slots and the time limit. */
class ResponseInfo2(val label: String, val primaryValue: Int, val secondaryValue: Int, val longValue: Long)

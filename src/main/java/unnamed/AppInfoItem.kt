package unnamed

/** One app of the search screen's recent-apps row. */
data class AppInfoItem(val packageName: String)

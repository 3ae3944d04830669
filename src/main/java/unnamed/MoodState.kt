package unnamed

/** What the mood page shows for a picked mood: its icon and background, its name, the group's title and a verse. */
data class MoodState(
    val imageRes: Int,
    val imageUrl: Int,
    val note: String,
    val title: String,
    val reference: String,
    val description: String
)

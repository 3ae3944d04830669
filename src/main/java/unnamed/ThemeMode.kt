package unnamed

/** Part of the day the home and prayer screens are drawn for; DAY runs from its start to its end time. */
enum class ThemeMode(
    private val startHour: Int,
    private val startMinute: Int,
    private val endHour: Int,
    private val endMinute: Int,
) {
    DAY(6, 0, 17, 59),
    NIGHT(18, 0, 5, 59),
    DEFAULT(0, 0, 23, 59);

    fun startHour(): Int = startHour
    fun startMinute(): Int = startMinute
    fun endHour(): Int = endHour
    fun endMinute(): Int = endMinute
}

package unnamed

/** One day of the week's prayer check-in row: its label, whether it was checked in, and how it shows. */
class CheckinItem {
    var isHasCheckin: Boolean = false
    var content: String = ""
    var image: Int = 0
    var colorRes: Int = 0
}

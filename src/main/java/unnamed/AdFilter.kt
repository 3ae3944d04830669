package unnamed

/** A check the app adds to the ad core before a placement loads or shows. */
interface AdFilter {
    fun check(label: LabelInfo2): AdFilterResult
}

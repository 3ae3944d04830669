package unnamed

/** The revenue a shown ad paid: the network's ad object, the app's placement, the value, and where it came from. */
class AdRevenueInfo(
    val ad: Any?,
    val placement: String,
    val revenue: Double,
    val source: String,
    val networkName: String,
    val adUnitId: String,
    val networkPlacement: String,
    val adUnit: String,
) {
    /** How precise the paid value is, as the network reports it. */
    var precisionType: Int = 0
}

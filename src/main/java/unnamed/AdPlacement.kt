package unnamed

/** Ad placements of the main screen: HOME is the full-screen ad shown once its permission prompt is done. */
enum class AdPlacement(private val adId: String) {
    HOME("home_interstitial");

    fun getAdId(): String = adId
}

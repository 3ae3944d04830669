package unnamed

/** What an ad load answers: the loaded overlay, or the failure (code, message) with the overlay when there was one. */
interface AdCallback {
    fun onLoaded(overlay: BaseOverlay)

    fun onFailed(overlay: BaseOverlay?, error: TextPair)
}

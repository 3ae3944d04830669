package unnamed

/** The caller's load callback as the ad core hands it on; a caller may give none. */
class ErrorCallback(private val delegate: AdCallback?) : AdCallback {
    override fun onLoaded(overlay: BaseOverlay) {
        delegate?.onLoaded(overlay)
    }

    override fun onFailed(overlay: BaseOverlay?, error: TextPair) {
        delegate?.onFailed(overlay, error)
    }
}

package unnamed

/** A load listener that wants only "loaded" or "failed (message, adapter)", as an AdCallback. */
abstract class AdListenerBase : AdCallback {
    open fun onLoaded() {}

    open fun onLoadFailed(message: String, adapterName: String) {}

    override fun onLoaded(overlay: BaseOverlay) = onLoaded()

    override fun onFailed(overlay: BaseOverlay?, error: TextPair) =
        onLoadFailed(error.second, overlay?.config?.adapterName ?: "")
}

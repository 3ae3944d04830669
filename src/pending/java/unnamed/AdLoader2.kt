package unnamed

object AdLoader2 {

  var maxRetries: Int = 2
  var timeoutMillis: Long = 120000L

  fun loadAd(
    adUnit: String,
    placement: String,
    activityProvider: ActivityProvider,
    host: AdHost,
    options: AdDisplayOptions,
    params: MutableMap<String, Any?>?,
    listener: SystemStateListener,
    useLoadTask: Boolean
  ) {
    if (!useLoadTask) {
      AppCoordinator.requestAd(adUnit, placement, activityProvider, host, options, params, listener)
      return
    }

    val task = AdLoadTask(activityProvider, adUnit, params)
    val delegate = ForwardingAdListener(listener, task)

    AppCoordinator.requestAd(adUnit, placement, activityProvider, host, options, params, delegate)
  }

  /**
   * Builds a parameter map holding the placement.
   */
  object AdParams {

    fun putEntry(placement: String, params: MutableMap<String, Any?>? = null): Map<String, Any?> {
      return (params ?: linkedMapOf<String, Any?>())
        .apply {
          put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), placement)
        }
    }
  }

  /**
   * Passes callbacks on to the delegate and then runs the load task.
   */
  private class ForwardingAdListener(
    delegate: SystemStateListener,
    private val task: AdLoadTask
  ) : DelegatingListener(delegate) {

    override fun onAdded(overlay: BaseOverlay) {
      super.onAdded(overlay)
      if (overlay.getAdUnit() == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
        task.run()
      }
    }

    override fun onChanged(overlay: BaseOverlay, error: TextPair?) {
      super.onChanged(overlay, error)
      task.run()
    }

    override fun onHidden(overlay: BaseOverlay) {
      super.onHidden(overlay)
      task.run()
    }
  }

  /**
   * Loads the ad once; later runs do nothing.
   */
  private class AdLoadTask(
    private val activityProvider: ActivityProvider,
    private val adUnit: String,
    private val params: MutableMap<String, Any?>?
  ) : Runnable {

    private var started: Boolean = false

    override fun run() {
      if (started) {
        return
      }

      started = true

      val activity = activityProvider.getActivity()
      val context = if (activity == null || activity.isFinishing) AppCoordinator.getContext() else activity

      AppCoordinator.loadAd(
        context, adUnit,
        params,
        EmptyAdCallback()
      )
    }

    private class EmptyAdCallback : AdCallback {

      override fun onLoad(overlay: BaseOverlay) {
      }

      override fun onError(overlay: BaseOverlay, error: TextPair?) {
      }
    }
  }
}

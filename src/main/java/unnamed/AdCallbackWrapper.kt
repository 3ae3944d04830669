package unnamed

/** The caller's show listener as the ad core hands it on: failures reach it through onChanged. */
class AdCallbackWrapper(delegate: SystemStateListener) : DelegatingListener(delegate)

package unnamed

/** A config request; [forceUpdate] when the stored config is not the current version. */
class TokenRequest(val forceUpdate: Boolean)

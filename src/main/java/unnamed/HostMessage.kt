package unnamed

/** The value a FontStateHolder holds (no caller reads a member). */
class HostMessage

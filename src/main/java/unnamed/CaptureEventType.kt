package unnamed

/** The kind of a content-capture event (a view appearing or disappearing); none is told apart here. */
internal enum class CaptureEventType

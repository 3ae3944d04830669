package unnamed

object Sentinel

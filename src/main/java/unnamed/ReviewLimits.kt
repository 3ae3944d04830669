package unnamed

/** The rating prompt's limits: on (1) or off, shows allowed, interval since the last show, share of users (1..100) asked. */
class ReviewLimits(val enabled: Int, val maxShowCount: Int, val minInterval: Int, val samplePercent: Int)

package unnamed

/** DivKit's default item placement: the space between item centers. */
class SpaceBetweenCentersValue(@JvmField val space: FixedSize)

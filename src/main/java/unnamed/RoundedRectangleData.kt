package unnamed

/** What a rounded-rectangle Shape holds (only held and handed back by Shape; no member is called). */
class RoundedRectangleData

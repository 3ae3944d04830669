package unnamed

/** A place found from the device's location. */
class PlaceItem(val name: String?, val latitude: Double, val longitude: Double)

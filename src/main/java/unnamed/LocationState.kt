package unnamed

/** The last place LocationTracker found: its coordinates and, when the geocoder named it, its region and city. */
class LocationState {
    var longitude: Double? = null
    var latitude: Double? = null
    var adminArea: String? = null
    var locality: String? = null
    var countryName: String? = null
}

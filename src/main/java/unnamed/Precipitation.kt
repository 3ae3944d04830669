package unnamed

/** The "local" part of a weather answer's precipitation (LocalAndNearest); no field of it is read. */
class LocalPrecipitation

/** The "nearest" part of a weather answer's precipitation (LocalAndNearest); no field of it is read. */
class NearestPrecipitation

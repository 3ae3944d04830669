package unnamed

/** The extra values an image request carries for its components (Coil's Parameters copy); ImageRequestOptions only holds it. */
class RequestParameters

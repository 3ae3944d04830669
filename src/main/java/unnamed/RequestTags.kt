package unnamed

/** The tags attached to an image request (Coil's Tags copy); ImageRequestOptions only holds it. */
class RequestTags

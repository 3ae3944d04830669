package unnamed

/** A server request that failed: the HTTP status (or -1) and why. */
class ApiException(val statusCode: Int, message: String?, cause: Throwable?) : Exception(message, cause)

package unnamed

import java.io.IOException

/**
 * 可附带原因的读写异常
 */
class WrappedIoException(
    message: String,
    cause: Throwable? = null
) : IOException(message, cause)

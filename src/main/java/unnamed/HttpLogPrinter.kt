package unnamed

import okhttp3.logging.HttpLoggingInterceptor

/** Prints the lines of OkHttp's logging interceptor through the app's logger (NetworkModule's debug builds). */
class HttpLogPrinter : HttpLoggingInterceptor.Logger {
    override fun log(message: String) = Logger2.d("OkHttp", message)
}

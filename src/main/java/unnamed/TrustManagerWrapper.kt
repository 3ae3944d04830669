package unnamed

import javax.net.ssl.X509TrustManager

/** The platform's trust manager, as the API client hands it to OkHttp. */
class TrustManagerWrapper(private val delegate: X509TrustManager) : X509TrustManager by delegate

// Stand-in for ktor-client-android's AndroidClientEngine (io.ktor:ktor-client-android is served by no registry here).
package io.ktor.client.engine.android

import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.callContext
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs each request over HttpURLConnection: method, headers and a byte-array body out; status, headers, body back. */
class AndroidClientEngine(override val config: AndroidEngineConfig) : HttpClientEngineBase("ktor-android") {
    @OptIn(InternalAPI::class)
    override suspend fun execute(data: HttpRequestData): HttpResponseData {
        val context = callContext()
        val requestTime = GMTDate()
        return withContext(Dispatchers.IO) {
            // Opens without the config's proxy, which the ktor engine applies when set.
            val connection = URL(data.url.toString()).openConnection() as HttpURLConnection
            connection.requestMethod = data.method.value
            data.headers.forEach { name, values -> values.forEach { connection.addRequestProperty(name, it) } }
            val body = data.body
            // Only byte-array bodies are written; the ktor engine also streams channel bodies, so
            // any other content is not sent.
            if (body is OutgoingContent.ByteArrayContent) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.bytes()) }
            }
            val code = connection.responseCode
            val bytes = (if (code >= 400) connection.errorStream else connection.inputStream)?.use { it.readBytes() } ?: ByteArray(0)
            val headers = Headers.build { connection.headerFields.forEach { (name, values) -> if (name != null) appendAll(name, values) } }
            HttpResponseData(HttpStatusCode.fromValue(code), requestTime, headers, HttpProtocolVersion.HTTP_1_1, ByteReadChannel(bytes), context)
        }
    }
}

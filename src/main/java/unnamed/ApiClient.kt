/*
 * Sends JSON POST requests to a forecast service and turns the replies into typed results, exposed
 * as cold flows. Each requestFlow method joins baseUrl() with a path, calls postJson on the IO
 * dispatcher, and emits the decoded value or rethrows the failure. postJson serializes the body
 * with the shared Gson and runs the call on the shared OkHttpClient. It succeeds only when the
 * HTTP status is a success, the JSON object's code field equals 1, and its data object is present.
 * The client and Gson are built lazily on first use and reused by every call.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.platform.Platform

// region API 客户端

object ApiClient {

    /**
     * An empty override makes resolveBaseUrl fall back to ConfigKeys.defaultHost.
     */
    private const val baseUrlOverride: String = ""

    /**
     * With this list empty, endsWithAny returns false for every input.
     */
    private val suffixes: List<String> = listOf()

    /**
     * Built on the first read of httpClient, then shared by all requests.
     */
    private val clientLazy: Lazy<OkHttpClient> = lazy { createHttpClient() }

    @Suppress("DEPRECATION")
    private fun createHttpClient(): OkHttpClient {
        // The same wrapped platform trust manager goes to both the socket factory and the builder,
        // because OkHttp expects the manager that matches the factory.
        val trustManager: X509TrustManager = TrustManagerWrapper(Platform.get().platformTrustManager())
        return OkHttpClient.Builder()
            .sslSocketFactory(Platform.get().newSslSocketFactory(trustManager), trustManager)
            .build()
    }

    private val gsonLazy: Lazy<Gson> = lazy { createGson() }

    private fun createGson(): Gson = GsonBuilder().create()

    /**
     * Returns true at the first matching suffix; because it uses String.endsWith, an empty suffix
     * would match any value.
     */
    fun endsWithAny(value: String): Boolean {
        for (suffix in suffixes) {
            if (value.endsWith(suffix)) {
                return true
            }
        }
        return false
    }

    /**
     * Computed once when the object initializes; toMediaType throws if the decoded text is not a
     * valid media type.
     */
    private val jsonMediaType: MediaType = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()).toMediaType()

    private val dispatcher = Dispatchers.IO

    // 提取 "O=" 之后直到未转义逗号为止的内容，反斜杠转义下一个字符
    fun unescapeField(input: String): String {
        // Traced example: "CN=a,O=b\,c,OU=d" returns "b,c". Text before "O=" is skipped, the
        // backslash keeps the escaped comma, and the next bare comma stops the scan. An 'O' not
        // followed by '=' outside the region is dropped, and an input with no "O=" returns an
        // empty string.
        val end: Int = input.length
        val buffer = StringBuilder()
        var index = 0
        var hasMark = false
        var inMarkRegion = false
        while (index < end) {
            val currentChar: Char = input[index]
            if (hasMark) {
                if (inMarkRegion) buffer.append(currentChar)
                hasMark = false
            } else if (currentChar == 'O') {
                if (inMarkRegion) {
                    buffer.append(currentChar)
                } else {
                    val next: Int = index + 1
                    if (next < end && input[next] == '=') {
                        inMarkRegion = true
                        index = next
                    }
                }
            } else if (currentChar == '\\') {
                hasMark = true
            } else if (currentChar == ',') {
                if (inMarkRegion) {
                    break
                }
            } else if (inMarkRegion) {
                buffer.append(currentChar)
            }
            index++
        }
        return buffer.toString()
    }

    // region 多个请求（调用 postJson）

    fun requestFlowA(params: ForecastRequest): Flow<WeatherResponse> {
        // Nothing runs until the flow is collected, and each collection sends a new request;
        // getOrThrow delivers any failure to the collector as an exception.
        return flow {
            val response = postJson(
                buildUrl(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())),
                params,
                object : TypeToken<WeatherResponse>() {}
            )
            emit(response.getOrThrow())
        }.flowOn(dispatcher)
    }

    fun requestFlowB(params: ForecastRequest): Flow<HourlyResponse> {
        return flow {
            val response = postJson(
                buildUrl(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())),
                params,
                object : TypeToken<HourlyResponse>() {}
            )
            emit(response.getOrThrow())
        }.flowOn(dispatcher)
    }

    fun requestFlowC(params: ForecastRequest): Flow<CurrentResponse> {
        return flow {
            val response = postJson(
                buildUrl(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())),
                params,
                object : TypeToken<CurrentResponse>() {}
            )
            emit(response.getOrThrow())
        }.flowOn(dispatcher)
    }

    /**
     * The path is appended as is, so any separator must already be part of one of the two pieces.
     */
    private fun buildUrl(path: String): String = "${baseUrl()}$path"

    private fun baseUrl(): String =
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + resolveBaseUrl() + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    private fun resolveBaseUrl(): String {
        if (baseUrlOverride.isEmpty()) {
            // The !! throws NullPointerException when defaultHost is null.
            return ConfigKeys.defaultHost!!
        }
        return baseUrlOverride
    }

    // region postJson 封装

    fun <T> postJson(
        url: String,
        body: Any,
        token: TypeToken<T>
    ): Result<T> {
        val json: String = gson.toJson(body)
        val requestBody: RequestBody = json.toRequestBody(jsonMediaType)
        val request: Request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()

        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + url + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + json
        )

        val response = try {
            // Any positive stored int fails the call with status -1 before the network is touched.
            val simulatedError = PreferencesHolder.instance.apply { init(AppContext.context) }.readStoredInt()
            if (simulatedError > 0) {
                throw ApiException(statusCode = -1, message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), cause = null)
            }
            // execute blocks the calling thread, which is why the flows run on Dispatchers.IO. An
            // unsuccessful response is closed here because it never reaches the body-reading
            // block.
            httpClient.newCall(request).execute().also { resp ->
                if (!resp.isSuccessful) {
                    resp.close()
                    throw ApiException(
                        statusCode = resp.code,
                        message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + resp.code,
                        cause = null
                    )
                }
            }
        } catch (throwable: Throwable) {
            // Preference, network and status failures are all returned as Result.failure instead
            // of being thrown.
            return Result.failure(throwable)
        }

        return try {
            // use closes the body even when parsing or the code check throws; asJsonObject throws
            // if the top-level value is not an object.
            val data = response.body?.use { body ->
                val jsonObject: JsonObject = JsonParser.parseReader(body.charStream()).asJsonObject
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + jsonObject)
                // A missing code field becomes -1, so it fails the check below.
                val code = jsonObject.getAsJsonPrimitive(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))?.asInt ?: -1
                if (code != 1) {
                    throw ApiException(
                        statusCode = response.code,
                        message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + code + ")",
                        cause = null
                    )
                }
                val dataObject = jsonObject.getAsJsonObject(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                dataObject?.let { gson.fromJson<T>(it, token.type) }
            }
            // data is null when the response has no body or the data object is absent; both cases
            // become an ApiException carrying the HTTP code.
            val result = data ?: throw ApiException(
                statusCode = response.code,
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                cause = NullPointerException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            )
            Result.success(result)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    // region 全局属性

    val httpClient: OkHttpClient
        get() = clientLazy.value

    /**
     * Created lazily with default GsonBuilder settings and shared by all serialization and
     * parsing.
     */
    val gson: Gson
        get() {
            return gsonLazy.value
        }
}

// endregion

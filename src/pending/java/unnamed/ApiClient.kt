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

    private const val baseUrlOverride: String = ""

    private val suffixes: List<String> = listOf()

    private val clientLazy: Lazy<OkHttpClient> = lazy { createHttpClient() }

    @Suppress("DEPRECATION")
    private fun createHttpClient(): OkHttpClient {
        val trustManager: X509TrustManager = TrustManagerWrapper(Platform.get().platformTrustManager())
        return OkHttpClient.Builder()
            .sslSocketFactory(Platform.get().newSslSocketFactory(trustManager), trustManager)
            .build()
    }

    private val gsonLazy: Lazy<Gson> = lazy { createGson() }

    private fun createGson(): Gson = GsonBuilder().create()

    fun endsWithAny(value: String): Boolean {
        for (suffix in suffixes) {
            if (value.endsWith(suffix)) {
                return true
            }
        }
        return false
    }

    private val jsonMediaType: MediaType = dhc.a(byteArrayOf(), byteArrayOf()).toMediaType()

    private val dispatcher = Dispatchers.IO

    // 提取 "O=" 之后直到未转义逗号为止的内容，反斜杠转义下一个字符
    fun unescapeField(input: String): String {
        val end: Int = input.length
        val buffer = StringBuilder()
        var index = 0
        var hasMark = false
        var inMarkRegion = false
        while (index < end) {
            val currentChar: Char = input[index]
            if (hasMark) {
                buffer.append(currentChar)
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

    fun requestFlowA(params: RequestParams): Flow<WeatherResponse> {
        return flow {
            val response = postJson(
                buildUrl(dhc.a(byteArrayOf(), byteArrayOf())),
                params,
                object : TypeToken<WeatherResponse>() {}
            )
            emit(response.getOrThrow())
        }.flowOn(dispatcher)
    }

    fun requestFlowB(params: RequestParams): Flow<ResponseB> {
        return flow {
            val response = postJson(
                buildUrl(dhc.a(byteArrayOf(), byteArrayOf())),
                params,
                object : TypeToken<ResponseB>() {}
            )
            emit(response.getOrThrow())
        }.flowOn(dispatcher)
    }

    fun requestFlowC(params: RequestParams): Flow<ResponseC> {
        return flow {
            val response = postJson(
                buildUrl(dhc.a(byteArrayOf(), byteArrayOf())),
                params,
                object : TypeToken<ResponseC>() {}
            )
            emit(response.getOrThrow())
        }.flowOn(dispatcher)
    }

    private fun buildUrl(path: String): String = "${baseUrl()}$path"

    private fun baseUrl(): String =
        dhc.a(byteArrayOf(), byteArrayOf()) + resolveBaseUrl() + dhc.a(byteArrayOf(), byteArrayOf())

    private fun resolveBaseUrl(): String {
        if (baseUrlOverride.isEmpty()) {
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
            dhc.a(byteArrayOf(), byteArrayOf()),
            dhc.a(byteArrayOf(), byteArrayOf()) + url + dhc.a(byteArrayOf(), byteArrayOf()) + json
        )

        val response = try {
            val simulatedError = PreferencesHolder.getLazyInstance().readStoredInt()
            if (simulatedError > 0) {
                throw ApiException(statusCode = -1, message = dhc.a(byteArrayOf(), byteArrayOf()), cause = null)
            }
            httpClient.newCall(request).execute().also { resp ->
                if (!resp.isSuccessful) {
                    throw ApiException(
                        statusCode = resp.code,
                        message = dhc.a(byteArrayOf(), byteArrayOf()) + resp.code,
                        cause = null
                    )
                }
            }
        } catch (throwable: Throwable) {
            return Result.failure(throwable)
        }

        return try {
            val data = response.body?.use { body ->
                val jsonObject: JsonObject = JsonParser.parseReader(body.charStream()).asJsonObject
                Logger2.d(dhc.a(byteArrayOf(), byteArrayOf()), dhc.a(byteArrayOf(), byteArrayOf()) + jsonObject)
                val code = jsonObject.getAsJsonPrimitive(dhc.a(byteArrayOf(), byteArrayOf()))?.asInt ?: -1
                if (code != 1) {
                    throw ApiException(
                        statusCode = response.code,
                        message = dhc.a(byteArrayOf(), byteArrayOf()) + code + ")",
                        cause = null
                    )
                }
                val dataObject = jsonObject.getAsJsonObject(dhc.a(byteArrayOf(), byteArrayOf()))
                dataObject?.let { gson.fromJson<T>(it, token.type) }
            }
            val result = data ?: throw ApiException(
                statusCode = response.code,
                message = dhc.a(byteArrayOf(), byteArrayOf()),
                cause = NullPointerException(dhc.a(byteArrayOf(), byteArrayOf()))
            )
            Result.success(result)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    // region 全局属性

    val httpClient: OkHttpClient
        get() = clientLazy.value

    val gson: Gson
        get() {
            return gsonLazy.value
        }
}

// endregion

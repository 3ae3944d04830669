/*
 * Downloads remote files into a cache, fetches a JSON item list, sets a wallpaper from a content
 * URI and starts the splash screen. One OkHttp client and one Json parser are built lazily on
 * first use through getClient and getJson, and all requests share them. The client's logging is
 * fixed by isDebug at the moment it is built. fetchItems builds its URL from getBaseUrl, which
 * uses baseUrl or the configured default. Requests run synchronously on the calling thread, and
 * failures of a request, write or parse come back as a failed Result.
 */
package com.app.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obmeren.app.SplashActivity
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import okio.sink
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.CheckoutItem
import unnamed.ConfigKeys
import unnamed.LazyFactory
import unnamed.LazyValue
import unnamed.Logger2
import unnamed.WallpaperLauncher
import unnamed.ServiceLocator2
import unnamed.XorCipher

class WallpaperDownloader : WallpaperLauncher {
    private val tag = XorCipher.decodeToString(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Built on first use; this instance is passed in so buildClient can read isDebug.
     */
    private val client: LazyValue<OkHttpClient> = LazyFactory.create { buildClient(this) }
    private val json: LazyValue<Json> = LazyFactory.create { createJson() }
    private var baseUrl: String = ""

    /**
     * A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added in that
     * case.
     */
    override fun launch(context: Context) {
        Intent(context, SplashActivity::class.java).apply {
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }.also {
            context.startActivity(it)
        }
    }

    fun setWallpaperStream(
        context: Context,
        uri: Uri,
        mask: Int
    ): Result<Unit> {
        val wm = WallpaperManager.getInstance(context)
        // Converts this class's own mask bits into WallpaperManager flags. For example, mask 3
        // gives FLAG_SYSTEM or FLAG_LOCK, mask 2 gives FLAG_LOCK only, and mask 0 or 4 gives 0.
        val flags = (if (
            (mask and FLAG_SYSTEM) != 0
        ) WallpaperManager.FLAG_SYSTEM else 0) or
                (if ((mask and FLAG_LOCK) != 0) WallpaperManager.FLAG_LOCK else 0)
        // Errors from opening the URI or setting the stream become a failed Result. The stream is
        // passed with no crop rectangle and with allowBackup set to true.
        return runCatching {
            wm.setStream(
                context.contentResolver.openInputStream(uri),
                null,
                true,
                // no target selected falls back to the system wallpaper
                if (flags == 0) WallpaperManager.FLAG_SYSTEM else flags
            )
        }
    }

    fun cacheFile(
        context: Context,
        url: String
    ): Result<File> {
        val dir = File(context.externalCacheDir, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        dir.exists().not().let { mkdir ->
            if (mkdir) {
                dir.mkdirs()
            }
        }
        // This parse runs outside runCatching, so a malformed url throws IllegalArgumentException
        // to the caller instead of returning a failure.
        val hot = url.toHttpUrl()
        val path = hot.encodedPath
        // The name hashes only the encoded path, so URLs that differ only in host or query share
        // one cache file. For example, two hosts serving /a.jpg map to the same entry.
        val fileName = path.encodeUtf8().md5().hex() + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val file = File(dir, fileName)
        // Any existing file counts as a hit, with no freshness check. A download reaches this name
        // only through the rename below.
        if (
            file.exists()
        ) {
            Logger2.debug(tag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + file.name + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + path + ")")
            return Result.success(file)
        }
        val request = Request.Builder()
            .get()
            .url(hot)
            .build()
        // A non-2xx status throws inside runCatching and so becomes a failed Result that is logged
        // below.
        val result = runCatching {
            val response = getClient().newCall(request).execute()
            if (!response.isSuccessful) {
                throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + response.code)
            }
            response.use {
                val body = response.body?.source() ?: throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                val dst = File(dir, fileName)
                // Writing under a temporary name and renaming afterwards keeps a partial download
                // from looking like a cache hit on a later call.
                val tmp = File(dir, fileName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                body.use { source ->
                    val sink = tmp.sink().buffer()
                    sink.use { processor ->
                        source.readAll(processor)
                    }
                    tmp.renameTo(dst)
                }
                dst
            }
        }
        result.onSuccess { f ->
            Logger2.debug(tag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + f.name + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + path + ")")
        }.onFailure { throwable ->
            Logger2.warn(tag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), throwable)
        }
        return result
    }

    val isDebug: Boolean
        get() = Logger2.isDebug()

    @JvmName("fetchItems")
    fun fetchItems(): Result<List<CheckoutItem>> {
        val apiUrl = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + getBaseUrl() + "/" + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val httpUrl = apiUrl.toHttpUrl().newBuilder()
            .addQueryParameter(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            .build()

        val request = Request.Builder()
            .get()
            .url(httpUrl)
            .build()

        val result = runCatching {
            val response = getClient().newCall(request).execute()
            if (!response.isSuccessful) {
                // This return leaves fetchItems straight away with a failure, so it skips the
                // onFailure logging below, unlike the non-2xx case in cacheFile, which throws.
                return Result.failure(Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + response.code))
            }
            response.use {
                val body = response.body?.source()
                    ?: throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                body.use { source ->
                    val payload = source.readUtf8()
                    val root = getJson().parseToJsonElement(payload)
                    // A missing status field reads as -1, and a non-integer one throws. Any value
                    // other than 200 fails the call even when the HTTP status was 2xx.
                    val code = root.jsonObject[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())]
                        ?.jsonPrimitive
                        ?.int
                        ?: -1
                    if (code != 200) {
                        throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + code)
                    }
                    // A missing list field yields an empty list rather than a failure. A field
                    // that is present but not an array throws, and so fails the call.
                    root.jsonObject[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())]
                        ?.jsonArray
                        ?.let { element ->
                            val handle = getJson()
                            handle.serializersModule
                            handle.decodeFromJsonElement(ListSerializer(CheckoutItem.serializer()), element)
                        }.orEmpty()
                }
            }
        }
        result.onFailure { throwable ->
            Logger2.warn(tag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), throwable)
        }
        return result
    }

    /**
     * The first call builds the client; later calls reuse it and its connection pool.
     */
    fun getClient(): OkHttpClient = client.value
    fun getJson(): Json = json.value

    // an empty override falls back to the configured default
    fun getBaseUrl(): String = baseUrl.ifEmpty { ConfigKeys.defaultBaseUrl!! }

    companion object {
        /**
         * These are the bits accepted by setWallpaperStream's mask; they are mapped to
         * WallpaperManager's values there, not passed through.
         */
        val FLAG_SYSTEM = 0x01
        val FLAG_LOCK = 0x02
        private val instanceLazy = LazyFactory.create { createInstance() }
        fun getInstance(): WallpaperDownloader = instanceLazy.value

        /**
         * isDebug is read once here, so turning debug on later does not add logging to a client
         * that is already built.
         */
        private fun buildClient(downloader: WallpaperDownloader): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .apply {
                    if (downloader.isDebug) {
                        // BODY level logs the full request and response bodies, including
                        // downloaded files.
                        addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    }
                }
                .build()
        }

        /**
         * Prefers a WallpaperDownloader registered in ServiceLocator2 under WallpaperLauncher. Any
         * other registration, or none, yields a fresh instance.
         */
        private fun createInstance(): WallpaperDownloader {
            return ServiceLocator2.get(WallpaperLauncher::class.java) as? WallpaperDownloader ?: WallpaperDownloader()
        }

        @OptIn(ExperimentalSerializationApi::class)
        private fun createJson(): Json {
            return Json {
                // Lenient parsing accepts loosely formatted input such as unquoted keys and
                // strings.
                isLenient = true
                // Snake-case naming maps a JSON key like image_url to a property named imageUrl
                // during decoding.
                namingStrategy = JsonNamingStrategy.SnakeCase
            }
        }
    }

}

/*
 * Builds and caches OkHttp clients and Retrofit services for the app. Every client built here gets
 * the same Dispatcher, the same on-disk Cache, a fixed header, fixed timeouts and connection
 * retry. In debug builds it also gets body-level logging, and in other builds it skips proxies.
 * getClient keys clients by two flags and adds flag-specific settings through configureClient.
 * createService builds a fresh client and passes it to createRetrofit, which adds a Gson converter
 * and an RxJava3 call adapter.
 */
package unnamed

import android.os.Build
import androidx.collection.ArrayMap
import androidx.core.util.Consumer as ConfigurationListener

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {
    /**
     * Shared by every client from buildOkHttpClient, so their request concurrency limits apply
     * across all of them together.
     */
    val dispatcher: Dispatcher by lazy { Dispatcher() }

    @JvmField
    var gsonInstance: Gson? = null

    @JvmField
    val clientCache = ArrayMap<String, OkHttpClient>()

    // one Cache for the cache folder, shared by every client built here
    private var sharedCache: Cache? = null

    /**
     * Writes each flag as 1 or 0 with a decoded separator between them, so (true, false) gives
     * "1", then the separator, then "0". The four flag pairs map to four keys.
     */
    fun cacheKey(
        isAuthenticated: Boolean,
        shouldFollowRedirects: Boolean,
    ): String = "${if (isAuthenticated) 1 else 0}${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${if (shouldFollowRedirects) 1 else 0}"

    /**
     * Sets one header, with a decoded name and headerValue as its value, on every request passing
     * through. An empty headerValue sends the request on unchanged.
     */
    class HeaderInterceptor(
        @JvmField val headerValue: String,
    ) : Interceptor {
        init {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            val original = chain.request()
            val requestBuilder = original.newBuilder()
            // The method call sits in the same chain as header, so the original method and body
            // are re-applied only when the header is set.
            if (headerValue.isNotEmpty())
                requestBuilder.header(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), headerValue)
                    .method(
                        original.method,
                        original.body,
                    )
            return chain.proceed(requestBuilder.build())
        }
    }

    /**
     * Returns NO_PROXY for every URI, so connections go direct regardless of system proxy
     * settings. Connection failures reported back are ignored.
     */
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            return listOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(
            uri: URI?,
            sa: SocketAddress?,
            ioe: IOException?,
        ) {}
    }

    fun getGson(): Gson = gsonInstance ?: GsonBuilder().create().also { XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) }

    /**
     * Without authentication, both plain and SSL redirects are turned off. With
     * shouldFollowRedirects, the offline cache interceptor is added.
     */
    fun configureClient(
        requiresAuthentication: Boolean,
        shouldFollowRedirects: Boolean,
        builder: OkHttpClient.Builder,
    ) {
        if (!requiresAuthentication) {
            builder.followRedirects(false).followSslRedirects(false)
        }

        if (shouldFollowRedirects) {
            builder.addInterceptor(OfflineResponseInterceptor())
        }
    }

    /**
     * Defaults are applied first and configureBuilder runs last, so callers can override any of
     * them before build.
     */
    fun buildOkHttpClient(configureBuilder: ConfigurationListener<OkHttpClient.Builder>?): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher)
        if (!Logger2.isDebug()) {
            builder.proxySelector(NoProxySelector())
        }
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        val cacheSize = 10 * 1024 * 1024L
        // The Cache is created on the first build under the app cache directory, then reused, so
        // later clients share one Cache instead of opening the folder again.
        builder.cache(
            sharedCache ?: Cache(
                File(
                    AppContext.getAppContext().cacheDir,
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
                cacheSize,
            ).also { sharedCache = it },
        )
        // The value is a decoded prefix, then the SDK level, then ";". On SDK 34 that gives the
        // prefix followed by "34;".
        builder.addInterceptor(
            HeaderInterceptor(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + Build.VERSION.SDK_INT + ";",
            ),
        )
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        if (Logger2.isDebug()) {
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogPrinter())
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(loggingInterceptor)
        }
        configureBuilder?.accept(builder)
        return builder.build()
    }

    /**
     * Rewrites the request's cache headers when no network is available, so that the cache answers it.
     */
    class OfflineResponseInterceptor : Interceptor {
        /**
         * Only rewrites the request when NetworkUtils3 reports no network; otherwise it proceeds
         * untouched.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            val request = chain.request()

            // Check if network is available
            val isOffline = !NetworkUtils3.isNetworkAvailable(AppContext.getAppContext())
            // 28 days × 86,400 seconds gives 2,419,200, which is appended to a decoded header
            // value prefix.
            val durationSeconds = TimeUnit.DAYS.toSeconds(28)

            return if (isOffline) {
                chain.proceed(request.newBuilder()
                    .removeHeader(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    .header(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + durationSeconds,
                    )
                    .build())
            } else {
                chain.proceed(request)
            }
        }
    }

    /**
     * Returns the client cached for this flag combination, building and caching it on first use.
     */
    @Synchronized
    fun getClient(
        requiresAuthentication: Boolean = false,
        shouldFollowRedirects: Boolean = false,
    ): OkHttpClient {
        // getClient is synchronized, so two threads asking for the same key cannot both build and
        // store a client.
        val key = cacheKey(requiresAuthentication, shouldFollowRedirects)
        return clientCache.get(key)
            ?: buildOkHttpClient {
                configureClient(requiresAuthentication, shouldFollowRedirects, it)
            }.also { clientCache.put(key, it) }
    }

    /**
     * Adds a Gson converter using getGson, so a gsonInstance set beforehand is picked up.
     */
    @JvmField
    val gsonConverter =
        ConfigurationListener<Retrofit.Builder> { builder ->
            builder?.addConverterFactory(
                GsonConverterFactory.create(getGson()),
            )
        }

    /**
     * Builds a new client on every call instead of using clientCache, so configureBuilder can
     * customise it freely.
     */
    fun createService(
        baseUrl: String,
        serviceClass: Class<Any>,
        configureBuilder: ConfigurationListener<OkHttpClient.Builder>? = null,
    ): Any {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return createRetrofit(baseUrl, buildOkHttpClient(configureBuilder)).create(serviceClass)
    }

    /**
     * Creates a Retrofit instance for the given base URL and client.
     *
     * @param baseUrl The base URL for the Retrofit instance
     * @param client The OkHttpClient to use
     * @param configureRetrofit Applied to the builder before the call adapter is added; adds the Gson converter by default
     * @return Configured Retrofit instance
     */
    fun createRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        configureRetrofit: ConfigurationListener<Retrofit.Builder> = gsonConverter,
    ): Retrofit {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        val builder =
            Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)

        // This runs before the call adapter is added. A custom listener replaces the default one,
        // so any Gson converter must be added by that listener.
        configureRetrofit.accept(builder)

        // With the io scheduler, RxJava calls from this adapter are subscribed on Schedulers.io()
        // unless they are re-scheduled.
        val retrofit =
            builder
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return retrofit
    }
}

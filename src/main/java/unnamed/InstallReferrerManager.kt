/*
 * Obtains the app's install referrer and publishes it as a state flow of RemoteConfig2.
 * startConnection2 first looks for a JSON copy saved in SettingsStore2 and applies it if its code
 * is non-empty; otherwise it connects the referrer client, and ReferrerStateListener reacts to the
 * setup result by running fetchReferrer, which publishes, saves and reports the value. Failed
 * fetches go through retryConnection, which ends the connection, waits a second and starts again,
 * at most three times in a row. init must run before a live connection, since getReferrerClient
 * reads the client it builds.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import android.app.Application
import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.AnalyticsLogger2.EventDetails
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The private constructor plus the eager INSTANCE make one shared manager, so the atomic flags,
 * the retry counter and the state flow are common to all callers.
 */
class InstallReferrerManager private constructor() {

  companion object {
    private val logTag      = XorCipher.decodeToString(byteArrayOf(63, 99, 102, 35, 99, 99, 39, 53), byteArrayOf(96, 12, 3, 69, 14, 27, 122, 69))
    private val logKey      = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    private val INSTANCE    = InstallReferrerManager()

    fun getInstance(): InstallReferrerManager = INSTANCE
    
    /**
     * Prepends a fixed prefix so the query string can be parsed by OkHttp's URL parser, and
     * returns an empty map if the result is not a valid URL.
     */
    fun parseQueryParams(queryString: String): Map<String, String> {
      val prefix = XorCipher.decodeToString(byteArrayOf(63, 35, 30, 53, 97, 6, 0, 49, 51, 112, 7, 52, 63, 37, 10, 60), byteArrayOf(80, 81, 127, 69, 87, 71, 77, 70))
      val fullUrl = prefix + queryString
      val url = fullUrl.toHttpUrlOrNull() ?: return emptyMap()

      return buildMap {
        // Empty keys are dropped, and for a repeated key only the last non-empty value is kept: if
        // key a has values 1, empty and 2, the empty one is filtered out and a maps to 2; a key
        // whose values are all empty is left out.
        url.queryParameterNames.forEach { key ->
          if (key.isNotEmpty()) {
            // OkHttp returns null for a parameter written without '=', so filterNotNull removes
            // those before the emptiness filter.
            val values = url.queryParameterValues(key).filterNotNull().filter { it.isNotEmpty() }
            if (values.isNotEmpty()) {
              put(key, values.last())
            }
          }
        }
      }
    }
  }

  /**
   * Makes init run its body once; later calls return without rebuilding the client.
   */
  private val initialized    = AtomicBoolean(false)
  /**
   * True from the start of a connection attempt until endConnection2 clears it; while true,
   * further startConnection2 calls are ignored.
   */
  private val connecting     = AtomicBoolean(false)
  private var referrerClient : InstallReferrerClient? = null
  /**
   * Starts as null, so collectors of asFlow first see null until a value is set.
   */
  private val referrerState  = MutableStateFlow<RemoteConfig2?>(null)
  /**
   * Built on a plain Job, so an uncaught failure in one launched block would cancel the whole
   * scope; the launched work here is wrapped in runCatching.
   */
  private val scope          = CoroutineScope(Job() + Dispatchers.Default)
  /**
   * Counts consecutive failed fetches; cleared after a successful fetch or when retryConnection
   * gives up.
   */
  private  var retryCount     = 0

  fun init(context: Context) {
    if (!initialized.compareAndSet(false, true)) {
      return
    }
    // Uses the context directly when it is the Application, otherwise its application context cast
    // to Application.
    val appContext = if (context is Application) context else context.applicationContext as Application
    referrerClient = InstallReferrerClient.newBuilder(appContext).build()
  }

  /**
   * Blanks the first field while keeping the timestamps and flag of the current value, or
   * publishes RemoteConfig2.empty when nothing is set yet. The copy saved in SettingsStore2 is not
   * touched, so a later startConnection2 can restore the old value.
   */
  fun resetReferrer() {
    val current = referrerState.value
    val cleared = if (current != null) {
      RemoteConfig2(
        "",
        current.startMillis,
        current.endMillis,
        current.durationMillis,
        current.isEnabled
      )
    } else {
      RemoteConfig2.empty
    }

    Logger2.w(logTag,
      XorCipher.decodeToString(byteArrayOf(63, 37, 43, 60, 45, 59, 56, 39, 4, 125, 69, 49, 43, 113, 68, 93, 85, 45, 41, 36, 111, 81, 42, 41, 16, 49, 63, 33, 95,
        52, 111, 39, 50, 104, 96, 118, 126, 17, 110, 122, 86, 52, 12, 8, 51, 54, 61, 36, 116, 12),
        byteArrayOf(76, 71, 94, 81, 88, 72, 89, 85, 97, 101, 48, 93, 115, 3, 22, 116, 35, 85, 67, 93, 62, 28, 69, 64, 115, 93, 8, 66, 23, 125, 82, 27, 57, 1, 15, 16, 126, 122, 9, 53, 30, 88, 127, 53, 113, 118, 120, 19)
      ))
    referrerState.value = cleared
  }

  /**
   * Each collector gets its own collection of the state flow, which conflates updates and skips
   * values equal to the previous one.
   */
  fun asFlow(): Flow<RemoteConfig2?> {
    val base = referrerState.asStateFlow()
    return flow {
      base.collect { referrerData ->
        var enriched = referrerData
        // Only when analytics is enabled and a non-empty session id exists is the value replaced;
        // otherwise the state is emitted unchanged, null included.
        if (AnalyticsLogger2.isEnabled()) {
          val sessionId = AnalyticsLogger2.getSessionId()
          if (!sessionId.isNullOrEmpty()) {
            val now = System.currentTimeMillis()
            // Only isEnabled survives from the stored value, false when it is null; at now = 1000
            // a value with flag true becomes (sessionId, 1000, 1000, 1000, true).
            enriched = RemoteConfig2(
              sessionId,
              now,
              now,
              now,
              referrerData?.isEnabled ?: false
            )
            Logger2.w(logTag,
              XorCipher.decodeToString(byteArrayOf(41, 121, 54, 31, 40, 36, 56, 36, 16, 83, 81, 33, 94, 98, 32, 72, 16, 72, 44, 21, 52, 40, 12, 70, 39),
                byteArrayOf(69, 36, 12, 54, 69, 76, 105.toByte(), 72)
              ) + enriched)
          }
        }
        emit(enriched)
      }
    }
  }

  fun startConnection2() {
    // Returns at once unless this call moved connecting from false to true.
    if (!connecting.compareAndSet(false, true)) return

    scope.launch {
      var handled = false
      val currentStored = SettingsStore2.requireInstance().readSecondKey()
      if (!currentStored.isNullOrEmpty()) {
        // A malformed saved string fails the decode and falls through to a live connection instead
        // of throwing.
        val decodeResult = runCatching {
          AnalyticsLogger2.json.decodeFromString(RemoteConfig2.serializer(), currentStored)
        }
        if (decodeResult.isSuccess) {
          val decoded = decodeResult.getOrNull()
          // A decoded value with an empty code is treated as absent. When a saved value is
          // applied, endConnection2 is not called, so connecting stays true and later starts are
          // ignored until something ends the connection.
          if (decoded != null && decoded.code.isNotEmpty()) {
            applyReferrer(decoded)
            handled = true
          }
        }
      }
      if (!handled) {
        // Failures in getting the client or starting the connection are logged and reported, and
        // endConnection2 clears connecting so a later start can try again.
        runCatching {
          val client = getReferrerClient()
          val listener = ReferrerStateListener(this@InstallReferrerManager)
          client.startConnection(listener)
        }.onFailure { cause ->
          Logger2.w(logTag,
            XorCipher.decodeToString(byteArrayOf(37, 54, 112, 61, 45, 104, 53, 36, 14, 51, 10, 0, 92, 43, 117, 55, 6, 5, 37, 21, 16, 27, 22, 8, 106),
              byteArrayOf(68, 94, 29, 92, 75, 6, 90, 76)
            ),
            cause)
          AnalyticsLogger2.logException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), cause)
          endConnection2()
        }
      }
    }
  }

  fun endConnection2() {
    // Acts only if connecting was true, so the disconnect callback, the success path and retries
    // together end each attempt once; errors from endConnection are only logged.
    if (connecting.compareAndSet(true, false)) {
      runCatching {
        getReferrerClient().endConnection()
      }.onFailure { err ->
        Logger2.w(logTag,
          XorCipher.decodeToString(byteArrayOf(63, 46, 5, 56, 44, 53, 45, 8, 38, 120, 56, 56, 74, 11, 55, 54, 23, 43, 3, 8, 24, 14, 46, 0, 49),
            byteArrayOf(77, 77, 96, 88, 104, 85, 109, 60)
          ),
          err)
      }
    }
  }

  /**
   * Throws NullPointerException when init has not run; callers here run it inside runCatching.
   */
  private fun getReferrerClient(): InstallReferrerClient = referrerClient!!

  /**
   * True when any one of three keys is present; a null value counts as false.
   */
  private fun hasUtmParams(info: RemoteConfig2?): Boolean {
    if (info == null) return false
    return info.hasKey(XorCipher.decodeToString(byteArrayOf(42, 14, 57, 58, 96, 7, 108), byteArrayOf(82, 111, 84, 80, 28, 104, 26))) ||
        info.hasKey(XorCipher.decodeToString(byteArrayOf(42, 22, 57, 58, 96, 7, 108), byteArrayOf(87, 107, 84, 80, 28, 104, 26))) ||
        info.hasKey(XorCipher.decodeToString(byteArrayOf(38, 35, 51, 32, 45, 102, 107), byteArrayOf(115, 105, 100, 84, 12, 66, 73)))
  }

  /**
   * Checks run in order and the first rule that matches logs and returns true. With a referrer
   * string, false is returned only if it passes the keyword, exact-match and source checks and all
   * three timestamps are positive; without one, false needs a non-empty code and positive
   * timestamps.
   */
  private fun shouldSkipReferrer(info: RemoteConfig2): Boolean {
    val ref = info.getString(XorCipher.decodeToString(byteArrayOf(37, 46, 45, 32, 98, 40, 55, 51, 54), byteArrayOf(69, 65, 64, 72, 30, 78, 89, 67)))
    val hasUtm = info.hasKey(XorCipher.decodeToString(byteArrayOf(42, 14, 57, 58, 96, 7, 108), byteArrayOf(82, 111, 84, 80, 28, 104, 26)))

    if (hasUtm && ref.isNullOrEmpty()) {
      Logger2.w(logTag,
        XorCipher.decodeToString(byteArrayOf(47, 37, 48, 60, 40, 59, 38, 97, 95, 19, 98, 49, 44, 36, 57, 54, 68, 45, 59, 79, 92, 2, 42, 41, 16, 19, 62, 35, 89, 55, 39, 95, 100, 110),
          byteArrayOf(76, 4, 75, 80, 65, 72, 107, 69)
        ))
      return true
    }

    // All three timestamps must be above zero; a value with startMillis 0 and the others 5 gives
    // false.
    val hasDate = info.startMillis > 0L && info.endMillis > 0L && info.durationMillis > 0L

    if (!ref.isNullOrEmpty()) {
      val lowerRef = ref.lowercase()
      for (keyword in ReferrerBlocklist.keywords) {
        // Matches substrings of the lowercased referrer, so a keyword containing uppercase letters
        // never matches.
        if (lowerRef.contains(keyword!!)) {
          Logger2.w(logTag,
            XorCipher.decodeToString(byteArrayOf(80, 51, 51, 49, 79, 125, 80, 39, 38, 37, 40, 49, 114, 36, 57, 54, 64, 56, 58, 75, 113, 1, 4, 16, 16, 104, 58, 48,
              17, 54, 100, 100, 98, 70, 21, 89), byteArrayOf(33, 86, 87, 64, 40, 14, 49, 117)
            ))
          return true
        }
      }
      // Exact equality on the lowercased referrer, unlike the substring test above.
      if (lowerRef == XorCipher.decodeToString(byteArrayOf(45, 42, 35, 53, 106), byteArrayOf(86, 73, 86, 71, 30))) {
        Logger2.w(logTag,
          XorCipher.decodeToString(byteArrayOf(34, 50, 104, 50, 86, 53, 63, 44, 45, 40, 122, 5, 44, 107, 58, 36, 4, 64, 50, 32, 31, 50, 41, 35),
            byteArrayOf(65, 71, 8, 75, 53, 68, 75, 76)
          ))
        return true
      }
      val source = info.getString(XorCipher.decodeToString(byteArrayOf(45, 42, 46), byteArrayOf(84, 91, 65)))
      if (source == XorCipher.decodeToString(byteArrayOf(33, 46, 41, 63), byteArrayOf(81, 76, 65, 33))) {
        Logger2.w(logTag,
          XorCipher.decodeToString(byteArrayOf(47, 37, 48, 60, 40, 59, 38, 97, 22),
            byteArrayOf(76, 4, 75, 80, 65, 72, 107, 69)
          ) + source)
        return true
      }
      // A referrer that passed every filter is kept only when it also carries all three
      // timestamps.
      if (hasDate) return false
      Logger2.w(logTag,
        XorCipher.decodeToString(byteArrayOf(41, 36, 62, 61, 36, 96, 58, 38, 8, 54, 58, 44, 126, 78, 37, 44, 102, 71, 5, 48, 93, 11, 26, 56, 57, 114, 36, 52, 31),
          byteArrayOf(72, 65, 87, 72, 85, 3, 91, 94)
        ))
      return true
    }

    if (info.code.isEmpty()) {
      Logger2.w(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
      return true
    }
    val extra = info.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    if (!extra.isNullOrEmpty() && hasDate) return false
    if (hasDate) return false
    Logger2.w(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    return true
  }

  /**
   * label falls back to an empty string, and the flag is sent as the text true or false.
   */
  private fun buildEventData(info: RemoteConfig2): EventDetails {
    return EventDetails(
      type          = info.label ?: "",
      code          = info.getString(XorCipher.decodeToString(byteArrayOf(57, 35, 36, 48, 60, 50, 58, 55), byteArrayOf(90, 65, 65, 93, 87, 82, 74, 91))),
      hasUtmParams  = hasUtmParams(info),
      isInstantExperienceLaunched = info.isEnabled.toString()
    )
  }

  /**
   * Listens for the connection state of the install referrer service.
   */
  private class ReferrerStateListener(private val manager: InstallReferrerManager) : InstallReferrerStateListener {
    /**
     * Ends the current attempt and clears connecting; no reconnect is started from here.
     */
    override fun onInstallReferrerServiceDisconnected() {
      val msg = XorCipher.decodeToString(byteArrayOf(46, 122, 24, 42, 17, 12, 53, 41, 19, 74, 80, 34, 89, 117, 33, 49, 12, 87, 107, 86, 28, 10, 8),
        byteArrayOf(69, 27, 90, 92, 0, 93, 66, 82))
      Logger2.d(logTag, msg)
      manager.endConnection2()
    }

    /**
     * Only the three codes below are handled; any other code is logged, leaving the state and the
     * connecting flag as they were.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
      Logger2.d(logTag, "${XorCipher.decodeToString(byteArrayOf(38, 102, 104, 60, 42, 63, 59, 35, 94, 38, 8, 28, 47, 58, 104, 61, 54, 34, 6),
        byteArrayOf(72, 27, 10, 86, 78, 70, 110, 130.toByte())) + responseCode}")
      when (responseCode) {
        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
          // Publishes an empty value so collectors get a non-null result; the connection is not
          // ended on this path.
          manager.referrerState.value = RemoteConfig2.empty
          AnalyticsLogger2.captureEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(45, 19, 34, 35, 32, 92, 44, 14, 71, 74, 73, 33, 19), byteArrayOf(94, 127, 87, 81, 83, 7, 72, 88)), isSensitive = true, extraInfo = responseCode.toString()
          )
        }
        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
          manager.referrerState.value = RemoteConfig2.empty
          AnalyticsLogger2.captureEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(45, 19, 34, 35, 32, 92, 44, 14, 75, 97, 0, 59, 1, 119, 35), byteArrayOf(94, 127, 87, 81, 83, 7, 72, 88)), isSensitive = true, extraInfo = responseCode.toString()
          )
        }
        InstallReferrerClient.InstallReferrerResponse.OK -> {
          // Runs the fetch on the manager's scope; success resets the retry counter and ends the
          // connection, and any exception is passed to retryConnection.
          manager.scope.launch {
            runCatching { manager.fetchReferrer() }
              .onSuccess {
                manager.retryCount = 0
                manager.endConnection2()
              }
              .onFailure { err -> manager.retryConnection(err) }
          }
        }
      }
    }
  }
  /**
   * Publishes a saved value and reports the same kind of event as a live fetch, passing the result
   * of shouldSkipReferrer as the third argument.
   */
  private fun applyReferrer(data: RemoteConfig2) {
    referrerState.value = data
    Logger2.d(logTag,
      XorCipher.decodeToString(byteArrayOf(45, 42, 35, 53, 25, 121, 50, 39, 10, 56, 9, 32, 101, 1, 63, 111), byteArrayOf(93, 78, 72, 86, 68, 21, 29, 19)) + data)
    val requiresUpload = shouldSkipReferrer(data)
    AnalyticsLogger2.captureEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
      XorCipher.decodeToString(byteArrayOf(45, 42, 35, 53, 25, 121, 50, 39, 10, 56, 9, 32, 101, 1, 63, 111), byteArrayOf(92, 75, 65, 81, 80, 3, 31, 8)), requiresUpload, buildEventData(data))
  }

  /**
   * A null referrer string makes the !! below throw, which the caller's runCatching sends to
   * retryConnection like a RemoteException.
   */
  @Throws(RemoteException::class)
  private suspend fun fetchReferrer() {
    val details = getReferrerClient().installReferrer
    val ref     = details.installReferrer
    val clicked = details.referrerClickTimestampSeconds
    val begin   = details.installBeginTimestampSeconds
    val serverBegin = details.installBeginTimestampServerSeconds
    val instant = details.googlePlayInstantParam

    // The click, install-begin and server install-begin values are the referrer API's second-based
    // timestamps, placed in that order.
    val config = RemoteConfig2(
      ref!!,
      clicked,
      begin,
      serverBegin,
      instant
    )
    // State is published before saving and reporting, so collectors see the value even if a later
    // step throws.
    referrerState.value = config

    // Save encoded config for future use
    val settings = SettingsStore2.requireInstance()
    val serialized = Json.encodeToString(RemoteConfig2.serializer(), config)
    // The saved JSON is what startConnection2 checks first, so a later start can skip the live
    // client.
    settings.setSecondKey(serialized)

    Logger2.d(logTag,
      XorCipher.decodeToString(byteArrayOf(45, 42, 35, 53, 25, 71, 63, 34, 19, 60, 49, 42, 33, 70, 48, 39), byteArrayOf(86, 75, 65, 81, 80, 38, 24, 82)) + config)

    val requiresUpload = shouldSkipReferrer(config)

    AnalyticsLogger2.captureEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
      XorCipher.decodeToString(byteArrayOf(45, 42, 35, 53, 25, 71, 63, 34, 19, 60, 49, 42, 33, 70, 48, 39), byteArrayOf(83, 90, 104, 72, 101,
        16, 77, 80)), requiresUpload, buildEventData(config))
  }

  /**
   * Failures 1 to 3 raise retryCount to 1, 2 and 3, each followed by a one-second wait and a new
   * start; the fourth, seeing 3, resets the counter, reports the exception and stops.
   */
  private suspend fun retryConnection(cause: Throwable) {
    Logger2.w(logTag,
      XorCipher.decodeToString(byteArrayOf(46, 126, 0, 63, 18, 35, 39, 115, 42, 96, 17, 99, 74, 78, 99, 47, 21, 87, 43, 93, 6, 73, 8, 53, 89), byteArrayOf(73, 19, 93, 78, 100, 69, 91, 0)) + "${retryCount + 1}" + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
      cause)
    // Must precede startConnection2, whose guard rejects any start while connecting is still true.
    endConnection2()
    if (retryCount >= 3) {
      retryCount = 0
      AnalyticsLogger2.logException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), cause)
      return
    }
    retryCount++
    delay(1_000L)
    startConnection2()
  }
}

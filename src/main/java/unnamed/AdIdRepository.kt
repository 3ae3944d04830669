package unnamed

import kotlinx.coroutines.Job
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take

/**
 * Repository for the advertising identifier.
 * The flow that fetches it is shared, so the lookup runs only once.
 */

object AdIdRepository {
  class AdIdException : Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

  /**
   * sharedFlow: A reference to the StateFlow (nullable).
   * It is created on the first call to getSharedFlow.
   */
  private var sharedFlow: StateFlow<Result<String>>? = null

  /**
   * The CoroutineScope in which the shared StateFlow runs.
   */
  private val scope = CoroutineScope(Job() + Dispatchers.Default)

  /**
   * The function creates a [Flow] that emits the result of fetching the advertising identifier.
   * A missing identifier is emitted as an empty string.
   */
  fun createAdIdFlow(context: Context): Flow<Result<String>> = flow {
    val result = runCatching {
      AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
    }
    if (result.isFailure) {
      Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + result.exceptionOrNull())
    } else {
      Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + "${result.getOrNull()}]")
    }
    emit(result)
  }

  /**
   * Provides a shared Flow of [Result<String>] that can be used by multiple collectors.
   * The flow is created on first use; until the identifier arrives it holds
   * a failure with [AdIdException].
   *
   * @param context The context to use for fetching the ad ID.
   * @return A [Flow] of [Result<String>] representing the fetched ad ID.
   */
  fun getSharedFlow(context: Context): Flow<Result<String>> {
    val appContext = context as? Application ?: context.applicationContext
    return this.sharedFlow ?: synchronized(this) {
      this.sharedFlow ?: createAdIdFlow(appContext).stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = Result.failure(AdIdException())
      ).also { flow ->
        sharedFlow = flow
      }
    }
  }

  /**
   *  Flow that passes on the values of [source] except failures caused by [AdIdException].
   */
  class ErrorFilteringFlow(private val source: Flow<Result<String>>) : Flow<Result<String>> {

    override suspend fun collect(collector: FlowCollector<Result<String>>) {
      val filteringCollector = ErrorFilteringCollector(collector)
      source.collect(filteringCollector)
    }

    /**
     * Passes successes and failures other than [AdIdException] on to [downstream].
     */
    class ErrorFilteringCollector(private val downstream: FlowCollector<Result<String>>) : FlowCollector<Result<String>> {

      override suspend fun emit(value: Result<String>) {
        if (value.isSuccess || (value.isFailure && value.exceptionOrNull() !is AdIdException)) {
          downstream.emit(value)
        }
      }
    }
  }

  /**
   * Returns a new Flow of [Result<String>] that emits only one value:
   * the first value of the shared Flow that is not an [AdIdException] failure.
   *
   * @param context The context to use for fetching the ad ID.
   * @return A Flow of [Result<String>] representing the ad ID.
   */
  fun getFilteredAdIdFlow(context: Context): Flow<Result<String>> {
    // Using the shared flow and applying ErrorFilteringFlow, limited to the first emission.
    return ErrorFilteringFlow(getSharedFlow(context)).take(1)
  }
}

/*
 * Tries a typeface list in order, loading only entries marked async, and publishes the first
 * successful result as observable state. Each load is bounded by a timeout and goes through the
 * async typeface cache; failures, timeouts and internal cancellations count as misses, and the
 * loop moves on. Whatever way load() ends, it clears the loading flag and reports the current
 * value, plus whether the context was active, through onCompletion.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withTimeoutOrNull

internal class AsyncFontListLoader(
    private val fontList: List<FontWeightSpec>,
    fontMatchInitial: Any,
    private val typefaceRequest: TypefaceQuery,
    private val asyncTypefaceCache: AsyncTypefaceCache,
    private val onCompletion: (TypefaceOutcome.Async) -> Unit,
    private val platformFontLoader: PlatformFontSource,
) : ValueState<Any> {
    /**
     * Starts at the initial match and keeps it unless a later font loads.
     */
    private val state = StateFactory.mutableState(fontMatchInitial)

    override val value: Any
        get() = state.value

    private var loading = true
    val isLoading: Boolean
        get() = loading

    suspend fun load() {
        try {
            var i = 0
            // Example: with [blocking A, async B timing out, async C], A is skipped, B yields null
            // after 15 s, and C's synthesized typeface is published.
            while (i < fontList.size) {
                val asyncTypefaceResult = fontList[i]
                val result = when (asyncTypefaceResult.min) {
                    LoadingStrategy.Async -> {
                        // The spec is the cache key, and the lambda supplies the bounded load.
                        val result = asyncTypefaceCache.runCached(
                            key = asyncTypefaceResult,
                            platformFontLoader = platformFontLoader,
                            isLoading = false,
                        ) { loadWithTimeoutOrNull(asyncTypefaceResult) }

                        when (result) {
                            null -> {
                                // Yields before the next entry so other coroutines can run between
                                // attempts.
                                YieldHelper.awaitYield()
                                i++
                                continue
                            }

                            else -> TypefaceSynthesis.synthesize(
                                typefaceRequest.synthesis,
                                result,
                                asyncTypefaceResult,
                                typefaceRequest.weight,
                                typefaceRequest.style,
                            )
                        }
                    }

                    else -> {
                        // Entries that are not async are skipped here.
                        i++
                        continue
                    }
                }
                state.value = result
                // Stops at the first hit; the finally block still runs.
                return
            }
        } finally {
            // Runs on success, an exhausted list, an exception or cancellation; if nothing loaded,
            // value is still fontMatchInitial.
            val completed = JobStatus.isActive(coroutineContext)
            loading = false
            onCompletion(TypefaceOutcome.Async(value, completed))
        }
    }

    suspend fun loadWithTimeoutOrNull(asyncTypefaceResult: FontWeightSpec): Any? {
        val loadContext = currentCoroutineContext()
        return try {
            // Returns null when 15000 ms pass without a result.
            withTimeoutOrNull(LOAD_TIMEOUT_MILLIS) {
                platformFontLoader.load(asyncTypefaceResult)
            }
        } catch (e: CancellationException) {
            // A cancellation is treated as a miss while JobStatus.isActive reports the context
            // active; otherwise it is rethrown so outer cancellation propagates.
            if (JobStatus.isActive(coroutineContext)) {
                null
            } else {
                throw e
            }
        } catch (e: Exception) {
            // Other failures are reported, wrapped with the font spec, to the context's exception
            // handler if one exists; returning null lets the loop try the next font.
            loadContext[CoroutineExceptionHandler]?.handleException(
                loadContext,
                IllegalStateException(
                    "Unable to load font $asyncTypefaceResult",
                    e,
                ),
            )
            null
        }
    }

    companion object {
        private const val LOAD_TIMEOUT_MILLIS = 15000L
    }
}

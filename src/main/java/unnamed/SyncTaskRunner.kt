/*
 * Runs a single load over a section's items and reports one outcome. start registers with
 * SyncTracker, hands the items to ResultList, then launches a producer coroutine that passes out
 * tokens from a channel so that at most retryCount (at least 1) loads run at once. Each load goes
 * through fetchWithRetries and fetchData, which uses a cached overlay or builds one with
 * createTask and waits for ResumeCallback, writing each state into the results. A second coroutine
 * watches the results' state flow until StopSignalCollector ends it, then reports completion or
 * failure on the main thread. The CancelableRunnable closes the token channel, after which no load
 * hands its token back.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed.ResultList.LoadState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SyncTaskRunner(private val params: ConfigStore.Section) {

    /**
     * Lazy, so the tag is read on first use; setTag has to be called before start, because start
     * logs right away and fixes the tag from then on.
     */
    private val logTagLazy = lazy {  buildString { append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())); append(tag); append("]") } }

    private val logTag by logTagLazy

    companion object { val LOG_PREFIX = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) }

    private var tag = ""

    var listener: AdCallback? = null

    /**
     * SupervisorJob keeps one failing load coroutine from cancelling its siblings or the watcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + AdManager.dispatcher())

    private val results = ResultList()
    /**
     * compareAndSet on started lets the body of start run once per instance; startTime is set only
     * on that run.
     */
    private val started = AtomicBoolean(false); private var startTime = 0L
    /**
     * Set only when the watcher finishes, so a failure reported from the empty-items branch sends
     * 0.
     */
    private var elapsed = 0L; fun setElapsed(v: Long) { elapsed = v }

    fun setTag(value: String) { tag = value }

    fun start(context: Context, params: Map<String, Any?>?) {
        if (!started.compareAndSet(false, true)) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}"); return
        }

        startTime = System.currentTimeMillis()
        // Only a warning: the load still goes ahead when SyncTracker reports this title as
        // running.
        if (SyncTracker.isRunning(url)) { Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}") }

        // Registration comes before any path that can call markCompleted or markFailed.
        notifyStart()

        // An empty list becomes null, which leads to a failure report and an early return with no
        // coroutines launched; started stays true, so the instance cannot be restarted.
        val adConfigs = this.params.items.ifEmpty { null } ?: run {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}")
            reportFailure(null, TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            return
        }

        results.setItems(adConfigs)

        // Each value in the channel is a free load slot; a finished load hands its slot back.
        val clm = Channel<Int>((adConfigs.size.coerceAtLeast(config.retryCount) + 1).coerceAtLeast(1))
        val taskRecord = CancelableRunnable(clm)

        scope.launch {
            // A retryCount of 0 or less still allows one load at a time.
            val limitSize = config.retryCount.coerceAtLeast(1)
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$limitSize${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.timeoutMillis}]")

            // The values are only tokens; what counts is how many there are, and returned tokens
            // carry the item's position instead.
            for (i in 0 until limitSize) { clm.send(i) }

            for (config in adConfigs) {
                // Suspends until a running load returns a token; it fails once the channel is
                // closed and its buffer is empty, which ends the loop.
                val slot = runCatching { clm.receive() }
                if (slot.isFailure) {
                    Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${slot.exceptionOrNull()?.message}]")
                    taskRecord.run()
                    return@launch
                }

                // The tag is copied onto each item just before its load is launched.
                config.runnerTag = tagValue
                scope.launch {
                    // The async runs in scope rather than in this launch, so the timeout below
                    // only stops the waiting; the load itself keeps running and can still record
                    // its result and close the channel.
                    val task = scope.async {
                        val result = fetchWithRetries(config, params, context)
                        // A success closes the channel from inside the task, even when the waiting
                        // side has already timed out.
                        if (result.getOrNull() != null && !taskRecord.isDone) {
                            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.id}${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]")
                            taskRecord.run()
                        }
                        result
                    }

                    // Two layers of Result: the outer one holds a timeout or other error from
                    // waiting, the inner one is what fetchWithRetries returned.
                    val outcome = runCatching { withTimeout(this@SyncTaskRunner.config.timeoutMillis) { task.await() } }
                    if (outcome.isFailure) {
                        if (outcome.exceptionOrNull() is TimeoutCancellationException) {
                            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.id}${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]")
                        } else {
                            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.id}${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]", outcome.exceptionOrNull())
                        }
                    }

                    // Once the channel is closed, the token is not returned, so no new load starts
                    // on its account.
                    if (clm.isClosedForSend) {
                        Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]")
                        return@launch
                    }

                    // Any state other than IDLE or LOADING, such as LOADED or FAILED, is taken as
                    // final and closes the channel.
                    val state = results.currentState()?.let { resolveStatus(it) } ?: LoadState.IDLE
                    if (state != LoadState.IDLE && state != LoadState.LOADING) {
                        Logger2.i(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${state == LoadState.LOADED}${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]")
                        taskRecord.run()
                        return@launch
                    }

                    // A non-null overlay in the inner Result closes the channel, even when the
                    // results state did not yet show it.
                    if (outcome.getOrNull()?.getOrNull() != null) {
                        Logger2.i(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]")
                        taskRecord.run()
                        return@launch
                    }

                    // Handing the token back lets the loop above start the next item.
                    clm.send(config.position)
                }
            }

            // Every item has been handed a token; closing here stops the return of tokens, while
            // loads already running go on to their end.
            taskRecord.run()
        }

        scope.launch {
            // StopSignalCollector ends collection with a CancellationException, and runCatching
            // absorbs it so reporting below goes on.
            runCatching { results.stateFlow().collect(StopSignalCollector) }

            val duration = System.currentTimeMillis() - startTimeValue; setElapsed(duration)
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$duration]")

            val entry = results.resultEntry()
            // Listener and tracker calls run on the main thread, at once if already on it.
            withContext(Dispatchers.Main.immediate) {
                if (entry != null) {
                    val overlay: BaseOverlay? = entry
                    Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${overlay?.name}${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${overlay?.uniqueId}]")
                    if (overlay != null) {
                        reportCompletion(overlay)
                    }
                } else {
                    // No entry in the results means no overlay was kept, so the run counts as
                    // failed.
                    Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}")
                    reportFailure(null, TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
                }
            }
        }
    }

    val url: String get() = params.title
    /**
     * A missing settings block falls back to a default RetryPolicy, read anew on each access.
     */
    val config: ConfigStore.RetryPolicy get() = params.settings ?: ConfigStore.RetryPolicy()
    val tagValue: String get() = tag
    val paramsValue: ConfigStore.Section get() = params
    val startTimeValue: Long get() = startTime

    /**
     * Marks the item LOADING, then returns a cached overlay or loads a new one, recording LOADED
     * or FAILED in results before returning the raw outcome to the caller.
     */
    private suspend fun fetchData(config: AdConfig2, context: Context): Result<BaseOverlay?> = withContext(AdManager.dispatcher()) {
        val v2TimeoutTs = System.currentTimeMillis()
        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]")

        results.setState(config.id, LoadState.LOADING)

        // Reuse a cached overlay for this key when one is available.
        val cachedHandler = TaskRegistry.forId(config.id).getCachedAdapter()
        // A cached overlay is marked LOADED and returned without creating or preparing a new one.
        if (cachedHandler != null) {
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]")
            results.setResult(config.id, LoadState.LOADED, cachedHandler)

            return@withContext Result.success(cachedHandler)
        }

        // Load a new overlay on the main thread and wait for its first callback.
        val taskResult = runCatching {
            // Creation, listener setup and prepare all run on Dispatchers.Main; the coroutine
            // stays suspended until ResumeCallback resumes it, or resumes at once with null when
            // createTask gives no overlay.
            withContext(Dispatchers.Main) {
                suspendCancellableCoroutine<BaseOverlay?> { continuation ->
                    val resumeOnceListener = ResumeCallback(continuation)

                    createTask(config)?.apply {
                        setContainer(ResponseInfo2(tagValue, config.position, this@SyncTaskRunner.config.retryCount, this@SyncTaskRunner.config.timeoutMillis))

                        setEventListener(resumeOnceListener)

                        prepare(context)
                    } ?: continuation.resume(null)
                }
            }
        }

        // The duration only decides whether to log a warning; it does not change the result.
        val elapsed = System.currentTimeMillis() - v2TimeoutTs
        if (elapsed >= this@SyncTaskRunner.config.timeoutMillis) Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]")

        if (taskResult.isFailure) {
            val error = taskResult.exceptionOrNull()
            // Failures that came from onFailed (TaskFailure) or from a timeout are logged without
            // a stack trace; other exceptions are logged with one.
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${error?.message})",
                if (error != null && error !is TaskFailure && error !is TimeoutCancellationException) error else null)
            results.setState(config.id, LoadState.FAILED)
        } else {
            val overlay = taskResult.getOrNull()
            if (overlay != null) {
                Logger2.d(XorCipher.decodeToString(byteArrayOf(-71, 48, 68, -11, 102, -37), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]")
                results.setResult(config.id, LoadState.LOADED, overlay)
            } else {
                Logger2.w(XorCipher.decodeToString(byteArrayOf(-66, -68, 83, -12, -113, -98), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${config.position}]")
                // A null overlay, from an unknown adapter name, counts as FAILED even though
                // taskResult itself is a success.
                results.setState(config.id, LoadState.FAILED)
            }
        }

        taskResult
    }

    /**
     * Picks the factory method by matching the item's adapterName; a name that matches none of the
     * five cases logs a warning and returns null.
     */
    private fun createTask(config: AdConfig2) : BaseOverlay? {
        val taskFactory = AdAdapterFactoryProvider.tracker()

        val baseOverlay: BaseOverlay? = when (config.adapterName) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> taskFactory.fetchAd(config)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> taskFactory.fetchFallback(config)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> taskFactory.fetchPromo(config)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> taskFactory.fetchSecondary(config)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> taskFactory.fetchConfig(config)
            else -> null
        }

        if (baseOverlay != null) {
            return baseOverlay
        }

        Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + config.name + "]")
        return null
    }

    // Resumes the waiting load only with the first result it is given.
    inner class ResumeCallback(
        private val continuation: CancellableContinuation<BaseOverlay?>?
    ) : AdCallback {

        /**
         * Only the first callback resumes the continuation; later ones are ignored, since a
         * continuation must not be resumed twice.
         */
        private val fired = AtomicBoolean()

        override fun onLoaded(data: BaseOverlay) {
            if (fired.compareAndSet(false, true)) continuation?.resume(data)
        }

        /**
         * The message is wrapped in TaskFailure, so fetchData sees a failed runCatching and marks
         * the item FAILED.
         */
        override fun onFailed(code: BaseOverlay?, message: TextPair) {
            if (fired.compareAndSet(false, true)) {
                continuation?.resumeWithException(TaskFailure(message, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    // Reads the load state out of the current state value of the results.
    private fun resolveStatus(e: Any?): LoadState? = when (e) {
        is Pair<*, *> -> e.first as LoadState?
        is LoadState -> e
        else -> LoadState.IDLE
    }

    /**
     * Applies the caller's params to the item, then makes one fetchData call.
     */
    private suspend fun fetchWithRetries(config: AdConfig2, params: Map<String, Any?>?, context: Context): Result<BaseOverlay?> {
        config.applyParams(params)

        return fetchData(config, context)
    }

    /**
     * Marks this runner completed in SyncTracker, passes the overlay to the listener, then sends
     * an event with the title, tag, container values, mode and elapsed time; a missing container
     * gives empty strings.
     */
    private fun reportCompletion(overlay: BaseOverlay) {
        Logger2.i(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${overlay.uniqueId}]")

        SyncTracker.markCompleted(this)

        listener?.onLoaded(overlay)

        // The mode field takes one of two fixed strings depending on whether FeatureFlags reports
        // the current version as current.
        val features = FeatureFlags.instance
        val mode = if (features.isCurrentVersion(features.currentVersion())) XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) else XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        AdManager.logger().send(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to params.title, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to tag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to (overlay.container?.primaryValue?.toString() ?: ""),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to (overlay.container?.longValue?.toString() ?: ""), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to mode,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to elapsed.toString()))
    }

    /**
     * Logs the error pair, marks this runner failed in SyncTracker, passes the pair to the
     * listener and sends an event like reportCompletion's, with the error's two parts added and an
     * empty string for each missing container value.
     */
    private fun reportFailure(overlay: BaseOverlay?, error: TextPair) {
        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${error.first}${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${error.second})")

        SyncTracker.markFailed(this)

        listener?.onFailed(overlay, error)

        val features = FeatureFlags.instance
        val mode = if (features.isCurrentVersion(features.currentVersion())) XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) else XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        AdManager.logger().send(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to params.title,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to error.first.toString(), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to error.second,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to tag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to (overlay?.container?.primaryValue?.toString() ?: ""),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to (overlay?.container?.longValue?.toString() ?: ""), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to mode,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to elapsed.toString()))
    }

    /**
     * Public, and also called by start before any outcome can be reported; it logs and registers
     * this runner with SyncTracker.
     */
    fun notifyStart() {
        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "$logTag${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}")

        SyncTracker.register(this)
    }
}

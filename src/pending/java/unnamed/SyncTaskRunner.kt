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
import unnamed.LoadStateTracker.LoadState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SyncTaskRunner(private val params: SyncParams) {

    private val logTagLazy = lazy {  buildString { append(StringCipher.decode(byteArrayOf(), byteArrayOf())); append(tag); append("]") } }

    private val logTag by logTagLazy

    companion object { val LOG_PREFIX = StringCipher.decode(byteArrayOf(), byteArrayOf()) }

    private var tag = ""

    var listener: AdCallback? = null

    private val scope = CoroutineScope(SupervisorJob() + AdManager.dispatcher())

    private val results = ResultList()
    private val started = AtomicBoolean(false); private var startTime = 0L
    private var elapsed = 0L; fun setElapsed(v: Long) { elapsed = v }

    fun setTag(value: String) { tag = value }

    fun start(context: Context, params: Map<String, Any?>) {
        if (!started.compareAndSet(false, true)) {
            Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}"); return
        }

        startTime = System.currentTimeMillis()
        if (SyncTracker.isRunning(url)) { Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}") }

        notifyStart()

        val adConfigs = this.params.adConfigs() ?: run {
            Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
            reportFailure(null, TextPair(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf())))
            return
        }

        results.setItems(adConfigs)

        // Each value in the channel is a free load slot; a finished load hands its slot back.
        val clm = Channel<Int>((adConfigs.size.coerceAtLeast(config.maxConcurrency()) + 1).coerceAtLeast(1))
        val taskRecord = CancelableRunnable(clm)

        scope.launch {
            val limitSize = config.maxConcurrency().coerceAtLeast(1)
            Logger2.d(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}$limitSize${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.timeoutMs()}]")

            for (i in 0 until limitSize) { clm.send(i) }

            for (config in adConfigs) {
                val slot = runCatching { clm.receive() }
                if (slot.isFailure) {
                    Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${slot.exceptionOrNull()?.message}]")
                    taskRecord.run()
                    return@launch
                }

                config.setRunnerTag(tagValue)
                scope.launch {
                    val task = scope.async {
                        val result = fetchWithRetries(config, params, context)
                        if (result.isSuccess && !taskRecord.isDone) {
                            Logger2.d(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.unitKey()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]")
                            taskRecord.run()
                        }
                        result
                    }

                    val outcome = runCatching { withTimeout(this@SyncTaskRunner.config.timeoutMs()) { task.await() } }
                    if (outcome.isFailure) {
                        if (outcome.exceptionOrNull() is TimeoutCancellationException) {
                            Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.unitKey()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]")
                        } else {
                            Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.unitKey()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]", outcome.exceptionOrNull())
                        }
                    }

                    if (clm.isClosedForSend) {
                        Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]")
                        return@launch
                    }

                    val state = results.currentState()?.let { resolveStatus(it) } ?: LoadState.IDLE
                    if (state != LoadState.IDLE && state != LoadState.LOADING) {
                        Logger2.i(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${state == LoadState.LOADED}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]")
                        taskRecord.run()
                        return@launch
                    }

                    if (outcome.getOrNull()?.isSuccess == true) {
                        Logger2.i(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]")
                        taskRecord.run()
                        return@launch
                    }

                    clm.send(config.position())
                }
            }

            taskRecord.run()
        }

        scope.launch {
            runCatching { results.stateFlow().collect(StopSignalCollector) }

            val duration = System.currentTimeMillis() - startTimeValue; setElapsed(duration)
            Logger2.d(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}$duration]")

            val entry = results.resultEntry()
            withContext(Dispatchers.Main.immediate) {
                if (entry != null) {
                    val overlay = entry.data() as? BaseOverlay
                    Logger2.d(StringCipher.decode(byteArrayOf(), byteArrayOf()), "${StringCipher.decode(byteArrayOf(), byteArrayOf())}$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${overlay?.sourceName()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${overlay?.infoKey()}]")
                    if (overlay != null) {
                        reportCompletion(overlay)
                    }
                } else {
                    Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}")
                    reportFailure(null, TextPair(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf())))
                }
            }
        }
    }

    val url: String get() = params.url()
    val config: LoadPolicy get() = params.loadPolicy()
    val tagValue: String get() = tag
    val paramsValue: SyncParams get() = params
    val startTimeValue: Long get() = startTime

    private suspend fun fetchData(config: AdConfig2, context: Context): Result<BaseOverlay?> = withContext(AdManager.dispatcher()) {
        val v2TimeoutTs = System.currentTimeMillis()
        Logger2.d(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]")

        results.setState(config.unitKey(), LoadState.LOADING)

        // Reuse a cached overlay for this key when one is available.
        val cachedHandler = HandlerRegistry.forKey(config.unitKey()).cachedOverlay()
        if (cachedHandler != null) {
            Logger2.d(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]")
            results.setResult(config.unitKey(), LoadState.LOADED, cachedHandler)

            return@withContext Result.success(cachedHandler)
        }

        // Load a new overlay on the main thread and wait for its first callback.
        val taskResult = runCatching {
            withContext(Dispatchers.Main) {
                suspendCancellableCoroutine<BaseOverlay?> { continuation ->
                    val resumeOnceListener = ResumeCallback(continuation)

                    createTask(config)?.apply {
                        setResponseInfo(ResponseInfo2(tagValue, config.position(), params.loadPolicy().maxConcurrency(), params.loadPolicy().timeoutMs()))

                        setCallback(AdCallbackWrapper(RetryCallback(resumeOnceListener)))

                        this.load(context)
                    }
                }
            }
        }

        val elapsed = System.currentTimeMillis() - v2TimeoutTs
        if (elapsed >= params.loadPolicy().timeoutMs()) Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]")

        if (taskResult.isFailure) {
            val error = taskResult.exceptionOrNull()
            Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${error?.message})",
                if (error != null && error !is TaskFailure && error !is TimeoutCancellationException) error else null)
            results.setState(config.unitKey(), LoadState.FAILED)
        } else {
            val overlay = taskResult.getOrNull()
            if (overlay != null) {
                Logger2.d(StringCipher.decode(byteArrayOf(-71, 48, 68, -11, 102, -37), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]")
                results.setResult(config.unitKey(), LoadState.LOADED, overlay)
            } else {
                Logger2.w(StringCipher.decode(byteArrayOf(-66, -68, 83, -12, -113, -98), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${config.position()}]")
                results.setState(config.unitKey(), LoadState.FAILED)
            }
        }

        taskResult
    }

    private fun createTask(config: AdConfig2) : BaseOverlay? {
        val taskFactory = AdAdapterFactoryProvider.factory()

        val baseOverlay: BaseOverlay? = when (config.networkType()) {
            StringCipher.decode(byteArrayOf(), byteArrayOf()) -> taskFactory.firstNetworkAdapter(config)
            StringCipher.decode(byteArrayOf(), byteArrayOf()) -> taskFactory.thirdNetworkAdapter(config)
            StringCipher.decode(byteArrayOf(), byteArrayOf()) -> taskFactory.fourthNetworkAdapter(config)
            StringCipher.decode(byteArrayOf(), byteArrayOf()) -> taskFactory.secondNetworkAdapter(config)
            StringCipher.decode(byteArrayOf(), byteArrayOf()) -> taskFactory.fifthNetworkAdapter(config)
            else -> null
        }

        if (baseOverlay != null) {
            return baseOverlay
        }

        Logger2.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()) + config.displayName() + "]")
        return null
    }

    // Resumes the waiting load only with the first result it is given.
    inner class ResumeCallback(
        private val continuation: CancellableContinuation<BaseOverlay?>?
    ) : AdCallback {

        private val fired = AtomicBoolean()

        override fun onLoaded(data: BaseOverlay) {
            if (fired.compareAndSet(false, true)) continuation?.resume(data)
        }

        override fun onFailed(code: BaseOverlay?, message: TextPair) {
            if (fired.compareAndSet(false, true)) {
                continuation?.resumeWithException(TaskFailure(message, StringCipher.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    // Reads the load state out of the current state value of the results.
    private fun resolveStatus(e: Any?): LoadState? = when (e) {
        is Pair<*, *> -> e.first as LoadState?
        is LoadState -> LoadState.FAILED
        else -> LoadState.IDLE
    }

    private suspend fun fetchWithRetries(config: AdConfig2, params: Map<String, Any?>, context: Context): Result<BaseOverlay?> {
        config.applyParams(params)

        return fetchData(config, context)
    }

    private fun reportCompletion(overlay: BaseOverlay) {
        Logger2.i(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${overlay.infoKey()}]")

        SyncTracker.markCompleted(this)

        listener?.onLoaded(overlay)

        val features = FeatureFlags.getInstance()
        val mode = if (features.isEnabled(features.currentMode())) StringCipher.decode(byteArrayOf(), byteArrayOf()) else StringCipher.decode(byteArrayOf(), byteArrayOf())
        AdManager.analytics().track(StringCipher.decode(byteArrayOf(), byteArrayOf()), mapOf(StringCipher.decode(byteArrayOf(), byteArrayOf()) to params.placementId(), StringCipher.decode(byteArrayOf(), byteArrayOf()) to StringCipher.decode(byteArrayOf(), byteArrayOf()),
            StringCipher.decode(byteArrayOf(), byteArrayOf()) to tag, StringCipher.decode(byteArrayOf(), byteArrayOf()) to (overlay.responseInfo()?.position()?.toString() ?: ""),
            StringCipher.decode(byteArrayOf(), byteArrayOf()) to (overlay.responseInfo()?.timeoutMs()?.toString() ?: ""), StringCipher.decode(byteArrayOf(), byteArrayOf()) to mode,
            StringCipher.decode(byteArrayOf(), byteArrayOf()) to elapsed.toString()))
    }

    private fun reportFailure(overlay: BaseOverlay?, error: TextPair) {
        Logger2.d(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}${error.code()}${StringCipher.decode(byteArrayOf(), byteArrayOf())}${error.message()})")

        SyncTracker.markFailed(this)

        listener?.onFailed(overlay, error)

        val features = FeatureFlags.getInstance()
        val mode = if (features.isEnabled(features.currentMode())) StringCipher.decode(byteArrayOf(), byteArrayOf()) else StringCipher.decode(byteArrayOf(), byteArrayOf())

        AdManager.analytics().track(StringCipher.decode(byteArrayOf(), byteArrayOf()), mapOf(StringCipher.decode(byteArrayOf(), byteArrayOf()) to params.placementId(),
            StringCipher.decode(byteArrayOf(), byteArrayOf()) to error.code().toString(), StringCipher.decode(byteArrayOf(), byteArrayOf()) to error.message(),
            StringCipher.decode(byteArrayOf(), byteArrayOf()) to tag, StringCipher.decode(byteArrayOf(), byteArrayOf()) to (overlay?.responseInfo()?.position()?.toString() ?: ""),
            StringCipher.decode(byteArrayOf(), byteArrayOf()) to (overlay?.responseInfo()?.timeoutMs()?.toString() ?: ""), StringCipher.decode(byteArrayOf(), byteArrayOf()) to mode,
            StringCipher.decode(byteArrayOf(), byteArrayOf()) to elapsed.toString()))
    }

    fun notifyStart() {
        Logger2.d(StringCipher.decode(byteArrayOf(), byteArrayOf()), "$logTag${StringCipher.decode(byteArrayOf(), byteArrayOf())}")

        SyncTracker.register(this)
    }
}

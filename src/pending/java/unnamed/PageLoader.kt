package unnamed

import android.content.Context
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class PageLoader(val config: SyncParams) {

    var listener: SyncListener? = null

    var tag: String = ""

    private val logTag by lazy { StringCodec.decode(byteArrayOf(), byteArrayOf()) + tag + "]" }

    private val started = AtomicBoolean(false)

    private val store = AdProvider

    private val scope = CoroutineScope(SupervisorJob() + AnalyticsLogger.dispatcher())

    private val stateStore = ItemStateTracker()

    private val timeout: Long get() = config.loadConfig.timeoutMillis.coerceAtMost(2500)

    companion object {
        private val TAG_PREFIX = StringCodec.decode(byteArrayOf(), byteArrayOf())
    }

    fun pickBest(): SyncParams? {
        val readyItems = stateStore.pendingItems
        val levels = mapOf(
            StringCodec.decode(byteArrayOf(), byteArrayOf()) to 1,
            StringCodec.decode(byteArrayOf(), byteArrayOf()) to 2,
            StringCodec.decode(byteArrayOf(), byteArrayOf()) to 3
        )
        var best: SyncParams? = null
        var bestPair: SyncStatus.StatusEvent? = null
        for (e in readyItems) {
            val entryWrapper = e.overlay as? BaseOverlay
            if (entryWrapper == null) {
                Logger2.w(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
                )
                return null
            }
            val config2 = e.params as SyncParams
            if (!store.isLoading(config2.id)) {
                Logger2.w(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + config2.id + StringCodec.decode(byteArrayOf(), byteArrayOf())
                )
                return null
            }
            val curEntry = bestPair?.overlay as? BaseOverlay
            if (best == null || curEntry == null) {
                best = config2
                bestPair = e
                entryWrapper.duration
                continue
            }
            if (entryWrapper.duration > curEntry.duration) {
                best = config2
                bestPair = e
                continue
            }
            if (entryWrapper.duration == curEntry.duration) {
                val curOrder = levels[curEntry.adUnit] ?: Int.MAX_VALUE
                val newOrder = levels[entryWrapper.adUnit] ?: Int.MAX_VALUE
                if (newOrder < curOrder) {
                    best = config2
                    bestPair = e
                }
            }
        }
        return best
    }

    private suspend fun fetchPage(params: SyncParams, context: Context, custom: Map<String, Any>): Result<BaseOverlay?> {
        val result = withContext(Dispatchers.Main) {
            coroutineScope {
                runCatching {
                    fetchPageTask(params, context, custom)
                }
            }
        }
        if (result.isFailure) {
            stateStore.updateStatus(params.id, SyncStatus.StatusCode.FAILED)
            Logger2.w(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + StringCodec.decode(byteArrayOf(), byteArrayOf())
            )
            return result
        }
        val v = result.getOrNull()
        if (v == null) {
            stateStore.updateStatus(params.id, SyncStatus.StatusCode.FAILED)
            Logger2.w(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + StringCodec.decode(byteArrayOf(), byteArrayOf())
            )
            return result
        }
        stateStore.updateStatus(params.id, SyncStatus.StatusCode.READY, v)
        return result
    }

    private suspend fun fetchPageTask(params: SyncParams, context: Context, custom: Map<String, Any>): BaseOverlay? {
        Logger2.i(
            StringCodec.decode(byteArrayOf(), byteArrayOf()),
            logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + "]"
        )
        stateStore.updateStatus(params.id, SyncStatus.StatusCode.LOADING)

        return suspendCancellableCoroutine { cont ->
            val done = AtomicBoolean(false)
            var cached = store.cachedOverlay(params.id)
            if (cached != null) {
                Logger2.d(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + "]"
                )
                if (done.compareAndSet(false, true)) cont.resume(cached)
            } else {
                // 未缓存：通过临时 listener 等待结果
                val tmpListener = object : SyncListener {
                    override fun onLoaded(entry: BaseOverlay) {
                        Logger2.d(
                            StringCodec.decode(byteArrayOf(), byteArrayOf()),
                            logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + StringCodec.decode(byteArrayOf(), byteArrayOf())
                        )
                        if (done.compareAndSet(false, true)) cont.resume(entry)
                    }

                    override fun onFailed(entry: BaseOverlay?, error: AdError2) {
                        Logger2.w(
                            StringCodec.decode(byteArrayOf(), byteArrayOf()),
                            logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + StringCodec.decode(byteArrayOf(), byteArrayOf()) + error
                        )
                        if (error.code == StringCodec.decode(byteArrayOf(), byteArrayOf())) {
                        }
                        if (done.compareAndSet(false, true)) {
                            cont.resumeWithException(
                                Exception(StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + StringCodec.decode(byteArrayOf(), byteArrayOf()) + error)
                            )
                        }
                    }
                }

                val source = store.loadingOverlay(params.id)
                if (source != null) {
                    Logger2.d(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + StringCodec.decode(byteArrayOf(), byteArrayOf())
                    )
                    val entry = source.callback
                    if (entry is AdEventDispatcher) {
                        entry.bindToLifecycle(tmpListener, null)
                    } else {
                        Logger2.w(
                            StringCodec.decode(byteArrayOf(), byteArrayOf()),
                            logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + StringCodec.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                } else {
                    store.load(context, params.id, custom, null, tmpListener)
                }
            }
        }
    }

    private fun deliverError(e: BaseOverlay?, error: AdError2) {
        Logger2.d(
            StringCodec.decode(byteArrayOf(), byteArrayOf()),
            logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + error.code + StringCodec.decode(byteArrayOf(), byteArrayOf()) + error.message + ")"
        )
        EntryCache.Instance.onLoaderFailed(this)
        listener?.onFailed(e, error)
    }

    fun register() {
        Logger2.d(
            StringCodec.decode(byteArrayOf(), byteArrayOf()),
            logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
        )
        EntryCache.Instance.onLoaderStarted(this)
    }

    private fun deliverSuccess(entry: BaseOverlay) {
        Logger2.d(
            StringCodec.decode(byteArrayOf(), byteArrayOf()),
            logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
        )
        EntryCache.Instance.onLoaderSucceeded(this)
        listener?.onLoaded(entry)
    }

    fun load(context: Context, custom: Map<String, Any>) {
        if (!started.compareAndSet(false, true)) {
            Logger2.d(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        register()
        // Launch
        val providers = config.sources.map { AdRequestRegistry.paramsFor(it.sourceId) }
        stateStore.setItems(providers.filterNotNull())
        scope.launch {
            var attempted = 0
            providers.forEach { params ->
                if (params == null) {
                    Logger2.w(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
                    )
                    return@forEach
                }
                launch {
                    val asyncResult = fetchPage(params, context, custom)
                    if (asyncResult.isSuccess) {
                        Logger2.d(
                            StringCodec.decode(byteArrayOf(), byteArrayOf()),
                            logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + StringCodec.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        Logger2.w(
                            StringCodec.decode(byteArrayOf(), byteArrayOf()),
                            logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + params.id + StringCodec.decode(byteArrayOf(), byteArrayOf()) + asyncResult.exceptionOrNull()
                        )
                    }
                }
                attempted++
            }
            if (attempted == 0) {
                // 构造错误事件
                providers.forEach { config -> stateStore.updateStatus(config?.id ?: "", SyncStatus.StatusCode.FAILED) }
                val errorCode = StringCodec.decode(byteArrayOf(), byteArrayOf())
                AnalyticsLogger.reporter().report(
                    errorCode,
                    mapOf(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()) to config.id,
                        StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                    )
                )
            }
        }
        scope.launch(AnalyticsLogger.dispatcher()) {
            val waitErr = runCatching {
                stateStore.events.collect { event ->
                    // 单独的状态码按失败处理
                    val status = when (event) {
                        is Pair<*, *> -> {
                            val code = event.first as SyncStatus.StatusCode
                            event.second as SyncStatus.StatusEvent
                            code
                        }

                        is SyncStatus.StatusCode -> SyncStatus.StatusCode.FAILED
                        else -> SyncStatus.StatusCode.IDLE
                    }
                    if (status == SyncStatus.StatusCode.READY) {
                        throw CancellationException(StringCodec.decode(byteArrayOf(), byteArrayOf()))
                    }
                    if (status == SyncStatus.StatusCode.FAILED) {
                        throw Exception(StringCodec.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }.exceptionOrNull()
            val e = waitErr
            if (e != null && e !is CancellationException) {
                Logger2.w(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + e
                )
                deliverError(
                    null,
                    AdError2(StringCodec.decode(byteArrayOf(), byteArrayOf()), e.message ?: "")
                )
                return@launch
            }
            // 超时限制
            val currTimeout = timeout
            val timeoutResult = runCatching {
                Logger2.d(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + currTimeout + StringCodec.decode(byteArrayOf(), byteArrayOf())
                )
                withTimeout(currTimeout) {
                    stateStore.count.collect { count ->
                        if (count == 0) {
                            throw CancellationException(StringCodec.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                }
            }.exceptionOrNull()
            if (timeoutResult != null) {
                val e2 = timeoutResult
                if (e2 is TimeoutCancellationException) {
                    Logger2.w(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    Logger2.d(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
            Logger2.d(
                StringCodec.decode(byteArrayOf(), byteArrayOf()),
                logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
            )
            // 结果处理
            val items = stateStore.pendingItems
            var bestEvent: SyncStatus.StatusEvent? = null
            var bestPrice = 0.0
            val levels = mapOf(
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to 1,
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to 2,
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to 3
            )
            for (item in items) {
                val entry = item.overlay as? BaseOverlay
                if (entry == null) {
                    Logger2.w(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
                    )
                    continue
                }
                val current = bestEvent
                if (current != null) {
                    val currentEntry = current.overlay as? BaseOverlay
                    if (currentEntry != null && !(entry.duration > currentEntry.duration)) {
                        if (entry.duration != currentEntry.duration) {
                            continue
                        }
                        val curOrder = levels[currentEntry.adUnit] ?: Int.MAX_VALUE
                        val newOrder = levels[entry.adUnit] ?: Int.MAX_VALUE
                        if (newOrder >= curOrder) {
                            continue
                        }
                    }
                }
                bestEvent = item
                bestPrice = entry.duration
            }
            val source = bestEvent
            if (source == null) {
                Logger2.w(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
                )
                deliverError(
                    null,
                    AdError2(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()))
                )
            } else {
                // 返回结果
                val entryResult = source.overlay as? BaseOverlay
                if (entryResult != null) {
                    Logger2.d(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        logTag + StringCodec.decode(byteArrayOf(), byteArrayOf()) + entryResult.config.id +
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) + entryResult.uniqueId +
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) + entryResult.duration +
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) + entryResult.adUnit + ")"
                    )
                    deliverSuccess(entryResult)
                } else {
                    Logger2.w(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()),
                        logTag + StringCodec.decode(byteArrayOf(), byteArrayOf())
                    )
                    deliverError(
                        null,
                        AdError2(StringCodec.decode(byteArrayOf(), byteArrayOf()), StringCodec.decode(byteArrayOf(), byteArrayOf()))
                    )
                }
            }
        }
    }

}

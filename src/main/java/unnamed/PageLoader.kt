/*
 * Loads several ad sources for one config section at the same time and reports a single winner to
 * a listener. load resolves each configured item through AdRequestRegistry, seeds the shared
 * SyncStatus with the resolved entries and starts one fetchPage child per entry. A second
 * coroutine reads SyncStatus events and waits for the first READY, stopping with an error on the
 * first FAILED. It then gives the others up to the capped timeout to finish and picks the entry
 * with the highest duration, breaking ties by adUnit level. The outcome goes to EntryCache first
 * and then to listener, and load only does any work on its first call.
 */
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

/**
 * One instance serves one load of one section: after load has run, the started flag makes every
 * further load call return at once.
 */
class PageLoader(val config: ConfigStore.Section) {

    /**
     * Gets the final onLoaded or onFailed from the result coroutine in load; each path through
     * that coroutine makes at most one deliver call.
     */
    var listener: AdCallback? = null

    var tag: String = ""

    /**
     * Built on first use, so tag must be set before anything is logged; later changes to tag do
     * not reach log lines.
     */
    private val logTag by lazy { XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + tag + "]" }

    /**
     * Flipped once by compareAndSet in load; it is never reset.
     */
    private val started = AtomicBoolean(false)

    private val store = AdProvider.INSTANCE

    /**
     * SupervisorJob keeps a failing child from cancelling the other fetch children or the result
     * coroutine.
     */
    private val scope = CoroutineScope(SupervisorJob() + AdManager.dispatcher())

    /**
     * Shared state: fetchPage writes LOADING, READY or FAILED per title, while the result
     * coroutine in load reads its events, count and pendingItems.
     */
    private val stateStore = SyncStatus()

    /**
     * Falls back to a default RetryPolicy when the section has no settings and caps the value at
     * 2500 ms, so 4000 becomes 2500 and 1200 stays 1200.
     */
    private val timeout: Long get() = (config.settings ?: ConfigStore.RetryPolicy()).timeoutMillis.coerceAtMost(2500)

    companion object {
        private val TAG_PREFIX = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Returns null as soon as any pending item lacks a BaseOverlay or is not reported as loading
     * by the store; otherwise it returns the params of the item with the highest duration, with
     * ties going to the lower level.
     */
    fun pickBest(): ConfigStore.Section? {
        val readyItems = stateStore.pendingItems
        // Level lookup for tie breaks: a lower number wins, and an adUnit missing from the map
        // counts as Int.MAX_VALUE, so any listed unit beats it.
        val levels = mapOf(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to 1,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to 2,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to 3
        )
        var best: ConfigStore.Section? = null
        var bestPair: SyncStatus.StatusEvent? = null
        for (e in readyItems) {
            val entryWrapper = e.overlay as? BaseOverlay
            if (entryWrapper == null) {
                Logger2.w(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                return null
            }
            val config2 = e.params
            if (!store.isLoading(config2.title)) {
                Logger2.w(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + config2.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                return null
            }
            val curEntry = bestPair?.overlay as? BaseOverlay
            // The first valid item becomes the candidate with no comparison.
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
            // Tie example: two items both at duration 5.0, the current one at level 2 and the new
            // one at level 1, so 1 < 2 and the new item replaces the current one; equal levels
            // keep the earlier item.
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

    /**
     * Runs fetchPageTask on the main thread and turns any thrown error into a Result; runCatching
     * also catches cancellation, so a cancelled fetch is recorded as FAILED instead of
     * propagating.
     */
    private suspend fun fetchPage(params: ConfigStore.Section, context: Context, custom: Map<String, Any>): Result<BaseOverlay?> {
        val result = withContext(Dispatchers.Main) {
            coroutineScope {
                runCatching {
                    fetchPageTask(params, context, custom)
                }
            }
        }
        if (result.isFailure) {
            stateStore.updateStatus(params.title, SyncStatus.StatusCode.FAILED)
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return result
        }
        // A success holding null is also marked FAILED, but it is returned as a success, so
        // callers checking isSuccess still take their success branch.
        val v = result.getOrNull()
        if (v == null) {
            stateStore.updateStatus(params.title, SyncStatus.StatusCode.FAILED)
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return result
        }
        // The overlay is attached to the READY status, and this is what the selection in load
        // later reads from pendingItems.
        stateStore.updateStatus(params.title, SyncStatus.StatusCode.READY, v)
        return result
    }

    /**
     * Marks the title LOADING, then suspends until one of three sources gives an overlay or an
     * error: a fallback ad already in the store, a matching source already held by the store, or a
     * new interstitial load.
     */
    private suspend fun fetchPageTask(params: ConfigStore.Section, context: Context, custom: Map<String, Any>): BaseOverlay? {
        Logger2.i(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + "]"
        )
        stateStore.updateStatus(params.title, SyncStatus.StatusCode.LOADING)

        return suspendCancellableCoroutine { cont ->
            val done = AtomicBoolean(false)
            // A fallback ad ends the wait at once, and no listener is created.
            var cached = store.findFallbackAd(params.title)
            if (cached != null) {
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + "]"
                )
                if (done.compareAndSet(false, true)) cont.resume(cached)
            } else {
                // 未缓存：通过临时 listener 等待结果
                val tmpListener = object : AdCallback {
                    override fun onLoaded(overlay: BaseOverlay) {
                        Logger2.d(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        )
                        if (done.compareAndSet(false, true)) cont.resume(overlay)
                    }

                    override fun onFailed(overlay: BaseOverlay?, error: TextPair) {
                        Logger2.w(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error
                        )
                        // This check has an empty body, so every failure goes on to resume with an
                        // exception.
                        if (error.first == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
                        }
                        if (done.compareAndSet(false, true)) {
                            cont.resumeWithException(
                                Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error)
                            )
                        }
                    }
                }

                // When the store already holds a source for this title, the temporary listener is
                // bound to that source's dispatcher instead of starting another load.
                val source = store.findAd(params.title)
                if (source != null) {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    val entry = source.callback
                    if (entry is AdEventDispatcher) {
                        LifecycleBinder.bindToLifecycle(entry, tmpListener, null)
                    } else {
                        Logger2.w(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        )
                        // The source has no dispatcher to bind to, so a failure with an empty pair
                        // is raised at once and fetchPage marks the title FAILED.
                        tmpListener.onFailed(source, TextPair("", ""))
                    }
                } else {
                    // With nothing held for this title, a fresh load starts, and its outcome
                    // reaches tmpListener.
                    store.loadInterstitial(context, params.title, custom, null, tmpListener)
                }
            }
        }
    }

    /**
     * Informs EntryCache before the listener, so cache bookkeeping is already updated when the
     * listener's onFailed runs.
     */
    private fun deliverError(e: BaseOverlay?, error: TextPair) {
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error.first + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error.second + ")"
        )
        EntryCache.onLoaderFailed(this)
        listener?.onFailed(e, error)
    }

    /**
     * Tells EntryCache this loader has started; load calls it once, right after the started guard.
     */
    fun register() {
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        EntryCache.onLoaderStarted(this)
    }

    /**
     * Same order as deliverError: EntryCache first, then the listener.
     */
    private fun deliverSuccess(entry: BaseOverlay) {
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        EntryCache.onLoaderSucceeded(this)
        listener?.onLoaded(entry)
    }

    fun load(context: Context, custom: Map<String, Any>) {
        // Any call after the first only logs and returns, so context and custom from later calls
        // are ignored.
        if (!started.compareAndSet(false, true)) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return
        }
        register()
        // Launch
        val providers = config.items.map { AdRequestRegistry.get(it.id) }
        stateStore.setItems(providers.filterNotNull())
        scope.launch {
            var attempted = 0
            providers.forEach { params ->
                if (params == null) {
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    return@forEach
                }
                // Each fetch runs as its own child, so all entries load at the same time;
                // attempted counts children launched, not results.
                launch {
                    val asyncResult = fetchPage(params, context, custom)
                    if (asyncResult.isSuccess) {
                        Logger2.d(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        Logger2.w(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + params.title + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + asyncResult.exceptionOrNull()
                        )
                    }
                }
                attempted++
            }
            // Zero only when no item resolved, including an empty item list; each null provider is
            // then marked FAILED under an empty title, and one analytics event carrying the
            // section title is sent.
            if (attempted == 0) {
                // 构造错误事件
                providers.forEach { config -> stateStore.updateStatus(config?.title ?: "", SyncStatus.StatusCode.FAILED) }
                val errorCode = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                AdManager.logger().send(
                    errorCode,
                    mapOf(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to config.title,
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                )
            }
        }
        // Result coroutine with three phases: wait for the first READY or FAILED, wait for the
        // remaining work under the timeout, then choose the best overlay.
        scope.launch(AdManager.dispatcher()) {
            val waitErr = runCatching {
                stateStore.events.collect { event ->
                    // 单独的状态码按失败处理
                    val status = when (event) {
                        is Pair<*, *> -> {
                            // A pair whose parts are not of these types throws ClassCastException
                            // here, and that reaches the error branch below like a FAILED event.
                            val code = event.first as SyncStatus.StatusCode
                            event.second as SyncStatus.StatusEvent
                            code
                        }

                        is SyncStatus.StatusCode -> SyncStatus.StatusCode.FAILED
                        else -> SyncStatus.StatusCode.IDLE
                    }
                    if (status == SyncStatus.StatusCode.READY) {
                        // Throwing CancellationException is only a way to leave collect early; the
                        // check below lets it through as a normal exit.
                        throw CancellationException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    }
                    if (status == SyncStatus.StatusCode.FAILED) {
                        // The first FAILED event ends the whole load with an error, even while
                        // other entries are still loading.
                        throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    }
                }
            }.exceptionOrNull()
            val e = waitErr
            // Any non-cancellation failure, such as the FAILED exception or a bad cast, reaches
            // the listener as onFailed with the exception message.
            if (e != null && e !is CancellationException) {
                Logger2.w(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + e
                )
                deliverError(
                    null,
                    TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), e.message ?: "")
                )
                return@launch
            }
            // 超时限制
            val currTimeout = timeout
            val timeoutResult = runCatching {
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + currTimeout + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                // withTimeout throws at once for a value of zero or less, so the wait is skipped
                // in that case.
                withTimeout(currTimeout) {
                    // When count reaches 0, the wait ends early through a CancellationException,
                    // and the selection runs without using the whole timeout.
                    stateStore.count.collect { count ->
                        if (count == 0) {
                            throw CancellationException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                        }
                    }
                }
            }.exceptionOrNull()
            if (timeoutResult != null) {
                val e2 = timeoutResult
                // TimeoutCancellationException is a kind of CancellationException, so it has to be
                // checked first; both cases only log and go on to selection.
                if (e2 is TimeoutCancellationException) {
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                }
            }
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // 结果处理
            val items = stateStore.pendingItems
            var bestEvent: SyncStatus.StatusEvent? = null
            var bestPrice = 0.0
            val levels = mapOf(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to 1,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to 2,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to 3
            )
            for (item in items) {
                val entry = item.overlay as? BaseOverlay
                if (entry == null) {
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    continue
                }
                val current = bestEvent
                if (current != null) {
                    val currentEntry = current.overlay as? BaseOverlay
                    // A higher duration replaces the current best; a lower one is skipped; on
                    // equal durations only a strictly lower level replaces it. Example: current
                    // 3.0 at level 1 and new 3.0 at level 3 is skipped because 3 >= 1.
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
            // No item had an overlay after the wait, for example when every entry was still
            // loading when the timeout ran out, so the listener gets an error.
            if (source == null) {
                Logger2.w(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                deliverError(
                    null,
                    TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                )
            } else {
                // 返回结果
                val entryResult = source.overlay as? BaseOverlay
                if (entryResult != null) {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + entryResult.config.id +
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + entryResult.uniqueId +
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + entryResult.duration +
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + entryResult.adUnit + ")"
                    )
                    deliverSuccess(entryResult)
                } else {
                    // Only reached if the chosen item's overlay is no longer a BaseOverlay when it
                    // is read again here; this is also reported as an error.
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        logTag + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    deliverError(
                        null,
                        TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    )
                }
            }
        }
    }

}

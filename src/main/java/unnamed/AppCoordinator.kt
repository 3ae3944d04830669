/*
 * Coordinates an ad SDK's startup, readiness, periodic refresh and ad requests from one
 * process-wide object. initialize runs once: it installs the request config's components into
 * AdManager, initializes the metrics and usage stores, arms PeriodicRefreshTask to fire after 8 s,
 * and collects ConfigStore state through CacheStateEmitter. When that state reaches 8, the emitter
 * picks the bridge and calls checkReady, which sets up the tracker and either marks readiness at
 * once or waits up to 90 s for it. Each refresh runs initJob, which loads a token from the session
 * and feeds the decrypted config to ConfigStore, and pushes the next periodic refresh 30 minutes
 * out. Readiness is the value 8 in failureCount, which isInitialized and awaitReady read; load and
 * show calls go through the current bridge, and checkLimits tests usage counters against the
 * configured limits.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object AppCoordinator {

    // Callers reach the object as AppCoordinator.instance (Kotlin and Java) and AppCoordinator.getInstance().
    @JvmField
    val instance: AppCoordinator = this

    @JvmStatic
    fun getInstance(): AppCoordinator = this

    /**
     * Created on first use. The SupervisorJob keeps one failing child (initJob, the state
     * collector or a refreshJob) from cancelling the others, and Dispatchers.Main makes every
     * launched body start on the main thread.
     */
    val scope: CoroutineScope by lazy { createScope() }
    /**
     * Created on first use and bound to the main looper, so anything posted to it runs on the main
     * thread.
     */
    val mainHandler: Handler by lazy { createMainHandler() }
    /**
     * Flipped once by initialize, so every later initialize call returns before touching any
     * state.
     */
    private val initStarted = AtomicBoolean()

    val tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Starts as AdLoader3.INSTANCE until CacheStateEmitter swaps it. isAllowed, isBlocked, loadAd,
     * displayAd and requestAd all delegate to whatever this holds at the time of the call.
     */
    private var bridge: AdProvider2 = AdLoader3.INSTANCE

    /**
     * Read by initJob for both token calls. initialize sets it directly without a refresh, while
     * registerSession replaces it and triggers one.
     */
    private var session: TokenSource? = null
    /**
     * A copy of the request headers taken by initialize. checkReady passes it to
     * tracker.initialize and to notifyParams.
     */
    private var extras: Map<String, Any?> = emptyMap()
    /**
     * Despite its name, the value 8 here marks readiness. markFailed writes 8, isInitialized and
     * retryLoop test for at least 8, and throttleJob suspends until it gets there. It starts at 0.
     */
    private val failureCount = MutableStateFlow(0)

    /**
     * Holds the 90 s wait that checkReady launches. It is cancelled and replaced each time
     * checkReady finds the tracker not yet enabled, so at most one wait is tracked.
     */
    private var refreshJob: Job? = null

    /**
     * Held true while initJob runs, so overlapping refresh calls log a warning and return instead
     * of starting a second token load.
     */
    private val initLock = AtomicBoolean()
    private val periodicTask = PeriodicRefreshTask()
    /**
     * Starts as "". A params map without the key also yields "", so notifyParams does not report
     * such a map until a different placement has been seen.
     */
    private var lastPlacement: String = ""

    /**
     * Gates the per-counter logging in checkLimits and the warning in throttleJob.
     */
    var isLoggingEnabled: Boolean = false

    /**
     * Receives every ConfigStore state value while the collector started in initialize runs. Each
     * value is logged, and each value of 8 or more picks the bridge again and reruns checkReady,
     * so a repeated emission also restarts any pending readiness wait.
     */
    object CacheStateEmitter : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + value + "]"
            )

            if (value >= 8) {
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + ConfigStore.footer + "]"
                )

                val footer = ConfigStore.footer
                // Chooses AdLoader3 when the footer equals the first decoded value or differs from
                // the second. Otherwise it chooses AdProvider.
                bridge = if (footer == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) ||
                    footer != XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                ) {
                    AdLoader3.INSTANCE
                } else {
                    AdProvider.INSTANCE
                }

                // checkReady writes refreshJob and launches into scope. Main.immediate runs it on
                // the main thread without another dispatch when the collector is already there.
                withContext(Dispatchers.Main.immediate) {
                    checkReady()
                }
            }
        }
    }

    /**
     * Ties the overlay's teardown to the owner's lifecycle. If the owner is already destroyed when
     * this runs, destroy is called at once; otherwise an observer calls destroy on the destroy
     * event. A null owner does nothing. Lifecycle observers are normally added on the main thread.
     */
    class LifecycleRunnable(
        private val owner: LifecycleOwner?,
        callback: BaseOverlay?
    ) : Runnable {
        /**
         * Only the constructor sets this, because the setter is private.
         */
        var callback: BaseOverlay? = callback
            private set

        override fun run() {
            owner?.let { lifecycleOwner ->
                val lifecycle = lifecycleOwner.lifecycle
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    callback?.destroy()
                } else {
                    lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            // Removes itself first, so the callback is destroyed only once even if
                            // the lifecycle dispatches further events.
                            if (event.targetState == Lifecycle.State.DESTROYED) {
                                source.lifecycle.removeObserver(this)
                                callback?.destroy()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * throttleJob collects failureCount with this. Collecting a StateFlow never ends on its own,
     * so throwing on a value of 8 or more is the only way this collector ends the wait apart from
     * an outside timeout or cancellation.
     */
    object ThrottleCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            if (value >= 8) {
                throw CancellationException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * runWhenResumed registers this when the owner is neither destroyed nor resumed. Destruction
     * reports a TextPair to the listener and drops the runnable. Any other event runs the runnable
     * once the captured lifecycle is at least RESUMED. Either way the observer detaches, so it
     * acts at most once.
     */
    class DestroyResumeObserver(
        private val listener: SystemStateListener,
        private val lifecycle: Lifecycle,
        private val runnable: Runnable
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            if (event.targetState == Lifecycle.State.DESTROYED) {
                source.lifecycle.removeObserver(this)
                listener.onChanged(
                    null, TextPair(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                )
            } else {
                // Checks the current state rather than the event type. Catch-up events such as
                // ON_START, delivered to a newly added observer of a started lifecycle, therefore
                // keep waiting until the owner is resumed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    source.lifecycle.removeObserver(this)
                    runnable.run()
                }
            }
        }
    }

    /**
     * Acts only when the new source differs from the current one by equality. For example,
     * replacing null with a source calls refresh(showSplash = false), and replacing one source
     * with another calls refresh(showSplash = true). Registering the same source again does
     * nothing.
     */
    fun registerSession(source: TokenSource?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val previous = session
        if (previous != source) {
            session = source
            refresh(showSplash = previous != null)
        }
    }

    fun setLoggingFlag(enabled: Boolean) {
        isLoggingEnabled = enabled
    }

    /**
     * Runs [runnable] once [owner] is resumed. Returns false when the run was deferred to an observer.
     */
    fun runWhenResumed(owner: LifecycleOwner?, runnable: Runnable, listener: SystemStateListener): Boolean {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val logTag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + owner?.lifecycle?.currentState)

        val lifecycle = owner?.lifecycle
        // With no owner there is no lifecycle to wait for, so the runnable runs on the caller's
        // thread right away.
        if (lifecycle == null) {
            runnable.run()
            return true
        }
        // A destroyed owner never resumes, so the listener gets a TextPair instead and the
        // runnable is dropped. This path still returns true, so true does not mean the runnable
        // ran.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            listener.onChanged(
                null, TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return true
        }
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            runnable.run()
            return true
        }
        lifecycle.addObserver(DestroyResumeObserver(listener, lifecycle, runnable))
        return false
    }

    /**
     * Can be called repeatedly, unlike initialize. A non-null config is passed to registerSession,
     * which refreshes only if it differs from the current session. Null components leave the ones
     * already installed in AdManager. extras and the default sink are left as they are.
     */
    fun applyConfig(requestConfig: RequestConfig) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        if (requestConfig.config != null) {
            registerSession(requestConfig.config)
        }
        // Only read here; the sink itself is not applied.
        requestConfig.defaultSink
        requestConfig.logger?.let { AdManager.setLogger(it) }
        requestConfig.transport?.let { AdManager.setTransport(it) }
        requestConfig.responseInterceptor?.let { AdManager.setResponseInterceptor(it) }
        requestConfig.requestInterceptor?.let { AdManager.setRequestInterceptor(it) }
    }

    /**
     * Every call launches a token load on the main scope and moves the next periodic run a full 30
     * minutes out. registerSession and PeriodicRefreshTask both come through here.
     */
    fun refresh(showSplash: Boolean) {
        scope.launch {
            initJob()
        }
        scheduleRefresh()
    }

    /**
     * responseTimeout collects the tracker's enabled state with this. The first true marks
     * readiness through markFailed, then the throw ends the collection. A false value is ignored
     * and the wait continues.
     */
    object CancelOnTrueCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                markFailed()
                throw CancellationException(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }

    private fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    /**
     * addIfAbsent adds the filter only when it is not already in the list. addSecondaryListener
     * does the same for the secondary list.
     */
    fun addPrimaryListener(filter: AdFilter) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        AdManager.primaryListeners().addIfAbsent(filter)
    }

    fun addSecondaryListener(filter: AdFilter) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        AdManager.secondaryListeners().addIfAbsent(filter)
    }

    /**
     * Returns the reason why [placement] may not be shown now, or null when no limit is reached.
     */
    fun checkLimits(placement: String): TextPair? {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val verbose = isLoggingEnabled
        val limitConfig = AdManager.transport()

        // Placements not matched here get null limits, so only the global limits apply to them.
        val typeLimits = when (placement) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> limitConfig.firstTypeLimits()
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> limitConfig.secondTypeLimits()
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> limitConfig.thirdTypeLimits()
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> limitConfig.fourthTypeLimits()
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> limitConfig.fifthTypeLimits()
            else -> null
        }

        val stats = UsageStatsStore.instance
        val globalTotal = stats.getGlobalTotalCount()
        if (verbose) Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + globalTotal + "]"
        )
        // Checks run in a fixed order: total, daily, secondary total, secondary daily and minimum
        // interval, with the global limit before the per-placement limit at each level. The first
        // limit reached is returned. A limit of 0 or less turns that check off. For example, with
        // a total limit of 5, a count of 5 blocks and a count of 4 passes.
        if (limitConfig.globalLimits().totalLimit() > 0 && globalTotal >= limitConfig.globalLimits().totalLimit()) {
            return TextPair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + globalTotal + "]"
            )
        }

        val total = stats.getTotalCount(placement)
        if (verbose) Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + total + "]"
        )
        typeLimits?.totalLimit()?.let { limit ->
            if (limit > 0 && total >= limit) {
                return TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + total + "]"
                )
            }
        }

        val globalDaily = stats.getGlobalDailyCount()
        if (verbose) Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + globalDaily + "]"
        )
        if (limitConfig.globalLimits().dailyLimit() > 0 && globalDaily >= limitConfig.globalLimits().dailyLimit()) {
            return TextPair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + globalDaily + "]"
            )
        }

        val daily = stats.getDailyCount(placement)
        if (verbose) Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + daily + "]"
        )
        typeLimits?.dailyLimit()?.let { limit ->
            if (limit > 0 && daily >= limit) {
                return TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + daily + "]"
                )
            }
        }

        val globalSecondaryTotal = stats.getGlobalLastTimestamp()
        if (verbose) Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + globalSecondaryTotal + "]"
        )
        if (limitConfig.globalLimits().secondaryTotalLimit() > 0 && globalSecondaryTotal >= limitConfig.globalLimits().secondaryTotalLimit()) {
            return TextPair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + globalSecondaryTotal + "]"
            )
        }

        val secondaryTotal = stats.getSecondaryTotalCount(placement)
        if (verbose) Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + secondaryTotal + "]"
        )
        typeLimits?.secondaryTotalLimit()?.let { limit ->
            if (limit > 0 && secondaryTotal >= limit) {
                return TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + secondaryTotal + "]"
                )
            }
        }

        val globalSecondaryDaily = stats.getGlobalSecondaryDailyCount()
        if (verbose) Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + globalSecondaryDaily + "]"
        )
        if (limitConfig.globalLimits().secondaryDailyLimit() > 0 && globalSecondaryDaily >= limitConfig.globalLimits().secondaryDailyLimit()) {
            return TextPair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + globalSecondaryDaily + "]"
            )
        }

        val secondaryDaily = stats.getSecondaryDailyCount(placement)
        if (verbose) Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + secondaryDaily + "]"
        )
        typeLimits?.secondaryDailyLimit()?.let { limit ->
            if (limit > 0 && secondaryDaily >= limit) {
                return TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + secondaryDaily + "]"
                )
            }
        }

        val lastTimestamp = stats.getLastTimestamp(placement)
        if (verbose) Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + lastTimestamp + "]"
        )
        // abs makes a timestamp later than the current time count as a short gap too. For example,
        // minIntervalSeconds 30 with the last timestamp 12,000 ms ago gives 12000 < 30000, so the
        // placement is blocked.
        val elapsed = kotlin.math.abs(System.currentTimeMillis() - lastTimestamp)
        typeLimits?.minIntervalSeconds()?.let { seconds ->
            if (seconds > 0 && elapsed < seconds * 1000L) {
                return TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + lastTimestamp + "]"
                )
            }
        }
        return null
    }

    /**
     * Throws a NullPointerException when AdManager.appContext() returns null. checkReady calls
     * this.
     */
    fun getContext(): Context = AdManager.appContext()!!

    /**
     * The compare-and-set lets only the first call through. Later calls return at once, even with
     * a different config.
     */
    fun initialize(application: Application, requestConfig: RequestConfig) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        if (!initStarted.compareAndSet(false, true)) {
            return
        }

        session = requestConfig.config
        extras = requestConfig.headers.toMap()

        requestConfig.logger?.let { AdManager.setLogger(it) }

        // Only read here; the default sink is always cleared.
        requestConfig.defaultSink
        // Clears the default sink each time this runs, whatever the config holds.
        AdManager.setDefaultSink(null)

        requestConfig.transport?.let { AdManager.setTransport(it) }
        requestConfig.responseInterceptor?.let { AdManager.setResponseInterceptor(it) }
        requestConfig.requestInterceptor?.let { AdManager.setRequestInterceptor(it) }

        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )

        // Runs after the logger, transport and interceptors are installed. The usage stats store
        // is initialized here, before checkLimits reads its counters.
        AdManager.initialize(application)

        val registry = MetricsRegistry
        registry.getInstance().initialize(application)
        UsageStatsStore.instance.initialize(application)

        // A stored value below 1,000 is replaced with the current time in milliseconds. Once
        // written, later runs keep the stored value.
        if (registry.getInstance().readLong() < 1_000L) {
            val currentTimeMillis = System.currentTimeMillis()
            registry.getInstance().saveLong(currentTimeMillis)
        }

        // Arms the first refresh 8 s from now. When it fires, refresh runs initJob and re-arms the
        // task every 30 minutes.
        periodicTask.rescheduleWithDelay(8_000L)

        // The collection lasts as long as the scope. runCatching swallows any error from
        // ConfigStore's flow or from the emitter, and collection stops after such an error.
        scope.launch {
            runCatching {
                ConfigStore.getState().collect(CacheStateEmitter)
            }
        }
    }

    /**
     * The token path is: the default token updates FeatureFlags, a TokenRequest is built from the
     * version check, and the session's decrypted token goes into ConfigStore. A missing session or
     * a failed load logs a warning and sends an event to AdManager's logger.
     */
    private suspend fun initJob() {

        if (!initLock.compareAndSet(false, true)) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return
        }

        try {
            // Only a successful default token reaches FeatureFlags. A failure here is dropped and
            // the load still goes ahead.
            session?.getDefaultToken()?.onSuccess { token ->
                FeatureFlags.instance.updateToken(token)
            }

            val flags = FeatureFlags
            val isValid = flags.instance.currentVersion()
            val shouldSkipUpdate = flags.instance.isCurrentVersion(isValid)
            // The request flag is the negation of isCurrentVersion(currentVersion()): true when
            // FeatureFlags reports the version as not current.
            val payload = TokenRequest(!shouldSkipUpdate)

            val result = session?.loadDecryptedToken(payload)

            when {
                // A null result means there is no session.
                result == null -> {
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )

                    val event = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    val params = mapOf(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    AdManager.logger().send(event, params)
                }

                result.isSuccess -> {
                    // Hands the config string to ConfigStore on a background dispatcher because
                    // scope runs on the main thread. getOrThrow cannot throw in this branch
                    // because isSuccess was checked.
                    withContext(Dispatchers.Default) {
                        val configString = result.getOrThrow()
                        ConfigStore.refresh(configString)
                    }
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                }

                else -> {
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        result.exceptionOrNull()
                    )

                    val event = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    val params = mapOf(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    AdManager.logger().send(event, params)
                }
            }
        } catch (t: Throwable) {
            // Failures are ignored; the lock is released below.
        }

        // Runs after both normal completion and a swallowed throwable, so one failed load does not
        // block later refreshes.
        initLock.compareAndSet(true, false)
    }

    /** Whether the ad network answered ready (the state markFailed sets). */
    fun isInitialized(): Boolean = failureCount.value >= 8

    /** Waits, up to 10 s, for the ad network to be ready. */
    suspend fun awaitReady() = retryLoop(10_000L)

    /**
     * Returns at once when already ready; otherwise it suspends until ready or until timeoutMillis
     * passes. runCatching swallows the timeout, so the caller cannot tell the two apart and should
     * check isInitialized afterwards.
     */
    suspend fun retryLoop(timeoutMillis: Long) {
        if (failureCount.value >= 8) return
        runCatching {
            withTimeout(timeoutMillis) {
                throttleJob()
            }
        }
    }

    /**
     * The StateFlow collection cannot complete normally, so the result is a failure: the ready
     * signal or a timeout, both CancellationExceptions and so not logged, or some other error,
     * logged only when logging is on.
     */
    private suspend fun throttleJob(): Result<Nothing> {
        val result = runCatching {
            failureCount.collect(ThrottleCollector)
        }
        val error = result.exceptionOrNull()

        if (error != null && error !is CancellationException && isLoggingEnabled) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                error
            )
        }
        return result
    }

    /**
     * Called by checkReady when the tracker is already enabled and by CancelOnTrueCollector. A
     * StateFlow drops a repeated equal value, so calls after the first do not emit again.
     */
    fun markFailed() {
        val header = ConfigStore.header
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + header.label + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + header.source + "}"
        )
        failureCount.value = 8
    }

    /**
     * Ends in one of three ways. A true value marks readiness; the 90,000 ms timeout logs a
     * warning; any other throwable, including cancellation of refreshJob, is swallowed without a
     * log.
     */
    private suspend fun responseTimeout(tracker: AbstractTracker) {
        try {
            withTimeout(90_000L) {
                tracker.getEnabledState().collect(CancelOnTrueCollector)
            }
        } catch (t: Throwable) {
            if (t is TimeoutCancellationException) {
                Logger2.w(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }

    /**
     * Returns false when the header's source and label are both null or empty. For example, a
     * source of "" and a null label stops here, while a non-empty value in either one goes on.
     * Otherwise it returns true once the tracker is initialized, whether or not readiness was
     * reached.
     */
    fun checkReady(): Boolean {
        val header = ConfigStore.header
        if (header.source.isNullOrEmpty() && header.label.isNullOrEmpty()) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            return false
        }

        val provider = AdAdapterFactoryProvider
        provider.configure(header)
        val tracker = provider.tracker()
        tracker.initialize(getContext(), header.label, header.source, extras)

        // Reports extras, not the ad call's params, so the placement read there comes from the
        // request headers.
        notifyParams(extras)

        if (tracker.isEnabled()) {
            markFailed()
        } else {
            // Cancels the earlier wait before launching a new one, so repeated checkReady calls do
            // not pile up 90 s waits.
            refreshJob?.let {
                it.cancel()
                refreshJob = null
            }

            refreshJob = scope.launch {
                responseTimeout(tracker)
            }
        }
        return true
    }

    /**
     * Reports only when the placement value differs from the one last reported. For example, "a",
     * then "a" again, then "b" gives two reports. A non-String value under the key throws
     * ClassCastException because of the String? cast.
     */
    fun notifyParams(params: Map<String, Any?>) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        val placement = params[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] as String? ?: ""

        if (placement != lastPlacement) {
            AdAdapterFactoryProvider.tracker().reportEvent(params)
            lastPlacement = placement
        }
    }

    /**
     * True when AdRequestRegistry holds an entry for the placement.
     */
    fun isCached(placement: String): Boolean {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return AdRequestRegistry.find(placement) != null
    }

    fun isAllowed(placement: String): Boolean {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return bridge.canShow(placement)
    }

    fun isBlocked(placement: String): Boolean {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return bridge.isLoading(placement)
    }

    fun loadAd(context: Context, placement: String, params: Map<String, Any?>?, callback: AdCallback) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // Passes the context as the lifecycle owner when it is one, and null otherwise. displayAd
        // does the same but goes through loadBanner.
        bridge.loadInterstitial(context, placement, params, context as? LifecycleOwner, callback)
    }

    fun displayAd(context: Context, placement: String, params: Map<String, Any?>?, callback: AdCallback) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        bridge.loadBanner(context, placement, params, context as? LifecycleOwner, callback)
    }

    fun requestAd(placement: String, unitId: String?, activityProvider: ActivityProvider, owner: LifecycleOwner?, options: AdDisplayOptions?, params: Map<String, Any?>?, listener: SystemStateListener) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // Unlike loadAd and displayAd, the caller supplies the lifecycle owner directly, and it
        // may be null.
        bridge.loadRewarded(placement, unitId, activityProvider, owner, options, params, listener)
    }

    /**
     * Moves the next periodic refresh 30 minutes from now.
     */
    fun scheduleRefresh() {
        periodicTask.scheduleDelayed()
    }

    /**
     * A single Runnable posted to AdManager's handler. Each schedule first removes any pending
     * post, so at most one run is queued. run calls refresh, which reschedules, so the task keeps
     * itself going. The handler is fetched the first time something schedules.
     */
    class PeriodicRefreshTask : Runnable {
        private val intervalMillis = TimeUnit.MINUTES.toMillis(30)
        val handler: Handler by lazy { createHandler() }

        private fun createHandler(): Handler = AdManager.handler()

        fun scheduleDelayed() {
            handler.removeCallbacks(this)
            handler.postDelayed(this, intervalMillis)
        }

        fun rescheduleWithDelay(delayMillis: Long) {
            handler.removeCallbacks(this)
            // Delays under 500 ms are raised to 500. For example, 200 posts after 500 ms, while
            // the 8,000 from initialize stays 8,000.
            handler.postDelayed(this, delayMillis.coerceAtLeast(500L))
        }

        override fun run() {
            // Removes any pending post before refresh reschedules the task 30 minutes out.
            handler.removeCallbacks(this)
            refresh(showSplash = true)
        }
    }
}

/*
 * Decides whether to show an ad and reports back to the caller once that decision or the ad flow
 * has finished. showSplashAd gates a single presentation in three steps: a count check, a minimum
 * gap measured from a stored timestamp, and ad availability. It then stores a new timestamp and
 * calls proceed from the ad's callbacks on the main thread. loadAd instead tracks two
 * MutableStateFlow values that start at -1 and are fed by the overlay listeners, AdLoadRunnable
 * and its AdFlowCallback. A MainScope coroutine calls onComplete once both values hold 0 or 2.
 */
package unnamed

import kotlinx.coroutines.MainScope
import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.app.callbacks.LifecycleCallbacks
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object SplashAdHelper {

    /**
     * Handler bound to the main looper, created once with the object and used by runOnMainThread
     * to switch threads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs block directly when already on the main thread, otherwise posts it
     * to the main looper.
     */
    fun runOnMainThread(block: () -> Unit) {
        // Looper.myLooper() is null on a thread without a looper, so such callers also take the
        // post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            // A posted block runs later, so the caller returns before block executes.
            mainHandler.post(block)
        }
    }

    // Currently a no-op.
    @JvmStatic
    fun init(application: Application) {
    }

    /**
     * Splash ad with frequency cap.
     *
     * Behavior:
     * - If the frequency cap is reached → skip the ad.
     * - If the configured interval since the last splash ad has not passed → skip.
     * - If no ad is ready → skip and request one.
     * - Otherwise → show the ad.
     *
     * proceed runs on the main thread when the ad is skipped or once the ad reports back.
     */
    fun showSplashAd(activity: Activity, proceed: (() -> Unit)?) {

        // The same seconds value feeds both the cap check and the minimum gap below.
        val timeout = PrefsStore.getTimeoutSeconds()

        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + timeout
        )

        if (PrefsStore.isLimitReached(timeout)) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            runIfPresent(proceed)
            return
        }

        // Defaults to 0 when nothing was stored, so on a first call elapsed equals the current
        // epoch millis and the gap check passes.
        val lastShown = PreferenceStore.getLong(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            0L
        )

        val elapsed =
            System.currentTimeMillis() - lastShown

        val minGap =
            TimeUnit.SECONDS.toMillis(timeout)

        // Example: a timeout of 30 gives minGap 30000; an ad stored 10000 ms ago leaves elapsed
        // 10000 < 30000, so the ad is skipped.
        if (elapsed < minGap) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + minGap +
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + elapsed
            )
            runIfPresent(proceed)
            return
        }

        val adType = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        if (!DelegatingAdsFacade.INSTANCE.hasAd(adType)) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adType +
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            // proceed is handed off before the load request, so the caller is not held waiting for
            // the new ad.
            runIfPresent(proceed)
            DelegatingAdsFacade.INSTANCE.loadAd(activity, adType, null)
            return
        }
        // The timestamp is written before presentAd, so the gap counts from this attempt even if
        // the ad then reports through onMessage.
        PreferenceStore.putLong(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            System.currentTimeMillis()
        )

        // Both the ready callback and the message callback run proceed, and each goes through
        // runIfPresent, so it lands on the main thread.
        DelegatingAdsFacade.INSTANCE.presentAd(adType, activity, null, object : LifecycleCallbacks {
                override fun onCallbackReady() {
                    super.onCallbackReady()
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adType +
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    runIfPresent(proceed)
                }

                override fun onMessage(
                    code: Int,
                    message: String
                ) {
                    super.onMessage(code, message)
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adType +
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    runIfPresent(proceed)
                }
            })
    }

    /**
     * Lets callers pass an optional continuation without a null check.
     */
    private fun runIfPresent(block: (() -> Unit)?) {
        block?.let { runOnMainThread(it) }
    }
    /**
     * Starts loadAd with a fixed key and forwards onComplete unchanged.
     */
    fun showAd(activity: Activity, onComplete: (() -> Unit)?) {
        val adKey = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        loadAd(activity, adKey, onComplete)
    }
    fun loadAd(activity: Activity, controlKey: String ,onComplete: (() -> Unit)? = null) {
        val analytics = AnalyticsBootstrap.instance
        // An event is tracked only when analytics is enabled and the key matches one of the two
        // compared keys; any other key sends no event and the load continues.
        if (analytics.isAnalyticsEnabled()) {
            if (controlKey == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
                DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()
                ), mapOf(
                    Pair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())),
                    Pair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        analytics.buildStatusSummary())
                ))
            } else if (controlKey == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
                DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()
                ), mapOf(
                    Pair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())),
                    Pair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        analytics.buildStatusSummary())
                ))
            }
        }
        // State codes as used in this file: -1 pending, 1 in progress, 0 and 2 finished. stateShow
        // comes from the overlay side and stateDisplayResult from presenting the ad.
        val stateDisplayResult = MutableStateFlow(-1)
        val stateShow = MutableStateFlow(-1)
        val scope = MainScope()
        scope.launch {
            runCatching {
                // The lambda names are swapped against the flows: p.first is stateShow and
                // p.second is stateDisplayResult. first suspends until both hold 0 or 2, and any
                // throw is absorbed by runCatching, so onComplete still runs.
                combine(stateShow, stateDisplayResult) {
                    r, show ->
                    Pair(r, show)
                }.first { p -> (p.first == 0 || p.first ==2) && (p.second == 0 || p.second == 2) }
            }
            // Reads the current values again rather than the pair matched by first.
            val show = stateShow.value
            val displayResult = stateDisplayResult.value
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + show +
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + displayResult)
            onComplete?.invoke()
        }
        val adLoad = AdLoadRunnable(
            controlKey, stateDisplayResult, activity, stateShow, scope
        )
        // Only this key goes through AdLoader2; any other key marks the overlay side as finished
        // at once and presents directly.
        if (controlKey == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
            val roleHandler = ServiceLocator2.get(DefaultRoleHandler::class.java) as DefaultRoleHandler?
            if (AppCoordinator.instance.isBlocked(XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()))) {
                // When blocked, ValueAdListener runs adLoad itself on onAdded or onChanged, so the
                // method returns here without calling run.
                AdLoader2.loadAd(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    null,
                    ActivityProvider(activity),
                    activity as? LifecycleOwner,
                    roleHandler?.roleRequestStatus?.get() as AdDisplayOptions?,
                    null,
                    ValueAdListener(stateShow, adLoad),
                    true
                )
                return
            } else {
                // When not blocked, StatusAdListener only updates stateShow, and adLoad.run below
                // starts the ad side in parallel.
                AdLoader2.loadAd(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    null,
                    ActivityProvider(activity),
                    activity as? LifecycleOwner,
                    roleHandler?.roleRequestStatus?.get() as AdDisplayOptions?,
                    null,
                    StatusAdListener(stateShow),
                    true
                )
            }
        } else {
            // Example: with stateShow at 0 and no ad ready, run sets stateDisplayResult to 0, both
            // flows are finished and onComplete fires.
            stateShow.value = 0
        }
        adLoad.run()
    }

    /**
     * Mirrors overlay events into stateShow and also starts the ad flow on an add or a change.
     */
    private class ValueAdListener(
        private val loadStatus: MutableStateFlow<Int>,
        private val adLoad: AdLoadRunnable
    ) : SystemStateListener {
        override fun onAdded(overlay: BaseOverlay) {
            loadStatus.value = 1
            adLoad.run()
        }

        override fun onChanged(overlay: BaseOverlay, pair: TextPair) {
            loadStatus.value = 0
            adLoad.run()
        }

        override fun onRemoved(overlay: BaseOverlay) {
        }

        override fun onShown(overlay: BaseOverlay) {
        }

        /**
         * Hiding marks the overlay side finished with 2; removal and showing leave the state as it
         * is.
         */
        override fun onHidden(overlay: BaseOverlay) {
            loadStatus.value = 2
        }
    }

    /**
     * Uses the same state mapping as ValueAdListener but does not start the ad flow.
     */
    private class StatusAdListener(
        private val loadStatus: MutableStateFlow<Int>
    ) : SystemStateListener {
        override fun onAdded(overlay: BaseOverlay) {
            loadStatus.value = 1
        }

        override fun onChanged(overlay: BaseOverlay, pair: TextPair) {
            loadStatus.value = 0
        }

        override fun onRemoved(overlay: BaseOverlay) {
        }

        override fun onShown(overlay: BaseOverlay) {
        }

        override fun onHidden(overlay: BaseOverlay) {
            loadStatus.value = 2
        }
    }

    /**
     * Holds both flows and the shared scope; each listener event that calls run repeats the
     * readiness check.
     */
    private class AdLoadRunnable(
        private val adType: String,
        private val stateDisplayResult: MutableStateFlow<Int>,
        private val activity: Activity,
        private val loadStatus: MutableStateFlow<Int>,
        private val scope: CoroutineScope
    ) : Runnable {
        // Moves a still pending load status to 0, right away when blocked, else from a coroutine.
        fun settleLoadStatus() {
            val blocked = AppCoordinator.instance.isBlocked(XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()))
            // Only a -1 value is changed, so a state of 1, 0 or 2 set by a listener is never
            // overwritten.
            if (loadStatus.value == -1 && blocked) {
                loadStatus.value = 0
            } else {
                // The launched check runs later on the main dispatcher, which gives a listener a
                // chance to set the state first; if it is still -1, it is forced to 0.
                scope.launch {
                    if (loadStatus.value == -1) {
                        Logger2.w("", XorCipher.decodeToString(
                            byteArrayOf(),
                            byteArrayOf()))
                        loadStatus.value = 0
                    }
                }
            }
        }
        override fun run() {
            val adReady = DelegatingAdsFacade.INSTANCE.hasAd(adType)
            if (adReady) {
                Logger2.d("", XorCipher.decodeToString(byteArrayOf(118, 94, 118, -128, -48, 48, -1, -80,
                    112, 83, 57, -106, -18, 56, -66, -77, 96, 87, 125, -114, -82), byteArrayOf()))
                // The value 1 keeps the completion coroutine waiting until AdFlowCallback reports
                // back.
                stateDisplayResult.value = 1
                DelegatingAdsFacade.INSTANCE.presentAd(
                    adType,
                    activity,
                    null,
                    AdFlowCallback(stateDisplayResult, this))
            } else {
                Logger2.d("", XorCipher.decodeToString(byteArrayOf(15, -98, -90, 104, -97, 8, 80, -82,
                    9, -109, -23, 113, -96, 16, 17, -83, 25, -105, -83, 102, -31), byteArrayOf()))
                // Requests an ad for later use, then marks the ad side finished at once with 0.
                DelegatingAdsFacade.INSTANCE.loadAd(activity, adType, null)
                stateDisplayResult.value = 0
                settleLoadStatus()
            }
        }

        /**
         * Receives stateDisplayResult as loadStatus. A ready callback sets it to 2 and a message
         * sets it to 0, and both then settle the overlay side so the waiting coroutine can finish.
         */
        class AdFlowCallback(
            private val loadStatus: MutableStateFlow<Int>,
            private val adLoad: AdLoadRunnable
        ) : LifecycleCallbacks {
            override fun onCallbackReady() {
                Logger2.d("", XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                loadStatus.value = 2
                adLoad.settleLoadStatus()
            }
            override fun onMessage(code: Int, message: String) {
                super.onMessage(code, message)
                Logger2.d("", XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                loadStatus.value = 0
                adLoad.settleLoadStatus()
            }
        }
    }
}

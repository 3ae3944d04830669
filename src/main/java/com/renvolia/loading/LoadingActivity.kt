/*
 * Shows a loading screen for one of several built-in tools, picked by a string key passed in the
 * launch intent, then opens that tool and finishes. The key gives a class name, icon and label. A
 * 2-second progress animation then decides whether to open the tool directly or ask
 * ConsentViewModel to load an ad first. Either event-stream results or a matching broadcast can
 * also trigger the same navigation. Every path ends in navigateByAction, which guards against
 * running after finish and cancels the animator so the animation cannot navigate a second time.
 */
package com.renvolia.loading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ads.consent.ConsentViewModel
import com.app.ui.ContentActivity
import com.pelnotia.FsWeatherDetailActivity
import com.x.result.ResultState
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppCoordinator
import unnamed.AppRegistry
import unnamed.BaseActivity
import unnamed.ContextColors2
import unnamed.DrawableIds3
import unnamed.LayoutIds2
import unnamed.SeekBarItemBinding
import unnamed.Logger2
import unnamed.PrefsStore
import unnamed.ServiceLocator2
import unnamed.StringResources
import unnamed.ToolLauncher
import unnamed.ViewHostManager
import unnamed.WallpaperLauncher
import unnamed.XorCipher

class LoadingActivity : BaseActivity<SeekBarItemBinding>(LayoutIds2.activity_home_loading) {

    companion object Starter {
        @JvmField
        val EXTRA_APP: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        /**
         * Puts the key under the extra that onCreated reads back. A context that is not an
         * Activity has no task of its own, so the new-task flag is added before startActivity.
         */
        @JvmStatic
        fun start(context: Context, key: String) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            val intent = Intent(context, LoadingActivity::class.java).apply {
                putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), key)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel: ConsentViewModel by viewModels()
    private var progressAnimator: ValueAnimator? = null
    private var actionReceiver: ActionReceiver? = null
    private var appKey: String? = null

    /**
     * Holds an elapsedRealtime reading, which is milliseconds since boot, not wall-clock time. It
     * stays 0 until beginLoading stores the start.
     */
    private val startedAtMillis by lazy { AtomicLong(0L) }

    private inner class ActionReceiver : BroadcastReceiver() {
        /**
         * Starts at -1 so the first matching broadcast always passes the 300 ms gap check.
         */
        private var lastActionTime: Long = -1L
        override fun onReceive(context: Context, intent: Intent) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            if (intent.action == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
                val offeringName = intent.getStringExtra(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + offeringName)
                // Broadcasts are only acted on while the core reports active; otherwise they are
                // logged and dropped.
                val shouldRespond = AppRegistry.INSTANCE.core.isActive()
                if (shouldRespond) {
                    val now = System.currentTimeMillis()
                    // Ignores repeated broadcasts arriving within 300 ms.
                    if (now - lastActionTime > 300L) {
                        lastActionTime = now

                        // Clamped at 0 so a start time later than the current reading never logs a
                        // negative value. If the start was never recorded, this is the full time
                        // since boot.
                        val elapsed = (SystemClock.elapsedRealtime() - startedAtMillis.get()).coerceAtLeast(0L)
                        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + elapsed)

                        navigateByAction()
                    }
                }
            }
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        appKey = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        // A missing or empty key leaves nothing to open, so the screen closes before any receiver,
        // animator or check is set up.
        if (appKey.isNullOrEmpty()) {
            finish()
            return
        }

        val (className, imageRes, appName) = resolveAppInfo(appKey!!)
        binding.imageView.setImageResource(imageRes)
        binding.title.text = getString(StringResources.prepareing_your_app_label, appName)

        // Registered before loading begins so a broadcast during the animation can cut the wait
        // short. onDestroy unregisters it.
        actionReceiver = registerActionReceiver(this)

        animateProgress {
            proceed(className)
        }
        registerBackHandler()

        // Runs right after the animation starts, so the 2000 ms check window and the 2000 ms
        // animation start together.
        beginLoading(className)

        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Collection runs only while the screen is at least STARTED, so events emitted in the
            // background are not handled until the user returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        // Only an Empty result navigates; Flagged is left for other code to act
                        // on.
                        ResultState.Empty -> navigateByAction()
                        is ResultState.Flagged -> {}
                    }
                }
            }
        }
    }

    private fun registerActionReceiver(context: Context): ActionReceiver {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val action = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // SYSTEM_HIGH_PRIORITY is 1000, so this receiver sits at 999, just below the system band,
        // in ordered broadcast delivery.
        val filter = IntentFilter(action).apply { priority = IntentFilter.SYSTEM_HIGH_PRIORITY - 1 }

        val receiver = ActionReceiver()

        // Flag 2 registers the receiver as exported.
        ContextColors2.registerReceiver(context, receiver, filter, 2)
        return receiver
    }

    private fun unregisterActionReceiver(context: Context, receiver: ActionReceiver) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // unregisterReceiver throws for a receiver that is not registered; any such failure is
        // swallowed so onDestroy always reaches super.
        try { context.unregisterReceiver(receiver) } catch (_: Exception) {}
    }

    private fun registerBackHandler() {
        // Back presses are ignored while loading.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }

    private fun animateProgress(onEnd: () -> Unit) {
        binding.seekBar.max = 1000
        // Disabled so the user cannot drag the bar; only the animator moves it.
        binding.seekBar.isEnabled = false

        // Uses the default accelerate-decelerate timing, so after 1000 of the 2000 ms the bar
        // reads 500 of 1000, not a straight-line position.
        val animator = ValueAnimator.ofInt(0, 1000).apply {
            duration = 2000
            addUpdateListener { updateProgress(it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    // Runs proceed once the bar reaches 1000, unless cancelAnimator has removed
                    // this listener first.
                    onEnd()
                }
            })
            start()
        }

        progressAnimator = animator
    }

    private fun updateProgress(animator: ValueAnimator) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        binding.seekBar.progress = animator.animatedValue as Int
    }

    private fun proceed(className: String) {
        // The animation can end after the user has left, so nothing is started on a dying
        // activity.
        if (isDestroyed || isFinishing) return

        cancelAnimator()

        val tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val isFlagged = AppCoordinator.isBlocked(className)
        Logger2.d(tag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + className + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + isFlagged.toString())

        // When the class is not blocked, the tool opens at once. Otherwise the ad load is handed
        // to the view model, and the Empty event later leads to navigation.
        if (!AppCoordinator.isBlocked(className)) {
            navigateByAction()
            return
        }
        viewModel.loadAd(className, this)
    }

    private fun navigateByAction() {

        // Several paths can reach here: the broadcast, an Empty event and proceed. This guard plus
        // finish at the end keeps a later caller from opening a second screen.
        if (isFinishing || isDestroyed) return

        cancelAnimator()
        // A key that matches no branch opens nothing, and the screen still finishes.
        when (appKey) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> ToolLauncher.openScanCode(this)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> ToolLauncher.openFlashlight(this)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> ContentActivity.start(this, PrefsStore.gameCenterPage())
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> ViewHostManager.dispatchEvent(this, "")
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> ContentActivity.start(this, PrefsStore.couponsPage())
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> FsWeatherDetailActivity.start(this, null)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> {
                ServiceLocator2.get(WallpaperLauncher::class.java)?.launch(this)
            }
        }
        // Finishing removes the loading screen from the back stack, so Back from the opened tool
        // does not return here.
        finish()
    }

    private fun resolveAppInfo(key: String): Triple<String, Int, String> {
        // An unknown key falls back to the weather icon and label. navigateByAction still opens
        // nothing for it, because that method has no matching branch.
        return when (key) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Triple(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), DrawableIds3.ic_scan_code_desk, getString(StringResources.scan_code_name))
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Triple(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), DrawableIds3.ic_flashlight_desk, getString(StringResources.flashlight_name))
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Triple(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), DrawableIds3.ic_game_apps, getString(StringResources.game_center_name))
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Triple(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), DrawableIds3.ic_news_desk, getString(StringResources.news_name))
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Triple(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), DrawableIds3.ic_coupons_desk, getString(StringResources.coupons_name))
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Triple(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), DrawableIds3.ic_weather_desk, getString(StringResources.weather_name))
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> Triple(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), DrawableIds3.ic_wallpaper_desk, getString(StringResources.wallpaper_name))
            else -> Triple(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), DrawableIds3.ic_weather_desk, getString(StringResources.weather_name))
        }
    }

    private fun cancelAnimator() {
        // Listeners are removed before cancel because cancel also calls onAnimationEnd, which
        // would otherwise run proceed again from inside navigation.
        progressAnimator?.removeAllListeners()
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
    }

    override fun onDestroy() {
        actionReceiver?.let { unregisterActionReceiver(this, it) }
        cancelAnimator()
        super.onDestroy()
    }

    private fun beginLoading(className: String) {

        // compareAndSet keeps only the first start time. A second call while the value is non-zero
        // leaves the elapsed figure measured from the original start.
        startedAtMillis.compareAndSet(0L, SystemClock.elapsedRealtime())
        viewModel.launchCheck(className, 2000L)
    }

}

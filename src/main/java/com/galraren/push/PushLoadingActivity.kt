/*
 * Full-screen loading screen opened from a push that shows a one-second progress bar and then
 * moves on to MainActivity through an interstitial. initView logs an event, cancels the
 * originating notification, chooses one of two layouts from ThemeManager, registers a broadcast
 * receiver and starts the animation. Three triggers call launchNextScreen: the animation ending, a
 * back press and an accepted broadcast. The back press and broadcast paths first call
 * releaseAnimator, so the animation's end listener cannot call launchNextScreen again. The
 * startTime set when the animation starts is the base for the elapsed times reported in tracking
 * events.
 */
package com.galraren.push

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import com.veldator.home.MainActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.ranges.coerceAtLeast
import unnamed.PushLoadingBinding
import unnamed.AppCoordinator
import unnamed.AppStateMonitor
import unnamed.BaseActivity
import unnamed.BibleStateSource
import unnamed.ContextColors2
import unnamed.DelegatingAdsFacade
import unnamed.LazyFactory
import unnamed.LazyValue
import unnamed.LoadingGate
import unnamed.Logger2
import unnamed.StateHolder
import unnamed.ThemeManager
import unnamed.ThemeMode
import unnamed.XorCipher
import unnamed.R
import unnamed.UiHelpersKt.cancelNotification
import unnamed.showInterstitial

class PushLoadingActivity : BaseActivity<PushLoadingBinding>(R.layout.activity_push_loading) {

    /**
     * Stays -1 until the animator's onAnimationStart fires.
     */
    private var startTime: Long = -1L
    private var animator: ValueAnimator? = null
    private var loadingState: ThemeMode = ThemeMode.DEFAULT
    private var receiver: ScreenReceiver? = null
    private var progressBar: SeekBar? = null
    /**
     * The formatter is built on first access and reused for both layouts.
     */
    private val dateFormatHolder: LazyValue<SimpleDateFormat> = LazyFactory.create { createDateFormat() }

    companion object {
        @JvmField
        val E_RES_MODE: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmField
        val E_SHOW_CUT_TIME: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmField
        val E_BACK_PRESS: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmField
        val E_SCREEN_OFF: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmField
        val E_POPUP_OVER: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        /**
         * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, because Android refuses
         * to start an activity from such a context without it.
         */
        fun start(context: Context) {
            val intent = Intent(context, PushLoadingActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(
                Pair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(-100), byteArrayOf())
                )
            )
        )

        BibleStateSource.getLiveData<Long>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).postValue(System.currentTimeMillis())

        // A missing extra reads as 0, and only positive ids are cancelled.
        val notificationId = intent?.getIntExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0) ?: 0
        if (notificationId > 0) {
            cancelNotification(this, notificationId)
        }

        // When the gate reports blocked, StateHolder is reset and the screen closes before any
        // receiver, view or animation is set up, so onDestroy finds nothing to release.
        if (LoadingGate.isBlocked()) {
            StateHolder.reset()
            finish()
            return
        }

        // loadingState must be set before bindViews, which uses it to choose the layout.
        loadingState = ThemeManager.modeAt(System.currentTimeMillis())
        receiver = registerScreenReceiver(this)

        // bindViews assigns progressBar, so it has to run before startProgressAnimation or the
        // update listener would write to null.
        bindViews()
        startProgressAnimation()
        registerBackHandler()
        // Shown with a LoadingCallback, which adds nothing to AdListenerBase.
        AppCoordinator.instance.displayAd(
            this,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            null,
            LoadingCallback()
        )
    }

    fun getDateFormat(): SimpleDateFormat = dateFormatHolder.value

    /**
     * The animator runs 0 to 1000 over 1000 ms, matching the bar's max of 1000. The bar is
     * disabled so the user cannot drag it. The end listener moves to the next screen when the
     * second is up.
     */
    fun startProgressAnimation() {
        progressBar?.max = 1000
        progressBar?.isEnabled = false
        animator = ValueAnimator.ofInt(0, 1000).apply {
            duration = 1000L
            addUpdateListener { updateProgress(it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    startTime = System.currentTimeMillis()
                }

                override fun onAnimationEnd(animator: Animator) {
                    launchNextScreen()
                }
            })
            start()
        }
    }

    /**
     * Copies each animated integer straight into the bar, which is a safe call while progressBar
     * is still null.
     */
    private fun updateProgress(it: ValueAnimator) {
        progressBar?.progress = (it.animatedValue as Int)
    }

    private fun createDateFormat() =
        SimpleDateFormat(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), Locale.getDefault())

    /**
     * When the incoming intent carries the checked extra with value 1, StateHolder.emitFailed is
     * called first. MainActivity always gets an int extra of 1, and this screen finishes so it
     * leaves the back stack.
     */
    private fun startMainActivity() {
        val hasFlag = intent?.getIntExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0) == 1
        if (hasFlag) StateHolder.emitFailed()

        val bundle = Bundle().apply {
            putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 1)
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Milliseconds since the animation started, floored at zero.
                val elapsedTime = (System.currentTimeMillis() - startTime).coerceAtLeast(0L)
                DelegatingAdsFacade.INSTANCE.trackEvent(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    mapOf(Pair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), elapsedTime.toString()))
                )
                releaseAnimator()
                launchNextScreen()
            }
        })
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also dispatches
     * onAnimationEnd, which would otherwise call launchNextScreen a second time. Removing the
     * update listener also stops further progress writes. Calling this more than once is harmless,
     * since every call is null-safe.
     */
    private fun releaseAnimator() {
        Logger2.e(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    /**
     * Both layouts are hidden first, then only the one matching loadingState is shown. Its
     * progress bar and date text are bound to today's formatted date.
     */
    fun bindViews() {
        binding.defaultLayout.root.visibility = View.GONE
        binding.alternateLayout.root.visibility = View.GONE
        if (loadingState == ThemeMode.DEFAULT) {
            progressBar = binding.defaultLayout.progressBar
            binding.defaultLayout.root.visibility = View.VISIBLE
            binding.defaultLayout.dateText.text = getDateFormat().format(System.currentTimeMillis())
        } else {
            progressBar = binding.alternateLayout.progressBar
            binding.alternateLayout.root.visibility = View.VISIBLE
            binding.alternateLayout.dateText.text = getDateFormat().format(System.currentTimeMillis())
        }
    }

    /**
     * Guards against launching after the activity is already closing, which can happen when
     * several triggers fire close together.
     */
    fun launchNextScreen() {
        if (isFinishing || isDestroyed) return

        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )

        // startMainActivity runs only from the callback given to showInterstitial.
        showInterstitial(this, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
            startMainActivity()
        }
    }

    /**
     * The filter priority is 999. The receiver is registered with flag value 2 through
     * ContextColors2 and is returned so onDestroy can unregister it.
     */
    fun registerScreenReceiver(context: Context): ScreenReceiver {
        val filter = IntentFilter(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).apply {
            priority = 999
        }

        val receiver = ScreenReceiver()
        ContextColors2.registerReceiver(context, receiver, filter, 2)
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + receiver
        )
        return receiver
    }

    /**
     * The receiver is unregistered and the animator released before super.onDestroy, so neither
     * can call back into a destroyed activity.
     */
    override fun onDestroy() {
        receiver?.let { unregisterScreenReceiver(this, it) }
        releaseAnimator()
        super.onDestroy()
    }

    /**
     * Exceptions are logged and swallowed. unregisterReceiver throws IllegalArgumentException if
     * the receiver is not registered, and that must not crash teardown.
     */
    fun unregisterScreenReceiver(context: Context, receiver: ScreenReceiver) {
        try {
            context.unregisterReceiver(receiver)
        } catch (ex: Exception) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + ex.message
            )
        }
    }

    /**
     * Inner class, so it can read startTime and call releaseAnimator and launchNextScreen on the
     * owning activity.
     */
    inner class ScreenReceiver : BroadcastReceiver() {
        /**
         * Updated only when a broadcast is accepted. Starting at -1, the first broadcast always
         * passes the 300 ms window.
         */
        var lastTriggerTime: Long = -1L

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null) {
                val action = intent.action
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + action
                )
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + context
                )
                // Only the one decoded action is acted on. Other actions are just logged.
                if (XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) == action) {
                    val stringExtra = intent.getStringExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + stringExtra
                    )
                    val isAppForeground = AppStateMonitor.getInstance().isForeground()
                    // Broadcasts arriving while AppStateMonitor reports the app in the background
                    // are ignored and do not update lastTriggerTime.
                    if (!isAppForeground) {
                        Logger2.d(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        )
                        return
                    }

                    // Ignore repeated broadcasts arriving within 300 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    // Measured from the last accepted broadcast. With arrivals at 1000, 1250 and
                    // 1400 ms, 1250 is dropped (250 ≤ 300), while 1400 is accepted (400 > 300 from
                    // 1000).
                    if (currentTimeMillis - lastTriggerTime <= 300) {
                        Logger2.d(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        )
                        return
                    }

                    lastTriggerTime = currentTimeMillis
                    val elapsedTime = (System.currentTimeMillis() - startTime).coerceAtLeast(0L)
                    DelegatingAdsFacade.INSTANCE.trackEvent(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        mapOf(Pair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), elapsedTime.toString()))
                    )
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + elapsedTime
                    )
                    // Same exit path as a back press: the event is tracked, the animator released,
                    // then the next screen launched.
                    releaseAnimator()
                    launchNextScreen()
                }
            }
        }
    }

}

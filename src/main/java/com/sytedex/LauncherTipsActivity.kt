/*
 * Shows a bottom-anchored tips window whose title is built from two string resources, a decoded
 * piece and the app name in quotes, with the name in a highlight colour. The window closes itself
 * through finishAndRemoveTask. This happens when the background view is tapped. It also happens
 * when a countdown ends, if PrefsStore reports that the stored launch time has not expired; the
 * countdown lasts that many seconds. onDestroy cancels the countdown so that it cannot close the
 * task after the activity is gone.
 */
package com.sytedex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import java.util.concurrent.TimeUnit
import unnamed.ActivityDefaultLauncherTipsBinding
import unnamed.dpToPx
import unnamed.getColor
import unnamed.getString
import unnamed.StringResources
import unnamed.BaseActivity
import unnamed.ColorResources
import unnamed.LayoutIds
import unnamed.PrefsStore
import unnamed.SpanBuilder
import unnamed.ViewIds5
import unnamed.WindowUtils
import unnamed.XorCipher
import unnamed.setDebouncedClickListener

class LauncherTipsActivity : BaseActivity<ActivityDefaultLauncherTipsBinding>(LayoutIds.activity_default_launcher_tips) {

    /**
     * Created at most once per instance; it stays null when the launch time has expired, and then
     * the window never closes on its own.
     */
    private var exitTimer: CountDownTimer? = null

    companion object {

        /**
         * Starts the activity with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, LauncherTipsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // Read as seconds: a value of 5 becomes a 5000 ms timer.
        val launcherShowGap = PrefsStore.getLaunchTime()
        if (!PrefsStore.isExpired(launcherShowGap)) {
            if (exitTimer == null) {
                exitTimer = FinishTimer(TimeUnit.SECONDS.toMillis(launcherShowGap), this)
            }
            exitTimer?.start()
        }

        this.applyWindowLayout()
        // If the background view is missing, tapping outside the content does not close the
        // window.
        binding.root.findViewById<View>(ViewIds5.view_bg)?.let { setDebouncedClickListener(it) {
            finishAndRemoveTask()
        } }

    }

    // helper

    /**
     * 窗口居底，宽度为屏幕宽度减 18dp，并设置标题文案
     */
    fun applyWindowLayout() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val attributes = window.attributes

        attributes.gravity = Gravity.BOTTOM
        attributes.width = WindowUtils.getScreenWidth(this) - dpToPx(18f)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.attributes = attributes
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window's bounds pass to the windows behind
        // it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        val title: TextView? = binding.root.findViewById<TextView>(ViewIds5.title)
        if (title != null) {
            // Wraps the app name in literal double quotes.
            val appName = "\"" + getString(StringResources.app_name) + "\""
            // Four pieces are appended in order, each with its own colour; only the quoted app
            // name uses the highlight colour.
            SpanBuilder.from(title)
                .append(getString(StringResources.zb_only_find))
                .color(getColor(ColorResources.color_launcher_tips_text))
                .append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                .color(getColor(ColorResources.color_launcher_tips_text))
                .append(appName)
                .color(getColor(ColorResources.color_launcher_tips_highlight))
                .append(getString(StringResources.zb_only_turn_it))
                .color(getColor(ColorResources.color_launcher_tips_text))
                .build()
        }
    }

    //-------------------------
    // 方法重写
    //-------------------------
    override fun onDestroy() {
        // Stops a pending countdown so that FinishTimer does not act on a destroyed activity.
        exitTimer?.cancel()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    /**
     * Ticks every 1000 ms, but onTick is empty; only onFinish has an effect.
     */
    private class FinishTimer(millis: Long, private val activity: LauncherTipsActivity) : CountDownTimer(millis, 1000) {

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            activity.finishAndRemoveTask()
        }
    }
}

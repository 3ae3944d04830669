/*
 * A screen with back and confirm controls: onCreate resets the reporting session, keeps the
 * confirm button above the system bars, and wires the back icon to close the screen. The confirm
 * button reports a launch event, opens DefaultRoleHelper's fallback screen and closes. Other code
 * starts the screen through launch, which delegates to ResetHomescreenLauncher.
 */
package com.veldator.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import unnamed.DefaultRoleHelper
import unnamed.EventReporter
import unnamed.LayoutIds2
import unnamed.R
import unnamed.ViewIds5

class ResetHomescreenActivity : AppCompatActivity() {
    companion object {
        @JvmField
        val companion: ResetHomescreenLauncher = ResetHomescreenLauncher()

        /**
         * Sets the bottom margin to the bottom system-bar inset plus the layout's original margin;
         * for example, a 48px bar and a 16px margin give 64px. Recomputing from the saved base
         * each time stops repeated inset passes from stacking, and the insets are returned
         * unconsumed so child views still receive them.
         */
        fun adjustBottomMargin(targetView: TextView, baseBottomMargin: Int, rootView: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = targetView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = systemBars.bottom + baseBottomMargin
            targetView.layoutParams = layoutParams
            return windowInsets
        }

        fun onBackClicked(activity: ResetHomescreenActivity, view: View) {
            activity.finish()
        }

        fun onConfirmClicked(activity: ResetHomescreenActivity, view: View) {
            EventReporter.sendLaunchEvent()
            DefaultRoleHelper.openFallbackScreen(activity)
            activity.finish()
        }

        @JvmStatic
        fun launch(context: Context) {
            companion.start(context)
        }
    }

    fun setupInsetListener() {
        val rootView = findViewById<View>(R.id.resetHomescreenRoot)!!
        val confirmButton = findViewById<TextView>(ViewIds5.confirm)!!
        // Read once, before the listener is set, so it holds the margin from the layout and not
        // one already adjusted.
        val defaultMargin = (confirmButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            adjustBottomMargin(confirmButton, defaultMargin, v, insets)
        }
        // Requests a dispatch so the listener runs even if the insets were already applied.
        ViewCompat.requestApplyInsets(rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds2.activity_reset_homescreen)
        EventReporter.resetSession()
        setupInsetListener()

        findViewById<ImageView>(R.id.leftIconView)!!.setOnClickListener { v -> onBackClicked(this, v) }
        findViewById<TextView>(ViewIds5.confirm)!!.setOnClickListener { v -> onConfirmClicked(this, v) }
    }

    class ResetHomescreenLauncher {
        fun start(context: Context) {
            val intent = Intent(context, ResetHomescreenActivity::class.java)
            // Starting an activity from a non-activity context, such as an application or service
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

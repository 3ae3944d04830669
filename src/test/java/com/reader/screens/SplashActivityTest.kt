package com.reader.screens

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import com.app.ui.PermissionActivity
import com.kj.arb.TargetActivity
import androidx.lifecycle.ViewModelProvider
import com.veldator.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PageRepository
import unnamed.ReminderDialogFragment
import unnamed.SplashBindingBase
import unnamed.SplashRetainDialogBinding
import unnamed.SplashStartFragment

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // AndroidViewModelFactory keeps the first Application it met in a static; each test here has its own.
    @Before
    fun forgetEarlierApplication() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    private fun nextStarted() = shadowOf(app).nextStartedActivity.component!!.className

    // The onboarding passed (the stored state): the splash loads, then goes on to the main screen and closes.
    @Test
    fun splashGoesOnToTheMainScreenOnceLoaded() {
        PageRepository(app).markFinished()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(splash.isFinishing)
    }

    // A first run: the notification prompt, then the start page; a tap opens the outside access screen, which the
    // user leaves without granting, so the reminder shows; its cancel closes it and the splash goes on.
    @Test
    fun onboardingStartPageRemindsThenGoesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val prompt = shadowOf(app).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, prompt.component!!.className)
        Robolectric.buildActivity(PermissionActivity::class.java, prompt).setup().get().onRequestPermissionsResult(
            1, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        idle()
        val start = splash.supportFragmentManager.fragments.single() as SplashStartFragment

        (start.splashBinding as SplashBindingBase).confirm.performClick()
        idle()
        val access = shadowOf(app).nextStartedActivity
        assertEquals(TargetActivity::class.java.name, access.component!!.className)
        Robolectric.buildActivity(TargetActivity::class.java, access).setup().apply { get().finish() }.destroy()
        idle()
        val reminder = start.childFragmentManager.fragments.single() as ReminderDialogFragment

        (reminder.requireBinding() as SplashRetainDialogBinding).secondaryButton.performClick()
        idle()
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(splash.isFinishing)
    }
}

package com.melvirex.fcm

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.galraren.push.PushLoadingActivity
import com.veldator.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// Its own sandbox: the loader posts under the hidden state key the home screen reads, and the app starts in the
// background (an activity left by another test would count as the app in front).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galraren.push", "com.melvirex.fcm"])
class PushMessagingServiceTest {
    @Test
    fun aNotificationMessageIsShownAndItsTapOpensTheLoaderThenTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // the app is in the background, so Firebase shows the message itself
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m1")
            .putExtra("gcm.n.e", "1")
            .putExtra("gcm.n.title", "Verse of the day")
            .putExtra("gcm.n.body", "Read it now")
            .putExtra("gcm.n.click_action", PushLoadingActivity::class.java.name)
        Robolectric.buildService(PushMessagingService::class.java).create().get().handleIntent(message)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Verse of the day", shadowOf(shown).contentTitle)
        val tap = shadowOf(shown.contentIntent).savedIntent
        val target = app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name
        assertEquals(PushLoadingActivity::class.java.name, target)

        val loader = Robolectric.buildActivity(PushLoadingActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_200))
        val next = shadowOf(loader).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

package com.dz.wc

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.quararo.factory.FragmentFactory
import com.sytedex.LauncherTipsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PageArgs
import unnamed.VerifyCallback
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerifyFragmentTest {
    class Host : FragmentActivity(), VerifyCallback {
        val answers = mutableListOf<Boolean>()
        override fun onResult(allowed: Boolean, exitIfInteractive: Boolean) { answers += allowed }
        override fun onException(message: String?) {}
    }

    @Test
    fun asksForTheHomeRoleShowsTheTipAndReportsTheAnswerOnReturn() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val host = controller.get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FragmentFactory().createFragment(PageArgs()))
            .commitNow()

        // Asked through the default-apps screen (its action is a hidden string, "" at run time), in a new task.
        val ask = shadowOf(host).nextStartedActivity
        assertEquals("", ask.action)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, ask.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // The tip is laid over it shortly after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(LauncherTipsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // Back from settings without the home role (its hidden name never reads as held): the answer is "denied".
        controller.pause().stop().restart().start().resume()
        assertEquals(listOf(false), host.answers)
    }
}

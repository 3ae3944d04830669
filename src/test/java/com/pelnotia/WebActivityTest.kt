/*
 * Starts WebActivity with a data URL under WebActivity.urlExtra and checks that the WebView loaded
 * exactly that URL with JavaScript on. It then starts the activity again without the extra and
 * expects it to finish during setup.
 */
package com.pelnotia

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ViewIds5

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun loadsTheGivenUrlAndFinishesWithoutOne() {
        val page = "data:text/html,<p>hello</p>"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra(WebActivity.urlExtra, page)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(ViewIds5.webview)!!
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        // No intent is given, so urlExtra is absent and the activity is already finishing once
        // setup returns.
        assertTrue(Robolectric.buildActivity(WebActivity::class.java).setup().get().isFinishing)
    }
}

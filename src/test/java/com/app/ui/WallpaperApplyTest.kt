/*
 * One end-to-end Robolectric test. A MockWebServer serves a small PNG,
 * DocumentViewModel.cachedValue is preset with an item pointing at it, and the splash screen's
 * view model downloads it. The test then taps apply, picks the system target in the image dialog,
 * and checks the home wallpaper, the next screen and its ad slot. The @After resets the static
 * value and stops the server.
 */
package com.app.ui

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.app.fullscreen.FullscreenActivity
import com.c.ev.DocumentViewModel
import com.common.state.ValueHolder
import com.rensatia.dialog.ImageDialogFragment
import com.telnerio.checkout.CheckoutFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.CheckoutItem
import unnamed.R

/**
 * Native graphics mode makes Bitmap encode and decode real pixels, so the PNG bytes served and the
 * wallpaper bitmap are genuine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperApplyTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        // cachedValue is static, so it is reset here to keep the preset item out of later tests.
        DocumentViewModel.cachedValue = null
        server.shutdown()
    }

    /**
     * Runs up to 150 rounds of idle plus a 20 ms sleep, about 3 s, and returns as soon as done()
     * holds. It never fails on timeout; the asserts that follow report it.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theDetailOfAnItemDownloadsItAndItsApplyActionSetsTheHomeWallpaper() {
        // A 4×4 ARGB bitmap is encoded as PNG into the buffer, which becomes the body of the
        // single queued response.
        val png = Buffer().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it.outputStream()) }
        server.enqueue(MockResponse().setBody(png))
        server.start()
        // the item's id is the image address the detail downloads; its path is the preview
        DocumentViewModel.cachedValue = CheckoutItem(server.url("/walls/1.png").toString(), "file:///preview.png")

        val activity: FragmentActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[DocumentViewModel::class.java]
        // After the wait, requestCount 1 shows the image was fetched from the mock server exactly
        // once.
        idleUntil { model.state.value is ValueHolder.CheckedValueWrapper }
        assertEquals(1, server.requestCount)
        assertEquals(2, (model.state.value.value as DocumentViewModel.FileSource).kind)

        activity.findViewById<View>(R.id.apply)!!.performClick()
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single()
        var picker: ImageDialogFragment? = null
        // picker is assigned inside the lambda so the dialog that was found is kept once the wait
        // ends.
        idleUntil { picker = detail.childFragmentManager.fragments.filterIsInstance<ImageDialogFragment>().firstOrNull(); picker != null }
        picker!!.requireDialog().findViewById<View>(R.id.wall_system)!!.performClick()

        val wallpapers = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
        var started: android.content.Intent? = null
        // After the system choice, a FLAG_SYSTEM wallpaper bitmap is set and the next started
        // screen is FullscreenActivity.
        idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals(FullscreenActivity::class.java.name, started!!.component!!.className)

        // The applied item's screen keeps one ad slot when its view is made again (back from the back stack).
        val full = Robolectric.buildActivity(FullscreenActivity::class.java, started).setup().get()
        val shown = full.supportFragmentManager.fragments.single()
        // Detaching and then reattaching, each committed at once, destroys and rebuilds the
        // fragment's view. The assertion expects one ad view in the container, not one per
        // rebuild.
        full.supportFragmentManager.beginTransaction().detach(shown).commitNow()
        full.supportFragmentManager.beginTransaction().attach(shown).commitNow()
        assertEquals(1, shown.requireView().findViewById<ViewGroup>(R.id.wall_applied_ad)!!.childCount)
    }
}

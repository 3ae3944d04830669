/*
 * Saves two cities in CityRepository and opens FsWeatherDetailActivity. It waits until the saved
 * list's adapter holds both cities, then forces a layout so rows exist. It taps one row and checks
 * the search field and the view model's location. Finally it reads the stored order back through
 * the repository's flow.
 */
package com.pelnotia

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CityItem
import unnamed.CityRepository

/** The weather screen lists the saved cities; choosing one makes it the shown city, fills the search field and keeps it first. */
@RunWith(RobolectricTestRunner::class)
class FsWeatherDetailActivityTest {

    /**
     * Idles the main looper in 20 ms steps until done() holds or 5 s of wall time pass. The
     * condition is checked before the first idle, so the method returns at once if it is already
     * true.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun choosingASavedCityShowsIt() {
        CityRepository.save(CityItem("", "Lyon", "45.76", "4.83"))
        CityRepository.save(CityItem("", "Oslo", "59.91", "10.75"))
        val activity = Robolectric.buildActivity(FsWeatherDetailActivity::class.java).setup().get()
        val saved = activity.getBinding().savedPlacesList
        idleUntil { saved.adapter!!.itemCount == 2 }
        // Without a measure and layout pass the RecyclerView has no bound holders, and
        // findViewHolderForAdapterPosition would return null.
        saved.measure(0, 0)
        saved.layout(0, 0, 1000, 1000)

        // Lyon, saved first, is at position 1, so the later save, Oslo, is listed above it.
        val lyon = saved.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(unnamed.R.id.cityName)!!
        assertEquals("Lyon", lyon.text.toString())
        lyon.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Lyon", activity.getBinding().searchField.text.toString())
        assertEquals("Lyon", activity.getViewModel().location.value!!.cityName)
        val stored = mutableListOf<CityItem>()
        kotlinx.coroutines.runBlocking { CityRepository.savedCities().collect { stored += it.orEmpty() } }
        assertEquals(listOf("Lyon", "Oslo"), stored.map { it.cityName })
    }
}

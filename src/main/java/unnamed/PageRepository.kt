package unnamed

import android.app.Application
import android.content.Context

// Keeps the onboarding's place: the page reached and whether the pages are done (the app's preferences file).
class PageRepository(application: Application) {
    private val prefs = application.getSharedPreferences(application.packageName + "_pages", Context.MODE_PRIVATE)

    fun isFinished(): Boolean = prefs.getBoolean(FINISHED, false)

    fun markFinished() = prefs.edit().putBoolean(FINISHED, true).apply()

    fun getSavedIndex(): Int = prefs.getInt(INDEX, -1)

    fun saveIndex(index: Int) = prefs.edit().putInt(INDEX, index).apply()

    private companion object {
        const val FINISHED = "finished"
        const val INDEX = "index"
    }
}

/*
 * Loads the devotions list from a raw JSON resource off the main thread, picks one entry and
 * publishes it through state, and keeps that entry's index in imageKey for the cover lookup.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Calendar

/** Today's devotion, read from the app's devotions list (one a day, in turn), and its cover. */
class DevotionViewModel : BaseViewModel() {

    private val _state = MutableStateFlow<ConfigRecord?>(null)
    val state: StateFlow<ConfigRecord?> get() = _state

    var imageKey: Int = 0
        private set

    /**
     * The key wraps over the covers: key 3 with two covers gives COVERS[1].
     */
    fun getImageResource(key: Int): Int = COVERS[key % COVERS.size]

    fun load(key: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val text = AppContext.context.resources.openRawResource(RawResourceIds.devotions)
                .bufferedReader().use { it.readText() }
            val all = Gson().fromJson(text, Array<ConfigRecord>::class.java).orEmpty()
            if (all.isEmpty()) return@launch
            // A null or unmatched key falls back to day of year modulo list size; day 45 with 10
            // entries picks index 5.
            val index = all.indexOfFirst { it.name == key }.takeIf { it >= 0 }
                ?: (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % all.size)
            imageKey = index
            _state.value = all[index]
        }
    }

    private companion object {
        val COVERS = intArrayOf(R.drawable.bg_prayer_head, R.drawable.bg_devotion_cover)
    }
}

package unnamed

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared state between the Bible, home and mood screens: one LiveData per key, made on first use, so a
 * screen that posts under a key reaches every screen observing that key.
 */
object BibleStateSource {
    private val states = ConcurrentHashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getLiveData(key: String): MutableLiveData<T> =
        states.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
}

package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared state between the Bible, home and mood screens: one LiveData per key, made on first use, so a
 * screen that posts under a key reaches every screen observing that key. Kotlin callers name the type they
 * read: a value of another type posted under the same key reads as absent for them.
 */
object BibleStateSource {
    private val states = ConcurrentHashMap<String, MutableLiveData<Any?>>()

    private fun shared(key: String): MutableLiveData<Any?> = states.getOrPut(key) { MutableLiveData() }

    /** The key's state for Java callers, values of every type. */
    @JvmName("getLiveData")
    fun sharedLiveData(key: String): MutableLiveData<Any?> = shared(key)

    @JvmName("getTypedLiveData")
    inline fun <reified T> getLiveData(key: String): MutableLiveData<T> = typed(key) { it is T }

    @PublishedApi
    internal fun <T> typed(key: String, accepts: (Any?) -> Boolean): MutableLiveData<T> = TypedState(shared(key), accepts)

    @Suppress("UNCHECKED_CAST")
    private class TypedState<T>(
        private val shared: MutableLiveData<Any?>,
        private val accepts: (Any?) -> Boolean,
    ) : MediatorLiveData<T>() {
        init {
            addSource(shared) { if (accepts(it)) super.setValue(it as T) }
        }

        override fun setValue(value: T) {
            shared.value = value
        }

        override fun postValue(value: T) {
            shared.postValue(value)
        }

        override fun getValue(): T? = shared.value.takeIf(accepts) as T?
    }
}

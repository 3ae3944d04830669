/*
 * Loads categories from a raw JSON resource and picks random entries from them to look up a page,
 * publishing loading, empty and result state through three StateFlows. fetchPage needs the
 * category list to be filled first: when the list is empty, it starts updateEmptyState to fill it
 * and ends that attempt. The chosen page id is observed through LibraryRepository, and each
 * non-null result becomes a MoodState. Cache time, key and payload strings are kept in
 * PreferenceStore.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

class PageListViewModel() : ViewModel() {

    /**
     * Filled only by updateEmptyState on the IO dispatcher and read by fetchPage, also on IO.
     */
    private val items: MutableList<CategoryPayload> = mutableListOf()

    private val _errorMessage = MutableStateFlow<MoodState?>(null)
    val errorMessageFlow = _errorMessage.asStateFlow()

    private val _emptyState = MutableStateFlow(true)
    val emptyStateFlow = _emptyState.asStateFlow()

    private val _loadingState = MutableStateFlow(true)
    val loadingStateFlow = _loadingState.asStateFlow()

    fun getCacheTime(): Long = PreferenceStore.getLong(KEY_CACHE_TIME, -1L)

    fun getCachedValue(): String? = PreferenceStore.getString(KEY_CACHED_KEY, "")

    fun getCachedPayload(): String? = PreferenceStore.getString(KEY_CACHED_PAYLOAD, "")

    fun isCacheExpired(): Boolean {
        val lastCached = getCacheTime()
        // A stored time of -1 means nothing was ever cached, so the cache counts as expired.
        if (lastCached == -1L) return true
        val now = System.currentTimeMillis()
        // Expiry is not a duration check: both timestamps are formatted with the same pattern, and
        // the cache expires once the two strings differ.
        return DateFormatter.format(lastCached, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) !=
            DateFormatter.format(now, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    }

    fun fetchPage(key: String, type: String?) {
        Logger2.debug(
            TAG,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + key + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + type
        )
        _loadingState.value = true
        viewModelScope.launch {
            val pair = withContext(Dispatchers.IO) {
                // If nothing is loaded yet, a load is started and this attempt yields null, so
                // loading is set to false and the caller must call fetchPage again.
                val list = items
                if (list.isEmpty()) {
                    updateEmptyState()
                    return@withContext null
                }
                // A given type must match a category title exactly; a missing match ends the
                // attempt just like an empty group or item list.
                val category = if (type != null) {
                    list.find { it.title == type }
                } else {
                    list.random()
                } ?: return@withContext null

                val group = category.items.randomOrNull() ?: return@withContext null
                val item = group.items.randomOrNull() ?: return@withContext null
                val pageId = item.value ?: return@withContext null
                group.label to pageId
            }
            Logger2.debug(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + pair)
            if (pair == null) {
                _loadingState.value = false
            } else {
                val label = pair.first
                val value = pair.second
                val pageFlow = LibraryRepository.observePage(value)
                // collect suspends this coroutine for as long as the flow emits; after every
                // emission, loading is cleared after a two-second delay, even when that result has
                // no data.
                pageFlow.collect { result ->
                    val data = result.getOrNull()
                    Logger2.debug(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + data)
                    if (data != null) {
                        // The icon and color are both derived from the payload string last stored
                        // by saveCachedPayload.
                        val icon = Mood.RESOURCE_HELPER.getIconRes(getCachedPayload())
                        val color = Mood.RESOURCE_HELPER.getColorRes(getCachedPayload())
                        _errorMessage.value = MoodState(icon, color, key, label, value, data.label)
                    }
                    delay(2000L)
                    _loadingState.value = false
                }
            }
        }
    }

    fun updateEmptyState() {
        if (items.isNotEmpty()) {
            _emptyState.value = false
            return
        }
        _emptyState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val context = AppContext.getAppContext()
            val rawId = RawResourceIds.qutoes
            val result = runCatching {
                // A null context throws inside runCatching, so it is logged and handled like a
                // read or parse failure.
                val rawText = RawResourceReader.readRawResource(context!!, rawId)
                RawResourceReader.json.decodeFromString(ListSerializer(CategoryPayload.serializer()), rawText)
            }.onFailure { RawResourceReader.logError(it as? Exception, rawId) }

            Logger2.debug(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + result)
            items.clear()
            // On failure, the list is left empty rather than keeping earlier contents.
            items.addAll(result.getOrNull() ?: emptyList())

            Logger2.debug(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            // Set to false even when loading failed, so an empty list can follow a non-empty
            // state.
            _emptyState.value = false
        }
    }

    fun requestRefresh() {
        // Signals listeners of the LiveData registered under KEY_CACHED_VALUE; postValue allows
        // the call from any thread.
        BibleStateSource.getLiveData<Unit>(KEY_CACHED_VALUE).postValue(Unit)
    }

    fun saveCachedKey(key: String) {
        PreferenceStore.putString(KEY_CACHED_KEY, key)
    }

    fun saveCachedPayload(json: String) {
        PreferenceStore.putString(KEY_CACHED_PAYLOAD, json)
    }

    fun touchCacheTime() {
        PreferenceStore.putLong(KEY_CACHE_TIME, System.currentTimeMillis())
    }

    companion object {
        @JvmField
        val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY_CACHE_TIME: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY_CACHED_VALUE: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY_CACHED_PAYLOAD: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY_CACHED_KEY: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
}

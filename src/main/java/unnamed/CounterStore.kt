package unnamed

import com.tencent.mmkv.MMKV

/** The ad core's persistent request counter, in a store of its own (MMKV is set up by the usage stats at start). */
object CounterStore {
    fun getStore(): MMKV = MMKV.mmkvWithID("ad_request_counter", MMKV.SINGLE_PROCESS_MODE)
}

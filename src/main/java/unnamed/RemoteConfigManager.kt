/*
 * Holds one shared config state that merges entries from a fixed list of providers into a single
 * snapshot and exposes it as a StateFlow. setValues writes the raw entry map into valuesState.
 * After start stores the context and sets initialized, createEnabledFlow has every provider
 * observe the latest map, merges their entries through MergedStateFlow and computeState, and may
 * wrap the result in OverriddenStateFlow after an ad-ID check. The state is built on first read
 * and shared eagerly in the manager's own scope. start must run before anything calls
 * getAppContext, and later calls to start do nothing.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.app.Application
import android.content.Context
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString
import org.json.JSONObject

class RemoteConfigManager {
    /**
     * Raw entries keyed by name; each new map restarts provider observation through
     * transformLatest in createEnabledFlow.
     */
    private val valuesState: MutableStateFlow<Map<String, ConfigEntry>> = MutableStateFlow(emptyMap())
    var listener: ErrorReporterHolder? = null
    private var appContext: Context? = null
    private val scope: CoroutineScope = CoroutineScope(Job() + Interpolators2.getDefaultInterpolator())

    /**
     * Deferred, so the StateFlow and its eager collection in scope are created only on the first
     * read of state.
     */
    private val lazyState: LazyValue<StateFlow<ConfigSnapshot>> = LazyFactory.create { createLazyState() }

    /**
     * Gate for createEnabledFlow: while false it yields a NONE snapshot with no values, and only
     * start sets it true.
     */
    private val initialized = MutableStateFlow(false)



    /**
     * distinctBy keeps the first provider for each name, so a later duplicate in getProviderList
     * is dropped.
     */
    private val providers: List<ConfigProvider> =
        getProviderList().distinctBy { it.name }

    val valuesFlow: Flow<Map<String, ConfigEntry>> get() = valuesState

    val state: StateFlow<ConfigSnapshot>
        get() = lazyState.value

    val currentState: ConfigSnapshot
        get() = state.value

    val stateFlow: Flow<ConfigSnapshot> get() = state


    // Re-emits every upstream snapshot with its status forced to ACTIVE.
    class OverriddenStateFlow(
        private val upstream: Flow<ConfigSnapshot>,
        private val map: Map<String, ConfigEntry>
    ) : Flow<ConfigSnapshot> {
        /**
         * Keeps the upstream values but forces the mode to ACTIVE and stamps the entry-map size,
         * e.g. a PRIORITY snapshot built from a 3-entry map becomes ACTIVE with count 3.
         */
        override suspend fun collect( emitter: FlowCollector<ConfigSnapshot>) {
            upstream.collect {
                    previous ->
                emitter.emit(ConfigSnapshot(ConfigStatus.ACTIVE, previous.values).apply { setCount(map.count()) })
            }
        }
    }

    // Combines the latest entry of every provider flow into one snapshot.
    class MergedStateFlow(
        private val flows: Array<out Flow<ConfigEntry>>,
        private val manager: RemoteConfigManager,
        private val map: Map<String, ConfigEntry>
    ) : Flow<ConfigSnapshot> {
        override suspend fun collect( emitter: FlowCollector<ConfigSnapshot>) {
            // combine emits only after every provider flow has emitted at least once, then on each
            // change, passing the latest entry of each in the flows' order; setCount records the
            // input map's size.
            combine(*flows) { array ->
                val list = array.toList()
                manager.buildState(list).apply {
                    setCount(map.count())
                }
            }.collect(emitter)
        }
    }


    /**
     * Throws NullPointerException if called before start has stored a context.
     */
    fun getAppContext(): Context = appContext!!


    /**
     * transformLatest cancels the inner collection whenever initialized changes, so the old
     * pipeline stops before the new one starts.
     */
    private fun createEnabledFlow(): Flow<ConfigSnapshot> = initialized.transformLatest { initialized ->

        val flow = if (!initialized) {
            flowOf(ConfigSnapshot(ConfigStatus.NONE, emptyMap()))
        }else{
            // Each new map cancels the previous provider subscriptions and has every provider
            // observe again with that map.
            valuesState.transformLatest { map ->
                val flows = providers.map { provider ->
                    provider.observe(getAppContext(), map)
                }
                // With no providers it emits a single NONE snapshot whose count is the map's size.
                val mergeFlow = if (flows.isEmpty()) { flowOf(ConfigSnapshot(ConfigStatus.NONE, emptyMap()).apply { setCount(map.count()) }) } else {
                    MergedStateFlow(flows.toTypedArray(), this@RemoteConfigManager, map)
                }
                val packageString = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                val packages = map.getCommaSeparatedSet(packageString)
                // A null or empty set skips the ad-ID lookup entirely.
                val finalFlow = if (!packages.isNullOrEmpty()) {
                    // Takes only the first emitted result and suspends until the repository emits;
                    // null means the flow finished without emitting.
                    val adId = AdIdRepository.getFilteredAdIdFlow(
                        getAppContext()
                    ).firstOrNull()
                    // The override applies only when the lookup succeeded and its value is in the
                    // set.
                    if (adId != null && adId.isSuccess && adId.getOrNull() in packages) {
                        Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                        OverriddenStateFlow(mergeFlow,map)
                    } else {
                        mergeFlow
                    }
                } else {
                    mergeFlow
                }

                // Suspends here for as long as the chosen flow runs, until the next map cancels
                // it.
                emitAll(finalFlow)


            }.flowOn(Interpolators2.getDefaultInterpolator())
        }
        emitAll(flow)
    }
    .cancellable()

    /**
     * Eagerly starts collecting in scope at once, even with no subscribers, so the initial NONE
     * value is replaced as soon as upstream emits.
     */
    private fun createLazyState(): StateFlow<ConfigSnapshot> = createEnabledFlow()
    .stateIn(scope, SharingStarted.Eagerly, ConfigSnapshot(ConfigStatus.NONE, emptyMap()))

    private fun buildState(list: List<ConfigEntry>): ConfigSnapshot = list.computeState()


    /**
     * Compares mode and values only; the count from setCount is ignored, so snapshots differing
     * only in count are equal.
     */
    private fun statesEqual(a: ConfigSnapshot, b: ConfigSnapshot): Boolean =
        a.mode == b.mode && valuesEqual(a.values, b.values)

    fun getFilteredState(): Flow<ConfigSnapshot> =
        state.distinctUntilChanged { a, b -> statesEqual(a, b) }

    /**
     * associateBy keeps the last entry for a repeated key, while the mode looks at every entry,
     * duplicates included. Example: enabled modes ACTIVE and PRIORITY give PRIORITY; ACTIVE and
     * ACTIVE give ACTIVE; ACTIVE and NONE, or no enabled entries, give NONE.
     */
    private fun List<ConfigEntry>.computeState(): ConfigSnapshot {
        val map: Map<String, ConfigEntry> = associateBy { it.key }
        val enabled = filter { it.enabled }
        val mode = when {
            enabled.any { it.mode == ConfigStatus.PRIORITY } -> ConfigStatus.PRIORITY
            enabled.isNotEmpty() && enabled.all { it.mode == ConfigStatus.ACTIVE } -> ConfigStatus.ACTIVE
            else -> ConfigStatus.NONE
        }
        return ConfigSnapshot(mode, map)
    }

    /**
     * Equal sizes plus finding every key of map in map1 is enough to prove the key sets match.
     */
    private fun valuesEqual(map: Map<String, ConfigEntry>, map1: Map<String, ConfigEntry>): Boolean {
        if (map.size != map1.size) return false
        for ((key, value) in map) {
            val other = map1[key] ?: return false
            if (value.enabled != other.enabled) return false
            if (value.mode != other.mode) return false
            if (value.value != other.value) return false
        }
        return true
    }


    fun setValues(map: Map<String, ConfigEntry>) {
        valuesState.value = map
    }

    /**
     * Works on a copy, so the caller's map is untouched; existing values under the two decoded
     * keys are overwritten.
     */
    fun withCredentials(
        baseValues: Map<String, String>,
        p1: String,
        p2: String,
    ): MutableMap<String, String> {
        val values = baseValues.toMutableMap()
        values[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = p1
        values[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = p2
        return values
    }

    // Drops the known keys, then refills them from the Base64-encoded, ciphered JSON under ENCODED_CONFIG_KEY.
    fun applyRemoteJson(values: Map<String, String>): MutableMap<String, String> {
        val mutableValues = values.toMutableMap()
        // Any failure while decoding or parsing is logged, and the copy is returned with whatever
        // changes were already made.
        runCatching {
            val keys = listOf<String>()
            for (k in keys) {
                mutableValues.remove(k)
            }
            val encoded = values[KeyConstants.ENCODED_CONFIG_KEY]
            if (!encoded.isNullOrEmpty()) {
                // Invalid Base64 yields null, which skips the refill without an error.
                val byteString = encoded.decodeBase64()
                if (byteString != null) {
                    val decodedBytes = XorCipher2.INSTANCE.xorBytes(byteString.toByteArray())
                    val decodedByteString = decodedBytes.toByteString()
                    val jsonObject = JSONObject(decodedByteString.utf8())
                    for (k in keys) {
                        // optString returns an empty string for a missing key instead of throwing.
                        mutableValues[k] = jsonObject.optString(k)
                    }
                }
            }
        }.onFailure {
            Logger2.e(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + it.message
            )
        }
        return mutableValues
    }


    /**
     * The lock plus the appContext check make only the first call set listener, context and state.
     */
    fun start(context: Context, listener1: ErrorReporterHolder) {
        synchronized(this) {
            if (appContext != null) {
                return
            }
            listener = listener1
            // Keeps an Application as is; otherwise stores its application context rather than the
            // passed one.
            appContext = context as? Application ?: context.applicationContext
            val initialValues = emptyMap<String, ConfigEntry>()

            // Overwrites any map passed to setValues earlier; it is set before initialized turns
            // true, so providers first observe this map.
            valuesState.value = initialValues
            initialized.value = true
            val encodedValue = arrayOf<String>().random()
            val decodedValue = encodedValue.decodeBase64()?.utf8() ?: ""
            AppStateHolder.instance.get().setRemoteValue(decodedValue)
            // The loader runs in scope, so start returns before it finishes.
            scope.launch {
                ConfigLoader.INSTANCE.start()
            }
        }
    }

    companion object {
        val instance: RemoteConfigManager = RemoteConfigManager()
        fun getProviderList(): List<ConfigProvider> {
            return listOf(
                GlobalSettingSource(),
                GlobalSettingSource2(),
                SystemSettingSource(),
                ConfigProviderThree()
            )
        }
    }
}

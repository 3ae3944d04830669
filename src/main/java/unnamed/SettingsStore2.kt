/*
 * Keeps up to ten string settings in one Jetpack DataStore preferences file. The file name and
 * every key name are the first ten hex digits of an MD5 hash made by hashName. A caller runs init
 * once, then gets the shared object from requireInstance, which throws if init has not run. Each
 * setter suspends in DataStore.edit to write one key. Each reader wraps the data flow in a small
 * Flow class that maps every Preferences snapshot to that key's value, and takes only the first
 * snapshot. The hashed key fields are computed once per instance, and the nested collectors read
 * them through the store reference they are given.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.firstOrNull
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.jvm.internal.Reflection

/**
 * The constructor is private, so the only instance comes from init. appContext is the Application,
 * and storeName is the hashed file name given to preferencesDataStore.
 */
class SettingsStore2 private constructor(val appContext: Context, private val storeName: String) {

    companion object {
        /**
         * Holds one KProperty built by reflection. getDataStore passes it as the property argument
         * that the preferencesDataStore delegate's getValue needs alongside the context.
         */
        private val delegatedProperties = arrayOf(
            Reflection.property2(
                PropertyReference2Impl(
                    SettingsStore2::class.java,
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    0
                )
            )
        )

        /**
         * init sets this once under the class lock, and nothing here clears it, so the store lives
         * for the rest of the process.
         */
        private var instance: SettingsStore2? = null

        /**
         * Returns the store built by init. Before init has run, it throws IllegalStateException
         * instead of returning null.
         */
        fun requireInstance(): SettingsStore2 {
            return instance ?: throw IllegalStateException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }

        fun init(context: Context) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            // Fast path: once the first init has succeeded, later calls return at once and their
            // context is ignored.
            if (instance != null) return
            // Rechecks under the class lock, so two threads that both pass the first check still
            // build only one store, and so only one DataStore for the file.
            synchronized(SettingsStore2::class) {
                if (instance == null) {
                    // An Application is used as it is. Any other Context is replaced by its
                    // application context, and the cast throws ClassCastException if that is not
                    // an Application. Keeping only the application context means no Activity is
                    // held by the store.
                    val appContext = if (context is Application) context else context.applicationContext as Application
                    // The file name is hashName applied to the string from
                    // XorCipher.decodeToString. It is ten hex characters and also depends on the
                    // package name.
                    instance = SettingsStore2(appContext, hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
                    Unit
                }
            }
        }

        // Builds a short name from the first hex digits of md5("<package>:<name>").
        fun hashName(appContext: Context, name: String, length: Int = 10): String {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            // Putting the package name first makes the same name hash differently in another app.
            // For example, package com.example.app and name a give com.example.app:a.
            val packageAndName = appContext.packageName + ":" + name
            // Okio encodes the string as UTF-8 and hashes those bytes, giving a 16-byte MD5
            // digest.
            val md5Hash: ByteString = packageAndName.encodeUtf8().md5()
            // The 16 bytes become 32 lowercase hex characters, so with the default length of 10
            // the name keeps 40 bits of the hash.
            val hexHash = md5Hash.hex()
            // Keeps the first length characters. A length above 32, or below 0, makes substring
            // throw StringIndexOutOfBoundsException, and a length of 0 gives an empty string.
            val slicedHash = hexHash.substring(0, length)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            return slicedHash
        }
    }

    /**
     * The delegate creates the DataStore on the first getValue and returns that same object
     * afterwards. Since init builds only one store, the process has one DataStore for storeName.
     */
    private val dataStoreDelegate = preferencesDataStore(storeName)

    /**
     * The ten key fields hold hashed names computed while the instance is built. The names written
     * to the file are hex prefixes, and each hash is computed once rather than on every read or
     * write.
     */
    private val firstKey = stringPreferencesKey(hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
    private val secondKey = stringPreferencesKey(hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
    private val thirdKey = stringPreferencesKey(hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
    private val fourthKey = stringPreferencesKey(hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
    private val fifthKey = stringPreferencesKey(hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
    private val sixthKey = stringPreferencesKey(hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
    private val seventhKey = stringPreferencesKey(hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
    private val eighthKey = stringPreferencesKey(hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
    private val ninthKey = stringPreferencesKey(hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
    private val tenthKey = stringPreferencesKey(hashName(appContext, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))

    /**
     * Resolves the delegate using the stored property reference. Every call site passes appContext
     * as the context.
     */
    private fun getDataStore(context: Context) =
        dataStoreDelegate.getValue(context, SettingsStore2.delegatedProperties[0])

    /**
     * edit applies the change in a transaction and suspends until it is written. A failed write
     * throws, and the stored value stays as it was.
     */
    suspend fun setFirstKey(value: String) {
        getDataStore(appContext).edit { it[firstKey] = value }
    }

    /**
     * firstOrNull collects only until the first snapshot arrives, then cancels. It returns the
     * value stored at that moment, or null if the key was never set. Errors from reading the data
     * flow propagate to the caller.
     */
    suspend fun readFirstKey(): String? {
        return FirstKeyFlow(getDataStore(appContext).data, this).firstOrNull()
    }

    suspend fun setSecondKey(value: String) {
        getDataStore(appContext).edit { it[secondKey] = value }
    }

    suspend fun readSecondKey(): String? {
        return SecondKeyFlow(getDataStore(appContext).data, this).firstOrNull()
    }

    suspend fun setThirdKey(value: String) {
        getDataStore(appContext).edit { it[thirdKey] = value }
    }

    suspend fun readThirdKey(): String? {
        return ThirdKeyFlow(getDataStore(appContext).data, this).firstOrNull()
    }

    suspend fun setFourthKey(value: String) {
        getDataStore(appContext).edit { it[fourthKey] = value }
    }

    /**
     * Writes fifthKey the same transactional way as the other setters; readFifthKey reads the
     * value back.
     */
    suspend fun setFifthKeyValue(value: String) {
        getDataStore(appContext).edit { it[fifthKey] = value }
    }

    suspend fun readFifthKey(): String? {
        return FifthKeyFlow(getDataStore(appContext).data, this).firstOrNull()
    }

    suspend fun setSixthKey(value: String) {
        getDataStore(appContext).edit { it[sixthKey] = value }
    }

    suspend fun readSixthKey(): String? {
        return SixthKeyFlow(getDataStore(appContext).data, this).firstOrNull()
    }

    suspend fun setSeventhKey(value: String) {
        getDataStore(appContext).edit { it[seventhKey] = value }
    }

    suspend fun readSeventhKey(): String? {
        return SeventhKeyFlow(getDataStore(appContext).data, this).firstOrNull()
    }

    suspend fun setEighthKey(value: String) {
        getDataStore(appContext).edit { it[eighthKey] = value }
    }

    suspend fun readEighthKey(): String? {
        return EighthKeyFlow(getDataStore(appContext).data, this).firstOrNull()
    }

    suspend fun setNinthKey(value: String) {
        getDataStore(appContext).edit { it[ninthKey] = value }
    }

    suspend fun readNinthKey(): String? {
        return NinthKeyFlow(getDataStore(appContext).data, this).firstOrNull()
    }

    suspend fun setTenthKey(value: String) {
        getDataStore(appContext).edit { it[tenthKey] = value }
    }

    suspend fun readTenthKey(): String? {
        return TenthKeyFlow(getDataStore(appContext).data, this).firstOrNull()
    }

    // Each flow below maps every preferences snapshot to the value stored under one key.
    private class FirstKeyFlow(private val dataFlow: kotlinx.coroutines.flow.Flow<Preferences>, private val store: SettingsStore2) :
        kotlinx.coroutines.flow.Flow<String?> {
        /**
         * Each collection wraps the downstream collector, so every snapshot DataStore emits passes
         * through FirstKeyCollector. The effect is the same as mapping data with it[firstKey].
         */
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
            dataFlow.collect(FirstKeyCollector(collector, store))
        }

        /**
         * Adapts Preferences to String?. It keeps a reference to the store because the key is a
         * private instance field of the outer class.
         */
        private class FirstKeyCollector(
            private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
            private val store: SettingsStore2
        ) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Preferences.get returns null for a missing key, so a setting that was never
                // written is emitted as null instead of failing.
                collector.emit(value[store.firstKey])
            }
        }
    }

    private class SecondKeyFlow(private val dataFlow: kotlinx.coroutines.flow.Flow<Preferences>, private val store: SettingsStore2) :
        kotlinx.coroutines.flow.Flow<String?> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
            // Same wrapping as FirstKeyFlow, but the collector looks up secondKey.
            dataFlow.collect(SecondKeyCollector(collector, store))
        }

        private class SecondKeyCollector(
            private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
            private val store: SettingsStore2
        ) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[store.secondKey])
            }
        }
    }

    private class ThirdKeyFlow(private val dataFlow: kotlinx.coroutines.flow.Flow<Preferences>, private val store: SettingsStore2) :
        kotlinx.coroutines.flow.Flow<String?> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
            // Same wrapping as FirstKeyFlow, but the collector looks up thirdKey.
            dataFlow.collect(ThirdKeyCollector(collector, store))
        }

        private class ThirdKeyCollector(
            private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
            private val store: SettingsStore2
        ) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[store.thirdKey])
            }
        }
    }

    private class FifthKeyFlow(private val dataFlow: kotlinx.coroutines.flow.Flow<Preferences>, private val store: SettingsStore2) :
        kotlinx.coroutines.flow.Flow<String?> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
            // Same wrapping as FirstKeyFlow, with fifthKey. The value read here is the one written
            // by setFifthKeyValue.
            dataFlow.collect(FifthKeyCollector(collector, store))
        }

        private class FifthKeyCollector(
            private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
            private val store: SettingsStore2
        ) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[store.fifthKey])
            }
        }
    }

    private class SixthKeyFlow(private val dataFlow: kotlinx.coroutines.flow.Flow<Preferences>, private val store: SettingsStore2) :
        kotlinx.coroutines.flow.Flow<String?> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
            // Same wrapping as FirstKeyFlow, but the collector looks up sixthKey.
            dataFlow.collect(SixthKeyCollector(collector, store))
        }

        private class SixthKeyCollector(
            private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
            private val store: SettingsStore2
        ) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[store.sixthKey])
            }
        }
    }

    private class SeventhKeyFlow(private val dataFlow: kotlinx.coroutines.flow.Flow<Preferences>, private val store: SettingsStore2) :
        kotlinx.coroutines.flow.Flow<String?> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
            // Same wrapping as FirstKeyFlow, but the collector looks up seventhKey.
            dataFlow.collect(SeventhKeyCollector(collector, store))
        }

        private class SeventhKeyCollector(
            private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
            private val store: SettingsStore2
        ) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[store.seventhKey])
            }
        }
    }

    private class EighthKeyFlow(private val dataFlow: kotlinx.coroutines.flow.Flow<Preferences>, private val store: SettingsStore2) :
        kotlinx.coroutines.flow.Flow<String?> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
            // Same wrapping as FirstKeyFlow, but the collector looks up eighthKey.
            dataFlow.collect(EighthKeyCollector(collector, store))
        }

        private class EighthKeyCollector(
            private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
            private val store: SettingsStore2
        ) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[store.eighthKey])
            }
        }
    }

    private class NinthKeyFlow(private val dataFlow: kotlinx.coroutines.flow.Flow<Preferences>, private val store: SettingsStore2) :
        kotlinx.coroutines.flow.Flow<String?> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
            // Same wrapping as FirstKeyFlow, but the collector looks up ninthKey.
            dataFlow.collect(NinthKeyCollector(collector, store))
        }

        private class NinthKeyCollector(
            private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
            private val store: SettingsStore2
        ) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[store.ninthKey])
            }
        }
    }

    private class TenthKeyFlow(private val dataFlow: kotlinx.coroutines.flow.Flow<Preferences>, private val store: SettingsStore2) :
        kotlinx.coroutines.flow.Flow<String?> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
            // Same wrapping as FirstKeyFlow, with tenthKey; readTenthKey takes only the first
            // value this flow emits.
            dataFlow.collect(TenthKeyCollector(collector, store))
        }

        private class TenthKeyCollector(
            private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
            private val store: SettingsStore2
        ) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Emits null while the tenth key is absent, and readTenthKey returns that null as
                // its result.
                collector.emit(value[store.tenthKey])
            }
        }
    }
}

/*
 * Keeps a bitmask of setup flags in a preference store and uses it, with a lock check and a stored
 * mode, to decide which of two component keys belong in a persisted component set. Each emission
 * of the config or settings flows started by startBackgroundTasks calls updateState, which
 * launches the set update on the main scope, tracks changes of flag 2 and may send a tracking
 * event.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.app.Application
import android.content.ComponentName
import android.content.Context
import app.torritor.ui.preferences.PreferenceActivity

object LauncherSetupHelper {

    /**
     * Last result of isFlagEnabled(2); it stays null until the first updateState, so that first
     * call always counts as a change.
     */
    @JvmField
    var cachedPreference: Boolean? = null

    @JvmField
    val KEY_LAUNCHER: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_SETTINGS: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    @JvmStatic
    fun getPreferenceComponent(context: Context): ComponentKey? {
        return try {
            val className = PreferenceActivity::class.java.canonicalName ?: return null
            ComponentKey(
                ComponentName(context.packageName, className),
                android.os.Process.myUserHandle()
            )
        } catch (e: Exception) {
            null
        }
    }

    fun setFlags(flags: Int) {
        val current = getFlags()
        // Flags are OR-ed into the stored value, so bits can be added here but never cleared; with
        // 0b01 stored, setFlags(0b10) stores 0b11.
        PreferenceStore.putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), flags or current)
    }

    fun getFlags(): Int {
        return PreferenceStore.getInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
    }

    fun isBitSet(mask: Int): Boolean {
        // True when any bit of the mask is stored, so a multi-bit mask does not need all of its
        // bits.
        return (mask and getFlags()) != 0
    }

    @JvmStatic
    fun hasFlag(mask: Int): Boolean {
        return isBitSet(mask)
    }

    @JvmStatic
    fun enableFlags(flags: Int) {
        setFlags(flags)
    }

    // Enabled when the bit is stored, or when the default mode is 1 and the lock is not active.
    @JvmStatic
    fun isFlagEnabled(mask: Int): Boolean {
        val mode = SettingsStore3.INSTANCE.mode.toLong()
        val lockActive = AnalyticsBootstrap.instance.isAnalyticsEnabled()
        return hasFlag(mask) || (!lockActive && mode == 1L)
    }

    @JvmStatic
    fun isFeatureLocked(): Boolean {
        return AnalyticsBootstrap.instance.isAnalyticsEnabled()
    }

    @JvmStatic
    fun isLauncherEntryOverridden(): Boolean {
        // A missing key reads as 1, so the entry counts as overridden only once some other value
        // has been stored.
        return PreferenceStore.getLong(KEY_LAUNCHER, 1L) != 1L
    }

    @JvmStatic
    fun scheduleStateUpdate(context: Context) {
        MainScope().launch(Interpolators2.getSpringSpec().immediate) {
            try {
                com.android.launcher3.s.n()?.q()?.forceReload()

                val appKey = getLauncherComponent(context)?.toString()
                val prefKey = getPreferenceComponent(context)?.toString()

                // The current set goes to cursorAction, which adds or removes the launcher key by
                // flag 2 and the preference key by isPrefEnabled.
                AppPreferences.getInstance(context.applicationContext).componentSet().update { values ->
                    cursorAction(appKey, prefKey, values)
                }
            } catch (ex: Throwable) {
                if (Logger2.isEnabled()) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private fun cursorAction(appKey: String?, prefKey: String?, oldValues: Set<String>): Set<String> {
        // Works on a copy so the input set is never changed; a null key leaves the result as it
        // was.
        val result = oldValues.toMutableSet()
        updateSet(result, appKey, isFlagEnabled(2))
        updateSet(result, prefKey, isPrefEnabled())
        return result
    }

    @JvmStatic
    fun isPrefEnabled(): Boolean {
        if (!isFeatureLocked()) {
            // Unlike isLauncherEntryOverridden, this is true when the key is missing or holds 1,
            // and only while the lock is off.
            if (PreferenceStore.getLong(KEY_SETTINGS, 1L) == 1L) {
                return true
            }
        }
        return false
    }

    fun updateSet(outSet: MutableSet<String>, key: String?, enabled: Boolean) {
        if (key != null) {
            if (enabled) {
                outSet.add(key)
                return
            }
            outSet.remove(key)
        }
    }

    @JvmStatic
    fun getLauncherComponent(context: Context): ComponentKey? {
        return try {
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.let {
                ComponentKey(it, android.os.Process.myUserHandle())
            }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun startBackgroundTasks(application: Application) {
        // The two collectors start independently, the config flow on a main dispatcher and the
        // settings flow on Default, and each emission ends in updateState.
        MainScope().launch(Interpolators2.defaultInterpolator) {
            RemoteConfigManager.instance.getFilteredState().collect(PreferenceFlowCollector(application))
        }
        CoroutineScope(Dispatchers.Default).launch {
            DelegatingAdsFacade.INSTANCE.settings.collectLatest { map -> onPrefsChanged(application, map as Map<*, *>) }
        }
    }

    @JvmStatic
    fun onPrefsChanged(application: Application, map: Map<*, *>): Any {
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        updateState(application)
        // The map is not read; every emission just triggers updateState, and the result is always
        // false.
        return false
    }

    @JvmStatic
    fun updateState(context: Context) {
        scheduleStateUpdate(context)

        val old = cachedPreference

        cachedPreference = isFlagEnabled(2)
        if (old != cachedPreference) {
            // A user action is reported only on a change to false, including the first call when
            // flag 2 is off.
            if (cachedPreference == false) {
                EventReporter.reportUserAction()
            }
        }

        // Nothing is reported when flags 1 and 2 are both enabled; otherwise an event with a fixed
        // entry and the status summary is sent.
        if (isFlagEnabled(1) && isFlagEnabled(2)) {
            return
        }

        val details = HashMap<String, String>()
        details[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        details[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = AnalyticsBootstrap.instance.buildStatusSummary()

        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), details)
    }

}

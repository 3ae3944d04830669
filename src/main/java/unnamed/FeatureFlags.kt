package unnamed

import android.app.Activity

/**
 * The app's switches and privacy/rating entries, as the host registers them in [ServiceLocator2];
 * screens ask for it there and fall back to their own defaults when none is registered.
 */
interface FeatureFlags {
    fun isEnabled(): Boolean

    val isPrivacyEnabled: Boolean

    fun isRateHidden(): Boolean

    fun showPrivacy(activity: Activity)

    fun openPrivacy(activity: Activity)

    fun open(activity: Activity, target: String)

    /** Whether the app may act on [activity] coming to the front. */
    fun isAllowedFor(activity: Activity): Boolean

    companion object {
        /** Whether the device search service is used for searches (off: the app has none). */
        val enabled: Boolean = false

        /** The ad core's token, and the app version its config was fetched under. */
        @JvmStatic
        val instance: ConfigToken get() = ConfigToken
    }

    object ConfigToken {
        private const val KEY_TOKEN = "ad_config_token"
        private const val KEY_VERSION = "ad_config_version"

        fun updateToken(token: String) {
            PreferenceStore.putString(KEY_TOKEN, token)
            PreferenceStore.putString(KEY_VERSION, currentVersion())
        }

        /** The app's version code. */
        fun currentVersion(): String {
            val context = AdManager.appContext() ?: return ""
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            return PackageInfoCompat.getLongVersionCode(info).toString()
        }

        /** Whether the token was stored under [version]. */
        fun isCurrentVersion(version: String): Boolean = PreferenceStore.getString(KEY_VERSION, null) == version
    }
}

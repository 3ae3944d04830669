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
}
